/*
 * Controls recorded playback for one device. It registers the caller's listener and the Monitor
 * with DevicesManage, sends start, stop, seek, speed, insert, remove and record-lookup requests
 * through PlaybackHelperModel, and appObserver routes each model result to the callback stored by
 * the matching request. Each request kind keeps a single callback slot, so a second request of the
 * same kind before its result arrives replaces the first caller's callback. openPlayback always
 * closes first and sends the start request from the close callback. isPlaying is set from the
 * start and stop results and gates most controls.
 */
package com.velleno.cmd902lib.helper.playback

import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import com.velleno.cmd902lib.helper.cap.CapHelper
import com.velleno.cmd902lib.util.TimeUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class PlaybackHelper(ctx: AppCompatActivity, did: String, val monitor: Monitor) :
    CapHelper<PlaybackHelperModel>(ctx, did) {
    private var recordDayCallback: ((errorCode: Int?, list: List<RecordListVO>?) -> Unit)? =
        null
    /**
     * Start of the playback window in epoch milliseconds, defaulting to 15 × 60 × 1000 = 900000 ms
     * before construction; openPlayback, getEndTimeByMills and getRecordInfoByDay all read it.
     */
    var currTime: Long = System.currentTimeMillis() - 15 * 60 * 1000L
    /**
     * Only the value 1 can select the sub stream in openPlayback, so the default 6 requests main.
     */
    var quality: Int = 6
    var speed: Int = 1
    var isPlaying = false
    var isOpenAudio = false
    /**
     * Passed as the channel count to the start, day and month record requests.
     */
    var maxChannel = 1
    private var playbackCallback: ((errorCode: Int) -> Unit) = {}
    /**
     * Pads month and day to two digits, e.g. 3 becomes "03".
     */
    val format: DecimalFormat = DecimalFormat("00")
    /**
     * Set by pausePlayback, cleared by replayPlayback and by every start result; closePlayback
     * passes it to stopPlayback.
     */
    var isPause = false

    override fun getAction(): Array<String> {
        // Appends the eight playback result action names to the parent's list.
        return super.getAction()+ arrayOf(
            "com.welteren.gcd10000.RET_PLAYBACK_START",
            "com.welteren.gcd10000.RET_PLAYBACK_CLOSE",
            "com.welteren.gcd10000.RET_PLAYBACK_SEEK",
            "com.welteren.gcd10000.RET_PLAYBACK_SPEED",
            "com.welteren.gcd10000.RET_PLAYBACK_INSERT",
            "com.welteren.gcd10000.RET_PLAYBACK_REMOVE",
            "com.welteren.gcd10000.RET_GET_RECORDINFO_BY_DAY",
            "com.welteren.gcd10000.RET_GET_RECORDINFO_BY_MONTH"
        )
    }


    fun supportSpeed(callback: (supported: Boolean) -> Unit) {
        getDeviceCap {
            // A null capability or any missing link in the chain counts as unsupported.
            callback.invoke(it?.functionList?.playbackSpeed?.support ?: false)
        }
    }

    private fun supportQuality(callback: (supported: Boolean) -> Unit) {
        getDeviceCap {
            callback.invoke(it?.subHistoryStreamSupport ?: false)
        }
    }


    fun openPlayback(
        iAvListener: IAVListener,
        callback: ((errorCode: Int) -> Unit)
    ) {
        // Closing first drops earlier listeners and inserted channels; everything below runs from
        // the close callback, so the new playbackCallback is stored only after the close reports
        // back.
        closePlayback(iAvListener) {
            playbackCallback = callback
            val startTime = currTime
            val endTime = getEndTimeByMills()
            val ppcsStartTime = TimeUtils.formatP6SToString(startTime)
            val ppcsEndTime = TimeUtils.formatP6SToString(endTime)

            monitor.setDID(did)
            monitor.mchannel = 0

            // The caller's listener goes on channel 10000 and the Monitor on channel 0, the same
            // pair closePlayback unregisters.
            DevicesManage.getInstance().regAVListener(did, 10000, iAvListener)
            DevicesManage.getInstance().regAVListener(did, 0, monitor)

            supportQuality { supported ->
                val requestClarity = if (supported) {
                    if (quality == 1) {
                        "sub"
                    } else {
                        "main"
                    }
                } else {
                    "main"
                }
                log("回放清晰度:${requestClarity}")
                viewModel.startPlayback(
                    did,
                    0,
                    maxChannel,
                    ppcsStartTime,
                    ppcsEndTime,
                    requestClarity
                )
            }
        }
    }

    /**
     * Builds the text for 23:59:59 on currTime's local calendar day and passes its millisecond
     * value, with year, month and day, to TimeUtils.getPlaybackValidEndTime, which decides the
     * result. Calendar.MONTH is zero-based, hence the +1: day 5 of the third month gives "-03-05
     * 23:59:59" after the year.
     */
    fun getEndTimeByMills(): Long {
        val calendar = Calendar.getInstance()
        val date = Date(currTime)
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val monthNum = calendar.get(Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        return TimeUtils.getPlaybackValidEndTime(
            TimeUtils.string2long(
                year.toString() + "-" +
                        format.format(monthNum) + "-" +
                        format.format(dayOfMonth) + " 23:59:59"
            ),
            year, monthNum, dayOfMonth
        )
    }


    fun getRecordInfoByDay(callback: ((errorCode: Int?, list: List<RecordListVO>?) -> Unit)) {
        // Only the latest callback receives getRecordInfoByDayState results.
        recordDayCallback = callback
        viewModel.getRecordInfoByDay(did, 0, maxChannel, currTime)
    }

    private var recordMonthCallback: ((bean: RecordMonthBean?) -> Unit) = {}
    fun getRecordByMonth(
        year: Int,
        month: Int,
        callback: ((bean: RecordMonthBean?) -> Unit) = {}
    ) {
        recordMonthCallback = callback
        viewModel.getRecordByMonth(did, 0, maxChannel, year, month)
    }

    private var closePlaybackCallback: ((errorCode: Int) -> Unit) = {}
    /**
     * Unregisters the main pair and every inserted monitor, clears their drawings and both
     * tracking lists, then asks the model to stop. The callback fires from appObserver: with the
     * stop error on failure, or with SUCCESS once the post-stop sleep returns.
     */
    fun closePlayback(iAvListener: IAVListener, callback: ((errorCode: Int) -> Unit)) {
        closePlaybackCallback = callback
        DevicesManage.getInstance().unregAVListener(did, 10000, iAvListener)
        DevicesManage.getInstance().unregAVListener(did, 0, monitor)
        monitor.clearDraw()
        installMonitorList.forEach { (channel, m) ->
            DevicesManage.getInstance().unregAVListener(did, channel, m)
            m.clearDraw()
        }
        installMonitorList.clear()
        installChannelList.clear()
        viewModel.stopPlayback(did, 0,monitor, isPause)
    }

    // 30000 reports success, 191 reports that no playback is running
    fun pausePlayback(callback: (errorCode: Int) -> Unit) {
        if (isPlaying) {
            isPause = true
            // Pause goes straight to DevicesManage, so the success callback is immediate and not a
            // device reply.
            DevicesManage.getInstance().playbackPauseControl(did, true);
            callback(CmdConstant.Result.SUCCESS)
        } else {
            callback(191)
        }
    }

    fun replayPlayback(callback: (errorCode: Int) -> Unit) {
        if (isPlaying) {
            isPause = false
            DevicesManage.getInstance().playbackPauseControl(did, false)
            callback(CmdConstant.Result.SUCCESS)
        } else {
            callback(191)
        }
    }

    private var seekCallback: ((Int) -> Unit) = {}
    fun playbackSeek(seekTime: String, callback: (errorCode: Int) -> Unit) {
        // The seek result arrives through seekState; when not playing no request is made.
        if (isPlaying) {
            seekCallback = callback
            viewModel.playbackSeek(did, seekTime)
        } else {
            callback.invoke(191)
        }
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.sleepState.observe(context) {
            // Sleep is requested only after a successful stop, so this reports close success.
            closePlaybackCallback.invoke(CmdConstant.Result.SUCCESS)
        }
        viewModel.stopPlaybackState.observe(context) {
            // A null or failed stop result goes straight to the close callback and leaves
            // isPlaying unchanged.
            if (it == null || it != CmdConstant.Result.SUCCESS) {
                closePlaybackCallback.invoke(it)
            } else {
                isPlaying = false
                // This wait delays the close callback, and with it any restart queued by
                // openPlayback.
                viewModel.sleep(1000)
            }
        }
        viewModel.getRecordInfoByDayState.observe(context) {
            recordDayCallback?.invoke(it.result, it.data)
        }
        viewModel.startPlaybackState.observe(context) {
            if (it == null || it != CmdConstant.Result.SUCCESS) {
                isPlaying = false
            } else {
                isPlaying = true
                // Reapplies the current audio toggle to the new stream; the last argument is true
                // when audio is off.
                DevicesManage.getInstance()
                    .playAudioClose(did, "0", !isOpenAudio)
            }
            // Every start result, success or not, clears the paused flag before the caller is
            // told.
            isPause = false
            playbackCallback.invoke(it)
        }

        viewModel.seekState.observe(context) {
            seekCallback.invoke(it)
        }
        viewModel.getRecordByMonthState.observe(context) {
            recordMonthCallback.invoke(it)
        }
        viewModel.playbackSpeedState.observe(context) {
            speedCallback.invoke(it)
        }
        viewModel.insertState.observe(context) {
            insertCallback.invoke(it)
        }
        viewModel.removeState.observe(context) {
            removeCallback.invoke(it)
        }
    }

    private var speedCallback: ((errorCode: Int) -> Unit) = {}
    fun playbackSpeed(targetSpeed: Int, time: Long, callback: (errorCode: Int) -> Unit = {}) {
        if (isPlaying) {
            // An unchanged speed reports SUCCESS at once without a request.
            if (this.speed == targetSpeed) {
                callback.invoke(CmdConstant.Result.SUCCESS);
            } else {
                this.speed = targetSpeed
                speedCallback = callback;
                viewModel.playbackSpeed(did, targetSpeed, time)
            }
        } else {
            callback.invoke(191);
        }
    }

    private var insertCallback: ((errorCode: Int) -> Unit) = {}
    fun insertPlayback(
        channel: Int,
        monitor: Monitor,
        callback: ((errorCode: Int) -> Unit) = {}
    ) {
        // The Monitor is registered and recorded in both lists before the request, so
        // closePlayback or removePlayback can undo it whatever the reply.
        if (isPlaying) {
            insertCallback = callback
            monitor.setDID(did)
            monitor.mchannel = channel
            DevicesManage.getInstance().regAVListener(did, channel, monitor);
            installMonitorList.add(channel to monitor)
            installChannelList.add(channel)
            viewModel.insertPlayback(did, channel)
        } else {
            callback.invoke(191)
        }
    }

    /**
     * Registers two monitors for one inserted channel: monitor1 on the given channel clipped
     * "right", monitor2 on channel 10003 clipped "left", both given fakerChannel. Only the given
     * channel enters installChannelList, so removePlayback accepts it but not 10003; the 10003
     * monitor is dropped by fakerRemove or closePlayback.
     */
    fun insertFakerPlayback(
        channel: Int,
        monitor1: Monitor,
        monitor2: Monitor,
        fakerChannel: Int = 1,
        callback: ((errorCode: Int) -> Unit) = {}
    ) {
        if (isPlaying) {
            insertCallback = callback
            monitor1.setDID(did)
            monitor2.setDID(did)
            monitor1.mchannel = channel
            monitor2.mchannel = 10003
            monitor1.setFakerChannel(fakerChannel)
            monitor2.setFakerChannel(fakerChannel)
            monitor1.setClip("right")
            monitor2.setClip("left")
            DevicesManage.getInstance().regAVListener(did, channel, monitor1);
            DevicesManage.getInstance().regAVListener(did, 10003, monitor2);
            installMonitorList.add(channel to monitor1)
            installMonitorList.add(10003 to monitor2)
            installChannelList.add(channel)
            viewModel.insertPlayback(did, channel)
        } else {
            callback.invoke(191)
        }
    }

    /**
     * Adds a channel 10003 monitor with no model request or callback; does nothing when not
     * playing.
     */
    fun fakerPlayback(fakerChannel: Int, monitor: Monitor, dir: String) {
        if (isPlaying) {
            monitor.setDID(did)
            monitor.mchannel = 10003
            monitor.setFakerChannel(fakerChannel)
            monitor.setClip(dir)
            DevicesManage.getInstance().regAVListener(did, 10003, monitor);
            installMonitorList.add(10003 to monitor)
        }
    }

    fun fakerRemove(monitor: Monitor) {
        if (isPlaying) {
            monitor.clearDraw()
            DevicesManage.getInstance().unregAVListener(did, 10003, monitor)
            // Pair equality compares both channel and monitor, so only the first entry holding
            // this monitor on 10003 is removed.
            installMonitorList.remove(10003 to monitor)
        }
    }

    private var removeCallback: ((errorCode: Int) -> Unit) = {}
    fun removePlayback(channel: Int, monitor: Monitor, callback: (errorCode: Int) -> Unit) {
        // Accepts only channels added by insertPlayback or insertFakerPlayback, whether or not
        // playback is running.
        if (installChannelList.contains(channel)) {
            removeCallback = callback
            DevicesManage.getInstance().unregAVListener(did, channel, monitor);
            monitor.clearDraw()
            installMonitorList.remove(channel to monitor)
            installChannelList.remove(channel)
            viewModel.removePlayback(did, channel)
        } else {
            callback.invoke(191)
        }
    }

    /**
     * installChannelList holds channels removePlayback may remove; installMonitorList holds every
     * registered channel and Monitor pair, including 10003 ones, for closePlayback to unregister.
     */
    private val installChannelList: ArrayList<Int> = ArrayList()
    private val installMonitorList: ArrayList<Pair<Int, Monitor>> = ArrayList()
    fun changeAudio(callback: (errorCode: Int) -> Unit) {
        if (isPlaying) {
            // Toggles first, then passes the inverse as the close flag, so turning audio on sends
            // false.
            isOpenAudio = !isOpenAudio
            DevicesManage.getInstance()
                .playAudioClose(did, "0", !isOpenAudio)
            callback(CmdConstant.Result.SUCCESS)
        } else {
            callback(191)
        }
    }

    override fun providerVMClass(): Class<PlaybackHelperModel> {
        return PlaybackHelperModel::class.java
    }
}
