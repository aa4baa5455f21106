/*
 * Passes a command's XML reply to one String callback. Timeouts and failure statuses come through
 * the same callback as marker strings from CmdConstant.Result.
 */
package com.velleno.cmd902lib.cmd

import android.content.Intent
import android.os.Handler

import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdSerialCallback
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS

/**
 * Cmd通用获取xml回调
 */
class CmdXmlCallback(handler: Handler, tag: String = "xmlCallback", val onResult: (xml: String?) -> Unit):
    CmdSerialCallback(handler, tag) {
    override fun onResult(responseXml: String?, intent: Intent?): Boolean {
        onResult(responseXml)
        return true
    }
    override fun onTimeOut() {
        // Reports TIMEOUT_STRING before super runs, the reverse order of CmdSaveCallback.
        onResult(CmdConstant.Result.TIMEOUT_STRING)
        super.onTimeOut()
    }
    override fun onResponseStatus(
        responseStatus: RESPONSESTATUS?,
        intent: Intent?
    ): Boolean {
        //低电量
        if (responseStatus?.statusCode == CmdConstant.LowPower.LOW_CMD_LESS_10 || responseStatus?.statusCode == CmdConstant.LowPower.LOW_CMD_LESS_20){
            // Low-power codes give LOW_POWER_STRING and any other status gives FAILED_STRING. Both
            // cases return false.
            onResult(CmdConstant.Result.LOW_POWER_STRING)
        }
        else onResult(CmdConstant.Result.FAILED_STRING)
        return false
    }
}
