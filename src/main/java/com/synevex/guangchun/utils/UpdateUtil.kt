/*
 * Reads the app's own versionName, using the PackageInfoFlags overload on API 33 and above and the
 * int-flags overload on older releases.
 */
package com.synevex.guangchun.utils

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object UpdateUtil {
    fun getVersion(activity: Activity): String? {
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.packageManager.getPackageInfo(activity.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        }
        return packageInfo.versionName
    }
}
