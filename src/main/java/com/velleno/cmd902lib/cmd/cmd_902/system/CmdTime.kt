/*
 * Reads and writes three device settings under /System: the clock, DST and NTP. Each getter sends
 * a 902 get request through DevicesManage and suspends until an XML callback, posted through the
 * handler, delivers the reply string. Each setter sends a put request carrying the caller's
 * params, then registers a CmdSaveCallback under the returned command id and suspends until an Int
 * code arrives.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.welteren.gcd10000.core.global.DevicesManage

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @ClassName CmdTime
 * @Description cmd时间类
 */
class CmdTime(mCmdManager: CmdManager, val handler: Handler) : BaseKtCmd(mCmdManager) {

    /**
     * Each path feeds both get and put, so editing one string changes what the getter and the
     * setter address.
     */
    companion object {
        const val TAG = "CmdTime"

        //系统时间
        const val TIME = "/System/Time"

        //夏令时
        const val DST = "/System/DST"

        //NTP
        const val NTP = "/System/NTP"
    }

    /**
     * 功能描述：获取设备时间
     * @param did 关联的did
     */
    suspend fun getDeviceTime(did: String) = suspendCoroutine<String> { continuation ->
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, get(TIME).build(), "")
            },
            handler, "getDeviceTime"
        ) {
            // suspendCoroutine permits one resume, so the caller stays suspended until this
            // callback fires, and a second invocation would throw.
            continuation.resume(it)
        }
    }

    /**
     * 功能描述：设置设备时间
     * @param did 关联的did
     */
    suspend fun putDeviceTime(did: String, params: String) =
        suspendCoroutine<Int> { continuation ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, put(TIME).params(params).build(), "")
            }
            // The callback is keyed by the command id the send returned, and the code reaches the
            // caller unchanged.
            mCmdManager.addCmdCallbackByCmdId(
                cmdId,
                CmdSaveCallback(handler, "putSystemTime") { code: Int ->
                    continuation.resume(code)
                })
        }

    /**
     * 功能描述：获取设备NTP
     * @param did 关联的did
     */
    suspend fun getNtp(did: String) = suspendCoroutine<String> { continuation ->
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, get(NTP).build(), "")
            },
            handler, "getNtp"
        ) {
            // Same single-resume rule as getDeviceTime applies to the NTP reply.
            continuation.resume(it)
        }
    }

    /**
     * 功能描述：设置设备NTP
     * @param did 关联的did
     */
    suspend fun putNtp(did: String, params: String) = suspendCoroutine<Int> { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(did, put(NTP).params(params).build(), "")
        }
        // Same flow as putDeviceTime, but the callback tag is the NTP path itself rather than a
        // method name.
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            CmdSaveCallback(handler, NTP) { code: Int ->
                continuation.resume(code)
            })
    }

    /**
     * 功能描述：获取设备DST
     * @param did 关联的did
     */
    suspend fun getDst(did: String) = suspendCoroutine<String> { continuation ->
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, get(DST).build(), "")
            },
            handler, "getDst"
        ) {
            continuation.resume(it)
        }
    }

    /**
     * 功能描述：设置设备DST
     * @param did 关联的did
     */
    suspend fun putDst(did: String, params: String) = suspendCoroutine<Int> { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(did, put(DST).params(params).build(), "")
        }
        // Same flow as putNtp, tagged with the DST path.
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            CmdSaveCallback(handler, DST) { code: Int ->
                continuation.resume(code)
            })
    }
}
