/*
 * Runs device-adding commands (status check, two login variants, reading and writing a bind
 * configuration) and publishes each outcome through its own lazily created LiveData. Status and
 * login calls start a coroutine in viewModelScope, switch to Dispatchers.IO, build a fresh command
 * object from the inherited mCmdManager and mCmdHandler, and post the result. Bind-configuration
 * calls hand a command lambda to execXmlTask or execStateTask, both inherited from CapHelperModel.
 */
package com.velleno.cmd902lib.helper.add_device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdDeviceBindConfig
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdAuth
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdDeviceStatus
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.cgi.AuthV1Bean
import com.velleno.cmd902lib.data.cgi.AuthV2Bean
import com.velleno.cmd902lib.data.xml.DeviceBindConfig
import com.velleno.cmd902lib.helper.cap.CapHelperModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDeviceHelperModel:CapHelperModel() {

    val deviceState: MutableLiveData<Boolean> by lazy {
        MutableLiveData();
    }
    /**
     * max defaults to 3 and is passed unchanged to checkIntState; isAdd is always true here.
     */
    fun checkDevice(did: String, max: Int = 3) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val processor = CmdDeviceStatus(mCmdManager, mCmdHandler)
                // third argument keeps its default, fourth is passed explicitly
                val result = processor.checkIntState(did, max, isAdd = true)
                // postValue is needed because this runs off the main thread; if several posts land
                // before the main thread dispatches, observers see only the last.
                deviceState.postValue(result)
            }
        }
    }


    val v1authState: MutableLiveData<AuthV1Bean> by lazy {
        MutableLiveData();
    }
    fun authV1(did: String, username: String, pwd: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each call builds a new CmdAuth, so repeated logins share only the inherited
                // manager and handler.
                val processor = CmdAuth(mCmdManager, mCmdHandler)
                val result = processor.verificationV1(did, username, pwd)
                v1authState.postValue(result)
            }
        }
    }


    val v2authState: MutableLiveData<AuthV2Bean> by lazy {
        MutableLiveData();
    }
    fun authV2(did: String, uname: String, pwd: String, attr1: String, attr3: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val processor = CmdAuth(mCmdManager, mCmdHandler)
                val result = processor.verificationV2(did, uname, pwd, attr1, attr3)
                v2authState.postValue(result)
            }
        }
    }


    //绑定配置信息
    val bindConfigState: MutableLiveData<BaseDidResult<DeviceBindConfig>> by lazy {
        MutableLiveData();
    }
    fun getBindConfig(did: String) {
        // The first lambda fetches raw data and the second turns it into DeviceBindConfig; the
        // outcome reaches bindConfigState as a BaseDidResult.
        execXmlTask<DeviceBindConfig>(did, bindConfigState, {
            val config = CmdDeviceBindConfig(mCmdManager, mCmdHandler);
            config.getBindConfig(did)
        }, {
            XmlDataParse.parseXml<DeviceBindConfig>(it);
        })
    }


    //设置绑定配置信息
    val putBindConfigState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    fun putBindConfig(did: String, bean: DeviceBindConfig) {
        execStateTask(putBindConfigState, {
            val config = CmdDeviceBindConfig(mCmdManager, mCmdHandler);
            val data = XmlDataParse.generateData(bean)
            // The !! throws NullPointerException when generateData returns null.
            config.putBindConfig(did, data!!)
        })
    }



}
