/*
 * Lets the user pick a start and an end time for a search, then returns both as result extras to
 * whoever launched it. Both pickers share one five-column wheel list built from the clock when the
 * screen opens. Each selection is turned into display text with getTime and stored in compact
 * form. The search button refuses to finish until both times are set, the end is after the start,
 * and the two are at most 86,400,000 apart in TimeUtils units.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDownloadSearchBinding
import com.synevex.guangchun.ui.dialog.WheelDialog
import com.velleno.cmd902lib.util.TimeUtils
import java.text.DecimalFormat
import java.util.Calendar

class ObsDownloadSearchActivity:BaseKtActivity(){
    val binding:ActivityDownloadSearchBinding by lazy {
        ActivityDownloadSearchBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until a time is picked in its dialog, and the search button checks for that.
     */
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Pads to two digits, so 5 becomes "05".
     */
    private val decimalFormat = DecimalFormat("00")

    companion object{
        // Started through a result launcher so the caller receives the RESULT_OK intent with
        // startTime and endTime.
        fun jump(activity: Activity,searchLauncher:ActivityResultLauncher<Intent>){
            searchLauncher.launch(Intent(activity,ObsDownloadSearchActivity::class.java))
        }
    }
    override fun getLayoutView(): View = binding.root
    override fun setUpView() {
        binding.tvTips.setText(R.string.cloud_description)
        binding.tvTips.append(getString(R.string.cloud_search_tip))
        val calendar = Calendar.getInstance()
        // Built once, so both dialogs start at the time the screen was opened.
        val dateList =
            getList(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DATE],
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE]
            )
        binding.rlStart.click {
            //实例化WheelDialog
            WheelDialog(this,dateList) {
                val time = getTime(it)
                binding.tvStartTime.text = time
                // "2024-05-03 14:07" becomes "20240503 1407" (the space is kept), and the next
                // line makes it "20240503 140700".
                startTime = time.replace("-", "").replace(":", "")
                startTime = "$startTime" + "00"
            }.show()
        }
        binding.rlEnd.click {
            //实例化WheelDialog
            WheelDialog(this,dateList,R.string.end_time) {
                val time = getTime(it)
                binding.tvEndTime.text = time
                endTime = time.replace("-", "").replace(":", "")
                endTime = "$endTime" + "00"
            }.show()
        }
    }

    /**
     * Reads each element as an offset from its column's minimum: year plus 2023, month and day
     * plus 1, hour and minute unchanged. For example, [1,4,2,14,7] gives "2024-05-03 14:07".
     */
    fun getTime(it: List<Int>): String{
        return (it[0]+2023).toString() + "-" + decimalFormat.format(it[1] + 1) + "-" + decimalFormat.format(
            it[2] + 1
        ) + " " + decimalFormat.format(it[3]) + ":" + decimalFormat.format(
            it[4]
        )
    }
    /**
     * Columns run year, month, day, hour and minute. Year runs from 2023 to the current year, and
     * each column starts at the given current value.
     */
    private fun getList(year: Int, month: Int, day: Int, hour: Int, min: Int): ArrayList<WheelDialog.Data> {
        var data: WheelDialog.Data
        var list=ArrayList<WheelDialog.Data>()
        data = WheelDialog.Data("", WheelDialog.Value(2023, year, 1f, year, false))
        list.add(data);
        data = WheelDialog.Data(getString(R.string.month),
            WheelDialog.Value(1, 12, 1f, month))
        list.add(data);
        // The day count is worked out once, from the month passed in, and is not recomputed when a
        // different month is picked.
        data = WheelDialog.Data(getString(R.string.day),
            WheelDialog.Value(1, getMonthMaxDay(Calendar.getInstance()[Calendar.YEAR], month),
                1f, day))
        list.add(data);
        data = WheelDialog.Data(getString(R.string.search_hour),
            WheelDialog.Value(0, 23, 1f, hour))
        list.add(data);
        data = WheelDialog.Data(getString(R.string.search_minute),
            WheelDialog.Value(0, 59, 1f, min))
        list.add(data);
        return list
    }
    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.tvSearch.click {
            if (startTime != null && endTime != null) {
                val startTimestamp: Long = TimeUtils.string2Obslong(startTime!!)
                val endTimestamp: Long = TimeUtils.string2Obslong(endTime!!)

                // Equal times are rejected along with reversed ones, so the range is never empty.
                if (startTimestamp >= endTimestamp) {
                    showCenterToast(this@ObsDownloadSearchActivity,R.string.end_large_start);
                    return@click
                }
                // 3600*1000*24 is 86,400,000, which still fits in Int before it is compared with
                // the Long difference.
                if (endTimestamp-startTimestamp>(3600*1000*24)){
                    showCenterToast(this@ObsDownloadSearchActivity,R.string.cloud_search_tip);
                    return@click
                }
                val intent=Intent()
                intent.putExtra("startTime",startTime)
                intent.putExtra("endTime",endTime)
                setResult(Activity.RESULT_OK,intent)
                finish()
            } else {
                showCenterToast(this@ObsDownloadSearchActivity,R.string.please_select_search);
            }
        }
    }


    /**
     * Uses the Gregorian leap rule: February has 29 days in 2024 and 2000, but 28 in 1900.
     */
    private fun getMonthMaxDay(year: Int, month: Int): Int {
        if (listOf(*arrayOf<Int>(1, 3, 5, 7, 8, 10, 12)).contains(month)) {
            return 31
        }
        if (listOf(*arrayOf<Int>(4, 6, 9, 11)).contains(month)) {
            return 30
        }
        return if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
    }

}
