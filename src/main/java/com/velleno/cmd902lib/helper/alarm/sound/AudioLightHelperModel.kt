/*
 * Reads and writes a device's audio alarm and light warning settings over the 902 command channel,
 * and uploads custom audio bytes. Each getter sends a GET for an XML path and gives execXmlTask a
 * lambda that parses the reply into the matching model type, with results delivered through that
 * getter's LiveData. Each saver serializes a model to XML, sends a PUT through execStateTask and
 * gets an Int status back through a LiveData. These helpers, mCmdManager and mCmdHandler all come
 * from CapHelperModel.
 */
package com.velleno.cmd902lib.helper.alarm.sound

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.alarm.CmdLightWaring
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdAlarm
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdDeviceCustom
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarm
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarmConfig
import com.velleno.cmd902lib.data.xml.alarm.LightWarning
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class AudioLightHelperModel : CapHelperModel() {

    /**
     * The V1 read result is held apart from the plain config because the two paths parse into
     * different types, AudioAlarmConfig and AudioAlarm.
     */
    val audioAlarmConfigV1State: MutableLiveData<BaseDidResult<AudioAlarmConfig>> by lazy {
        MutableLiveData<BaseDidResult<AudioAlarmConfig>>()
    }

    val audioAlarmConfigState: MutableLiveData<BaseDidResult<AudioAlarm>> by lazy {
        MutableLiveData<BaseDidResult<AudioAlarm>>()
    }

    /**
     * Both audio save methods write into this one LiveData, so an observer cannot tell which of
     * the two saves a status came from.
     */
    val saveAudioAlarmConfigState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val lightWarningState: MutableLiveData<BaseDidResult<LightWarning>> by lazy {
        MutableLiveData<BaseDidResult<LightWarning>>()
    }

    val saveLightWarningState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val updateTextState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    fun getAudioAlarmConfigV1(did: String) {
        execXmlTask(did, audioAlarmConfigV1State, {
            CmdAlarm(mCmdManager).cmd902Get(did, "/System/1/AudioAlarmConfigV1", mCmdHandler)
        }, {
            XmlDataParse.parseXml<AudioAlarmConfig>(it)
        })
    }

    fun getAudioAlarmConfig(did: String) {
        execXmlTask(did, audioAlarmConfigState, {
            CmdAlarm(mCmdManager).cmd902Get(did, "/System/AudioAlarmConfig", mCmdHandler)
        }, {
            XmlDataParse.parseXml<AudioAlarm>(it)
        })
    }

    fun saveAudioAlarmConfig(did: String, alarmAudio: AudioAlarm) {
        execStateTask(saveAudioAlarmConfigState, {
            // The !! throws a NullPointerException if serialization returns null, so no PUT is
            // sent in that case.
            CmdAlarm(mCmdManager).cmd902Put(did, "/System/AudioAlarmConfig", XmlDataParse.generateData(alarmAudio)!!, mCmdHandler)
        })
    }

    fun saveAudioAlarmConfigV1(did: String, audioAlarmConfig: AudioAlarmConfig) {
        execStateTask(saveAudioAlarmConfigState, {
            CmdAlarm(mCmdManager).cmd902Put(did, "/System/1/AudioAlarmConfigV1", XmlDataParse.generateData(audioAlarmConfig)!!, mCmdHandler)
        })
    }

    fun getLightWarning(did: String) {
        execXmlTask(did, lightWarningState, {
            // Light warning commands go through CmdLightWaring instead of CmdAlarm.
            CmdLightWaring(mCmdManager).cmd902Get(did, "/Alarm/1/LightWarning", mCmdHandler)
        }, {
            XmlDataParse.parseXml<LightWarning>(it)
        })
    }

    fun saveLightWarning(did: String, lightWarning: LightWarning) {
        execStateTask(saveLightWarningState, {
            CmdLightWaring(mCmdManager).cmd902Put(did, "/Alarm/1/LightWarning", XmlDataParse.generateData(lightWarning)!!, mCmdHandler)
        })
    }

    /**
     * The audio bytes are passed through unchanged, and the upload status arrives in
     * updateTextState.
     */
    fun updateTextToSound(did: String, finalAudio: ByteArray) {
        execStateTask(updateTextState, {
            CmdDeviceCustom(mCmdManager, mCmdHandler).updateCustom(did, finalAudio)
        })
    }

}
