/*
 * Requests RECORD_AUDIO. requestMic reports true at once if PackageManager already shows it
 * granted. Otherwise it shows a tips dialog, runs a PermissionX request, and passes allGranted to
 * run after dismissing the dialog.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

/**
 * @description :麦克风权限
 */
class MicrophonePermission(val  activity: BaseKtActivity) {

    /**
     * run is invoked synchronously when access is already held, otherwise later from the
     * PermissionX callback, so code after requestMic may execute before run does.
     */
    fun requestMic(run: (Boolean) -> Unit) {
        if (hasMicPermission()) {
            run(true)
        } else {
            val dialog = TipsSuspensionDialog(
                activity,
                R.string.mic,
                R.string.permission_audio_content
            )
            dialog.show()
            PermissionX.init(activity)
                .permissions(android.Manifest.permission.RECORD_AUDIO)
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.permission_mic_no)
                    val content = activity.getString(R.string.audio_goto_setting)
                    // Reached only for a permanently denied RECORD_AUDIO; the settings dialog
                    // receives the denied list.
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

    // 检测麦克风是否已经授权
    fun hasMicPermission(): Boolean {
        // Public, unlike the camera and storage checks, so callers can test microphone access
        // without starting a request.
        return PackageManager.PERMISSION_GRANTED == activity.packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, activity.packageName)
    }
}
