/*
 * Queries a device's recordings by month and by day, turning each reply into a result object for a
 * coroutine caller. Each query suspends until one answer arrives. The month query registers a
 * CmdCallback under the command id its request returns, and mCmdHandler is passed to that
 * callback. The day query gives DevicesManage a listener directly. Day results pass through
 * remove4SecondsIntervalSdCard, which merges neighbouring entries in place before they are
 * returned.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.DevRetCallback
import com.welteren.gcd10000.core.entity.RecordListVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import com.velleno.cmd902lib.util.TimeUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 录像
 */
class CmdRecord(mCmdManager: CmdManager, private val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {
    companion object {
        //获取所有录像计划
        const val GET_RECORD_SCHEDULE_V2 = "/Record/1/RecordScheduleV2"

        const val FORMAT_SDCARD = "/Record/Format/Call"
    }

    /**
     * 查询月视频文件索引
     */
    suspend fun getRecordInfoByMonth(
        did: String,
        channel: Int,
        size: Int,
        year: Int,
        month: Int,
        recordType: String
    ): RecordMonthBean? = suspendCoroutine { cont ->
        val cmdId = checkOfflineCmdId {
            // checkOfflineCmdId wraps the request and yields the id that the callback below is
            // keyed on, so the reply is matched to this query.
            DevicesManage.getInstance().getRecordinfoByMonth(did, channel, size, recordType, year.toString(), month.toString())
        }
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "getRecordInfoByMonth") {
            override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                val result = intent?.getStringExtra("result")
                if ("ok" == result) {
                    val queryResult = intent?.getStringExtra("queryResult")
                    if (queryResult == null) {
                        cont.resume(null)
                    } else {
                        // Each character of queryResult stands for one day: a '1' at index i puts
                        // day i+1 in the list, so "0110" gives [2, 3], and any other character is
                        // skipped.
                        val queryResultList = queryResult!!.indices.mapNotNull { index ->
                            if ("1" == queryResult!!.substring(index, index + 1)) index + 1 else null
                        }
                        cont.resume(RecordMonthBean(year, month, queryResultList))
                    }
                } else {
                    // A result other than "ok" still yields a bean for the requested year and
                    // month, with a null day list. This differs from the plain null returned on
                    // timeout or when queryResult is missing.
                    cont.resume(RecordMonthBean(year, month, null))
                }
                return true
            }

            override fun onTimeOut() {
                cont.resume(null)
            }
        })
    }

    /**
     * 查询天视频文件索引
     */
    suspend fun getRecordInfoByDay(
        did: String,
        channel: Int,
        size: Int,
        year: Int,
        month: Int,
        day: Int,
        recordType: String
    ): BaseDidResult<List<RecordListVO>> = suspendCoroutine { cont ->
        DevicesManage.getInstance().getRecordInfoByDay(
            did,
            channel,
            size,
            recordType,
            year.toString(),
            month.toString(),
            day.toString(),
            object : DevRetCallback.GetRecordInfoByDayListener {
                override fun onSuccess(list: MutableList<RecordListVO>?) {
                    log("cmdRecord:success ${list == null} ${list?.size}")
                    // A null or empty list is reported as code 30005 with no data rather than as
                    // success.
                    if (list == null || list.isEmpty()) {
                        cont.resume(
                            BaseDidResult<List<RecordListVO>>(
                                30005,
                                null,
                                did = did
                            )
                        )
                    } else {
                        //过滤时间间隔4秒以内的录像
                        val resultList = remove4SecondsIntervalSdCard(list)
                        cont.resume(
                            BaseDidResult<List<RecordListVO>>(
                                CmdConstant.Result.SUCCESS,
                                resultList,
                                did = did
                            )
                        )
                    }
                }

                override fun onFail(msg: String?) {
                    log("cmdRecord:failed $msg")
                    // msg carries the device's error code as text; if it is null or not a number,
                    // the !! or toInt throws and FAILED is kept.
                    var errCode = CmdConstant.Result.FAILED
                    try {
                        errCode = msg!!.toInt()
                    } catch (e: Exception) {
                    }
                    cont.resume(BaseDidResult<List<RecordListVO>>(errCode, null, did = did))
                }
            }
        )
    }

    /**
     * 过滤4秒以内的录像
     *
     * @param list sd卡录像列表
     * @return 过滤后的列表
     */
    fun remove4SecondsIntervalSdCard(list: List<RecordListVO>?): List<RecordListVO> {
        // Each entry absorbs the entries after it while they share type and sub_type and the gap
        // from its end to their start is at most 3 seconds. The entries returned are the input
        // objects themselves with end_time rewritten, so the caller's items change too.
        val result: MutableList<RecordListVO> = ArrayList<RecordListVO>()
        if (list != null && list.size > 0) {
            var current = 0
            while (current < list.size) {
                val currentItem: RecordListVO = list.get(current)
                var compare = current
                compare++
                val length = list.size
                var willCombinedItem: RecordListVO? = null
                while (compare < length) {
                    willCombinedItem = list.get(compare)
                    // Gap in seconds from the current end to the candidate's start; an overlap
                    // gives a negative value, which also counts as within 3.
                    val interval =
                        (TimeUtils.formatP6SToMills(willCombinedItem.start_time) -
                                TimeUtils.formatP6SToMills(currentItem.end_time)) / 1000
                    if (willCombinedItem.type != currentItem.type) { // 两item录像类型不同则不能合并
                        // Entries of different type are never merged, but a gap of 3 s or less is
                        // closed by moving the current end up to the next start.
                        if (interval <= 3) {
                            currentItem.end_time = willCombinedItem.start_time
                        }
                        break
                    } else {
                        // When either side has a sub_type, merging needs both to have the same
                        // non-empty sub_type; otherwise the same gap-closing rule as for differing
                        // types applies and the scan stops.
                        if (!TextUtils.isEmpty(willCombinedItem.sub_type) ||
                            !TextUtils.isEmpty(currentItem.sub_type)
                        ) {
                            if (TextUtils.isEmpty(willCombinedItem.sub_type) ||
                                willCombinedItem.sub_type != currentItem.sub_type
                            ) { //子类型不同则不能合并
                                if (interval <= 3) {
                                    currentItem.end_time = willCombinedItem.start_time
                                }
                                break
                            }
                        }
                        // Same type and sub_type with a gap of 3 s or less absorbs the candidate.
                        // For example, if current ends 10:00:10 and next runs 10:00:12 to
                        // 10:00:20, the gap is 2, current now ends 10:00:20, and next is dropped.
                        if (interval <= 3) {
                            currentItem.end_time = willCombinedItem.end_time
                        } else {
                            break
                        }
                    }
                    compare++
                }
                // compare is the first entry not absorbed, or the list size, so after the
                // increment below the outer loop resumes there and absorbed entries are never
                // added.
                current = compare - 1 //最终需合并到当前查询到的位置
                result.add(currentItem)
                current++
            }
        }
        return result
    }
}
