/*
 * Exposes the device's motion-region, motion and PIR-detect settings as suspending get and save
 * calls, keyed by device id and channel. Each call builds a GET or PUT request from a path
 * template and sends it through DevicesManage.cmd902 inside checkOfflineCmdId. It then uses the
 * returned command id to register a callback. Get calls register through addXmlCallback and resume
 * with a String; save calls attach a CmdSaveCallback through the CmdManager and resume with an
 * Int. The coroutine stays suspended until that callback calls resume, and each callback is given
 * mCmdHandler and a name tag.
 */
package com.velleno.cmd902lib.cmd.cmd_902.pictures

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdMotion(mCmdManager: CmdManager, val mCmdHandler: Handler) : BaseKtCmd(
    mCmdManager
) {
    companion object {
        /**
         * Each path template keeps a %s slot, and every call site chains .channel(channel) right
         * after get or put.
         */
        private const val CMD_MOTION_REGIONS_V2 = "/Pictures/%s/Motion/RegionsV2"
        private const val CMD_MOTION = "/Pictures/%s/Motion"
        private const val CMD_PIR_DETECT = "/Pictures/%s/PIRDetect"
    }

    /**
     * The GET carries no body, only the channel, and the XML callback is bound to the id that the
     * checkOfflineCmdId lambda returns.
     */
    suspend fun getMotionRegionsV2(did: String,channel:Int) = suspendCoroutine<String> {
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(
                    did,
                    get(CMD_MOTION_REGIONS_V2).channel(channel)
                        .build(), ""
                )
            }
            ,mCmdHandler, "getMotionRegionsV2", { result ->
                it.resume(result)
            })
    }
    /**
     * The params string goes out unchanged as the PUT body, and nothing here checks it first.
     */
    suspend fun saveMotionRegionsV2(did: String,channel:Int, params: String)= suspendCoroutine<Int>{
        val cmdID = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(
                did,
                put(CMD_MOTION_REGIONS_V2).channel(channel)
                    .params(params).build(), ""
            )
        }
        // The save callback is keyed by the command id returned above, and its Int result resumes
        // the caller.
        mCmdManager.addCmdCallbackByCmdId(cmdID,CmdSaveCallback(mCmdHandler, "saveMotionRegionsV2",{ result ->
            it.resume(result)
        }))
    }
    suspend fun getMotion(did: String,channel:Int) = suspendCoroutine<String> {
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(
                    did,
                    get(CMD_MOTION).channel(channel).build(), ""
                )
            }
            ,mCmdHandler, "getMotion", { result ->
                it.resume(result)
            })
    }

    suspend fun saveMotion(did: String,channel:Int, motion: String) = suspendCoroutine<Int> {
        val cmdID = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(
                did,
                put(CMD_MOTION).channel(channel)
                    .params(motion)
                    .build(), ""
            )
        }
        mCmdManager.addCmdCallbackByCmdId(cmdID, CmdSaveCallback(mCmdHandler, "saveMotion",{ result ->
            it.resume(result)
        }))
    }

    suspend fun getPirDetect(did: String,channel:Int) = suspendCoroutine<String> {
        addXmlCallback(
            checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(
                    did,
                    get(CMD_PIR_DETECT).channel(channel)
                        .build(), ""
                )
            }
            ,mCmdHandler, "getPirDetect", { result ->
                it.resume(result)
            })
    }

    suspend fun savePirDetect(did: String,channel:Int, priDetect: String)= suspendCoroutine<Int>{
        val cmdID = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(
                did,
                put(CMD_PIR_DETECT).channel(channel)
                    .params(priDetect).build(), ""
            )
        }
        mCmdManager.addCmdCallbackByCmdId(cmdID,CmdSaveCallback(mCmdHandler, "getPirDetect",{ result ->
            it.resume(result)
        }))
    }
}
