/*
 * Holds alarm-related command paths: the audio alarm config, its V1 form under "/System/1/", and
 * the push event interval; the class adds no methods.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdAlarm(mCmdManager: CmdManager) :
    BaseKtCmd(mCmdManager) {

    companion object {
        const val CMD_AUDIO_ALARM_CONFIG = "/System/AudioAlarmConfig"
        const val CMD_AUDIO_ALARM_CONFIG_V1 = "/System/1/" + "AudioAlarmConfigV1"

        //报警间隔
        const val PushEventInterval = "/System/" + "1/PushEventInterval"
    }
}
