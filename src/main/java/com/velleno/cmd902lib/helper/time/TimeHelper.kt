/*
 * Reads and writes a device's clock, daylight-saving, NTP and time-zone settings through a view
 * model, and runs a timer whose values are reported back. Each request method stores the caller's
 * lambda in one field per kind of request, then asks the view model to act for the device id. The
 * observers set up in appObserver later pass the view model's results to whatever lambda that
 * field holds. A second request of the same kind made before the first is answered replaces the
 * first callback.
 */
package com.velleno.cmd902lib.helper.time

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.DSTBean
import com.velleno.cmd902lib.data.xml.NtpBean
import com.velleno.cmd902lib.data.xml.TimeBean
import com.velleno.cmd902lib.helper.cap.CapHelper

class TimeHelper(activity: AppCompatActivity, did: String) :
    CapHelper<TimeHelperModel>(activity, did) {

    private var timeCallback: ((result: Int, data: TimeBean) -> Unit)? = null

    /**
     * Setter callbacks default to an empty lambda so their observers can call them directly.
     * Getter callbacks start as null, so a result that arrives before any request is dropped.
     */
    private var setTimeCallback: ((result: Int) -> Unit) = { }

    private var dstCallback: ((result: Int, data: DSTBean) -> Unit)? = null
    private var setDstCallback: ((result: Int) -> Unit) = { }

    private var ntpCallback: ((result: Int, data: NtpBean) -> Unit)? = null
    private var setNtpCallback: ((result: Int) -> Unit) = { }

    private var zoneCallback: ((result: Int, data: String) -> Unit)? = null

    private var timerCallback: ((data: Long) -> Unit) = { }

    override fun getAction(): Array<String> {
        // Adds the two device-time reply actions to those the base helper already uses.
        return super.getAction() + arrayOf(
            "com.welteren.gcd10000.RET_GET_DEVICETIME",
            "com.welteren.gcd10000.RET_SET_DEVICETIME"
        )
    }

    override fun appObserver() {
        super.appObserver()

        // The context is cast to LifecycleOwner, so each observer is tied to that owner's
        // lifecycle.
        viewModel.deviceTimeState.observe(context as LifecycleOwner) {
            timeCallback?.invoke(it.result, it.data)
        }
        viewModel.setDeviceTimeState.observe(context as LifecycleOwner) {
            setTimeCallback.invoke(it)
        }
        viewModel.ntpState.observe(context as LifecycleOwner) {
            ntpCallback?.invoke(it.result, it.data)
        }
        viewModel.setNtpState.observe(context as LifecycleOwner) {
            setNtpCallback.invoke(it)
        }
        viewModel.dstState.observe(context as LifecycleOwner) {
            dstCallback?.invoke(it.result, it.data)
        }
        viewModel.setDstState.observe(context as LifecycleOwner) { setDstCallback.invoke(it) }
        viewModel.deviceZoneState.observe(context as LifecycleOwner) {
            zoneCallback?.invoke(it.result, it.data)
        }
        viewModel.startTimeState.observe(context as LifecycleOwner) {
            timerCallback.invoke(it)
        }
    }

    /**
     * 获取设备时间
     */
    fun getDeviceTime(callback: (result: Int, data: TimeBean) -> Unit) {
        // The callback is stored before the request is sent, so a reply that comes back quickly
        // still finds it.
        timeCallback = callback
        viewModel.getDeviceTime(did)
    }

    /**
     * 设置设备时间
     */
    fun setDeviceTime(time: TimeBean, callback: (result: Int) -> Unit) {
        setTimeCallback = callback
        viewModel.setDeviceTime(did, time)
    }

    /**
     * 获取夏令时配置
     */
    fun getDST(callback: (result: Int, data: DSTBean) -> Unit) {
        dstCallback = callback
        viewModel.getDST(did)
    }

    /**
     * 设置夏令时配置
     */
    fun setDST(dst: DSTBean, callback: (result: Int) -> Unit) {
        setDstCallback = callback
        viewModel.setDST(did, dst)
    }

    /**
     * 获取ntp
     */
    fun getNTP(callback: (result: Int, data: NtpBean) -> Unit) {
        ntpCallback = callback
        viewModel.getNTP(did)
    }

    /**
     * 设置ntp
     */
    fun setNTP(ntp: NtpBean, callback: (result: Int) -> Unit) {
        setNtpCallback = callback
        viewModel.setNTP(did, ntp)
    }

    /**
     * 获取时区
     */
    fun getDeviceZone(callback: (result: Int, zone: String) -> Unit) {
        zoneCallback = callback
        viewModel.getDeviceZone(did)
    }

    /**
     * 释放
     */
    override fun release() {
        // Stops the view model's timer before the base class runs its own release.
        viewModel.stopStartTime()
        super.release()
    }

    /**
     * 开启计时器
     * @param time 计时器时间
     * @param callback 计时器回调
     */
    fun startTimer(time: Long, callback: (data: Long) -> Unit) {
        // The timer's values go to this callback, which replaces any earlier one.
        timerCallback = callback
        viewModel.startTime(time)
    }

    /**
     * Tells the base class which view model class to use.
     */
    override fun providerVMClass(): Class<TimeHelperModel> {
        return TimeHelperModel::class.java
    }

}
