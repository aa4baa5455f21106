/*
 * Checks whether apps are present in two ways: one asks whether any activity resolves a VIEW
 * intent for a fixed URI, the other looks up a package name in PackageManager.
 */
package com.synevex.guangchun.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

object LocalUtil {
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // True whenever any installed activity handles the URI, whatever package it belongs to.
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun isWeiXinAvilible(context: Context): Boolean {
        return isPackageExist(context, "com.tencent.mm")
    }

    /**
     * 判断包名是否存在
     */
    private fun isPackageExist(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        return try {
            // The !! throws on a null packageName; NameNotFoundException, thrown when no such
            // package is installed, gives false.
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
