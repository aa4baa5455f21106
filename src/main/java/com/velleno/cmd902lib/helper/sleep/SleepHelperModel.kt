/*
 * Reads and writes device sleep settings as XML over CmdSleep. The put methods serialize a bean
 * with XmlDataParse and send cmd902Put. The get method sends cmd902Get and passes a second lambda
 * that parses the reply into DeviceSleepInfo. Each call feeds its own LiveData through the
 * inherited task helpers.
 */
package com.velleno.cmd902lib.helper.sleep

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdSleep
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.DeviceSleepControl
import com.velleno.cmd902lib.data.xml.sleep.DeviceSleepInfo
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class SleepHelperModel : CapHelperModel() {

    /**
     * Built on first use from the inherited mCmdManager.
     */
    val cmd: CmdSleep by lazy {
        CmdSleep(mCmdManager)
    }

    val sleepControlState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * 设置设备休眠控制
     * @param sleep 是否限制休眠（ture：休眠，false：取消休眠）
     */
    fun setSleepControl(did: String, sleep: Boolean) {
        execStateTask(sleepControlState) {
            // The flag is inverted on the wire: sleep = true sends 0 and sleep = false sends 1.
            val sl = if (sleep) 0 else 1
            val bean = DeviceSleepControl()
            bean.sleepControl = sl
            val data = XmlDataParse.generateData(bean)

            val chann = did
            val cmdType = "/System/DeviceSleepControl"
            // The non-null assertion throws inside the task if XML generation returns null.
            cmd.cmd902Put(chann, cmdType, data!!, mCmdHandler)
        }
    }


    val sleepState: MutableLiveData<BaseDidResult<DeviceSleepInfo>> by lazy {
        MutableLiveData()
    }

    /**
     * 获取设备休眠信息
     * @param did String
     */
    fun getSleepInfo(did: String) {
        execXmlTask(did, sleepState, {
            val chann = did
            val cmdType = "/System/DeviceSleepInfo"
            cmd.cmd902Get(chann, cmdType, mCmdHandler)
        }, {
            // Turns the raw reply text into a DeviceSleepInfo.
            XmlDataParse.parseXml(it, DeviceSleepInfo::class.java)
        })
    }

    val setSleepTimeState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    fun putSleepTime(did: String, bean: DeviceSleepInfo) {
        execStateTask(setSleepTimeState) {
            val data = XmlDataParse.generateData(bean)

            val chann = did
            // This is the same path getSleepInfo reads, so a fetched bean can be edited and
            // written back.
            val cmdType = "/System/DeviceSleepInfo"
            cmd.cmd902Put(chann, cmdType, data!!, mCmdHandler)
        }
    }

}
