/*
 * Starts and stops video recording for one device, from either the live view or the playback view,
 * and keeps the record button, blinking indicator and timer in step. initRecord wires the buttons.
 * Each tap asks for write permission, records whether the live or the playback view is in use, and
 * then toggles between startRecord and stopRecord. startRecord picks the OBS recorder or the
 * device recorder, and its success callback hands the finished MP4 to saveMp4. saveMp4 copies the
 * file on a background thread and then shows a dialog. isRecord, isObsRecord, startTime and
 * recordSeq are shared by these paths, and stopRecord refuses to stop a recording under five
 * seconds old.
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
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity

class SingleRecordDisplay(
    val context: SingleActivity,
    val did: String,
    val binding: ActivitySingleBinding,
) {
    /**
     * Outside code can read this flag but only this class changes it; the button handlers use it
     * to choose between start and stop.
     */
    var isRecord = false
        private set
    private var isLive = false
    /**
     * Set by startRecord and compared against the current time in stopRecord to enforce the
     * five-second minimum.
     */
    protected var startTime: Long = 0
    private var monitor: Monitor? = null
    /**
     * Remembers which recorder startRecord used, so stopRecord and stop call the matching stop
     * method.
     */
    private var isObsRecord = false
    /**
     * Goes up by one on each startRecord, so a save that finishes late can tell whether a newer
     * recording has begun since.
     */
    private var recordSeq = 0


    /**
     * The dialog's action opens PhotoActivity, and the posted callback closes the dialog after
     * 3000 ms if the user has not acted.
     */
    private fun shareMp4ToSystem() {
        val dialog = SaveFileToastDialog(context, R.string.photo_success_tips) {
            PhotoActivity.jump(context, 1)
        }
        dialog.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
        }, 3000)
    }

    private fun startRecord() {
        if (isRecord) {
            return
        }
        isRecord = true
        recordSeq++
        startTime = System.currentTimeMillis()
        val info = CameraManager.getCameraInfo(did)!!
        val name = info.alias
        val path = FileManager.recordPrepareProtocol(context, did, 0, name)
        // The OBS recorder is used only when both the playback tab and ivObs are selected; any
        // other case uses the device recorder.
        isObsRecord = binding.tvPlayback.isSelected && binding.ivObs.isSelected

        if (isObsRecord) {
            DevicesManage.getInstance().obsStartRecord(path, object : OnMp4ConvertOver {
                override fun onFail() {
                    // Resetting the flag lets the next tap call startRecord again instead of
                    // stopRecord.
                    isRecord = false
                    showCenterToast(context, R.string.record_fail)
                }

                override fun onSuccess(mp4Path: String) {
                    saveMp4(mp4Path)
                }

                override fun onProgress(percent: Int) {

                }
            })
        } else {
            DevicesManage.getInstance()
                .startRecord(did, 0, path, true, object : OnMp4ConvertOver {
                    override fun onFail() {
                        isRecord = false
                        showCenterToast(context, R.string.record_fail)
                    }

                    override fun onSuccess(mp4Path: String) {
                        saveMp4(mp4Path)
                    }

                    override fun onProgress(percent: Int) {

                    }
                })
        }
        // The indicator starts as soon as recording is requested, without waiting for any recorder
        // callback.
        anim(RECODE_START)
    }

    private fun anim(code: Int) {
        // isLive has already been set by the tap handler, so it picks which record button is
        // highlighted.
        when (code) {
            RECODE_START -> {
                if (isLive) {
                    binding.ivLiveRecord.isSelected = true
                } else {
                    binding.ivPlaybackRecord.isSelected = true
                }
                startRecordAnim()
            }
            RECODE_STOP -> {
                if (isLive) {
                    binding.ivLiveRecord.isSelected = false
                } else {
                    binding.ivPlaybackRecord.isSelected = false
                }
                stopRecordAnim()
            }
            RECODE_SHORT -> {
                showCenterToast(context, R.string.recording_time_short)
            }
        }
    }

    private fun startRecordAnim() {
        val recordAnim = binding.ivRecordAnim.drawable as AnimationDrawable
        recordAnim.start()
        // Resetting base to now makes the timer count from zero for each recording.
        binding.tvRecordTime.base = SystemClock.elapsedRealtime()
        binding.tvRecordTime.format = "00:%s"
        binding.tvRecordTime.setOnChronometerTickListener { ch ->
            // elapsed hours decide how many leading zeros the format needs
            val time = ((SystemClock.elapsedRealtime() - ch.base) / 1000 / 60 / 60).toInt()
            // Chronometer text is MM:SS under an hour and H:MM:SS after. For example, 5 min 7 s
            // shows "00:05:07" and 2 h 3 min 4 s shows "02:03:04".
            if (time == 0) {
                binding.tvRecordTime.format = "00:%s"
            } else if (time in 1..9) {
                if (ch.format != "0%s") {
                    binding.tvRecordTime.format = "0%s"
                }
            } else if (time > 9) {
                if (ch.format != "%s") {
                    binding.tvRecordTime.format = "%s"
                }
            }
        }
        binding.tvRecordTime.start()
        binding.llRecord.visibility = View.VISIBLE
    }

    private fun stopRecordAnim() {
        binding.llRecord.visibility = View.INVISIBLE
        binding.tvRecordTime.stop()
        val recordAnim = binding.ivRecordAnim.drawable as AnimationDrawable
        recordAnim.stop()
    }

    /**
     * Until this is called, none of the record buttons respond. The portrait and landscape live
     * buttons share liveRecord, while the playback button runs the same toggle inline.
     */
    fun initRecord() {
        click(binding.ivLiveRecord) {
            liveRecord()
        }
        click(binding.ivLiveRecordLand) {
            liveRecord()
        }
        click(binding.ivPlaybackRecord) {
            VideoImageWritePermission(context as BaseKtActivity).requestVideoImage(R.string.permission_record_content) {
                if (it) {
                    monitor = binding.playbackMonitor1.monitor as Monitor
                    isLive = false
                    // Playback recording toggles only while playback is running and not paused;
                    // otherwise the tap does nothing.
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

    private fun liveRecord() {
        VideoImageWritePermission(context as BaseKtActivity).requestVideoImage(R.string.permission_record_content) {
            if (it) {
                monitor = binding.liveMonitor1.monitor as Monitor
                isLive = true
                // Live recording toggles only while the live stream is open.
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
     * Copying the file runs off the main thread. UI work and clearing isRecord go back to the UI
     * thread, on both success and failure; isRecord is left set if a new recording started since.
     */
    private fun saveMp4(mp4Path: String)  {
        // Captured before the thread starts so the UI callbacks can compare it with the current
        // recordSeq.
        val seq = recordSeq
        Thread {
            try {
                FileManager.saveVideo(context, mp4Path)
                context.runOnUiThread {
                    shareMp4ToSystem()
                    if (seq == recordSeq) isRecord = false
                }
            } catch (e: Exception) {
                context.runOnUiThread {
                    showCenterToast(context, R.string.record_fail)
                    if (seq == recordSeq) isRecord = false
                }
            }
        }.start()
    }

    /**
     * This is an immediate stop that skips the 5-second minimum and the "too short" toast. It
     * stops the recorder that was started. It also doesn't clear the record button selection.
     */
    fun stop() {
        // The guard makes repeat calls, or calls when nothing is recording, do nothing.
        if (isRecord) {
            isRecord = false
            stopRecordAnim()
            if (isObsRecord) {
                DevicesManage.getInstance().obsStopRecord()
            } else {
                DevicesManage.getInstance().stopRecord(did)
            }
        }
    }

    private fun stopRecord() {
        if (!isRecord) {
            return
        }
        val recordEnd = System.currentTimeMillis()
        // For example, a stop 3000 ms after start only shows the "too short" toast, and recording
        // continues with isRecord still true.
        if (recordEnd - startTime < 5000) {//时间太短了 停止不了录制
            anim(RECODE_SHORT)
            return
        }
        isRecord = false
        anim(RECODE_STOP)
        // This uses the recorder choice saved by startRecord so the stop call matches the recorder
        // that was started, even if tvPlayback or ivObs changed in between.
        if (isObsRecord) {
            DevicesManage.getInstance().obsStopRecord()
        } else {
            DevicesManage.getInstance().stopRecord(did)
        }
    }

    /**
     * These codes are passed to anim to choose between starting, stopping and the "too short"
     * toast.
     */
    companion object {
        const val RECODE_START = 1
        const val RECODE_STOP = 2
        const val RECODE_SHORT = 3
    }
}
