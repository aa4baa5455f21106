/*
 * Declares a BaseKtCmd subclass whose only addition is the path constant /AI/CryScreamDetect.
 */
package com.velleno.cmd902lib.cmd.cmd_902.ai

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdCryDetect constructor(mCmdManager: CmdManager) : BaseKtCmd(
    mCmdManager
) {
    companion object {

        const val CMD_CRY_DETECT = "/AI/CryScreamDetect"
    }

}
