/*
 * Holds the /AI/IntelligentTrack path as a companion constant on a BaseKtCmd subclass with no
 * methods of its own.
 */
package com.velleno.cmd902lib.cmd.cmd_902.ai

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

/**
 * 智能追踪
 */
class CmdIntelligentTrack constructor(mCmdManager: CmdManager) : BaseKtCmd(
    mCmdManager
) {
    companion object {

        const val CMD_INTELLIGENT_TRACK = "/AI/IntelligentTrack"
    }

}
