/*
 * Wraps device stream commands (opening and closing video and audio streams, and setting image
 * quality) as suspend functions. Each method issues its command through DevicesManage inside
 * checkOfflineCmdId and takes the resulting command id. It then registers a CmdCallback for that
 * id with the shared CmdManager, bound to mCmdHandler. The coroutine stays suspended until that
 * callback reports either a response, whose "result" extra is mapped to an integer code, or a
 * timeout. Opening video uses its own literal codes, while the other four methods share the
 * CmdConstant.Result codes.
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
 * mCmdHandler is handed to every callback created here, together with the method name as its
 * label; the manager goes to BaseKtCmd, and the methods reach it through the inherited member.
 */
class CmdStream(mCmdManager: CmdManager, val mCmdHandler: Handler) :
    BaseKtCmd(mCmdManager) {


    /**
     * desc   :打开视频流
     * Resumes with 200 on success, 198 when too many streams are open,
     * 196 without permission, 199 on other failures and 197 on timeout.
     */
    suspend fun openVideoStream(did: String, channel: String, quality: String): Int =
        suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The trailing argument is passed as null, and cmdId is whatever checkOfflineCmdId
                // yields around this call.
                DevicesManage.getInstance().openVideoStream(did, channel, quality, null)
            }

            // The callback is keyed by cmdId, and the coroutine resumes only from one of the two
            // overrides below.
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(
                mCmdHandler, "openVideoStream"
            ) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // A null intent makes !! throw a NullPointerException instead of resuming. A
                    // missing "result" extra gives null, which falls to the else branch and yields
                    // 199.
                    val result = intent!!.getStringExtra("result")
                    log("openVideoStream result: $result")
                    // Matching is exact and case-sensitive, so "OK", or "ok" with trailing text,
                    // maps to 199 like any unlisted reply.
                    when (result) {
                        "ok" -> continuation.resume(200)
                        "Exceeded the number of streams opened" -> continuation.resume(198)
                        "no right" -> continuation.resume(196)
                        else -> continuation.resume(199)
                    }

                    return true
                }

                override fun onTimeOut() {
                    log("openVideoStream onTimeOut")
                    // Timeout yields 197, kept apart from the 199 failure code, so a caller can
                    // tell a silent device from a refusal.
                    continuation.resume(197)
                }
            })
        }

    /**
     * desc   : 关闭视频流
     * Resumes with 30000 on success, 30001 on failure and 30002 on timeout.
     */
    suspend fun closeVideoStream(did: String, channel: String): Int {
        // This follows the same flow as openVideoStream, but success, failure and timeout use
        // CmdConstant.Result values instead of literals.
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().closeVideoStream(did, channel)
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(
                mCmdHandler, "closeVideoStream"
            ) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent!!.getStringExtra("result")
                    // Putting the literal on the left keeps a null result from throwing; null
                    // simply resolves to FAILED.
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
     * desc   : 打开音频流
     * Resumes with 30000 on success, 30001 on failure and 30002 on timeout.
     */
    suspend fun openAudioStream(did: String, channel: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The channel is passed as a String, unchanged, just as in the video methods.
                DevicesManage.getInstance().openAudioStream(did, channel)
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(
                mCmdHandler, "openAudioStream"
            ) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent!!.getStringExtra("result")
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
     * desc   : 关闭音频流
     * Resumes with 30000 on success, 30001 on failure and 30002 on timeout.
     */
    suspend fun closeAudioStream(did: String, channel: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // The result handling below is identical to openAudioStream, so the two can be
                // read as a pair.
                DevicesManage.getInstance().closeAudioStream(did, channel)
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(
                mCmdHandler, "closeAudioStream"
            ) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent!!.getStringExtra("result")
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
     * desc   : 设置画质
     * Resumes with 30000 on success, 30001 on failure and 30002 on timeout.
     */
    suspend fun setQuality(did: String, channel: Int, quality: String): Int {
        return suspendCoroutine { continuation ->
            val cmdId = checkOfflineCmdId {
                // Here channel is an Int, unlike the String channel of the stream methods, and
                // quality is passed through without checks.
                DevicesManage.getInstance().setDeviceImageQuality(did, channel, quality)
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(
                mCmdHandler, "setQuality"
            ) {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val result = intent!!.getStringExtra("result")
                    if ("ok" == result) {
                        continuation.resume(CmdConstant.Result.SUCCESS)
                    } else {
                        continuation.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                // No response text is parsed on this path; any timeout reports TIMEOUT.
                override fun onTimeOut() {
                    continuation.resume(CmdConstant.Result.TIMEOUT)
                }
            })
        }
    }

}
