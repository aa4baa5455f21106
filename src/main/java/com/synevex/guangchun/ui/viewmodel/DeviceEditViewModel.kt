package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.model.DeviceModel
import com.velleno.httplib.http.ReposType

/**
 * 修改设备名称、设备密码，删除设备
 */
class DeviceEditViewModel : BaseAppViewModel() {

    val editNameState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val editNameData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun editDeviceName(camera: DeviceInfoBean, alias: String) {
        netRequest(editNameState, editNameData) {
            DeviceModel.modifyDevice(camera.did, camera.username, camera.pwd, alias)
            alias
        }
    }

    val editPwdState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun editDevicePwd(camera: DeviceInfoBean, pwd: String) {
        netRequest(editPwdState, noData) { DeviceModel.modifyDevice(camera.did, camera.username, pwd, camera.alias) }
    }

    val deleteState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val deleteDidData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun delDevice(camera: DeviceInfoBean) {
        netRequest(deleteState, deleteDidData) {
            DeviceModel.delDevice(camera.id)
            camera.did
        }
    }
}
