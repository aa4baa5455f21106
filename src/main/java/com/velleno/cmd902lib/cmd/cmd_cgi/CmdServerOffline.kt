/*
 * Asks the server whether a device is online and, if it is not, how long it has been offline, then
 * hands the answer to a suspended caller. getServerState registers the callback for the state
 * reply first and only then sends checkServerStatus, so a listener is in place before the request
 * goes out. A state other than online makes that callback register a second callback for the
 * offline reply before sending checkServerOffline. The coroutine is resumed by whichever callback
 * answers or times out.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.func.CmdLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdServerOffline(mCmdManager: CmdManager, val mCmdHandler: Handler) : BaseKtCmd(mCmdManager){

    suspend fun getServerState(did: String): DeviceStateBean?= suspendCoroutine {  cont->
        mCmdManager.addCmdCallback("com.welteren.gcd10000.GET_DEVICES_SERVER_STATE",
            object : CmdCallback(mCmdHandler, 15000) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val didN = intent!!.getStringExtra("DID")
                    // A reply for another device is left to the callback that asked for it.
                    if (didN != null && didN != did) return false
                    // A missing status reads as -6, the same value reported for an offline device
                    // below; only 1 counts as online.
                    val status = intent.getIntExtra("status", -6)
                    // A reply without DID is consumed, since true is returned, without resuming
                    // the caller.
                    if (didN != null) {
                        if (status != 1) {
                            //离线
                            mCmdManager.addCmdCallback(
                                "com.welteren.gcd10000.GET_DEVICES_SERVER_OFFLINE",
                                object : CmdCallback(mCmdHandler) {
                                    override fun onSuccess(
                                        responseXml: String?,
                                        intent: Intent?
                                    ): Boolean {
                                        val did = intent!!.getStringExtra("DID")
                                        // offline is 0 when the reply leaves it out.
                                        val offline = intent.getIntExtra("offline", 0) //离线时间
                                        // Replies for other devices are passed on, as in the outer
                                        // callback.
                                        if (did != null && did != didN) return false
                                        if (did != null) {
                                            CmdLog.log(
                                                "checkDevice", "离线时间:" + did + " " + offline
                                            )
                                            // The state is fixed at -6 here; only the offline time
                                            // comes from the reply.
                                            cont.resume( DeviceStateBean(did, -6, offline))
                                        }
                                        return true
                                    }

                                    override fun onTimeOut() {
                                        cont.resume(null)
                                    }
                                }
                            )
                            DevicesManage.getInstance().checkServerOffline(didN)
                        } else {
                            cont.resume( DeviceStateBean(didN, status, 0))
                        }
                    }
                    return true
                }

                override fun onTimeOut() {
                    cont.resume(null)
                }
            })
        DevicesManage.getInstance().checkServerStatus(did)

    }
}
