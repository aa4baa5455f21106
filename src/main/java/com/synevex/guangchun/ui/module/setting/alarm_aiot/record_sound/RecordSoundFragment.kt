/*
 * Records a short custom alarm sound, lets the user play it back, and passes the recorded bytes to
 * the `update` callback. The capability lookup for `did` picks one of two paths: AMR records with
 * `MediaRecorder` into a temp `.amr` file, and the other path captures through
 * `AudioRecorderManager` on a background thread and, on save, reads a fixed `.g711u` file. A
 * one-second `Timer` posts messages to a main-looper `Handler`, which counts `recordTime`, updates
 * the label and stops recording at 10 seconds. `isRecording`, `recordTime` and `recordTimeTag` are
 * shared by the click handlers, the handler and the stop logic.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot.record_sound

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.BaseTitleCompatFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.FragmentRecordSoundBinding
import com.synevex.guangchun.permissions.MicrophonePermission
import com.synevex.guangchun.ui.dialog.TipsTitleCenterTwoDialog
import com.synevex.guangchun.ui.viewmodel.TtsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.record_audio.AudioPlayUtil
import com.synevex.guangchun.utils.record_audio.AudioPlayer
import com.synevex.guangchun.utils.record_audio.AudioRecorderManager
import com.velleno.cmd902lib.CapManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * `did` selects the device capabilities that decide the audio format, `update` receives the bytes
 * to send, and `finishRun` is called when the user leaves.
 */
class RecordSoundFragment(
    val did: String = "",
    val update: (ByteArray) -> Unit = {},
    val finishRun: () -> Unit = {}
) : BaseTitleCompatFragment<TtsViewModel>() {
    // Set only on the AMR path by `getFilePath`; once non-null, cancelling asks for confirmation
    // and AMR playback and saving use this file.
    private var audioFile: File? = null
    private var mRecorder: MediaRecorder? = null
    private var fPath: File? = null

    val binding: FragmentRecordSoundBinding by lazy {
        FragmentRecordSoundBinding.inflate(layoutInflater)
    }
    private var isRecording: Boolean = false
    private var progressTimer: Timer? = null
    private var audioManager: AudioRecorderManager? = null
    // Counts timer ticks, in seconds, of the current recording; callers reset it to 0 after each
    // stop.
    private var recordTime: Int = 0
    // Copied from `recordTime` in `stopRecordByMedia` and used by `isPlay` as the throttle window
    // in seconds.
    private var recordTimeTag: Int = 0
    private var audioPlayer: AudioPlayer? = null
    //记录每次点击播放的时间，控制快速点击攻击
    private var clickTime: Long = -1L


    override fun getTitle(): Int {
        return R.string.record_sound
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {

    }


    override fun initListener() {
        binding.animSpeak.click {
            (activity as? BaseKtActivity)?.let { baseActivity ->
                MicrophonePermission(baseActivity).requestMic {
                    // Recording starts only if the microphone permission is granted.
                    if (it) startRecord()
                }
            }
        }
        binding.tvListening.click {
            listening()
        }
        binding.tvUpdate.click {
            save()
        }
        binding.tvCancel.click {
            // A non-null `audioFile` means an AMR recording was made, so leaving first needs the
            // user's confirmation.
            if (audioFile != null) {
                activity?.let { context ->
                    TipsTitleCenterTwoDialog(context, "", getString(R.string.alarm_audio_tips6)
                    ) {
                        if (it) finishRun()
                    }.show()
                }
            } else {
                finishRun()
            }
        }
    }

    override fun appObserver() {

    }

    override fun providerVMClass(): Class<TtsViewModel> {
        return TtsViewModel::class.java
    }

    private fun getAudioFormat(): String {
        // The `!!` throws if no capability is stored for `did`.
        val cameraCap = CapManager.getCameraCap(did)!!
        val amr = cameraCap.functionList.audioAlarmAudioFormat.amr
        val g711u = cameraCap.functionList.audioAlarmAudioFormat.g711u
        // If both flags are true, AMR wins; if neither is, the empty result makes
        // `startRecordByMedia` return without recording.
        return when {
            amr -> "amr"
            g711u -> "g711u"
            else -> ""
        }
    }

    private fun save() {
        if ("amr".equals(getAudioFormat(), true)) {
            if (isRecording) return
            if (audioFile == null) {
                showCenterToast(R.string.alarm_custom_send_tips)
            } else {
                var audioBytes = getBytesByFile(audioFile!!)
                // The limit is 15 * 1024 = 15360 bytes; a failed read (null) shows the same "too
                // large" toast.
                if (audioBytes == null || audioBytes.size > 15 * 1024) {
                    showCenterToast(R.string.alarm_audio_too_large)
                    return
                }
                update(audioBytes)
            }


        } else {
            if (isRecording) return
            if (audioManager == null) {
                showCenterToast(R.string.alarm_custom_send_tips)
            } else {
                // Reads a fixed path rather than a field; if the file is missing or empty, nothing
                // is sent and no toast is shown.
                var fileName = "${context?.getExternalFilesDir(null)?.absolutePath}/GuangChun/reverseme.g711u"
                var file = File(fileName)
                var audioBytes = getBytesByFile(file)
                if (audioBytes != null && audioBytes.isNotEmpty()) {
                    update(audioBytes)
                }
            }

        }
    }


    // Copies the file in 1000-byte chunks into memory and returns null if opening or reading
    // fails.
    private fun getBytesByFile(file: File): ByteArray? {
        try {
            val fi = FileInputStream(file)
            val baos = ByteArrayOutputStream(1000)
            val buffer = ByteArray(1000)
            var len: Int
            while (fi.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
            fi.close()
            baos.close()
            return baos.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

   private fun listening() {
        if (isRecording) return
        if ("amr" == getAudioFormat()) {
            if (audioFile == null) {
                showCenterToast(
                    R.string.alarm_custom_listen_tips
                )
            } else {
                // A tap while playback is running is ignored; the completion callback resets the
                // player.
                if (AudioPlayUtil.isPlaying()) return
                AudioPlayUtil.playSound(
                    activity,
                    audioFile!!.absolutePath
                ) {
                    AudioPlayUtil.reset()
                }
            }
        } else {
            if (audioManager == null) {
                showCenterToast(R.string.alarm_custom_listen_tips)
            } else {
                // Taps inside the `isPlay` window are dropped so playback is not restarted before
                // the last recording's length has passed.
                if (isPlay()) return
                if (audioPlayer == null) {
                    audioPlayer = AudioPlayer()
                }
                audioPlayer!!.PlayRecord(activity)

            }
        }
    }


    // The first call only records the time and accepts. Later calls block while whole seconds
    // since the last accepted call are fewer than `recordTimeTag`. Example: with `recordTimeTag`
    // 5, a tap 3.9 s later gives 3 < 5 and is blocked; a tap 5.2 s later gives 5, is accepted and
    // resets `clickTime`. `clickTime` is shared with `startRecord`, so record taps and play taps
    // throttle each other.
    private fun isPlay(): Boolean {
        val currentTime = System.currentTimeMillis()
        when {
            clickTime == -1L -> {
                clickTime = System.currentTimeMillis()
                return false
            }
            else -> {
                if ((currentTime - clickTime) / 1000 < recordTimeTag) {
                    return true
                }
                clickTime = System.currentTimeMillis()
                return false
            }
        }
    }

    // Playback is stopped and the timer cancelled before pending messages are removed, so no tick
    // arrives after the recorder is released.
    override fun onDestroy() {
        if (audioFile != null) AudioPlayUtil.stop()
        audioPlayer?.stopPlay()
        progressTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        if (isRecording) {
            stopRecordByMedia()
            isRecording = false
        }
        super.onDestroy()
    }

    fun startRecord() {
        // Starting or stopping is refused during the throttle window and while AMR playback runs.
        if (isPlay()) return
        if (AudioPlayUtil.isPlaying()) return
        if (isRecording) {
            AppLog.log(msg = "停止")
            // A stop tap before 3 ticks is ignored, and recording continues.
            if (recordTime < 3) return
            binding.tvRecord.text = resources.getString(R.string.click_start_record)
            stopRecordByMedia()
            binding.view.stop()

            progressTimer?.cancel()
            if (recordTime < 3) {
                binding.animSpeak.setBackgroundResource(R.mipmap.luyin_moren)
                binding.alarmAudioIv.visibility = View.GONE
                binding.view.resetProgress()
                showCenterToast(R.string.alarm_audio_tips2)
                audioFile = null
                binding.tvListening.isSelected = false
            } else {
                binding.tvListening.isSelected = true
            }
            recordTime = 0
            isRecording = false
        } else {
            AppLog.log(msg = "点击")
            binding.animSpeak.setBackgroundResource(R.mipmap.luyin_qidong)
            // The start branch resets the label; the timer then updates it once per second.
            binding.tvRecord.text = "0s"
            isRecording = true
            startRecordByMedia()
            binding.alarmAudioIv.visibility = View.VISIBLE
            binding.view.start()

            // `TimerTask` runs on the timer's own thread, so it only sends a message; the
            // main-looper handler does the UI work. The first tick fires after 1000 ms.
            progressTimer = Timer()
            progressTimer?.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 30000
                    mHandler.sendMessage(message)
                }
            }, 1000, 1000)
        }
    }

    private fun startRecordByMedia() {
        val format = getAudioFormat()
        // An unsupported format leaves nothing recording, although the caller has already set
        // `isRecording` and started the timer.
        if (format.isEmpty()) return
        when {
            "amr" == format.lowercase() -> {
                // Must run before `setOutputFile`, because it creates `audioFile`.
                getFilePath()
                mRecorder = MediaRecorder()
                mRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                mRecorder?.setAudioEncodingBitRate(8)
                // The `!!` throws if `createTempFile` failed and left `audioFile` null.
                mRecorder?.setOutputFile(audioFile!!.absolutePath)

                try {
                    // If `prepare` fails, the recorder is released and cleared, and
                    // `stopRecordByMedia` then has nothing to stop.
                    mRecorder?.prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                    mRecorder?.release()
                    mRecorder = null
                    return
                }
                // start is only called after a successful prepare.
                mRecorder?.start()
            }


            else -> {
                // `audioManager` is assigned on this new thread, and `save` and `listening` treat
                // a non-null value as a finished recording.
                Thread {
                    audioManager = AudioRecorderManager()
                    audioManager?.startCapture(activity)
                }.start()
            }
        }
    }

    private fun stopRecordByMedia() {
        // Saved here because callers reset `recordTime` to 0 right after stopping.
        recordTimeTag = recordTime
        if ("amr" == getAudioFormat()) {
            // The recorder is stopped only if the output file exists.
            if (audioFile != null && audioFile!!.exists()) {
                try {
                    mRecorder?.setOnErrorListener(null)
                    mRecorder?.setOnInfoListener(null)
                    mRecorder?.setPreviewDisplay(null)
                    // `stop` can throw, for example when no data was recorded; the exception is
                    // swallowed so `release` still runs.
                    mRecorder?.stop()
                } catch (_: Exception) {
                }
                mRecorder?.release()
                mRecorder = null
            }
        } else {
            audioManager?.stopCapture()
        }
    }

    private fun getFilePath() {
        // Uses app-specific external storage when it is mounted and falls back to the internal
        // cache directory otherwise.
        val isSdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

        fPath = if (isSdCardExist) {
            var path = requireContext().getExternalFilesDir(null)
            File("${path?.absolutePath}/GuangChun/audio/").apply { mkdirs() }
        } else {
            requireContext().cacheDir
        }

        try {
            // create an empty file in the directory
            audioFile = File.createTempFile("recording", ".amr", fPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Bound to the main looper, so ticks from the timer thread update views on the UI thread.
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // one-second recording progress tick
                30000 -> {
                    // The label stops changing after 10, and the block below stops recording at
                    // that same tick.
                    recordTime++
                    if (recordTime <= 10) {
                        binding.tvRecord.text = "${recordTime}s"
                    }
                    // Repeats the manual stop steps without the 3-second check. Example: the tenth
                    // tick gives `recordTime` 10, which stops recording and enables listening.
                    if (recordTime >= 10 && isRecording) {
                        stopRecordByMedia()
                        binding.view.stop()
                        progressTimer?.cancel()
                        recordTime = 0
                        isRecording = false
                        binding.tvRecord.text = binding.tvRecord.context.getString(R.string.click_start_record)
                        binding.tvListening.isSelected = true
                    }
                }

                // request timed out
                30002 -> {
                    // Hides the loading dialog and reports the timeout when a 30002 message
                    // arrives.
                    hideLoadingDialog()
                    showCenterToast(R.string.request_timeout)
                }
            }
        }
    }

}
