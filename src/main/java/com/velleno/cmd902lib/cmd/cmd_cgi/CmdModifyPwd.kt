/*
 * Sends password-change commands to a device and turns each asynchronous reply into an Int status
 * for a suspending caller. Both methods take the same path: DevicesManage sends the request and
 * yields a command id, and a CmdCallback built with mCmdHandler is registered under that id. The
 * coroutine resumes with SUCCESS when the "result" extra equals "ok", FAILED for any other or
 * absent value, and TIMEOUT from onTimeOut. The methods differ only in credentials: one takes a
 * token, the other a username and the old password.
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

/**
 * 修改密码
 */
class CmdModifyPwd(mCmdManager: CmdManager, val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {
    /**
     * 通过 token 修改密码
     *
     * @return success  --code:30000   fail --code:30001   timeout --code:30002
     */
    suspend fun modifyPwdByToken(did: String, token: String, newPwd: String): Int {
        // The function does not return until the registered callback resumes the continuation, so
        // it suspends the coroutine rather than blocking the thread.
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().modifyPwdByToken(did, token, newPwd) }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "modifyPwdByToken") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent?.getStringExtra("result")
                    // A null intent makes result null, which compares unequal to "ok" and so maps
                    // to FAILED.
                    continuation.resume(if ("ok" == result) CmdConstant.Result.SUCCESS else CmdConstant.Result.FAILED)
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }
            })
        }
    }

    /**
     * 通过用户名和旧密码修改密码
     *
     * @return success  --code:30000   fail --code:30001   timeout --code:30002
     */
    suspend fun modifyPwd(did: String, username: String, oldPwd: String, newPwd: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId { DevicesManage.getInstance().modifyPwd(did, username, oldPwd, newPwd) }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "modifyPwd") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent?.getStringExtra("result")
                    continuation.resume(if ("ok" == result) CmdConstant.Result.SUCCESS else CmdConstant.Result.FAILED)
                    return true
                }

                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }
            })
        }
    }
}
