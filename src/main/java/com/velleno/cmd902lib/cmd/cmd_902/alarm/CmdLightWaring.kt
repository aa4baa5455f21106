/*
 * Holds the fixed path /Alarm/1/LightWarning as a constant on a BaseKtCmd subclass without
 * methods.
 */
package com.velleno.cmd902lib.cmd.cmd_902.alarm

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdLightWaring constructor(mCmdManager: CmdManager) : BaseKtCmd(
    mCmdManager
) {
    companion object {

        const val CMD_LIGHT_WARNING = "/Alarm/1/LightWarning"
    }

}
