/*
 * Builds text commands for the cmd902 channel and turns their asynchronous replies into suspend
 * results. The builder methods all change one cmd string held by the instance. A chain starts with
 * get, post or put, which replace it, then applies format, path or parameter steps in order before
 * build returns it. Each suspend helper sends the built string through DevicesManage.cmd902 and
 * treats a negative command id as offline. It then registers a callback under the returned id that
 * resumes the coroutine with the reply.
 */
package com.velleno.cmd902lib.cmd

import android.os.Handler
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.cmdlib.cmd.BaseCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.func.CmdLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseKtCmd(manager: CmdManager) : BaseCmd(manager) {

    open val tag = "ktx_cmd"

    fun log(msg: Any?) {
        CmdLog.log(tag,msg, CmdLog.Leve.I)
    }

    fun logv(msg: Any?) {
        CmdLog.log(tag,msg, CmdLog.Leve.V)
    }

    /**
     * Holds the command under construction; get, post and put each replace it with a verb plus
     * path.
     */
    private var cmd = ""

    fun get(cmdString: String): BaseKtCmd {
        cmd = "GET $cmdString"
        return this
    }

    fun post(cmdString: String): BaseKtCmd {
        cmd = "POST $cmdString"
        return this
    }

    fun put(cmdString: String): BaseKtCmd {
        cmd = "PUT $cmdString"
        return this
    }

    fun channel(channel: Int): BaseKtCmd {
        // Fills the format placeholders already in the path, e.g. put("a/%d") then channel(2)
        // gives "PUT a/2".
        cmd = java.lang.String.format(cmd, channel)
        return this
    }

    fun stream(channel: Int, stream: Int): BaseKtCmd {
        cmd = java.lang.String.format(cmd, channel, stream)
        return this
    }

    fun channelEnd(channel: Int): BaseKtCmd {
        cmd += "/$channel"
        return this
    }

    fun params(params: String?): BaseKtCmd {
        // The body follows a blank line after the request line; a null params appends the text
        // "null".
        cmd += "\r\n\r\n$params"
        log("params:$params")
        return this
    }

    //根据key生成参数传进来new HashMap<String,String>("a","1","b","2")
    fun params(paramsMap: Map<String, String>): BaseKtCmd {
        val builder = StringBuilder()
        builder.append("?")
        paramsMap.forEach {
            val key = it.key
            val value = it.value
            builder.append(key).append("=").append(value).append("&")
        }
        // Drops the trailing "&", so {a=1, b=2} appends "?a=1&b=2". An empty map builds only "?",
        // which this substring removes, so nothing is appended.
        cmd += builder.substring(0, builder.length - 1)
        return this
    }

    fun build(): String {
        return cmd
    }

    fun checkOfflineCmdId(run: () -> Short): Short {
        val cmdId = run()
        // The exception leaves the suspendCoroutine block, so no callback is registered and the
        // caller receives OfflineException.
        if (cmdId < 0) {
            log("$cmd offline")
            throw OfflineException("offline")
        }
        return cmdId
    }

    suspend fun cmd902Put(did: String, cmd: String, handler: Handler): Int = suspendCoroutine { su ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(did, put(cmd).build(), "")
        }
        // The callback is keyed by the id from this send and resumes the caller with the integer
        // result it delivers.
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(handler, cmd) {
            log("$cmd:$it")
            su.resume(it)
        })
    }

    suspend fun cmd902Put(did: String, cmd: String, params: String, handler: Handler): Int =
        suspendCoroutine { su ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, put(cmd).params(params).build(), "")
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(handler, cmd) {
                log("$cmd:$it")
                su.resume(it)
            })
        }

    suspend fun cmd902Put(did: String, cmd: String, channel: Int, handler: Handler): Int =
        suspendCoroutine { su ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, put(cmd).channel(channel).build(), "")
            }
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(handler, cmd) {
                log("$cmd:$it")
                su.resume(it)
            })
        }

    suspend fun cmd902Get(did: String, cmd: String, handler: Handler): String = suspendCoroutine { su ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().cmd902(did, get(cmd).build(), "")
        }
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdXmlCallback(handler, cmd) {
            log("$cmd:$it")
            // A null reply becomes FAILED_STRING, so the caller always gets a string.
            su.resume(it ?: CmdConstant.Result.FAILED_STRING)
        })
    }

    fun addXmlCallback(cmdId: Short, handler: Handler, tag: String, callback: (String) -> Unit) {
        mCmdManager.addCmdCallbackByCmdId(cmdId, CmdXmlCallback(handler, tag) {
            // As with cmd902Get, a null reply reaches the callback as FAILED_STRING.
            callback.invoke(it ?: CmdConstant.Result.FAILED_STRING)
        })
    }
}
