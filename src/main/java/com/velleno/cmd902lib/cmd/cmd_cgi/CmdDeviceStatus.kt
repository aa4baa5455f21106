/*
 * Checks whether devices are online by registering a callback for the device-state action with the
 * command manager and then asking the device manager to query the DID. getDeviceState is callback
 * based, checkStatus wraps one query in a coroutine that resumes with success, failure or timeout,
 * checkIntState retries checkStatus with pauses, and checkAllDid shares one callback across many
 * DIDs. Every path registers its callback before sending the request.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler

import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.Cmd902Library
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdGetStatusCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.func.CmdLog

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CmdDeviceStatus(
    mCmdManager: CmdManager,
    private val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {

    fun getDeviceState(did: String, callback: CmdGetStatusCallback?) {
        mCmdManager.addCmdCallback(
            "com.welteren.gcd10000.GET_DEVICES_STATE",
            callback
        )
        checkDeviceStatus(did)
    }

    // 获取设备状态
    private fun checkDeviceStatus(DID: String, isAdd: Boolean = false) {
        if (Cmd902Library.isSimBind(DID)) {
            logv("checkDeviceStatus：isSimBind")
            DevicesManage.getInstance().checkStatusForDirectTraffic(DID, null, isAdd)
        } else {
            logv("checkDeviceStatus：isNotSimBind")
            DevicesManage.getInstance().checkStatus(DID)
        }
    }


    // Resolves to 30000 (online), 30001 (offline) or 30002 (timeout)
    suspend fun checkStatus(did: String, isAdd: Boolean = false): Int =
        suspendCoroutine { callback ->

            val time =
                if (isAdd) {
                    // The low-power lookup uses the part before the first "-", so "ABC-1" checks
                    // "ABC" and waits 15000 ms if listed, else 43000 ms. A non-add check waits
                    // 12000 ms.
                    if (DevicesManage.getInstance().lowPowerDidList.contains(did.split("-")[0]))
                        15000L else 43000L
                } else 12000L
            val checkStatus: CmdCallback = object : CmdCallback(
                mCmdHandler,
                time,
                "checkStatus"
            ) {

                // Delegates so both entry points apply the same DID match.
                override fun onResponse(responseXml: String?, it: Intent?): Boolean {
                    return onSuccess(responseXml, it)
                }

                override fun onSuccess(response: String?, intent: Intent?): Boolean {
                    val intentDid = intent?.getStringExtra("DID")
                    // A missing intent or status extra counts as 2, and only 1 counts as online,
                    // so a matching reply without status resolves as failed.
                    val state = intent?.getIntExtra("status", 2) ?: 2
                    log("CmdDeviceStatus-checkStatus:state:$state  did: $did -----  $intentDid")
                    if (intentDid == did) {
                        // Clears the timer before resuming, because a later onTimeOut would resume
                        // the continuation a second time and throw.
                        removeTimeOut()
                        if (state == 1) {
                            callback.resume(CmdConstant.Result.SUCCESS)
                        } else {
                            callback.resume(CmdConstant.Result.FAILED)
                        }
                    } else {
                        log("继续等待或者超时")
                    }
                    // A reply from another DID keeps this callback filed, so this DID's reply can
                    // still reach it.
                    return intentDid == did
                }

                override fun onTimeOut() {
                    log("timeout")
                    callback.resume(CmdConstant.Result.TIMEOUT)
                }
            }
            mCmdManager.addCmdCallback(
                "com.welteren.gcd10000.GET_DEVICES_STATE",
                checkStatus
            )
            checkDeviceStatus(did, isAdd)

        }

    suspend fun checkIntState(
        did: String,
        max: Int = 3,
        delayTime: Long = 15000L,
        isAdd: Boolean = false
    ) =
        withContext(Dispatchers.IO) {
            var i = 0
            // With max = 3 the post-increment gives checks at i = 1, 2 and 3, with a delay only
            // after the first two failures. With max = 0 it returns false without checking.
            while (i++ < max) {
                if (checkStatus(did, isAdd) == CmdConstant.Result.SUCCESS) {
                    return@withContext true
                }
                if (i < max) delay(delayTime)
            }
            return@withContext false
        }

    suspend fun checkAllDid(did: List<String>, run: (String, Boolean) -> Unit) =
        withContext(Dispatchers.IO) {
            // The copy is the set of DIDs still without a reply, which onTimeOut reports, and it
            // leaves the caller's list unchanged.
            val didNeedCheck = ArrayList(did)
            val callback = object : CmdGetStatusCallback(
                mCmdHandler,
                18000L
            ) {
                override fun onComplete(
                    sid: String?,
                    cmd: Int,
                    response: String?,
                    intent: Intent?
                ): Boolean {
                    val did = intent?.getStringExtra("DID")
                    didNeedCheck.remove(did)
                    val state = intent?.getIntExtra("status", 2) ?: 2
                    CmdLog.log("checkDevice", "checkAllDid:state:$state  did: $sid -----  $did ${state == 1}")
                    // A reply without a DID extra is not reported through run. It is still
                    // consumed, since the method returns true.
                    did?.let { run.invoke(it, state == 1) }
                    return true
                }

                override fun onTimeOut() {
                    CmdLog.log("checkDevice", "checkAllDid-timeout")
                    // On timeout every DID that has not replied is reported offline.
                    didNeedCheck.forEach { it2 ->
                        run.invoke(it2, false)
                    }
                }
            }
            // The same callback object is registered once per DID, without isAdd. The coroutine
            // returns once all requests are sent, and results arrive later through run.
            did.forEach { getDeviceState(it, callback) }
        }
}
