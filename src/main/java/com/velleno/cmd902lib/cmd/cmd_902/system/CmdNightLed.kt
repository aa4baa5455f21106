/*
 * Reads and writes a device's night-light setting as suspending calls. Each call sends a request
 * for NightLed to the given device id through DevicesManage inside checkOfflineCmdId. It then
 * registers a callback on mCmdHandler, keyed by the returned command id, and resumes the coroutine
 * when that callback fires.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdNightLed(
    mCmdManager: CmdManager,
    val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {
    companion object{
        /**
         * Resource path shared by the read and the write request.
         */
        const val NightLed = "/System/NightLedInfo"
    }
    /**
     * 获取夜灯模式
     */
    suspend fun getNightLed(did: String): String {
        return suspendCoroutine{ continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, get(NightLed)
                    .build(), "")
            }
            addXmlCallback(cmdId,mCmdHandler,"getNightLed"){
                continuation.resume(it)
            }
        }
    }

    suspend fun setNightLed(did: String,status: String): Int {
        return suspendCoroutine{ continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, put(NightLed)
                    .params(status)
                    .build(), "")
            }
            // The write uses CmdSaveCallback, so it resumes with an Int rather than the String
            // that the read gets from addXmlCallback.
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(mCmdHandler, "setNightLed") { result ->
                continuation.resume(result)
            })
        }
    }
}
