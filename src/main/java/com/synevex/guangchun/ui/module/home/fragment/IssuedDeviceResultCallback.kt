/*
 * Handles the result of pushing the device ID and domain. Only a SUCCESS code records the device
 * as issued, while every code is logged.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant

    internal class IssuedDeviceResultCallback(private val did: String) : (Int) -> Unit {
        override fun invoke(code: Int) {
            if (code == CmdConstant.Result.SUCCESS) {
                CloudStorageManager.putIssued(did)
            }
            AppLog.log("CloudStorage", "下发DeviceId和doMain ： $code")
        }
    }
