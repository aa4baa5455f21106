/*
 * Reads and writes a device's picture OSD settings for one channel, in a plain OSD form and a
 * MultiOSDV2 form, by turning callback-based 902 commands into suspend calls. Each method builds a
 * get or put request from a path template in the companion and sends it through DevicesManage,
 * with checkOfflineCmdId wrapping the send. It then registers a callback under the returned
 * command id and suspends until that callback resumes it. Reads return an XML string through
 * addXmlCallback, and writes return an Int through CmdSaveCallback.
 */
package com.velleno.cmd902lib.cmd.cmd_902.pictures

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdOsd(mCmdManager: CmdManager, private val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {
    /**
     * Suspends until the registered callback calls resume. If the callback never fires, the caller
     * stays suspended, and a second resume on the same continuation throws IllegalStateException.
     */
    suspend fun getOsd(did: String, channel: Int): String {
        return suspendCoroutine { cot ->
            val cmdId =
                checkOfflineCmdId { DevicesManage.getInstance().cmd902(did, get(OSD).channel(channel).build(), "") }
            addXmlCallback(
                cmdId,
                mCmdHandler,
                "getOsd"
            ) { result -> cot.resume(result) }
        }
    }

    suspend fun getMultiOsdV2(did: String, channel: Int): String {
        return suspendCoroutine { cot ->
            val cmdId =
                checkOfflineCmdId {
                    DevicesManage.getInstance().cmd902(did, get(
                        MultiOsdV2).channel(channel).build(), "")
                }
            addXmlCallback(
                cmdId,
                mCmdHandler,
                "getMultiOsdV2"
            ) { result -> cot.resume(result) }
        }
    }

    /**
     * The xml argument goes to params as it is given, and the Int from the save callback is
     * returned to the caller unchanged.
     */
    suspend fun putOsd(did: String, channel: Int, xml: String?): Int {
        return suspendCoroutine { cot ->
            val cmdId =
                checkOfflineCmdId { DevicesManage.getInstance().cmd902(did, put(OSD).channel(channel).params(xml).build(), "") }
            mCmdManager.addCmdCallbackByCmdId(
                cmdId,
                CmdSaveCallback(
                    mCmdHandler,
                    "putOsd"
                ) { saveResult -> cot.resume(saveResult) })
        }
    }

    suspend fun putMultiOsdV2(did: String, channel: Int, xml: String?): Int {
        return suspendCoroutine { cot ->
            val cmdId =
                checkOfflineCmdId { DevicesManage.getInstance().cmd902(did, put(MultiOsdV2).channel(channel).params(xml).build(), "") }
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(
                mCmdHandler) { saveResult -> cot.resume(saveResult) })
        }
    }

    companion object {
        const val OSD = "/Pictures/%s/OSD"

        const val MultiOsdV2 = "/Pictures/%s/MultiOSDV2"
    }
}
