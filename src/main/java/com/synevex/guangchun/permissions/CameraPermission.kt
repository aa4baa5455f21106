/*
 * Requests the CAMERA permission. requestCamera reports true at once when PackageManager already
 * shows CAMERA granted. Otherwise it shows a tips dialog, runs a PermissionX request for CAMERA
 * alone, and passes the result to run after dismissing the dialog.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

/**
 * @description :相机权限
 */
class CameraPermission(val  activity: BaseKtActivity) {


    fun requestCamera(run: (Boolean) -> Unit) {
        if (hasCameraPermission()) {
            run(true)
        } else {
            // The dialog is dismissed only in the request callback, so it remains shown while the
            // system prompt and any settings dialog are handled.
            val dialog = TipsSuspensionDialog(
                activity,
                R.string.camera,
                R.string.permission_camera_content
            )
            dialog.show()
            PermissionX.init(activity)
                .permissions(android.Manifest.permission.CAMERA)
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.permission_camera_no)
                    val content = activity.getString(R.string.camera_goto_setting)
                    // Called by PermissionX only for permanently denied permissions, so deniedList
                    // here can hold only CAMERA.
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

    /**
     * 检测是否已经授权
     */
    private fun hasCameraPermission(): Boolean {
        // Read-only check against this app's package; it never prompts.
        return PackageManager.PERMISSION_GRANTED == activity.packageManager.checkPermission(Manifest.permission.CAMERA, activity.packageName)
    }
}
