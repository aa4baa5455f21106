/*
 * Gets Bluetooth access for an activity, choosing the permission set by API level. On S and above
 * it asks for the three Bluetooth runtime permissions; from P up to S it asks for fine location
 * plus BLUETOOTH_ADMIN; below P it asks for coarse location plus BLUETOOTH_ADMIN. requestBluetooth
 * first calls hasBluetoothPermission, which checks the same three-way split. Only when that check
 * fails does it show a tips dialog and run a PermissionX request, then report the outcome through
 * the run callback.
 */
package com.synevex.guangchun.permissions

import android.content.pm.PackageManager
import android.os.Build
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

/**
 * @description :蓝牙权限
 * android 12 及以上申请 BLUETOOTH_SCAN,BLUETOOTH_ADVERTISE,BLUETOOTH_CONNECT；
 * 以下版本申请定位权限与 BLUETOOTH_ADMIN。
 */
class BluetoothPermission(val activity: BaseKtActivity) {
    /**
     * run gets true synchronously when every permission for the current level is already held.
     * Otherwise it is called later from the PermissionX result, and is true only when all
     * requested permissions were granted.
     */
    fun requestBluetooth(run: (Boolean) -> Unit) {
        if (hasBluetoothPermission()) {
            run(true)
        } else {
            // This list must stay in step with the branches of hasBluetoothPermission. If they
            // differed, a granted request could still fail the check and prompt again next time.
            // Example: on API 30 the second branch applies, so ACCESS_FINE_LOCATION and
            // BLUETOOTH_ADMIN are requested.
            val bluetoothPermissionList=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayListOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_ADVERTISE,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                arrayListOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.BLUETOOTH_ADMIN
                )
            }else{
                arrayListOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.BLUETOOTH_ADMIN
                )
            }

            // The dialog is shown before the system prompt and dismissed only inside the request
            // callback, so it stays visible for the whole grant flow.
            val dialog = TipsSuspensionDialog(
                activity,
                R.string.bluetooth,
                R.string.permission_bluetooth_content
            )
            dialog.show()
            PermissionX.init(activity)
                .permissions(bluetoothPermissionList)
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.permission_bluetooth_no)
                    val content = activity.getString(R.string.bluetooth_goto_setting)
                    // PermissionX reaches this block only for permissions denied with "don't ask
                    // again". The denied list is handed to the settings dialog so the user can be
                    // forwarded to app settings.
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
    // 检测是否已经授权
    private fun hasBluetoothPermission(): Boolean {
        val result: Boolean
        // Each branch joins checkPermission results with &&, so evaluation stops at the first
        // permission that is not PERMISSION_GRANTED and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result = (PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    activity.packageName
                ) && PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.BLUETOOTH_ADVERTISE,
                    activity.packageName
                ) && PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    activity.packageName
                ))
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            result = (PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    activity.packageName
                ) && PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.BLUETOOTH_ADMIN,
                    activity.packageName
                ))
        }else{
            result = (PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    activity.packageName
                ) && PackageManager.PERMISSION_GRANTED == activity.packageManager
                .checkPermission(
                    android.Manifest.permission.BLUETOOTH_ADMIN,
                    activity.packageName
                ))
        }
        return result
    }
}
