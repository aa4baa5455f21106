/*
 * Shows the state and usage of a device's SD card and lets the user format it. setUpView first
 * asks SleepHelper about sleep; a sleeping device hides the card section, otherwise initSdcard
 * fetches disk state through DiskHelper and setupUI maps the first disk's attribute to a status
 * text and a layout type. Formatting starts from the format button: once the device accepts the
 * command, startFormatTimer polls initSdcard every 5 seconds and arms a 2-minute timeout, and
 * showFormatStateUI ends both when a final status arrives. isFormat, formatTimer, toastDialog and
 * mHandler are shared by these steps and torn down in onDestroy.
 */
package com.synevex.guangchun.ui.module.setting.record

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityLowPowerStorageSettingBinding
import com.synevex.guangchun.ui.dialog.FormatDialog
import com.synevex.guangchun.ui.dialog.ToastDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.data.xml.disk.DiskBeanDisk
import com.velleno.cmd902lib.helper.disk.DiskHelper
import com.velleno.cmd902lib.helper.sleep.SleepHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

class LowPowerSdCardSettingActivity : BaseConnectActivity() {

    /**
     * Assigned only by startFormatTimer and afterwards only cancelled, never cleared, so a
     * non-null value means polling was started once in this activity.
     */
    var formatTimer: Timer? = null
    /**
     * True while a format is being tracked; initSdcard then hands each fetched disk to
     * showFormatStateUI to detect the end of the format.
     */
    var isFormat = false
    /**
     * Holds at most one status dialog, because showToastDialog dismisses the old one before
     * replacing it.
     */
    private var toastDialog: ToastDialog? = null
    val binding by lazy { ActivityLowPowerStorageSettingBinding.inflate(layoutInflater) }
    private val diskHelper by lazy {
        DiskHelper(this, did)
    }
    private val sleepHelper by lazy {
        SleepHelper(this, did)
    }
    /**
     * Carries only the format timeout, so removeCallbacksAndMessages(null) cancels exactly that
     * timeout.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * Starts this screen with the device id put under the "did" extra.
         */
        fun jump(activity: Activity, did: String) {
            val intent = Intent(
                activity, LowPowerSdCardSettingActivity::class.java
            ).putExtra("did", did)
            activity.startActivity(intent)
        }
    }

    /**
     * Stops the dialog, the polling timer and the pending timeout before releasing the disk
     * helper, so no poll or timeout fires into a destroyed screen.
     */
    override fun onDestroy() {
        toastDialog?.run {
            cancel()
        }
        formatTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        diskHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View = binding.root

    override fun setUpView() {
        // Only a supported sleep with sleepStatus 0 hides the card section; unsupported sleep,
        // missing data or any other status falls through to loading the disk state.
        sleepHelper.isSupportSleep {
            if (it) {
                sleepHelper.getSleepState { code, data ->
                    if (data != null && data.sleepStatus != null && data.sleepStatus == 0) {
                        // 设备休眠时隐藏SD卡设置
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
        // Runs both on screen setup and on every timer tick.
        diskHelper.getDiskState { code, data ->
            this.showGetConnectToast(code) {
                    setupUI(data)
                    // Same first-disk lookup as in setupUI; an empty disk list gives null.
                    val dsk = data?.disk?.firstOrNull()
                    if (dsk != null) {
                        if (isFormat) {
                            showFormatStateUI(dsk)
                        } else {
                            // Outside a tracked format, a card already reporting formatting
                            // resumes polling, but only if no timer has been created yet.
                            if ("formatting" == dsk.diskFormatStatus) {
                                if (formatTimer == null) startFormatTimer()
                            }
                        }
                    }
                }
            }
    }

    private fun showFormatStateUI(it: DiskBeanDisk) {
        // Each of the four final statuses ends tracking the same way: stop polling and the
        // timeout, show its message, close it after a second and re-enable the format button. Any
        // other status, such as formatting, leaves polling running.
        when (it.diskFormatStatus) {
            "formatted" -> {
                isFormat = false
                formatTimer?.cancel()
                mHandler.removeCallbacksAndMessages(null)
                showToastDialog(R.string.tips_format_sdcard_success)
                dismissFormatDialog()
                binding.tvFormat.isEnabled = true
            }

            "format failure" -> {
                isFormat = false
                formatTimer?.cancel()
                mHandler.removeCallbacksAndMessages(null)
                showToastDialog(R.string.dev_sdcard_format_failure)
                dismissFormatDialog()
                binding.tvFormat.isEnabled = true
            }

            "umount failure" -> {
                isFormat = false
                formatTimer?.cancel()
                mHandler.removeCallbacksAndMessages(null)
                showToastDialog(R.string.dev_sdcard_umount_failure)
                dismissFormatDialog()
                binding.tvFormat.isEnabled = true
            }

            "device is busy" -> {
                isFormat = false
                formatTimer?.cancel()
                mHandler.removeCallbacksAndMessages(null)
                showToastDialog(R.string.dev_sdcard_busy)
                dismissFormatDialog()
                binding.tvFormat.isEnabled = true
            }

            else -> {

            }
        }
    }

    private fun setupUI(it: DiskBean?) {
        UIUtil.setVisibility(binding.tvSize, false)
        // Only the first disk entry is read. An empty disk list is treated like a missing one.
        val sdcardState = it?.disk?.firstOrNull()?.diskStorageAttribute
        // Type 1 shows the usage bar and figures, 3 shows the section with only the format button,
        // 2 hides the section; an unknown attribute leaves the layout untouched.
        setSdcardState(sdcardState) { type ->
            val dsk = it?.disk
            // Type 1 also needs a non-empty list with a first entry; otherwise type 1 falls to the
            // last branch and the section is hidden.
            if (!dsk.isNullOrEmpty() && null != dsk[0] && type == 1) {
                val diskBeanDisk = dsk[0]
                val availableCapacity = diskBeanDisk.availableCapacity
                val totalCapacity = diskBeanDisk.totalCapacity
                // Free share as a truncated percent: 30 free of 120 gives 25, so used is 75 and
                // the bar shows 75.
                val sdSurplus =
                    (availableCapacity * 100.0f / totalCapacity).toInt()
                setSurplusText(sdSurplus)
                val sdUse = 100 - sdSurplus
                setUseText(sdUse)
                binding.pbSdSize.progress = sdUse
                binding.clSdcard.visibility = View.VISIBLE
                binding.pbSdSize.visibility = View.VISIBLE
                binding.view2.visibility = View.VISIBLE
                binding.tvFormat.visibility = View.VISIBLE
                binding.llUse.visibility = View.VISIBLE
                // Total divided by 1024 and rounded half up to one decimal: 30436 gives 29.72,
                // shown as (29.7G).
                val totalCapacityGB =
                    BigDecimal(totalCapacity.toDouble() / 1024).setScale(
                        1,
                        RoundingMode.HALF_UP
                    ).toDouble()
                binding.tvSize.text = "(".plus(totalCapacityGB).plus("G")
                    .plus(")")
            } else if (type == 3) {
                binding.clSdcard.visibility = View.VISIBLE
                binding.tvFormat.visibility = View.VISIBLE
                binding.pbSdSize.visibility = View.GONE
                binding.view2.visibility = View.GONE
                binding.llUse.visibility = View.GONE
            } else binding.clSdcard.visibility = View.GONE
        }
    }

    private fun dismissFormatDialog() {
        // Waits one second so the final message stays visible, then dismisses whichever dialog is
        // current at that moment and drops the reference.
        binding.root.postDelayed({
            toastDialog?.run {
                dismiss()
                toastDialog = null
            }
        }, 1000)
    }

    private fun showFormatDialog() {
        FormatDialog(this) {
            // The button stays disabled until the command fails or a final status arrives, which
            // blocks repeated format requests.
            binding.tvFormat.isEnabled = false
            showLoadingDialog()
            diskHelper.formatSdCard {
                hideLoadingDialog()
                when (it) {
                    // Only an accepted command starts status polling; any other result re-enables
                    // the button and reports the result.
                    CmdConstant.Result.SUCCESS -> startFormatTimer()
                    else -> {
                        binding.tvFormat.isEnabled = true
                        showSettingStateToast(it)
                    }
                }
            }
        }.show()
    }

    private fun startFormatTimer() {
        showToastDialog(R.string.sdcard_set_status_format)
        isFormat = true
        // First run at delay 0, then every 5000 ms, on the timer's own thread.
        formatTimer = Timer().also { t ->
            t.schedule(object : TimerTask() {
                override fun run() {
                    initSdcard()
                }
            }, 0, 5000)
        }
        // After 120000 ms without a final status, tracking is dropped and a timeout message shown;
        // a final status removes this callback earlier.
        mHandler.postDelayed(
            {
                isFormat = false
                showToastDialog(R.string.dev_sdcard_timeout)
                dismissFormatDialog()
            },
            2 * 60 * 1000
        )
    }

    private fun showToastDialog(@StringRes res: Int) {
        toastDialog?.run { dismiss() }
        toastDialog = ToastDialog(this, res).also { it.show() }
    }

    private fun setSdcardState(
        attrStr: String?,
        callback: (type: Int) -> Unit
    ) {
        // Null counts as nodisk, and an unmatched string sets no text and never calls back.
        when {
            "idle" == attrStr -> {
                binding.tvState.text = getString(R.string.channel_status_disabled)
                callback.invoke(1)
            }

            "writting" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_normal)
                callback.invoke(1)
            }

            "reading" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_sdcard_reading)
                callback.invoke(1)
            }

            "diskexception" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_sdcard_exception)
                callback.invoke(3)
            }

            "diskerror" == attrStr -> {
                binding.tvState.text = getString(R.string.push_device_disk_error)
                callback.invoke(2)
            }

            "readonly" == attrStr -> {
                binding.tvState.text = getString(R.string.sdcard_set_status_ro)
                callback.invoke(1)
            }

            "readwrite" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_normal)
                callback.invoke(1)
            }

            "nodisk" == attrStr || attrStr == null -> {
                binding.tvState.text = getString(R.string.no_sdcard)
                callback.invoke(2)
            }

            "formatting" == attrStr -> {
                binding.tvState.text = getString(R.string.sdcard_set_status_format)
                callback.invoke(2)
            }

            "exceptionneedformat" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_sdcard_exception)
                callback.invoke(3)
            }

            "exceptionneedChangeDisk" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_sdcard_exception)
                callback.invoke(3)
            }

            "formatfailedneedreboot" == attrStr -> {
                binding.tvState.text = getString(R.string.dev_sdcard_exception)
                callback.invoke(2)
            }

            else -> {}
        }
    }

    private fun setUseText(sdUse: Int) {

        // Label, colon, then the percent, for example 75 becomes ":75%" after the label.
        binding.tvUse.text = getString(R.string.used).plus(":")
            .plus(sdUse).plus("%")
    }

    private fun setSurplusText(sdSurplus: Int) {
        binding.tvSurplus.text = getString(R.string.sdcard_unused).plus(":")
            .plus(sdSurplus).plus("%")
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.tvFormat.click { showFormatDialog() }
    }
}
