/*
 * Runs one device's live view in a SingleActivity. A single LiveHelper bound to the first monitor
 * carries the video and audio streams. The quality, code-rate, talk and snapshot helpers are built
 * lazily around that helper. init sets the starting sound state and the sound-button handlers,
 * live starts the stream and hooks code-rate display once it answers, and stopLive and release
 * undo this. The starting sound state depends on the guest's audio permission and the locally
 * saved mute setting.
 */
package com.synevex.guangchun.ui.module.live.single_func.live

import com.welteren.gcd10000.core.device.custom.Monitor
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.live.image_func.SingleImageCapDisplay
import com.synevex.guangchun.ui.module.live.single_func.SingleSpeakFunc
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveHelper

class SingleLiveFunc(
    val activity: SingleActivity,
    val did: String,
    val binding: ActivitySingleBinding,
) {

    /**
     * Created on first use and shared with the quality and talk helpers, so all of them act on the
     * same stream.
     */
    private val liveHelper1: LiveHelper by lazy {
        LiveHelper(
            activity,
            did,
            0,
            binding.liveMonitor1.monitor as Monitor
        )
    }

    val liveQualityFunc: SingleLiveQualityFunc by lazy {
        SingleLiveQualityFunc(activity, binding, liveHelper1)
    }

    val rateCodeFunc: SingleRateCodeFunc by lazy {
        SingleRateCodeFunc(activity, did, binding)
    }

    private val speakFunc: SingleSpeakFunc by lazy {
        SingleSpeakFunc(activity, did, liveHelper1, binding)
    }
    /**
     * Tapping the snapshot preview opens PhotoActivity.
     */
    private val imageCap: SingleImageCapDisplay by lazy {
        SingleImageCapDisplay(
            activity,
            binding
        ) {
            PhotoActivity.jump(activity)
        }
    }

    fun stopSpeak() {
        // Stops talk only while it is active; reading speakFunc here still creates it if it did
        // not exist yet.
        if (speakFunc.isSpeak) {
            speakFunc.stop()
        }
    }

    fun release() {
        // Talk is released before the stream it was created with.
        speakFunc.release()
        liveHelper1.release()
    }

    fun init() {
        initLiveAudio()
        liveQualityFunc.init()
        speakFunc.init()
        imageCap.initImage()
    }


    private fun initLiveAudio() {
        // Audio starts on only if permission allows it and live sound is not muted, e.g. permitted
        // but muted leaves the icon unselected and audio off.
        val hasAudio = GuestPermission(did).hasAudioAccess()
        liveHelper1.isOpenAudio =
            hasAudio && !LocalSpUtil.isLiveSoundClose()
        binding.ivLiveSound.isSelected =
            hasAudio && !LocalSpUtil.isLiveSoundClose()
        // Keeps the portrait and landscape sound icons in step with the real audio state.
        liveHelper1.audioChangeCallback = {
            binding.ivLiveSoundLand.isSelected = it
            binding.ivLiveSound.isSelected = it
        }
        // Without audio permission a tap shows a toast instead of toggling sound.
        binding.ivLiveSound.click {
            if (hasAudio) {
                changeLiveSound()
            } else {
                activity.showCenterToast(R.string.share_permission_fail)
            }
        }
        binding.ivLiveSoundLand.click {
            if (hasAudio) {
                changeLiveSound()
            } else {
                activity.showCenterToast(R.string.share_permission_fail)
            }
        }
    }

    private fun changeLiveSound() {
        // Toggles from the current isOpenAudio; the result code lets the activity pick the success
        // or failure message.
        if (!liveHelper1.isOpenAudio) {
            liveHelper1.openAudioStream {
                activity.showSettingStateToast(
                    it,
                    R.string.open_audio,
                    R.string.cmd_on_failed
                )
            }
        } else {
            liveHelper1.closeAudioStream {
                activity.showSettingStateToast(
                    it,
                    R.string.close_audio,
                    R.string.cmd_off_failed
                )
            }
        }
    }

    fun live(callback: (Int) -> Unit) {
        // a broken stream is reported to the caller with code 30009
        rateCodeFunc.brokenCallBack = { callback(30009) }
        // The caller gets the start result first; code-rate display and monitor taps are wired
        // inside this callback whatever that result is.
        liveHelper1.start {
            callback(it)
            rateCodeFunc.startCodeRate(liveHelper1, binding.liveMonitor1)
            changeLiveCodeRate()
            binding.liveMonitor1.monitor.clickRun = {
                changeLiveCodeRate()
            }
        }
    }

    private fun changeLiveCodeRate() {
        if (liveHelper1.isOpenCodeRate) {
            rateCodeFunc.changeLiveCodeRate()
        }
    }

    fun stopLive(callback: (Int) -> Unit = {}) {
        stopSpeak()
        // Cleared so a break after stopping is not reported as 30009.
        rateCodeFunc.brokenCallBack = { }
        binding.liveMonitor1.showCodeRate(false)
        liveHelper1.stop(callback)
    }

    fun saveImage() {
        // Works only while video is open; files for this did are deleted before the current YUV
        // frame is saved, and any exception is printed, not rethrown.
        if (liveHelper1.isOpenVideo) {
            try {
                FileManager.getImageRoot(activity)?.let {
                    FileManager.delFiles(it, did)
                    FileManager.saveImage(
                        it, did, Monitor.convertBitmap(
                            binding.liveMonitor1.monitor.m_yuvDatas,
                            binding.liveMonitor1.monitor.m_width,
                            binding.liveMonitor1.monitor.m_height
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isOpenStream(): Boolean {
        return liveHelper1.isOpenVideo
    }
}
