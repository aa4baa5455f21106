/*
 * isDid and getDidMiddleNumber both rely on RegexUtil.REGEX_DID. getBluetoothName treats a null
 * name as empty and returns names without the prefix unchanged.
 */
package com.synevex.guangchun.utils

import android.bluetooth.BluetoothDevice

/**
 * DID 形如 IOTGEE-000123-ABCDE：前缀-数字-校验码
 */
object DIDUtils {
    private const val BLE_PREFIX = "ZWBLE_"

    fun isDid(did: String): Boolean = RegexUtil.matches(RegexUtil.REGEX_DID, did)

    /**
     * 中间数字段，如 000123；不是 DID 时返回空串
     */
    fun getDidMiddleNumber(did: String): String =
        Regex(RegexUtil.REGEX_DID).matchEntire(did)?.groupValues?.get(2) ?: ""

    /**
     * 配网蓝牙名为 ZWBLE_ + DID，返回其中的 DID
     */
    fun getBluetoothName(device: BluetoothDevice): String = (device.name ?: "").removePrefix(BLE_PREFIX)
}
