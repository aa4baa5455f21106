/*
 * Reads and saves motion-detection and PIR settings for a device. Each read passes execXmlTask a
 * LiveData, a lambda that sends a CmdMotion request and a lambda that parses the reply as XML.
 * Each save passes execStateTask an integer state LiveData and a lambda that sends the bean
 * serialized as XML.
 */
package com.velleno.cmd902lib.helper.alarm.motion

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.pictures.CmdMotion
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.PirDetect
import com.velleno.cmd902lib.data.xml.motion.MotionBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class MotionHelperModel: CapHelperModel() {

    val motionState by lazy {
        MutableLiveData<BaseDidResult<MotionBean>>()
    }

    /**
     * Built on first use from the inherited mCmdManager and mCmdHandler, so both must be set
     * before the first get or save call.
     */
    val cmd by lazy { CmdMotion(mCmdManager, mCmdHandler) }

    val saveMotionState by lazy {
        MutableLiveData<Int>()
    }

    fun getMotion(did: String) {
        execXmlTask(did, motionState, {
            cmd.getMotion(did, 1)
        }) {
            XmlDataParse.parseXml(it, MotionBean::class.java)
        }
    }

    fun saveMotion(did: String, bean: MotionBean) {
        execStateTask(saveMotionState) {
            // The !! throws a NullPointerException before the save is sent if generateData returns
            // null for the bean.
            cmd.saveMotion(did, 1, XmlDataParse.generateData(bean)!!)
        }
    }

    /************************* PIR 人体红外 **************************/
    val pirDetectState by lazy {
        MutableLiveData<BaseDidResult<PirDetect>>()
    }

    val savePirDetectState by lazy {
        MutableLiveData<Int>()
    }

    fun getPirDetect(did: String) {
        execXmlTask(did, pirDetectState, {
            cmd.getPirDetect(did, 1)
        }) {
            XmlDataParse.parseXml(it, PirDetect::class.java)
        }
    }

    fun savePirDetect(did: String, bean: PirDetect) {
        execStateTask(savePirDetectState) {
            // Same as saveMotion: a null result from generateData throws here, and the send is
            // skipped.
            cmd.savePirDetect(did, 1, XmlDataParse.generateData(bean)!!)
        }
    }
}
