/*
 * Defines no requests of its own. It only exposes the interface 1 IPAddress path and the interface
 * 2 WIFIAccessPointList path.
 */
package com.velleno.cmd902lib.cmd.cmd_902.net

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdNetWork(
    mCmdManager: CmdManager,
): BaseKtCmd(mCmdManager) {
    companion object {
        const val IP_ADDRESS = "/Network/Interfaces/1/IPAddress"
        const val CMD_WIFI_ACCESS_POINT_LIST = "/Network/Interfaces/2/WIFIAccessPointList"
    }
}
