/*
 * Runs SD-card playback for a two-channel screen: it fetches the current day's recordings, opens a
 * playback session on the first monitor, then adds channel 1 to the second monitor. Recordings
 * become millisecond segments for the time line. The per-second AV callback moves the time line's
 * middle, but skips updates while the user is dragging, while a seek is pending, or when the same
 * second repeats. Speed, pause, sound and quality all go through the shared PlaybackHelper, and
 * icons change only after a command reports success. When no recordings come back, the SD-card
 * state picks the tip shown instead.
 */
package com.synevex.guangchun.ui.module.live.dual_func.playback

import android.view.View
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.entity.RecordListVO
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.listener.IAvImport
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.views.time_line.RemoteFile
import com.synevex.guangchun.ui.views.time_line.ZFTimeLine
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.disk.DiskHelper
import com.velleno.cmd902lib.helper.playback.PlaybackHelper
import com.velleno.cmd902lib.util.TimeUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates

/**
 * Passed as the AV listener to openPlayback and closePlayback, so updateMoreDataAVInfoDate
 * receives the playback clock while a session is open.
 */
class DualSDCardPlaybackFunc(val activity: DualActivity, val did: String, val binding: ActivityDualBinding) :
    IAvImport() {
    /**
     * Created on first use and bound to the first monitor; the second monitor is attached later
     * through insertPlayback and removePlayback with channel 1.
     */
    private val playbackHelper: PlaybackHelper by lazy {
        PlaybackHelper(activity, did, binding.playbackMonitor1.monitor)
    }
    private val diskHelper: DiskHelper by lazy {
        DiskHelper(activity, did)
    }

    /**
     * 横屏速度面板
     */
    private var isLandSpeed: Boolean by Delegates.observable(false) { p, oldValue, newValue ->
        if (newValue) {
            // Showing the speed panel hides the time line, its divider and the landscape playback
            // panel, and false restores them, so the panel and the time line are never visible
            // together.
            binding.view.visibility = View.GONE
            binding.zfTimeLine.visibility = View.GONE
            binding.clSpeed.visibility = View.VISIBLE
            binding.llLandPanelPlayback.visibility = View.GONE
        } else {
            binding.zfTimeLine.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
            binding.clSpeed.visibility = View.GONE
            binding.llLandPanelPlayback.visibility = View.VISIBLE
        }
    }

    /**
     * Refilled together in getRecordInfo; remoteFileList holds the same entries as recordList,
     * converted to millisecond ranges for the time line.
     */
    private val recordList = ArrayList<RecordListVO>()
    private val remoteFileList = ArrayList<RemoteFile>()
    /**
     * True from a drag release until its seek callback runs; while true, AV clock updates are
     * dropped.
     */
    private var isOpenSeek = false
    /**
     * Last position taken from the AV clock, in milliseconds; setPlaybackSpeed sends it as the
     * point to resume from.
     */
    private var middleTimeLong: Long = 0
    /**
     * Last second reported by the AV callback, so that repeats of the same second do no UI work.
     */
    private var inIMSec = 0
    /**
     * Kept so that a date change in showDateTimeDialog can restart playback with the caller's
     * original callbacks.
     */
    private var playbackCallback: ((Int) -> Unit) = {}
    private var insertCallback: ((Int) -> Unit) = {}

    /**
     * The negated sum of the zone and DST offsets in milliseconds; under a zone of +8 hours with
     * no DST it is -28,800,000.
     */
    private val timezoneOffset: Int = -(Calendar.getInstance().get(Calendar.ZONE_OFFSET) +
            Calendar.getInstance().get(Calendar.DST_OFFSET))
    /**
     * Pads month and day to two digits, so 3 becomes "03" in the string built by
     * getEndTimeByMills.
     */
    val format = DecimalFormat("00")
    /**
     * Number of distinct AV seconds still to drop; a drag release while playing sets it to 1.
     */
    private var seekTimeCount = 0
    /**
     * Time under the finger during a drag; 0 means no drag time is waiting to be copied into the
     * helper.
     */
    var seekCurrTime = 0L

    fun release() {
        recordList.clear()
        remoteFileList.clear()
        diskHelper.release()
        playbackHelper.release()
    }

    fun init() {
        // Two channels, one for each monitor in the binding.
        playbackHelper.maxChannel = 2
        initPlaybackQuality()
        initTime()
        initZfTimeLineCallback()
        initSpeed()
    }

    private fun initSpeed() {
        setSpeed()
        binding.ivSpeedLand.click {
            // The speed panel opens only during playback, and is refused with a toast while
            // recording is active.
            if (!playbackHelper.isPlaying) return@click
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }

            isLandSpeed = !isLandSpeed
            binding.tvSpeedTitle.text = String.format(activity.getString(R.string.format_speed), playbackHelper.speed)
        }
        binding.tvSpeed1x.click {
            // No command is sent when the speed is already selected, but the panel closes in
            // either case.
            if (playbackHelper.speed != 1) {
                setPlaybackSpeed(1)
            }
            isLandSpeed = false
        }
        binding.tvSpeed4x.click {
            if (playbackHelper.speed != 4) {
                setPlaybackSpeed(4)
            }
            isLandSpeed = false
        }
        binding.tvSpeed8x.click {
            if (playbackHelper.speed != 8) {
                setPlaybackSpeed(8)
            }
            isLandSpeed = false
        }
        binding.ivSpeed.click {
            if (!playbackHelper.isPlaying) return@click
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }

            // The list order must match the index mapping below (0 to 1, 1 to 4, anything else to
            // 8); a speed not in the list makes selectIndex -1, so every pick is applied.
            val list = mutableListOf<String>().apply {
                add("1x")
                add("4x")
                add("8x")
            }
            val selectIndex = list.indexOf("${playbackHelper.speed}x")
            ChangeListDialog(
                activity, list,
                activity.getString(R.string.speed_select),
                selectIndex
            ) {
                // Picking the entry already selected sends nothing.
                if (selectIndex == it) return@ChangeListDialog

                val speed = when (it) {
                    0 -> 1
                    1 -> 4
                    else -> 8
                }
                setPlaybackSpeed(speed)
            }.show()
        }
    }

    /**
     * The device resumes from middleTimeLong at the new speed; the button states refresh only on
     * SUCCESS, so a failed command leaves them showing the old speed.
     */
    private fun setPlaybackSpeed(speed: Int) {
        playbackHelper.playbackSpeed(
            speed,
            middleTimeLong
        ) {
            if (it == CmdConstant.Result.SUCCESS) {
                setSpeed()
            }
        }
    }

    fun isPlayback() = playbackHelper.isPlaying

    fun isPause() = playbackHelper.isPause

    /**
     * Any speed other than 1 or 4 shows the 8x icons.
     */
    private fun setSpeed() {
        binding.tvSpeed1x.isSelected = playbackHelper.speed == 1
        binding.tvSpeed4x.isSelected = playbackHelper.speed == 4
        binding.tvSpeed8x.isSelected = playbackHelper.speed == 8
        binding.ivSpeed.setImageResource(
            when (playbackHelper.speed) {
                1 -> R.mipmap.speed_1x
                4 -> R.mipmap.speed_4x
                else -> R.mipmap.speed_8x
            }
        )
        binding.ivSpeedLand.setImageResource(
            when (playbackHelper.speed) {
                1 -> R.mipmap.speed_1x_land
                4 -> R.mipmap.speed_4x_land
                else -> R.mipmap.speed_8x_land
            }
        )
    }

    private fun initTime() {
        // Date label, middle time and both time labels all come from the helper's currTime at
        // init.
        val date = TimeUtils.getRecordDate(playbackHelper.currTime)
        binding.tvDate.text = date
        middleTimeLong = playbackHelper.currTime
        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    fun showDateTimeDialog() {
        // A stampTime of 0 asks only for the month's day bits to mark the calendar; any other
        // value closes the session and replays from that time.
        val dialog = SelectDateTimeDialog(activity) { dateDialog, stampTime, year, month ->
            if (stampTime == 0L) {
                activity.showLoadingDialog()
                playbackHelper.getRecordByMonth(year, month) {
                    activity.hideLoadingDialog()
                    // A null result also counts as empty here, so the !! in the else branch only
                    // runs on a non-null result with day bits.
                    if (it?.nDayBits.isNullOrEmpty()) {
                        showCenterToast(activity, R.string.no_data_record)
                    } else {
                        dateDialog.updateCalendarView(it!!.year, it.month, it.nDayBits!!)
                    }
                }
            } else {
                activity.showLoadingDialog()
                // The second channel is removed before the session closes; speed is reset to 1,
                // and initSpeed re-binds the buttons, only once the close has called back.
                playbackHelper.removePlayback(1, binding.playbackMonitor2.monitor) {}
                playbackHelper.closePlayback(this) {
                    playbackHelper.speed = 1
                    playbackHelper.currTime = stampTime
                    val date = TimeUtils.getRecordDate(stampTime)
                    binding.tvDate.text = date
                    initSpeed()
                    playback(playbackCallback, insertCallback)
                }
            }
        }
        dialog.show()
    }

    fun changePlayback() {
        if (!playbackHelper.isPlaying) return
        // Resuming is allowed during recording, but pausing is refused with a toast.
        if (playbackHelper.isPause) {
            playbackHelper.replayPlayback {
                if (it == CmdConstant.Result.SUCCESS) {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                }
            }
        } else {
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return
            }
            playbackHelper.pausePlayback {
                if (it == CmdConstant.Result.SUCCESS) {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
                }
            }
        }
    }

    fun initPlaybackAudio() {
        // Audio starts open unless the stored setting says playback sound is closed; the setting
        // is only read here.
        playbackHelper.isOpenAudio = !LocalSpUtil.isPlaybackSoundClose()
    }

    fun changeSound() {
        playbackHelper.changeAudio {
            if (it == CmdConstant.Result.SUCCESS) {
                binding.ivPlaybackSound.isSelected = playbackHelper.isOpenAudio
                binding.ivPlaybackSoundLand.isSelected = playbackHelper.isOpenAudio
            }
        }
    }

    private fun initPlaybackQuality() {
        playbackHelper.quality = LocalSpUtil.getQuality()
    }

    fun stopPlayback(callback: (Int) -> Unit = {}) {
        // Same teardown order as a date change: detach channel 1, then close the session, whose
        // result goes to callback.
        playbackHelper.removePlayback(1, binding.playbackMonitor2.monitor) {}
        playbackHelper.closePlayback(this as IAVListener, callback)
    }

    fun playback(callback: (Int) -> Unit, insertCallback: (Int) -> Unit) {
        // Each call re-registers the time-line listener and clears the time line to currTime with
        // no segments until new records arrive.
        initZfTimeLineCallback()
        playbackCallback = callback
        this.insertCallback = insertCallback
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0L, 0L)
        // openPlayback is issued only when getRecordInfo finds records; otherwise neither callback
        // is invoked.
        getRecordInfo {
            playbackHelper.openPlayback(this@DualSDCardPlaybackFunc) {
                if (it == CmdConstant.Result.SUCCESS) {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                    callback.invoke(it)

                    // Channel 1 is attached only after the main session opens successfully, and
                    // reports through insertCallback.
                    playbackHelper.insertPlayback(1, binding.playbackMonitor2.monitor, insertCallback)
                } else {
                    callback.invoke(it)
                }
            }
        }
    }

    private fun getRecordInfo(callback: () -> Unit) {
        // Calls back only when the day has records; every other outcome ends by showing a tip on
        // the time line instead.
        playbackHelper.getRecordInfoByDay { callbackType, list ->
            // the device reports another user holding the playback session
            if (callbackType == -1859583996) {
                // The loading dialog is hidden here because playback will not be opened.
                activity.hideLoadingDialog()
                binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0L, 0L)
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.setText(R.string.error_other_user_used)
            } else if (list.isNullOrEmpty()) {
                getDiskState()
            } else {
                // Both lists are cleared before refilling, so repeated calls for a day never
                // duplicate segments.
                recordList.clear()
                remoteFileList.clear()
                recordList.addAll(list)
                list.forEach {
                    val r = RemoteFile(
                        TimeUtils.formatP6SToMills(it.start_time),
                        TimeUtils.formatP6SToMills(it.end_time),
                        it.type
                    )
                    remoteFileList.add(r)
                }
                if (recordList.isEmpty() || remoteFileList.isEmpty()) {
                    getDiskState()
                } else {
                    callback()
                }
            }
        }
    }

    private fun getDiskState() {
        diskHelper.getDiskState { callbackType, bean ->
            var tips = R.string.no_video_data
            val disk = bean?.disk
            if (disk.isNullOrEmpty()) {
                if (bean != null) {
                    tips = R.string.sd_state_no_sdcard
                }
            } else {
                // Only the first disk's attribute is checked.
                when (disk[0].diskStorageAttribute) {
                    "nodisk", "unformatted" -> {
                        tips = R.string.sd_state_no_sdcard
                    }
                    "diskexception", "format failure", "diskerror",
                    "umount failure", "formatfailedneedreboot",
                    "exceptionneedformat", "device is busy",
                    "exceptionneedChangeDisk" -> {
                        tips = R.string.sd_state_format
                    }
                }
            }
            // Whatever the tip, the loading dialog is hidden and the time line shows no segments.
            activity.hideLoadingDialog()
            binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0L, 0L)
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.setText(tips)
        }
    }

    override fun updateMoreDataAVInfoDate(
        p0: String?,
        p1: Int,
        second: Int,
        p3: Byte
    ) {
        // The checks run in order: not playing, the user touching the time line, a pending seek, a
        // repeated second, then a seek skip count.
        if (!playbackHelper.isPlaying) return

        if (binding.zfTimeLine.isTouching) return
        if (isOpenSeek) return
        if (inIMSec == second) return
        inIMSec = second
        // After a drag release while playing, the first new second is dropped and the count
        // returns to 0.
        if (seekTimeCount > 0) {
            seekTimeCount--
            return
        }

        // middleTimeLong ends up equal to this sum; second 1,000 with an offset of -28,800,000
        // gives -27,799,000... correction, 1,000,000 minus 28,800,000, which is -27,800,000.
        val timeZone = 1000L * second + timezoneOffset
        Calendar.getInstance().apply {
            timeInMillis = timeZone
            middleTimeLong = timeInMillis
        }
        // The UI changes are posted with runOnUiThread, and the time line is redrawn with the
        // segments and the day window.
        activity.runOnUiThread {
            binding.zfTime.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLand.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLine.setCalstuff(middleTimeLong, remoteFileList, getStartTimeByMills(), getEndTimeByMills())
        }
    }

    /**
     * End of the last segment in list order, or 0 when there are no segments.
     */
    private fun getEndTime(): Long {
        if (remoteFileList.isNotEmpty()) {
            return remoteFileList[remoteFileList.size - 1].endT
        }
        return 0
    }

    private fun getStartTimeByMills(): Long {
        // Uses the first segment's start, or today's midnight when there are none, and passes it
        // to getPlaybackValidStartTime together with today's year, month and day.
        val cd = Calendar.getInstance()
        val year = cd.get(Calendar.YEAR)
        val month = cd.get(Calendar.MONTH) + 1
        val day = cd.get(Calendar.DAY_OF_MONTH)
        var startT = if (remoteFileList.isNotEmpty()) {
            remoteFileList[0].startT
        } else {
            TimeUtils.getRecordTime(year, month, day, 0, 0, 0)
        }
        cd.apply {
            time = Date(startT)
            startT = TimeUtils.getPlaybackValidStartTime(startT, year, month, day)
        }
        return startT
    }

    private fun getEndTimeByMills(): Long {
        // Builds 23:59:59 on currTime's day, so month 3 and day 5 end in "-03-05 23:59:59", then
        // passes it to getPlaybackValidEndTime.
        var endT = playbackHelper.currTime
        Calendar.getInstance().apply {
            time = Date(endT)
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH) + 1
            val day = get(Calendar.DAY_OF_MONTH)
            endT = TimeUtils.string2long("$year-${format.format(month)}-${format.format(day)} 23:59:59")
            endT = TimeUtils.getPlaybackValidEndTime(endT, year, month, day)
        }
        return endT
    }

    private fun initZfTimeLineCallback() {
        AppLog.log(null, "initZfTimeLineCallback")
        // Setting a new listener replaces the previous one, which is why playback() can call this
        // again.
        binding.zfTimeLine.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            override fun updatePlay(currTime: Long, isTouch: Boolean) { // 按住时间轴，移动中
                AppLog.log(null, "updatePlay:" + TimeUtils.formatDualTime(currTime))
                // While dragging, only the label for the current orientation is shown, and
                // seekCurrTime follows the finger.
                if (isTouch) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                    seekCurrTime = currTime
                    binding.zfTime.text = TimeUtils.formatDualTime(currTime)
                    binding.zfTimeLand.text = TimeUtils.formatDualTime(currTime)
                } else { // 松开时间轴
                    binding.zfTime.visibility = View.GONE
                    binding.zfTimeLand.visibility = View.GONE
                    // When paused, the seek goes out without the loading dialog, the skip count or
                    // an update to currTime.
                    if (playbackHelper.isPause) {
                        seekCurrTime = currTime

                        val time = TimeUtils.formatP6SToString(currTime)
                        playbackHelper.playbackSeek(time) {
                            activity.hideLoadingDialog()
                            isOpenSeek = false
                        }
                        return
                    }

                    // When playing, the drag time becomes the helper's currTime, and AV updates
                    // stay blocked until the seek calls back.
                    if (seekCurrTime != 0L) {
                        playbackHelper.currTime = seekCurrTime
                        seekCurrTime = 0
                    }
                    activity.showLoadingDialog()
                    isOpenSeek = true
                    seekTimeCount = 1

                    // Converted into the device's time-string format before seeking.
                    val time = TimeUtils.formatP6SToString(currTime)
                    playbackHelper.playbackSeek(time) {
                        activity.hideLoadingDialog()
                        isOpenSeek = false
                    }
                }
            }

            override fun addCallback() {

            }

            override fun removeCallback() {

            }

            override fun setVisibility(p0: Boolean, second: String?, currTime: Long) {
                AppLog.log(null, "setVisibility:$p0")
                // currTime is written to the helper whether or not the label is shown, and both
                // labels are refreshed.
                playbackHelper.currTime = currTime
                if (p0) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                } else {
                    binding.zfTimeLand.visibility = View.GONE
                    binding.zfTime.visibility = View.GONE
                }
                binding.zfTime.text = TimeUtils.formatDualTime(currTime)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(currTime)
            }
        })
    }

    fun changeDate() {
        // Refreshes only the date label from the helper's currTime; the time line is left
        // unchanged.
        val date = TimeUtils.getRecordDate(playbackHelper.currTime)
        binding.tvDate.text = date
    }
}
