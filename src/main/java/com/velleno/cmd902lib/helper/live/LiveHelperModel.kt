/*
 * Drives a live stream over CmdStream: each open, close and quality call is handed to
 * execStateTask along with the LiveData that receives its outcome. A separate coroutine, at most
 * one at a time, polls the P2P layer for the byte rate every second and posts it as text. It stops
 * after ten idle polls in a row or when closeCodeRate cancels it.
 */
package com.velleno.cmd902lib.helper.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdStream
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import com.welteren.gcd10000.core.device.P2PNewDev
import com.welteren.gcd10000.core.device.custom.Monitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 实时流：视频、声音、清晰度与码率
 */
class LiveHelperModel : CapHelperModel() {
    val openVideoState by lazy { MutableLiveData<Int>() }
    val closeVideoState by lazy { MutableLiveData<Int>() }
    val openAudioState by lazy { MutableLiveData<Int>() }
    val closeAudioState by lazy { MutableLiveData<Int>() }
    val qualityState by lazy { MutableLiveData<Int>() }
    val codeState by lazy { MutableLiveData<String>() }

    /**
     * Created on the first command from mCmdManager and mCmdHandler.
     */
    private val cmd by lazy { CmdStream(mCmdManager, mCmdHandler) }
    private var codeRateJob: Job? = null

    /**
     * Opens the stream of the monitor's device and channel; 200 when it is open.
     */
    fun openVideoStream(monitor: Monitor, quality: Int) =
        execStateTask(openVideoState) { cmd.openVideoStream(monitor.did, "${monitor.mchannel}", "$quality") }

    fun closeVideoStream(did: String, channel: Int) = execStateTask(closeVideoState) { cmd.closeVideoStream(did, "$channel") }

    fun openAudio(did: String, channel: Int) = execStateTask(openAudioState) { cmd.openAudioStream(did, "$channel") }

    fun closeAudio(did: String, channel: Int) = execStateTask(closeAudioState) { cmd.closeAudioStream(did, "$channel") }

    fun setQuality(did: String, channel: Int, quality: Int) = execStateTask(qualityState) { cmd.setQuality(did, channel, "$quality") }

    /**
     * Posts the bytes received each second as "n KB/s"; ten seconds without data post
     * CmdConstant.CodeRate.BROKEN and end the timer.
     */
    fun openCodeRateTimer(did: String, channel: Int) {
        // Only one timer runs: a call while it is active is ignored, even for another device or
        // channel.
        if (codeRateJob?.isActive == true) return
        codeRateJob = viewModelScope.launch(Dispatchers.IO) {
            var idle = 0
            while (idle < 10) {
                delay(1000)
                val rate = P2PNewDev.getInstance().getCodeRate(did, channel)
                // Integer division: 1500 bytes posts "1KB/s", and 500 posts "0KB/s" yet still
                // resets idle because it is above zero.
                idle = if (rate > 0) 0 else idle + 1
                codeState.postValue("${rate / 1024}KB/s")
            }
            // Reached only after ten idle polls; a cancel interrupts delay, so closing the timer
            // posts no BROKEN.
            codeState.postValue(CmdConstant.CodeRate.BROKEN)
        }
    }

    fun closeCodeRate() {
        codeRateJob?.cancel()
    }
}
