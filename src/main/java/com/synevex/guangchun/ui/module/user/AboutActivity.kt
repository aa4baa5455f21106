/*
 * Runs the about screen: it shows the version label, opens the agreement pages, offers a dial
 * shortcut, hides two tap counters that flip the engineering and debug flags, and checks for an
 * app update. On open, and on tapping the version row before any answer has arrived, it shows a
 * loading dialog and asks VersionViewModel for a newer version. appObserver hides the dialog, sets
 * isRequest, and keeps the bean when its appVersion is non-null. After that, tapping the row
 * either toasts that there is no update or goes through startUpdate.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.setRightImage
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityAboutBinding
import com.synevex.guangchun.net.data.VersionBean
import com.synevex.guangchun.ui.dialog.UpdateDialog
import com.synevex.guangchun.ui.module.web.WebActivity
import com.synevex.guangchun.ui.viewmodel.VersionViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DownloadManagerUtil
import com.synevex.guangchun.utils.UpdateUtil
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.util.TimeUtils
import com.velleno.httplib.base.HttpLog
import com.velleno.httplib.base.SysConfig

class AboutActivity : BaseViewModelActivity<VersionViewModel>() {
    private var debugIndex = 0
    private var engineeringIndex = 0
    /**
     * Set by any versionState emission and never reset, so once an answer arrives, row taps stop
     * asking the view model again.
     */
    private var isRequest = false
    /**
     * Only overwritten when appVersion is non-null, so a later empty answer does not clear an
     * earlier bean.
     */
    private var versionBean: VersionBean? = null
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun jump(activity: Activity?) {
            activity?.apply {
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        // Label is "v", the app version, "_", then the day string TimeUtils derives from the fixed
        // timestamp.
        binding.tvVersion.text =
            "v${UpdateUtil.getVersion(this)}_" + TimeUtils.getVersionDay(1743044013882L)
        showLoadingDialog()
        // "1.2.0" is sent only when UpdateUtil.getVersion returns null.
        viewModel.getNewVersion(UpdateUtil.getVersion(this) ?: "1.2.0")
    }


    override fun initListener() {
        binding.tvName.click {

        }
        binding.ivBack.click {
            finish()
        }
        binding.tvUserAgreement.jumpClick {
            WebActivity.jump(
                this,
                "http://docs.example/cn/app_userAgreement.html",
                "用户协议",
                1
            )
        }
        binding.tvPrivacyAgreement.jumpClick {
            WebActivity.jump(
                this,
                "http://docs.example/cn/app_privacy.html",
                "隐私政策",
                2
            )
        }
        binding.rlVersion.click {
            // Before any answer, the tap repeats the initial request instead of acting on
            // versionBean.
            if (isRequest) {
                versionBean?.let {
                    startUpdate(it)
                } ?: let {
                    showCenterToast(R.string.firmware_no_update)
                }
            } else {
                showLoadingDialog()
                viewModel.getNewVersion(UpdateUtil.getVersion(this) ?: "1.2.0")
            }
        }
        // Repeated taps on this icon toggle engineering mode
        binding.ivEngineeringMode.tabClick {
            // Only the exact count 50000 toggles, and the counter is then reset to 0, so the next
            // toggle needs another 50000 taps.
            engineeringIndex++
            if (engineeringIndex == 50000) {
                // The flag flips first so that changeState and the saved value both see the new
                // state.
                SysConfig.engineeringMode = !SysConfig.engineeringMode
                CameraManager.changeState()
                LocalSpUtil.saveEngineeringMode(SysConfig.engineeringMode)
                engineeringIndex = 0
                if (SysConfig.engineeringMode) {
                    showCenterToast(R.string.engineered_mode)
                } else {
                    showCenterToast(R.string.engineered_mode_logout)
                }
            }
        }

        // Repeated taps on this text toggle debug logging
        binding.tvDebugMode.tabClick {
            // Every fifth tap flips debugMode and copies it into all three log flags, then the
            // count restarts from 0.
            debugIndex++
            if (debugIndex == 5) {
                SysConfig.debugMode = !SysConfig.debugMode
                LocalSpUtil.saveDebugMode(SysConfig.debugMode)
                HttpLog.debugLog = SysConfig.debugMode
                AppLog.debugLog = SysConfig.debugMode
                CmdLog.debugLog = SysConfig.debugMode
                debugIndex = 0
                if (SysConfig.debugMode) {
                    showCenterToast("打开调试模式")
                } else {
                    showCenterToast("关闭调试模式")
                }
            }
        }

        binding.tvCallServer.click {
            try {
                // The catch turns a failed start, such as no app handling ACTION_DIAL, into a
                // toast.
                val intent = Intent(Intent.ACTION_DIAL)
                val phoneNum =  Uri.parse("tel:10000000000")
                intent.data = phoneNum
                startActivity(intent)
            } catch (e: Exception) {
                showCenterToast(R.string.call_error)
                e.printStackTrace()
            }
        }
    }

    private fun showUpdateDialog(versionBean: VersionBean) {
        // The confirm action downloads only when download1 is non-null; otherwise it does nothing.
        UpdateDialog(this, versionBean) {
            versionBean.download1?.let {
                DownloadManagerUtil(this).downloadAPK(it)
            }
        }.show()
    }

    private fun startUpdate(versionBean: VersionBean) {
        // A download already running under SysConfig.downloadId blocks the dialog, so a second
        // download cannot be started.
        val status = DownloadManagerUtil.getDownloadStatus(this, SysConfig.downloadId)
        if (DownloadManagerUtil.isDownloading(status)) {
            showCenterToast(R.string.apk_downloading)
        } else {
            showUpdateDialog(versionBean)
        }
    }

    override fun appObserver() {
        // The loading dialog is hidden on every emission; the bean is read from versionData at
        // that moment, not from the emitted value.
        viewModel.versionState.observe(this) {
            hideLoadingDialog()
            isRequest = true
            val data = viewModel.versionData.value
            if (data?.appVersion != null) {
                versionBean = data
                binding.tvNewVersion.setRightImage(R.drawable.circle_red)
            } else {
                // Passes 0 in place of the red-dot drawable used for an available update.
                binding.tvNewVersion.setRightImage(0)
            }
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass(): Class<VersionViewModel> {
        return VersionViewModel::class.java
    }
}
