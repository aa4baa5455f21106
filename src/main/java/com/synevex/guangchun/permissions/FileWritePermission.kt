/*
 * Requests WRITE_EXTERNAL_STORAGE using the same flow as the other permission helpers. It runs a
 * PackageManager check first. Only when that check fails does it show a tips dialog and start a
 * PermissionX request, whose allGranted value is passed to run.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

/**
 * @description :文件写权限
 */
class FileWritePermission(val  activity: BaseKtActivity) {

    /**
     * 申请 Manifest.permission.WRITE_EXTERNAL_STORAGE 权限
     */
    fun requestSdCard(run: (Boolean) -> Unit) {
        if (hasFileWritePermission()) {
            // When storage access is already granted, run(true) is called synchronously and no
            // dialog or request is made.
            run(true)
        } else {
            val dialog = TipsSuspensionDialog(
                activity,
                R.string.save_sdcard,
                R.string.permission_save_sdcard_content
            )
            dialog.show()
            PermissionX.init(activity)
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.permission_save_sdcard_no)
                    val content = activity.getString(R.string.sdcard_goto_setting)
                    // The settings dialog receives the denied list so the user can be forwarded to
                    // app settings to grant storage access manually.
                    scope.showForwardToSettingsDialog(PermissionDialog(activity, message, content, deniedList) )
                }
                .request{ allGranted, grantedList, deniedList ->
                    dialog.dismiss()
                    if (allGranted) {
                        run(true)
                    } else {
                        //拒绝」或「拒绝并勾选不再提示」，会走到这里
                        run(false)
                    }
                }

        }
    }

    private fun hasFileWritePermission(): Boolean {
        // Checks the current grant state for this app's package name without prompting.
        return PackageManager.PERMISSION_GRANTED == activity.packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.packageName)
    }
}
