/*
 * Turns the callback-driven device login commands into suspend functions that return a result
 * bean, or null on timeout. verificationV1 registers a listener for the "TOO_MANY_CLIENT"
 * notification, then sends the verification through DevicesManage and waits on the reply tied to
 * the returned command id. Both callbacks share one isReturn flag, so whichever answers first ends
 * the call and later events are ignored. verificationV2 sends a single command and maps its reply
 * strings to numeric codes in AuthV2Bean.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.data.cgi.AuthV1Bean
import com.velleno.cmd902lib.data.cgi.AuthV2Bean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 鉴权相关cmd请求
 */
class CmdAuth(mCmdManager: CmdManager, private val mCmdHandler: Handler): BaseKtCmd(mCmdManager) {
    override val tag: String get() {
        return "auth"
    }

    /**
     * v1 登录鉴权
     */
    suspend fun verificationV1(did: String, user: String, pwd: String): AuthV1Bean? = suspendCoroutine {
        // 保证continuation只被恢复一次
        var isReturn = false
        // This listener is registered before verification is sent, so a too-many-clients
        // notification ends the call even if it arrives before any auth reply. It resumes with
        // result "tooManyClient" and empty shared and bind fields.
        mCmdManager.addCmdCallback("com.welteren.gcd10000.TOO_MANY_CLIENT", object : CmdCallback() {
            override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                if (isReturn) {
                    return true
                }
                it.resume(AuthV1Bean(did, "tooManyClient", "", ""))
                isReturn = true
                return true
            }
        })

        mCmdManager.addCmdCallbackByCmdId(DevicesManage.getInstance()
                .verification(did, user, pwd), object : CmdCallback(mCmdHandler, "RET_AUTH") {
            override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                if (isReturn) {
                    return true
                }
                // A reply whose DID extra differs from the requested did is skipped without
                // resuming, and the call keeps waiting. Missing result, DeviceShared or AutoBind
                // extras become empty strings.
                if (intent != null && intent.getStringExtra("DID") == did) {
                    val result = intent.getStringExtra("result") ?: ""
                    val deviceShared = intent.getStringExtra("DeviceShared") ?: ""
                    val autoBind = intent.getStringExtra("AutoBind") ?: ""
                    it.resume(AuthV1Bean(did, result, deviceShared, autoBind))
                    isReturn = true
                }
                return true
            }

            // Timeout resumes with null only if neither callback has already resumed.
            override fun onTimeOut() {
                log("verification onTimeOut")
                if (isReturn) {
                    return
                }
                it.resume(null)
                isReturn = true
            }
        })
    }


    suspend fun verificationV2(did: String, user: String, pwd: String, attr1: String, attr3: String): AuthV2Bean? = suspendCoroutine {
        var cmdId = DevicesManage.getInstance().verificationV2(did, user, pwd, attr1, attr3)
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler, "RET_AUTHV2") {
            override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                // A null intent leaves the call pending until another reply or the timeout.
                if (intent == null) {
                    return true
                }
                val result = intent.getStringExtra("result")
                val token = intent.getStringExtra("Token")
                val sCodeFailed = intent.getStringExtra("ScodeFailed")
                log("v2 result: $result sCodeFailed: $sCodeFailed token: $token")
                // "ok" gives code 200 and "DeviceHasBinded" gives 3. Any other result gives 1 when
                // ScodeFailed is exactly "1", otherwise 2. For example, result "fail" with
                // ScodeFailed "0" yields 2. The token is passed through even when it is null.
                when (result) {
                    "ok" -> {
                        it.resume(AuthV2Bean(token, 200))
                    }
                    "DeviceHasBinded" -> {
                        it.resume(AuthV2Bean(token, 3))
                    }
                    else -> {
                        if (sCodeFailed != null && sCodeFailed == "1") {
                            it.resume(AuthV2Bean(token, 1))
                        } else {
                            it.resume(AuthV2Bean(token, 2))
                        }
                    }
                }
                return true
            }

            override fun onTimeOut() {
                // null on timeout sets this apart from every AuthV2Bean reply.
                it.resume(null)
            }
        })
    }
}
