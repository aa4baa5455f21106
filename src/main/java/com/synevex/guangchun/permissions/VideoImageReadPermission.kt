/*
 * Requests read access to the user's images and videos and reports the outcome through a Boolean
 * callback. If hasImageVideoPermission finds access already held, requestVideoImage returns true
 * at once. Otherwise it shows a TipsSuspensionDialog and runs a PermissionX request whose
 * permissions depend on the API level: READ_MEDIA_IMAGES and READ_MEDIA_VIDEO from 33,
 * READ_EXTERNAL_STORAGE below it. Permanent denials go to PermissionDialog, and the tips dialog is
 * dismissed when the result arrives.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

class VideoImageReadPermission{

    val activity:BaseKtActivity


    constructor(activity:BaseKtActivity){
        this.activity = activity
    }


    fun requestVideoImage(run: (Boolean) -> Unit) {
        if (hasImageVideoPermission()) {
            run(true)
        } else {
            val dialog = TipsSuspensionDialog(activity, R.string.dev_album, R.string.permission_album_content)
            dialog.show()

            // The if-else is an expression that yields the PermissionX builder, so both branches
            // share the settings prompt and result handling chained after it.
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionX
                    .init(activity)
                    .permissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
            } else {
                PermissionX
                    .init(activity)
                    .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
            }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        PermissionDialog(
                            activity,
                            activity.getString(R.string.permission_album_no),
                            activity.getString(R.string.image_goto_setting),
                            deniedList
                        )
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    dialog.dismiss()

                    // On API 33 both media permissions must be granted; granting only images still
                    // reports false.
                    if (allGranted) {
                        run(true)
                    } else {
                        run(false)
                    }
                }
        }
    }

    /**
     * 判断是否有图片视频
     */
    private fun hasImageVideoPermission(): Boolean {
        // Uses the same API threshold and permissions as the request, so a true result here skips
        // both dialogs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission1 = activity.packageManager
                .checkPermission(Manifest.permission.READ_MEDIA_IMAGES, activity.packageName)
            val permission2 = activity.packageManager
                .checkPermission(Manifest.permission.READ_MEDIA_VIDEO, activity.packageName)

            return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
        } else {
            val permission = activity.packageManager
                .checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity.packageName)

            return permission == PackageManager.PERMISSION_GRANTED
        }
    }



}
