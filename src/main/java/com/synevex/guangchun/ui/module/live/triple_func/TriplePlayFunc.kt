/*
 * Coordinates one device screen's live preview and recorded playback, plus an image capture
 * display whose action opens the photo screen. Switching modes goes through the other helper's
 * stop call, and the new mode starts only inside the callback passed to that stop. All three
 * helpers are created lazily on first access, so init() is what builds them. Status queries and
 * quality or code-rate settings are forwarded straight to the matching helper.
 */
package com.synevex.guangchun.ui.module.live.triple_func

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.module.live.image_func.TripleImageCapDisplay
import com.synevex.guangchun.ui.module.live.triple_func.live.TripleLiveFunc
import com.synevex.guangchun.ui.module.live.triple_func.playback.TriplePlaybackFunc
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.velleno.cmd902lib.func.CmdLog

/**
 * callback and insertCallback reach only the playback helper, unchanged.
 */
class TriplePlayFunc(
    val activity: TripleActivity,
    val did: String,
    val binding: ActivityTripleBinding,
    val viewModel: ObsViewModel,
    val recordLauncher: ActivityResultLauncher<Intent>,
    val callback: (Int) -> Unit,
    private val insertCallback: (Int) -> Unit,
) {

    private val liveFunc: TripleLiveFunc by lazy {
        TripleLiveFunc(activity, did, binding)
    }
    private val playbackFunc: TriplePlaybackFunc by lazy {
        TriplePlaybackFunc(activity, did, binding, viewModel, recordLauncher, callback, insertCallback)
    }

    private val imageCap: TripleImageCapDisplay by lazy {
        TripleImageCapDisplay(activity, binding) {
            PhotoActivity.jump(activity)
        }
    }

    /**
     * Both streams are stopped before either helper is released; if init() never ran, this call
     * constructs the helpers first.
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
     * viewLocal2 is shown and live starts only when the playback helper invokes this lambda.
     */
    fun live(callback: (Int) -> Unit) {
        playbackFunc.stopPlayback {
            binding.viewLocal2.visibility = View.VISIBLE
            liveFunc.live(callback)
        }
    }

    /**
     * 回放
     *
     * @param time 回放指定时间
     */
    fun playbackByRecord(time: Long) {
        // Unlike playback(), this does not stop live preview first.
        playbackFunc.playbackByRecord(time)
    }

    /**
     * 录像回放
     */
    fun playback() {
        // Playback starts only once the live helper invokes this callback; its argument is just
        // logged.
        liveFunc.stopLive {
            CmdLog.log(msg = "回放关闭预览回调$it")
            playbackFunc.playback()
        }
    }

    /**
     * 保存图片
     */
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

    fun setLandQualityCallback(callback: (Boolean) -> Unit) {
        liveFunc.liveQualityFunc.showLandQualityCallback = callback
    }

    fun hideLandQuality() {
        liveFunc.liveQualityFunc.isLandQuality = false
    }

    fun openLiveCodeRate() {
        liveFunc.rateCodeFunc.openLiveCodeRate()
    }

    /**
     * Unlike release(), only stops both streams; neither helper is released.
     */
    fun stop() {
        liveFunc.stopLive()
        playbackFunc.stopPlayback()
    }

    fun isObsDue(): Boolean {
        return playbackFunc.isObsDue()
    }
}
