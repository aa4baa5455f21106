/*
 * Has no methods, only path constants under /Network/CloudStorage. These are the root resource and
 * its WorkMode, RecordPlan, BaseStatus and BaseConfig sub-resources, all built by appending to one
 * prefix.
 */
package com.velleno.cmd902lib.cmd.cmd_902.net

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdObs(
    mCmdManager: CmdManager,
):BaseKtCmd(mCmdManager) {

    companion object {
        const val CMD_OBS_CLOUD_STORAGE = "/Network/CloudStorage"
        const val CMD_OBS_CLOUD_STORAGE_WORK_MODE = "/Network/CloudStorage/WorkMode"
        const val  CMD_OBS_RECORD_PLAN = "/Network/CloudStorage/RecordPlan"
        const val CMD_OBS_STATUS = "/Network/CloudStorage/BaseStatus"
        const val CMD_OBS_BASE_CONFIG = "/Network/CloudStorage/BaseConfig"
    }
}
