/*
 * Remembers Wi-Fi passwords through an SPUtil named "wifi", using each SSID directly as the key.
 */
package com.synevex.guangchun.utils.share_pre

import com.velleno.httplib.SPUtil

object WifiSpUtil {
    private val spUtil by lazy { SPUtil(SP_NAME) }

    private const val SP_NAME = "wifi"

    fun saveWifi(ssid: String, pwd: String) {
        spUtil.putString(ssid, pwd)
    }

    fun getWifiPwd(ssid: String): String? {
        return spUtil.getString(ssid)
    }

}
