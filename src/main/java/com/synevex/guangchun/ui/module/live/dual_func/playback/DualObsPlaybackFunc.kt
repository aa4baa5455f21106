/*
 * Drives cloud playback for one device inside the dual-view screen. It resolves the device's cloud
 * id, checks whether the subscription is open and in date, fetches the record list, merges it into
 * timeline segments, and starts, pauses, seeks or stops the stream. init() must run first: it
 * wires the monitor, registers the LiveData observers and starts the id lookup, whose success
 * chains into isOpenCloudStorage and then getObsStatus. playback() may be called before that chain
 * answers; it parks its callback, and the status observer later starts playback and reports
 * through it. Player second-ticks move the timeline ruler, while touches on ZFTimeLine trigger
 * seeks, and isOpenSeek, seekTimeCount and lastSecond keep the two from fighting.
 */
package com.synevex.guangchun.ui.module.live.dual_func.playback

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.net.data.ObsStatusBean
import com.synevex.guangchun.ui.dialog.RecordTypeSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateTimeDialog
import com.synevex.guangchun.ui.module.live.DualActivity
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the IAVListener passed to playbackHelper.startPlayback, so the player's time ticks
 * arrive in updateMoreDataAVInfoDate.
 */
class DualObsPlaybackFunc(
    internal val activity: DualActivity,
    val did: String,
    internal val binding: ActivityDualBinding,
    private val viewModel: ObsViewModel,
    private val recordLauncher: ActivityResultLauncher<Intent>,
) : IAVListener {

    /**
     * Three states: null means the open check has not answered since init(), so playback() only
     * stores its callback; true or false means playback() can decide at once.
     */
    private var obsIsOpen: Boolean? = null
    /**
     * Both helpers are built lazily on first use, so release() builds either one if it was never
     * touched.
     */
    val stateHelper by lazy { StateHelper(activity as AppCompatActivity, did) }
    val playbackHelper by lazy { ObsPlaybackHelper(activity as AppCompatActivity, did) }
    val userId by lazy { LoginSpUtil.getUserId() }
    /**
     * Holds the raw records of the last successful fetch. They are the same objects that
     * obsFile2RemoteFile merges, so their end_time values may already be extended.
     */
    private var recordList = ArrayList<RecordListVO>()
    /**
     * Merged segments drawn on the ruler; the first segment's start also feeds
     * getStartTimeByMills.
     */
    private val remoteFileList = ArrayList<RemoteFile>()
    /**
     * Last second reported by the player, used to drop repeated ticks of the same second.
     */
    private var lastSecond: Int = 0
    /**
     * Millisecond time shown at the ruler's centre, set by initTime and by each new player second.
     */
    private var middleTimeLong: Long = 0
    /**
     * Count of upcoming new-second ticks to ignore after a seek; updatePlay sets it to 1.
     */
    private var seekTimeCount = 0

    /**
     * Receives SUCCESS, FAILED or OBS_NOT_RENEW. Being non-null also marks that playback was asked
     * for: the status observer and the date dialog start playback only when it is set.
     */
    internal var playbackCallback: ((Int) -> Unit)? = null
    /**
     * Set to true only by showObs; nothing here sets it back to false.
     */
    var isSupportObs: Boolean = false
    /**
     * Null until getObsStatus succeeds. Playback starts only when both comboStoreStatus and
     * comboSurpassDueStatus are true.
     */
    var stateBean: ObsStatusBean? = null

    /**
     * True from the start of a seek until the seek's prepare returns 0 or its result is null;
     * while true, player ticks do not move the ruler.
     */
    internal var isOpenSeek: Boolean = false
    /**
     * Time under the finger while the ruler is dragged; 0 means no drag value is waiting to be
     * copied into currTime.
     */
    var seekCurrTime = 0L

    /**
     * Pads to two digits, so month 3 becomes "03" in getEndTimeByMills.
     */
    val format = DecimalFormat("00")


    /**
     * Releases the playback helper before the state helper.
     */
    fun release() {
        playbackHelper.release()
        stateHelper.release()
    }

    /**
     * The monitor must be set before any playback starts. Resetting obsIsOpen and stateBean makes
     * playback() defer again until the new check answers. The observers are registered before
     * getDeviceId sends a request.
     */
    fun init() {
        playbackHelper.monitor = binding.playbackMonitor1.monitor as Monitor
        obsIsOpen = null
        stateBean = null
        appObserver()
        initObs()
        getDeviceId()
        initListener()
    }

    /**
     * Both buttons do nothing unless the subscription is active, and both refuse while the
     * activity is recording.
     */
    private fun initListener() {
        binding.ivDown.jumpClick {
            if (stateBean?.comboStoreStatus != true) {
                return@jumpClick
            }
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@jumpClick
            }
            // The id comes from the cache that the getDeviceIdState observer fills; with no cached
            // id the download screen is not opened.
            val deviceId = CloudStorageManager.getDeviceId(did)
            deviceId?.apply {
                // The download screen opens at the current playback time, and its result returns
                // through recordLauncher.
                ObsDownloadRecordActivity.jump(
                    activity as BaseKtActivity,
                    did,
                    deviceId,
                    playbackHelper.currTime,
                    recordLauncher
                )
            }

        }

        binding.ivObsFilter.click {
            if (stateBean?.comboStoreStatus != true) {
                return@click
            }
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            // Only a type different from the current one restarts playback. The new list is
            // fetched inside stopPlayback's callback, so the old session is closed first.
            RecordTypeSelectDialog(activity, playbackHelper.type) { type ->
                if (type != playbackHelper.type) {
                    activity.showNowLoadingDialog(false)
                    playbackHelper.type = type
                    stopPlayback() {
                        startPlayback()
                    }
                }
                AppLog.log("CloudStorage", "type: $type")
            }.show()
        }
    }

    private fun appObserver() {
        // Only 1008 means the cloud storage service is open; any other value, or any non-network
        // failure, is reported as OBS_NOT_RENEW (not available). Network errors are ignored so a later retry
        // can still succeed.
        viewModel.isOpenObsState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                val isOpenObsData = viewModel.isOpenObsData.value ?: 0
                when (isOpenObsData) {
                    1008 -> {
                        //已开通
                        obsIsOpen = true
                        // The open check passes its result on to the status request, which uses
                        // the cloud id the helper already holds.
                        viewModel.getObsStatus(playbackHelper.deviceId)
                    }

                    else -> { //未开通
                        obsIsOpen = false
                        playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                    }
                }
            } else if (it !is ReposType.NetError) {
                //未开通
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }
        }

        // A successful lookup caches the cloud id per did and goes straight on to the open check.
        // A success with no id counts as not open.
        viewModel.getDeviceIdState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                val obsDeviceIdBean = viewModel.getDeviceIdData.value
                //获取DeviceId成功
                if (obsDeviceIdBean?.deviceId != null) {
                    playbackHelper.deviceId = obsDeviceIdBean.deviceId
                    // With the id cached, a later init() skips this request through getDeviceId().
                    CloudStorageManager.putDeviceId(did, obsDeviceIdBean.deviceId)
                    viewModel.isOpenCloudStorage(obsDeviceIdBean.deviceId, userId, "1")
                } else {
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            } else if (it !is ReposType.NetError) {
                //获取DeviceId失败
                obsIsOpen = false
                playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
            }
        }

        // The bean is stored on any success. Playback starts here only if playback() already
        // parked a callback; if it did not, the bean waits for a later playback() call.
        viewModel.obsStatusState.observe(activity) {
            if (it == ReposType.ReposSuccess) {
                stateBean = viewModel.obsStatusData.value
                AppLog.log(
                    "CloudStorage",
                    "bean comboStoreStatus:${stateBean?.comboStoreStatus}" +
                            " comboSurpassDueStatus:${stateBean?.comboSurpassDueStatus}"
                )
                if (stateBean?.comboStoreStatus == true) {
                    if (playbackCallback != null) {
                        if (stateBean?.comboSurpassDueStatus == true) {
                            // A status-triggered start always resets the record filter to "all".
                            playbackHelper.type = "all"
                            AppLog.log(
                                "CloudStorage", "playbackCallback != null start"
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
                // Network errors are only logged here, matching the other observers, so a later
                // retry can still report a result.
                AppLog.log("CloudStorage", "obsStatusState error:$it")
                if (it !is ReposType.NetError) {
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }
            }

        }

    }

    /**
     * The flow runs in order: clear the ruler, fetch the list, clamp currTime, draw the segments,
     * open the stream. The native prepare must return 0 before SUCCESS is reported and the stream
     * is started; any other status reports FAILED.
     */
    internal fun startPlayback() {
        initZfTimeLineCallback()
        binding.tvTips.visibility = View.GONE
        // A null list clears the old segments while the new list loads.
        binding.zfTimeLine.setCalstuff(
            playbackHelper.currTime,
            null,
            0,
            0
        )
        AppLog.log("CloudStorage", "startPlayback")
        playbackHelper.getPlaybackList(userId) { list, startTime ->
            if (binding.ivSdcard.isSelected) {
                activity.hideLoadingDialog()
                return@getPlaybackList
            }
            if (!list.isNullOrEmpty()) {
                //获取录像列表成功
                recordList.clear()
                recordList.addAll(list)
                remoteFileList.clear()
                // The raw list is converted into merged segments; startTime trims the first and
                // last segment.
                remoteFileList.addAll(obsFile2RemoteFile(list, startTime))
                AppLog.log(
                    "CloudStorage",
                    "${remoteFileList.last().endT}  ${playbackHelper.currTime}"
                )
                // Clamp the requested time into the recorded range: past the last file's end,
                // playback restarts at the last file's start; before the first file's start, at
                // the first file's start.
                if (playbackHelper.currTime > remoteFileList.last().endT) {
                    // For example, with files at 10:00–11:00 and 14:00–15:00, a currTime of 16:00
                    // becomes 14:00. A currTime of 12:00 falls between the files and is left as it
                    // is.
                    playbackHelper.currTime = remoteFileList.last().startT
                }
                if (playbackHelper.currTime < remoteFileList.first().startT) {
                    playbackHelper.currTime = remoteFileList.first().startT
                }
                //设置刻度条数据
                binding.zfTimeLine.setCalstuff(
                    playbackHelper.currTime,
                    remoteFileList,
                    0,
                    0
                )
                // Passing this as the listener is what routes per-second ticks to
                // updateMoreDataAVInfoDate.
                playbackHelper.startPlayback(
                    userId, this
                ) {
                    AppLog.log("CloudStorage", " data: ${it?.size}")
                    val didMiddleNumber: String = DIDUtils.getDidMiddleNumber(did)
                    // The native prepare is keyed by the middle part of did, not by the cloud
                    // device id.
                    val status = DevicesManage.getInstance()
                        .obsPlaybackPrepare("1", didMiddleNumber)
                    AppLog.log("CloudStorage", " status: $status")
                    if (status == 0) {
                        // SUCCESS is reported before obsPlaybackStart finishes. isPlaying and the
                        // pause icons change only in that call's own callback.
                        playbackCallback?.invoke(CmdConstant.Result.SUCCESS)
                        DevicesManage.getInstance()
                            .obsPlaybackStart(playbackHelper.deviceId, "1") {
                                AppLog.log("CloudStorage", "obsPlaybackStart")
                                playbackHelper.isPlaying = true
                                binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                                binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                            }
                    } else {
                        playbackCallback?.invoke(CmdConstant.Result.FAILED)
                    }

                }

            } else {
                AppLog.log("CloudStorage", "录像列表为空")
                // An empty or null list counts as a failure, and the ruler keeps the empty state
                // set at the start.
                playbackCallback?.invoke(CmdConstant.Result.FAILED)
            }
        }
    }

    /**
     * A cached id skips the lookup and goes straight to the open check; with no cached id, the
     * lookup runs and its observer continues the chain.
     */
    private fun getDeviceId() {
        val deviceId = CloudStorageManager.getDeviceId(did)
        if (deviceId != null) {
            // The cached value "no register" marks a device with no cloud id; it is reported as
            // OBS_NOT_RENEW without a network request.
            when (deviceId) {
                "no register" -> {
                    obsIsOpen = false
                    playbackCallback?.invoke(CloudStorageManager.OBS_NOT_RENEW)
                }

                else -> {
                    playbackHelper.deviceId = deviceId
                    viewModel.isOpenCloudStorage(deviceId, userId, "1")
                }
            }

        } else {
            viewModel.getDeviceId(userId, did)
        }
    }

    /**
     * Shows the cloud controls at once when the cached flag is true; otherwise it asks the device
     * for its capabilities. If neither says cloud is supported, the controls stay hidden and
     * isSupportObs stays false. Nothing is shown while SysConfig.isHide113 is set.
     */
    private fun initObs() {
        if (SysConfig.isHide113) return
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
     * Selects the cloud tab over the SD card and hides the speed buttons in both orientations.
     */
    private fun showObs() {
        UIUtil.setVisibility(binding.llSwitchPlayback, true)
        UIUtil.setVisibility(binding.ivObsFilter, true)
        binding.ivDown.visibility = View.VISIBLE
        binding.ivSpeed.visibility = View.GONE
        binding.ivSpeedLand.visibility = View.GONE
        binding.ivObs.isSelected = true
        binding.ivSdcard.isSelected = false
        isSupportObs = true
        initTime()
    }

    /**
     * Seeds the date label, the ruler-centre time and both time labels from currTime before any
     * tick arrives.
     */
    private fun initTime() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
        middleTimeLong = playbackHelper.currTime
        binding.zfTime.text = TimeUtils.formatDualTime(playbackHelper.currTime)
        binding.zfTimeLand.text = TimeUtils.formatDualTime(playbackHelper.currTime)
    }

    //回放
    fun playback(callback: (Int) -> Unit) {
        AppLog.log("CloudStorage", "stateBean:${stateBean?.comboStoreStatus} ${stateBean?.comboSurpassDueStatus}")
        if (obsIsOpen == null) {
            playbackCallback = callback
        } else if (obsIsOpen == true) {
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
        } else {
            callback(CloudStorageManager.OBS_NOT_RENEW)
        }
    }

    //选择日期时间弹窗
    fun showDateTimeDialog() {
        // A time of 0 means the user only changed the month, so the days that have records are
        // loaded into the calendar. Any other time restarts playback at that moment.
        SelectDateTimeDialog(activity as BaseKtActivity) { dialog, time, year, month ->
            //年和月
            if (time == 0L) {
                AppLog.log(
                    "showLoadingDialog",
                    "SingleObsPlaybackFunc SelectDateTimeDialog"
                )
                activity.showLoadingDialog()
                playbackHelper.getObsRecordByMonth(year, month) { bean ->
                    activity.hideLoadingDialog()
                    val nDayBits = bean?.nDayBits
                    // A null bean or an empty day bitmap shows the no-records toast, and the
                    // calendar is left as it was.
                    if (nDayBits == null || bean == null || nDayBits.isEmpty()) {
                        showCenterToast(activity, R.string.no_data_record)
                    } else {
                        dialog.updateCalendarView(bean.year, bean.month, nDayBits)
                    }
                }
            } else {
                //关闭当前回放后按所选时间重新回放
                AppLog.log(
                    "showLoadingDialog",
                    "SingleObsPlaybackFunc SelectDateTimeDialog"
                )
                activity.showLoadingDialog()
                // The current session is closed before currTime changes. Playback restarts only if
                // playback() had stored a callback; otherwise only the date and time are updated.
                playbackHelper.closePlayback {
                    binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
                    binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
                    playbackHelper.currTime = time
                    playbackHelper.type = "all"
                    binding.tvDate.setText(TimeUtils.getRecordDate(time))
                    if (playbackCallback != null) {
                        startPlayback()
                    }
                }
            }
        }.show()
    }

    /**
     * The ruler is cleared and the icons reset at once. The caller's callback runs only after
     * closePlayback completes.
     */
    fun stopPlayback(callback: () -> Unit = {}) {
        binding.zfTimeLine.setCalstuff(playbackHelper.currTime, null, 0, 0)
        binding.ivPlayback.setImageResource(R.mipmap.ico_playback_start)
        binding.ivPlaybackLand.setImageResource(R.mipmap.playback_start_land)
        playbackHelper.closePlayback(callback)
    }

    /**
     * Registered on every startPlayback, so the ruler's seek events drive playbackHelper for the
     * current session.
     */
    private fun initZfTimeLineCallback() {
        AppLog.log(msg = "initZfTimeLineCallback  obs")
        binding.zfTimeLine.setOnTimeSeeklistener(object : ZFTimeLine.OnTimeSeeklistener {
            // While isScroll is true, only the floating time label follows the finger. On release
            // the label hides and a seek to seekT is sent.
            override fun updatePlay(seekT: Long, isScroll: Boolean) {
                AppLog.log(msg = "updatePlay:" + TimeUtils.formatDualTime(seekT))
                if (isScroll) {
                    if (activity.isLand) {
                        binding.zfTimeLand.visibility = View.VISIBLE
                    } else {
                        binding.zfTime.visibility = View.VISIBLE
                    }
                    seekCurrTime = seekT
                    binding.zfTime.text = TimeUtils.formatDualTime(seekT)
                    binding.zfTimeLand.text = TimeUtils.formatDualTime(seekT)
                    return
                } else {
                    binding.zfTime.visibility = View.GONE
                    binding.zfTimeLand.visibility = View.GONE
                }
                // A drag value is copied into currTime once and then cleared, so a later
                // tap-release does not reuse it.
                if (seekCurrTime != 0L) {
                    playbackHelper.currTime = seekCurrTime
                    seekCurrTime = 0L
                }
                AppLog.log(
                    "showLoadingDialog",
                    "SingleObsPlaybackFunc seek"
                )
                activity.showLoadingDialog()
                isOpenSeek = true
                // The next new-second tick is assumed to still belong to the old position, so
                // updateMoreDataAVInfoDate drops it.
                seekTimeCount = 1
                //回放拖动
                playbackHelper.playbackSeek(
                    seekT,
                    userId
                ) {
                    // A null result ends the seek and hides the loading dialog; with status
                    // not 0 isOpenSeek stays true, so progress updates stay blocked.
                    if (it == null) {
                        isOpenSeek = false
                        activity.hideLoadingDialog()
                        return@playbackSeek
                    }
                    // A seek needs its own prepare before the shared playback prepare. The seek
                    // stream starts only when that prepare returns 0.
                    DevicesManage.getInstance().obsSeekPrepare()
                    val middleNumber = DIDUtils.getDidMiddleNumber(did)
                    val status = DevicesManage.getInstance()
                        .obsPlaybackPrepare("1", middleNumber)
                    if (status == 0) {
                        DevicesManage.getInstance().obsSeekPlaybackStart()
                        isOpenSeek = false
                    }
                    activity.hideLoadingDialog()
                }
            }

            // Every call moves currTime to seekT, whether or not the label is shown, so a later
            // restart begins from the ruler position.
            override fun setVisibility(isVisibility: Boolean, second: String?, seekT: Long) {
                AppLog.log(msg = "setVisibility:$isVisibility")
                playbackHelper.currTime = seekT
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
                binding.zfTime.text = TimeUtils.formatDualTime(seekT)
                binding.zfTimeLand.text = TimeUtils.formatDualTime(seekT)
            }

            // The add and remove hooks have empty bodies, so the ruler's requests for them have no
            // effect.
            override fun addCallback() {
            }

            override fun removeCallback() {
            }

        })
    }

    //get isPlayback
    fun isPlayback(): Boolean {
        return playbackHelper.isPlaying
    }

    fun isPause(): Boolean {
        return playbackHelper.isPause
    }

    //初始化音频
    fun initPlaybackAudio() {
        // The stored preference records "sound closed", so it is inverted here.
        playbackHelper.isOpenAudio = !LocalSpUtil.isPlaybackSoundClose()
    }

    /**
     * The icons change only on SUCCESS; on failure they keep their old state.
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
     * There are three cases: paused, so resume; playing, so pause unless recording; not playing,
     * so start again if the subscription is active and in date. Resume is allowed during
     * recording, but pause is not.
     */
    fun changePlayback() {
        if (playbackHelper.isPlaying) {
            if (playbackHelper.isPause) {
                // 播放中,再次播放
                playbackHelper.replayPlayback {
                    if (it == CmdConstant.Result.SUCCESS) {
                        binding.ivPlayback.setImageResource(R.mipmap.ico_playback_pause)
                        binding.ivPlaybackLand.setImageResource(R.mipmap.playback_pause_land)
                    }
                }
            } else {
                //播放中播放,暂停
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
        } else {
            //未播放而点击播放，重新发起播放
            if (stateBean?.comboStoreStatus == true) {
                if (stateBean?.comboSurpassDueStatus == true) {
                    activity.showNowLoadingDialog(false)
                    startPlayback()
                }
            }
        }
    }

    // 根据录像修改时间
    fun playbackByRecord(time: Long) {
        // Only moves currTime and the date label; playback restarts later through another path.
        playbackHelper.currTime = time
        binding.tvDate.text = TimeUtils.getRecordDate(time)
    }

    //切换时间
    fun changeDate() {
        binding.tvDate.text = TimeUtils.getRecordDate(playbackHelper.currTime)
    }

    /**
     * The year, month and day are read before calendar.time changes, so they are today's date. The
     * start is the first segment's start, or today at 00:00:00 when there are no segments. The
     * result then goes through getPlaybackValidStartTime.
     */
    private fun getStartTimeByMills(): Long {
        var calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        var startT = if (remoteFileList.isNotEmpty()) {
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
        calendar.time = Date(startT)
        startT = TimeUtils.getPlaybackValidStartTime(startT, year, month, day)
        return startT
    }

    /**
     * Takes the calendar day of currTime and builds its 23:59:59 string. For example, month 3 and
     * day 7 give "-03-07 23:59:59" after the year. The result then goes through
     * getPlaybackValidEndTime.
     */
    private fun getEndTimeByMills(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(playbackHelper.currTime)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        var endTime = TimeUtils.string2long("$year-${format.format(month)}-${format.format(day)} 23:59:59")
        return TimeUtils.getPlaybackValidEndTime(endTime, year, month, day)
    }

    //obsfile格式转SD卡格式
    private fun obsFile2RemoteFile(dataList: List<RecordListVO>, startTimeStr: String?): List<RemoteFile> {
        val remoteFiles: MutableList<RemoteFile> = ArrayList()
        if (dataList.isNotEmpty()) {
            var i = 0
            while (i < dataList.size) {
                val current = dataList[i]
                var j = i + 1
                while (j < dataList.size) {
                    val next = dataList[j]
                    val start = next.start_time.toLong()
                    val end = current.end_time.toLong()
                    val diff = (start - end) / 1000 //后一个的开始时间减去当前的结束时间
                    if (next.type == current.type) {
                        if (diff <= 3) //间隔不超过3秒，与后一个列表合并
                        {
                            j++
                            current.end_time = next.end_time
                        } else {
                            break
                        }
                    } else {
                        if (diff <= 3) //间隔不超过3秒，结束时间延至后一个的开始时间
                        {
                            current.end_time = next.start_time
                        }
                        break
                    }
                }
                val file = RemoteFile(
                    current.start_time.toLong(),
                    current.end_time.toLong(),  // 录像结束时间.
                    current.type  // 录像类型.
                )
                remoteFiles.add(file)
                // 已合并的录像跳过
                i = j
            }
        }
        // Only the outer edges are trimmed. With no start string, only the first segment's start
        // changes. With a "yyyyMMdd HHmmss" string, both the first start and the last end are
        // adjusted against it.
        if (remoteFiles.size > 0) {
            val startT = remoteFiles[0]
            val endT = remoteFiles[remoteFiles.size - 1]
            if (TextUtils.isEmpty(startTimeStr)) {
                remoteFiles[0].startT = TimeUtils.getStartTime(startT.startT, startT.endT)
            } else {
                val cliStartRecTime = TimeUtils.string2long(startTimeStr, "yyyyMMdd HHmmss")
                startT.startT = TimeUtils.getStartTime2(startT.startT, cliStartRecTime)
                endT.endT = TimeUtils.getEndTime(endT.endT, cliStartRecTime)
            }
        }
        return remoteFiles
    }

    /**
     * Ticks are ignored on the SD-card tab, before the stream has started, while the ruler is
     * touched, and during a seek. View updates are posted with runOnUiThread.
     */
    override fun updateMoreDataAVInfoDate(did: String?, channel: Int, seconds: Int, cPositionId: Byte) {
        if (binding.ivSdcard.isSelected) {
            return
        }
        if (!playbackHelper.isPlaying) {
            return
        }
        if (binding.zfTimeLine.getIsTouching() || isOpenSeek) {
            return
        }
        // The callback repeats the same second many times; only a new second redraws the
        // timeline.
        if (lastSecond == seconds) {
            return
        }
        lastSecond = seconds
        // After a seek the first new second is still from the old position; seekTimeCount (set to 1
        // in updatePlay) swallows it so the ruler does not flicker back.
        if (seekTimeCount > 0) {
            seekTimeCount--
            return
        }
        // Seconds become milliseconds; 1,700,000,000 becomes 1,700,000,000,000 ms. The
        // multiply is done in Long to avoid Int overflow.
        middleTimeLong = seconds * 1000L
        activity.runOnUiThread {
            binding.zfTime.text = TimeUtils.formatDualTime(middleTimeLong)
            binding.zfTimeLand.text = TimeUtils.formatDualTime(middleTimeLong)
            // The range limits are computed inside the posted block, so they use currTime and
            // remoteFileList as they stand when the block runs.
            binding.zfTimeLine.setCalstuff(
                middleTimeLong,
                remoteFileList,
                getStartTimeByMills(),
                getEndTimeByMills()
            )
        }
    }


    /**
     * This and the remaining listener callbacks have empty bodies, so frame data and codes
     * delivered here are dropped.
     */
    override fun updateAVInfo(did: String?, channel: Int, code: Int, value: Int, info: String?) {
    }

    override fun updateMoreDataAVInfo(
        did: String?,
        channel: Int,
        data: ByteArray?,
        length: Int,
        width: Int,
        height: Int,
        frameType: Int,
        frameRate: Int,
        timestamp: Int,
    ) {
    }

    override fun updateMoreVFrame(did: String?, channel: Int, bitmap: Bitmap?) {
    }

    override fun updateMoreYUVFrame(
        did: String?,
        channel: Int,
        data: ByteArray?,
        width: Int,
        height: Int,
        length: Int,
        info: String?,
    ) {
    }
}
