/*
 * Runs a device-add flow through AddDeviceHelper and DeviceModel, reporting progress and results
 * through LiveData. It first checks that the device is reachable, then authenticates with admin
 * and pwd. From there it either takes the auto-bind path (read the bind config, register with the
 * server, write the SCode back, then authV2) or the host path (check for an existing owner, fetch
 * the encrypt values, run authV2, then register). Every add call sets helper, did, name, admin and
 * pwd before launching, and every later step reads those fields. Each step hands off to the next
 * from inside its callback.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.ResetBean
import com.synevex.guangchun.net.model.DeviceModel
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.DeviceBindConfig
import com.velleno.cmd902lib.helper.add_device.AddDeviceHelper
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.launch

open class AddDeviceViewModel :SimViewModel() {

    override val tag = "addDevice"

    /**
     * Set by both add calls. The private steps call it with ?., so while it is null they do
     * nothing and post no state.
     */
    private var helper: AddDeviceHelper? = null

    internal var name = ""
    internal var did = ""
    internal var pwd = ""
    internal var admin = ""

    /**
     * Only addDeviceByPw checks and sets this flag; addDevice ignores it.
     */
    var isStart = false

    /**
     * ADD_DEVICE_FAILED_DEVICE is posted when putBindConfig returns neither success nor timeout.
     * V2_PWD is posted when authV2 answers 2, and V2_AUTH for any other non-200 answer, including
     * a null response.
     */
    enum class AddDeviceStateEnum{
        ADD_DEVICE_SUCCESS,//添加设备成功
        ADD_DEVICE_FAILED_OFFLINE,//离线
        ADD_DEVICE_FAILED_V1,//账号密码错误
        ADD_DEVICE_FAILED_HAV_HOST,//账号
        ADD_DEVICE_FAILED_SERVER,//服务器故障
        ADD_DEVICE_FAILED_DEVICE,
        ADD_DEVICE_FAILED_V2_PWD,
        ADD_DEVICE_FAILED_V2_AUTH,
    }

    val havHostState by lazy { MutableLiveData<String>() }
    val addDeviceState: MutableLiveData<AddDeviceStateEnum> by lazy {
        object : MutableLiveData<AddDeviceStateEnum>() {
            /**
             * Overriding postValue makes every posted outcome reset isStart, so finishing the flow
             * unlocks addDeviceByPw. Only postValue is overridden, so setValue leaves the flag as
             * it is.
             */
            override fun postValue(value: AddDeviceStateEnum?) {
                isStart = false
                super.postValue(value)
            }
        }
    }
    val addDeviceInfo by lazy { MutableLiveData<DeviceInfoBean>() }
    val connectProgress by lazy { MutableLiveData<Int>() }

    companion object {
        /**
         * Posted in this order: SEARCH after the device is found (addDeviceByPw only), BOUND after
         * putBindConfig succeeds, and SUCCESS after authV2 returns 200 on the bind path.
         */
        const val PROGRESS_SEARCH = 0X2001
        const val PROGRESS_BOUND = 0X2002
        const val PROGRESS_SUCCESS = 0X2003


    }

    fun addDeviceByPw(helper: AddDeviceHelper) {
        // A call made while a run is still in progress is dropped and posts nothing.
        if(isStart){
            return
        }
        this.helper = helper
        this.did = helper.did
        // Takes the second dash-separated part of the did, so "AB-1234-CD" gives the name "1234".
        // A did with no dash makes the index throw.
        this.name = helper.did.split("-")[1] //直连添加先直接使用did代替，不做手动修改
        this.admin = "admin" //直连添加账号全部为admin
        this.pwd = ""
        viewModelScope.launch {
                isStart = true
                helper.checkDeviceAtDelayTime(1, 12000) {
                    // On success this path goes straight to authV1 with the fixed admin and an
                    // empty password.
                    if (it) {
                        connectProgress.postValue(PROGRESS_SEARCH)
                        authV1()
                    } else {
                        // Posting any add state clears isStart, so a later addDeviceByPw call can
                        // start again.
                        isStart = false
                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_OFFLINE)
                    }
                }
        }
    }

    fun addDevice(helper: AddDeviceHelper, nickname: String = "", admin: String = "", pwd: String = "") {
        this.helper = helper
        this.did = helper.did
        // A blank nickname falls back to the same did segment as the direct add, and a blank admin
        // falls back to "admin".
        this.name = if (nickname.isNullOrBlank()) helper.did.split("-")[1] else nickname
        this.admin = if (admin.isNullOrBlank()) "admin" else admin
        this.pwd = pwd
        viewModelScope.launch {
            // Low-power devices get 3 checks instead of 1 before the add is reported as offline.
            val count = if (AppManager.isLowPowerDevice(did)) 3 else 1
            helper.checkDevice(count) {
                AppLog.log("addDevice", "checkDevice:$it")
                if (it) {
                    authV1()
                } else {
                    addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_OFFLINE)
                }
            }
        }
    }

    private fun authV1() {
        helper?.authV1(admin, pwd) {
            AppLog.log("addDevice", "authV1:$it")
            // The order of these branches matters. The safe call lets a null response skip the
            // autoBind branch and reach the offline branch. An "ok" result without autoBind
            // continues to the host query.
            when {
                it?.autoBind == "1" -> getBindConfig()
                it == null -> addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_OFFLINE)
                it.result == "ok" -> queryHostTask()
                else -> addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_V1)
            }
        }
    }

    private fun getBindConfig() {
        helper?.getBindConfig {
            AppLog.log("addDevice", "getBindConfig:$it")
            val sCode = it?.SCode;
            // A non-empty SCode sends the device to server registration. A missing or empty SCode
            // falls back to the same host query used by a plain "ok".
            if (sCode != null && sCode.isNotEmpty()) {
                resetDevice(sCode) {
                    if (it != null) {
                        putBindDevice(it)
                    } else {
                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_SERVER)
                    }
                }
            } else {
                queryHostTask()
            }
        }
    }

    private fun putBindDevice(resetBean: ResetBean) {
        helper?.putBindConfig(DeviceBindConfig().apply {
            // Only the SCode returned by the server is written back to the device.
            SCode = resetBean.sCode
        }) {
            AppLog.log("addDevice", "putBindDevice:$it")
            when (it) {
                CmdConstant.Result.SUCCESS -> {
                    connectProgress.postValue(PROGRESS_BOUND)
                    authV2(resetBean.encrypt) { result, token ->
                        when (result) {
                            200 -> {
                                connectProgress.postValue(PROGRESS_SUCCESS)
                                addDeviceInfo.postValue(DeviceInfoBean(name, resetBean.encrypt, "0", did, pwd, resetBean.id, admin).apply {
                                    this.token = token
                                })
                                addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_SUCCESS)
                            }
                            // Each failed authV2 on this path removes the server record that
                            // resetDevice created, by its id.
                            2 -> {
                                addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_PWD)
                                deleteDevice(resetBean.id)
                            }
                            else -> {
                                addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_AUTH)
                                deleteDevice(resetBean.id)
                            }
                        }
                    }
                }
                // A timeout resends the same config by calling this method again, so every timeout
                // triggers another attempt.
                CmdConstant.Result.TIMEOUT -> putBindDevice(resetBean)
                else -> addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_DEVICE)
            }
        }
    }

    private fun authV2(encrypt: String, callback: ((Int, String?) -> Unit)) {
        helper?.authV2(admin, pwd, encrypt, "OWN") {
            AppLog.log("addDevice", "authV2:$it")
            // A missing response or result becomes 0, which callers treat as a general auth
            // failure.
            callback(it?.result ?: 0, it?.token)
        }
    }

    private fun deleteDevice(id: String) {
        viewModelScope.launch {
            // The outcome is only logged; the failure state was already posted before this call.
            AppLog.log("addDevice", "deleteDevice:${execHttp { log(DeviceModel.delDevice(id)) }}")
        }
    }

    //向设备服务器注册一次
    private fun resetDevice(sCode: String, callback: (ResetBean?) -> Unit) {
        viewModelScope.launch {
            execHttp {
                // The callback runs with the bean only when the request returns a value. Any
                // non-success repository result instead reaches callback(null) below, which posts
                // a server failure.
                DeviceModel.resetDevice(did, "1", name, admin, pwd, sCode)?.run {
                    AppLog.log("addDevice", "resetDevice:$this")
                    callback(this)
                }
            }.let {
                if (it !is ReposType.ReposSuccess) {
                    callback(null)
                }
            }
        }
    }

    private fun queryHostTask() {
        viewModelScope.launch {
            execHttp {
                DeviceModel.queryHost(did)?.run {
                    AppLog.log("addDevice", "queryHost:$this")
                    // An account given as the literal string "null" counts as having no owner.
                    if (account != null && account != "null") {
                        havHostState.postValue(account)
                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_HAV_HOST)
                    } else {
                        queryHostAndBind()
                    }
                }
            }.let {
                when (it) {
                    is ReposType.NoData -> queryHostAndBind()
                    !is ReposType.ReposSuccess -> {
                        AppLog.log("addDevice","msg = queryHostTask $it")
                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_SERVER)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun queryHostAndBind(){
        viewModelScope.launch {
            execHttp {
                DeviceModel.deviceEncrypt(did)?.run {
                    AppLog.log("addDevice","newAdd-查询encrypt $newEncrypt $oldEncrypt")
                    // newEncrypt is tried first and oldEncrypt second, but registration always
                    // uses newEncrypt. The failure state comes from the first result: if new
                    // returns 2 and old returns 0, V2_PWD is posted.
                    authV2(newEncrypt) { result, token ->
                        if (result == 200) {
                            addEncryptServer(newEncrypt,token)
                        } else {
                            authV2(oldEncrypt) { result2, token2 ->
                                if (result2 == 200) {
                                    addEncryptServer(newEncrypt,token2)
                                } else {
                                    if (result == 2) {
                                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_PWD)
                                    } else {
                                        addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_AUTH)
                                    }
                                }
                            }
                        }
                    }
                }
            }.let {
                if (it !is ReposType.ReposSuccess) {
                    AppLog.log("addDevice","msg = queryHostAndBind $it")
                    addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_SERVER)
                }
            }
        }
    }

    /**
     * Posts the device info using the encrypt value and id from the server response, plus the
     * token from whichever authV2 call succeeded.
     */
    private fun addEncryptServer(encrypt: String, token :String?) {
        viewModelScope.launch {
            execHttp {
                DeviceModel.addEncryptServer(did, "1", name, admin, pwd, encrypt)?.run {
                    AppLog.log("addDevice", "addEncryptServer:$this")
                    addDeviceInfo.postValue(DeviceInfoBean(name, this.encrypt, "0", did, pwd, id, admin).apply {
                        this.token = token
                    })
                    addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_SUCCESS)
                }
            }.let {
                // Any non-success repository result, including one where the server data was
                // missing, ends the flow as a server failure.
                if (it !is ReposType.ReposSuccess) {
                    addDeviceState.postValue(AddDeviceStateEnum.ADD_DEVICE_FAILED_SERVER)
                }
            }
        }
    }

}
