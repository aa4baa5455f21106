/*
 * Drives the portrait and landscape microphone buttons of a live view, in either tap-to-toggle
 * full duplex or press-and-hold half duplex. init reads the mode stored for this did through
 * FullDuplexHelper, and the mode's callback installs the matching click or touch handlers on both
 * buttons, or toast-only clicks when the guest lacks speak access. Talking is only possible while
 * the activity reports an open stream and no recording. Full duplex opens the live audio stream
 * before starting the helper, while half duplex calls startSpeak on press and stopSpeak on
 * release.
 */
package com.synevex.guangchun.ui.module.live.dual_func

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.permissions.MicrophonePermission
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.utils.share_pre.FullDuplexSpUtil
import com.velleno.cmd902lib.helper.full_duplex.FullDuplexHelper
import com.velleno.cmd902lib.helper.live.LiveHelper

class DualSpeakFunc(
    val activity: DualActivity,
    private val did: String,
    private val liveHelper: LiveHelper,
    private val binding: ActivityDualBinding
) {

    /**
     * Built on first use, so nothing is created until one of the public methods or a handler
     * touches it.
     */
    private val fullDuplexHelper by lazy {
        FullDuplexHelper(activity, did, 2)
    }

    fun isSpeak() = fullDuplexHelper.isSpeak

    fun release() = fullDuplexHelper.release()

    fun init() {
        // The callback's boolean is true for full duplex; it also sets the selected state that the
        // button selectors show.
        fullDuplexHelper.getFullDuplexMode(FullDuplexSpUtil.getMode(did)) {
            binding.ivMic.isSelected = it
            binding.ivMicLand.isSelected = it
            if (!GuestPermission(fullDuplexHelper.did).hasSpeakAccess()) {
                binding.ivMic.click {
                    activity.showCenterToast(R.string.permission_no_access)
                }
                binding.ivMicLand.click {
                    activity.showCenterToast(R.string.permission_no_access)
                }
                // Leaving here installs no talk handlers, so for a guest without speak access a
                // tap only shows the toast.
                return@getFullDuplexMode
            }
            if (it)
                setFullDuplex() else setHalfDuplex()
        }
    }


    /*全双工 */
    private fun setFullDuplex() {
        // A listener that returns false consumes nothing, so it replaces any earlier half-duplex
        // touch handling and lets taps reach the click listener.
        binding.ivMic.setOnTouchListener { _, _ -> false }
        binding.ivMicLand.setOnTouchListener { _, _ -> false }
        binding.ivMic.click { fullDuplexClick() }
        binding.ivMicLand.click { fullDuplexClick() }
    }


    private fun fullDuplexClick() {
        // An active recording blocks the toggle entirely, even stopping a running session.
        if (activity.isRecordState()) {
            activity.showCenterToast(R.string.record_ing)
            return
        }
        if (activity.isOpenStream()) {
            MicrophonePermission(activity as BaseKtActivity).requestMic {
                // One tap toggles: a running session is stopped, otherwise, with the microphone
                // granted, the audio stream is opened and then speaking starts.
                if (fullDuplexHelper.isSpeak)
                    close()
                else if (it)
                    open()
            }
        }
    }


    private fun close() {
        // The casts below rely on open having put animation drawables on both buttons.
        fullDuplexHelper.stop()
        //停止麦克风相关处理
        (binding.ivMic.drawable as AnimationDrawable).stop()
        binding.ivMic.setImageResource(R.drawable.sel_full_duplex)
        // Selected keeps each button on the selector's full-duplex look after the animation is
        // removed.
        binding.ivMic.isSelected = true
        (binding.ivMicLand.drawable as AnimationDrawable).stop()
        binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        binding.ivMicLand.isSelected = true
    }

    private fun open() {
        //开启麦克风相关处理
        liveHelper.openAudioStream {
            fullDuplexHelper.start()
        }
        binding.ivMic.setImageResource(R.drawable.anim_live_call_anim)
        (binding.ivMic.drawable as AnimationDrawable).start()
        binding.ivMicLand.setImageResource(R.drawable.anim_live_call_anim_land)
        (binding.ivMicLand.drawable as AnimationDrawable).start()
    }

    /** 半双工 */
    private fun setHalfDuplex() {
        val permission = MicrophonePermission(activity as BaseKtActivity)
        // With the microphone already granted, press-and-hold works at once; otherwise each tap
        // asks for permission and installs the touch listeners only when granted.
        if (permission.hasMicPermission())
            setMicListener()
        else {
            val function: () -> Unit = {
                permission.requestMic {
                    if (it) setMicListener()
                }
            }
            binding.ivMic.click { function() }
            binding.ivMicLand.click { function() }
        }
    }


    private fun setMicListener() {
        // The touch is consumed only while the stream is open; otherwise it returns false and the
        // event passes on, such as to the permission click.
        binding.ivMic.setOnTouchListener { _, event ->
            if (activity.isOpenStream()) {
                speakEvent(event)
                true
            } else false
        }
        binding.ivMicLand.setOnTouchListener { _, event ->
            if (activity.isOpenStream()) {
                speakEvent(event)
                true
            } else false
        }
    }

    private fun speakEvent(event: MotionEvent) {
        // Down starts speaking and up or cancel stops it; cancel covers a gesture taken over by a
        // parent view. A recording blocks only the start.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return
            }
            fullDuplexHelper.startSpeak()
            binding.animSingleSpeak.visibility = View.VISIBLE
            (binding.animSingleSpeak.drawable as AnimationDrawable).start()
            binding.ivMicLand.setImageResource(R.mipmap.live_mic_open_land)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fullDuplexHelper.stopSpeak()
            (binding.animSingleSpeak.drawable as AnimationDrawable).stop()
            binding.animSingleSpeak.visibility = View.GONE
            binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        }

    }


    /**
     * Gives callers outside this class a way to end a full-duplex session and reset both buttons.
     */
    fun stop() {
        close()
    }


}
