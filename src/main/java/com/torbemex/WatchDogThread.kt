/*
 * Runs a loop that checks the DPS library's last alive value and deinitializes the library when
 * that value is too high or the query fails. It waits in 20-second steps until a stored token
 * exists, then polls every 30 seconds until runFlag is cleared. dpsInit blocks until the network
 * is connected and is not an AP Wi-Fi, then initializes the library.
 */
package com.torbemex

import android.app.Service
import com.torbemex.ppcs_api.DPS_API
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.NetworkUtils
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.pushcore.PushConstants

class WatchDogThread(val ctx: Service) : Thread() {
    /**
     * DpsService.onDestroy clears this flag, and the loop ends at its next check.
     */
    var runFlag = true
    private var dpsToken: String? = null
    override fun run() {
        while (runFlag) {
            // Once a non-empty token has been read, it is cached and never read again.
            if (dpsToken.isNullOrEmpty()) {
                dpsToken = SubSpUtil.getDpsToken()
                if (dpsToken.isNullOrEmpty()) {
                    try {
                        sleep(20 * 1000L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    continue
                }
            }
            var aliveInfo = intArrayOf(0)
            val result = DPS_API.DPS_GetLastAliveTime(aliveInfo)
            // For example, a value of 41 or a negative result triggers deinitialization, while 40
            // does not.
            if (aliveInfo[0] > 40 || result < 0) {
                DPS_API.DPS_DeInitialize()
            }
            try {
                sleep(1000 * 30L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    fun dpsInit(): Int {
        ctx.run {
            // This loop has no upper limit, so the calling thread blocks for as long as the
            // network stays unusable.
            while (!(NetworkUtils.isNetConn(this)) || NetworkUtils.isAPWifiName(this)) {
                AppLog.log("DPSPush", "dps net_error", AppLog.Leve.V)
                try {
                    sleep(1000 * 15L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        return DPS_API.DPS_Initialize(PushConstants.DPS_SERVER, 32750, "YOUR_DPS_INIT_KEY", 0)
    }
}
