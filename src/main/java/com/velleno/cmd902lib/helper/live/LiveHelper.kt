/*
 * Drives one channel's live stream on a device. start attaches the monitor as the AV listener and
 * asks the view model to open video, and the LiveData observers set up in appObserver turn each
 * reply into flag changes and a call to the stored callback. Setting isOpenVideo, isOpenAudio,
 * isOpenCodeRate or quality calls its change callback on every assignment, even when the value is
 * the same. Each operation keeps a single pending callback, so a second call made before the reply
 * replaces the first. stop shuts down in this order: the code-rate timer, then audio, then video.
 */
package com.velleno.cmd902lib.helper.live

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelper
import kotlin.properties.Delegates

open class LiveHelper(ctx: AppCompatActivity, did: String, val channel: Int, private val monitor: Monitor) :
    CapHelper<LiveHelperModel>(ctx, did) {

    var dir: String? = null
    var fakerChannel = 1

    var videoChangeCallback: (isOpen: Boolean) -> Unit = {}

    var isOpenVideo: Boolean by Delegates.observable(false) { properties, oldValue, newValue ->
        videoChangeCallback(newValue)
    }

    var audioChangeCallback: (isOpen: Boolean) -> Unit = {}

    var isOpenAudio: Boolean by Delegates.observable(false) { properties, oldValue, newValue ->
        audioChangeCallback(newValue)
    }

    var codeRateChangeCallback: (isOpen: Boolean) -> Unit = {}

    var isOpenCodeRate: Boolean by Delegates.observable(false) { properties, oldValue, newValue ->
        codeRateChangeCallback(newValue)
    }

    var qualityChangeCallback: (quality: Int) -> Unit = {}

    var quality by Delegates.observable(1) { properties, oldValue, newValue ->
        qualityChangeCallback(newValue)
    }

    /**
     * Adds the six stream, audio and quality reply actions to the ones the parent class returns.
     */
    override fun getAction() = super.getAction() + arrayOf(
        "com.welteren.gcd10000.RET_OPENSTREAM",
        "com.welteren.gcd10000.RET_CLOSESTREAM",
        "com.welteren.gcd10000.RET_AUDIOSTART",
        "com.welteren.gcd10000.RET_AUDIOSTOP",
        "com.welteren.gcd10000.RET_GET_DEVICEQUALITY",
        "com.welteren.gcd10000.RET_SET_DEVICEQUALITY"
    )

    override fun providerVMClass() = LiveHelperModel::class.java


    protected var startCallback: (which: Int) -> Unit = {}
    private var closeVideoStreamCallback: (code: Int) -> Unit = {}

    private var closeAudioCallback: (code: Int) -> Unit = {}
    private var openAudioCallback: (code: Int) -> Unit = {}

    private var setQualityCallback: (code: Int) -> Unit = {}


    override fun appObserver() {
        super.appObserver()
        // Only a reply of 200 marks the video as open, but startCallback receives every reply,
        // failures included.
        viewModel.openVideoState.observe(context as LifecycleOwner) {
            // 开播
            CmdLog.log("openVideo","openVideoState = $it")
            if (it != null && it == 200) {
                //  开播后  音频也要跟着打开
                isOpenVideo = true
                // If the audio flag is still true when video reopens on channel 0, audio decoding
                // and the audio stream are requested again.
                if (isOpenAudio && channel == 0) {
                    DevicesManage.getInstance().openAudioDecode(did)
                    viewModel.openAudio(did, channel)
                }
            }
            startCallback(it)
        }
        viewModel.closeVideoState.observe(context as LifecycleOwner) {
            // 关播的状态
            closeVideoStreamCallback(it)
        }
        viewModel.openAudioState.observe(context as LifecycleOwner) {
            // 开启音频流
            if (it != null && it == CmdConstant.Result.SUCCESS) {
                // The flag changes only on SUCCESS, so a failed reply leaves it as it was, while
                // the callback still receives the code.
                isOpenAudio = true
            }
            openAudioCallback(it)
        }
        viewModel.closeAudioState.observe(context as LifecycleOwner) {
            // 关闭音频流
            if (it != null && it == CmdConstant.Result.SUCCESS) {
                isOpenAudio = false
            }
            closeAudioCallback(it)
        }
        viewModel.qualityState.observe(context as LifecycleOwner) {
            // 视频质量设置
            setQualityCallback(it)
        }
        // Each code-rate reply goes to every registered callback, and the list keeps growing until
        // closeCodeRate clears it.
        viewModel.codeState.observe(context as LifecycleOwner) { bean ->
            // 监听编码
            openCodeCallback.forEach { func ->
                func(bean)
            }
        }
    }

    /**
     * @param callback 已在播放时回调 100
     */
    fun start(callback: (Int) -> Unit) {
        // Returns 100 without replacing startCallback, so the earlier caller still gets the
        // pending open reply.
        if (isOpenVideo) {
            callback(100)
            return
        }
        startCallback = callback
        monitor.setDID(did)
        monitor.mchannel = channel
        // The faker channel and clip are applied only when dir has been set.
        if (dir != null) {
            monitor.setFakerChannel(fakerChannel)
            monitor.setClip(dir)
        }
        // The monitor is registered as the listener before the open request is sent.
        DevicesManage.getInstance().regAVListener(did, channel, monitor)
        viewModel.openVideoStream(monitor, quality)
    }

    /**
     * 结束视频播放
     * @param callback 未开播时回调 193
     */
    open fun stop(callback: (Int) -> Unit = {}) {
        // 关闭视频前如果开启了实时码率需要先关闭
        if(isOpenCodeRate){
            // 停止定时器
            closeCodeRate()
        }
        // When audio is open, the video close waits for the audio close reply and runs whatever
        // code that reply carries.
        if (isOpenVideo) {
            if (isOpenAudio) {
                closeAudioStream {
                    // 音频流关闭后 调用视频流关闭
                    closeVideoStream(callback)
                }
            } else {
                closeVideoStream(callback)
            }
        } else {
            callback(193)
        }
    }

    private fun closeVideoStream(callback: (Int) -> Unit) {
        if (isOpenVideo) {
            closeVideoStreamCallback = callback
            viewModel.closeVideoStream(did, channel)
            // The flag is cleared right away instead of on the reply, so a second stop before the
            // reply gets 193.
            isOpenVideo = false // 先把开关flag置为false
            DevicesManage.getInstance().unregAVListener(did, channel, monitor)
            monitor.clearDraw()
        } else {
            callback(193)
        }
    }

    /**
     * 关闭音频流
     * @param callback 193 未开播
     * 192 音频未开启
     */
    fun closeAudioStream(callback: (Int) -> Unit) {
        // 193 means the video is not open and 192 means audio is not open; in both cases no
        // request is sent.
        if (!isOpenVideo) {
            callback(193)
            return
        }
        if (isOpenAudio) {
            closeAudioCallback = callback
            DevicesManage.getInstance().closeAudioDecode(did)
            viewModel.closeAudio(did, channel)
        } else {
            callback(192)
        }
    }


    fun openAudioStream(callback: (Int) -> Unit) {
        if (isOpenVideo) {
            if (isOpenAudio) {
                // Returns 194 when audio is already open.
                callback(194)
            } else {
                openAudioCallback = callback
                DevicesManage.getInstance().openAudioDecode(did)
                viewModel.openAudio(did, channel)
            }
        } else {
            callback(193)
        }
    }


    /**
     * 设置视频质量 视频流开启后使用
     */
    fun setQuality(quality: Int, callback: (Int) -> Unit = {}) {
        if (isOpenVideo) {
            setQualityCallback = callback
            // quality is stored and its change callback fires before the device replies, so a
            // rejected setting still changes the value.
            this.quality = quality
            viewModel.setQuality(did, channel, quality)
        } else {
            callback(193)
        }
    }

    /**
     * Holds the callbacks that receive code-rate values; it is shared by every openCodeRate call.
     */
    private val openCodeCallback = mutableListOf<(code: String) -> Unit>()
    fun openCodeRate(callback: (code: String) -> Unit) {
        log("openCodeRate: $channel $isOpenVideo")
        if (isOpenVideo) {
            isOpenCodeRate = true
            openCodeCallback.add(callback)
            viewModel.openCodeRateTimer(did, channel)
        } else {
            // Receives the string "notOpenStream" instead of a code and is not stored in the list.
            callback("notOpenStream")
        }

    }

    /**
     * Drops every registered code-rate callback, not only the one from the latest call.
     */
    fun closeCodeRate() {
        isOpenCodeRate = false
        openCodeCallback.clear()
        viewModel.closeCodeRate()
    }


    override fun release() {
        // Stops the stream before the parent release runs.
        stop()
        super.release()
    }

}
