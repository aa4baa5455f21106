/*
 * Connects cloud-recording playback for one device to the activity's playback buttons, time labels
 * and timeline. init attaches the monitor, clears obsIsOpen and stateBean, registers the
 * view-model observers, decides whether to show the cloud controls, and starts a request chain
 * that resolves the cloud device id, then the open state, then the storage status. playback either
 * answers at once from that cached state or stores its callback so the observers answer when the
 * chain finishes. startPlayback then loads the record list, merges it into timeline segments with
 * obsFile2RemoteFile, clamps currTime to those segments and starts the stream. While a stream
 * runs, the player's progress callback and the timeline seek listener move the position and
 * labels; stopPlayback, the date dialog and the filter dialog close the stream before any restart.
 */
package com.synevex.guangchun.ui.module.live.triple_func.playback

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.net.data.ObsStatusBean
import com.synevex.guangchun.ui.dialog.RecordTypeSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.module.live.TripleActivity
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
 * Passed as the IAVListener to playbackHelper.startPlayback; of the listener methods, only
 * updateMoreDataAVInfoDate does any work.
 */
class TripleObsPlaybackFunc(
    private val activity: TripleActivity,
    val did: String,
    private val binding: ActivityTripleBinding,
    private val viewModel: ObsViewModel,
    private val recordLauncher: ActivityResultLauncher<Intent>,
) : IAVListener {

    val userId by lazy {
        LoginSpUtil.getUserId()
    }

    /**
     * Has three states: null while the open-state answer is unknown, true only when isOpenObsData
     * equals 1008, and false for every outcome treated as not open.
     */
    private var obsIsOpen: Boolean? = null
    /**
     * Filled only by a successful storage-status response. Its comboStoreStatus gates the download
     * button, the filter button and restarting from changePlayback.
     */
    var stateBean: ObsStatusBean? = null
    /**
     * Set by playback() and never cleared here. Later outcomes, such as a filter change or a date
     * pick, therefore report through the same callback, and showDateTimeDialog restarts only when
     * this is set.
     */
    private var playbackCallback: ((code: Int) -> Unit)? = null


    val stateHelper: StateHelper by lazy {
        StateHelper(activity as AppCompatActivity, did)
    }

    val playbackHelper: ObsPlaybackHelper by lazy {
        ObsPlaybackHelper(activity as AppCompatActivity, did)
    }

    fun release() {
        playbackHelper.release()
        stateHelper.release()
    }

    fun init() {
        // The monitor must be attached before any stream can start.
        playbackHelper.monitor = binding.playbackMonitor1.monitor

        // Clearing both values makes playback() store its callback until the new chain answers,
        // instead of acting on earlier results.
        obsIsOpen = null
        stateBean = null

        // Observers are registered before getDeviceId sends its first request, so every response
        // finds its handler in place.
        appObserver()

        initObs()
        getDeviceId()

        initListener()

    }

    private fun initListener() {
        // Opens the download screen at the current position. Nothing happens unless storage is
        // confirmed and no recording is running.
        jumpClick(binding.ivDown) {
            if (stateBean?.comboStoreStatus != true) {
                return@jumpClick
            }
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@jumpClick
            }
            // Uses the cloud id cached by the device-id step; without a cached id the tap does
            // nothing.
            CloudStorageManager.getDeviceId(did)?.let {

                ObsDownloadRecordActivity.jump(
                    activity,
                    did,
                    it,
                    playbackHelper.currTime,
                    recordLauncher
                )

            }
        }

        // Lets the user pick a record type, under the same storage and recording checks as the
        // download button.
        click(binding.ivObsFilter) {
            if (stateBean?.comboStoreStatus != true) {
                return@click
            }
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }

            RecordTypeSelectDialog(
                activity,
                playbackHelper.type
            ) {
                // Only a changed type restarts playback. startPlayback runs in the close callback,
                // so the new list is requested after the old stream has ended.
                if (it != playbackHelper.type) {
                    activity.showNowLoadingDialog(false)
                    playbackHelper.type = it
                    stopPlayback {
                        startPlayback()
                    }
                }

                AppLog.log("CloudStorage", "type: $it")
            }.show()


        }

    }


    /**
     * The requests form a chain: getDeviceId gives the cloud device id, then isOpenCloudStorage,
     * then getObsStatus. A NetError result never calls the pending callback, so a network failure
     * leaves the caller waiting instead of reporting OBS_NOT_RENEW.
     */
    private fun appObserver() {
        viewModel.isOpenObsState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                // 1008 is the only value treated as open. The status request uses
                // playbackHelper.deviceId, which was set earlier in the chain.
                if (viewModel.isOpenObsData.value == 1008) {
                    obsIsOpen = true
                    viewModel.getObsStatus(playbackHelper.deviceId)
                } else {
                    //未开通云平台
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else if (it !is ReposType.NetError) {
                //未开通云平台
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }

        }

        viewModel.getDeviceIdState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                // A successful response with no deviceId counts as not open.
                viewModel.getDeviceIdData.value?.deviceId?.let { deviceId ->
                    playbackHelper.deviceId = deviceId
                    // Caching the id lets a later getDeviceId call skip this request and go
                    // straight to isOpenCloudStorage.
                    CloudStorageManager.putDeviceId(did, deviceId)
                    viewModel.isOpenCloudStorage(deviceId, userId, "1")
                } ?: kotlin.run {
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else if (it !is ReposType.NetError) {
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }
        }


        viewModel.obsStatusState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                // The bean is stored before any checks, so the buttons and changePlayback can read
                // it even when no callback is waiting.
                stateBean = viewModel.obsStatusData.value
                AppLog.log("CloudStorage", "bean comboStoreStatus:${stateBean?.comboStoreStatus} comboSurpassDueStatus:${stateBean?.comboSurpassDueStatus}")
                if (stateBean?.comboStoreStatus == true) {
                    // Only a stored callback turns a status answer into a playback start;
                    // otherwise the bean is just cached for the next playback() call.
                    if (playbackCallback != null) {
                        if (stateBean?.comboSurpassDueStatus == true) {
                            // Resets the filter to "all" so an automatic start is never filtered.
                            playbackHelper.type = "all"
                            AppLog.log("CloudStorage", "playbackCallback != null start")
                            startPlayback()
                        } else {
                            playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                        }
                    }
                } else {
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else {
                AppLog.log("CloudStorage", "obsStatusState error:$it")
                if (it !is ReposType.NetError) {
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            }
        }
    }

    /**
     * Installs the timeline listener, hides the tips and clears the timeline segments while the
     * list loads. Every call replaces the previous listener.
     */
    fun startPlayback() {
        initZfTimeLineCallback()
        binding.tvTips.visibility = View.GONE
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
        AppLog.log("CloudStorage", "startPlayback")

        // If the SD-card mode was selected while the list was loading, the result is dropped and
        // only the loading dialog is hidden.
        playbackHelper.getPlaybackList(userId) { data, startTime ->
            if (binding.ivSdcard.isSelected) {
                activity.hideLoadingDialog()
                return@getPlaybackList
            }
            if (data != null) {
                // recordList keeps the raw records. remoteFileList holds the merged segments that
                // the timeline and progress updates draw.
                recordList.clear()
                recordList.addAll(data)
                remoteFileList.clear()
                remoteFileList.addAll(obsFile2RemoteFile(data, startTime))
                AppLog.log("CloudStorage", remoteFileList.last().endT.toString() + "  " + playbackHelper.currTime)
                // If currTime is past the end of the last segment, it moves to that segment's
                // start; for a last segment from 10:00 to 10:30, a currTime of 11:00 becomes
                // 10:00.
                if (playbackHelper.currTime > remoteFileList.last().endT) {
                    playbackHelper.currTime = remoteFileList.last().startT
                }

                // A current time before the first segment's start is moved to that start.
                if (playbackHelper.currTime < remoteFileList.first().startT) {
                    playbackHelper.currTime = remoteFileList.first().startT
                }

                binding.zfTimeLine.setCalstuff(playbackHelper.currTime, remoteFileList, 0, 0)
                // Once the helper answers, the prepare step runs. A status of 0 reports SUCCESS
                // before the stream has started. isPlaying, which progress updates require, is set
                // only in the obsPlaybackStart callback.
                playbackHelper.startPlayback(userId, this) {
                    AppLog.log("CloudStorage", " data: ${it?.size}")
                    val didMiddleNumber = DIDUtils.getDidMiddleNumber(did)
                    val status = DevicesManage.getInstance().obsPlaybackPrepare("1", didMiddleNumber)
                    AppLog.log("CloudStorage", " status: $status")
                    if (status == 0) {
                        playbackCallback?.invoke(CmdConstant.Result.SUCCESS)
                        DevicesManage.getInstance().obsPlaybackStart(playbackHelper.deviceId, "1") {
                            AppLog.log("CloudStorage", "obsPlaybackStart")
                            playbackHelper.isPlaying = true
                            binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                            binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                        }
                    } else {
                        //play error
                        playbackCallback?.invoke(CmdConstant.Result.FAILED)
                    }
                }
            } else {
                AppLog.log("CloudStorage", "无录像")
                // A null list reports FAILED to the stored callback.
                playbackCallback?.invoke(CmdConstant.Result.FAILED)
            }
        }
    }

    /**
     * The marker "no register" in the cache means not open. Any other cached id skips the id
     * request; with no cached id, the view model fetches one and its observer continues the chain.
     */
    private fun getDeviceId() {
        CloudStorageManager.getDeviceId(did)?.let {
            if (it == "no register") {
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            } else {
                playbackHelper.deviceId = it
                viewModel.isOpenCloudStorage(it, userId, "1")
            }
        } ?: run {
            viewModel.getDeviceId(userId, did)
        }
    }

    /**
     * Only controls whether the cloud controls are shown; init runs the request chain whatever
     * this decides. A cached true flag avoids querying the device capability.
     */
    private fun initObs() {
        if (SysConfig.isHide113) {
            return
        }
        if (CloudStorageManager.getCloudStorage(did) == true) {
            showObs()
        } else {
            stateHelper.getDeviceCap {
                if (it?.functionList?.cloudStorage?.support == true) {
                    showObs()
                }
            }
        }
    }

    /**
     * Selects cloud mode over SD-card mode in the UI and hides both speed buttons.
     */
    private fun showObs() {
        UIUtil.setVisibility(binding.llSwitchPlayback, true)
        UIUtil.setVisibility(binding.ivObsFilter, true)
        binding.ivDown.visibility = View.VISIBLE

        binding.ivSpeed.visibility = View.GONE
        binding.ivSpeedLand.visibility = View.GONE

        binding.ivObs.isSelected = true
        binding.ivSdcard.isSelected = false
        // isSupportObs is set only here.
        isSupportObs = true
        initTime()
    }

    /**
     * The position last shown in milliseconds. It is seeded from currTime here and then moved by
     * progress updates, which do not change currTime.
     */
    private var middleTimeLong: Long = 0

    private fun initTime() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)

        middleTimeLong = playbackHelper.currTime

        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    /**
     * Entry point for cloud playback. While obsIsOpen is still null (the open-state request has
     * not answered yet), the callback is stored, and the observers in appObserver call it or start
     * playback later. OBS_NOT_RENEW is the code used for every "cloud storage not available" outcome.
     * Playback starts only when both comboStoreStatus and comboSurpassDueStatus are true.
     */
    fun playback(callback: (code: Int) -> Unit) {
        // These locals only feed the log line.
        val noStateBean = stateBean == null
        val storeStatus = stateBean?.comboStoreStatus
        val surpassDueStatus = stateBean?.comboSurpassDueStatus

        AppLog.log("CloudStorage", "stateBean:$noStateBean $storeStatus $surpassDueStatus")

        // Null stores the callback for the observers, false fails at once, and true decides from
        // the cached stateBean.
        if (obsIsOpen == null) {
            playbackCallback = callback
        } else if (obsIsOpen == false) {
            //未开通云平台
            callback(CloudStorageManager.OBS_NOT_RENEW)
        } else {
            if (stateBean?.comboStoreStatus == true) {
                if (stateBean?.comboSurpassDueStatus == true) {
                    playbackCallback = callback
                    playbackHelper.type = "all"
                    startPlayback()
                } else {
                    callback(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else {
                callback(CloudStorageManager.OBS_NOT_RENEW)
            }
        }
    }

    override fun updateAVInfo(did: String?, channel: Int, width: Int, height: Int, codec: String?) {
    }

    /**
     * Last progress value received, used to drop repeats.
     */
    private var lastSecond = 0
    /**
     * Number of further distinct progress values to skip; a released seek sets it to 1, so the
     * first distinct value after that seek is ignored.
     */
    private var seekTimeCount = 0
    /**
     * True from the release of a seek until its prepare returns status 0 or the seek returns null;
     * it blocks progress updates.
     */
    private var isOpenSeek = false
    /**
     * Timeline position while the user drags, or 0 when there is none; on release it is copied
     * into currTime.
     */
    var seekCurrTime: Long = 0
    private var recordList = ArrayList<RecordListVO>()
    /**
     * Merged segments from obsFile2RemoteFile, replaced on every successful list load.
     */
    private val remoteFileList = ArrayList<RemoteFile>()

    /**
     * Progress callback from the player, with the time in seconds; it is turned into milliseconds below.
     * Updates are dropped while SD card mode is selected, while nothing is playing, while the user
     * drags the timeline, while a seek is in progress, or when the value matches the last one
     * seen.
     */
    override fun updateMoreDataAVInfoDate(did: String?, channel: Int, seconds: Int, cPositionId: Byte) {
        if (binding.ivSdcard.isSelected) return
        if (!playbackHelper.isPlaying) return
        if (binding.zfTimeLine.getIsTouching() || isOpenSeek) {
            return
        }
        if (lastSecond === seconds) {
            return
        }

        // Stored before the skip check, so a skipped value still counts as seen and its repeats
        // are dropped too.
        lastSecond = seconds
        if (seekTimeCount > 0) {
            seekTimeCount--
            return
        }

        // Multiplying by 1000L uses Long arithmetic; 1,700,000,000 seconds gives 1.7e12 ms, which
        // would overflow an Int.
        middleTimeLong = seconds * 1000L

        // The labels and the timeline are updated on the UI thread; only middleTimeLong moves, not
        // currTime.
        activity.runOnUiThread {
            binding.zfTime.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLand.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLine.setCalstuff(
                middleTimeLong, remoteFileList,
                getStartTimeByMills(),
                getEndTimeByMills()
            )
        }
    }

    /**
     * Two-digit zero padding; month 3 becomes "03" in the date string built by getEndTimeByMills.
     */
    val format = DecimalFormat("00")

    /**
     * Builds the lower timeline bound. It uses today's date, not the date of currTime, and starts
     * from the first segment's start, or from today's midnight when there are no segments.
     */
    private fun getStartTimeByMills(): Long {
        // 得到当前时间
        val calendar = Calendar.getInstance()
        // 年
        val year = calendar.get(Calendar.YEAR)
        // 月 因为Calendar里的月是从0开始，所以要+1
        val month = calendar.get(Calendar.MONTH) + 1
        // 日
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        var findTime: Long = if (remoteFileList.isNotEmpty()) {
            remoteFileList[0].startT
        } else {
            TimeUtils.getRecordTime(year, month, day, 0, 0, 0)
        }

        calendar.time = Date(findTime)
        return TimeUtils.getPlaybackValidStartTime(findTime, year, month, day)
    }

    /**
     * Builds the upper timeline bound: the text "yyyy-MM-dd 23:59:59" for the date of currTime
     * (month 3, day 5 give "-03-05"), which getPlaybackValidEndTime then adjusts.
     */
    private fun getEndTimeByMills(): Long {
        // 得到当前时间
        val calendar = Calendar.getInstance()
        calendar.time = Date(playbackHelper.currTime)
        // 年
        val year = calendar.get(Calendar.YEAR)
        // 月 因为Calendar里的月是从0开始，所以要+1
        val month = calendar.get(Calendar.MONTH) + 1
        // 日
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val endTime = TimeUtils.string2long("$year-${format.format(month)}-${format.format(day)} 23:59:59")

        return TimeUtils.getPlaybackValidEndTime(endTime, year, month, day)
    }

    override fun updateMoreVFrame(did: String?, channel: Int, bitmap: Bitmap?) {
    }

    override fun updateMoreYUVFrame(did: String?, channel: Int, yuvData: ByteArray?, width: Int, height: Int, pcmLen: Int, playBackName: String?) {
    }

    override fun updateMoreDataAVInfo(
        did: String?,
        channel: Int,
        rgbBuffer: ByteArray?,
        len: Int,
        retValue: Int,
        width: Int,
        height: Int,
        type: Int,
        timestamp: Int,
    ) {
    }

    /**
     * Merges a run of records of the same type into one segment when each gap to the next record
     * is at most 3 s. When the next record has a different type and starts within 3 s, the current
     * segment is stretched to that record's start. For example, records of one type at 0–60 s and
     * 62–120 s, followed by another type starting at 121 s, give a segment from 0 to 121 s.
     */
    private fun obsFile2RemoteFile(list: List<RecordListVO>, startTimeStr: String): List<RemoteFile> {
        val result: MutableList<RemoteFile> = ArrayList()
        if (list.isNotEmpty()) {
            var i = 0
            while (i < list.size) {
                // end_time is written back into these record objects, which are the same objects
                // stored in recordList.
                var record: RecordListVO = list[i]
                for (j in i + 1 until list.size) {
                    val recordNext: RecordListVO = list[j]
                    // The times are in milliseconds and the gap is truncated to whole seconds, so
                    // a gap of 3,999 ms counts as 3 and is merged.
                    val diffTime = (recordNext.start_time.toLong() - record.end_time.toLong()) / 1000
                    if (recordNext.type != record.type) {
                        //不同的type 间隔不超过3秒时修正endT为下一段录像的startT
                        if (diffTime <= 3) {
                            record.end_time = recordNext.start_time
                        }
                        break
                    }
                    if (diffTime > 3) {
                        //视为新的一段录像，结束
                        break
                    }
                    record.end_time = recordNext.end_time
                    // Moves the outer index to the last merged record; the i++ below then resumes
                    // after it.
                    i = j
                }
                result.add(
                    RemoteFile(
                        record.start_time.toLong(),
                        record.end_time.toLong(),
                        record.type
                    )
                )
                i++
            }
        }

        // Only the outer edges are adjusted. With no start string, the first segment's start is
        // adjusted from that segment's own start and end. Otherwise the string is parsed as
        // "yyyyMMdd HHmmss", and both the first start and the last end are adjusted against that
        // time.
        if (result.size > 0) {
            if (TextUtils.isEmpty(startTimeStr)) {
                result[0].startT =
                    TimeUtils.getStartTime(result[0].startT, result[0].endT)
            } else {
                val startTime = TimeUtils.string2long(startTimeStr, "yyyyMMdd HHmmss")
                result.first().startT =
                    TimeUtils.getStartTime2(result.first().startT, startTime)
                result.last().endT =
                    TimeUtils.getEndTime(result.last().endT, startTime)
            }
        }
        return result
    }

    /**
     * A time of 0 from the dialog is a request for a month: the month's record bits mark the days
     * that have data. Any other time closes the stream, resets the icons, moves to that time with
     * the "all" filter, and restarts only if a playback callback is stored.
     */
    fun showDateTimeDialog() {
        SelectDateTimeDialog(activity) { dialog, time, year, month ->
            if (time == 0L) {
                AppLog.log("showLoadingDialog", "SingleObsPlaybackFunc SelectDateTimeDialog")
                activity.showLoadingDialog()
                playbackHelper.getObsRecordByMonth(year, month) {
                    activity.hideLoadingDialog()
                    if (it != null && it.nDayBits?.isNotEmpty() == true) {
                        dialog.updateCalendarView(it.year, it.month, it.nDayBits!!)
                    } else {
                        activity.showCenterToast(R.string.no_data_record)
                    }
                }
            } else {
                AppLog.log("showLoadingDialog", "SingleObsPlaybackFunc SelectDateTimeDialog")
                activity.showLoadingDialog()
                playbackHelper.closePlayback {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
                    playbackHelper.currTime = time
                    playbackHelper.type = "all"
                    binding.tvDate.text = TimeUtils.getRecordDate(time)
                    if (playbackCallback != null) {
                        startPlayback()
                    }
                }
            }
        }.show()
    }

    /**
     * Clears the timeline segments and shows the start icons at once; the callback runs after the
     * helper closes the stream.
     */
    fun stopPlayback(callback: () -> Unit = {}) {
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
        binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
        binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
        playbackHelper.closePlayback(callback)
    }

    /**
     * The listener is shared by drag and release. While isTimeSeeker is true, only the label and
     * seekCurrTime follow the finger; on release, currTime is committed and a seek to scrollX is
     * sent.
     */
    private fun initZfTimeLineCallback() {
        // 进度GUI回调
        AppLog.log(msg = "initZfTimeLineCallback  obs")
        binding?.zfTimeLine?.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            //更新GUI
            override fun updatePlay(scrollX: Long, isTimeSeeker: Boolean) {
                AppLog.log(msg = "updatePlay:" + TimeUtils.formatDualTime(scrollX))
                if (isTimeSeeker) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                    seekCurrTime = scrollX
                    binding.zfTime.text = TimeUtils.formatDualTime(scrollX)
                    binding.zfTimeLand.text = TimeUtils.formatDualTime(scrollX)
                } else {
                    binding.zfTime.visibility = View.GONE
                    binding.zfTimeLand.visibility = View.GONE
                    if (seekCurrTime != 0L) {
                        playbackHelper.currTime = seekCurrTime
                        seekCurrTime = 0
                    }
                    AppLog.log("showLoadingDialog", "SingleObsPlaybackFunc seek")
                    activity.showLoadingDialog()
                    // Both guards block progress updates during the seek, and one more distinct
                    // value is dropped afterwards, so the timeline does not jump back to the old
                    // position.
                    isOpenSeek = true
                    seekTimeCount = 1
                    playbackHelper.playbackSeek(scrollX, userId) {
                        // A null seek result unblocks progress updates and hides the loading
                        // dialog without restarting.
                        if (it == null) {
                            isOpenSeek = false
                            activity.hideLoadingDialog()
                            return@playbackSeek
                        }
                        DevicesManage.getInstance().obsSeekPrepare()
                        val didMiddleNumber = DIDUtils.getDidMiddleNumber(did)
                        val status =
                            DevicesManage.getInstance().obsPlaybackPrepare("1", didMiddleNumber)
                        // The seek stream starts only when the prepare status is 0, and only then
                        // is the seek guard lifted.
                        if (status == 0) {
                            DevicesManage.getInstance().obsSeekPlaybackStart()
                            isOpenSeek = false
                        }
                        activity.hideLoadingDialog()
                    }
                }
            }

            //更新GUI
            override fun setVisibility(isVisiable: Boolean, day: String, time: Long) {
                AppLog.log(msg = "setVisibility:$isVisiable")
                // The timeline reports its time here, and it becomes the playback position
                // directly.
                playbackHelper.currTime = time

                if (isVisiable) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                } else {
                    binding.zfTimeLand.visibility = View.GONE
                    binding.zfTime.visibility = View.GONE
                }

                binding.zfTime.text = TimeUtils.formatDualTime(time)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(time)
            }

            override fun addCallback() {}

            //更新回调 移除
            override fun removeCallback() {}
        })
    }


    fun isPlayback(): Boolean {
        return playbackHelper.isPlaying
    }

    fun isPause(): Boolean {
        return playbackHelper.isPause
    }


    /**
     * Audio is on unless the stored setting says playback sound is closed.
     */
    fun initPlaybackAudio() {
        playbackHelper.isOpenAudio = !LocalSpUtil.isPlaybackSoundClose()
    }

    var isSupportObs = false

    /**
     * The sound icons change only on SUCCESS, and then they follow isOpenAudio.
     */
    fun changeSound() {
        playbackHelper.changeAudio {
            if (it == CmdConstant.Result.SUCCESS) {
                binding.ivPlaybackSound.isSelected = playbackHelper.isOpenAudio
                binding.ivPlaybackSoundLand.isSelected = playbackHelper.isOpenAudio
            }
        }
    }

    /**
     * Toggles between pause and resume while a stream is open; pausing is refused during a
     * recording, while resuming is not. When nothing is playing, it restarts only if both storage
     * flags are true, and otherwise does nothing.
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
     * Only moves the position and the date label; no stream is restarted here.
     */
    fun playbackByRecord(time: Long) {
        playbackHelper.currTime = time
        binding.tvDate.text = TimeUtils.getRecordDate(time)
    }

    fun changeDate() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
    }
}
