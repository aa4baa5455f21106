/*
 * Controls the talk button of a live view in both portrait and landscape, using either
 * tap-to-toggle full duplex or hold-to-talk half duplex. init reads the stored mode through the
 * helper's callback and wires both buttons to match. Without speak access, both buttons only show
 * a toast. Full duplex asks for the microphone on each tap, then opens the audio stream and starts
 * the helper, or stops it, swapping animated icons. Half duplex installs touch listeners that
 * start speaking on press and stop on release. The helper's isSpeak flag is the state all paths
 * share.
 */
package com.synevex.guangchun.ui.module.live.triple_func

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.permissions.MicrophonePermission
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.utils.share_pre.FullDuplexSpUtil
import com.velleno.cmd902lib.helper.full_duplex.FullDuplexHelper
import com.velleno.cmd902lib.helper.live.LiveHelper

class TripleSpeakFunc(
    val activity: TripleActivity,
    private val did: String,
    private val liveHelper: LiveHelper,
    private val binding: ActivityTripleBinding
) {
    /**
     * Built on first use, so calling release() or isSpeak() before init still constructs the
     * helper.
     */
    private val fullDuplexHelper by lazy {
        FullDuplexHelper(activity as AppCompatActivity, did, 2)
    }

    fun release() {
        fullDuplexHelper.release()
    }

    fun init() {
        // The callback's boolean picks the mode and also sets the selected state of both icons;
        // true means full duplex.
        fullDuplexHelper.getFullDuplexMode(FullDuplexSpUtil.getMode(did)) {
            binding.ivMic.isSelected = it
            binding.ivMicLand.isSelected = it
            // Access is checked before any wiring, so a guest without speak access gets no touch
            // listeners at all.
            if (!GuestPermission(fullDuplexHelper.did).hasSpeakAccess()) {
                binding.ivMic.click {
                    activity.showCenterToast(R.string.permission_no_access)
                }
                binding.ivMicLand.click {
                    activity.showCenterToast(R.string.permission_no_access)
                }
            } else
                if (it) {
                    setFullDuplex()
                } else {
                    setHalfDuplex()
                }
        }
    }

    // #1 全双工
    private fun setFullDuplex() {
        // Clears any half-duplex touch listener; returning false lets the tap reach the click
        // handler.
        binding.ivMic.setOnTouchListener { _, _ -> false }
        binding.ivMicLand.setOnTouchListener { _, _ -> false }
        binding.ivMic.click {
            fullDuplexClick()
        }
        binding.ivMicLand.click {
            fullDuplexClick()
        }
    }

    private fun fullDuplexClick() {
        // A recording in progress blocks talking, and the toast explains why.
        if (activity.isRecordState()) {
            activity.showCenterToast(R.string.record_ing)
            return
        }
        if (activity.isOpenStream()) {
            MicrophonePermission(activity as BaseKtActivity).requestMic { result ->
                if (fullDuplexHelper.isSpeak) {
                    close()
                } else if (result) {
                    open()
                }
            }
        }
    }

    private fun open() {
        // The helper starts only inside the stream callback, while the animations start at once.
        liveHelper.openAudioStream { fullDuplexHelper.start() }
        binding.ivMic.setImageResource(R.drawable.anim_live_call_anim)
        (binding.ivMic.drawable as AnimationDrawable).start()

        binding.ivMicLand.setImageResource(R.drawable.anim_live_call_anim_land)
        (binding.ivMicLand.drawable as AnimationDrawable).start()
    }

    private fun close() {
        fullDuplexHelper.stop()
        (binding.ivMic.drawable as AnimationDrawable).stop()
        binding.ivMic.setImageResource(R.drawable.sel_full_duplex)
        // Selected true restores the full-duplex selector look once the animation is replaced.
        binding.ivMic.isSelected = true

        (binding.ivMicLand.drawable as AnimationDrawable).stop()
        binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        binding.ivMicLand.isSelected = true
    }

    // #2 半双工
    private fun setHalfDuplex() {
        val permission = MicrophonePermission(activity as BaseKtActivity)
        if (permission.hasMicPermission()) {
            setMicListener()
        } else {
            // 无权限 再次点击后请求权限
            fun runRequest() {
                permission.requestMic { result ->
                    if (result)
                        setMicListener()
                }
            }
            binding.ivMic.click { runRequest() }
            binding.ivMicLand.click { runRequest() }
        }
    }

    internal fun setMicListener() {
        // Returning true consumes the gesture so the later UP or CANCEL arrives here. With the
        // stream closed it returns false, so the click still fires.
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
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The early return happens only on DOWN; the matching UP still calls stopSpeak.
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return
            }
            fullDuplexHelper.startSpeak()
            binding.animSingleSpeak.visibility = View.VISIBLE
            (binding.animSingleSpeak.drawable as AnimationDrawable).start()
            // Only the landscape icon changes; portrait feedback is the animSingleSpeak overlay.
            binding.ivMicLand.setImageResource(R.mipmap.live_mic_open_land)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fullDuplexHelper.stopSpeak()
            (binding.animSingleSpeak.drawable as AnimationDrawable).stop()
            binding.animSingleSpeak.visibility = View.GONE
            binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        }
    }

    fun isSpeak() = fullDuplexHelper.isSpeak

    fun stop() {
        // Also resets both icons to the full-duplex selectors, not just the audio.
        close()
    }

}
