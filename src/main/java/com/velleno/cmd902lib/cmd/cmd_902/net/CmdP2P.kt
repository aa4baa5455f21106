/*
 * Offers two suspending device calls. getP2P reads /Network/P2PV2 through cmd902 and returns the
 * callback's string, while pushNotify sends a subscribe request and maps the reply to a result
 * code. Both register a callback by command id on mCmdHandler and suspend until it fires.
 */
package com.velleno.cmd902lib.cmd.cmd_902.net

import android.content.Intent
import android.os.Handler
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdP2P(
    mCmdManager: CmdManager,
    private val mCmdHandler: Handler
):BaseKtCmd(mCmdManager) {

    suspend fun getP2P(did: String): String {
        return suspendCoroutine { c->
            addXmlCallback(checkOfflineCmdId {DevicesManage.getInstance().cmd902(did,
                get(getP2P).build(),"")}, mCmdHandler,"getP2P") {
                c.resume(it)
            }
        }
    }
    /**
     * Returns SUCCESS only when the reply Intent carries result "ok". A timeout gives TIMEOUT.
     */
    suspend fun pushNotify(did: String): Int {
        return suspendCoroutine { c->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().pushNotify(did, "subscribe")
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback(mCmdHandler){
                override fun onSuccess(result: String?, extra: Intent?): Boolean {
                    // If extra is null, ?. yields null, which is not "ok", so the call resumes
                    // with FAILED. A reply of "fail" also gives FAILED.
                    if (extra?.getStringExtra("result") == "ok") {
                        c.resume(CmdConstant.Result.SUCCESS)
                    } else {
                        c.resume(CmdConstant.Result.FAILED)
                    }
                    return true
                }

                override fun onTimeOut() {
                    c.resume(CmdConstant.Result.TIMEOUT)
                }

            })
        }
    }

    companion object{
        /**
         * The method of the same name passes this path to get(). Inside the class, the bare name
         * resolves to this String.
         */
        const val getP2P = "/Network/P2PV2"
    }
}
