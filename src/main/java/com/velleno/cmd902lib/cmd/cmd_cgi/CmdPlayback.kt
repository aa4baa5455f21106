/*
 * Exposes device playback commands (seek, speed change, start, close, insert, remove, and a
 * monthly recording query) as suspend functions. Each function issues its command through
 * DevicesManage inside checkOfflineCmdId and registers a CmdCallback with mCmdManager under the
 * returned command id. It then stays suspended until that callback's onSuccess or onTimeOut
 * resumes it. The Int-returning commands resume with a CmdConstant.Result code. The month query
 * resumes with a RecordMonthBean, or null when the reply is not ok or never arrives.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * mCmdHandler is handed to every CmdCallback created here, while mCmdManager is passed to the base
 * class and used to register each callback by command id.
 */
class CmdPlayback(mCmdManager: CmdManager,private val mCmdHandler: Handler):BaseKtCmd(mCmdManager) {
    /**
     * 回放时定位时间
     * @param did 设备id
     * @param seekTime 要定位的时间
     */
    suspend fun playbackSeek(did: String, seekTime: String): Int {
        // No timeout or cancellation is handled at this level, so the coroutine stays suspended
        // until one of the two overrides below resumes it.
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().playbackSeek(did, seekTime)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"playbackSeek"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // Only a "result" extra equal to "ok" counts as success; any other value, a
                    // missing extra or a null intent all resume with FAILED.
                    if ("ok"==intent?.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }

                    return true
                }

                override fun onTimeOut() {
                    // A timeout resumes with TIMEOUT rather than FAILED, so callers can tell a
                    // missing reply from a rejected one.
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 回放时的快进
     * @param did 设备id
     * @param speed 速度
     * @param time 选中的时间
     */
    suspend fun playbackSpeed(did: String, speed: Int, time: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().playbackSpeed(did, speed, time)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"playbackSpeed"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // The device reports the speed change through the same "result" extra as the
                    // other commands.
                    if ("ok"==intent?.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                        // DevicesManage is told about the new speed only after an "ok" reply, so a
                        // failed or timed-out request leaves its speed state unchanged; 0 is
                        // passed as a fixed second argument.
                        DevicesManage.getInstance().changePlaybackSpeedSuccess(did, 0, speed)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 设备开启回放(回放全部内容)
     * @param did 设备id
     * @param channel 通道号
     * @param maxChannel 最大通道
     * @param ppcsStartTime 开始时间
     * @param ppcsEndTime  结束时间
     * @param quality 要播放的码流类型
     */
    suspend fun playbackStart(did: String, channel:Int,maxChannel:Int, ppcsStartTime: String, ppcsEndTime: String, quality: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The fixed "all" argument requests playback of all content between the two times,
                // as the method's own doc describes.
                DevicesManage.getInstance().playbackStart(did, channel,maxChannel, "all", ppcsStartTime, ppcsEndTime, quality)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"setQuality"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // Because of the non-null assertion, a null intent throws here instead of
                    // producing FAILED as in playbackSeek.
                    if ("ok"==intent!!.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 关闭回放
     * @param did 设备id
     * @param channel 通道号
     */
    suspend fun playbackClose(did: String, channel:Int): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().playbackClose(did,channel)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"playbackClose"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // As in playbackStart, a null intent throws at this assertion rather than
                    // resuming with FAILED.
                    if ("ok"==intent!!.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 发送插入回放命令
     * @param did 设备id
     * @param channel 通道号
     */
    suspend fun insertPlayback(did: String, channel:Int): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The insert command is keyed by device and channel only, with no time range.
                DevicesManage.getInstance().playbackInsert(did,channel)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"insertPlayback"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // A null intent is treated as FAILED here because of the safe call.
                    if ("ok"==intent?.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 发送移除回放命令
     * @param did 设备id
     * @param channel 通道号
     */
    suspend fun removePlayback(did: String, channel:Int): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The remove command mirrors insertPlayback, taking the same device and channel
                // arguments.
                DevicesManage.getInstance().playbackRemove(did,channel)
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"removePlayback"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    if ("ok"==intent?.getStringExtra("result")){
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    }else{
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }

            })

        }
    }

    /**
     * 获取设备对应月有录像的日期
     */
    suspend fun getObsRecordInfoByMonth(did: String, year:Int,month: Int,size:Int) : RecordMonthBean? {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // year and month are sent as plain decimal strings, so March becomes "3" and not
                // "03"; 1 and "all" are fixed arguments and size is passed through.
                DevicesManage.getInstance().getRecordinfoByMonth(did,1,size,"all",year.toString(),month.toString())
            }

            mCmdManager.addCmdCallbackByCmdId(cmdId, object :CmdCallback(mCmdHandler,"getObsRecordInfoByMonth"){
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    if ("ok"==intent?.getStringExtra("result")){
                        // intent is known to be non-null here because the "ok" comparison above
                        // could only pass with a non-null intent.
                        val queryResult = intent.getStringExtra("queryResult")
                        // A missing "queryResult" yields a bean whose day list is null, which
                        // callers can tell apart from a month that has an empty list.
                        if (queryResult==null){
                            continuation.resume(RecordMonthBean(year,month, null))
                        }else{
                            val length: Int = queryResult.length
                            //可回放的日期
                            val days: MutableList<Int> = ArrayList()
                            // Each character position i stands for day i + 1; for example, "0110"
                            // gives days [2, 3]. Only the character '1' marks a day, and every
                            // other character is skipped.
                            for (i in 0 until length) {
                                val day: String = queryResult.substring(i, i + 1)
                                if ("1" == day) {
                                    days.add(i + 1)
                                }
                            }

                            continuation.resume(RecordMonthBean(year,month, days))
                        }


                    }else{
                        // A non-ok reply and a timeout both resume with null, so callers cannot
                        // tell these two cases apart.
                        continuation.resume(null)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(null)
                }

            })

        }
    }
}
