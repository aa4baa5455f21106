/*
 * Shows and edits a connected device's power settings: the work mode, the record trigger duration
 * and the record quality. setUpData first asks the power helper which modes the device supports
 * and hides the rows it lacks. It then loads the power-manage config, the record schedule and the
 * power config, and each callback fills its row and wires its click handler. Every edit writes
 * into the loaded bean, saves it, and puts the old value back unless the result is SUCCESS. The
 * work-mode config is kept in powerManageCfg once getPowerManageCfg fetches it.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.Context
import android.content.Intent
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityLowPowerWorkSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.DevicePowerManageCfg
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.helper.record.RecordHelper

class LowPowerWorkSettingActivity : BaseConnectActivity() {
    companion object {
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(Intent(ctx, LowPowerWorkSettingActivity::class.java).putExtra("did", did))
        }
    }

    /**
     * Cached work-mode config; while it is non-null, getPowerManageCfg skips the device read.
     */
    var powerManageCfg: DevicePowerManageCfg? = null
    val binding by lazy { ActivityLowPowerWorkSettingBinding.inflate(layoutInflater) }
    /**
     * Both helpers are built on first use with this screen's did.
     */
    private val powerHelper by lazy { PowerHelper(this, did) }
    private val recordHelper by lazy { RecordHelper(this, did) }

    override fun getLayoutView() = binding.root

    override fun onDestroy() {
        powerHelper.release()
        super.onDestroy()
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
    }

    override fun setUpData() {
        supportMode()
        initPowerManageCfg()
        initQuality()
        initPower()
    }

    private fun supportMode() {
        // Each capability query toggles its mode row and separator; the save-mode row has no
        // separator.
        powerHelper.isSupportLowPower {
            UIUtil.setVisibility(binding.llLowMode, it)
            UIUtil.setVisibility(binding.viewLow, it)
        }
        powerHelper.isSupportACHybridPower {
            UIUtil.setVisibility(binding.llHybridMode, it)
            UIUtil.setVisibility(binding.viewHybrid, it)
        }
        powerHelper.isSupportKeepPowerOn {
            UIUtil.setVisibility(binding.llConstantMode, it)
            UIUtil.setVisibility(binding.viewConstant, it)
        }
        powerHelper.isSupportPowerSaving {
            UIUtil.setVisibility(binding.llSaveMode, it)
        }
    }

    private fun initPower() {
        powerHelper.getPower { _, bean ->
            UIUtil.setVisibility(binding.rlRecordDuration, bean != null)
            bean?.run {
                setDuration(bean)
                binding.rlRecordDuration.click {
                    val list = mutableListOf("5s", "10s", "15s", "30s")
                    // cur is the index of the shown text, so a device value outside the list, such
                    // as 20 giving "20s", yields -1 and every choice counts as a change.
                    val cur = list.indexOf(binding.tvDuration.text.toString())
                    ChangeListDialog(this@LowPowerWorkSettingActivity, list, getString(R.string.record_trigger_duration), cur) {
                        if (it == cur) return@ChangeListDialog
                        showLoadingDialog()
                        val oldDuration = wakeUpDuration
                        // For example, "15s" becomes 15 after the suffix is stripped.
                        wakeUpDuration = list[it].removeSuffix("s").toInt()
                        powerHelper.savePower(this) { state ->
                            hideLoadingDialog()
                            // On failure the old duration goes back into the same bean, so a later
                            // save does not resend the rejected value.
                            if (state == CmdConstant.Result.SUCCESS) setDuration(this) else wakeUpDuration = oldDuration
                            showSettingStateToast(state)
                        }
                    }.show()
                }
            }
        }
    }

    fun setDuration(it: PowerConfig) {
        binding.tvDuration.text = "${it.wakeUpDuration}s"
    }

    private fun initQuality() {
        recordHelper.getRecordScheduleV2 { _, bean ->
            UIUtil.setVisibility(binding.rlQuality, bean != null)
            bean?.run {
                setQualityText(bean)
                binding.rlQuality.click {
                    val list = mutableListOf(getString(R.string.hd), getString(R.string.ld))
                    // Index 0 (hd label) stands for "sub" and index 1 (ld label) for "main", which
                    // matches setQualityText.
                    val cur = if (streamType == "main") 1 else 0
                    ChangeListDialog(this@LowPowerWorkSettingActivity, list, getString(R.string.record_quality), cur) {
                        if (it == cur) return@ChangeListDialog
                        showLoadingDialog()
                        streamType = if (it == 0) "sub" else "main"
                        recordHelper.saveRecordScheduleV2(this) { state ->
                            hideLoadingDialog()
                            // The rollback rebuilds streamType from cur, so any value other than
                            // "sub" or "main" comes back as "sub".
                            if (state == CmdConstant.Result.SUCCESS) setQualityText(this) else streamType = if (cur == 0) "sub" else "main"
                            showSettingStateToast(state)
                        }
                    }.show()
                }
            }
        }
    }

    fun setQualityText(it: RecordScheduleV2) {
        binding.tvQuality.text = if (it.streamType == "main") getString(R.string.ld) else getString(R.string.hd)
    }

    private fun initPowerManageCfg() {
        getPowerManageCfg { bean ->
            initWorkMode(bean)
            binding.llLowMode.click {
                // Row codes: low 1, constant 3, hybrid 0, save 2. Tapping the row already selected
                // sends nothing.
                if (bean.deviceWorkMode != 1) saveBean(bean, 1)
            }
            binding.llConstantMode.click {
                if (bean.deviceWorkMode != 3) saveBean(bean, 3)
            }
            binding.llHybridMode.click {
                if (bean.deviceWorkMode != 0) saveBean(bean, 0)
            }
            binding.llSaveMode.click {
                if (bean.deviceWorkMode != 2) saveBean(bean, 2)
            }
        }
    }

    /**
     * Mutates the shared config bean before saving, so the click handlers in initPowerManageCfg
     * see the new mode only if the save succeeds.
     */
    fun saveBean(it: DevicePowerManageCfg, mode: Int) {
        // The previous mode is kept so a failed save can restore it.
        val temp = it.deviceWorkMode
        it.deviceWorkMode = mode
        showLoadingDialog()
        powerHelper.savePowerManagerCfg(it) { state ->
            hideLoadingDialog()
            if (state == CmdConstant.Result.SUCCESS) initWorkMode(it) else it.deviceWorkMode = temp
            showSettingStateToast(state)
        }
    }

    private fun initWorkMode(bean: DevicePowerManageCfg) {
        // For a mode from 0 to 3 exactly one check is selected; any other value leaves all four
        // unselected.
        binding.ivCheckLow.isSelected = bean.deviceWorkMode == 1
        binding.ivCheckConstant.isSelected = bean.deviceWorkMode == 3
        binding.ivCheckHybrid.isSelected = bean.deviceWorkMode == 0
        binding.ivCheckSave.isSelected = bean.deviceWorkMode == 2
    }

    private fun getPowerManageCfg(callback: (DevicePowerManageCfg) -> Unit) {
        // A cached config is handed straight to the callback; otherwise it is read from the device
        // and cached inside the toast helper's callback.
        powerManageCfg?.run { callback(this) } ?: run {
            powerHelper.getPowerManageCfg { state, bean ->
                showGetConnectToast(state, bean) {
                    powerManageCfg = it
                    callback(it)
                }
            }
        }
    }

}
