/*
 * Switches one device's screen between live preview and recorded playback, with both working on
 * the same ActivitySingleBinding. Each switch stops the active side first. The other side starts
 * only from inside that stop callback, so the two never start together. The remaining methods pass
 * straight through to whichever helper owns that feature.
 */
package com.synevex.guangchun.ui.module.live.single_func

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.live.single_func.live.SingleLiveFunc
import com.synevex.guangchun.ui.module.live.single_func.playback.SinglePlaybackFunc
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.velleno.cmd902lib.func.CmdLog

class SinglePlayFunc(
    val activity: SingleActivity,
    val did: String,
    val binding: ActivitySingleBinding,
    val viewModel: ObsViewModel,
    val recordLauncher: ActivityResultLauncher<Intent>,
    val callback: (Int) -> Unit
) {

    /**
     * Built on first access. Because init() and release() touch both helpers, calling either of
     * them creates both.
     */
    private val liveFunc: SingleLiveFunc by lazy {
        SingleLiveFunc(
            activity,
            did,
            binding
        )
    }
    private val playbackFunc: SinglePlaybackFunc by lazy {
        SinglePlaybackFunc(
            activity,
            did,
            binding,
            viewModel,
            recordLauncher,
            callback
        )
    }

    /**
     * The live stream is stopped before either helper is released.
     */
    fun release() {
        liveFunc.stopLive()
        playbackFunc.release()
        liveFunc.release()
    }

    fun init() {
        liveFunc.init()
        playbackFunc.init()
    }

    /**
     * Live starts only after playback reports it has stopped, plus a one-second wait. The wait
     * runs on a background thread, and live is then started back on the UI thread. The callback
     * passed here goes only to liveFunc.live.
     */
    fun live(callback: (Int) -> Unit) {
        playbackFunc.stopPlayback {
            Thread {
                Thread.sleep(1000)
                activity.runOnUiThread {
                    liveFunc.live(callback)
                }
            }.start()

        }
    }

    /**
     * Unlike live() and playback(), both stops are fired back to back without waiting on any
     * callback.
     */
    fun stop() {
        playbackFunc.stopPlayback()
        liveFunc.stopLive()
    }

    fun playback() {
        // Playback starts only inside the live-stop callback, after the callback's value is
        // logged.
        liveFunc.stopLive {
            CmdLog.log(msg = "回放关闭预览回调" + it)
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
     * Stores the callback on the live quality helper; it is then invoked with a Boolean.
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

    fun isObsDue(): Boolean {
        return playbackFunc.isObsDue()
    }

    fun playbackByRecord(time: Long) {
        playbackFunc.playbackByRecord(time)
    }

}
