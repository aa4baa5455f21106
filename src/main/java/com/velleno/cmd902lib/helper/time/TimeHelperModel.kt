/*
 * Exposes the device's time, daylight-saving, NTP and time-zone settings to a UI as LiveData, and
 * runs a local clock that ticks once per second. Each getter gives execXmlTask a command call and
 * a parser, and the result lands in the matching BaseDidResult LiveData. Each setter serializes
 * its bean with XmlDataParse.generateData and sends it through execStateTask, which reports into
 * an Int LiveData. startTime and stopStartTime share isOpenStartTime and timeJob to start or end
 * one counting coroutine.
 */
package com.velleno.cmd902lib.helper.time

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdTime
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdSystemTime
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.DSTBean
import com.velleno.cmd902lib.data.xml.NtpBean
import com.velleno.cmd902lib.data.xml.TimeBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeHelperModel : CapHelperModel() {

    //region 命令模块

    private val timeCmd: CmdTime by lazy {
        CmdTime(mCmdManager, mCmdHandler)
    }

    //endregion 命令模块

    //region 命令数据模块

    //设备时间
    val deviceTimeState: MutableLiveData<BaseDidResult<TimeBean>> by lazy {
        MutableLiveData()
    }
    val setDeviceTimeState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    //夏令时
    val dstState: MutableLiveData<BaseDidResult<DSTBean>> by lazy {
        MutableLiveData()
    }
    val setDstState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    //NTP
    val ntpState: MutableLiveData<BaseDidResult<NtpBean>> by lazy {
        MutableLiveData()
    }
    val setNtpState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    //时区
    val deviceZoneState:MutableLiveData<BaseDidResult<String>> by lazy {
        MutableLiveData()
    }

    //开始时间
    val startTimeState:MutableLiveData<Long> by lazy {
        MutableLiveData()
    }

    //endregion 命令数据模块

    //region 业务模块

    //设备时间
    /**
     * 获取设备时间
     * @param did 设备ID
     */
    fun getDeviceTime(did: String) {
        execXmlTask(did, deviceTimeState, {
            timeCmd.getDeviceTime(did)
        }, {
            XmlDataParse.parseXml(it, TimeBean::class.java)
        })
    }

    /**
     * 设置设备时间
     * @param did 设备ID
     * @param bean 设备时间类
     */
    fun setDeviceTime(did: String, bean: TimeBean) {
        execStateTask(setDeviceTimeState) {
            val data = XmlDataParse.generateData(bean)
            timeCmd.putDeviceTime(did, data!!)
        }
    }

    /**
     * Read by the ticking loop on each pass; once it is false, the loop exits after its current
     * one-second delay.
     */
    private var isOpenStartTime = false
    var timeJob: Job? = null

    /**
     * Cancels any running counter first, so only one job posts to startTimeState. For example,
     * startTime(5000) posts 5000, then 6000, then 7000, about one second apart.
     */
    fun startTime(value: Long) {
        isOpenStartTime = true
        if (timeJob != null) {
            if (timeJob!!.isActive) {
                timeJob?.cancel()
            }
        }
        timeJob = viewModelScope.launch {
            var index = value
            // The loop runs on the IO dispatcher, so it must use postValue rather than setValue.
            withContext(Dispatchers.IO) {
                while (isOpenStartTime) {
                    startTimeState.postValue(index)
                    delay(1000)
                    index += 1000
                }
            }
        }
    }

    fun stopStartTime() {
        // Clearing the flag ends the loop even if the job is not cancelled.
        isOpenStartTime = false
        if (timeJob != null) {
            timeJob?.cancel()
        }
    }


    //夏令时
    fun getDST(did: String) {
        execXmlTask(did, dstState, {
            timeCmd.getDst(did)
        }, {
            XmlDataParse.parseXml(it, DSTBean::class.java)
        })
    }

    fun setDST(did: String, params: DSTBean) {
        execStateTask(setDstState) {
            val data = XmlDataParse.generateData(params)
            timeCmd.putDst(did, data!!)
        }
    }


    //NTP
    fun getNTP(did: String) {
        execXmlTask(did, ntpState, {
            timeCmd.getNtp(did)
        }, {
            XmlDataParse.parseXml(it, NtpBean::class.java)
        })
    }

    fun setNTP(did: String, value: NtpBean) {
        execStateTask(setNtpState) {
            val data = XmlDataParse.generateData(value)
            timeCmd.putNtp(did, data!!)
        }
    }

    /**
     * 获取设备时区
     * @param did 设备ID
     */
    fun getDeviceZone(did: String){
        execXmlTask(did,deviceZoneState,{
            // Unlike timeCmd, a new CmdSystemTime is created on every call.
            CmdSystemTime(mCmdManager, mCmdHandler).getDeviceZone(did)
        },{
            // The raw response string is returned without parsing, which matches deviceZoneState's
            // String payload.
            it
        })
    }

    //endregion 业务模块
}
