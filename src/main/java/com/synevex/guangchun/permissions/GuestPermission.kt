/*
 * Decides what the user of a device may do, based on the camera info CameraManager holds under
 * did. Non-guests, as judged by DeviceUtils on attr3, are allowed everything. Guests get only the
 * codes listed in the comma-separated attr2: 4 for talk, 5 for audio pickup and 3 for PTZ.
 */
package com.synevex.guangchun.permissions

import android.text.TextUtils
import com.synevex.guangchun.config.CameraManager
import com.velleno.cmd902lib.util.DeviceUtils

class GuestPermission(val did: String) {

    // 是否具有对讲权限
    fun hasSpeakAccess(): Boolean {
        // Stays false when CameraManager has no info for did, so an unknown device gets no access;
        // a null attr2 is treated as empty and yields no codes.
        var hasAccess = false
        val deviceInfo = CameraManager.getCameraInfo(did)
        deviceInfo?.let {
            val attr2 = it.attr2
            val attr3 = it.attr3
            hasAccess = !DeviceUtils.isGuest(attr3) || hasSpeakPermission(attr2 ?: "")
        }
        return hasAccess
    }

    /**
     * 访客是否有对讲权限"attr2": "4,5,2"
     * 对讲：4
     * 拾音：5

     */
    private fun hasSpeakPermission(permission: String): Boolean {
        val permissionList = getPermissionList(permission)
        return permissionList.contains("4")
    }

    /**
     * 将逗号分隔的权限字符串拆分为列表
     */
    private fun getPermissionList(permission: String): List<String> {
        // The emptiness test applies to the whole string, not to each piece. An empty input gives
        // an empty list, while "4,,5" keeps the empty middle piece. Example: "4,5,2" becomes [4,
        // 5, 2], so contains("4") is true.
        val strs = permission.split(",")
        val list: MutableList<String> = ArrayList()
        for (str in strs) {
            if (!TextUtils.isEmpty(permission)) {
                list.add(str)
            }
        }
        return list
    }

    // 是否具有拾音权限

    fun hasAudioAccess(): Boolean {
        var hasAccess = false
        val deviceInfo = CameraManager.getCameraInfo(did)
        deviceInfo?.let {
            val attr2 = it!!.attr2
            val attr3 = it.attr3
            hasAccess = !DeviceUtils.isGuest(attr3) || hasAudioPermission(attr2 ?: "")
        }
        return hasAccess
    }

    fun hasAudioPermission(attr2: String): Boolean {
        val permissionList = getPermissionList(attr2)
        return permissionList.contains("5")
    }

    //     是否支持转动
    fun hasPtz(attr3: String?,attr2:String?): Boolean {
        var hasP = false
        if (DeviceUtils.isNotGuest(attr3)) {
            hasP = true
        } else { // 仅访客判断是否有 ptz 控制权限
            // Unlike the talk and audio checks, this is a substring test on the raw string; a null
            // attr2 gives false.
            if (attr2?.contains("3") ?: false) {
                hasP = true

            }
        }
        return hasP
    }
}
