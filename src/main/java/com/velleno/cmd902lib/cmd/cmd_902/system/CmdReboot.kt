/*
 * Sends a reboot request to a device as a suspending call that resumes with the integer status
 * delivered through CmdSaveCallback on mCmdHandler.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdReboot(
    mCmdManager: CmdManager,
    val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {
    companion object {
        const val RESTART = "/System/Reboot"
    }
    suspend fun reStart(did: String): Int {
        return suspendCoroutine{ continuation ->
            val cmdId: Short = checkOfflineCmdId {
                val cmd = put(RESTART).build()
                DevicesManage.getInstance().cmd902(did, cmd, "restart")
            }
            // The coroutine stays suspended until this callback fires, and nothing here cancels it
            // or times it out.
            mCmdManager.addCmdCallbackByCmdId(
                cmdId, CmdSaveCallback(mCmdHandler) {
                        status ->  continuation.resume(status)
                }
            )
        }
    }
}
