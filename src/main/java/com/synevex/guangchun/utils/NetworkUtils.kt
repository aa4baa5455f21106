/*
 * Answers small questions about the current network. isAPWifiName builds on getSSIDByNetWorkId to
 * tell whether the phone is on a device hotspot, and NetValidChecker pairs that with isNetConn.
 */
package com.synevex.guangchun.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /**
     * 当前连接的 Wi-Fi 名称，未连接时为空串
     */
    fun getSSIDByNetWorkId(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A UTF-8 SSID comes wrapped in quotes, and removeSurrounding strips one pair, so
        // "\"ZWAP_01\"" becomes ZWAP_01. A null connectionInfo or ssid gives "".
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
        // The system's placeholder for a name it cannot give counts as not connected.
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid
    }

    fun isNetConn(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null capabilities give false. The check is only that the network declares internet
        // capability.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * 是否连着设备热点（ZWAP_ 开头）
     */
    fun isAPWifiName(context: Context): Boolean = getSSIDByNetWorkId(context).startsWith("ZWAP_")

    /**
     * 本机第一个非回环 IPv4 地址，没有时为空串
     */
    fun getLocalIPAddress(): String = NetworkInterface.getNetworkInterfaces().toList()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
}
