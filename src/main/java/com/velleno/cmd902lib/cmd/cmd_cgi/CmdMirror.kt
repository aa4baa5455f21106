/*
 * Wraps the device's mirror-mode get and set commands as suspend functions. Each call sends the
 * command through DevicesManage and registers a CmdCallback with CmdManager under the command id
 * that comes back. The coroutine then suspends until that callback reports a reply or a timeout.
 * Callbacks are built with mCmdHandler, and the reply intent's "result" extra decides the outcome,
 * with "ok" meaning success.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdMirror(mCmdManager: CmdManager, val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {

    companion object {
        const val MODE_CENTER = "center"
        const val MODE_DISABLE = "disable"
    }

    /**
     * 设置镜像状态
     *
     * @param did     did号
     * @param channel 通道号
     * @param xml     mode 设置参数
     * @return success  --code:30000   fail --code:30001   timeout --code:30002
     */
    suspend fun setMirror(did: String, channel: Int, xml: String): Int {
        // The coroutine stays suspended until onSuccess or onTimeOut resumes it, so the callback
        // must be registered under the same id the command returned for the reply to reach this
        // continuation.
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().setMirrorMode(did, channel.toString() + "", xml) }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "setMirrorMode") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // A null intent or a missing extra yields null, which is not equal to "ok", so
                    // the call resolves to FAILED instead of throwing.
                    val result = intent?.getStringExtra("result")
                    if ("ok" == result) {
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    } else {
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }
            })
        }
    }


    /**
     * 获取镜像状态
     *
     * @param did     did号
     * @param channel 通道号
     * @return 镜像设置模式
     */
    suspend fun getMirror(did: String, channel: Int): String? {
        // Unlike setMirror, this returns a String that mixes the device's mode with status
        // markers, so callers must check for "FAILED" and "TIMEOUT" before treating the value as a
        // mode.
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().getMirrorMode(did, channel.toString() + "") }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "getMirror") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent?.getStringExtra("result")
                    val mode = intent?.getStringExtra("mode")
                    if ("ok" == result) {
                        // On "ok" the value is the intent's "mode" extra, which is null if the
                        // reply did not include it.
                        continuation.resume(mode)
                    } else {
                        continuation.resume("FAILED")
                    }
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume("TIMEOUT")
                }

            })
        }
    }

}
