/*
 * Drives playback of recordings stored on the device's SD card for a single camera view, wrapping
 * a PlaybackHelper for the video stream and a DiskHelper for card status. playback() first loads
 * the current day's record list and clamps the requested time into it, then opens the stream; if
 * no records come back, the SD card state is queried and shown as a tip instead. Timestamps pushed
 * by the stream move the timeline and time labels, while timeline drags issue seeks. The fields
 * isOpenSeek, seekTimeCount and seekCurrTime are shared between both paths, so that stale
 * timestamps are ignored while a seek is running. init() must run before playback so that quality,
 * time labels, timeline listener and speed controls are in place.
 */
package com.synevex.guangchun.ui.module.live.single_func.playback

import android.view.View
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.RecordListVO
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.listener.IAvImport
import com.synevex.guangchun.ui.module.live.SingleActivity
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

class SingleSDCardPlaybackFunc(
    val activity: SingleActivity,
    val did: String,
    val binding: ActivitySingleBinding
) :
    IAvImport() {

    /**
     * Created lazily on first use and bound to the first monitor view in the layout; the cast
     * fails if that view's monitor is not a Monitor.
     */
    private val playbackHelper by lazy {
        PlaybackHelper(
            activity,
            did,
            binding.playbackMonitor1.monitor as Monitor
        )
    }
    private val diskHelper by lazy {
        DiskHelper(activity, did)
    }
    /**
     * Each assignment swaps the landscape layout between the speed picker (clSpeed) and the normal
     * timeline and control panel; false restores the timeline.
     */
    private var isLandSpeed by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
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
     * Raw records for the loaded day, filled together with remoteFileList in getRecordInfo and
     * cleared together in release().
     */
    private val recordList = ArrayList<RecordListVO>()
    /**
     * Same records with start and end converted to milliseconds; this is the list the timeline
     * draws and the one used to clamp currTime.
     */
    private val remoteFileList = ArrayList<RemoteFile>()
    /**
     * Kept from the last playback() call so that showDateTimeDialog can restart playback with the
     * same listener; starts as a no-op.
     */
    private var playbackCallback: ((Int) -> Unit) = {}
    /**
     * Time picked while dragging the timeline; 0 means no pending drag, and a non-zero value is
     * copied into currTime when the drag ends.
     */
    var seekCurrTime: Long = 0;
    fun isPlayback(): Boolean {
        return playbackHelper.isPlaying;
    }

    fun isPause(): Boolean {
        return playbackHelper.isPause;
    }

    /**
     * Clears both record lists before releasing the helpers; touching the lazy helpers here
     * creates them if they were never used.
     */
    fun release() {
        recordList.clear()
        remoteFileList.clear()
        diskHelper.release()
        playbackHelper.release()
    }

    /**
     * The channel count and quality are set before any stream is opened; the timeline listener is
     * registered here and registered again on every playback() call.
     */
    fun init() {
        playbackHelper.maxChannel = 1
        initPlaybackQuality()
        initTime()
        initZfTimeLineCallback()
        initSpeed()
    }

    /**
     * 初始化倍速
     */
    private fun initSpeed() {
        // Syncs the selection state and icons with the helper's current speed before the click
        // handlers are bound.
        setSpeed()
        binding.ivSpeedLand.click {
            // Speed can only change while a stream is open and not while the activity is
            // recording; the same two checks guard the portrait button below.
            if (!playbackHelper.isPlaying)
                return@click
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            // Toggles the landscape speed panel and shows the current speed in the title.
            isLandSpeed = !isLandSpeed
            binding.tvSpeedTitle.text = String.format(
                activity.getString(R.string.format_speed),
                playbackHelper.speed
            )
        }
        binding.tvSpeed1x.click {
            // A command is only sent when the choice differs from the current speed, but the panel
            // closes in every case.
            if (playbackHelper.speed != 1)
                setPlaybackSpeed(1)
            isLandSpeed = false
        }
        binding.tvSpeed4x.click {
            if (playbackHelper.speed != 4)
                setPlaybackSpeed(4)
            isLandSpeed = false
        }
        binding.tvSpeed8x.click {
            if (playbackHelper.speed != 8)
                setPlaybackSpeed(8)
            isLandSpeed = false
        }
        binding.ivSpeed.click {
            if (!playbackHelper.isPlaying)
                return@click
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            val list = mutableListOf("1x", "4x", "8x")
            // Finds the dialog's preselected row; for a speed other than 1, 4 or 8 the index is
            // -1, so any row the user picks counts as a change.
            val normalIdx = list.indexOf("${playbackHelper.speed}x")
            ChangeListDialog(
                activity,
                list,
                activity.getString(R.string.speed_select),
                normalIdx
            ) {
                if (normalIdx != it) {
                    // Maps the row back to a speed: row 0 gives 1, row 1 gives 4, and any other
                    // row gives 8.
                    val speed = when (it) {
                        0 -> 1
                        1 -> 4
                        else -> 8
                    }
                    setPlaybackSpeed(speed)
                }
            }.show()
        }
    }

    /**
     * Last known playback position in milliseconds; set from currTime in initTime and from each
     * stream timestamp, and passed to the speed command as the position to resume from.
     */
    private var middleTimeLong: Long = 0

    /**
     * 设置倍速
     */
    private fun setPlaybackSpeed(speed: Int) {
        // The buttons and icons are only updated after the device confirms success, so a failed
        // command leaves the old speed shown.
        playbackHelper.playbackSpeed(speed, middleTimeLong) {
            if (it == CmdConstant.Result.SUCCESS)
                setSpeed()
        }
    }

    private fun setSpeed() {
        binding.tvSpeed1x.isSelected = playbackHelper.speed == 1
        binding.tvSpeed4x.isSelected = playbackHelper.speed == 4
        binding.tvSpeed8x.isSelected = playbackHelper.speed == 8
        // Any speed other than 1 or 4 shows the 8x icon.
        binding.ivSpeed.setImageResource(
            when (playbackHelper.speed) {
                1 -> {
                    R.mipmap.speed_1x
                }
                4 -> {
                    R.mipmap.speed_4x
                }
                else -> {
                    R.mipmap.speed_8x
                }
            }
        )
        binding.ivSpeedLand.setImageResource(
            when (playbackHelper.speed) {
                1 -> {
                    R.mipmap.speed_1x_land
                }
                4 -> {
                    R.mipmap.speed_4x_land
                }
                else -> {
                    R.mipmap.speed_8x_land
                }
            }
        )
    }

    /**
     * 初始化时间
     */
    private fun initTime() {
        // Shows the helper's current time on the date label and both time labels, and seeds
        // middleTimeLong with it.
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
        middleTimeLong = playbackHelper.currTime
        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    fun showDateTimeDialog() {
        // A time of 0 means the user is browsing a month: index1 and index2 are passed on to fetch
        // which days have recordings, and the calendar is marked only when day bits come back.
        SelectDateTimeDialog(activity) { dialog, time, index1, index2 ->
            if (time == 0L) {
                activity.showLoadingDialog()
                playbackHelper.getRecordByMonth(index1, index2) {
                    activity.hideLoadingDialog()
                    val flag = it != null && it.nDayBits.isNullOrEmpty().not()
                    if (flag) {
                        dialog.updateCalendarView(it!!.year, it.month, it.nDayBits!!)
                    } else {
                        activity.showCenterToast(R.string.no_data_record)
                    }
                }
            } else {
                activity.showLoadingDialog()
                // A concrete time first closes the running stream; inside the close callback the
                // speed resets to 1, the new time is stored and playback restarts with the saved
                // callback.
                playbackHelper.closePlayback(this) {
                    playbackHelper.speed = 1
                    playbackHelper.currTime = time
                    binding.tvDate.text = TimeUtils.getRecordDate(time)
                    // Refreshes the speed buttons to 1x and binds their click handlers again.
                    initSpeed()
                    playback(playbackCallback)
                }
            }
        }.show()
    }

    /**
     * 暂停/播放
     */
    fun changePlayback() {
        // Does nothing when no stream is open; a paused stream resumes, and a playing one pauses
        // unless recording is in progress.
        if (playbackHelper.isPlaying) {
            if (playbackHelper.isPause) {
                playbackHelper.replayPlayback {
                    if (it == CmdConstant.Result.SUCCESS) {
                        binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                        binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                    }
                }
            } else {
                if (activity.isRecordState()) {
                    activity.showCenterToast(R.string.record_ing)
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
    }

    /**
     * 设置回放声音
     */
    fun initPlaybackAudio() {
        // The stored preference holds "sound closed", so it is negated to get the helper's audio
        // flag.
        playbackHelper.isOpenAudio = !LocalSpUtil.isPlaybackSoundClose();
    }

    /**
     * 设置回放画质
     */
    private fun initPlaybackQuality() {
        playbackHelper.quality = LocalSpUtil.getQuality()
    }

    fun stopPlayback(callback: (Int) -> Unit = {}) {
        // Redraws the timeline at the current time with no clips before closing the stream;
        // callback receives the close result.
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0);
        playbackHelper.closePlayback(this, callback)
    }

    /**
     * 切换完时间，页面显示日期
     */
    fun changeDate() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
    }

    /**
     * 启动回放
     */
    fun playback(callback: (Int) -> Unit) {
        // Stores the callback, clears the timeline, then opens the stream only after getRecordInfo
        // has found records and clamped currTime. If no records are found, callback is never
        // invoked.
        initZfTimeLineCallback()
        playbackCallback = callback
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0);
        getRecordInfo {
            playbackHelper.openPlayback(this) {
                if (it == CmdConstant.Result.SUCCESS) {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                }
                // The caller gets the open result whether it succeeded or not; the play and pause
                // icons change only on success.
                callback(it)
            }
        }
    }

    /**
     * 获取回放数据
     */
    private fun getRecordInfo(callback: () -> Unit) {
        // Fetches the records for the day of currTime. One specific result code stops here with
        // the error_other_user_used tip, and the playback callback is not run.
        playbackHelper.getRecordInfoByDay { result, list ->
            when (result) {
                -1859583996 -> {
                    activity.hideLoadingDialog()
                    binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0);
                    binding.tvTips.visibility = View.VISIBLE
                    binding.tvTips.text = activity.getString(R.string.error_other_user_used)
                }
                else -> {
                    // An empty or null list leads to the SD card status check instead of playback.
                    if (list.isNullOrEmpty()) {
                        getDiskState()
                    } else {
                        recordList.clear()
                        remoteFileList.clear()
                        recordList.addAll(list)
                        list.forEach {
                            remoteFileList.add(
                                RemoteFile(
                                    TimeUtils.formatP6SToMills(it.start_time),
                                    TimeUtils.formatP6SToMills(it.end_time),
                                    it.type
                                )
                            )
                        }
                        if (recordList.isNullOrEmpty() || remoteFileList.isNullOrEmpty()) {
                            getDiskState()
                            return@getRecordInfoByDay
                        }
                        // Uses the last entry's end and the first entry's start as the bounds of
                        // the day's recordings. With clips 08:00–09:00 and 09:30–10:00, a currTime
                        // of 11:00 moves to 09:30, the start of the last clip.
                        if (playbackHelper.currTime > remoteFileList.last().endT) {
                            playbackHelper.currTime = remoteFileList.last().startT
                        }
                        // A time before the first clip's start jumps to the first clip's start.
                        if (playbackHelper.currTime < remoteFileList.first().startT) {
                            playbackHelper.currTime = remoteFileList.first().startT
                        }
                        callback();
                    }
                }
            }
        }
    }

    /**
     * 没有录像之后，需要获取sd卡是哪一种状态
     */
    private fun getDiskState() {
        // Chooses the tip text from the disk reply: a null reply keeps no_video_data, and a reply
        // with no disks shows no SD card. The first disk's attribute string picks "no card" or
        // "needs format"; an unknown attribute keeps no_video_data.
        diskHelper.getDiskState { _, bean ->
            var stringId = R.string.no_video_data
            if (bean == null || bean.disk == null || bean.disk.isEmpty()) {
                if (bean != null)
                    stringId = R.string.sd_state_no_sdcard
            } else
                when (bean.disk[0].diskStorageAttribute) {
                    "diskexception" -> {
                        stringId = R.string.sd_state_format
                    }

                    "format failure" -> {
                        stringId = R.string.sd_state_format
                    }

                    "nodisk" -> {
                        stringId = R.string.sd_state_no_sdcard
                    }

                    "diskerror" -> {
                        stringId = R.string.sd_state_format
                    }

                    "umount failure" -> {
                        stringId = R.string.sd_state_format
                    }

                    "formatfailedneedreboot" -> {
                        stringId = R.string.sd_state_format
                    }

                    "exceptionneedformat" -> {
                        stringId = R.string.sd_state_format
                    }

                    "device is busy" -> {
                        stringId = R.string.sd_state_format
                    }

                    "unformatted" -> {
                        stringId = R.string.sd_state_no_sdcard
                    }

                    "exceptionneedChangeDisk" -> {
                        stringId = R.string.sd_state_format
                    }

                    else -> {}
                }
            // Every path ends by hiding the loading dialog, clearing the timeline clips and
            // showing the chosen tip.
            activity.hideLoadingDialog()

            binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0);
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = activity.getString(stringId)
        }
    }

    /**
     * 底层定时返回时间戳，让进度条自动走
     */
    private var inIMSec = 0
    /**
     * Number of stream timestamps still to drop after a seek starts; updatePlay sets it to 1.
     */
    private var seekTimeCount = 0

    /**
     * The negated local zone plus DST offset in milliseconds; in UTC+8 without DST this is
     * -28,800,000, so 8 hours are subtracted from each stream timestamp. It is computed once, when
     * the object is created.
     */
    private val timezoneOffset =
        -(Calendar.getInstance()[Calendar.ZONE_OFFSET] + Calendar.getInstance()[Calendar.DST_OFFSET])
    var isOpenSeek = false
    /**
     * Pads month and day to two digits for the end-of-day string, so month 3 becomes "03".
     */
    val format = DecimalFormat("00")
    /**
     * Called with stream timestamps in seconds. It returns early when the ivObs button is
     * selected, when no stream is open, while the timeline is being dragged or a seek is running,
     * and for a repeat of the same second. The first timestamp after a seek is also dropped.
     */
    override fun updateMoreDataAVInfoDate(s: String?, imCh: Int, sec: Int, flag: Byte) {
        if (binding.ivObs.isSelected)
            return;
        if (!playbackHelper.isPlaying)
            return
        if (binding.zfTimeLine.isTouching || isOpenSeek) {
            return
        } else {
            if (inIMSec == sec) {
                return
            }
            inIMSec = sec
            if (seekTimeCount > 0) {
                seekTimeCount--
                return;
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = sec * 1000L + timezoneOffset
            middleTimeLong = calendar.timeInMillis
            // View updates are posted to the main thread; middleTimeLong is captured when the
            // posted block runs.
            activity.runOnUiThread {
                binding.zfTime.text = TimeUtils.formatDualTime(middleTimeLong)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(middleTimeLong)
                binding.zfTimeLine.setCalstuff(
                    middleTimeLong,
                    remoteFileList,
                    getStartTimeByMills(),
                    getEndTimeByMills()
                )
            }
        }
    }

    /**
     * 获取回放结束时间
     */
    private fun getEndTime(): Long {
        return if (remoteFileList.isNotEmpty()) {
            remoteFileList.last().endT
        } else 0
    }

    /**
     * 回放需要用到的数据
     */
    private fun getStartTimeByMills(): Long {
        // Uses today's date, not currTime, for both the fallback and the arguments; the fallback
        // is midnight today when no records are loaded.
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val monthStartTime =
            if (remoteFileList.isNotEmpty()) remoteFileList[0].startT else TimeUtils.getRecordTime(
                year,
                month,
                day,
                0,
                0,
                0
            )
        cal.time = Date(monthStartTime)
        return TimeUtils.getPlaybackValidStartTime(monthStartTime, year, month, day)
    }

    /**
     * Builds 23:59:59 on the day of currTime and lets TimeUtils turn it into the timeline's end
     * limit.
     */
    private fun getEndTimeByMills(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date(playbackHelper.currTime)
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val monthEndTime =
            TimeUtils.string2long("$year-${format.format(month)}-${format.format(day)} 23:59:59")
        return TimeUtils.getPlaybackValidEndTime(monthEndTime, year, month, day)
    }

    /**
     * 设置时间轴拖动的回调
     */
    private fun initZfTimeLineCallback() {
        AppLog.log(msg = "initZfTimeLineCallback sdcard")
        binding.zfTimeLine.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            // While scrolling, only the time label and seekCurrTime follow the finger. On release
            // the labels are hidden and a seek is sent.
            override fun updatePlay(play_time: Long, isScroll: Boolean) {
                AppLog.log(msg = "updatePlay:" + TimeUtils.formatDualTime(play_time))
                if (isScroll) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                    seekCurrTime = play_time
                    binding.zfTime.text = TimeUtils.formatDualTime(play_time)
                    binding.zfTimeLand.text = TimeUtils.formatDualTime(play_time)
                } else {
                    binding.zfTime.visibility = View.GONE
                    binding.zfTimeLand.visibility = View.GONE
                    // When paused, the seek is sent without setting isOpenSeek or the skip count,
                    // and currTime is not updated; seekCurrTime keeps the released time.
                    if (playbackHelper.isPause) {
                        seekCurrTime = play_time;
                        playbackHelper.playbackSeek(TimeUtils.formatP6SToString(play_time)) {
                            activity.hideLoadingDialog()
                            isOpenSeek = false;
                        }
                        return
                    }
                    // Commits the dragged time to the helper before seeking, then clears the
                    // pending value.
                    if (seekCurrTime != 0L) {
                        playbackHelper.currTime = seekCurrTime;
                        seekCurrTime = 0;
                    }
                    activity.showLoadingDialog()
                    AppLog.log("showLoadingDialog","SingleSDCardPlaybackFunc seek")
                    // Blocks timestamp updates until the seek callback clears the flag; the one
                    // skipped timestamp keeps a pre-seek time from moving the timeline back.
                    isOpenSeek = true;
                    //开始seek之后，需要忽略一次时间回调
                    seekTimeCount = 1;
                    playbackHelper.playbackSeek(TimeUtils.formatP6SToString(play_time)) {
                        activity.hideLoadingDialog()
                        isOpenSeek = false;
                    }
                }
            }

            override fun setVisibility(isVisibility: Boolean, time: String, play_time: Long) {
                AppLog.log(msg = "setVisibility:" + isVisibility.toString())
                // Each visibility change from the timeline also sets the helper's current time to
                // the shown time.
                playbackHelper.currTime = play_time
                if (isVisibility) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                } else {
                    binding.zfTimeLand.visibility = View.GONE
                    binding.zfTime.visibility = View.GONE
                }
                binding.zfTime.text = TimeUtils.formatDualTime(play_time)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(play_time)
            }

            override fun addCallback() {

            }

            override fun removeCallback() {

            }
        })
    }

    /**
     * 切换声音
     */
    fun changeSound() {
        // The sound icons follow the helper's audio flag only after the toggle succeeds.
        playbackHelper.changeAudio {
            if (it == CmdConstant.Result.SUCCESS) {
                binding.ivPlaybackSound.isSelected = playbackHelper.isOpenAudio
                binding.ivPlaybackSoundLand.isSelected = playbackHelper.isOpenAudio
            }
        }
    }
}
