/*
 * Holds only the resource path for assistant-interface control under System/1 and defines no
 * requests of its own.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdPilotLamp constructor(
    cmdManager: CmdManager
) : BaseKtCmd(cmdManager) {
    companion object {
        const val CMD_PILOT_LAMP = "/System/1/AssistantInterfaceControl"
    }
}
