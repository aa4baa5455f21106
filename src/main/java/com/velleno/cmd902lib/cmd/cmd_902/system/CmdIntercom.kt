/*
 * Sets and reads a device's intercom mode on /System/DeviceIntercomMode as suspend calls. Each
 * method sends a request through DevicesManage.cmd902 and waits on a callback registered for the
 * returned command id.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdIntercom(
    mCmdManager: CmdManager,
    private val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {

    companion object {
        const val TAG = "CmdIntercom"
        const val CMD_INTERCOM = "/System/DeviceIntercomMode"
    }

    /**
     * Resumes with whatever value CmdSaveCallback reports for the write, passed through unchanged.
     */
    suspend fun setIntercom(did: String, params: String) = suspendCoroutine { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(
                did,
                put(CMD_INTERCOM).params(params).build(),
                ""
            )
        }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            CmdSaveCallback(mCmdHandler, "setIntercom") { continuation.resume(it) })
    }

    /**
     * Resumes with the response XML string handed to the addXmlCallback block, unparsed.
     */
    suspend fun getIntercom(did: String) = suspendCoroutine { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(
                did,
                get(CMD_INTERCOM).build(),
                ""
            )
        }
        addXmlCallback(cmdId, mCmdHandler, "getIntercom") { responseXml: String ->
            continuation.resume(responseXml)
        }
    }
}
