/*
 * Declares no methods. It only holds the 4GCardCfg and 4GCardInfo resource paths under
 * /Network/Interfaces/3 as constants.
 */
package com.velleno.cmd902lib.cmd.cmd_902.net

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class Cmd4GCardInfo(
    mCmdManager: CmdManager
): BaseKtCmd(mCmdManager) {

    companion object {
        const val CMD_4G_CARD_CFG = "/Network/Interfaces/3/4GCardCfg"
        const val CMD_4G_CARD_INFO = "/Network/Interfaces/3/4GCardInfo"
    }

}
