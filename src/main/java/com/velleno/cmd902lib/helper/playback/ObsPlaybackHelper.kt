/*
 * Drives playback of cloud-stored (OBS) recordings for one device through the DevicesManage
 * singleton. It finds which days of a month have recordings, lists the recordings for the day
 * containing currTime (optionally filtered by event type), and fetches the I-frame that starts or
 * seeks playback. Every day-bounded query builds its start and end strings from currTime, so
 * callers set deviceId, currTime, type and monitor first. isPlaying gates seek, audio and
 * pause/resume; this class only resets it in closePlayback, so callers set it true. Month results
 * come back through the listener, and appObserver also forwards view-model month state to the last
 * stored month callback.
 */
package com.velleno.cmd902lib.helper.playback

import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.P2PInterface.obs.ObsNetCallback
import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.OBS_FILE
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelper
import com.velleno.cmd902lib.util.TimeUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view-model type is ObsPlaybackHelperModel, supplied through providerVMClass for the parent
 * CapHelper.
 */
class ObsPlaybackHelper(ctx: AppCompatActivity, did: String) :CapHelper<ObsPlaybackHelperModel>(ctx,did){
    override fun getAction(): Array<String> {
        // Appends the month-query, playback-start and playback-close result actions after the
        // parent's own actions.
        return super.getAction() + arrayOf(
            "com.welteren.gcd10000.RET_GET_RECORDINFO_BY_MONTH",
            "com.welteren.gcd10000.RET_PLAYBACK_START",
            "com.welteren.gcd10000.RET_PLAYBACK_CLOSE")
    }

    var isPlaying = false
    var isPause = false
    var isOpenAudio = false
    /**
     * "all" skips event filtering; any other value is searched with contains, so a combined value
     * such as "normal,motion" selects several groups.
     */
    var type = "all"
    var deviceId = ""
    /**
     * Defaults to 15 minutes before creation; it fixes both the day that is queried and the search
     * start used in startPlayback.
     */
    var currTime = System.currentTimeMillis() - (15 * 60 * 1000) // 15分钟前

    var monitor: Monitor? = null
    /**
     * Holds only the most recent month callback, and each getObsRecordByMonth call replaces it.
     */
    private var obsRecordByMonth: ((RecordMonthBean?) -> Unit)? = null

    override fun providerVMClass(): Class<ObsPlaybackHelperModel> {
        return ObsPlaybackHelperModel::class.java
    }
    /**
     * Both branches query the whole calendar day of currTime and hand the day's start string back
     * with the list.
     */
    fun getPlaybackList(userId: Long,callback: (List<RecordListVO>, String) -> Unit) {
        val endTime = getEndTimeByMills()
        val startTime = getStartTimeByMills()
        if (type == "all") {
            getObsPlaybackListByDay(startTime, endTime, userId, callback)
        } else {
            // Each selected group appends its codes and a trailing comma, e.g. type
            // "motion,people" builds "4,5,6,".
            val builder = StringBuffer()
            if (type.contains("normal")) {
                builder.append("1,2,")
            }
            if (type.contains("motion")) {
                builder.append("4,5,")
            }
            if (type.contains("people")) {
                builder.append("6,")
            }
            // Drops the trailing comma, turning "4,5,6," into "4,5,6".
            builder.deleteCharAt(builder.length - 1)
            val eventType = builder.toString()
            getObsPlaybackListWithType(startTime, endTime, userId, eventType, callback)
        }
    }

  private fun getObsPlaybackListWithType(
        startTime: String,
        endTime: String,
        userId: Long,
        eventType: String,
        callback: (List<RecordListVO>, String) -> Unit
    ) {
        DevicesManage.getInstance().obsGetRecordInfoByDayWithType(startTime,
            endTime,
            deviceId,
            "1",
            eventType,
            "all",
            userId,
            object : ObsRetListener {
                override fun getInfoByMonth(queryResultInfo: String?) {}
                override fun retObsFile(obs_file: OBS_FILE) {}
                override fun retObsRecordList(recordList: List<RecordListVO>) {
                    // Switches to the UI thread so callers can update views directly from the
                    // callback.
                    context.runOnUiThread { callback(recordList, startTime) }
                }
            })
    }

  private  fun getObsPlaybackListByDay(
        startTime: String,
        endTime: String,
        userId: Long,
        callback: (List<RecordListVO>, String) -> Unit
    ) {
        DevicesManage.getInstance().obsGetRecordInfoByDay(startTime,
            endTime,
            deviceId,
            "1",
            "all",userId,
            object : ObsRetListener {
                override fun getInfoByMonth(queryResultInfo: String?) {}
                override fun retObsFile(obs_file: OBS_FILE) {}
                override fun retObsRecordList(recordList: List<RecordListVO>) {
                    // Same UI-thread hop as the typed query, so both branches of getPlaybackList
                    // deliver on the main thread.
                    context.runOnUiThread { callback(recordList, startTime) }
                }
            })
    }
    /**
     * Unlike getPlaybackList, the range comes from the caller and the raw ObsNetCallback gets the
     * result without a thread switch.
     */
    fun getObsRecordByDay(startTime: String,endTime: String,userId: Long,callback: ObsNetCallback) {
        DevicesManage.getInstance().obsGetRecordInfoByDay(startTime,endTime,deviceId,"1","all",userId,callback)
    }
    /**
     * Pads month and day to two digits, so month 3 and day 5 become "03" and "05".
     */
    val format = DecimalFormat("00")
    /**
     * Builds "yyyyMMdd 000000" for the local day of currTime, e.g. month 3, day 5 gives "…0305
     * 000000".
     */
    private fun getStartTimeByMills(): String{
        val calendar = Calendar.getInstance()
        calendar.time  = Date(currTime)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return year.toString() + format.format(month) + format.format(day) + " " + "000000"
    }
    /**
     * Same day as getStartTimeByMills but ending at "235959", so the pair spans one full local
     * day.
     */
    private fun  getEndTimeByMills(): String{
        val calendar = Calendar.getInstance()
        calendar.time  = Date(currTime)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return year.toString() + format.format(month) + format.format(day) + " " + "235959"
    }
    /**
     * Registers the monitor on channel 1 and the caller's listener under 10000, then asks for the
     * I-frame at currTime within that day. The OBS_FILE callback runs on whatever thread the
     * listener uses.
     */
    fun startPlayback(userId: Long, listener: IAVListener, callback: (OBS_FILE) -> Unit) {
        val endTime = getEndTimeByMills()
        val startTime = getStartTimeByMills()

        monitor?.setDID(deviceId)
        monitor?.mchannel = 1
        DevicesManage.getInstance().obsRegAVListener(deviceId, 1, monitor)
        DevicesManage.getInstance().obsRegAVListener(deviceId, 10000, listener)

        val searchStartTime = TimeUtils.long2ObsString(currTime)
        CmdLog.log("obsPlayback", "searchStartTime:$searchStartTime" +
                ",  startTime:$startTime" +
                ",  endTime:$endTime")
        // Applies the current audio flag before the request, so playback starts with the chosen
        // sound state.
        DevicesManage.getInstance().obsIsAudioPlayEnable(isOpenAudio)

        // getIFrame
        DevicesManage.getInstance().obsGetIFrameByTime(deviceId, "1", "all", searchStartTime, startTime, endTime,userId,
            object : ObsRetListener {
                override fun getInfoByMonth(p0: String?) {}
                override fun retObsFile(obs_file: OBS_FILE) {
                    callback(obs_file)
                }

                override fun retObsRecordList(obs_list: List<RecordListVO>?) {}

            })
    }

    /**
     * Forwards each month-state update to the stored callback; nothing happens while none has been
     * stored.
     */
    override fun appObserver() {
        viewModel.run {
            obsRecordMonthState.observe(context, {
                obsRecordByMonth?.invoke(it)
            })
        }
    }

    /**
     * Queries "year-MM" in the device's default time zone. The result string has one character per
     * day, and '1' marks a day with recordings.
     */
    fun getObsRecordByMonth(year: Int, month: Int, callback: (RecordMonthBean?) -> Unit) {
        obsRecordByMonth = callback
        val calendar = Calendar.getInstance()
        val monthStr = String.format(Locale.ENGLISH, "%02d", month)
        DevicesManage.getInstance().obsGetRecordInfoByMonth(
            "$year-$monthStr",
            calendar.timeZone.id,
            deviceId,
            "1",
            null,
            "all",
            object : ObsRetListener {
                override fun getInfoByMonth(queryResultInfo: String?) {
                    if (queryResultInfo == null) {
                        callback(null)
                    } else {
                        val sb = queryResultInfo
                        val days = mutableListOf<Int>()
                        for (index in sb.indices) {
                            // Character index 0 is day 1, so "0110" yields days [2, 3].
                            if (sb.substring(index, (index + 1)) == "1") {
                                days.add(index + 1)
                            }
                        }
                        val info = RecordMonthBean(year, month, days)
                        callback(info)
                    }
                }

                override fun retObsFile(p0: OBS_FILE?) {}
                override fun retObsRecordList(obs_list: List<RecordListVO>?) {}
            }
        )
    }

    /**
     * 关闭回放
     */
    fun closePlayback(callback: () -> Unit) {
        // Unmutes nothing but disables audio, lifts any pause, unregisters the AV listeners, then
        // stops, before clearing the drawing surface.
        DevicesManage.getInstance().obsIsAudioPlayEnable(false)
        DevicesManage.getInstance().obsPlaybackPause(deviceId, "1", false)
        DevicesManage.getInstance().obsUnregAVListener()
        DevicesManage.getInstance().obsPlaybackStop(deviceId, "1")
        monitor?.clearDraw()
        // After an active session the callback waits 1000 ms via viewModel.sleep; otherwise it
        // fires at once. Both paths reset the two flags.
        if (isPlaying) {
            isPlaying = false
            isPause = false
            viewModel.sleep(1000) {
                callback()
            }
        } else {
            isPlaying = false
            isPause = false
            callback()
        }
    }

    /**
     * The day bounds come from currTime, not seekTime; only seekTime sets the requested position.
     */
    fun playbackSeek(seekTime: Long,userId: Long, callback: (OBS_FILE?) -> Unit) {

        if (isPlaying) {

            val startTime = getStartTimeByMills()
            val endTime = getEndTimeByMills()
            val seek = TimeUtils.long2ObsString(seekTime)
            DevicesManage.getInstance().obsGetIFrameByTime(deviceId,
                "1",
                "all",
                seek,
                startTime,
                endTime,userId,
                object : ObsRetListener {
                    override fun getInfoByMonth(queryResultInfo: String?) {}
                    override fun retObsFile(obs_file: OBS_FILE) {
                        callback(obs_file)
                    }

                    override fun retObsRecordList(recordList: List<RecordListVO>) {}
                }
            )
        } else {
            // Without playback no request is made and the callback gets null.
            callback(null)
        }
    }

    /**
     * 切换回放声音
     */
    fun changeAudio(callback: (cmd: Int) -> Unit) {
        // Flips the flag and applies it. Without playback the flag stays unchanged and the
        // callback gets 191 instead of SUCCESS.
        if (isPlaying) {
            isOpenAudio = !isOpenAudio
            DevicesManage.getInstance().obsIsAudioPlayEnable(isOpenAudio)
            callback(CmdConstant.Result.SUCCESS)
        } else {
            callback(191)
        }
    }

    /**
     * 暂停
     */
    fun pausePlayback(callback: (cmd: Int) -> Unit) {
        // Sets isPause before pausing; without playback the callback gets 191 and state is
        // untouched.
        if (isPlaying) {
            isPause = true
            DevicesManage.getInstance().obsPlaybackPause(deviceId, "1", true)
            callback(CmdConstant.Result.SUCCESS)
        } else callback(191)
    }

    /**
     * 继续播放
     */
    fun replayPlayback(callback: (cmd: Int) -> Unit) {
        // Clears isPause and resumes by sending pause=false; the same 191 result applies when
        // nothing is playing.
        if (isPlaying) {
            isPause = false
            DevicesManage.getInstance().obsPlaybackPause(deviceId, "1", false)
            callback(CmdConstant.Result.SUCCESS)
        } else callback(191)
    }
}
