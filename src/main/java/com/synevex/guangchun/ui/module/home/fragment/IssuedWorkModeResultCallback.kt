/*
 * Records the device's work mode as issued only when the result equals SUCCESS. Any other result
 * leaves nothing recorded.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CloudStorageManager
import com.velleno.cmd902lib.cmd.CmdConstant

    internal class IssuedWorkModeResultCallback(private val did: String) : (Int) -> Unit {
        override fun invoke(res: Int) {
            if (res == CmdConstant.Result.SUCCESS) {
                CloudStorageManager.putIssuedWorkMode(did)
            }
        }
    }
