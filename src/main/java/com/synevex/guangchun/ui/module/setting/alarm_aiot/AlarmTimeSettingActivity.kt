/*
 * Shows and changes the detection schedule of one device, identified by did, offering all-day, day
 * and night presets plus a custom week-and-hours choice. The plan is loaded once through
 * PolygonHelper and cached in polygonDetectPlan. initCheck turns it into a Schedule to mark which
 * presets match. Each change builds a Schedule, converts it back to a plan, sends it with the
 * helper and refreshes the marks once the setting toast's callback runs. The helper is released in
 * onDestroy, and callers start the screen through jump.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityDetectingTimeSettingBinding
import com.synevex.guangchun.ui.dialog.SelectTimeWeekDialog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.polygon.PolygonDetectPlan
import com.velleno.cmd902lib.data.xml.schedule.Schedule
import com.velleno.cmd902lib.helper.alarm.polygon.PolygonHelper

class AlarmTimeSettingActivity: BaseConnectActivity() {
    val binding by lazy { ActivityDetectingTimeSettingBinding.inflate(layoutInflater) }
    /**
     * Created lazily for the device id did, so no helper exists until the first load or save.
     */
    private val helper: PolygonHelper by lazy { PolygonHelper(this, did) }
    /**
     * Cached plan, filled by the first successful load and overwritten by saveTime, so later reads
     * skip the device request.
     */
    var polygonDetectPlan: PolygonDetectPlan? = null

    override fun onDestroy() {
        // Released before super.onDestroy so the helper is done before the base activity tears
        // down.
        helper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        binding.tvTitle.setText(R.string.detect_time_setting)
        getPolygonDetectPlan {
            initCheck(it)
        }
    }

    /**
     * Hands the callback the cached plan at once, or else loads it behind a loading dialog. In the
     * loading case the callback runs only if showGetConnectToast invokes its block.
     */
    private fun getPolygonDetectPlan(callback: (PolygonDetectPlan) -> Unit) {
        if (polygonDetectPlan != null) {
            callback.invoke(polygonDetectPlan!!)
        } else {
            showLoadingDialog()
            helper.getPolygonSchedule { version, data ->
                showGetConnectToast(version, data) {
                    polygonDetectPlan = it
                    hideLoadingDialog()
                    callback.invoke(it)
                }
            }
        }
    }

    /**
     * Each preset flag is computed on its own from the same Schedule, so the three check marks are
     * set independently of one another.
     */
    private fun initCheck(polygonDetectPlan: PolygonDetectPlan) {
        hideLoadingDialog()
        val schedule = CmdConstant.TimeSchedule.polygonDetectPlanToSchedule(polygonDetectPlan)
        val isCheckAllDay = CmdConstant.TimeSchedule.checkDayAllMode(schedule)
        val isCheckDay = CmdConstant.TimeSchedule.checkDayMode(schedule)
        val isCheckNight = CmdConstant.TimeSchedule.checkNightMode(schedule)
        binding.ivCheckAllDay.isSelected = isCheckAllDay
        binding.ivCheckDay.isSelected = isCheckDay
        binding.ivCheckNight.isSelected = isCheckNight
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.rlAllDay.click {
            // Tapping a preset that is already selected does nothing, so the same schedule is not
            // resent.
            if (binding.ivCheckAllDay.isSelected) {
                return@click
            }
            saveTime(CmdConstant.TimeSchedule.getAllDay())
        }
        binding.rlDay.click {
            if (binding.ivCheckDay.isSelected) {
                return@click
            }
            saveTime(CmdConstant.TimeSchedule.getDay())
        }
        binding.rlNight.click {
            if (binding.ivCheckNight.isSelected) {
                return@click
            }
            saveTime(CmdConstant.TimeSchedule.getNight())
        }
        binding.rlCustom.click {
            getPolygonDetectPlan {
                // A day counts as checked when its block differs from the 48-character zero
                // string.
                val isCheckSun = !it.timeBlockList.timeBlock0.equals("000000000000000000000000000000000000000000000000")
                val isCheckMon = !it.timeBlockList.timeBlock1.equals("000000000000000000000000000000000000000000000000")
                val isCheckTue = !it.timeBlockList.timeBlock2.equals("000000000000000000000000000000000000000000000000")
                val isCheckWed = !it.timeBlockList.timeBlock3.equals("000000000000000000000000000000000000000000000000")
                val isCheckThu = !it.timeBlockList.timeBlock4.equals("000000000000000000000000000000000000000000000000")
                val isCheckFri = !it.timeBlockList.timeBlock5.equals("000000000000000000000000000000000000000000000000")
                val isCheckSat = !it.timeBlockList.timeBlock6.equals("000000000000000000000000000000000000000000000000")
                val listCheck = arrayListOf(isCheckSun,isCheckMon,isCheckTue,isCheckWed,isCheckThu,isCheckFri,isCheckSat)
                // Prefills the dialog from the first checked day in Sunday-to-Saturday order. With
                // no day checked, "0-0" yields start 0 and end 0.
                val startAndEnd = when {
                    isCheckSun -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock0)
                    }
                    isCheckMon -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock1)
                    }
                    isCheckTue -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock2)
                    }
                    isCheckWed -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock3)
                    }
                    isCheckThu -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock4)
                    }
                    isCheckFri -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock5)
                    }
                    isCheckSat -> {
                        CmdConstant.TimeSchedule.getDetectingStartAndEnd(it.timeBlockList.timeBlock6)
                    }
                    else -> {
                        "0-0"
                    }
                }
                // Both parts go through toInt, so a result that is not two integers joined by "-"
                // would throw.
                val startEndArray = startAndEnd.split("-")
                val dialog = SelectTimeWeekDialog(
                    this,
                    startEndArray[0].toInt(),
                    startEndArray[1].toInt(),
                    listCheck,
                    R.string.custom_setting) { start, end, check ->
                    // 48 half-hour slots; a slot is on when its hour lies in start..end (end < 0 means 48)
                    val sb = StringBuffer()
                    // For example, start 8 with end 17 turns on slots 16 through 35, which is 20
                    // ones. Start 20 with a negative end turns on slots 40 through 47.
                    for (i in 0 until 48) {
                        val endTemp = if (end < 0) 48 else end
                        if (i / 2 in start..endTemp) {
                            sb.append("1")
                        } else {
                            sb.append("0")
                        }
                    }
                    val timeStr = sb.toString()
                    // check carries the day flags chosen in the dialog, which are combined with
                    // the slot pattern.
                    val schedule = CmdConstant.TimeSchedule.getTimeList(timeStr, check)
                    saveTime(schedule)
                }
                dialog.show()
            }
        }
    }

    private fun saveTime(schedule: Schedule) {
        // If the conversion returns null, nothing is sent. The cache still becomes null first, so
        // the next custom tap reloads the plan from the device.
        val plan = CmdConstant.TimeSchedule.scheduleToPolygonDetectPlan(schedule)
        polygonDetectPlan = plan
        plan?.let { newPlan ->
            showLoadingDialog()
            helper.setPolygonSchedule(newPlan) {
                hideLoadingDialog()
                // Check marks are refreshed from newPlan only inside the toast's callback, not
                // directly after the request returns.
                showSettingStateToast(it) {
                    initCheck(newPlan)
                }
            }
        }
    }

    companion object {
        /**
         * Passes did under the "did" extra and starts through the caller's launcher, so the
         * caller's registered result callback runs when this screen finishes.
         */
        fun jump(activity: Activity, did: String, timeLauncher: ActivityResultLauncher<Intent>) {
            timeLauncher.launch(Intent(activity, AlarmTimeSettingActivity::class.java).putExtra("did", did))
        }
    }
}
