/*
 * Drives cloud-storage playback for one device screen: it resolves the device's cloud id, checks
 * whether storage is open and active, fetches record lists, feeds them to the timeline view and
 * starts, seeks, pauses and stops the stream. init() must run first, because it binds the monitor,
 * resets state, registers the LiveData observers and starts the chain getDeviceId, then
 * isOpenCloudStorage, then getObsStatus; those observers fill obsIsOpen and stateBean. playback()
 * either answers at once from that state or parks its callback in playbackCallback until the chain
 * finishes, and later starts report to the same callback. Progress arrives through the IAVListener
 * callback updateMoreDataAVInfoDate and is drawn on the timeline, while drags on the timeline
 * trigger seeks through the listener set in initZfTimeLineCallback.
 */
package com.synevex.guangchun.ui.module.live.single_func.playback

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.net.data.ObsStatusBean
import com.synevex.guangchun.ui.dialog.RecordTypeSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.obs.ObsDownloadRecordActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.views.time_line.RemoteFile
import com.synevex.guangchun.ui.views.time_line.ZFTimeLine
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DIDUtils
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.playback.ObsPlaybackHelper
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.cmd902lib.util.TimeUtils
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * 单屏预览云存储功能
 */
class SingleObsPlaybackFunc(
    private val activity: SingleActivity,
    val did: String,
    private val binding: ActivitySingleBinding,
    private val viewModel: ObsViewModel,
    private val recordLauncher: ActivityResultLauncher<Intent>,
) : IAVListener {
    private val TAG = "CloudStorage"

    /**
     * Set to true by showObs once the device is found to support cloud storage; this class never
     * sets it back to false.
     */
    var isSupportObs = false

    /**
     * Last status returned by getObsStatus, cleared in init. playback, changePlayback and the
     * download and filter clicks all do nothing useful until its comboStoreStatus is true.
     */
    var stateBean: ObsStatusBean? = null
    /**
     * Three states: null while the check chain is still running (playback parks its callback),
     * false once the answer was OBS_NOT_RENEW, true once isOpenCloudStorage reported storage open.
     */
    private var obsIsOpen: Boolean? = null
    /**
     * Stored by playback() and never cleared here, so every later outcome, such as a restart after
     * a filter change or a date pick, is reported again to the same callback.
     */
    private var playbackCallback: ((Int) -> Unit)? = null

    val userId by lazy {
        LoginSpUtil.getUserId()
    }
    /**
     * Both helpers are lazy; release() reads them, so calling it creates them if they were never
     * used.
     */
    val stateHelper by lazy {
        StateHelper(activity, did)
    }

    val playbackHelper by lazy {
        ObsPlaybackHelper(activity, did)
    }
    /**
     * Raw records from the last list request; remoteFileList holds the merged segments that the
     * timeline and the progress callback both read.
     */
    private var recordList = java.util.ArrayList<RecordListVO>()
    private val remoteFileList = java.util.ArrayList<RemoteFile>()
    /**
     * Pads month and day to two digits for getEndTimeByMills, e.g. 3 becomes "03".
     */
    val format = DecimalFormat("00")
    /**
     * Frees the playback helper before the state helper.
     */
    fun release() {
        playbackHelper.release()
        stateHelper.release()
    }

    fun init() {
        // The monitor must be bound before any playback starts. Resetting obsIsOpen and stateBean
        // makes playback() wait for the new check, and the observers are registered before the
        // requests that feed them.
        playbackHelper.monitor = (binding.playbackMonitor1.monitor as Monitor)
        obsIsOpen = null
        stateBean = null
        appObserver()
        initObs()
        getDeviceId()
        initListener()
    }

    private fun initListener() {
        //下载云录像
        binding.ivDown.jumpClick {
            // Downloads are ignored until the status shows storage active, and blocked while the
            // activity is recording.
            if (stateBean?.comboStoreStatus != true) {
                return@jumpClick
            }
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@jumpClick
            }
            // Uses the cached cloud id only; when none is cached the click does nothing.
            val deviceId = CloudStorageManager.getDeviceId(did)
            if (deviceId != null) {
                ObsDownloadRecordActivity.jump(
                    activity,
                    did,
                    deviceId,
                    playbackHelper.currTime,
                    recordLauncher
                )
            }
        }
        //录像类型筛选
        binding.ivObsFilter.click {
            if (stateBean?.comboStoreStatus != true) {
                return@click
            }
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            // Only a changed type reloads: the loading dialog is shown, the type is stored, and
            // startPlayback runs from the close callback so the new list is fetched after the old
            // stream has closed.
            val dialog = RecordTypeSelectDialog(activity, playbackHelper.type) {
                if (it != playbackHelper.type) {
                    activity.showNowLoadingDialog(false)
                    playbackHelper.type = it
                    stopPlayback { startPlayback() }
                }
                AppLog.log(TAG, "type: $it")
            }
            dialog.show()
        }
    }

    private fun appObserver() {
        // Second step of the chain: a success with an open result moves on to getObsStatus, while
        // any other failure except a network error reports OBS_NOT_RENEW.
        viewModel.isOpenObsState.observe(activity) { code ->
            if (code == ReposType.ReposSuccess) {
                // Only the value 1008 counts as cloud storage being open; any other value reports
                // OBS_NOT_RENEW to a waiting playback request.
                if (viewModel.isOpenObsData.value == 1008) {
                    obsIsOpen = true
                    AppLog.log(
                        TAG,
                        "请求getObsStatus " + playbackHelper.deviceId
                    )
                    viewModel.getObsStatus(playbackHelper.deviceId)
                } else {
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else if (code is ReposType.NetError) {
                // 网络错误时不回调
            } else {
                // On a network error obsIsOpen stays null, so a parked callback keeps waiting;
                // every other failure ends the wait here.
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }

        }
        // First network step: a success carrying an id caches it in CloudStorageManager, so the
        // next init skips this request, then asks whether storage is open.
        viewModel.getDeviceIdState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                val data = viewModel.getDeviceIdData.value
                if (data?.deviceId != null) {
                    playbackHelper.deviceId = data.deviceId
                    CloudStorageManager.putDeviceId(did, data.deviceId)
                    viewModel.isOpenCloudStorage(data.deviceId, userId, "1")
                } else {
                    // A success without an id counts as storage not available.
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else if (it is ReposType.NetError) {
                // 网络错误时不回调
            } else {
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }
        }
        // Final step: the bean is stored whatever it contains, and playback starts only when a
        // callback is waiting and both comboStoreStatus and comboSurpassDueStatus are true.
        viewModel.obsStatusState.observe(activity) { code ->
            var bean: ObsStatusBean? = null
            if (code == ReposType.ReposSuccess) {
                bean = viewModel.obsStatusData.value
                stateBean = bean
                AppLog.log(
                    TAG,
                    "bean comboStoreStatus:${bean?.comboStoreStatus} comboSurpassDueStatus:${bean?.comboSurpassDueStatus}"
                )
                if (bean?.comboStoreStatus == true) {
                    if (playbackCallback != null) {
                        if (bean.comboSurpassDueStatus == true) {
                            // The record type filter is reset to "all" before each automatic
                            // start.
                            playbackHelper.type = "all"
                            AppLog.log(
                                TAG,
                                "playbackCallback != null start"
                            )
                            startPlayback()
                        } else {
                            playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                        }
                    }
                } else {
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else {
                AppLog.log(
                    TAG,
                    "obsStatusState error:$code"
                )
                if (code is ReposType.NetError) {
                    // 网络错误时不回调
                } else {
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            }
        }
    }

    /**
     * Registers the timeline listener, hides the tips and draws the timeline at currTime with no
     * files, then requests the record list; the rest continues in that callback.
     */
    fun startPlayback() {
        initZfTimeLineCallback()
        binding.tvTips.isVisible = false
        binding.zfTimeLine.setCalstuff(
            playbackHelper.currTime,
            null,
            0,
            0
        )
        AppLog.log(TAG, "startPlayback")
        // The second value is the start-time string handed to obsFile2RemoteFile as startTimeStr.
        playbackHelper.getPlaybackList(userId) { list, str ->
            if (binding.ivSdcard.isSelected) {
                activity.hideLoadingDialog()
                return@getPlaybackList
            }

            if (list != null) {
                recordList.clear()
                recordList.addAll(list)
                remoteFileList.clear()
                remoteFileList.addAll(obsFile2RemoteFile(list, str))
                AppLog.log(TAG, "${remoteFileList.last().endT}  ${playbackHelper.currTime}")
                // The current time is pulled back to the start of the last entry when it lies after
                // the last record, and moved to the start of the first entry when it lies before
                // the first, so playback always begins inside the listed range.
                if (playbackHelper.currTime > remoteFileList.last().endT) {
                    playbackHelper.currTime = remoteFileList.last().startT
                }
                if (playbackHelper.currTime < remoteFileList.first().startT) {
                    playbackHelper.currTime = remoteFileList.first().startT
                }
                // The timeline now shows the merged segments around the adjusted time. For
                // example, with segments 10:00–10:30 and 11:00–11:20 and currTime 12:00, currTime
                // becomes 11:00, the start of the last segment and not its end.
                binding.zfTimeLine.setCalstuff(
                    playbackHelper.currTime,
                    remoteFileList,
                    0,
                    0
                )
                // This object is passed as the IAVListener, so stream progress reaches
                // updateMoreDataAVInfoDate.
                playbackHelper.startPlayback(userId, this) { data ->
                    AppLog.log(TAG, " data: ${data?.size}")
                    val status = DevicesManage.getInstance().obsPlaybackPrepare(
                        "1", DIDUtils.getDidMiddleNumber(did)
                    )

                    AppLog.log(TAG, " status: $status")

                    // A prepare status of 0 is taken as success. The caller hears SUCCESS before
                    // obsPlaybackStart answers, and isPlaying and the pause icons are set only
                    // inside that start callback.
                    if (status == 0) {
                        playbackCallback?.invoke(CmdConstant.Result.SUCCESS)
                        DevicesManage.getInstance()
                            .obsPlaybackStart(playbackHelper.deviceId, "1") {
                                AppLog.log(TAG, "obsPlaybackStart")
                                playbackHelper.isPlaying = true
                                binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                                binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                            }
                    } else {
                        playbackCallback?.invoke(CmdConstant.Result.FAILED)
                    }
                }
            } else {
                // A null list reports FAILED and leaves the previous segments in place.
                playbackCallback?.invoke(CmdConstant.Result.FAILED)
            }

        }
    }

    /**
     * A cached cloud id skips the network lookup and goes straight to the open-storage check.
     */
    private fun getDeviceId() {
        val deviceId = CloudStorageManager.getDeviceId(did)
        if (deviceId != null) {
            // The cached marker "no register" stands for a device without a cloud id and is
            // answered with OBS_NOT_RENEW without querying again.
            if (deviceId == "no register") {
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            } else {
                playbackHelper.deviceId = deviceId
                viewModel.isOpenCloudStorage(deviceId, userId, "1")
            }
        } else {
            // Without a cached id the chain starts at the network lookup, handled by the
            // getDeviceIdState observer.
            viewModel.getDeviceId(userId, did)
        }
    }

    private fun initObs() {
        // When SysConfig.isHide113 is set, the cloud controls stay hidden and isSupportObs stays
        // false.
        if (SysConfig.isHide113) {
            return
        }
        if (CloudStorageManager.getCloudStorage(did) == true) {
            showObs()
        } else {
            // Without a cached support flag the device capabilities are queried, and the controls
            // appear only when cloudStorage.support is true.
            stateHelper.getDeviceCap {
                if (it?.functionList?.cloudStorage?.support == true) {
                    showObs()
                }
            }
        }

    }

    /**
     * Switches the UI into cloud mode. Deselecting the SD card tab matters, because startPlayback
     * and the progress callback drop their data while that tab is selected.
     */
    private fun showObs() {
        UIUtil.setVisibility(binding.llSwitchPlayback, true)
        UIUtil.setVisibility(binding.ivObsFilter, true)
        binding.ivDown.isVisible = true
        binding.ivSpeed.isVisible = false
        binding.ivSpeedLand.isVisible = false
        binding.ivObs.isSelected = true
        binding.ivSdcard.isSelected = false
        isSupportObs = true
        initTime()
    }

    /**
     * Keeps the date label, the centre time and both clock labels in line with
     * playbackHelper.currTime.
     */
    private fun initTime() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
        middleTimeLong = playbackHelper.currTime
        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    /**
     * Three cases: the check is still running, so the callback is parked; storage is closed, so
     * the callback gets OBS_NOT_RENEW at once; or storage is open, so the status flags decide.
     */
    fun playback(callback: (p: Int) -> Unit) {
        AppLog.log(TAG, "stateBean:${stateBean?.comboStoreStatus} ${stateBean?.comboSurpassDueStatus}")

        if (obsIsOpen == null) {
            playbackCallback = callback
        } else {
            if (obsIsOpen == false) {
                callback.invoke(CloudStorageManager.OBS_NOT_RENEW)
            } else {
                // Playback only starts when storage is active and comboSurpassDueStatus is true;
                // every other combination answers OBS_NOT_RENEW.
                if (stateBean?.comboStoreStatus == true) {
                    if (stateBean?.comboSurpassDueStatus == true) {
                        // The callback is stored before starting so that startPlayback can report
                        // SUCCESS or FAILED to it.
                        playbackCallback = callback
                        playbackHelper.type = "all"
                        startPlayback()
                    } else {
                        callback.invoke(CloudStorageManager.OBS_NOT_RENEW)
                    }
                } else {
                    callback.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            }
        }
    }

    /**
     * Clears the segments from the timeline and restores the start icons. The given callback runs
     * when closePlayback finishes, which lets callers chain a restart; the default does nothing.
     */
    fun stopPlayback(callback: () -> Unit = {}) {
        binding.zfTimeLine.setCalstuff(
            playbackHelper.currTime,
            null,
            0,
            0
        )
        binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
        binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
        playbackHelper.closePlayback(callback)
    }

    /**
     * Last progress second seen; repeated values are ignored so the timeline redraws at most once
     * per second.
     */
    private var lastSecond: Int = 0
    /**
     * Time under the finger during a drag, in milliseconds; 0 means no drag value is pending.
     */
    var seekCurrTime: Long = 0
    /**
     * Time shown at the centre of the timeline, in milliseconds.
     */
    private var middleTimeLong: Long = 0L
    /**
     * True from the end of a drag until the seek either returns no data or starts; progress ticks
     * are ignored while it is set.
     */
    private var isOpenSeek = false
    /**
     * Number of progress ticks still to drop after a seek; set to 1 when a drag ends.
     */
    private var seekTimeCount = 0
    /**
     * Ticks are dropped on the SD card tab, when not playing, during a touch or seek, and when the
     * second has not changed. A tick of 3600 seconds becomes 3,600,000 ms, and the view update is
     * posted with runOnUiThread.
     */
    override fun updateMoreDataAVInfoDate(did: String?, channel: Int, seconds: Int, cPositionId: Byte) {
        if (binding.ivSdcard.isSelected) {
            return
        }
        if (!playbackHelper.isPlaying) return
        if (binding.zfTimeLine.getIsTouching() || isOpenSeek) {
            return
        }
        if (lastSecond == seconds) {
            return
        }
        lastSecond = seconds
        // 拖动后跳过第一次进度回调
        if (seekTimeCount > 0) {
            seekTimeCount--
            return
        }
        middleTimeLong = seconds * 1000L
        activity.runOnUiThread {
            binding.zfTime.text= TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLand.text= TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLine.setCalstuff(
                middleTimeLong,
                remoteFileList,
                getStartTimeByMills(),
                getEndTimeByMills()
            )
        }

    }

    /**
     * Uses the start of the first segment, or midnight of today when there are none, and lets
     * TimeUtils adjust it with today's year, month and day (Calendar.MONTH is zero-based, hence
     * the +1).
     */
    private fun getStartTimeByMills(): Long {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val timeMill = if (remoteFileList.isNotEmpty()) {
            remoteFileList[0].startT
        } else {
            TimeUtils.getRecordTime(
                year,
                month,
                day,
                0,
                0,
                0
            )
        }
        calendar.time = Date(timeMill)
        return TimeUtils.getPlaybackValidStartTime(timeMill, year, month, day)
    }

    /**
     * Builds the last second of currTime's day as text, e.g. month 3 and day 7 give "-03-07
     * 23:59:59" after the year, parses it and lets TimeUtils adjust it for that date.
     */
    private fun getEndTimeByMills(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(playbackHelper.currTime)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val currentDate =
            year.toString() + "-" + format.format(month) + "-" + format.format(
                day
            ) + " 23:59:59"
        val currentTimeMillis = TimeUtils.string2long(currentDate)
        return TimeUtils.getPlaybackValidEndTime(currentTimeMillis, year, month, day)
    }

    /**
     * 将obs文件转换为自定义的列表,一条条放
     */
    private fun obsFile2RemoteFile(
        obsRecordList: List<RecordListVO>,
        startTimeStr: String
    ): List<RemoteFile> {
        // Merges neighbouring records. From entry i, the following entries of the same type whose
        // start lies within 3 seconds of the current end extend that end. A different type within
        // 3 seconds moves the end to its start and stops, and any larger gap stops. Then i jumps
        // to j, so absorbed entries are skipped.
        val remoteFileList: MutableList<RemoteFile> = java.util.ArrayList()
        if (!obsRecordList.isEmpty()) {
            var i = 0
            while (i < obsRecordList.size) {
                val recordListVO = obsRecordList[i]
                var j = i + 1
                val obsRecordListSize = obsRecordList.size
                while (j < obsRecordListSize) {
                    val listVO = obsRecordList[j]
                    //3秒以内的两个片段找时间最大最小值
                    val timeInterval =
                        (listVO.start_time.toLong() - recordListVO.end_time.toLong()) / 1000
                    // Example: A type 1 0–10 s, B type 1 12–20 s, C type 2 21–30 s. B's gap is 2
                    // s, so A ends at 20; C's gap is 1 s but its type differs, so A ends at 21 and
                    // stops. The output is 0–21 type 1, then C alone.
                    if (listVO.type != recordListVO.type) {
                        if (timeInterval <= 3) {
                            // The end is written back into the record itself, which is also held
                            // in recordList.
                            recordListVO.end_time = listVO.start_time
                        }
                        break
                    } else {
                        if (timeInterval <= 3) {
                            recordListVO.end_time = listVO.end_time
                        } else break
                    }
                    j++
                }
                remoteFileList.add(
                    RemoteFile(
                        recordListVO.start_time.toLong(),
                        recordListVO.end_time.toLong(),
                        recordListVO.type
                    )
                )
                i = j
            }
        }
        // Only the outer edges are adjusted. Without a start string the first start is recomputed
        // from its own span; otherwise the string, in "yyyyMMdd HHmmss" form, adjusts both the
        // first start and the last end.
        if (remoteFileList.size > 0) {
            val firstFarmRemoteFile = remoteFileList[0]
            val lastRemoteFile = remoteFileList[remoteFileList.size - 1]
            if (TextUtils.isEmpty(startTimeStr)) {
                remoteFileList[0].startT =
                    TimeUtils.getStartTime(firstFarmRemoteFile.startT, firstFarmRemoteFile.endT)
            } else {
                val selectTime = TimeUtils.string2long(startTimeStr, "yyyyMMdd HHmmss")
                firstFarmRemoteFile.startT =
                    TimeUtils.getStartTime2(firstFarmRemoteFile.startT, selectTime)
                lastRemoteFile.endT =
                    TimeUtils.getEndTime(lastRemoteFile.endT, selectTime)
            }
        }
        return remoteFileList
    }

    /**
     * The dialog passes time 0 when it needs the recorded days of a month, and a real time when
     * the user picks a moment to play.
     */
    fun showDateTimeDialog() {
        val dialog = SelectDateTimeDialog(activity) { dialog, time, year, month ->
            if (time == 0L) {
                AppLog.log("showLoadingDialog","SingleObsPlaybackFunc SelectDateTimeDialog")
                activity.showLoadingDialog()
                playbackHelper.getObsRecordByMonth(year, month) { dateObj ->
                    activity.hideLoadingDialog()
                    // Days with records are marked from nDayBits; an empty or missing result only
                    // shows a toast.
                    if (!dateObj?.nDayBits.isNullOrEmpty()) {
                        dialog.updateCalendarView(
                            dateObj?.year ?: 0,
                            dateObj?.month ?: 0,
                            dateObj?.nDayBits!!
                        )
                    } else {
                        activity.showCenterToast(R.string.no_data_record)
                    }
                }
            } else {
                AppLog.log("showLoadingDialog","SingleObsPlaybackFunc SelectDateTimeDialog")
                activity.showLoadingDialog()
                // The current stream is closed first; the new time, the "all" filter and the
                // visible timeline are applied in the close callback.
                playbackHelper.closePlayback {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
                    playbackHelper.currTime = time
                    playbackHelper.type = "all"
                    binding.tvDate.text = TimeUtils.getRecordDate(time)
                    binding.llObsOff.isVisible = false
                    binding.llObsHelp.isVisible = false
                    binding.clZfLine.isVisible = true
                    // Playback restarts only if playback() has already stored a callback.
                    if (playbackCallback != null) {
                        startPlayback()
                    }
                }

            }
        }
        dialog.show()
    }

    /**
     * Replaces the timeline listener each time startPlayback runs.
     */
    private fun initZfTimeLineCallback() {
        AppLog.log(msg = "initZfTimeLineCallback  obs")
        binding.zfTimeLine.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            override fun addCallback() {

            }

            override fun removeCallback() {

            }

            override fun updatePlay(startTime: Long, isTouching: Boolean) {
                AppLog.log(msg = "updatePlay:" + TimeUtils.formatDualTime(startTime))
                // While touching, only the floating clock for the current orientation is shown and
                // the time under the finger is remembered.
                if (isTouching) {
                    if (activity.isLand) {
                        binding.zfTimeLand.isVisible = true
                    } else {
                        binding.zfTime.isVisible = true
                    }
                    seekCurrTime = startTime
                    binding.zfTime.text = TimeUtils.formatDualTime(startTime)
                    binding.zfTimeLand.text= TimeUtils.formatDualTime(startTime)
                } else {
                    binding.zfTime.isVisible = false
                    binding.zfTimeLand.isVisible = false
                    // On release the remembered time becomes currTime, while the seek itself uses
                    // the release position startTime.
                    if (seekCurrTime != 0L) {
                        playbackHelper.currTime = seekCurrTime
                        seekCurrTime = 0L
                    }
                    AppLog.log("showLoadingDialog","SingleObsPlaybackFunc seek")

                    activity.showLoadingDialog()
                    // These two fields make the progress callback ignore ticks until the seek
                    // starts, and then skip the first tick after it.
                    isOpenSeek = true
                    seekTimeCount = 1
                    playbackHelper.playbackSeek(startTime, userId) { data ->
                        if (data == null) {
                            isOpenSeek = false
                            activity.hideLoadingDialog()
                            return@playbackSeek
                        }
                        // A seek needs obsSeekPrepare and a prepare status of 0 before
                        // obsSeekPlaybackStart.
                        DevicesManage.getInstance().obsSeekPrepare()
                        val status = DevicesManage.getInstance().obsPlaybackPrepare(
                            "1", DIDUtils.getDidMiddleNumber(did)
                        )
                        if (status == 0) {
                            DevicesManage.getInstance().obsSeekPlaybackStart()
                            isOpenSeek = false
                        }
                        activity.hideLoadingDialog()
                    }
                }
            }


            override fun setVisibility(isVisibility: Boolean, str: String?, startTime: Long) {
                AppLog.log(msg = "setVisibility:$isVisibility")
                // currTime follows the timeline on every visibility change, not only on release.
                playbackHelper.currTime = startTime
                if (isVisibility) {
                    if (activity.isLand) {
                        binding.zfTimeLand.isVisible = true
                    } else {
                        binding.zfTime.isVisible = true
                    }
                } else {
                    binding.zfTimeLand.isVisible = false
                    binding.zfTime.isVisible = false
                }
                binding.zfTime.text = TimeUtils.formatDualTime(startTime)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(startTime)
            }

        })
    }


    override fun updateMoreVFrame(did: String?, channel: Int, bitmap: Bitmap?) {
    }


    override fun updateMoreDataAVInfo(
        did: String?,
        channel: Int,
        data: ByteArray?,
        length: Int,
        width: Int,
        height: Int,
        frameType: Int,
        timestamp: Int,
        flag: Int
    ) {
    }

    /**
     * Reflects the helper's flag, which is set only in the obsPlaybackStart callback.
     */
    fun isPlayback(): Boolean {
        return playbackHelper.isPlaying
    }

    fun isPause(): Boolean {
        return playbackHelper.isPause
    }

    override fun updateAVInfo(did: String?, channel: Int, type: Int, value: Int, info: String?) {
    }

    override fun updateMoreYUVFrame(
        did: String?,
        channel: Int,
        data: ByteArray?,
        length: Int,
        width: Int,
        height: Int,
        info: String?
    ) {
    }

    fun initPlaybackAudio() {
        // The stored preference records sound being off, so it is inverted here.
        playbackHelper.isOpenAudio = !LocalSpUtil.isPlaybackSoundClose()

    }

    fun changeSound() {
        // The sound icons change only when the helper reports success, and then show the new
        // isOpenAudio.
        playbackHelper.changeAudio {
            if (it == CmdConstant.Result.SUCCESS) {
                binding.ivPlaybackSound.setSelected(playbackHelper.isOpenAudio)
                binding.ivPlaybackSoundLand.setSelected(playbackHelper.isOpenAudio)

            }
        }
    }

    /**
     * While playing, this toggles pause and resume, and pausing is refused during recording. When
     * not playing, it restarts only if both status flags are true; otherwise the tap does nothing.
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
        } else {
            if (stateBean?.comboStoreStatus == true) {
                if (stateBean?.comboSurpassDueStatus == true) {
                    activity.showNowLoadingDialog(false)
                    startPlayback()
                }
            }
        }
    }

    /**
     * Moves the time and date label only; playback starts later through the normal start paths.
     */
    fun playbackByRecord(currTime: Long) {
        playbackHelper.currTime = currTime
        binding.tvDate.text = TimeUtils.getRecordDate(currTime)
    }

    fun changeDate() {
        // Refreshes the date label from the helper's current time.
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
    }
}
