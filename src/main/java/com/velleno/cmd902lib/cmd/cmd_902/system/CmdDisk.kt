/*
 * Fetches disk information from a device with a GET on /Disk. It suspends until the XML callback,
 * registered through addXmlCallback for the returned command id, delivers the response string,
 * which becomes the non-null result.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdDisk(
    mCmdManager: CmdManager,
    private val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {

    companion object {
        const val ACTION = "/Disk"
    }

    suspend fun getCmdDisk(did: String): String = suspendCoroutine {
        val cmdId = checkOfflineCmdId {
            val s = get(ACTION).build()
            DevicesManage.getInstance().cmd902(did, s, "")
        }
        addXmlCallback(cmdId, mCmdHandler, "getCmdDisk") { responseXml: String ->
            it.resume(responseXml)
        }
    }
}
