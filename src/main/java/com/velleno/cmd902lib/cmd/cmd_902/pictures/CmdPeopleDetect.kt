/*
 * Reads and writes people-detection settings as suspend calls, always on channel 1. Both methods
 * choose the PeopleDetectV1 or PeopleDetect path from isV1 and send a 902 get or put through
 * DevicesManage, wrapped in checkOfflineCmdId. They then register a callback under the returned
 * command id and suspend until that callback resumes with an XML string or an Int save result.
 */
package com.velleno.cmd902lib.cmd.cmd_902.pictures

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdPeopleDetect(mCmdManager: CmdManager, private val mCmdHandler: Handler) :
    BaseKtCmd(mCmdManager) {
    /**
     * The params string is sent as the request body. When isV1 is left at its default of false,
     * the PeopleDetect path is used.
     */
    suspend fun setPeopleDetect(did: String, params: String, isV1: Boolean = false): Int {
        return suspendCoroutine { cot ->
            val cmdId = checkOfflineCmdId {                DevicesManage.getInstance().cmd902(
                                        did, put(if (isV1)
                    CMD_PEOPLE_DETECT_V1 else CMD_PEOPLE_DETECT
                ).channel(1).params(params).build(), "")
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(mCmdHandler,
                "setPeopleDetect"
            ) { saveResult -> cot.resume(saveResult) })
        }
    }

    suspend fun getPeopleDetect(did: String, isV1: Boolean = false): String {
        return suspendCoroutine { cot ->
            val cmdId = checkOfflineCmdId {                DevicesManage.getInstance().cmd902(
                                        did, get(if (isV1)
                    CMD_PEOPLE_DETECT_V1 else CMD_PEOPLE_DETECT
                ).channel(1).build(), "")
            }
            addXmlCallback(
                cmdId,
                mCmdHandler,
                "getPeopleDetect"
            ) { result -> cot.resume(result) }

        }
    }

    companion object {
        const val CMD_PEOPLE_DETECT = "/Pictures/%s/PeopleDetect"
        /**
         * Unlike the other two paths, this one holds a fixed 1 in place of the %s placeholder.
         */
        const val CMD_PEOPLE_DETECT_STAY_TIME = "/Pictures/1/PeopleDetectStayTime"
        const val CMD_PEOPLE_DETECT_V1 = "/Pictures/%s/PeopleDetectV1"
    }
}
