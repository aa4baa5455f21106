/*
 * Reports whether a device's PTZ offers guard and watch-care features, and fetches, saves, starts
 * and stops watch care through the view model. Each request stores its callback in a field, then
 * calls the view model with the device id. The observers registered in appObserver hand each
 * result to whichever callback is stored at that moment.
 */
package com.velleno.cmd902lib.helper.ptz

import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.data.xml.WatchCarePreset

class PtzWatchHelper(context: AppCompatActivity, did: String) : PtzHelper(context, did) {
    override fun providerVMClass(): Class<PtzHelperModel> {
        return PtzHelperModel::class.java
    }

    fun isSupportGuard(callback: (Boolean) -> Unit) {
        getDevicePtzCap { cap ->
            var isSupport = true
            // Only an explicit false counts as unsupported, so a null capability or a missing
            // guard entry leaves the answer true.
            if (cap?.guard?.support == false) {
                isSupport = false
            }
            callback(isSupport)
        }
    }

    fun isSupportWatch(callback: (Boolean) -> Unit) {
        getDeviceCap { device ->
            getDevicePtzCap { cap ->
                isShakingHead {
                    // A shaking-head device is always reported unsupported, whatever the
                    // capabilities say.
                    var isSupport = true
                    if (it) isSupport = false

                    // Unsupported only when both the guard and the advanced watch are explicitly off
                    if (cap?.guard?.support == false)  {
                        // For example, guard support false with ptzAdvanceWatch null keeps the
                        // answer true.
                        if (device?.functionListAboutChannel?.channelList?.channel?.ptzAdvanceWatch == false) isSupport = false
                    }
                    callback(isSupport)
                }
            }
        }
    }

    override fun appObserver() {
        super.appObserver()

        viewModel.watchCarePresetState.observe(context) { result ->
            watchCarePresetCallback(result.data)
        }

        viewModel.saveWatchCarePresetState.observe(context) { result ->
            saveWatchCareCallback(result)
        }

        viewModel.startWatchCareState.observe(context) { result ->
            startWatchCareCallback(result)
        }

        viewModel.stopWatchCareState.observe(context) { result ->
            stopWatchCareCallback(result)
        }
    }

    /**
     * The no-op defaults drop results that arrive with no pending request. A second request of the
     * same kind made before the first answers replaces the callback, so only the later caller
     * hears back.
     */
    private var watchCarePresetCallback: (WatchCarePreset?) -> Unit = {}
    private var saveWatchCareCallback: (Int) -> Unit = {}
    private var startWatchCareCallback: (Int) -> Unit = {}
    private var stopWatchCareCallback: (Int) -> Unit = {}

    /**
     * 获取看护点状态
     */
    fun getWatchCarePreset(callback: (WatchCarePreset?) -> Unit) {
        watchCarePresetCallback = callback
        viewModel.getWatchCarePreset(did)
    }

    /**
     * 保存看护点状态
     */
    fun saveWatchCarePreset(watchCarePreset: WatchCarePreset, callback: (Int) -> Unit) {
        saveWatchCareCallback = callback
        viewModel.saveWatchCarePreset(did, watchCarePreset)
    }

    /**
     * 启动看护
     */
    fun startWatchCare(callback: (Int) -> Unit) {
        startWatchCareCallback = callback
        viewModel.startWatchCare(did)
    }

    /**
     * 停止看护
     */
    fun stopWatchCare(callback: (Int) -> Unit) {
        stopWatchCareCallback = callback
        viewModel.stopWatchCare(did)
    }
}
