/*
 * Requests media access before saving and reports the outcome through a Boolean callback. The
 * caller supplies the body text of the tips dialog. If hasImageVideoPermission finds access held,
 * requestVideoImage returns true at once. Otherwise it shows a TipsSuspensionDialog and runs a
 * PermissionX request for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO from API 33, or
 * WRITE_EXTERNAL_STORAGE below it. Permanent denials go to PermissionDialog, and the tips dialog
 * is dismissed once the result arrives.
 */
package com.synevex.guangchun.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.permissionx.guolindev.PermissionX
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsSuspensionDialog

class VideoImageWritePermission{

    val activity:BaseKtActivity


    constructor(activity:BaseKtActivity){
        this.activity = activity
    }


    /**
     * res is passed directly to TipsSuspensionDialog as its second string id, so each caller can
     * change the message.
     */
    fun requestVideoImage(res:Int, run: (Boolean) -> Unit) {
        if (hasImageVideoPermission()) {
            run(true)
        } else {
            val dialog = TipsSuspensionDialog(activity, R.string.dev_album, res)
            dialog.show()

            // Used as an expression, so whichever builder is chosen gets the same
            // onForwardToSettings and request calls.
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
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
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

                    // grantedList and deniedList are not used; the caller only learns whether
                    // every requested permission was granted.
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
        // Checks the same permissions as the request for the running API level, so on 33 and above
        // holding only one media permission counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission1 = activity.packageManager
                .checkPermission(Manifest.permission.READ_MEDIA_IMAGES, activity.packageName)
            val permission2 = activity.packageManager
                .checkPermission(Manifest.permission.READ_MEDIA_VIDEO, activity.packageName)

            return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
        } else {
            val permission = activity.packageManager
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.packageName)

            return permission == PackageManager.PERMISSION_GRANTED
        }
    }



}
