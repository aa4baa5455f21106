/*
 * Coordinates live viewing, recorded playback and image capture for one device id over a shared
 * activity binding by delegating to three lazily built helpers. Mode switches pass a continuation
 * to the other mode's stop call. So live starts only after playback has stopped, and playback
 * starts only after live has stopped. Status queries and settings are forwarded to the live or
 * playback helper.
 */
package com.synevex.guangchun.ui.module.live.dual_func

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.dual_func.live.DualLiveFunc
import com.synevex.guangchun.ui.module.live.dual_func.playback.DualPlaybackFunc
import com.synevex.guangchun.ui.module.live.image_func.DualImageCapDisplay
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel

class DualPlayFunc(
    val activity: DualActivity,
    val did: String,
    val binding: ActivityDualBinding,
    val viewModel: ObsViewModel,
    val recordLauncher: ActivityResultLauncher<Intent>,
    val callback: (Int) -> Unit,
    val insertCallback: (Int) -> Unit
) {
    /**
     * Each helper is built on first access. init touches all three, so it constructs them in a
     * fixed order.
     */
    private val liveFunc by lazy { DualLiveFunc(activity, did, binding) }
    private val playbackFunc by lazy {
        DualPlaybackFunc(
            activity,
            did,
            binding,
            viewModel,
            recordLauncher,
            callback,
            insertCallback
        )
    }
    private val imageCap by lazy {
        // DualImageCapDisplay decides when this lambda runs; when it does, it opens PhotoActivity.
        DualImageCapDisplay(activity, binding) {
            PhotoActivity.jump(activity)
        }
    }

    /**
     * Both streams are stopped before either helper is released.
     */
    fun release() {
        liveFunc.stopLive()
        playbackFunc.stopPlayback()
        liveFunc.release()
        playbackFunc.release()
    }

    fun init() {
        liveFunc.init()
        playbackFunc.init()
        imageCap.initImage()
    }

    /**
     * viewLocal2 is shown only inside the continuation, after playback has stopped.
     */
    fun live(callback: (Int) -> Unit) {
        playbackFunc.stopPlayback {
            binding.viewLocal2.visibility = View.VISIBLE
            liveFunc.live(callback)
        }
    }

    /**
     * No continuation is passed here, so both modes are simply stopped.
     */
    fun stop() {
        playbackFunc.stopPlayback()
        liveFunc.stopLive()
    }

    fun playback() {
        liveFunc.stopLive {
            playbackFunc.playback()
        }
    }

    fun saveImage() {
        liveFunc.saveImage()
    }

    fun isOpenStream(): Boolean {
        return liveFunc.isOpenStream()
    }

    fun isPlayback(): Boolean {
        return playbackFunc.isPlayback()
    }

    fun isPause(): Boolean {
        return playbackFunc.isPause()
    }

    /**
     * The callback is stored on the live helper's quality component and replaces any previous one.
     */
    fun setLandQualityCallback(callback: (Boolean) -> Unit) {
        liveFunc.liveQualityFunc.showLandQualityCallback = callback
    }

    fun hideLandQuality() {
        liveFunc.liveQualityFunc.isLandQuality = false
    }

    fun openLiveCodeRate() {
        liveFunc.rateCodeFunc.openLiveCodeRate()
    }

    fun stopSpeak() {
        liveFunc.stopSpeak()
    }

    fun playbackByRecord(time: Long) {
        playbackFunc.playbackByRecord(time)
    }

    fun isObsDue(): Boolean {
        return playbackFunc.isObsDue()
    }
}
