/*
 * Wraps reading and writing the PolygonConfig resource as suspend functions. Each sends a cmd902
 * request through DevicesManage inside checkOfflineCmdId, registers a callback on mCmdHandler
 * under the returned command id, and resumes the coroutine with the reply. The read yields the
 * reply as a String, the write an Int. suspendCoroutine has no timeout, so a reply that never
 * arrives leaves the caller suspended.
 */
package com.velleno.cmd902lib.cmd.cmd_902.alarm

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdPolygonConfig constructor(mCmdManager: CmdManager, val mCmdHandler: Handler) :
    BaseKtCmd(
        mCmdManager
    ) {
    companion object {

        /**
         * Unlike the fixed paths below, this one has a %s slot, and both methods pass it through
         * channel().
         */
        const val PolygonConfig = "/Alarm/%s/PolygonConfig"

        const val PolygonSchedule = "/Alarm/1/PolygonSchedule"

        const val OverlayInfo = "/Alarm/OverlayInfo"
    }

    suspend fun getPolygonConfig(did: String, channel: Int): String =
        suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                val url = get(PolygonConfig).channel(channel).build()
                DevicesManage.getInstance().cmd902(did, url, "getPolygonConfig")
            }
            // The continuation must be resumed exactly once; a second callback for this id would
            // make resume throw IllegalStateException.
            addXmlCallback(
                cmdId,
                mCmdHandler,
                "getPolygonConfig"
            ) { result: String ->
                continuation.resume(result)
            }
        }

    /**
     * 设置警戒区域
     */
    suspend fun setPolygonConfig(did: String, channel: Int, polygonConfig: String): Int =
        suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(
                    did,
                    put(PolygonConfig)
                        .channel(channel)
                        .params(polygonConfig)
                        .build(),
                    "setPolygonConfig"
                )
            }
            mCmdManager.addCmdCallbackByCmdId(
                cmdId,
                CmdSaveCallback(mCmdHandler, "setPolygonConfig") { result: Int ->
                    continuation.resume(result)
                })
        }


}
