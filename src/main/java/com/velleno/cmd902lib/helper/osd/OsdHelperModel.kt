/*
 * Fetches and saves a device's on-screen display settings and reads its system time, posting each
 * result to its own LiveData for observers. Each request builds a new command object from the
 * inherited command manager and handler. It passes that object, plus a parse step for XML replies,
 * to the inherited task runners. Single-line and multi-line (V2) saves both report to
 * saveOsdState. A local timer counts up from a given time in one-second steps until it is stopped
 * or restarted.
 */
package com.velleno.cmd902lib.helper.osd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.pictures.CmdOsd
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdSystemTime
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.osd.MultiLineOSD
import com.velleno.cmd902lib.data.xml.osd.OSD
import com.velleno.cmd902lib.helper.cap.CapHelperModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OsdHelperModel: CapHelperModel() {
    //获取OSD
    val osdNameState: MutableLiveData<BaseDidResult<OSD>> by lazy { MutableLiveData<BaseDidResult<OSD>>() }
    fun getOsd(did: String) {
        execXmlTask(did, osdNameState, {
            val cmdOsdSplineWmInfo = CmdOsd(mCmdManager, mCmdHandler)
            cmdOsdSplineWmInfo.getOsd(did, 1)
        }) {
            XmlDataParse.parseXml(it, OSD::class.java)
        }
    }

    /**
     * V2 版本，多行OSD。
     */
    val multiOsdNameState: MutableLiveData<BaseDidResult<MultiLineOSD>> by lazy { MutableLiveData<BaseDidResult<MultiLineOSD>>() }
    fun getMultiOSDV2(did: String){
        execXmlTask(did, multiOsdNameState, {
            val cmdOsdSplineWmInfo = CmdOsd(mCmdManager, mCmdHandler)
            cmdOsdSplineWmInfo.getMultiOsdV2(did, 1)
        }) {
            XmlDataParse.parseXml(it, MultiLineOSD::class.java)
        }
    }

    //获取系统时间
    val deviceSysTimeState: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    fun getDeviceSysTime(did: String) {
        execBeanTask({
            val cmdSystemTime = CmdSystemTime(mCmdManager, mCmdHandler)
            cmdSystemTime.getDeviceTime(did)
        }) { bean, _ ->
            deviceSysTimeState.postValue(bean)
        }
    }

    //更新时间
    private var timerSwitch = 0L
    fun stopTimer() {
        timerSwitch = 0
    }
    val openTimerState: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    /**
     * The passed time is also the loop's run token. A later openTimer with another value, or
     * stopTimer, replaces timerSwitch, so the running loop ends at its next check. Starting at
     * 5000 posts 5000, then 6000, then 7000, about once per second.
     */
    fun openTimer(time: Long) {
        timerSwitch = time
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var i  = time
                while (timerSwitch == time) {
                    // postValue is used because this loop runs on the IO dispatcher, not the main
                    // thread.
                    openTimerState.postValue(i)
                    i += 1000
                    delay(1000)
                }
            }
        }
    }

    //设置OSD
    val saveOsdState: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    fun saveOsd(did: String, bean: OSD) {
        execStateTask(saveOsdState, {
            val cmdOsdSplineWmInfo = CmdOsd(mCmdManager, mCmdHandler)
            val messageData = XmlDataParse.generateData(bean)
            cmdOsdSplineWmInfo.putOsd(did, 1, messageData)
        })
    }

    /**
     * Posts to saveOsdState, the same state saveOsd uses, so the state alone does not show which
     * save produced it.
     */
    fun saveMultiOsd(did: String, bean: MultiLineOSD){
        execStateTask(saveOsdState, {
            val cmdOsdMultiV2 = CmdOsd(mCmdManager, mCmdHandler)
            val messageData = XmlDataParse.generateData(bean)
            cmdOsdMultiV2.putMultiOsdV2(did, 1, messageData)
        })
    }

}
