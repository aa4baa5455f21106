/*
 * Starts and stops PTZ cruise for one device and works out whether the device supports cruise from
 * its capabilities. on and off store the caller's callback in a field and then send the command
 * through the view model. appObserver forwards each startCruiseState or stopCruiseState value to
 * whichever callback is stored at that moment, so a later call replaces an earlier pending
 * callback.
 */
package com.velleno.cmd902lib.helper.ptz

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

class PtzCruiseHelper(context: AppCompatActivity, did: String) : PtzHelper(context, did) {

    /**
     * No-op defaults, so a state value posted before on or off is called is dropped.
     */
    private var startCallback: (Int) -> Unit = {}
    private var stopCallback: (Int) -> Unit = {}

    override fun providerVMClass(): Class<PtzHelperModel> {
        return PtzHelperModel::class.java
    }

    override fun appObserver() {
        super.appObserver()
        //开启巡航
        (viewModel as PtzHelperModel).startCruiseState.observe(context as LifecycleOwner) {
            this@PtzCruiseHelper.startCallback(it)
        }
        //停止巡航
        (viewModel as PtzHelperModel).stopCruiseState.observe(context as LifecycleOwner) {
            this@PtzCruiseHelper.stopCallback(it)
        }
    }

    /**
     * 是否支持云台巡航 手摇信息->摇头机->ptz能力级->高级功能开关
     * @param callback receives true when the device supports cruise
     */
    fun isSupportCruise(callback: (isSupport: Boolean) -> Unit) {
        getDeviceCap {
            getDevicePtzCap ptzCap@{ ptzCap ->
                isShakingHead { isShakingHead ->
                    if (isShakingHead) {
                        callback(false)
                    } else {
                        // Only an explicit false cruise flag defers to the channel's
                        // ptzAdvanceCruise flag; that flag being true or null gives true, and
                        // false gives false.
                        if (ptzCap?.cruise?.support == false) {
                            callback(it?.functionListAboutChannel?.channelList?.channel?.ptzAdvanceCruise != false)
                        } else {
                            callback(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启巡航
     * @param callback receives the result code of the start command
     */
    fun on(callback: (rCode: Int) -> Unit) {
        this.startCallback = callback
        viewModel.startCruise(did)
    }

    /**
     * 关闭巡航
     * @param callback receives the result code of the stop command
     */
    fun off(callback: (rCode: Int) -> Unit) {
        this.stopCallback = callback
        viewModel.stopCruise(did)
    }

}
