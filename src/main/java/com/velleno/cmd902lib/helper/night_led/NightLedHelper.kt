/*
 * Wraps NightLedHelperModel so callers get night-LED support, state and set results through
 * callbacks instead of LiveData. Each request method saves its callback in a field, then asks the
 * view model. The observers added in appObserver pass each LiveData update to whichever callback
 * is stored at that moment, so results only reach callers once appObserver has run.
 */
package com.velleno.cmd902lib.helper.night_led

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.NightLedInfo
import com.velleno.cmd902lib.helper.cap.CapHelper

/**
 * 夜视模式助手
 */
class NightLedHelper(context: AppCompatActivity, did:String): CapHelper<NightLedHelperModel>(context, did) {

    fun isSupportNightLed(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // Null capability data or a missing nightLedEnable entry gives false.
            callback(it?.functionList?.nightLedEnable?.support == true)
        }
    }

    /**
     * Only the newest caller is kept, so a second call before the first result arrives sends later
     * results to the second callback.
     */
    private var setNightLedCallback:((Int) -> Unit) = {}
    private var getNightLedCallback:((NightLedInfo?) -> Unit) = {}

    override fun appObserver() {
        super.appObserver()
        viewModel.nightLedState.observe(context!! as LifecycleOwner) {
            // A null result or null data reaches the caller as null.
            getNightLedCallback(it?.data)
        }
        viewModel.setNightLedState.observe(context!! as LifecycleOwner) {
            setNightLedCallback(it)
        }
    }

    fun setNightLed(nightLed: NightLedInfo, callback: (Int) -> Unit) {
        setNightLedCallback = callback
        viewModel.setNightLed(did, nightLed)
    }

    fun getNightLedMode(callback: (NightLedInfo?) -> Unit) {
        getNightLedCallback = callback
        viewModel.getNightLed(did)
    }

    override fun providerVMClass(): Class<NightLedHelperModel> {
        return NightLedHelperModel::class.java
    }
}
