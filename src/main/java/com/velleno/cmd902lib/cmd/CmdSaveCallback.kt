/*
 * Adapts a ResponseStatusCallback to one integer callback, turning the response status code into a
 * CmdConstant.Result value and a timeout into TIMEOUT.
 */
package com.velleno.cmd902lib.cmd

import android.content.Intent
import android.os.Handler

import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.ResponseStatusCallback
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS

class CmdSaveCallback(handler: Handler, tag: String = "saveCallback", val onResult: (code: Int) -> Unit) : ResponseStatusCallback(handler, tag) {

    override fun onSuccess(
        responseStatus: RESPONSESTATUS?,
        intent: Intent?
    ): Boolean {
        // Only "0" counts as success, and a null status or any unlisted code becomes FAILED.
        when {
            responseStatus?.statusCode == "0" -> onResult(CmdConstant.Result.SUCCESS)
            responseStatus?.statusCode == CmdConstant.LowPower.LOW_CMD_LESS_10
                    || responseStatus?.statusCode == CmdConstant.LowPower.LOW_CMD_LESS_20 -> onResult(CmdConstant.Result.LOW_POWER)
            else -> onResult(CmdConstant.Result.FAILED)
        }
        return true
    }

    override fun onTimeOut() {
        // super runs first, and then the caller receives TIMEOUT.
        super.onTimeOut()
        onResult(CmdConstant.Result.TIMEOUT)
    }


}
