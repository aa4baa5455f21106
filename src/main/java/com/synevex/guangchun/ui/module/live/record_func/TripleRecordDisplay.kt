/*
 * Controls video recording for a screen with live and playback views. The click listeners ask for
 * write permission, choose the live or playback monitor, then switch between startRecord and
 * stopRecord. startRecord builds two output paths and passes them to DevicesManage as either an
 * OBS recording or a dual recording. Its callback saves each finished MP4 off the main thread and
 * shows a dialog. isRecord and startTime are shared by every path, and stopRecord refuses to end a
 * recording in its first 5 seconds.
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
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.utils.AppLog

class TripleRecordDisplay(val context:TripleActivity,val did:String,val binding:ActivityTripleBinding){
    private var monitor: Monitor? = null
    /**
     * Set by the click path just before startRecord; decides which record buttons anim marks
     * selected.
     */
    private var isLive = false
    /**
     * Set by startRecord and cleared by stopRecord, stop or a successful save, so repeated starts
     * are ignored.
     */
    private var isRecord:Boolean = false
    /**
     * Wall-clock start in milliseconds, compared against 5000 in stopRecord.
     */
    protected var startTime:Long = 0

    /**
     * Tapping the dialog opens PhotoActivity with 1; otherwise a main-looper handler dismisses it
     * after 3000 ms.
     */
    private fun showDialog() {
        val dialog = SaveFileToastDialog(context, R.string.photo_success_tips) {
            //跳转到相册
            PhotoActivity.jump(context, 1)
        }
        dialog.showAtLocation(
            binding.root, Gravity.CENTER, 0, 0)
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            dialog.dismiss()
        }, 3000)
    }

    fun startRecord() {
        if (isRecord) {
            return
        }
        isRecord = true
        startTime = System.currentTimeMillis()
        // Without an alias, the part after the first dash of did is used, e.g. "ab-123-x" gives
        // "123".
        val name = CameraManager.getCameraInfo(did)?.alias ?: did.split("-")[1]
        // Type 0 and type 1 paths; the OBS branch below uses only oriPath.
        val oriPath = FileManager.recordPrepareProtocol(context,did, 0,name)
        val scaledPath = FileManager.recordPrepareProtocol(context,did, 1,name)

        var hasAudioAccess = GuestPermission(did).hasAudioAccess()
        AppLog.log("dualRecord","hasAudioAccess:$hasAudioAccess path: \n$oriPath \n$scaledPath")

        val callBack: OnMp4ConvertOver = object : OnMp4ConvertOver {
            // Belongs to this callback object and starts at 0, so the first success always passes
            // the 3000 ms check.
            var recordTime = 0L
            override fun onSuccess(mp4Path: String) {
                AppLog.log("dualRecord","saveMp4 $mp4Path")
                // Saving runs on its own thread; a failure is only printed and does not affect the
                // dialog.
                Thread {
                    try {
                        FileManager.saveVideo(context, mp4Path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
                context.runOnUiThread{
                    // Success calls within 3000 ms of the last shown dialog neither show another
                    // dialog nor reset isRecord.
                    if (System.currentTimeMillis() - recordTime > 3000L) {
                        recordTime = System.currentTimeMillis()
                        showDialog()
                        isRecord = false
                    }
                }
            }

            override fun onProgress(i: Int) {}
            // Only a toast; isRecord stays true.
            override fun onFail() {
                showCenterToast(context,R.string.record_fail)
            }
        }

        // OBS recording needs both tvPlayback and ivObs selected; any other case starts a dual
        // recording with the audio permission flag.
        if(binding.tvPlayback.isSelected && binding.ivObs.isSelected){
            DevicesManage.getInstance().obsStartRecord(oriPath,callBack)
        }else{
            DevicesManage.getInstance().startDualRecord(did,oriPath, scaledPath,hasAudioAccess,callBack)
        }
        anim(RECODE_START)
    }

    companion object {
        /**
         * Codes passed to anim.
         */
        const val RECODE_START = 1
        const val RECODE_STOP = 2
        const val RECODE_SHORT = 3
    }

    private fun anim(code:Int){
        AppLog.log("dualRecord","anim $code")
        when(code){
            RECODE_START->{
                if(isLive){
                    binding.ivLiveRecord.isSelected = true
                    binding.ivLiveRecordLand.isSelected = true
                }else{
                    binding.ivPlaybackRecord.isSelected = true
                }
                startRecordAnim()
            }
            // Clears all three record buttons whatever the mode.
            RECODE_STOP->{
                binding.ivLiveRecord.isSelected = false
                binding.ivLiveRecordLand.isSelected = false
                binding.ivPlaybackRecord.isSelected = false
                stopRecordAnim()
            }
            // Only a toast; the recording keeps running.
            RECODE_SHORT->{
                showCenterToast(context,R.string.recording_time_short)
            }
        }
    }

    private fun startRecordAnim(){
        (binding.ivRecordAnim.drawable as AnimationDrawable).start()
        binding.tvRecordTime.base = SystemClock.elapsedRealtime()
        // Chronometer's %s is MM:SS under an hour and H:MM:SS after, so the prefix pads it, e.g. 5
        // min 12 s shows "00:05:12".
        binding.tvRecordTime.format = "00:%s"
        binding.tvRecordTime.setOnChronometerTickListener {
            val time = SystemClock.elapsedRealtime() - it.base
            // whole hours elapsed, used to pad the chronometer text
            val minute = ((time/1000)/60/60).toInt()
            if (minute == 0 ) {
                binding.tvRecordTime.format = "00:%s"
            } else if (minute in 1..9) {

                // Reassigns only when the format differs, avoiding work on every tick.
                if(it.format != "0%s" ){
                    binding.tvRecordTime.format = "0%s"
                }
            } else if (minute > 9) {

                if(it.format != "%s"){
                    binding.tvRecordTime.format = "%s"
                }
            }
        }
        binding.tvRecordTime.start()
        binding.llRecord.visibility = View.VISIBLE
    }

    private fun stopRecordAnim(){
        binding.llRecord.visibility = View.INVISIBLE
        binding.tvRecordTime.stop()
        (binding.ivRecordAnim.drawable as AnimationDrawable).stop()

    }

    /**
     * Must be called to wire the buttons; portrait and landscape live buttons share liveRecord.
     */
    fun initRecordListener(){
        binding.ivLiveRecord.click {
            liveRecord()
        }
        binding.ivLiveRecordLand.click {
            liveRecord()
        }

        binding.ivPlaybackRecord.click {
            VideoImageWritePermission(context).requestVideoImage(R.string.permission_record_content) { isSuccess ->
                if(isSuccess){
                    monitor = binding.run{
                            playbackMonitor1
                    }.monitor as Monitor
                    isLive = false
                    // Playback toggles only while playing and not paused.
                    if(context.isPlayback() && !context.isPause()){
                        if(isRecord()){
                            stopRecord()
                        }else{
                            startRecord()
                        }
                    }
                }
            }
        }
    }


    private fun liveRecord(){
        AppLog.log("dualRecord","ivLiveRecord click")
        VideoImageWritePermission(context).requestVideoImage(R.string.permission_record_content) { isSuccess ->
            if(isSuccess){
                AppLog.log("dualRecord","permission ok")
                monitor = binding.run{
                        liveMonitor1
                }.monitor as Monitor
                isLive = true
                // Live toggles only when the stream is open.
                if(context.isOpenStream()){
                    if(isRecord()){
                        stopRecord()
                    }else{
                        startRecord()
                    }
                }
            }
        }
    }
    /**
     * Forced stop that skips the 5-second minimum. It picks OBS by context.isPlayback() instead of
     * tvPlayback.
     */
    fun stop(){
        if(isRecord()){
            binding.ivLiveRecord.isSelected = false
            binding.ivPlaybackRecord.isSelected = false
            isRecord = false
            stopRecordAnim()
            if(context.isPlayback() && binding.ivObs.isSelected ){
                DevicesManage.getInstance().obsStopRecord()
            }
            else{
                DevicesManage.getInstance().stopDualRecord()
            }
        }
    }

    fun isRecord(): Boolean {
        return isRecord
    }

    /**
     * E.g. a stop 3 s after start only shows the short-recording toast, and isRecord stays true.
     */
    fun stopRecord() {
        if (!isRecord) {
            return
        }
        if (System.currentTimeMillis() - startTime < 5000) {
            //录制5秒
            anim(RECODE_SHORT)
            return
        }
        isRecord = false
        anim(RECODE_STOP)

        // Same branch test as startRecord, so the matching recorder is stopped.
        if(binding.tvPlayback.isSelected && binding.ivObs.isSelected ){
            DevicesManage.getInstance().obsStopRecord()
        }
        else{
            DevicesManage.getInstance().stopDualRecord()
        }
    }
}
