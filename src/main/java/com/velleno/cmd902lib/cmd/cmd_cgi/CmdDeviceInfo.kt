/*
 * Wraps the device-info request in a suspend function. It issues the request inside
 * checkOfflineCmdId and registers a CmdCallback under the returned command id with mCmdManager.
 * The coroutine then resumes with the "json" extra on success, or with null on timeout.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdDeviceInfo(mCmdManager: CmdManager, private val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {


    /**
     * 获取设备信息
     * @param did        设备UID
     */
    suspend fun getDeviceInfo(did: String?): String? = suspendCoroutine {
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().getDeviceInfo(did)
        }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId, object : CmdCallback(mCmdHandler, "getDeviceInfo") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val json =
                        intent?.getStringExtra("json")
                    // A null intent or a missing "json" extra also resumes with null, so a caller
                    // cannot tell an empty reply from a timeout.
                    it.resume(json)
                    return true
                }

                override fun onTimeOut() {
                    it.resume(null)
                }
            })
    }

    companion object {
        const val DEVICE_INFO = "/System/DeviceInfo"
    }


}
