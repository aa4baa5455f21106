/*
 * Reads and writes a device's audio stream settings at the path "/Streams/AudioStream". A read
 * hands execXmlTask two steps: one sends the get, and one parses the XML reply into an
 * AudioStreamBean, with getAudioState as the target. A write turns a bean into XML and puts it,
 * with setAudioState given to execStateTask.
 */
package com.velleno.cmd902lib.helper.volume

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.streams.CmdAudioStream
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.AudioStreamBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class VolumeHelperModel : CapHelperModel() {

    val getAudioState: MutableLiveData<BaseDidResult<AudioStreamBean>> by lazy { MutableLiveData() }
    val setAudioState: MutableLiveData<Int> by lazy { MutableLiveData() }

    fun getAudio(did: String) {
        execXmlTask(did, getAudioState, {
            val cmdAudioStream = CmdAudioStream(mCmdManager)
            cmdAudioStream.cmd902Get(did, "/Streams/AudioStream", mCmdHandler)
        }) {
            XmlDataParse.parseXml(it, AudioStreamBean::class.java)
        }
    }

    fun setAudio(did: String, bean: AudioStreamBean) {
        // Runs in viewModelScope, so the write is cancelled if the view model is cleared first.
        viewModelScope.launch {
            execStateTask(setAudioState) {
                val cmdAudioStream = CmdAudioStream(mCmdManager)
                // If generateData returns null, the non-null assertion below throws before
                // cmd902Put is called.
                val dataXml = XmlDataParse.generateData(bean)
                cmdAudioStream.cmd902Put(
                    did,
                    "/Streams/AudioStream",
                    dataXml!!,
                    mCmdHandler,
                )
            }
        }
    }


}
