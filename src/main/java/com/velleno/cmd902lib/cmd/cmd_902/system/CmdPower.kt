/*
 * Holds two resource paths, one for power configuration and one for device power-management
 * configuration. It keeps mCmdHandler as a property but sends no requests itself.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdPower(
    mCmdManager: CmdManager,
    val mCmdHandler: Handler
) : BaseKtCmd(mCmdManager) {
    companion object {
        const val CMD_POWER = "/System/PowerConfig"
        const val CMD_POWER_MANAGER_CFG = "/System/DevicePowerManageCfg"
    }
}
