/*
 * Converts an NtpBean's zone between the device's CST-offset form and a GMT form, and scales its
 * sync interval down to hours or minutes.
 */
package com.velleno.cmd902lib.func

import com.velleno.cmd902lib.data.xml.NtpBean

// Turns a device zone like "CST-08:00:00" into "GMT +08:00"
fun NtpBean.getGMTZone(): String {
    if (timeZone == null) {
        return "GMT +08:00:00"
    }
    // "CST--" must be replaced first, or "CST--05:00:00" would become "GMT +-05:00:00".
    val zone = timeZone.replace("CST--", "GMT -").replace("CST-", "GMT +")
    return zone.substring(0, zone.length - 3)
}

/**
 * 3600 or more becomes hours and 60 or more becomes minutes: 7200 gives 2, 300 gives 5 and 45
 * stays 45.
 */
fun NtpBean.getIntervalData(): Int {
   return try {
         var temp = timeSyncInterval
        if (temp >= 60 * 60) {
            temp /= 60 * 60;
        } else if (temp >= 60) {
            temp /= 60;
        }
        temp
    } catch (e: Exception) {
        0
    }
}

/**
 * Reverses getGMTZone, so "GMT -05:00" becomes "CST--05:00:00".
 */
fun NtpBean.setCSTZone(timeZone: String) {
    var time = timeZone
    time = time.replace("GMT -", "CST--").replace("GMT +", "CST-") + ":00";
    this.timeZone = time;
}
