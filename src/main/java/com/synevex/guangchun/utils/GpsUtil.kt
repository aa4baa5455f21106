/*
 * Reports whether location is switched on by asking LocationManager about the GPS and network
 * providers; it reads the setting only and requests no location.
 */
package com.synevex.guangchun.utils

import android.content.Context
import android.location.LocationManager

object GpsUtil {
    /**
     * GPS 或网络定位任一打开即为打开（蓝牙搜索需要定位）
     */
    fun isOPen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
