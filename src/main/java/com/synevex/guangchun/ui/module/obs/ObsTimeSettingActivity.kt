/*
 * Lets the user choose when a device's OBS record plan is active: all day, day, night, or a custom
 * start and end hour. The plan is fetched once through ObsHelper and cached in obsRecordPlan, and
 * initCheck turns it into a Schedule to tick the matching options. Each choice builds a Schedule.
 * saveTime converts it back to a RecordPlan that keeps the cached record and stream modes, uploads
 * it, and on success refreshes the cache and the ticks. The helper is released in onDestroy.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDetectingTimeSettingBinding
import com.synevex.guangchun.ui.dialog.SelectTimeNoWeekDialog
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.obs.RecordPlan
import com.velleno.cmd902lib.data.xml.schedule.Schedule
import com.velleno.cmd902lib.helper.obs.ObsHelper

class ObsTimeSettingActivity : BaseConnectActivity() {

    val binding: ActivityDetectingTimeSettingBinding by lazy {
        ActivityDetectingTimeSettingBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use from the did held by BaseConnectActivity, so did must be set before the
     * first fetch or save.
     */
    private val helper by lazy {
        ObsHelper(this, did)
    }

    override fun onDestroy() {
        // Releases the helper before the base class tears down the activity.
        helper.release()
        super.onDestroy()
    }

    /**
     * Last plan read from or written to the device. It is null until the first fetch completes,
     * and saveTime takes recordMode and streamMode from it.
     */
    internal var obsRecordPlan: RecordPlan? = null

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        getObsRecordPlan { initCheck(it) }
    }

    /**
     * Hands back the cached plan at once. Otherwise it shows the loader and asks the device; only
     * the block given to showGetConnectToast caches the plan, hides the loader and calls
     * getResult.
     */
    private fun getObsRecordPlan(getResult: (RecordPlan) -> Unit) {
        if (obsRecordPlan != null) {
            getResult(obsRecordPlan!!)
            return
        }
        showLoadingDialog()
        helper.getObsRecordPlan { code, recordPlan ->
            showGetConnectToast(code, recordPlan) {
                obsRecordPlan = it
                hideLoadingDialog()
                getResult(it)
            }
        }
    }

    internal fun initCheck(obsRecordPlan: RecordPlan) {
        hideLoadingDialog()
        // Each tick is set from its own check on the same derived Schedule, so nothing here makes
        // the three ticks exclusive.
        val schedule = CmdConstant.TimeSchedule.obsRecordPlanToSchedule(obsRecordPlan)
        val checkDayAllMode = CmdConstant.TimeSchedule.checkDayAllMode(schedule)
        val checkDayMode = CmdConstant.TimeSchedule.checkDayMode(schedule)
        val checkNightMode = CmdConstant.TimeSchedule.checkNightMode(schedule)
        binding.ivCheckAllDay.isSelected = checkDayAllMode
        binding.ivCheckDay.isSelected = checkDayMode
        binding.ivCheckNight.isSelected = checkNightMode
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.rlAllDay.click {
            // Skips resending a preset that is already ticked; the day and night rows use the same
            // guard.
            if (binding.ivCheckAllDay.isSelected) return@click
            val schedule = CmdConstant.TimeSchedule.getAllDay()
            saveTime(schedule)
        }
        binding.rlDay.click {
            if (binding.ivCheckDay.isSelected) return@click
            val schedule = CmdConstant.TimeSchedule.getDay()
            saveTime(schedule)
        }
        binding.rlNight.click {
            if (binding.ivCheckNight.isSelected) return@click
            val schedule = CmdConstant.TimeSchedule.getNight()
            saveTime(schedule)
        }
        binding.rlCustom.click {
            // Uses the cached plan, fetching it first if needed, to seed the dialog with the
            // current range.
            getObsRecordPlan {
                var startAndEnd: String
                // The first block that differs from the 48-character all-'0' string supplies the
                // range. If all seven match that string, the dialog starts from "0-0".
                if (it.timeBlockList.timeBlock0 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock0)
                } else if (it.timeBlockList.timeBlock1 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock1)
                } else if (it.timeBlockList.timeBlock2 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock2)
                } else if (it.timeBlockList.timeBlock3 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock3)
                } else if (it.timeBlockList.timeBlock4 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock4)
                } else if (it.timeBlockList.timeBlock5 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock5)
                } else if (it.timeBlockList.timeBlock6 != "000000000000000000000000000000000000000000000000") {
                    startAndEnd = CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock6)
                } else {
                    startAndEnd = "0-0"
                }
                val split = startAndEnd.split("-")
                // The dialog gets one past the parsed end. For example, "8-17" opens it with 8 and
                // 18, and the "0-0" fallback opens it with 0 and 1.
                SelectTimeNoWeekDialog(this, split[0].toInt(), split[1].toInt() + 1, R.string.custom_setting) { start, end ->
                    if (start < end || end == 0) {
                        AppLog.log("CloudStorage", "start:${start} end:${end}")
                        val stringBuffer = StringBuffer()
                        // 48 half-hour slots; a slot is on when its hour lies in start..end-1 (end 0 means to the end of the day)
                        for (i in 0 until 48) {
                            // Worked example: start 8 and end 18 give checkEnd 17, so slots 16
                            // through 35 are on, which is twenty ones. End 0 gives checkEnd 48,
                            // which every i/2 (at most 23) satisfies.
                            var checkEnd = end - 1
                            if (checkEnd < 0) {
                                checkEnd = 48
                            }
                            var needSet = false
                            if (start <= i / 2 && i / 2 <= checkEnd) {
                                needSet = true
                            }
                            stringBuffer.append(if (needSet) "1" else "0")
                        }
                        // Seven flags, all true, the same count as timeBlock0 through timeBlock6
                        // read above.
                        val checkItemList = arrayListOf(true, true, true, true, true, true, true)
                        val timeList = CmdConstant.TimeSchedule.getTimeList(stringBuffer.toString(), checkItemList)
                        saveTime(timeList)
                    } else {
                        // A non-zero end that is not after start is rejected without saving.
                        showCenterToast(this@ObsTimeSettingActivity, R.string.end_large_start)
                    }
                }.show()
            }
        }
    }

    internal fun saveTime(schedule: Schedule) {
        val recordPlan = CmdConstant.TimeSchedule.scheduleToObsRecordPlan(schedule)
        // Carries over the modes from the cached plan; if nothing was cached, they become null.
        recordPlan.recordMode = obsRecordPlan?.recordMode
        recordPlan.streamMode = obsRecordPlan?.streamMode
        showLoadingDialog()
        helper.putObsRecordPlan(recordPlan) { code ->
            hideLoadingDialog()
            showSettingStateToast(code) {
                // The cache and ticks change only inside the success block, so a failed put leaves
                // the screen showing the previous plan.
                obsRecordPlan = recordPlan
                initCheck(recordPlan)
            }
        }
    }

    companion object {
        /**
         * Starts the screen through the caller's result launcher and passes the device id under
         * the "did" extra.
         */
        fun jump(activity: Activity, did: String, timeLauncher: ActivityResultLauncher<Intent>) {
            timeLauncher.launch(Intent(activity, ObsTimeSettingActivity::class.java)
                .putExtra("did", did))
        }
    }
}
