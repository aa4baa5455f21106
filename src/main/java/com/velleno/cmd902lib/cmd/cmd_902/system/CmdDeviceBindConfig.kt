/*
 * Reads and writes a device's bind configuration over the /System/DeviceBindConfig command path,
 * turning callback-based device commands into suspend calls. Each method builds a request inside
 * checkOfflineCmdId and sends it to the device id through DevicesManage.cmd902. It then registers
 * a callback on mCmdManager under the returned command id. That callback, created with
 * mCmdHandler, resumes the waiting coroutine with the outcome, so the caller stays suspended until
 * a response or a timeout arrives.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.content.Intent
import android.os.Handler

import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.ResponseStatusCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdSerialCallback
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * mCmdHandler is handed to each callback these methods register.
 */
class CmdDeviceBindConfig(
    mCmdManager: CmdManager,
    private val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {

    companion object {
        const val CMD_DEVICE_BIND_CONFIG = "/System/DeviceBindConfig"
    }

    suspend fun putBindConfig(did: String, params: String) = suspendCoroutine { continuation ->

        val cmdId = checkOfflineCmdId {
            val s = put(CMD_DEVICE_BIND_CONFIG).params(params).build()
            DevicesManage.getInstance().cmd902(did, s, "")
        }

        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            object : ResponseStatusCallback(mCmdHandler, "putBindConfig") {
                // Result codes: 30000 success, 30001 failure, 30002 timeout
                override fun onSuccess(responseStatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                    // Only a status code of exactly "0" counts as success; a null status or any
                    // other code, such as "1", resumes with FAILED.
                    if (responseStatus?.statusCode == "0")
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    else
                        continuation.resume(CmdConstant.Result.FAILED)
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }
            })
    }

    /**
     * Resumes with the raw response XML, which may be null, or with the literal strings "FAILED"
     * or "TIMEOUT", so callers tell the outcomes apart by comparing strings.
     */
    suspend fun getBindConfig(did: String) = suspendCoroutine { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .cmd902(did, get(CMD_DEVICE_BIND_CONFIG).build(), "getBindConfig")
        }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            object : CmdSerialCallback(mCmdHandler, "getBindConfig") {
                override fun onResponseStatus(responsestatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                    continuation.resume("FAILED")
                    return super.onResponseStatus(responsestatus, intent)
                }

                override fun onTimeOut() {
                    continuation.resume("TIMEOUT")
                }

                override fun onResult(responseXml: String?, intent: Intent?): Boolean {
                    continuation.resume(responseXml)
                    return true
                }
            })
    }
}
