/*
 * Holds the audio stream command path as a constant; the class adds no behaviour to BaseKtCmd.
 */
package com.velleno.cmd902lib.cmd.cmd_902.streams

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdAudioStream(mCmdManager: CmdManager) : BaseKtCmd(mCmdManager) {
    companion object {
        /**
         * 音频
         */
        const val AUDIO = "/Streams/AudioStream"
    }
}
