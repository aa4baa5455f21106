/*
 * Reads a device's cloud, AI and PTZ capabilities as raw XML through cmd902 requests. Each suspend
 * function builds a get request for one path, sends it and registers a CmdSerialCallback under the
 * returned command id and the same path. The coroutine resumes with the response XML, "FAILED"
 * when a response status arrives, or null on timeout. The channel overload of getDeviceCap skips
 * checkOfflineCmdId and checks the id itself. It reports both send failure and timeout as the
 * string "TIMEOUT" instead of null, so callers of the two getDeviceCap overloads must check for
 * different results.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdSerialCallback
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 设备相关cgi命令
 */
class CmdDeviceCap(mCmdManager: CmdManager,
                   private val mCmdHandler: Handler): BaseKtCmd(mCmdManager) {

    /**
     * Each path is used both to build the request with get() and as the name given to the matching
     * callback.
     */
    companion object {
        // 获取设备设备云能力
        const val CMD_DEVICE_CAP = "/System/DeviceCap"
        // 获取设备AI能力
        const val CMD_DEVICE_AI_CAP = "/System/AiCap"
        // 获取设备ptz能力
        const val CMD_DEVICE_PTZ_CAP = "/System/PTZCap"
    }

    /**
     * 获取ptz能力
     * @param did 设备did
     */
    suspend fun getDevicePtzCap(did: String): String? = suspendCoroutine {
        // The send is wrapped in checkOfflineCmdId from BaseKtCmd, and whatever id it yields is
        // used to key the callback below.
        val cmdId = checkOfflineCmdId { DevicesManage.getInstance().cmd902(
            did,
            get(CMD_DEVICE_PTZ_CAP).build(),
            ""
        ) }
        // The three outcomes are raw XML (possibly null), "FAILED" or null, so callers tell them
        // apart by value.
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdSerialCallback(mCmdHandler, CMD_DEVICE_PTZ_CAP) {
            override fun onResult(responseXml: String?, intent: Intent?): Boolean {
                it.resume(responseXml)
                return true
            }

            // The coroutine resumes with "FAILED" first, then the status is passed on to the base
            // handler and its return value is returned.
            override fun onResponseStatus(responsestatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                it.resume("FAILED")
                return super.onResponseStatus(responsestatus, intent)
            }

            // Timeout resumes with null rather than a string, unlike the per-channel overload.
            override fun onTimeOut() {
                it.resume(null)
            }
        })
    }

    /**
     * 获取ai能力
     * @param did 设备did
     */
    suspend fun getDeviceAiCap(did: String): String? = suspendCoroutine {
        // Same send and callback flow as getDevicePtzCap, using the AI capability path.
        val cmdId = checkOfflineCmdId { DevicesManage.getInstance().cmd902(
            did,
            get(CMD_DEVICE_AI_CAP).build(),
            ""
        ) }
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdSerialCallback(mCmdHandler, CMD_DEVICE_AI_CAP) {
            override fun onResult(responseXml: String?, intent: Intent?): Boolean {
                it.resume(responseXml)
                return true
            }

            override fun onResponseStatus(responsestatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                it.resume("FAILED")
                return super.onResponseStatus(responsestatus, intent)
            }

            override fun onTimeOut() {
                it.resume(null)
            }
        })
    }

    /**
     * 获取设备云能力
     * @param did 设备did
     */
    suspend fun getDeviceCap(did: String): String? = suspendCoroutine {
        // Same flow again, for the whole-device cloud capability path.
        val cmdId = checkOfflineCmdId { DevicesManage.getInstance().cmd902(
            did,
            get(CMD_DEVICE_CAP).build(),
            ""
        ) }
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdSerialCallback(mCmdHandler, CMD_DEVICE_CAP) {
            override fun onResult(responseXml: String?, intent: Intent?): Boolean {
                it.resume(responseXml)
                return true
            }

            override fun onResponseStatus(responsestatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                it.resume("FAILED")
                return super.onResponseStatus(responsestatus, intent)
            }

            override fun onTimeOut() {
                it.resume(null)
            }
        })
    }

    /**
     * nvr 获取某个通道的云能力
     */
    suspend fun getDeviceCap(did: String, channel: Int): String? = suspendCoroutine {
        // The request adds channelEnd(channel) to the path. The id comes straight from cmd902
        // without checkOfflineCmdId.
        val cmdId = DevicesManage.getInstance().cmd902(
            did,
            get(CMD_DEVICE_CAP).channelEnd(channel).build(),
            ""
        )
        // A negative id, such as -1, is treated as a failed send. The call resumes at once with
        // "TIMEOUT" and no callback is registered.
        if (cmdId < 0) {
            it.resume("TIMEOUT")
        } else {
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdSerialCallback(mCmdHandler, CMD_DEVICE_CAP) {
                override fun onResult(responseXml: String?, intent: Intent?): Boolean {
                    it.resume(responseXml)
                    return true
                }

                // A status reply still resumes with "FAILED" and defers to the base handler, as in
                // the other methods.
                override fun onResponseStatus(responsestatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                    it.resume("FAILED")
                    return super.onResponseStatus(responsestatus, intent)
                }

                override fun onTimeOut() {
                    // Timeout also yields "TIMEOUT", so a caller cannot tell a failed send from a
                    // missing reply.
                    it.resume("TIMEOUT")
                }
            })
        }
    }
}
