package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.body.ObsRegDevIdBody
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.ObsDeviceIdBean
import com.synevex.guangchun.net.data.ObsDeviceIdsBean
import com.synevex.guangchun.net.data.ObsHomeActiveList
import com.synevex.guangchun.net.data.ObsOrdersBean
import com.synevex.guangchun.net.data.ObsRegDeviceIdBean
import com.synevex.guangchun.net.data.ObsStatusBean
import com.synevex.guangchun.net.http.ObsReLoginUtil
import com.synevex.guangchun.net.server.ObsService
import com.velleno.httplib.http.BaseRepository
import com.velleno.httplib.http.ReposType

/**
 * 云存储：设备注册 deviceId、套餐与订单状态、是否开通、支付结果、首页气泡、删除云存储
 */
class ObsViewModel : BaseAppViewModel() {
    private val repo = object : BaseRepository() {}
    private val service by lazy { repo.gsonRetrofit.create(ObsService::class.java) }

    val regDeviceIdState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val regDeviceIdData: MutableLiveData<ObsRegDeviceIdBean> by lazy { MutableLiveData() }
    fun registerDeviceId(userId: Long, did: String, mac: String, channelNum: Int) {
        netRequest(regDeviceIdState, regDeviceIdData) {
            val body = repo.getRequestBody(repo.gson.toJson(ObsRegDevIdBody(userId, did, mac, channelNum)))
            repo.request("regDevId") { service.regDevId(body) }
        }
    }

    val getDeviceIdState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val getDeviceIdData: MutableLiveData<ObsDeviceIdBean> by lazy { MutableLiveData() }
    fun getDeviceId(userId: Long, did: String) {
        netRequest(getDeviceIdState, getDeviceIdData) { repo.request("getDevId") { service.getDevId(userId, did) } }
    }

    val deviceIdsState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val deviceIdsData: MutableLiveData<Map<String, ObsDeviceIdsBean>> by lazy { MutableLiveData() }
    fun getDeviceIds(dids: List<String>) {
        netRequest(deviceIdsState, deviceIdsData) { repo.request("getDevIds") { service.getDevIds(dids.joinToString(",")) } }
    }

    /**
     * 重新登录云存储，新的 token 放进 obsLoginData
     */
    val obsLoginData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun getObsToken() {
        netNoRequest({ obsLoginData.postValue(it) }) { ObsReLoginUtil().reLoginObsToken() }
    }

    /**
     * queryPayData is the raw JSON of the pay result (ObsPayBean).
     */
    val queryPayState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val queryPayData: MutableLiveData<String?> by lazy { MutableLiveData() }
    fun queryPayStatus(payOrderId: String) {
        netRequest(queryPayState, queryPayData) { service.queryPayStatus(payOrderId).data }
    }

    val getObsOrderState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val getObsOrderData: MutableLiveData<ObsOrdersBean> by lazy { MutableLiveData() }
    fun getObsOrder(dids: String) {
        netRequest(getObsOrderState, getObsOrderData) { repo.request("getObsOrder") { service.getObsOrder(dids) } }
    }

    val obsStatusState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val obsStatusData: MutableLiveData<ObsStatusBean> by lazy { MutableLiveData() }
    fun getObsStatus(deviceId: String) {
        netRequest(obsStatusState, obsStatusData) { repo.request("getObsStatus") { service.getObsStatus(deviceId) } }
    }

    val obsHomeActiveState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val obsHomeActiveData: MutableLiveData<ObsHomeActiveList> by lazy { MutableLiveData() }
    fun getObsHomeActive(dids: String, deviceTypes: String, deviceSns: String, channelNums: String, versions: String) {
        netRequest(obsHomeActiveState, obsHomeActiveData) {
            repo.request("getObsHomeActive") { service.getObsHomeActive(dids, deviceTypes, deviceSns, "CN", channelNums, versions) }
        }
    }

    /**
     * isOpenObsData is the reply code: 1008 means the channel has cloud storage.
     */
    val isOpenObsState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val isOpenObsData: MutableLiveData<Int> by lazy { MutableLiveData() }
    fun isOpenCloudStorage(deviceId: String, userId: Long, channel: String) {
        netRequest(isOpenObsState, isOpenObsData) { repo.requestObs { service.isOpenCloudStorage(deviceId, userId, channel) } }
    }

    /**
     * Clears the device's cloud records; obsDelDeviceData holds the device to delete afterwards.
     */
    val obsDelDeviceState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val obsDelDeviceData: MutableLiveData<DeviceInfoBean> by lazy { MutableLiveData() }
    fun delCloudStorage(deviceId: String, device: DeviceInfoBean) {
        obsDelDeviceData.value = device
        netRequest(obsDelDeviceState, noData) {
            repo.requestString("delObs") { service.delObs(repo.getRequestBody(repo.gson.toJson(mapOf("deviceId" to deviceId)))) }
        }
    }
}
