/*
 * Lets an activity check whether a device supports a sleep (awake) schedule, switch sleep on or
 * off, read its sleep info and set its sleep time. Each request method stores its callback in a
 * field, then asks the view model using the device id. The observers in appObserver pass each
 * LiveData emission to whichever callback is stored at that moment. Only one callback per kind is
 * kept, so a repeated call replaces the earlier one.
 */
package com.velleno.cmd902lib.helper.sleep

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.sleep.DeviceSleepInfo
import com.velleno.cmd902lib.helper.cap.CapHelper

class SleepHelper(ctx: AppCompatActivity, did: String) : CapHelper<SleepHelperModel>(ctx, did) {


    /**
     * Reports true only when every link of the capability chain is non-null and
     * awakeSchedule.support is true; a missing capability gives false.
     */
    fun isSupportSleep(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(it?.functionList?.awakeSchedule?.support == true)
        }
    }

    /**
     * The defaults do nothing, so emissions arriving before any request are dropped.
     */
    private var sleepControlCallback: (Int) -> Unit = {}
    private var sleepInfoCallback: (Int, DeviceSleepInfo) -> Unit = { _, _ -> }
    private var setTimeCallback: (Int) -> Unit = {}

    override fun appObserver() {
        super.appObserver()
        viewModel.sleepControlState.observe(context as LifecycleOwner) {
            sleepControlCallback(it)
        }

        viewModel.setSleepTimeState.observe(context as LifecycleOwner) {
            setTimeCallback(it)
        }

        viewModel.sleepState.observe(context as LifecycleOwner) {
            sleepInfoCallback(it.result, it.data)
        }
    }

    fun putSleep(sleep: Boolean, callback: (Int) -> Unit) {
        // The callback is stored before the request is sent, so the reply finds it.
        sleepControlCallback = callback;
        viewModel.setSleepControl(did, sleep)
    }

    fun getSleepState(callback: (Int, DeviceSleepInfo) -> Unit) {
        sleepInfoCallback = callback
        viewModel.getSleepInfo(did)
    }

    fun putTime(bean: DeviceSleepInfo, callback: (Int) -> Unit) {
        setTimeCallback = callback
        viewModel.putSleepTime(did, bean)
    }

    override fun providerVMClass(): Class<SleepHelperModel> {
        return SleepHelperModel::class.java
    }
}
