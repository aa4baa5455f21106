/*
 * Turns the IR-cut-filter request into suspending calls. Each method builds a get or put request
 * for CMD_IR_CUT_FILTER, sends it through DevicesManage.cmd902 with the id passed through
 * checkOfflineCmdId, registers a callback for that id on mCmdHandler, and suspends until the
 * callback resumes it.
 */
package com.velleno.cmd902lib.cmd.cmd_902.images

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdIrCutFilter(
    mCmdManager: CmdManager,
    val mCmdHandler: Handler
) :BaseKtCmd(mCmdManager) {

    /**
     * Reads the setting for one channel and returns the string that the callback labelled
     * getIrCutFilter delivers.
     */
    suspend fun getIrCutFilter(did: String, channel:Int): String {
        return suspendCoroutine { c->
            addXmlCallback(checkOfflineCmdId {DevicesManage.getInstance().cmd902(did,
                get(CMD_IR_CUT_FILTER).channel(channel).build(),"")}, mCmdHandler,"getIrCutFilter") {
                c.resume(it)
            }
        }
    }
    /**
     * Unlike the getter, the put request carries no channel, only irCutFilter as params. The Int
     * that CmdSaveCallback passes on is returned unchanged.
     */
    suspend fun saveIrCutFilter(did: String, irCutFilter:String): Int {
        return suspendCoroutine { c->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did,
                    put(CMD_IR_CUT_FILTER).params(irCutFilter).build(), "")
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(mCmdHandler,"saveIrCutFilter"){
                c.resume(it)
            })
        }
    }
    companion object{
        const val CMD_IR_CUT_FILTER = "/Images/1/IrCutFilter"
        const val CMD_IR_CUT_BASIC = "/Images/1/Basic"
    }
}
