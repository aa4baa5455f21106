/*
 * Connects the portrait and landscape microphone buttons of the single-device live screen to a
 * FullDuplexHelper. init first hides both buttons for X27N devices. Otherwise it asks the helper
 * for the stored mode and installs one of three behaviours: a click toggle for full duplex,
 * press-and-hold touch listeners for half duplex, or a toast-only click when speak access is
 * missing. In full duplex, open starts the audio stream and animates the icons, and close stops
 * the helper and restores the selector icons. stop and release are the outside hooks for ending a
 * session.
 */
package com.synevex.guangchun.ui.module.live.single_func

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.permissions.MicrophonePermission
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.share_pre.FullDuplexSpUtil
import com.velleno.cmd902lib.helper.full_duplex.FullDuplexHelper
import com.velleno.cmd902lib.helper.live.LiveHelper

class SingleSpeakFunc(val activity: SingleActivity, private val did: String,
                      private val liveHelper: LiveHelper, private val binding: ActivitySingleBinding) {

    /**
     * Built lazily on first access, so hidden X27N buttons create no helper unless isSpeak,
     * release or stop is called.
     */
    private val fullDuplexHelper: FullDuplexHelper by lazy {
        FullDuplexHelper(
            activity as AppCompatActivity, did, 2
        )
    }

    /**
     * Reads straight from the helper, so querying it also creates the helper.
     */
    val isSpeak: Boolean
        get() = fullDuplexHelper.isSpeak

    fun release() {
        fullDuplexHelper.release()
    }

    fun init() {
        if (DeviceBroadUtil.isX27N(did)) {
            // X27N需要隐藏掉这里的喊话图标
            binding.ivMic.visibility = View.GONE
            binding.ivMicLand.visibility = View.GONE
            return
        } else {
            binding.ivMic.visibility = View.VISIBLE
            binding.ivMicLand.visibility = View.VISIBLE
        }

        // The callback flag is true for full duplex. Both icons take it as their selected state so
        // their selectors show the matching mode.
        fullDuplexHelper.getFullDuplexMode(FullDuplexSpUtil.getMode(did)) {
            binding.ivMic.isSelected = it
            binding.ivMicLand.isSelected = it

            // Without speak access, only a toast click is installed and no touch listener is set.
            if (GuestPermission(fullDuplexHelper.did).hasSpeakAccess()) {
                if (it) {
                    setFullDuplex()
                } else {
                    setHalfDuplex()
                }
            } else {
                binding.ivMic.click {
                    showCenterToast(activity, R.string.permission_no_access)
                }
                binding.ivMicLand.click {
                    showCenterToast(activity, R.string.permission_no_access)
                }
            }
        }
    }

    private fun setFullDuplex() {
        // A listener that returns false lets taps reach the click handlers and replaces any
        // earlier listener that consumed them.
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
        // An active recording blocks full-duplex talk entirely.
        if (activity.isRecordState()) {
            showCenterToast(activity, R.string.record_ing)
            return
        }
        // If the stream is not open, the tap does nothing. Inside the callback, an ongoing talk is
        // closed whatever the grant result, and a new talk opens only when permission is granted.
        if (activity.isOpenStream()) {
            MicrophonePermission(activity).requestMic {
                if (fullDuplexHelper.isSpeak) {
                    close()
                } else if (it) {
                    open()
                }
            }
        }
    }

    private fun open() {
        // The helper starts only once the audio stream callback fires, while the icons animate
        // right away.
        liveHelper.openAudioStream {
            fullDuplexHelper.start()
        }

        binding.ivMic.setImageResource(R.drawable.anim_live_call_anim)
        (binding.ivMic.drawable as AnimationDrawable).start()

        binding.ivMicLand.setImageResource(R.drawable.anim_live_call_anim_land)
        (binding.ivMicLand.drawable as AnimationDrawable).start()
    }

    /**
     * Assumes the current drawables are the animations set by open. Calling it before open would
     * fail the casts.
     */
    private fun close() {
        fullDuplexHelper.stop()
        (binding.ivMic.drawable as AnimationDrawable).stop()
        binding.ivMic.setImageResource(R.drawable.sel_full_duplex)
        // Setting selected again restores the full-duplex look of the selector after the image is
        // swapped.
        binding.ivMic.isSelected = true

        (binding.ivMicLand.drawable as AnimationDrawable).stop()
        binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        binding.ivMicLand.isSelected = true
    }

    private fun setHalfDuplex() {
        val permission = MicrophonePermission(activity)
        // If the permission is already held, the hold listeners are set at once. Otherwise a tap
        // requests it, and the listeners are installed only after the permission is granted.
        if (permission.hasMicPermission()) {
            setMicListener()
        } else {
            val run  = {
                permission.requestMic { isGranted ->
                    if (isGranted) {
                        setMicListener()
                    }
                }
            }
            binding.ivMic.click {
                run.invoke()
            }

            binding.ivMicLand.click {
                run.invoke()
            }
        }
    }

    internal fun setMicListener() {
        // Returning true consumes the whole gesture so the UP event arrives. Returning false when
        // no stream is open lets the tap fall through to any click handler.
        binding.ivMic.setOnTouchListener { _, event ->
            if (activity.isOpenStream()) {
                speakEvent(event)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
        binding.ivMicLand.setOnTouchListener { _, event ->
            if (activity.isOpenStream()) {
                speakEvent(event)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
    }

    private fun speakEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // While recording, a press only shows a toast, but the later release still calls
            // stopSpeak and hides the animation.
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
            } else {
                fullDuplexHelper.startSpeak()
                binding.animSingleSpeak.visibility = View.VISIBLE
                (binding.animSingleSpeak.drawable as AnimationDrawable).start()
                // Only the landscape icon swaps its image. The portrait icon keeps its image, and
                // the separate animation view shows the talk state.
                binding.ivMicLand.setImageResource(R.mipmap.live_mic_open_land)
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fullDuplexHelper.stopSpeak()
            (binding.animSingleSpeak.drawable as AnimationDrawable).stop()
            binding.animSingleSpeak.visibility = View.GONE
            binding.ivMicLand.setImageResource(R.drawable.sel_full_duplex_land)
        }
    }

    /**
     * Same as close, so the same drawable assumption applies.
     */
    fun stop() {
        close()
    }
}
