/*
 * Turns the callback-based device system-time request into suspend functions: one returns the
 * device clock and one returns the device's zone as text. Each call sends the request through
 * DevicesManage, then registers a CmdCallback on mCmdManager under the returned command id,
 * running on mCmdHandler. The callback then resumes the waiting coroutine with the decoded value,
 * or with a sentinel on failure or timeout.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import java.util.GregorianCalendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdSystemTime(mCmdManager: CmdManager, private val mCmdHandler: Handler) :
    BaseKtCmd(mCmdManager) {

    /**
     * Yields epoch milliseconds from the reply's "time" calendar when "result" is "ok", and -1
     * otherwise, so -1 covers both failure and timeout.
     */
    suspend fun getDeviceTime(did: String): Long {
        return suspendCoroutine {
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().getDeviceSysTime(did) }
            mCmdManager.addCmdCallbackByCmdId(
                cmdId,
                object : CmdCallback(mCmdHandler, "getDeviceSysTime") {
                    override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                        val calendar = intent!!.getSerializableExtra("time") as GregorianCalendar?
                        if ("ok" == intent.getStringExtra("result")) {
                            it.resume(calendar!!.timeInMillis)
                            return true
                        }
                        it.resume(-1)
                        return true
                    }

                    // Runs the base timeout handling first, then ends the wait with -1.
                    override fun onTimeOut() {
                        super.onTimeOut()
                        it.resume(-1)
                    }
                }
            )
        }
    }

    /**
     * Sends the same system-time request as getDeviceTime but yields the zone offset as text, or
     * the sentinel strings "TIMEOUT" or "FAILED".
     */
    suspend fun getDeviceZone(did: String): String {
        return suspendCoroutine {
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().getDeviceSysTime(did) }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "getDeviceZone") {
                override fun onTimeOut() {
                    it.resume("TIMEOUT")
                }

                override fun onSuccess(responseXml: String?, intent: Intent): Boolean {
                    val result = intent.getStringExtra("result")
                    // A reply for another device returns false without resuming, so the coroutine
                    // keeps waiting for the matching DID.
                    if (intent.getStringExtra("DID") != did) {
                        return false
                    }
                    if ("ok" == result) {
                        val calendar = intent.getSerializableExtra("time") as GregorianCalendar
                        val timezone = calendar.timeZone
                        val rawOffset = timezone.rawOffset
                        // whole hours only, formatted as "GMT +HH:00" / "GMT -HH:00"
                        val offsetHours = rawOffset / 3600000
                        val hoursText = offsetHours.toString()
                        // Example: a rawOffset of 28800000 gives 8, padded to "GMT +08:00";
                        // 36000000 gives 10 and "GMT +10:00".
                        if (rawOffset >= 0) {
                            if (hoursText.length == 2) {
                                it.resume("GMT +$hoursText:00")
                            } else {
                                it.resume("GMT +0$hoursText:00")
                            }
                        } else {
                            // The sign is dropped so that padding works on the magnitude; for
                            // example, -5 hours becomes 5 and "GMT -05:00".
                            val i = -hoursText.toInt()
                            if (i >= 10) {
                                it.resume("GMT -$i:00")
                            } else {
                                it.resume("GMT -0${i}:00")
                            }
                        }
                    } else {
                        it.resume("FAILED")
                    }
                    return true
                }
            })
        }
    }
}
