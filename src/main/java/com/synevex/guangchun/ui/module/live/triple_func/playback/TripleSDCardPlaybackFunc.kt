/*
 * Drives SD-card playback for one device inside TripleActivity. It fetches the day's recordings,
 * opens a main playback channel on the first monitor, then inserts a second channel shown on
 * monitors two and three. It keeps the timeline, clock labels and the speed, pause and sound
 * controls in step with the stream. playback() stores the caller's callbacks and loads the record
 * list, and it opens the stream only when records exist; otherwise it queries the SD card state
 * and shows a tip. Frame timestamps arriving in updateMoreDataAVInfoDate move the timeline unless
 * the user is dragging it or a seek is pending.
 */
package com.synevex.guangchun.ui.module.live.triple_func.playback

import android.view.View
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.entity.RecordListVO
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.listener.IAvImport
import com.synevex.guangchun.ui.module.live.TripleActivity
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

/**
 * Acts as the AV data listener for the device given by did, so timestamp updates from the stream
 * arrive here as overrides of IAvImport.
 */
class TripleSDCardPlaybackFunc(
    val activity: TripleActivity,
    val did: String,
    val binding: ActivityTripleBinding,
) : IAvImport() {
    /**
     * Created on first use and bound to the first monitor, which shows the main channel. release()
     * touches it, so calling release() before any playback still creates it.
     */
    private val playbackHelper by lazy { PlaybackHelper(activity, did, binding.playbackMonitor1.monitor) }
    private val diskHelper by lazy { DiskHelper(activity, did) }
    /**
     * Switches the bottom area between the speed picker panel and the normal timeline plus
     * landscape control panel. Every write to this property applies the matching visibility set at
     * once.
     */
    private var isLandSpeed = false
        set(value) {
            field = value
            if (value) {
                binding.view.visibility = View.GONE
                binding.zfTimeLine.visibility = View.GONE
                binding.clSpeed.visibility = View.VISIBLE
                binding.llLandPanelPlayback.visibility = View.GONE
            } else {
                binding.view.visibility = View.VISIBLE
                binding.zfTimeLine.visibility = View.VISIBLE
                binding.clSpeed.visibility = View.GONE
                binding.llLandPanelPlayback.visibility = View.VISIBLE
            }
        }
    /**
     * Last second shown on the fake OSD. It is kept apart from inIMSec so the OSD keeps updating
     * even when the timeline update is skipped.
     */
    private var mCurSec = 0
    private var inIMSec = 0
    private val recordList = arrayListOf<RecordListVO>()
    private val remoteFileList = arrayListOf<RemoteFile>()
    /**
     * Time at the timeline centre in millis. setPlaybackSpeed passes it as the position at which
     * the new speed applies.
     */
    private var middleTimeLong: Long = 0L
    /**
     * Number of timestamp updates to drop after a seek. The timeline handler sets it to 1, so the
     * first new second that arrives after the seek finishes does not move the timeline.
     */
    private var seekTimeCount = 0
    public var isOpenSeek = false
    /**
     * Kept so a date change in showDateTimeDialog can reopen playback with the same callbacks the
     * last playback() call used. Until playback() runs, both callbacks are empty lambdas.
     */
    internal var playbackCallback: (Int) -> Unit = {}

    private var insertCallback: (Int) -> Unit = {}
    /**
     * The negated sum of the local zone and DST offsets in millis. For example, in a zone at UTC+8
     * without DST it is -28,800,000, so device seconds are shifted back by eight hours before
     * formatting.
     */
    private val timezoneOffset =
        -(Calendar.getInstance()[Calendar.ZONE_OFFSET] + Calendar.getInstance()[Calendar.DST_OFFSET])

    /**
     * The lists are emptied before the helpers are released, so a late timestamp update draws an
     * empty timeline.
     */
    fun release() {
        recordList.clear()
        remoteFileList.clear()
        diskHelper.release()
        playbackHelper.release()
    }

    /**
     * maxChannel is set before any other helper call so that the later second-channel insert is
     * allowed. The timeline listener is registered here and again in every playback() call.
     */
    fun init() {
        playbackHelper.maxChannel = 2
        initPlaybackQuality()
        initTime()
        initZfTimeLineCallback()
        initSpeed()
    }

    fun isPlayback() = playbackHelper.isPlaying

    fun isPause() = playbackHelper.isPause

    /**
     * Calls setSpeed first so the buttons and icons match the helper's current speed before any
     * click handler can run. showDateTimeDialog calls this again after resetting speed to 1.
     */
    internal fun initSpeed() {
        setSpeed()
        // Only opens or closes the landscape speed panel while playback runs and no recording is
        // in progress, and fills in the title from the current speed.
        binding.ivSpeedLand.click {
            if (!playbackHelper.isPlaying)
                return@click
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            isLandSpeed = !isLandSpeed
            binding.tvSpeedTitle.text = String.format(activity.getString(R.string.format_speed), playbackHelper.speed)
        }
        // Picking the speed already in use sends no command, but the panel closes in every case.
        binding.tvSpeed1x.click {
            if (playbackHelper.speed == 1) {
            } else
                setPlaybackSpeed(1)
            isLandSpeed = false
        }
        binding.tvSpeed4x.click {
            if (playbackHelper.speed == 4) {
            } else
                setPlaybackSpeed(4)
            isLandSpeed = false
        }
        binding.tvSpeed8x.click {
            if (playbackHelper.speed == 8) {
            } else
                setPlaybackSpeed(8)
            isLandSpeed = false
        }
        // The portrait picker offers the same three speeds. If the current speed is not 1, 4 or 8,
        // indexOf returns -1, so no entry matches and any pick sends a command.
        binding.ivSpeed.click {
            if (!playbackHelper.isPlaying)
                return@click
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            val list = mutableListOf("1x", "4x", "8x")
            val index = list.indexOf("${playbackHelper.speed}x")
            ChangeListDialog(
                activity, list, activity.getString(R.string.speed_select),
                index
            ) { position ->
                if (index == position) {
                } else
                    setPlaybackSpeed(
                        when (position) {
                            // Maps list positions back to speeds: 0 gives 1x, 1 gives 4x, and any
                            // other position gives 8x.
                            0 -> 1
                            1 -> 4
                            else -> 8
                        }
                    )
            }.show()
        }
    }

    /**
     * The UI is refreshed only on success. setSpeed re-reads playbackHelper.speed, so the buttons
     * show whatever speed the helper holds after the command.
     */
    internal fun setPlaybackSpeed(speed: Int) {
        // 30000: 命令执行成功
        playbackHelper.playbackSpeed(speed, middleTimeLong) {
            if (it == CmdConstant.Result.SUCCESS) {
                setSpeed()
            }
        }
    }

    /**
     * Any speed other than 1 or 4 shows the 8x icons, and all three text buttons stay unselected
     * then.
     */
    private fun setSpeed() {
        binding.tvSpeed1x.setSelected(playbackHelper.speed == 1)
        binding.tvSpeed4x.setSelected(playbackHelper.speed == 4)
        binding.tvSpeed8x.setSelected(playbackHelper.speed == 8)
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

    /**
     * Seeds middleTimeLong and both clock labels from the helper's current time, so a speed change
     * before the first frame still has a position to send.
     */
    private fun initTime() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
        middleTimeLong = playbackHelper.currTime
        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    /**
     * The dialog reports timeLong 0 while the user browses months, which only fetches that month's
     * day bits to mark the calendar. Any other value is a chosen start time.
     */
    fun showDateTimeDialog() {
        SelectDateTimeDialog(activity, { selectDateTimeDialog, timeLong, year, month ->
            if (timeLong == 0L) {
                // 加载对应日期和月份的录像信息
                activity.showLoadingDialog()
                playbackHelper.getRecordByMonth(
                    year, month
                ) {
                    activity.hideLoadingDialog()
                    if (it?.nDayBits.isNullOrEmpty().not()) {
                        selectDateTimeDialog.updateCalendarView(
                            it!!.year, it.month, it.nDayBits!!
                        )
                    } else {
                        activity.showCenterToast(R.string.no_data_record)
                    }
                }
            } else {
                // close
                activity.showLoadingDialog()
                // Tears down in a fixed order: the fake OSD and overlay on monitor three, then
                // channel 1 on monitor two, then the main channel. Only after the close completes
                // are the speed and time reset and playback reopened.
                binding.playbackMonitor3.hideFakeOsd()
                playbackHelper.fakerRemove(binding.playbackMonitor3.monitor)
                playbackHelper.removePlayback(1, binding.playbackMonitor2.monitor) {}
                playbackHelper.closePlayback(this) {
                    playbackHelper.speed = 1
                    playbackHelper.currTime = timeLong
                    binding.tvDate.text = TimeUtils.getRecordDate(timeLong)
                    // Re-runs the speed setup so the buttons show 1x after the reset above.
                    initSpeed()
                    playback(playbackCallback, insertCallback)
                }
            }
        }
        ).show()
    }

    /**
     * Does nothing unless playback is open. Resuming is always allowed, but pausing is refused
     * while a recording runs. The icons change only on a successful command.
     */
    fun changePlayback() {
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

    fun initPlaybackAudio() {
        // Audio is on unless the stored preference says playback sound is closed. It is set on the
        // helper only, and applies from the next open.
        playbackHelper.isOpenAudio = LocalSpUtil.isPlaybackSoundClose().not()
    }

    private fun initPlaybackQuality() {
        val quality = LocalSpUtil.getQuality()
        playbackHelper.quality = quality
    }

    /**
     * Same teardown order as the date change, with the caller's callback attached to the main
     * channel close.
     */
    fun stopPlayback(callback: (Int) -> Unit = {}) {
        binding.playbackMonitor3.hideFakeOsd()
        playbackHelper.fakerRemove(binding.playbackMonitor3.monitor)
        playbackHelper.removePlayback(1, binding.playbackMonitor2.monitor) {}
        playbackHelper.closePlayback(this, callback)
    }

    fun playback(callback: (Int) -> Unit, insertCallback: (Int) -> Unit) {
        initZfTimeLineCallback()
        playbackCallback = callback
        this.insertCallback = insertCallback
        // Clears the timeline to the current time with no files while the record list loads.
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
        getRecordInfo {
            // 如果上一步复杂的操作中顺序切换到了实时监控，这里就不进行打开回放操作
            if (activity.isLive()) {
                return@getRecordInfo
            }
            // The second channel is inserted only after the main channel opens successfully, and
            // the caller's callback runs before that insert. On failure only the callback runs and
            // nothing is inserted.
            playbackHelper.openPlayback(this) {
                if (it == CmdConstant.Result.SUCCESS) {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                    callback(it)
                    playbackHelper.insertFakerPlayback(
                        1,
                        binding.playbackMonitor2.monitor,
                        binding.playbackMonitor3.monitor,
                        1,
                        insertCallback
                    )
                } else {
                    callback(it)
                }
            }
        }
    }

    /**
     * Calls callback only when the day has records. The in-use error and the empty case end here,
     * with the loading dialog hidden and a tip shown, so playback() never opens a stream for them.
     */
    private fun getRecordInfo(callback: () -> Unit) {
        playbackHelper.getRecordInfoByDay { result, list ->
            // -1859583996: 设备正被其他用户使用
            if (result == -1859583996) {
                activity.hideLoadingDialog()
                binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = activity.getString(R.string.error_other_user_used)
                return@getRecordInfoByDay
            }
            if (list.isNullOrEmpty()) {
                getDiskState()
            } else {
                // Both lists are rebuilt from scratch on every load. RemoteFile takes start and
                // end converted from the device format to millis, plus the record type.
                recordList.clear()
                remoteFileList.clear()
                recordList.addAll(list)
                list.forEach {
                    val remoteFile = RemoteFile(
                        TimeUtils.formatP6SToMills(it.start_time),
                        TimeUtils.formatP6SToMills(it.end_time),
                        it.type
                    )
                    remoteFileList.add(remoteFile)
                }
                if (recordList.isEmpty() || remoteFileList.isEmpty()) {
                    getDiskState()
                } else {
                    callback()
                }
            }
        }
    }

    /**
     * The tip defaults to no video data when no state came back. A reply without disks means no SD
     * card. Otherwise the first disk's attribute chooses between no card and needs format, and an
     * unlisted attribute keeps the default. Every branch ends by hiding the loading dialog and
     * clearing the timeline.
     */
    private fun getDiskState() {
        diskHelper.getDiskState { result, xmlBean ->
            var stringId = R.string.no_video_data
            val diskBeanDisks = xmlBean?.disk
            if (xmlBean == null || diskBeanDisks.isNullOrEmpty()) {
                if (xmlBean != null) {
                    stringId = R.string.sd_state_no_sdcard
                }
            } else {
                when (diskBeanDisks.first().diskStorageAttribute) {
                    "diskerror" -> stringId = R.string.sd_state_format
                    "nodisk" -> stringId = R.string.sd_state_no_sdcard
                    "unformatted" -> stringId = R.string.sd_state_no_sdcard
                    "device is busy" -> stringId = R.string.sd_state_format
                    "formatfailedneedreboot" -> stringId = R.string.sd_state_format
                    "exceptionneedformat" -> stringId = R.string.sd_state_format
                    "exceptionneedChangeDisk" -> stringId = R.string.sd_state_format
                    "diskexception" -> stringId = R.string.sd_state_format
                    "umount failure" -> stringId = R.string.sd_state_format
                    "format failure" -> stringId = R.string.sd_state_format
                }
            }
            activity.hideLoadingDialog()
            binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.setText(stringId)
        }
    }

    /**
     * Only type 1 updates drive the fake OSD on monitor three, once per new second. The OSD check
     * runs before the playing check, so it still updates when the main channel is not playing.
     */
    override fun updateMoreDataAVInfoDate(did: String?, type: Int, timestampSec: Int, loss: Byte) {
        if (type == 1 && mCurSec != timestampSec) {
            mCurSec = timestampSec
            val dateStr = TimeUtils.long2String(timestampSec.toLong() * 1000 + timezoneOffset)
            activity.runOnUiThread {
                binding.playbackMonitor3.setFakerOSD(dateStr)
            }
        }
        if (!playbackHelper.isPlaying)
            return
        // 正在滑动时页面不更新
        if (binding.zfTimeLine.getIsTouching())
            return
        // seek 进行中时页面不更新
        if (isOpenSeek)
            return
        // 相同时页面不更新
        if (inIMSec == timestampSec)
            return
        // inIMSec is recorded before the seek skip, so a dropped second is not handled again when
        // it repeats.
        inIMSec = timestampSec
        if (seekTimeCount > 0) {
            seekTimeCount--
            return
        }
        // UI changes are posted with runOnUiThread. The timeline gets the new centre, the file
        // list and the valid day range.
        val date = Calendar.getInstance()
        date.timeInMillis = timestampSec * 1000L + timezoneOffset
        middleTimeLong = date.timeInMillis
        activity.runOnUiThread {
            binding.zfTime.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLand.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLine.setCalstuff(
                middleTimeLong, remoteFileList,
                getStartTimeByMills(), getEndTimeByMills()
            )
        }
    }

    private fun getEndTime(): Long {
        if (remoteFileList.isNullOrEmpty())
            return 0L
        return remoteFileList.last().endT
    }

    /**
     * Starts from midnight of today's calendar date, or from the first record's start when records
     * exist. The result is then bounded by TimeUtils with today's year, month and day.
     */
    private fun getStartTimeByMills(): Long {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        var currentTime = TimeUtils.getRecordTime(year, month, day, 0, 0, 0)
        if (!remoteFileList.isNullOrEmpty()) {
            currentTime = remoteFileList[0].startT
        }

        calendar.time = Date(currentTime)
        return TimeUtils.getPlaybackValidStartTime(currentTime, year, month, day)
    }

    /**
     * Builds the last second of the day that holds currTime. The "00" format pads, so month 3 and
     * day 7 give "-03-07 23:59:59" after the year. TimeUtils then bounds that time.
     */
    private fun getEndTimeByMills(): Long {
        var calendar = Calendar.getInstance()
        calendar.time = Date(playbackHelper.currTime)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val endTime = "${year}-${format.format(month)}-${format.format(day)} 23:59:59"
        return TimeUtils.getPlaybackValidEndTime(TimeUtils.string2long(endTime), year, month, day)
    }

    /**
     * Holds the last time seen while dragging. On release it is copied into currTime so the
     * helper's position matches the seek target.
     */
    var seekCurrTime = 0L
    val format = DecimalFormat("00")

    private fun initZfTimeLineCallback() {
        AppLog.log(msg = "initZfTimeLineCallback")
        binding.zfTimeLine.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            override fun updatePlay(time: Long, isScroll: Boolean) {
                AppLog.log(msg = "updatePlay:${TimeUtils.formatDualTime(time)}")
                // While dragging, only the label for the current orientation is shown, and both
                // labels track the finger.
                if (isScroll) {
                    if (activity.isLand)
                        binding.zfTimeLand.visibility = View.VISIBLE
                    else
                        binding.zfTime.visibility = View.VISIBLE
                    seekCurrTime = time
                    binding.zfTime.text = TimeUtils.formatDualTime(time)
                    binding.zfTimeLand.text = TimeUtils.formatDualTime(time)
                } else {
                    binding.zfTime.visibility = View.GONE
                    binding.zfTimeLand.visibility = View.GONE
                    // 暂停状态下直接 seek，不显示加载框
                    if (playbackHelper.isPause) {
                        seekCurrTime = time
                        playbackHelper.playbackSeek(TimeUtils.formatP6SToString(time)) {
                            activity.hideLoadingDialog()
                            isOpenSeek = false
                        }
                        return
                    }
                    if (seekCurrTime != 0L) {
                        playbackHelper.currTime = seekCurrTime
                        seekCurrTime = 0L
                    }
                    // isOpenSeek blocks timeline updates until the seek reply arrives.
                    // seekTimeCount then drops one more second after that.
                    activity.showLoadingDialog()
                    isOpenSeek = true
                    seekTimeCount = 1
                    playbackHelper.playbackSeek(TimeUtils.formatP6SToString(time)) {
                        activity.hideLoadingDialog()
                        isOpenSeek = false
                    }
                }
            }

            override fun setVisibility(isVisibility: Boolean, videoPath: String, mid: Long) {
                AppLog.log(msg = "setVisibility:$isVisibility")
                // Every visibility change moves the helper's current time to the timeline centre,
                // whether or not the label is shown.
                playbackHelper.currTime = mid
                if (isVisibility) {
                    if (activity.isLand)
                        binding.zfTimeLand.visibility = View.VISIBLE
                    else
                        binding.zfTime.visibility = View.VISIBLE
                } else {
                    binding.zfTimeLand.visibility = View.GONE
                    binding.zfTime.visibility = View.GONE
                }
                binding.zfTime.text = TimeUtils.formatDualTime(mid)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(mid)
            }

            override fun removeCallback() {

            }

            override fun addCallback() {

            }
        })
    }

    fun changeSound() {
        // Both sound icons show the helper's audio state, and only after a successful toggle.
        playbackHelper.changeAudio {
            if (it == CmdConstant.Result.SUCCESS) {
                binding.ivPlaybackSound.setSelected(playbackHelper.isOpenAudio)
                binding.ivPlaybackSoundLand.setSelected(playbackHelper.isOpenAudio)
            }
        }
    }

    /**
     * Refreshes the date label from the helper's current time, for example after the timeline has
     * moved currTime to another day.
     */
    fun changeDate() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
    }
}
