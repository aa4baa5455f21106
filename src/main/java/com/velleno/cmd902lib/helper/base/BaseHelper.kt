/*
 * Base for per-device helpers: it tags log output with the device id and lazily builds one
 * main-looper Handler and one CmdManager per helper, plus the broadcast actions subclasses
 * register for.
 */
package com.velleno.cmd902lib.helper.base

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.func.CmdLog

/**
 * 操作监听处理
 */
abstract class BaseHelper(protected val context: AppCompatActivity, val did: String) {
    /**
     * A helper for did "A1" logs under BaseHelper_A1.
     */
    open val tag: String = "BaseHelper_$did"

    fun log(msg: Any?) {
        CmdLog.log(tag, msg)
    }

    fun logv(msg: Any?) {
        CmdLog.log(tag, msg, CmdLog.Leve.V)
    }

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    protected val mCmdHandler: Handler by lazy {
        Handler(context.mainLooper)
    }

    protected val mCmdManager: CmdManager by lazy {
        CmdManager()
    }

    abstract fun appObserver()

    /**
     * Subclasses append to this list rather than replace it.
     */
    open fun getAction(): Array<String> {
        //父类能添加的action
        return arrayOf(
            "com.welteren.gcd10000.GET_SET_CONFIG_BY_HTTP",
            "com.welteren.gcd10000.RET_AUTH",
            "com.welteren.gcd10000.RET_AUTHV2",
            "com.welteren.gcd10000.RET_DEVICEINFO",
            "com.welteren.gcd10000.GET_DEVICES_STATE",
            "com.welteren.gcd10000.TOO_MANY_CLIENT"
        )
    }
}
