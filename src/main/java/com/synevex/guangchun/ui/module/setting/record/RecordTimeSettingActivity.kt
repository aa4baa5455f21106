/*
 * Lets the user choose a device's recording schedule: all day, day, night or a custom time range.
 * The screen is opened with a device id extra and loads the stored schedule through RecordHelper.
 * It marks the matching preset by selecting one of three rows, and only then wires the click
 * handlers. Each handler changes that same loaded bean and saves it back, showing a loading dialog
 * meanwhile. Row selection changes only inside the callback passed to showSettingStateToast, so
 * the rows follow the save result rather than the tap itself.
 */
package com.synevex.guangchun.ui.module.setting.record

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityDetectingTimeSettingBinding
import com.synevex.guangchun.ui.adapter.LabelWheelAdapter
import com.synevex.guangchun.ui.dialog.SelectTimeNoWeekDialog
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.helper.record.RecordHelper

class RecordTimeSettingActivity : BaseConnectActivity() {
    companion object {
        /**
         * Starts the screen through the caller's result launcher and passes the device id under
         * the "did" key.
         */
        fun jump(activity: Activity, did: String, timeLauncher: ActivityResultLauncher<Intent>) {
            timeLauncher.launch(
                Intent(
                    activity,
                    RecordTimeSettingActivity::class.java
                ).putExtra(
                    "did",
                    did
                )
            )
        }
    }

    val binding by lazy {
        ActivityDetectingTimeSettingBinding.inflate(layoutInflater)
    }
    /**
     * Created on first use, in setUpView, and bound to `did`; onDestroy releases it.
     */
    private val recordHelper by lazy {
        RecordHelper(this, did)
    }

    override fun onDestroy() {
        recordHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        showLoadingDialog()
        recordHelper.getRecordScheduleV2 { isSuccess, bean ->
            showGetConnectToast(isSuccess, bean) {
                hideLoadingDialog()
                // Only three exact strings map to presets. Any other value, such as "06:00-18:00",
                // leaves all three rows unselected, which is how the custom state is shown.
                when (it.timeBlock0) {
                    "08:00-20:00" -> {
                        setDay()
                    }

                    "00:00-24:00" -> {
                        setAllDay()
                    }

                    "20:00-08:00" -> {
                        setNight()
                    }

                    else -> {
                        setCustom()
                    }
                }
                // Called inside the load callback, so the rows do nothing until a schedule bean
                // has been fetched.
                initScheduleListener(it)
            }
        }
    }

    private fun initScheduleListener(bean: RecordScheduleV2) {
        binding.rlDay.click {
            // Tapping the preset that is already selected returns early and skips a redundant
            // save.
            if (binding.rlDay.isSelected) return@click
            showLoadingDialog()
            // The shared bean is changed in place and sent whole, so its other fields keep their
            // loaded values.
            bean.timeBlock0 = "08:00-20:00"
            recordHelper.saveRecordScheduleV2(bean) { code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    setDay()
                }
            }
        }
        binding.rlAllDay.click {
            if (binding.rlAllDay.isSelected) return@click
            showLoadingDialog()
            bean.timeBlock0 = "00:00-24:00"
            recordHelper.saveRecordScheduleV2(bean) { code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    setAllDay()
                }
            }
        }
        binding.rlNight.click {
            if (binding.rlNight.isSelected) return@click
            showLoadingDialog()
            bean.timeBlock0 = "20:00-08:00"
            recordHelper.saveRecordScheduleV2(bean) { code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    setNight()
                }
            }
        }
        binding.rlCustom.click {
            // No isSelected guard here, because no row represents custom, so the dialog can be
            // reopened at any time.
            var startTime: String
            var endTime: String
            try {
                // "20:00-08:00" splits into "20:00" and "08:00". A value without a dash makes
                // times[1] throw, which falls back to the full day.
                val times = bean.timeBlock0.split("-")
                startTime = times[0]
                endTime = times[1]
            } catch (e: Exception) {
                e.printStackTrace()
                startTime = "00:00"
                endTime = "24:00"
            }
            // Wheel positions are indexes into LabelWheelAdapter.label. indexOf gives -1 for a
            // time that is not in that list.
            SelectTimeNoWeekDialog(
                this,
                LabelWheelAdapter.label.indexOf(startTime),
                LabelWheelAdapter.label.indexOf(endTime),
                R.string.custom_setting
            ) { start, end ->
                // Both wheels at the first entry means the whole day
                bean.timeBlock0 = if (start == 0 && end == 0) {
                    "00:00-24:00"
                } else {
                    "${LabelWheelAdapter.label[start]}-${LabelWheelAdapter.label[end]}"
                }
                showLoadingDialog()
                recordHelper.saveRecordScheduleV2(bean) { code ->
                    hideLoadingDialog()
                    showSettingStateToast(code) {
                        setCustom()
                    }
                }
            }.show()
        }
    }

    /**
     * Custom has no row of its own, so clearing all three rows is how it is marked.
     */
    private fun setCustom() {
        binding.rlAllDay.isSelected = false
        binding.rlDay.isSelected = false
        binding.rlNight.isSelected = false
    }

    private fun setNight() {
        binding.rlAllDay.isSelected = false
        binding.rlDay.isSelected = false
        binding.rlNight.isSelected = true
    }

    private fun setDay() {
        binding.rlAllDay.isSelected = false
        binding.rlDay.isSelected = true
        binding.rlNight.isSelected = false
    }

    private fun setAllDay() {
        binding.rlAllDay.isSelected = true
        binding.rlDay.isSelected = false
        binding.rlNight.isSelected = false
    }

    override fun setUpListeners() {
        // Closes the screen without setting a result here.
        binding.ivBack.click {
            finish()
        }
    }
}
