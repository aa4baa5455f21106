/*
 * Reads and writes a device's on-screen display text, reads the device's system time and runs a
 * timer, for the device id given at construction, through OsdHelperModel. Each public request
 * stores its callback in a field and then calls the view model. appObserver observes the model's
 * state objects on the activity's lifecycle and passes each result to whichever callback that
 * field holds at that moment. A second request of the same kind therefore replaces the first one's
 * callback.
 */
package com.velleno.cmd902lib.helper.osd

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.osd.MultiLineOSD
import com.velleno.cmd902lib.data.xml.osd.OSD
import com.velleno.cmd902lib.helper.cap.CapHelper

class OsdHelper(activity: AppCompatActivity, did: String) : CapHelper<OsdHelperModel>(activity, did) {
    private var osdCallback: ((Int, OSD?) -> Unit)? = null
    private var multiOsdCallback: ((Int, MultiLineOSD?) -> Unit)? = null
    /**
     * Both single and multi-line saves report through this one field, so the most recent save call
     * receives the result.
     */
    private var saveOsdCallback: ((Int) -> Unit) = {}
    private var deviceSysTimeCallback: ((Long) -> Unit) = {}
    private var timerCallback: ((Long) -> Unit) = {}

    override fun providerVMClass(): Class<OsdHelperModel> {
        return OsdHelperModel::class.java
    }

    /**
     * Stops the timer before the base release runs.
     */
    override fun release() {
        stopTimer()
        super.release()
    }

    override fun getAction(): Array<String> {
        // Adds the device-time reply action to the actions the base class listens for.
        return super.getAction() + arrayOf("com.welteren.gcd10000.RET_GET_DEVICETIME")
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.osdNameState.observe(context as LifecycleOwner) {
            osdCallback?.invoke(it.result, it.data as OSD?)
        }
        viewModel.multiOsdNameState.observe(context as LifecycleOwner) {
            multiOsdCallback?.invoke(it.result, it.data)
        }
        viewModel.deviceSysTimeState.observe(context as LifecycleOwner) {
            // A null time reaches the callback as -1.
            deviceSysTimeCallback(it ?: -1L)
        }
        viewModel.openTimerState.observe(context as LifecycleOwner) {
            timerCallback(it)
        }
        viewModel.saveOsdState.observe(context as LifecycleOwner) {
            saveOsdCallback(it)
        }
    }

    fun getSingleOsd(callback: (Int, OSD?) -> Unit) {
        osdCallback = callback
        viewModel.getOsd(did)
    }

    fun getMultiOsdV2(callback: (Int, MultiLineOSD?) -> Unit) {
        multiOsdCallback = callback
        viewModel.getMultiOSDV2(did)
    }

    /**
     * Picks the request by the capability flag, then passes the result with null in the slot of
     * the type not fetched.
     */
    fun getOsdName(callback: (Int, OSD?, MultiLineOSD?) -> Unit) {
        isSupportMultiOSD {
            if (it) {
                getMultiOsdV2 { i, multiLineOSD -> callback(i, null, multiLineOSD) }
            } else {
                getSingleOsd { i, osd -> callback(i, osd, null) }
            }
        }
    }

    fun isSupportMultiOSD(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // A missing link anywhere in this chain, or a null flag, counts as no multi-line
            // support.
            val multiOsd = it?.functionListAboutChannel?.channelList?.channel?.multiOsd
            callback(multiOsd ?: false)
        }
    }

    fun saveSingleOsd(osd: OSD, callback: ((Int) -> Unit)) {
        saveOsdCallback = callback
        viewModel.saveOsd(did, osd)
    }

    fun saveMultiOsd(osd: MultiLineOSD, callback: ((Int) -> Unit)) {
        saveOsdCallback = callback
        viewModel.saveMultiOsd(did, osd)
    }

    fun getDeviceSysTime(callback: ((Long) -> Unit)) {
        deviceSysTimeCallback = callback
        viewModel.getDeviceSysTime(did)
    }

    fun openTimer(time:Long,callback: ((Long) -> Unit)){
        timerCallback = callback
        viewModel.openTimer(time)
    }

    fun stopTimer(){
        viewModel.stopTimer()
    }
}
