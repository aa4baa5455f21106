/*
 * Shows and edits a device's low-power recording settings: the record type, the stream used for
 * recording and the wake-up record duration. Loading runs as a chain: setUpData fetches the record
 * schedule, fills the two opposite record switches, wires their listeners and asks whether stream
 * choice is supported, then fetches the power config for the duration row and tip text. Each edit
 * changes the fetched bean in place, shows a loading dialog and saves the whole bean through the
 * matching helper. A label changes only inside the save-state toast's callback.
 */
package com.synevex.guangchun.ui.module.setting.record

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityRecordModeSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.helper.record.RecordHelper

class LowPowerRecordModeSettingActivity : BaseConnectActivity() {
    val binding by lazy {
        ActivityRecordModeSettingBinding.inflate(layoutInflater)
    }
    /**
     * Built on first access with the device id, so did must already be set when the first fetch
     * runs.
     */
    private val recordHelper: RecordHelper by lazy {
        RecordHelper(this, did)
    }

    private val powerHelper: PowerHelper by lazy {
        PowerHelper(this, did)
    }

    override fun onDestroy() {
        powerHelper.release()
        recordHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View = binding.root

    override fun setUpData() {
        getRecordData()
    }

    /**
     * Cache fields read by getPowerConfig and getRecordScheduleV2; when one is non-null, its fetch
     * is skipped and the callback runs at once with the cached bean.
     */
    private var powerConfig: PowerConfig? = null
    private var recordScheduleV2: RecordScheduleV2? = null

    private fun getPowerData() {
        getPowerConfig {
            // A duration of 0 or less leaves the row label as laid out.
            if (it.wakeUpDuration > 0) {
                binding.tvDuration.text = "${it.wakeUpDuration}s"
            }
            initRecordDurationListener(it)
            // Only 50, 40, 30 and 20 have a tip; any other percentage leaves the tip text
            // unchanged.
            when (it.setPowerSavingPercentage) {
                50 -> binding.tvRecordTips.setText(R.string.tips_record_hybrid_50)
                40 -> binding.tvRecordTips.setText(R.string.tips_record_hybrid_40)
                30 -> binding.tvRecordTips.setText(R.string.tips_record_hybrid_30)
                20 -> binding.tvRecordTips.setText(R.string.tips_record_hybrid_20)
            }
        }
    }

    private fun initRecordDurationListener(bean: PowerConfig) {
        binding.rlDuration.click {
            val dataList = listOf(5, 10, 15, 30)
            // indexOf gives -1 when the stored duration is not one of the four, for example 20
            // seconds, so every pick differs from selectIndex and is saved.
            val selectIndex = dataList.indexOf(bean.wakeUpDuration)
            val strList = dataList.map { "${it}s" }.toMutableList()
            ChangeListDialog(
                this,
                strList,
                getString(R.string.record_duration),
                selectIndex
            ) { index ->
                if (index != selectIndex) {
                    showLoadingDialog()
                    // The bean is changed before saving, and the next click recomputes selectIndex
                    // from it.
                    bean.wakeUpDuration = dataList[index]
                    powerHelper.savePower(bean) { state ->
                        hideLoadingDialog()
                        showSettingStateToast(state) {
                            binding.tvDuration.text = strList[index]
                        }
                    }
                }
            }.show()
        }
    }

    private fun getRecordData() {
        getRecordScheduleV2 { bean ->
            bean.recordType?.apply {
                when (this) {
                    "EventRecord" -> {
                        binding.scRecordTrigger.isChecked = true
                        UIUtil.setVisibility(binding.rlDuration, true)
                        binding.scRecordHybrid.setChecked(false)
                    }
                    "SequenceRecord" -> {
                        binding.scRecordHybrid.setChecked(true)
                        binding.scRecordTrigger.setChecked(false)
                        UIUtil.setVisibility(binding.rlDuration, false)
                    }
                    else -> {
                    }
                }
            }
            initRecordSwitchListener(bean)
            // The quality row and its tip appear only when the device reports stream support and
            // the schedule has a streamType; otherwise both are hidden.
            recordHelper.isSupportStream { isSupport ->
                if (isSupport && bean.streamType != null) {
                    UIUtil.setVisibility(binding.rlQuality, true)
                    UIUtil.setVisibility(binding.tvQualityTips, true)
                    binding.tvQuality.text =
                        getString(if (("main" == bean.streamType)) R.string.ld else R.string.hd)
                    initQualityListener(bean)
                } else {
                    UIUtil.setVisibility(binding.rlQuality, false)
                    UIUtil.setVisibility(binding.tvQualityTips, false)
                }
            }
            // The power fetch starts only after the schedule has arrived, so the two loads run one
            // after the other.
            getPowerData()
        }
    }

    private fun initQualityListener(bean: RecordScheduleV2) {
        binding.rlQuality.click {
            val dataList = mutableListOf(getString(R.string.hd),getString(R.string.ld))
            // Index 0 is hd and index 1 is ld; "sub" selects 0 and any other value, "main"
            // included, selects 1, matching the label set in getRecordData. For example,
            // streamType "main" opens on ld, and picking hd (index 0) writes "sub".
            val selectIndex = if (bean.streamType != "sub") 1 else 0
            ChangeListDialog(
                this,
                dataList,
                getString(R.string.record_quality),
                selectIndex
            ) {
                if (it != selectIndex) {
                    showLoadingDialog()
                    bean.streamType = if (it == 0) "sub" else "main"
                    recordHelper.saveRecordScheduleV2(bean) { state ->
                        hideLoadingDialog()
                        showSettingStateToast(state) {
                            binding.tvQuality.text = dataList[it]
                        }
                    }
                }
            }.show()
        }
    }

    private fun initRecordSwitchListener(bean: RecordScheduleV2) {
        initRecordHybridListener(bean)
        initRecordTriggerListener(bean)
    }

    private fun initRecordTriggerListener(bean: RecordScheduleV2) {
        binding.scRecordTrigger.checkedChange { isChecked ->
            // Mute the other switch so toggling it here does not save again
            binding.scRecordHybrid.checkedChange {

            }
            // Keeps the two switches opposite: turning trigger on turns hybrid off, and the
            // duration row shows only while event recording is chosen.
            binding.scRecordHybrid.setChecked(!isChecked)
            UIUtil.setVisibility(binding.rlDuration, isChecked)
            if (isChecked) bean.recordType = "EventRecord"
            else bean.recordType = "SequenceRecord"
            showLoadingDialog()
            recordHelper.saveRecordScheduleV2(bean) {
                hideLoadingDialog()
                showSettingStateToast(it)
            }
            // Puts back the hybrid switch's saving handler that the mute above replaced, so a
            // later tap on hybrid saves again.
            initRecordHybridListener(bean)
        }
    }

    private fun initRecordHybridListener(bean: RecordScheduleV2) {
        binding.scRecordHybrid.checkedChange { isChecked ->
            // Mute the other switch so toggling it here does not save again
            binding.scRecordTrigger.checkedChange {

            }
            binding.scRecordTrigger.setChecked(!isChecked)
            // Mirror of the trigger handler: hybrid on means sequence recording, which hides the
            // duration row.
            UIUtil.setVisibility(binding.rlDuration, !isChecked)
            if (isChecked) bean.recordType = "SequenceRecord"
            else bean.recordType = "EventRecord"
            showLoadingDialog()
            recordHelper.saveRecordScheduleV2(bean) {
                hideLoadingDialog()
                showSettingStateToast(it)
            }
            // Puts back the trigger switch's saving handler that the mute above replaced.
            initRecordTriggerListener(bean)
        }
    }

    private fun getPowerConfig(callback: (PowerConfig) -> Unit) {
        powerConfig?.apply {
            callback(this)
            return
        }
        // Without a cached config, fetches from the device and hands the state and bean to
        // showGetConnectToast, which decides whether the callback runs.
        powerHelper.getPower { state, bean ->
            showGetConnectToast(state, bean) {
                callback(it)
            }
        }
    }

    private fun getRecordScheduleV2(callback: (RecordScheduleV2) -> Unit) {
        recordScheduleV2?.apply {
            callback(this)
            return
        }
        recordHelper.getRecordScheduleV2 { state, bean ->
            showGetConnectToast(state, bean) {
                callback(it)
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }
    companion object {
        fun
                /**
                 * Starts this screen with the device id under the extra key "did".
                 */
                jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(activity, LowPowerRecordModeSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }
}
