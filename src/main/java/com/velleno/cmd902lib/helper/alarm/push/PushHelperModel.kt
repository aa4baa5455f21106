/*
 * Reads and writes a device's push event interval setting by did, sending 902 get and put commands
 * for the same path through CmdAlarm and handing each call's LiveData to the inherited task
 * helpers.
 */
package com.velleno.cmd902lib.helper.alarm.push

import androidx.lifecycle.MutableLiveData

import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdAlarm
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.alarm.PushEventInterval
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class PushHelperModel : CapHelperModel() {

    /**
     * Created on first access; getPushEventInterval passes it to execXmlTask, whose parseRun
     * yields the PushEventInterval.
     */
    val pushEventIntervalState by lazy { MutableLiveData<BaseDidResult<PushEventInterval>>() }
    /**
     * Holds an Int state for the save call; what the value means is set by execStateTask.
     */
    val savePushEventIntervalState by lazy { MutableLiveData<Int>() }


    /**
     * 获取推送间隔配置
     */
    fun getPushEventInterval(did: String) {
        execXmlTask(
            did, pushEventIntervalState,
            cmdRun = {
                CmdAlarm(mCmdManager).cmd902Get(did, "/System/1/PushEventInterval", mCmdHandler)
            },
            parseRun = {
                XmlDataParse.parseXml<PushEventInterval>(it)
            })
    }

    fun savePushEventInterval(did: String, bean: PushEventInterval) {
        execStateTask(savePushEventIntervalState) {
            // The !! throws NullPointerException if generateData returns null, before any put
            // command is sent.
            CmdAlarm(mCmdManager).cmd902Put(did, "/System/1/PushEventInterval", XmlDataParse.generateData(bean)!!, mCmdHandler)
        }
    }

}
