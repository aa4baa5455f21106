/*
 * Runs two-way voice talk with one device. Capability checks gate the reads and changes of the
 * intercom mode made through the view model. The observed results update the cached full-duplex
 * flag and answer the callback stored by the latest request. The start/stop and
 * startSpeak/stopSpeak pairs drive talk channel 0, the remote speak stream and local audio, while
 * flipping isSpeak. Each callback is a single slot, so a new request made before the last one
 * answers replaces its callback.
 */
package com.velleno.cmd902lib.helper.full_duplex

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.DeviceIntercomMode
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelper

/**
 * maxSize is passed as the size argument of openRemoteSpeakStream.
 */
class FullDuplexHelper(context: AppCompatActivity, did: String, private val maxSize: Int = 1) :
    CapHelper<FullDuplexHelperModel>(context, did) {
    private var fullDuplex: Boolean = false
    var isSpeak: Boolean = false
    private var animCallback: ((b: Boolean) -> Unit) = {}
    /**
     * Holds the mode asked for by setFullDuplexMode until setModeState reports the outcome.
     */
    private var tempFullMode: String = "HalfDuplex"
    private var setFullDuplexModeCallback: ((code: Int) -> Unit) = {}
    var fullDuplexCallback: ((b: Boolean) -> Unit) = {}
    fun setFullDuplexMode(bean: DeviceIntercomMode, callback: (code: Int) -> Unit) {
        supportFullDuplex {
            // A device without aec support is refused before any request is sent, and the stored
            // mode and callback stay as they were.
            if (it) {
                tempFullMode = bean.intercomMode
                this.setFullDuplexModeCallback = callback
                this.viewModel.setIntercomMode(did, bean)
            } else {
                callback.invoke(30006)
            }
        }
    }

    /**
     * 是否开启全双工
     */
    fun getFullDuplexMode(default: Boolean, callback: (full: Boolean) -> Unit) {
        getDeviceCap {
            // A null capability answer, or any config other than true, counts as not full duplex,
            // so the caller's default comes back without asking the device.
            val fullMode = it?.functionList?.fullDuplexTalkback?.config == true
            if (!fullMode) {

                CmdLog.log("fullMode", "fullMode:$fullMode")
                callback.invoke(default)
            } else {
                CmdLog.log("fullMode", "fullMode:$fullMode")
                // Stored before the request so that the fullDuplexState observer can answer it.
                this.fullDuplexCallback = callback
                this.viewModel.getIntercomMode(did)
            }

        }


    }


    /**
     * 是否支持全双工对讲
     */
    fun supportFullDuplex(callback: (b: Boolean) -> Unit) {
        getDeviceCap {
            // Support is judged by the aec flag, not by the fullDuplexTalkback config that
            // getFullDuplexMode checks.
            callback.invoke(it?.functionList?.aec?.support == true)
        }
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.fullDuplexState.observe(context as LifecycleOwner) {
            CmdLog.log("fullMode", "fullMode:$it")
            // Any value other than exactly "FullDuplex", a null result included, means half
            // duplex.
            fullDuplex = it?.data?.intercomMode == "FullDuplex"
            fullDuplexCallback.invoke(fullDuplex)
        }
        viewModel.setModeState.observe(context as LifecycleOwner) {
            // The mode is taken from the value requested in setFullDuplexMode, not read back from
            // the device, and it is applied only when the device accepted the change.
            if (it == CmdConstant.Result.SUCCESS) fullDuplex = tempFullMode == "FullDuplex"
            this.setFullDuplexModeCallback.invoke(it)
        }
    }

    fun close() {
        // The teardown is chosen by the cached flag, so it follows the last confirmed or read
        // mode.
        if (fullDuplex)
            stop()
        else
            releaseHalf()
    }

    override fun release() {
        close()
        super.release()
    }

    /**
     * Unlike stopSpeak, this has no isSpeak guard, so calling it again repeats every device call.
     */
    fun stop() {
        isSpeak = false
        DevicesManage.getInstance().closeRemoteSpeakStream(did, true)
        DevicesManage.getInstance().speak(did, "stop")
        DevicesManage.getInstance().stopTalkByChannel(did, 0)
        DevicesManage.getInstance().openAudioStream(did, "0")
        animCallback(false)
    }

    fun start() {
        isSpeak = true
        DevicesManage.getInstance().closeAudioStream(did, "0")
        DevicesManage.getInstance().startTalkByChannel(did, 0)
        DevicesManage.getInstance().speak(did, "start")
        DevicesManage.getInstance().openRemoteSpeakStream(did, maxSize, true)
        animCallback(true)
    }

    fun startSpeak() {
        if (isSpeak) return
        isSpeak = true
        // Unlike start, this pauses audio decoding instead of closing stream "0", and it passes
        // the cached flag instead of true.
        DevicesManage.getInstance().closeAudioDecode(did)
        DevicesManage.getInstance().startTalkByChannel(did, 0)
        DevicesManage.getInstance().speak(did, "start")
        DevicesManage.getInstance().openRemoteSpeakStream(did, maxSize, fullDuplex)
        animCallback(isSpeak)
    }

    fun stopSpeak() {
        if (!isSpeak) return
        isSpeak = false
        DevicesManage.getInstance().openAudioDecode(did)
        DevicesManage.getInstance().stopTalkByChannel(did, 0)
        DevicesManage.getInstance().speak(did, "stop")
        DevicesManage.getInstance().closeRemoteSpeakStream(did, fullDuplex)
        animCallback(false)
    }

    /**
     * Leaves audio decoding paused and does not notify animCallback.
     */
    private fun releaseHalf() {
        isSpeak = false
        DevicesManage.getInstance().stopTalkByChannel(did, 0)
        DevicesManage.getInstance().speak(did, "stop")
        DevicesManage.getInstance().closeRemoteSpeakStream(did, fullDuplex)
    }

    override fun providerVMClass(): Class<FullDuplexHelperModel> {
        return FullDuplexHelperModel::class.java
    }
}
