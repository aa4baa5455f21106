/*
 * Drives a firmware upgrade for the device identified by did, and shows its current and newest
 * versions and the release notes. clickUpdate asks upgradeHelper for the state. If the device is
 * idle, startUpdate sends the firmware name with a passport. On success, that passport is saved in
 * the "Upgrade" preferences under did, a download dialog opens and a timer polls
 * getDownloadProgress. When the download completes, the update dialog opens and UpdateService
 * starts step "two". An "Update_Finish" broadcast then closes the screen and returns to
 * MainActivity.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityUpgradeSettingBinding
import com.synevex.guangchun.permissions.NotificationPermission
import com.synevex.guangchun.services.UpdateService
import com.synevex.guangchun.ui.dialog.DownloadFirmwareDialog
import com.synevex.guangchun.ui.dialog.UpdateFirmwareDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.upgrade.UpgradeHelper
import com.velleno.httplib.SPUtil
import java.util.UUID

class UpgradeSettingActivity : BaseConnectActivity() {
    /**
     * Ten hex characters taken from a random UUID, so each instance of the activity sends a new
     * passport; polling reads the saved copy instead.
     */
    private var mPassport: String =
        UUID.randomUUID().toString().replace("-", "").substring(0, 10)
    private var downloadFirmwareDialog: DownloadFirmwareDialog? = null
    private var updateFirmwareDialog: UpdateFirmwareDialog? = null
    private val binding by lazy { ActivityUpgradeSettingBinding.inflate(layoutInflater) }
    private val upgradeHelper by lazy { UpgradeHelper(this, did) }
    /**
     * Runs on any "Update_Finish" broadcast whatever its status, so every finished attempt removes
     * the P2P info for did and leaves for MainActivity.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            runOnUiThread {
                val status = intent?.getIntExtra("status", -1) ?: -1
                AppLog.log("update", "result = $status")
                updateFirmwareDialog?.dismiss()
                CameraManager.removeP2PInfo(did)
                MainActivity.jump(this@UpgradeSettingActivity)
                finish()
            }
        }
    }

    override fun getLayoutView(): View = binding.root

    override fun onDestroy() {
        upgradeHelper.stopTime()
        upgradeHelper.release()
        // The update dialog's dismiss listener may already have unregistered the receiver, and
        // unregistering twice throws, hence the catch.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            log(e.message ?: "unregisterReceiver error")
        }
        super.onDestroy()
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.tvUpdate.click {
            clickUpdate()
        }
    }

    /**
     * A null bean means the query failed, so the code is only logged. Status 1 resumes polling
     * without opening the download dialog.
     */
    fun clickUpdate() {
        upgradeHelper.getDownloadProgress(mPassport) { code, bean ->
            if (bean != null) {
                when (bean.status) {
                    0 -> startUpdate()
                    1 -> {
                        showCenterToast(R.string.firmware_downloading)
                        initDownloadState()
                    }

                    2 -> showCenterToast(R.string.firmware_upgrading)
                    3 -> showCenterToast(R.string.dev_cloud_version_error)
                }
            } else {
                showCenterToast(R.string.request_timeout)
                log("升级错误码 $code")
            }
        }
    }

    private fun startUpdate() {
        log(" startUpdate 开始升级")

        // Nothing happens when no firmware info or name is cached for did. The loading dialog is
        // hidden before the result code is handled.
        CameraManager.getUpgradeFirmware(did)?.name?.let {
            showLoadingDialog(false)
            upgradeHelper.clickUpdate(it, mPassport) {
                hideLoadingDialog()
                when (it) {
                    0 -> {
                        log(" startUpdate 0 显示对话框")
                        // The passport is saved only when the request succeeds, because
                        // getDownloadProgress and startUpdateService read it back from here and
                        // return early when it is absent.
                        val spUtil = SPUtil("Upgrade")
                        spUtil.putString(did, mPassport)
                        showStepDialog()
                    }

                    18027 -> log(" startUpdate 18027")

                    18028 -> {
                        log(" startUpdate 18028")
                    }

                    18013 -> {
                        log(" startUpdate 18013")
                    }


                    Integer.parseInt("-1859583998"),
                    Integer.parseInt("-1859583997") -> {
                        log(" startUpdate 低电量")
                        showCenterToast(R.string.device_battery_level_is_too_low_update)
                    }

                    30003 -> {
                        log(" startUpdate 离线")
                        // Confirming the reconnect dialog reruns clickUpdate, so the state is
                        // queried again before the next attempt.
                        showConnectTipsDialog(getString(R.string.offline_reconnect), true) {
                            clickUpdate()
                        }
                    }

                    CmdConstant.Result.TIMEOUT -> {
                        log(" startUpdate 超时")
                        showCenterToast(R.string.request_timeout)
                    }

                    else -> {
                        log(" startUpdate 其他错误 $it")
                    }
                }

            }
        }
    }


    override fun setUpData() {
        // The intent filter must use the same action string as the broadcast that ends the
        // upgrade.
        val intentFilter = IntentFilter("Update_Finish")

        // On Tiramisu and later, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from
        // inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter)
        }

        binding.tvCurVersion.text =
            getString(R.string.current_version) + CameraManager.getCameraInfoP2P(did)?.version
        binding.tvUpdateVersion.text =
            getString(R.string.newest_version) + CameraManager.getUpgradeFirmware(did)?.version
        binding.tvVersionInfo.text = CameraManager.getUpgradeFirmware(did)?.langCn
    }

    /**
     * 开始升级
     */
    private fun showUpdateDialog() {
        // Dismissing this dialog unregisters the receiver, so a later "Update_Finish" broadcast no
        // longer closes the screen.
        updateFirmwareDialog = UpdateFirmwareDialog(this).apply { show() }
        updateFirmwareDialog?.setOnDismissListener {
            try {
                unregisterReceiver(receiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * 准备下载
     */
    private fun showStepDialog() {
        log("showStepDialog 启动对话框")
        // Any earlier dialog is dismissed first so that repeated successes do not stack dialogs;
        // the dialog's callback sends the download to the background service.
        downloadFirmwareDialog?.dismiss()
        downloadFirmwareDialog = DownloadFirmwareDialog(this, getSize()) {
            runBackground()
        }
        downloadFirmwareDialog?.show()
        initDownloadState()
    }

    fun getSize(): Int {
        // Integer division gives whole megabytes. For example, 52428800 bytes gives 50, and
        // anything below 1048576 gives 0.
        val size = CameraManager.getUpgradeFirmware(did)?.totalSize ?: 0
        return size / 1024 / 1024
    }

    /**
     * 获取下载进度
     */
    fun getDownloadProgress() {
        val spUtil = SPUtil("Upgrade")
        // The saved passport is used rather than mPassport, so a download started by an earlier
        // instance can still be tracked.
        val passport = spUtil.getString(did) ?: return
        upgradeHelper.getDownloadProgress(passport) { code, bean ->
            if (bean != null) {
                log("getDownloadProgress: ${bean.status}")
                when (bean.status) {
                    0 -> {
                        log("getDownloadProgress: cancel定时器")
                        cancelDownload()
                    }

                    // Progress is pushed only while the download dialog exists, so polling resumed
                    // from clickUpdate just waits for a later status.
                    1 -> {
                        if (downloadFirmwareDialog != null) {
                            log("getDownloadProgress: 下载中")
                            // For example, 3000000 of 12000000 bytes gives 25. With totalSize 0
                            // the quotient is Infinity, or NaN when sentSize is also 0, and toInt
                            // turns these into Int.MAX_VALUE or 0.
                            val progress = (bean.sentSize.toDouble() / bean.totalSize * 100).toInt()
                            downloadFirmwareDialog?.setProgress(progress)
                        }
                    }

                    // The timer is stopped before the update dialog opens, so polling does not run
                    // again once the service takes over step two.
                    2 -> {
                        log("getDownloadProgress: 下载完成")
                        upgradeHelper.stopTime()
                        downloadFirmwareDialog?.dismiss()
                        showUpdateDialog()
                        startUpdateService(2)
                    }

                    3 -> {
                        log("getDownloadProgress: 下载失败")
                        showCenterToast(R.string.dev_cloud_download_fail)
                        cancelDownload()
                    }
                }
            } else {
                log("getDownloadProgress: 下载错误 bean==null")
                showSettingStateToast(code)
                cancelDownload()
            }
        }
    }

    private fun initDownloadState() {
        // Each timer tick calls getDownloadProgress; the timer stops through cancelDownload,
        // runBackground, status 2 or onDestroy.
        upgradeHelper.startTime(System.currentTimeMillis(), 1) { getDownloadProgress() }
    }

    /**
     * Polling and the dialog end here, and the service takes over the download as step "one".
     */
    private fun runBackground() {
        upgradeHelper.stopTime()
        downloadFirmwareDialog?.dismiss()
        startUpdateService(1)
    }

    fun cancelDownload() {
        upgradeHelper.stopTime()
        downloadFirmwareDialog?.dismiss()
    }

    /**
     * 开启下载服务
     */
    fun startUpdateService(type: Int) {
        // Without a saved passport, no service is started.
        val spUtil = SPUtil("Upgrade")
        val passport = spUtil.getString(did) ?: return
        NotificationPermission(this).requestNotification {
            // If notification permission is refused, step one is cancelled, but step two still
            // starts the service.
            if (!it && type != 2) {
                cancelDownload()
                return@requestNotification
            }
            Intent(this@UpgradeSettingActivity, UpdateService::class.java).apply {
                putExtra("did", did)
                putExtra("passport", passport)
                putExtra("step", if (type == 1) "one" else "two")
                startService(this)
            }
        }
    }

    companion object {
        const val DOWNLOAD_STATE = 1  //下载状态
        const val START_FIRMWARE = 2  //开始升级

        /**
         * The activity is opened through the caller's launcher with did as an extra, so the caller
         * can receive a result when this screen finishes.
         */
        fun jump(ctx: Context, did: String, updateLauncher: ActivityResultLauncher<Intent>) {
            updateLauncher.launch(Intent(ctx, UpgradeSettingActivity::class.java).putExtra("did", did))
        }
    }
}
