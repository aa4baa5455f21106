/*
 * Shows and edits a device's recording schedule and its SD card state, using helpers built from
 * the did passed to jump. setUpView loads the schedule when the device supports it, and reads the
 * disk state unless sleep status reports 0. setSdcardState maps the disk's storage attribute to a
 * state code that setupUI uses to choose which views to show. A confirmed format starts a Timer
 * that polls initSdcard every 5 seconds until showFormatStateUI sees a terminal status. isFormat,
 * formatTimer, toastDialog and mHandler are shared by these steps. Switch, quality and time
 * changes write the whole schedule bean back through saveRecordScheduleV2.
 */
package com.synevex.guangchun.ui.module.setting.record

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityRecordStorageSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.FormatDialog
import com.synevex.guangchun.ui.dialog.ToastDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.data.xml.disk.DiskBeanDisk
import com.velleno.cmd902lib.helper.disk.DiskHelper
import com.velleno.cmd902lib.helper.record.RecordHelper
import com.velleno.cmd902lib.helper.sleep.SleepHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

class RecordStorageSettingActivity : BaseConnectActivity() {

    companion object {
        /**
         * Opens this screen with the device id in the "did" extra; there is no result.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(activity, RecordStorageSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }

    /**
     * Inflated on first access; getLayoutView returns its root as the content view.
     */
    val binding by lazy {
        ActivityRecordStorageSettingBinding.inflate(layoutInflater)
    }

    /**
     * 录像接口
     */
    internal val recordHelper by lazy { RecordHelper(this, did) }

    /**
     * 磁盘操作接口
     */
    private val diskHelper by lazy { DiskHelper(this, did) }

    /**
     * 休眠接口
     */
    private val sleepHelper by lazy { SleepHelper(this, did) }

    // 格式化定时器
    private var formatTimer: Timer? = null

    // 格式化中
    private var isFormat: Boolean = false

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    private var toastDialog: ToastDialog? = null

    /**
     * Stops everything that could still call back into this screen: the result launcher, the open
     * toast, the polling timer, the pending 120 s timeout, and both helpers, before
     * super.onDestroy.
     */
    override fun onDestroy() {
        timeLauncher.unregister()
        toastDialog?.cancel()
        formatTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        recordHelper.release()
        diskHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        // The record section is shown only when V2 is supported, and the schedule is fetched only
        // in that case.
        recordHelper.isSupportV2 {
            UIUtil.setVisibility(binding.rootRecord, it)
            if (it) initRecordSchedule()
        }
        sleepHelper.isSupportSleep { isSupport ->
            if (isSupport) {
                // A sleepStatus of 0 is treated as do-not-disturb: the SD card section is hidden
                // and the disk is not queried at all.
                sleepHelper.getSleepState { _, data ->
                    if (data?.sleepStatus == 0) {
                        //勿扰模式
                        binding.clSdcard.visibility = View.GONE
                        binding.tvState.text = getString(R.string.disturb_dialog_title)
                    } else {
                        initSdcard()
                    }
                }
            } else {
                initSdcard()
            }
        }

    }

    private fun initSdcard() {
        // Called from setUpView and, during a format, from the Timer thread every 5 seconds.
        diskHelper.getDiskState { it, data ->
            showGetConnectToast(it) {
                setupUI(data)
                data?.disk?.firstOrNull()?.let { disk ->
                    if (isFormat) {
                        showFormatStateUI(disk)
                    } else {
                        if ("formatting" == disk.diskFormatStatus && null == formatTimer) {
                            // 格式化中
                            startFormatTimer()
                        }
                    }
                }

            }
        }
    }

    /**
     * Only four statuses end the format, and each one cancels the timer and the 120 s timeout,
     * shows its own toast and closes it 1 s later. Any other status, such as "formatting", leaves
     * polling running.
     */
    private fun showFormatStateUI(disk: DiskBeanDisk) {
        if ("formatted" == disk.diskFormatStatus) {
            //格式化完成
            isFormat = false
            formatTimer?.cancel()
            mHandler.removeCallbacksAndMessages(null)
            showToastDialog(R.string.tips_format_sdcard_success)
            dismissFormatDialog()
            // Each terminal branch re-enables the format button.
            binding.tvFormat.isEnabled = true
        } else if ("format failure" == disk.diskFormatStatus) {
            //格式化失败
            isFormat = false
            formatTimer?.cancel()
            mHandler.removeCallbacksAndMessages(null)
            showToastDialog(R.string.dev_sdcard_format_failure)
            dismissFormatDialog()
            binding.tvFormat.isEnabled = true
        } else if ("umount failure" == disk.diskFormatStatus) {
            //卸载失败
            isFormat = false
            formatTimer?.cancel()
            mHandler.removeCallbacksAndMessages(null)
            showToastDialog(R.string.dev_sdcard_umount_failure)
            dismissFormatDialog()
            binding.tvFormat.isEnabled = true
        } else if ("device is busy" == disk.diskFormatStatus) {
            //磁盘忙碌
            isFormat = false
            formatTimer?.cancel()
            mHandler.removeCallbacksAndMessages(null)
            showToastDialog(R.string.dev_sdcard_busy)
            dismissFormatDialog()
            binding.tvFormat.isEnabled = true
        }
    }


    private fun setupUI(bean: DiskBean?) {

        // Only disk[0] is read. A null bean, a null disk list or an empty disk list gives a null
        // attribute, which is handled as "nodisk".
        UIUtil.setVisibility(binding.tvSize, false)
        // Only disk[0] is considered, and a null bean or disk list is treated as "nodisk". An
        // empty disk list is treated the same way.
        setSdcardState(bean?.disk?.firstOrNull()?.diskStorageAttribute) { sdcardState ->
            if (null != bean?.disk && bean.disk!!.isNotEmpty() && null != bean.disk!![0] && sdcardState == 1) {
                // This value is the free percentage, not the used one. For example, available 3000
                // and total 12000 gives 25, so Unused shows 25%, Used shows 75% and the bar is at
                // 75. If totalCapacity is 0, the float division yields NaN or infinity, and toInt
                // turns NaN into 0.
                val use = ((bean.disk!![0].availableCapacity * 100.0f / bean.disk!![0].totalCapacity.toFloat()).toInt())
                setSurplusText(use)
                setUseText(100 - use)
                binding.pbSdSize.progress = (100 - use)
                binding.tvFormat.visibility = View.VISIBLE
                binding.llUse.visibility = View.VISIBLE
                binding.clSdcard.visibility = View.VISIBLE
                binding.pbSdSize.visibility = View.VISIBLE
                binding.view2.visibility = View.VISIBLE
                // totalCapacity is divided by 1024 and rounded half-up to one decimal place. For
                // example, 30436 / 1024 = 29.72, which gives "(29.7G)".
                val size = BigDecimal(bean.disk!![0].totalCapacity.toDouble() / 1024).setScale(1, RoundingMode.HALF_UP).toDouble().toString() + "G"
                binding.tvSize.text = "($size)"
            } else {
                if (sdcardState == 3) {
                    binding.clSdcard.visibility = View.VISIBLE
                    binding.tvFormat.visibility = View.VISIBLE
                    binding.pbSdSize.visibility = View.GONE
                    binding.view2.visibility = View.GONE
                    binding.llUse.visibility = View.GONE
                } else {
                    binding.clSdcard.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Posted on the root view, not on mHandler, so mHandler.removeCallbacksAndMessages does not
     * cancel it. The 1 s delay leaves the last toast visible briefly.
     */
    private fun dismissFormatDialog() {
        binding.root.postDelayed({
            toastDialog?.dismiss()
            toastDialog = null
        }, 1000)
    }

    private fun showFormatDialog() {
        // The lambda runs on confirm. The format button stays disabled until the request fails
        // here, or until polling reaches a terminal status.
        FormatDialog(this) {
            binding.tvFormat.isEnabled = false
            showLoadingDialog()
            diskHelper.formatSdCard {
                hideLoadingDialog()
                if (it == CmdConstant.Result.SUCCESS) {
                    startFormatTimer()
                } else {
                    binding.tvFormat.isEnabled = true
                    showSettingStateToast(it)
                }
            }
        }.show()
    }

    /**
     * 启动定时器
     */
    private fun startFormatTimer() {
        // Delay 0 makes the first poll run at once, then every 5000 ms. The 120000 ms post shows a
        // timeout toast after 2 minutes unless a terminal status removed it first.
        showToastDialog(R.string.sdcard_set_status_format)
        isFormat = true
        formatTimer = Timer()
        formatTimer?.schedule(object : TimerTask() {
            override fun run() {
                initSdcard()
            }
        }, 0, 5000)
        mHandler.postDelayed({
            showToastDialog(R.string.dev_sdcard_timeout)
            dismissFormatDialog()
        }, 120000)
    }

    /**
     * Only one toast is kept; any previous one is dismissed before the new one replaces it.
     */
    private fun showToastDialog(format: Int) {
        toastDialog?.dismiss()
        toastDialog = ToastDialog(this, format)
        toastDialog?.show()
    }


    /**
     * The code passed to call follows these rules: 1 means usable with capacity shown, 3 means an
     * exception where formatting is still offered, and 2 means the section is hidden. Strings not
     * listed here set no text and never invoke call.
     */
    private fun setSdcardState(attrStr: String?, call: (itState: Int) -> Unit) {
        when (attrStr) {
            "idle" -> {
                binding.tvState.text = getString(R.string.channel_status_disabled)
                call(1)
            }

            "writting" -> {
                binding.tvState.text = getString(R.string.dev_normal)
                call(1)
            }

            "reading" -> {
                binding.tvState.text = getString(R.string.dev_sdcard_reading)
                call(1)
            }

            "diskexception" -> {
                binding.tvState.text = getString(R.string.dev_sdcard_exception)
                call(3)
            }

            "diskerror" -> {
                binding.tvState.text = getString(R.string.push_device_disk_error)
                call(2)
            }

            "readonly" -> {
                binding.tvState.text = getString(R.string.sdcard_set_status_ro)
                call(1)
            }

            "readwrite" -> {
                binding.tvState.text = getString(R.string.dev_normal)
                call(1)
            }

            "formatting" -> {
                binding.tvState.text = getString(R.string.sdcard_set_status_format)
                call(2)
            }

            "exceptionneedformat" -> {
                binding.tvState.setText(R.string.dev_sdcard_exception)
                call(3)
            }

            "exceptionneedChangeDisk" -> {
                binding.tvState.setText(R.string.dev_sdcard_exception)
                call(3)
            }

            "formatfailedneedreboot" -> {
                binding.tvState.setText(R.string.dev_sdcard_exception)
                call(2)
            }

            "nodisk", null -> {
                binding.tvState.text = getString(R.string.no_sdcard)
                call(2)
            }

            else -> {}
        }
    }

    /**
     * Builds text such as "Used:75%" from the string resource, a colon and the number.
     */
    fun setUseText(use: Int) {
        binding.tvUse.setText(R.string.used)
        binding.tvUse.append(":")
        binding.tvUse.append(use.toString() + "%")
    }

    /**
     * Same pattern as setUseText, for the unused share.
     */
    fun setSurplusText(unused: Int) {
        binding.tvSurplus.setText(R.string.sdcard_unused)
        binding.tvSurplus.append(":")
        binding.tvSurplus.append(unused.toString() + "%")
    }


    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. The result is ignored, and the schedule is always fetched again
     * when the time screen returns.
     */
    private val timeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            initRecordSchedule()
        }

    private fun initRecordSchedule() {
        // 录像
        showLoadingDialog()
        recordHelper.getRecordScheduleV2 { it, bean ->
            showGetConnectToast(it, bean) { schedule ->
                hideLoadingDialog()
                initRecordType(schedule)
                initRecordQuality(schedule)
                initRecordTime(schedule)
            }
        }
    }

    private fun initRecordTime(bean: RecordScheduleV2) {
        // A blank block is set on the bean itself to the full day, so any later save sends
        // "00:00-24:00".
        if (bean.timeBlock0.isNullOrBlank()) bean.timeBlock0 = "00:00-24:00"
        if (bean.timeBlock0 == "00:00-24:00") {
            binding.tvTime.setText(R.string.alarm_all_day)
        } else {
            binding.tvTime.setText(R.string.auto_day)
            binding.tvTime.append("(")
            binding.tvTime.append(bean.timeBlock0)
            binding.tvTime.append(")")
        }
        // The launcher is passed along so that returning from the time screen triggers
        // initRecordSchedule.
        binding.rlTime.jumpClick {
            RecordTimeSettingActivity.jump(this,did,timeLauncher)
        }
    }

    /**
     * Index 0 is SD, stored as "sub", and index 1 is HD, stored as "main".
     */
    private fun initRecordQuality(bean: RecordScheduleV2) {
        binding.tvRecordQuality.text =
            if (bean.streamType == "sub") getString(R.string.record_quality_SD)
            else getString(R.string.record_quality_HD)
        binding.clQuality.click {
            val data = mutableListOf(
                getString(R.string.record_quality_SD),
                getString(R.string.record_quality_HD),
            )
            val state = if (bean.streamType == "main") 1 else 0
            // 录像质量
            ChangeListDialog(this, data, getString(R.string.record_quality), state, {
                // Picking the already selected entry does nothing. Otherwise the label changes
                // before the save result arrives, and the result is only reported by toast.
                if (state != it) {
                    showLoadingDialog()
                    binding.tvRecordQuality.text = data[it]
                    bean.streamType = if (it == 0) "sub" else "main"
                    recordHelper.saveRecordScheduleV2(bean) { it1 ->
                        hideLoadingDialog()
                        showSettingStateToast(it1)
                    }
                }
            }).show()
        }
    }

    private fun initRecordType(bean: RecordScheduleV2) {
        // Any other recordType leaves both switches as they were.
        when (bean.recordType) {
            "SequenceRecord" -> {// 全天录像
                binding.scRecord.isChecked = true
                binding.scAlarmLinkage.isChecked = false
            }

            "EventRecord" -> {// 警戒联动
                binding.scRecord.isChecked = false
                binding.scAlarmLinkage.isChecked = true
            }

            "Disable" -> {// 不录像
                binding.scRecord.isChecked = false
                binding.scAlarmLinkage.isChecked = false
            }
        }
        // Listeners are attached after the switches are set, so the initial setChecked calls above
        // trigger no save.
        initSwitchListener(bean)
    }

    private fun initSwitchListener(bean: RecordScheduleV2) {
        initRecordListener(bean)
        initAlarmLinkageListener(bean)
    }

    /**
     * Turning this on while continuous recording is on unchecks that switch without a save. It
     * does this by replacing that switch's listener with a no-op, unchecking it, and then
     * restoring its real listener. Exactly one save follows, sending either "EventRecord" or
     * "Disable".
     */
    private fun initAlarmLinkageListener(bean: RecordScheduleV2) {
        binding.scAlarmLinkage.checkedChange {
            if (it) {
                if (binding.scRecord.isChecked) {
                    binding.scRecord.checkedChange { }
                    binding.scRecord.isChecked = false
                    initRecordListener(bean)
                }
                bean.recordType = "EventRecord"
            } else {
                bean.recordType = "Disable"
            }
            showLoadingDialog()
            recordHelper.saveRecordScheduleV2(bean) {
                hideLoadingDialog()
                showSettingStateToast(it)
            }
        }
    }

    /**
     * Mirror of initAlarmLinkageListener: continuous recording and alarm linkage are never both
     * on. Turning this off sends "Disable".
     */
    private fun initRecordListener(bean: RecordScheduleV2) {
        binding.scRecord.checkedChange {
            if (it) {
                if (binding.scAlarmLinkage.isChecked) {
                    binding.scAlarmLinkage.checkedChange { }
                    binding.scAlarmLinkage.isChecked = false
                    initAlarmLinkageListener(bean)
                }
                bean.recordType = "SequenceRecord"
            } else {
                bean.recordType = "Disable"
            }
            showLoadingDialog()
            recordHelper.saveRecordScheduleV2(bean) {
                hideLoadingDialog()
                showSettingStateToast(it)
            }
        }
    }

    /**
     * The back button finishes the screen, and the format button opens the confirmation dialog
     * that starts the format flow.
     */
    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.tvFormat.click {
            // SD卡格式化
            showFormatDialog()
        }
    }
}
