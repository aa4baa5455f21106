/*
 * Holds the resource paths for controlling device sleep and for reading sleep information, and
 * defines no requests of its own.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

/**
 * 设备睡眠相关指令类
 */
class CmdSleep constructor(mCmdManager: CmdManager) : BaseKtCmd(mCmdManager) {
    companion object {
        const val SLEEP_CTL_CMD = "/System/DeviceSleepControl"
        const val SLEEP_INFO_CMD = "/System/DeviceSleepInfo"
    }
}
