/*
 * Asks for the right to post notifications and reports the outcome through a Boolean callback.
 * requestNotification first calls hasNotificationPermission, and if access is already held it
 * calls the callback with true at once. On API 33 and above it shows a TipsSuspensionDialog and
 * runs a PermissionX request for POST_NOTIFICATIONS, then dismisses that dialog when the result
 * arrives. Below 33 it shows a two-button dialog, and confirming it calls toNotificationSettings.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog
import com.synevex.guangchun.ui.dialog.TipsTitleCenterTwoDialog
import com.synevex.guangchun.utils.AppLog

class NotificationPermission{

    /**
     * Host activity used to check grants, build dialogs, resolve strings, start the settings
     * screens and initialise PermissionX.
     */
    val activity:BaseKtActivity


    constructor(activity:BaseKtActivity){
        this.activity = activity
    }

    fun requestNotification(run: (Boolean) -> Unit) {
        if (hasNotificationPermission()) {
            run(true)
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; earlier versions only
            // have the per-app notification switch.
            if (Build.VERSION.SDK_INT >= 33) {
                val dialog =
                    TipsSuspensionDialog(activity, R.string.notification, R.string.permission_push_tips)
                dialog.show()
                // If the user has permanently denied the permission, PermissionX calls
                // onForwardToSettings, and PermissionDialog offers to open settings for the denied
                // entries.
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            PermissionDialog(
                                activity, activity.getString(R.string.permission_notification_no),
                                activity.getString(R.string.notification_goto_setting),
                                deniedList
                            )
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        dialog.dismiss()
                        // allGranted is true only when every requested permission was granted,
                        // which here means POST_NOTIFICATIONS alone.
                        if (allGranted) {
                            run(true)
                        } else {
                            run(false)
                        }
                    }
            } else {
                val dialog =
                    TipsTitleCenterTwoDialog(
                        activity,
                        activity.getString(R.string.notification),
                        activity.getString(R.string.notification_goto_setting)
                    ) { confirm ->
                        if (confirm) {
                            toNotificationSettings()
                        }
                    }
                dialog.show()
            }
        }
    }


    private fun hasNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            val granted = activity.checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            return granted
        } else {
            // Below 33 the result is the app's notification toggle rather than a permission grant.
            return NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }
    }

    private fun toNotificationSettings() {
        try {
            // From API 26 there is a notification settings screen for a single app, addressed by
            // its package name; older versions open the general app details screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0及以上
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid)
                activity.startActivity(intent)
            } else {
                //8.0以下
                val intent = Intent()
                // 下面这种方案是直接跳转到当前应用的设置界面。
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null))
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            // A failed launch, such as no activity being able to handle the intent, is only
            // logged.
            AppLog.log(msg = e.message.toString())
        }
    }


}
