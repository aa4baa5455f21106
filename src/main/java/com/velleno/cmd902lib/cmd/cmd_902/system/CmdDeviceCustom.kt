/*
 * Uploads custom audio to a device under /System/DeviceCustomFunction. updateCustom sends a text
 * header built by getAudioHeader together with the raw audio bytes, then suspends until the
 * CmdSaveCallback registered for the returned command id reports a result, which it passes through
 * unchanged.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.os.Handler

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdDeviceCustom(mCmdManager: CmdManager, val mCmdHandler: Handler) :
    BaseKtCmd(mCmdManager) {

    companion object {
        const val CMD_DEVICE_CUSTOM_FUNCTION = "/System/DeviceCustomFunction"
    }

    suspend fun updateCustom(did: String, finalAudio: ByteArray) = suspendCoroutine { continuation ->
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .cmd902(did, getAudioHeader(finalAudio), finalAudio)
        }

        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            CmdSaveCallback(mCmdHandler, "updateCustom") { continuation.resume(it) })
    }

    private fun getAudioHeader(finalAudio: ByteArray): String {
        // Payload-Length carries the audio size, so a 1024-byte clip gives Payload-Length:"1024";
        // the header ends with Content: followed by a blank line.
        return "PUT ${CMD_DEVICE_CUSTOM_FUNCTION}\r\n" +
                "\r\n" +
                "Main-Command:\"1\"\r\n" +
                "Assist-Command:\"1\"\r\n" +
                "Payload-Length:\"${finalAudio.size}\"\r\n" +
                "Content:\r\n" +
                "\r\n"
    }

    /**
     * Concatenates two arrays: for example, sizes 3 and 2 give a 5-byte array with byte2 starting
     * at index 3.
     */
    private fun byteMerger(byte1: ByteArray, byte2: ByteArray): ByteArray {
        val byte3 = ByteArray(byte1.size + byte2.size)
        System.arraycopy(byte1, 0, byte3, 0, byte1.size)
        System.arraycopy(byte2, 0, byte3, byte1.size, byte2.size)
        return byte3
    }
}
