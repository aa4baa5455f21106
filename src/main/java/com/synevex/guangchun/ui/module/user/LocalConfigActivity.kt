/*
 * Shows a local settings screen whose switches mirror and save values in LocalSpUtil, and shows
 * the saved default quality. setUpView fills the switches and quality text from storage, and
 * setUpListeners saves each switch change at once. onResume reads whether the system allows this
 * app's notifications and shows open or close. Tapping the new-message row leaves the app for the
 * system notification settings, so coming back triggers that refresh again.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityLocalConfigBinding
import com.synevex.guangchun.utils.share_pre.LocalSpUtil

/**
 *
 * Describe : 本地设置
 *
 */
class LocalConfigActivity : BaseKtActivity() {

    /**
     * Inflated lazily on first access, so getLayoutView and every later binding use share one view
     * tree.
     */
    private val binding: ActivityLocalConfigBinding by lazy {
        ActivityLocalConfigBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        super.setUpView()
        binding.scLiveCloseSound.isChecked = LocalSpUtil.isLiveSoundClose()
        binding.scPlaybackCloseSound.isChecked = LocalSpUtil.isPlaybackSoundClose()
        binding.scFlow.isChecked = LocalSpUtil.isFlowAlarm()
        binding.tvDefaultQuality.setText(LocalSpUtil.getQualityRes())
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }

        // Each toggle is written straight to storage with a success toast; there is no save button
        // or undo.
        binding.scLiveCloseSound.checkedChange {
            LocalSpUtil.saveLiveSoundClose(it)
            showCenterToast(R.string.set_success)
        }

        binding.scPlaybackCloseSound.checkedChange {
            LocalSpUtil.savePlaybackSoundClose(it)
            showCenterToast(R.string.set_success)
        }

        binding.scFlow.checkedChange {
            LocalSpUtil.saveFlowAlarm(it)
            showCenterToast(R.string.set_success)
        }

        binding.rlNewMsg.jumpClick {
            toNotificationSettings()
        }
    }

    /**
     * The notification state is read here rather than in setUpView, so the label picks up changes
     * the user made in system settings before returning.
     */
    override fun onResume() {
        super.onResume()
        val isOpenNotification: Boolean =
            NotificationManagerCompat.from(this@LocalConfigActivity).areNotificationsEnabled()
        if (isOpenNotification) {
            binding.tvNewMsg.setText(R.string.open)
        } else {
            binding.tvNewMsg.setText(R.string.close)
        }
    }

    private fun toNotificationSettings() {
        try {
            // On API 26 and later the app's own notification page opens; older versions get the
            // general app details page addressed by a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        } catch (e: Exception) {
            log(e.message.toString())
        }
    }

    companion object {
        /**
         * A null activity does nothing.
         */
        fun jump(activity: Activity?) {
            activity?.also {
                it.startActivity(Intent(it, LocalConfigActivity::class.java))
            }
        }
    }
}
