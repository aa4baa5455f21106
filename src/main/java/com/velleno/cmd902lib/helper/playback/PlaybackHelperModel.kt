/*
 * Runs device playback and record-lookup commands and reports each outcome through its own
 * LiveData field. Most methods hand a command block to execStateTask, inherited from
 * CapHelperModel, together with the state field that belongs to that command. The two record
 * lookups and sleep instead launch in viewModelScope, switch to Dispatchers.IO and post their
 * results themselves. All playback commands share one lazily built CmdPlayback, while each record
 * lookup builds a fresh CmdRecord; both reuse the inherited mCmdManager and mCmdHandler.
 */
package com.velleno.cmd902lib.helper.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welteren.gcd10000.core.device.P2PNewDev
import com.welteren.gcd10000.core.device.P2PNewDevProtocol
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.OfflineException
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdPlayback
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdRecord
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import com.velleno.cmd902lib.util.TimeUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaybackHelperModel : CapHelperModel() {

    /**
     * Built on the first playback call and reused afterwards, so every playback command goes
     * through this one instance.
     */
    private val cmdPlayback: CmdPlayback by lazy {
        CmdPlayback(mCmdManager, mCmdHandler)
    }

    val stopPlaybackState by lazy { MutableLiveData<Int>() }

    /// 获取当天录像
    val getRecordInfoByDayState by lazy { MutableLiveData<BaseDidResult<List<RecordListVO>>>() }

    val startPlaybackState by lazy { MutableLiveData<Int>() }

    val seekState by lazy { MutableLiveData<Int>() }

    val getRecordByMonthState by lazy { MutableLiveData<RecordMonthBean?>() }

    val playbackSpeedState by lazy { MutableLiveData<Int>() }

    val insertState by lazy { MutableLiveData<Int>() }

    val removeState by lazy { MutableLiveData<Int>() }

    val sleepState by lazy { MutableLiveData<Boolean>() }

    fun stopPlayback(did: String, channel: Int, monitor: Monitor, isPause: Boolean) {
        // Audio is closed first, then the pause flags are cleared if asked, then the monitor's
        // listener is unregistered, and only then is playbackClose sent to the device.
        execStateTask(stopPlaybackState) {
            DevicesManage.getInstance().playAudioClose(did, channel.toString(), true)
            if (isPause) {
                // Both singletons' flags are reset together, and only when isPause is true;
                // otherwise they keep their current value.
                P2PNewDev.getInstance().m_isPlaybackPauseByUser = false
                P2PNewDevProtocol.getInstance().m_isPlaybackPauseByUser = false
            }
            DevicesManage.getInstance().unregAVListener(did, channel, monitor)
            cmdPlayback.playbackClose(did, channel)
        }
    }

    /**
     * Only the success path posts here: an exception from the device query is caught, and no value
     * is posted for that request.
     */
    fun getRecordInfoByDay(did: String, channel: Int, size : Int, time: Long) {
        viewModelScope.launch {
            val instance = Calendar.getInstance()
            instance.time = Date(time)
            val year = instance.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added to send a 1 to 12 month. For
            // example, a time in March reads as 2 and is sent as 3. Calendar.getInstance uses the
            // default time zone, so the day sent follows local time.
            val month = instance.get(Calendar.MONTH) + 1
            val day = instance.get(Calendar.DATE)
            val cmdRecord = CmdRecord(mCmdManager, mCmdHandler)
            try {
                withContext(Dispatchers.IO) {
                    val baseDidResult = cmdRecord.getRecordInfoByDay(did, channel, size, year, month, day, "all")
                    logv("cmdRecord getRecordInfoByDay: ${baseDidResult}")
                    // postValue is used because this runs on the IO dispatcher rather than the
                    // main thread.
                    getRecordInfoByDayState.postValue(baseDidResult)
                }
            } catch (e: Exception) {
                logv("cmdRecord getRecordInfoByDay failed: ${e}")
            }
        }
    }

    fun startPlayback(did: String, channel: Int, maxChannel: Int, ppcsStartTime: String, ppcsEndTime: String, quality: String) {
        execStateTask(startPlaybackState) {
            cmdPlayback.playbackStart(did, channel, maxChannel, ppcsStartTime, ppcsEndTime, quality)
        }
    }

    fun playbackSeek(did: String, time: String) {
        execStateTask(seekState) {
            cmdPlayback.playbackSeek(did, time)
        }
    }


    fun getRecordByMonth(did: String, channel: Int, maxChannel: Int, year: Int, month: Int) {
        viewModelScope.launch {
            try {
                val cmdRecord = CmdRecord(mCmdManager, mCmdHandler)
                withContext(Dispatchers.IO) {
                    // Unlike the daily lookup, every failure here still reaches observers.
                    val result = cmdRecord.getRecordInfoByMonth(did, channel, maxChannel, year, month, "all")
                    getRecordByMonthState.postValue(result)
                }
            } catch (e: OfflineException) {
                getRecordByMonthState.postValue(null)
            } catch (e: Exception) {
                getRecordByMonthState.postValue(null)
            }
        }
    }

    fun playbackSpeed(did: String, i: Int, currTime: Long) {
        execStateTask(playbackSpeedState) {
            // currTime is turned into a string by TimeUtils.formatP6SToString before sending, and
            // i is passed on unchanged.
            cmdPlayback.playbackSpeed(did, i, TimeUtils.formatP6SToString(currTime))
        }
    }

    fun insertPlayback(did: String, channel: Int) {
        execStateTask(insertState) {
            cmdPlayback.insertPlayback(did, channel)
        }
    }

    fun removePlayback(did: String, channel: Int) {
        execStateTask(removeState) {
            cmdPlayback.removePlayback(did, channel)
        }
    }

    fun sleep(i: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // delay suspends without blocking a thread, and true is posted once i milliseconds
                // have passed. If viewModelScope is cancelled first, nothing is posted.
                delay(i)
                sleepState.postValue(true)
            }
        }
    }
}
