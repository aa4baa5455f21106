/*
 * Runs a two-channel live view for one device, with two LiveHelper instances bound to channel 0
 * and channel 1 and to the two monitor views. Channel 0 also carries the audio toggle, talk,
 * snapshots and the stream state reported to callers. Call init to wire up audio, quality and
 * talk, then live to start both streams. stopLive stops both streams, and release frees talk and
 * both helpers. The helpers are lazy, so each is built the first time any of these paths touches
 * it.
 */
package com.synevex.guangchun.ui.module.live.dual_func.live

import com.welteren.gcd10000.core.device.custom.Monitor
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.dual_func.DualSpeakFunc
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveHelper

class DualLiveFunc(
    val activity: DualActivity,
    val did: String,
    val binding: ActivityDualBinding
) {

    /**
     * Reading this property also builds both LiveHelpers, because the quality control is given
     * both channels.
     */
    val liveQualityFunc by lazy { DualLiveQualityFunc(activity, binding, liveHelper1,liveHelper2) }
    val rateCodeFunc by lazy { DualRateCodeFunc(activity, did, binding) }
    private val speakFunc by lazy { DualSpeakFunc(activity, did, liveHelper1, binding) }
    /**
     * The monitor view is cast to Monitor, and this throws if the view holds a different type.
     */
    private val liveHelper1 by lazy { LiveHelper(activity, did, 0, binding.liveMonitor1.monitor as Monitor) }
    private val liveHelper2 by lazy { LiveHelper(activity, did,1, binding.liveMonitor2.monitor as Monitor) }

    fun stopSpeak() {
        if (speakFunc.isSpeak()) {
            speakFunc.stop()
        }
    }

    fun release() {
        speakFunc.release()
        liveHelper1.release()
        liveHelper2.release()
    }

    fun init() {
        initLiveAudio()
        this.liveQualityFunc.init()
        this.speakFunc.init()
    }

    private fun initLiveAudio(){
        val hasAudioAccess = GuestPermission(did).hasAudioAccess()
        // Audio starts on only when the guest permission allows audio and the locally saved
        // preference has not muted live sound.
        liveHelper1.isOpenAudio = hasAudioAccess && !LocalSpUtil.isLiveSoundClose()
        binding.ivLiveSound.isSelected = hasAudioAccess && !LocalSpUtil.isLiveSoundClose()
        // This callback reports the real stream state, so the portrait and landscape icons stay in
        // sync after each toggle.
        liveHelper1.audioChangeCallback = { isOpen ->
            binding.ivLiveSoundLand.isSelected = isOpen
            binding.ivLiveSound.isSelected = isOpen
        }
        binding.ivLiveSound.click {
            if (hasAudioAccess) {
                changeLiveSound()
            } else {
                showCenterToast(activity, R.string.share_permission_fail)
            }
        }
        binding.ivLiveSoundLand.click {
            if (hasAudioAccess) {
                changeLiveSound()
            } else {
                showCenterToast(activity, R.string.share_permission_fail)
            }
        }
    }


    private fun changeLiveSound(){
        // The next action depends on the helper's current audio flag. The error code from the open
        // or close call is passed to the settings toast.
        if (!liveHelper1.isOpenAudio) {
            liveHelper1.openAudioStream { errCode ->
                (activity as BaseKtActivity).showSettingStateToast(errCode, R.string.open_audio, R.string.cmd_on_failed)
            }
        } else {
            liveHelper1.closeAudioStream { errCode ->
                (activity as BaseKtActivity).showSettingStateToast(errCode, R.string.close_audio, R.string.cmd_off_failed)
            }
        }
    }

    fun live(callback: (Int) -> Unit) {
        // A broken stream is reported through the same callback as the start result, with the
        // fixed code 30009.
        rateCodeFunc.brokenCallBack = {
            callback(30009)
        }
        // Only channel 0's start result reaches the caller. The code-rate overlay and tap handler
        // are set up after each start callback.
        liveHelper1.start() { errCode ->
            callback(errCode)
            rateCodeFunc.startCodeRate(liveHelper1,binding.liveMonitor1)
            changeLiveCodeRate()
            binding.liveMonitor1.monitor.clickRun = {
                changeLiveCodeRate()
            }
        }
        liveHelper2.start() { errCode ->
            rateCodeFunc.startCodeRate(liveHelper2,binding.liveMonitor2)
            // Tapping either monitor changes the code rate, but only while channel 0 has code rate
            // open.
            binding.liveMonitor2.click {
                changeLiveCodeRate()
            }
        }
    }

    private fun changeLiveCodeRate(){
        if (liveHelper1.isOpenCodeRate) {
            rateCodeFunc.changeLiveCodeRate()
        }
    }

    fun stopLive(callback: (Int) -> Unit = {}) {
        stopSpeak()
        // The broken-stream callback is cleared first, so stopping the streams cannot report 30009
        // to an old caller.
        rateCodeFunc.brokenCallBack = { }
        binding.liveMonitor1.showCodeRate(false)
        // Only channel 0's stop result goes to the callback.
        liveHelper1.stop(callback)
        binding.liveMonitor2.showCodeRate(false)
        liveHelper2.stop()
    }

    fun saveImage() {
        if (liveHelper1.isOpenVideo) {//打开视频流后才能拿到图片
            try {
                val imageRoot = FileManager.getImageRoot(activity)
                if (imageRoot != null) {
                    // Older images for this device are deleted first, so each device keeps one
                    // snapshot, taken from channel 0's last frame.
                    FileManager.delFiles(imageRoot, did)
                    FileManager.saveImage(
                        imageRoot,
                        did,
                        Monitor.convertBitmap(
                            binding.liveMonitor1.monitor.m_yuvDatas,
                            binding.liveMonitor1.monitor.m_width,
                            binding.liveMonitor1.monitor.m_height
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure while saving is only logged and never reaches the caller.
                e.printStackTrace()
            }
        }
    }

    fun isOpenStream() = liveHelper1.isOpenVideo

}
