/*
 * Records a dual-channel camera stream into MP4 files, started and stopped from the live and
 * playback record buttons. initRecordListener wires the buttons, and each click asks for write
 * permission, picks the monitor and the live or playback mode, then calls startRecord or
 * stopRecord. startRecord builds per-channel paths, hands them to DevicesManage as either an OBS
 * or a dual recording, and starts the blinking icon and the chronometer. The success callback
 * saves the MP4 on a worker thread and shows a save popup. isRecord is the shared state that every
 * start and stop path checks.
 */
package com.synevex.guangchun.ui.module.live.record_func

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.utils.AppLog

class DualRecordDisplay(val context: DualActivity, val did: String, val binding: ActivityDualBinding) {

    /**
     * Codes for anim: START highlights the mode's button and starts the animation, STOP clears all
     * three buttons, and SHORT only shows a toast.
     */
    companion object {
        const val RECODE_START = 1
        const val RECODE_STOP = 2
        const val RECODE_SHORT = 3
    }

    private var monitor: Monitor? = null
    /**
     * Set by startRecord and cleared by stopRecord, by stop, or by the first success callback, so
     * a click after saving starts a new recording.
     */
    var isRecord: Boolean = false
        private set
    /**
     * Set by the click handler before toggling, so anim(RECODE_START) highlights the live or the
     * playback button.
     */
    private var isLive: Boolean = false
    /**
     * Wall-clock start time, which stopRecord uses to refuse stops before 5000 ms.
     */
    private var startTime: Long = 0

    /**
     * Tapping the popup opens PhotoActivity with 1, and a main-looper post dismisses it after 3000
     * ms.
     */
    private fun showDialog() {
        val dialog = SaveFileToastDialog(context, R.string.photo_success_tips) {
            PhotoActivity.jump(context, 1)
        }.apply {
            showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
        }, 3000)
    }

    internal fun startRecord(){
        if(isRecord) {
            return
        }
        isRecord = true
        startTime = System.currentTimeMillis()
        val cameraInfo: DeviceInfoBean?  =
            CameraManager.getCameraInfo(did)
        // Without a stored alias, the second dash-separated part of did is used, so "A-B-C" gives
        // "B".
        val alias = cameraInfo?.alias?: did.split("-")[1]
        val channel0Path = FileManager.recordPrepareProtocol(context, did, 0, alias)
        val channel1Path = FileManager.recordPrepareProtocol(context, did, 1, alias)
        // Only the dual-record branch receives this flag.
        val hasAudioAccess =  GuestPermission(did).hasAudioAccess()
        AppLog.log("dualRecord", "hasAudioAccess:" + hasAudioAccess + " path: \n" + channel0Path + " \n" + channel1Path)
        val onRecord = object : OnMp4ConvertOver {
            // Time of the last handled success, so repeated callbacks within 3 s show the dialog only once
            private var recordTime: Long = 0

            override fun onFail() {
                showCenterToast(context, R.string.record_fail)
            }

            override fun onSuccess(mp4Path: String) {
                AppLog.log("dualRecord", "saveMp4 $mp4Path")
                // The copy runs off the UI thread, and a failure is only printed.
                Thread {
                    try {
                        FileManager.saveVideo(context, mp4Path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()

                context.runOnUiThread{
                    // Clearing isRecord inside this window means a repeat callback leaves both the
                    // popup and the state alone.
                    if(System.currentTimeMillis() - recordTime > 3000){
                        recordTime = System.currentTimeMillis()
                        showDialog()
                        isRecord = false
                    }
                }
            }

            override fun onProgress(i: Int) {
            }

        }
        // In playback with OBS selected, only channel0Path is recorded, and stopRecord checks the
        // same condition to pick the matching stop call.
        if(binding.tvPlayback.isSelected && binding.ivObs.isSelected){
            DevicesManage.getInstance().obsStartRecord(channel0Path, onRecord)
        }else{
            DevicesManage.getInstance().startDualRecord(did, channel0Path, channel1Path, hasAudioAccess, onRecord)
        }

        anim(RECODE_START)
    }

    private fun anim(code: Int) {
        AppLog.log("dualRecord", "anim " + code)
        when (code) {
            RECODE_START -> {
                if (isLive) {
                    binding.ivLiveRecordLand.isSelected = true
                    binding.ivLiveRecord.isSelected = true
                } else {
                    binding.ivPlaybackRecord.isSelected = true
                }
                startRecordAnim()
            }
            RECODE_STOP -> {
                binding.ivLiveRecordLand.isSelected = false
                binding.ivLiveRecord.isSelected = false
                binding.ivPlaybackRecord.isSelected = false
                stopRecordAnim()
            }
            RECODE_SHORT -> {
                showCenterToast(context,R.string.recording_time_short)
            }
        }
    }

    private fun startRecordAnim() {
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        val animationDrawable = binding.ivRecordAnim.drawable as AnimationDrawable
        animationDrawable.start()
        binding.tvRecordTime.base = SystemClock.elapsedRealtime()
        binding.tvRecordTime.format = "00:%s"
        // Chronometer's %s gives MM:SS under an hour and H:MM:SS after, so the prefix pads it to
        // two hour digits. At 125 s "02:05" becomes "00:02:05", at 3725 s "1:02:05" becomes
        // "01:02:05", and from 10 hours on no prefix is added.
        binding.tvRecordTime.setOnChronometerTickListener { chronometer ->
            val time = (SystemClock.elapsedRealtime() - chronometer.base) / 1000
            when ((time / 60 / 60).toInt()) {
                0 -> {
                    binding.tvRecordTime.format = "00:%s"
                }
                in 1..9 -> {
                    if (chronometer.format != "0%s") {
                        binding.tvRecordTime.format = "0%s"
                    }

                }
                else -> {
                    if (chronometer.format != "%s") {
                        binding.tvRecordTime.format = "%s"
                    }

                }
            }
        }
        binding.tvRecordTime.start()

        binding.llRecord.visibility = View.VISIBLE
    }

    /**
     * Hides the time row, halts the chronometer and stops the frame animation.
     */
    private fun stopRecordAnim() {
        binding.llRecord.visibility = View.INVISIBLE
        binding.tvRecordTime.stop()
        val animationDrawable = binding.ivRecordAnim.drawable as AnimationDrawable
        animationDrawable.stop()
    }

    fun initRecordListener(){
        click(binding.ivLiveRecordLand) { liveRecord() }
        click(binding.ivLiveRecord) {liveRecord()}
        click(binding.ivPlaybackRecord) {
            VideoImageWritePermission(context).requestVideoImage(R.string.permission_record_content) { ok ->
                if (ok) {
                    monitor = binding.playbackMonitor1.monitor as Monitor?
                    isLive = false
                    // A playback click toggles only while playback runs unpaused and does nothing
                    // otherwise.
                    if (context.isPlayback() && !context.isPause()) {
                        if (isRecord) {
                            stopRecord()
                        } else {
                            startRecord()
                        }
                    }
                }
            }
        }
    }

    private fun liveRecord(){
        AppLog.log("dualRecord", "ivLiveRecord click")
        VideoImageWritePermission(context).requestVideoImage(R.string.permission_record_content) { ok ->
            if (ok) {
                AppLog.log("dualRecord", "permission ok")
                monitor = binding.liveMonitor1.monitor as Monitor?
                isLive = true
                // A live click toggles only when the stream is open.
                if (context.isOpenStream()) {
                    if (isRecord) {
                        stopRecord()
                    } else {
                        startRecord()
                    }
                }
            }
        }
    }

    /**
     * Unlike stopRecord, this skips the 5 s minimum and resets the UI itself. It chooses the OBS
     * stop call from context.isPlayback() rather than from tvPlayback.
     */
    fun stop(){
        if(isRecord){
            binding.ivLiveRecordLand.isSelected = false
            binding.ivLiveRecord.isSelected = false
            binding.ivPlaybackRecord.isSelected = false
            isRecord = false
            stopRecordAnim()
            if(context.isPlayback() && binding.ivObs.isSelected){
                DevicesManage.getInstance().obsStopRecord()
            }else{
                DevicesManage.getInstance().stopDualRecord()
            }
        }
    }

    internal fun stopRecord() {
        if (!isRecord) {
            return
        }
        // A stop 3000 ms after the start only shows the short-recording toast, and recording
        // continues.
        if (System.currentTimeMillis() - startTime < 5000) {
            anim(RECODE_SHORT)
            return
        }
        isRecord = false
        anim(RECODE_STOP)
        if(binding.tvPlayback.isSelected && binding.ivObs.isSelected){
            DevicesManage.getInstance().obsStopRecord()
        }else{
            DevicesManage.getInstance().stopDualRecord()
        }

    }
}
