/*
 * Plays the recording around a push message's time and reports disk state for one device id.
 * runPushBean closes any running playback first. queryDayRecord then sets the helper's start time
 * five seconds before the event and fetches that day's records. It copies them into recordList and
 * remoteFileList, stores the bean in runBean and opens playback, while an empty or null result
 * reports CmdConstant.Result.FAILED through the caller's callback. playAndPause toggles between
 * pause and resume, closePlay clears runBean, and release closes playback before releasing both
 * lazily created helpers.
 */
package com.synevex.guangchun.ui.module.msg

import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.P2PInterface.IAVListener
import com.welteren.gcd10000.core.entity.RecordListVO
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.databinding.ActivityMsgDetailBinding
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.ui.listener.IAvImport
import com.synevex.guangchun.ui.views.time_line.RemoteFile
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.helper.disk.DiskHelper
import com.velleno.cmd902lib.helper.playback.PlaybackHelper
import com.velleno.cmd902lib.util.TimeUtils

class MsgFunc(
    private val activity: BaseKtActivity,
    private val did: String,
    private val binding: ActivityMsgDetailBinding
) :
    IAvImport() {

    var runBean: PushBean? = null

    //回放帮助类
    private val playbackHelper: PlaybackHelper by lazy {
        // Created on first use, so the cast to AppCompatActivity and the monitorView lookup happen
        // only when playback is first touched.
        PlaybackHelper(activity as AppCompatActivity, did, binding.monitorView)
    }

    //sd卡帮助类
    private val diskHelper: DiskHelper by lazy {
        DiskHelper(activity as AppCompatActivity, did)
    }

    private val recordList = ArrayList<RecordListVO>()

    private val remoteFileList = ArrayList<RemoteFile>()

    fun release() {
        // The helper is released inside the close callback, so that step runs only when
        // closePlayback invokes it.
        playbackHelper.closePlayback((this as IAVListener)) {
            playbackHelper.release()
        }
        diskHelper.release()
    }

    fun runPushBean(bean: PushBean, callback: (Int) -> Unit) {//播放视频 回放
        if (playbackHelper.isPlaying) {
            //先关闭回放 再开启
            playbackHelper.closePlayback((this as IAVListener)) {
                queryRecordByBean(bean, callback)
            }
        } else {
            queryRecordByBean(bean, callback)
        }
    }

    private fun queryRecordByBean(pushBean: PushBean, call: (Int) -> Unit) {
        binding.pb.progress = 0
        queryDayRecord(pushBean, call)
    }

    private fun queryDayRecord(pushBean: PushBean, call: (Int) -> Unit) {//查询录像
        // 5000 is subtracted from the parsed event time, so an event parsed as 1,000,000 starts
        // the day query and playback at 995,000.
        playbackHelper.currTime = TimeUtils.string2long(pushBean.time) - 5000
        AppLog.log("MsgDetail","查询时间录像:" + pushBean.time)
        playbackHelper.getRecordInfoByDay { code, recordList ->
            AppLog.log("MsgDetail","查询录像结果:" + recordList?.isNotEmpty())
            // A null or empty result leaves the previous lists untouched and reports FAILED.
            if (recordList != null && recordList.isNotEmpty()) {
                this.recordList.clear()
                remoteFileList.clear()
                this.recordList.addAll(recordList)
                // Each record's start and end are converted with formatP6SToMills and paired with
                // the record type, giving one RemoteFile per record.
                for (item in recordList) {
                    val file = RemoteFile(
                        TimeUtils.formatP6SToMills(item.start_time),
                        TimeUtils.formatP6SToMills(item.end_time), item.type
                    )
                    remoteFileList.add(file)
                }
                if (this.recordList.isNotEmpty() && remoteFileList.isNotEmpty()) {
                    // runBean is set only once records exist, because startPlayback opens nothing
                    // while it is null.
                    runBean = pushBean
                    startPlayback(call)
                } else {
                    call.invoke(CmdConstant.Result.FAILED)
                }
            } else {
                call.invoke(CmdConstant.Result.FAILED)
            }
        }
    }

    private fun startPlayback(call: (Int) -> Unit) {
        AppLog.log("MsgDetail","准备播放:" + (runBean != null))
        runBean?.let {
            playbackHelper.isOpenAudio = true
            playbackHelper.openPlayback((this as IAVListener), call)
        }
    }


    fun getDiskState(callback: (DiskBean?) -> Unit) {
        // Only the data is forwarded and the result code is dropped, so the callback receives
        // whatever data the helper returns, possibly null.
        diskHelper.getDiskState { code, data ->
            callback.invoke(data)
        }
    }

    fun playAndPause(callback: (Boolean?) -> Unit) {
        // Resume reports true, pause reports false, and any non-SUCCESS result reports null, so
        // the caller can tell the new state apart from a failure.
        if (playbackHelper.isPause) {
            playbackHelper.replayPlayback {
                if (it == CmdConstant.Result.SUCCESS) callback.invoke(true) else callback.invoke(null)
            }
        } else {
            playbackHelper.pausePlayback {
                if (it == CmdConstant.Result.SUCCESS) callback.invoke(false) else callback.invoke(null)
            }
        }
    }

    fun closePlay() {
        // runBean is cleared before closing, so a later startPlayback does nothing until a new
        // query succeeds. The close callback is empty, so nothing follows the close.
        runBean = null
        playbackHelper.closePlayback((this as IAVListener)) {

        }
    }

}
