/*
 * A view model that reads and writes two XML configuration documents on a device, chosen by device
 * id, and runs a cancellable wait timer. Each get method sends a 902 GET for its path and parses
 * the reply into its typed model inside execXmlTask, which is given the matching LiveData. Each
 * save method turns the model into XML and sends a 902 PUT for the same path inside execStateTask,
 * with its own Int LiveData. The timer and setTimeFlag share timeFlag, and a change to it ends a
 * running wait early.
 */
package com.velleno.cmd902lib.helper.power

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdPower
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.DevicePowerManageCfg
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerHelperModel : CapHelperModel() {
    /**
     * Built on first access from the inherited mCmdManager and mCmdHandler, and used by all four
     * get and save calls.
     */
    internal val cmd: CmdPower by lazy {//系统功能
        CmdPower(mCmdManager, mCmdHandler)
    }

    val powerState: MutableLiveData<BaseDidResult<PowerConfig>> by lazy {
        MutableLiveData<BaseDidResult<PowerConfig>>()
    }
    fun getPower(did: String) {
        execXmlTask(did,powerState,{
            cmd.cmd902Get(
                did,
                "/System/PowerConfig", mCmdHandler
            )
        }, {data->
            XmlDataParse.parseXml(data, type = PowerConfig::class.java)
        })
    }

    val savePowerState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    fun savePower(did: String, power: PowerConfig) {
        execStateTask(savePowerState, {
            var sysData: String? = null
            sysData = XmlDataParse.generateData(power)
            cmd.cmd902Put(
                did,
                "/System/PowerConfig", sysData!!, mCmdHandler
            )
        } )
    }
    private var timeFlag = 0L
    fun getTimeFlag(): Long {
        return timeFlag
    }
    val timerState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    fun setTimeFlag(timeFlag: Long) {
        this.timeFlag = timeFlag
    }
    fun startTimer(time:Long){
        // Writing the shared field here stops an earlier loop started with a different time,
        // because that loop checks timeFlag on each round; a new call with the same time leaves
        // the earlier loop running.
        timeFlag = time
        var index = 0
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                // Poll every 5s, up to 60 times, until another timer replaces this one
                while (index < 60 && timeFlag == time){
                    delay(5 * 1000L)
                    index++
                    CmdLog.log(msg = "睡眠等待: ${index*5}s", level = CmdLog.Leve.V)
                }
                // Posts true only if timeFlag kept this time for the whole wait, for example after
                // 60 rounds of 5 s, which is 300 s; posts false if another start or setTimeFlag
                // changed it, for example after 10 s.
                timerState.postValue( timeFlag == time)
            }

        }
    }

    val powerManageCfgState: MutableLiveData<BaseDidResult<DevicePowerManageCfg>> by lazy {
        MutableLiveData<BaseDidResult<DevicePowerManageCfg>>()
    }
    fun getPowerManageCfg(did: String) {
        execXmlTask(did,powerManageCfgState,{
            cmd.cmd902Get(
                did,
                "/System/DevicePowerManageCfg", mCmdHandler
            )
        }, {data->
            XmlDataParse.parseXml(data, type = DevicePowerManageCfg::class.java)
        })
    }

    val savePowerManageCfgState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    fun savePowerManageCfg(did: String, power: DevicePowerManageCfg) {
        execStateTask(savePowerManageCfgState, {
            var sysData: String? = null
            sysData = XmlDataParse.generateData(power)
            // Logs the generated XML under the tag "cgi" before it is sent.
            CmdLog.log("cgi",sysData)
            cmd.cmd902Put(
                did,
                "/System/DevicePowerManageCfg", sysData!!, mCmdHandler
            )
        } )
    }
}
