/*
 * Posts an increasing counter to deviceServerState every 25 seconds from a coroutine loop, which
 * runs until a shared flag changes or its job is cancelled.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraListViewModel : DeviceStateViewModel() {

    /**
     * Holds the time value of the running timer; 0 means stopped.
     */
    private var deviceJobFlag: Long = 0L
    private var deviceStateTimerJob: Job? = null
    val deviceServerState: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * 停止更新状态
     */
    fun stopDeviceStateTimer() {
        deviceJobFlag = 0L
        deviceStateTimerJob?.cancel()
    }

    /**
     * 开启状态定时器
     */
    fun openDeviceStateTimer(time: Long) {
        deviceJobFlag = time
        var index = 0
        deviceStateTimerJob = viewModelScope.launch {
            // Reopening with a different time ends an earlier loop after its current delay.
            while (deviceJobFlag == time) {
                // Posts 0 first; the log then shows 1 because index was already incremented.
                deviceServerState.postValue(index++)
                AppLog.log(msg = "状态定时器：$index", level = AppLog.Leve.V)
                withContext(Dispatchers.IO) {
                    delay(25000L)
                }
            }
        }
    }
}
