/*
 * Requests device location for an activity, choosing ACCESS_FINE_LOCATION above Android P and
 * ACCESS_COARSE_LOCATION on P and below. requestLocal calls hasLocalPermission first. Only when
 * that check fails does it show a tips dialog and start a PermissionX request, passing the result
 * to run once the dialog is dismissed.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

/**
 * @description :本地设备权限
 */
class LocalPermission(val  activity: BaseKtActivity) {

    /**
     * 申请本地权限
     */
    fun requestLocal(run: (Boolean) -> Unit) {
        if (hasLocalPermission()) {
            run(true)
        } else {
            val dialog = TipsSuspensionDialog(
                activity,
                R.string.local,
                R.string.permission_local_content
            )
            dialog.show()
            // The comparison is strictly greater than P and must match hasLocalPermission.
            // Example: on API 28 coarse location is requested here, whereas BluetoothPermission
            // asks for fine location on that level because it uses >= P.
            val permission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                android.Manifest.permission.ACCESS_FINE_LOCATION
            } else {
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            }

            PermissionX.init(activity)
                .permissions(permission)
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.permission_local_no)
                    val content = activity.getString(R.string.local_goto_setting)
                    // PermissionX calls this only when location was denied permanently, handing
                    // the denied list to the settings dialog.
                    scope.showForwardToSettingsDialog(PermissionDialog(activity, message, content, deniedList) )
                }.request { allGranted, grantedList, deniedList ->
                    dialog.dismiss()
                    if (allGranted) {
                        run(true)
                    } else {
                        // 拒绝」或「拒绝并勾选不再提示」，会走到这里
                        run(false)
                    }
                }
        }
    }

    // 检测本机位置权限
    private fun hasLocalPermission(): Boolean {
        // Uses the same > P split as requestLocal, so on API 29 and above a grant of coarse
        // location alone makes this return false.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            PackageManager.PERMISSION_GRANTED == activity.packageManager.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                activity.packageName
            )
        } else {
            PackageManager.PERMISSION_GRANTED == activity.packageManager.checkPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                activity.packageName
            )
        }
    }
}
