package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.data.DeviceBean
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.ShareBean
import com.synevex.guangchun.net.model.DeviceModel
import com.synevex.guangchun.net.model.ShareModel
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设备列表、删除设备、待处理的分享消息（定时刷新）
 */
open class DeviceStateViewModel : BaseAppViewModel() {

    val deviceListState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val deviceData: MutableLiveData<DeviceBean> by lazy { MutableLiveData() }
    fun getDeviceList() {
        netRequest(deviceListState, deviceData) { DeviceModel.getDevicesList() }
    }

    val deleteState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val deleteDidData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun delDevice(device: DeviceInfoBean) {
        netRequest(deleteState, deleteDidData) { DeviceModel.delDevice(device.id); device.did }
    }

    val shareInfoState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val shareInfoData: MutableLiveData<ShareBean> by lazy { MutableLiveData() }
    fun getShareInfo() {
        netRequest(shareInfoState, shareInfoData) { ShareModel.getShareInfo() }
    }

    private var shareTimerJob: Job? = null

    /**
     * Asks for pending share messages now and every 30 seconds until stopped.
     */
    fun openDeviceShareTimer() {
        shareTimerJob?.cancel()
        shareTimerJob = viewModelScope.launch {
            while (true) {
                getShareInfo()
                delay(30000L)
            }
        }
    }

    fun stopDeviceShareTimer() {
        shareTimerJob?.cancel()
    }
}
