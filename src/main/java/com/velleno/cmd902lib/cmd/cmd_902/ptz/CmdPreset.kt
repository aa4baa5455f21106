/*
 * Sends preset set, go-to and remove requests for one device channel and exposes each one as a
 * suspending call that returns an Int result. Each method builds a path from a companion template
 * and a "Param1=<pos>" parameter. It sends the request through DevicesManage.cmd902 inside
 * checkOfflineCmdId, then registers a CmdSaveCallback on the shared CmdManager under the returned
 * command id. The caller stays suspended until that callback resumes it.
 */
package com.velleno.cmd902lib.cmd.cmd_902.ptz

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * mCmdHandler is passed to every CmdSaveCallback this class creates.
 */
class CmdPreset(mCmdManager: CmdManager, private val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {
    companion object {
        const val CMD_PRESET_SET = "/PTZ/%s/Presets/Set"
        const val CMD_PRESET_GOTO = "/PTZ/%s/Presets/Goto"
        const val CMD_PRESET_REMOVE = "/PTZ/%s/Presets/Remove"
    }

    /**
     * Encodes the preset slot as the only request parameter, so pos 3 gives "Param1=3". No range
     * check is done here.
     */
    private fun getParam(pos: Int): String {
        return "Param1=$pos"
    }

    /**
     * Resumes with whatever Int the callback reports. If no callback ever fires for cmdId, the
     * caller stays suspended for good.
     */
    suspend fun putPresetSet(did: String?, channel: Int, pos: Int) = suspendCoroutine {
        val param = getParam(pos)
        val s = put(CMD_PRESET_SET).channel(channel).params(param).build()
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .cmd902(did, s, "")
        }
        // The callback is registered after the send because it is keyed by the id that the send
        // returned. The label string only tags the callback.
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(
            mCmdHandler, "putPresetSet"
        ) { result: Int -> it.resume(result) })
    }

    suspend fun gotoPresetSet(did: String?, channel: Int, pos: Int) = suspendCoroutine {
        val param = getParam(pos)
        val s = put(CMD_PRESET_GOTO).channel(channel).params(param).build()
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .cmd902(did, s, "")
        }
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(
            mCmdHandler, "gotoPresetSet"
        ) { result: Int -> it.resume(result) })
    }

    /**
     * Same flow as putPresetSet, except for the Remove path and the callback label.
     */
    suspend fun delPresetSet(did: String?, channel: Int, pos: Int) = suspendCoroutine {
        val param = getParam(pos)
        val s = put(CMD_PRESET_REMOVE).channel(channel).params(param).build()
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .cmd902(did, s, "")
        }
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(
            mCmdHandler, "delPresetSet"
        ) { result: Int -> it.resume(result) })
    }
}
