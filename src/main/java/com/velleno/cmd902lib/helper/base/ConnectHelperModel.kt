/*
 * Checks whether devices are reachable and authenticates against them, running the work on
 * viewModelScope and publishing results through LiveData fields that observers read.
 * checkAllDeviceState and checkDeviceState ask CmdDeviceStatus for device state. connectDevice
 * calls CmdAuth.verificationV1, then verificationV2 for shared devices, and turns each outcome
 * into a ConnectBean on connectState. checkAndConnectDevice first waits for the device state and
 * then runs the same authentication flow. Each call builds fresh command objects from mCmdManager
 * and mCmdHandler, so calls share only the LiveData fields.
 */
package com.velleno.cmd902lib.helper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velleno.cmd902lib.cmd.cmd_cgi.CmdAuth
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdDeviceStatus
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.util.DeviceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ConnectHelperModel: BaseHelperModel() {
    /**
     * Pairs a device id with the boolean that checkAllDid reports for it, so one LiveData can
     * carry results for many devices.
     */
    data class DidState(val did: String, val state: Boolean)
    /**
     * Has the same name as the method below and is created on first access. Because LiveData keeps
     * only its latest value, an inactive observer sees only the last DidState when several arrive.
     */
    val checkAllDeviceState: MutableLiveData<DidState> by lazy {
        MutableLiveData<DidState>()
    }
    fun checkAllDeviceState(dids: List<String>) {
        viewModelScope.launch {
            val cmdDeviceStatus = CmdDeviceStatus(mCmdManager, mCmdHandler)
            cmdDeviceStatus.checkAllDid(dids) { did, result ->
                viewModelScope.launch(Dispatchers.Main) {
                    checkAllDeviceState.setValue(DidState(did, result))
                }
            }
        }
    }
    val checkDeviceState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * did 设备did
     * max 检查次数
     * delay 检查间隔
     */
    fun checkDeviceState(did: String, max: Int = 1, delay: Long = 12000L) {
        // max and delay go to checkIntState unchanged. With the defaults of 1 and 12000 ms, that
        // is one check by the kdoc's meaning.
        viewModelScope.launch {
            val cmdDeviceStatus = CmdDeviceStatus(mCmdManager, mCmdHandler)
            val state = cmdDeviceStatus.checkIntState(did, max, delay)
            logi("state:$state")
            checkDeviceState.postValue(state)
        }
    }
    /**
     * connectDevice and checkAndConnectDevice both write here, so an observer can tell beans apart
     * only by their did.
     */
    val connectState: MutableLiveData<ConnectBean> by lazy {
        MutableLiveData<ConnectBean>()
    }

    /**
     * By position in ConnectBean, the second flag is false only when a verification returns null.
     * The third is set for v2 result 2 or an unrecognised v1 result. The fourth is set for
     * "tooManyClient". The fifth is set for a shared device without attr1 or an unknown v2 result.
     * Example: shared device, attr1 present, attr3 not a guest, so the role is "OWN"; v2 returns
     * 200, giving (did, true, false, false, false, token).
     */
    fun connectDevice(did: String, username : String, pwd: String, attr1 : String?, attr3: String?) {
        viewModelScope.launch {
            // The whole flow runs on IO, so every update either uses postValue or switches to Main
            // before setValue.
            withContext(Dispatchers.IO) {
                val cmdAuth = CmdAuth(mCmdManager, mCmdHandler)
                val v1Bean = cmdAuth.verificationV1(did, username, pwd)
                if(v1Bean != null){
                    logi("v1Bean:${v1Bean}")

                    // Only shared devices take the second verification, and it needs attr1.
                    if(v1Bean.deviceShared == "1"){
                        if (attr1 == null){
                            logi("v1Bean:分享设备")
                             connectState.postValue(ConnectBean(did, true, false, false, true))
                            // This leaves only the IO block, and since nothing follows it, the
                            // coroutine ends.
                            return@withContext
                        }
                        // The role string sent to verificationV2 depends only on attr3.
                        val roleStr = if (DeviceUtils.isNotGuest(attr3)) "OWN" else "GUE"
                        val v2Bean = cmdAuth.verificationV2(did, username, pwd, attr1,roleStr )
                        if(v2Bean != null){
                            logi("v2Bean:${v2Bean}")
                            // The v2 result is compared as a number, unlike the string results of
                            // v1.
                            when(v2Bean.result){
                                200 -> {
                                    connectState.postValue(ConnectBean(did, true, false, false,  false, v2Bean.token))
                                }
                                2 ->{
                                    connectState.postValue(ConnectBean(did, true, true, false, false))
                                }
                                3 ->{
                                    // Only result 3 sets the seventh argument; the token slot is
                                    // explicitly null here.
                                    connectState.postValue(ConnectBean(did, true, false, false, false, null, true))
                                }
                                else ->{
                                    connectState.postValue(ConnectBean(did, true, false, false, true))
                                }
                            }
                        }else{
                            logi("v2Bean:null")
                            connectState.postValue(ConnectBean(did, false, false, false, false))
                        }
                    }else{
                        // "WeakPassword" is treated exactly like "ok" and gives a plain success
                        // bean.
                        if(v1Bean.result == "ok" || v1Bean.result == "WeakPassword"){
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, false, false, false))
                            }
                        }else if(v1Bean.result == "tooManyClient"){
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, false, true, false))
                            }
                        }else{
                            // Any other v1 result string sets the same third flag as v2 result 2.
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, true, false, false))
                            }
                        }
                    }
                }else{
                    logi("v1Bean:null")
                    withContext(Dispatchers.Main){
                        connectState.setValue(ConnectBean(did, false, false, false, false))
                    }
                }
            }
        }
    }

    /**
     * Same flow as connectDevice, but it first calls checkIntState with max (default 3) and a
     * fixed 18000 ms delay.
     */
    fun checkAndConnectDevice(
        did: String, username: String, pwd: String, attr1: String?, attr3: String?, max: Int = 3
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val cmdDeviceStatus = CmdDeviceStatus(mCmdManager, mCmdHandler)
                val state = cmdDeviceStatus.checkIntState(did, max, 18000L)
                logi("设备状态${did}:${state}")
                // An offline device posts the same bean as a null v1 response, so observers cannot
                // tell the two cases apart.
                if (!state) {
                    withContext(Dispatchers.Main){
                        connectState.setValue(ConnectBean(did, false, false, false, false))
                    }
                    // Returning here skips authentication entirely when the state check fails.
                    return@withContext
                }
                val cmdAuth = CmdAuth(mCmdManager, mCmdHandler)
                val v1Bean = cmdAuth.verificationV1(did, username, pwd)
                if(v1Bean != null){
                    logi("v1Bean:${v1Bean}")
                    if(v1Bean.deviceShared == "1"){
                        if (attr1 == null){
                            logi("v1Bean:分享设备")
                            connectState.postValue(ConnectBean(did, true, false, false, true))
                            return@withContext
                        }
                        val roleStr = if (DeviceUtils.isNotGuest(attr3)) "OWN" else "GUE"
                        val v2Bean = cmdAuth.verificationV2(did, username, pwd, attr1,roleStr )
                        if(v2Bean != null){
                            logi("v2Bean:${v2Bean}")
                            when(v2Bean.result){
                                200 -> {
                                    connectState.postValue(ConnectBean(did, true, false, false,  false, v2Bean.token))
                                }
                                2 ->{
                                    connectState.postValue(ConnectBean(did, true, true, false, false))
                                }
                                3 ->{
                                    connectState.postValue(ConnectBean(did, true, false, false, false, null, true))
                                }
                                else ->{
                                    connectState.postValue(ConnectBean(did, true, false, false,  true))
                                }
                            }
                        }else{
                            logi("v2Bean:null")
                            connectState.postValue(ConnectBean(did, false, false, false, false))
                        }
                    }else{
                        if(v1Bean.result == "ok" || v1Bean.result == "WeakPassword"){
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, false, false, false))
                            }
                        }else if(v1Bean.result == "tooManyClient"){
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, false, true, false))
                            }
                        }else{
                            withContext(Dispatchers.Main){
                                connectState.setValue(ConnectBean(did, true, true, false, false))
                            }
                        }
                    }
                }else{
                    logi("v1Bean:null")
                    withContext(Dispatchers.Main){
                        connectState.setValue(ConnectBean(did, false, false, false, false))
                    }
                }
            }
        }
    }

    override val tag: String get() {
        return "connect"
    }


}
