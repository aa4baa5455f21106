/*
 * Keeps a per-device full-duplex call flag under the device id plus "_call", through an SPUtil
 * named "full_duplex".
 */
package com.synevex.guangchun.utils.share_pre

import com.velleno.httplib.SPUtil

object FullDuplexSpUtil {
    private val spUtil by lazy { SPUtil(SP_NAME) }

    private const val SP_NAME = "full_duplex"
    private const val CALL_MODE = "_call"

    fun saveMode(did: String, isFull: Boolean) {
        spUtil.putBoolean(did + CALL_MODE, isFull)
    }

    fun getMode(did: String): Boolean {
        // Devices that were never saved read as false.
        return spUtil.getBoolean(did + CALL_MODE, false)
    }

}
