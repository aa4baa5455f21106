package com.synevex.guangchun.utils

import android.os.Build

/**
 * 手机厂商判断，用于选择厂商推送通道
 */
object SystemUtils {
    /**
     * A phone matches if either MANUFACTURER or BRAND equals a name, ignoring case, so "redmi"
     * matches "Redmi".
     */
    private fun isBrand(vararg names: String) = names.any { Build.MANUFACTURER.equals(it, true) || Build.BRAND.equals(it, true) }

    fun isMIUI() = isBrand("Xiaomi", "Redmi")

    fun isEMUI() = isBrand("HUAWEI", "HONOR")

    fun isOppo() = isBrand("OPPO", "realme", "OnePlus")

    fun isVivo() = isBrand("vivo", "iQOO")
}
