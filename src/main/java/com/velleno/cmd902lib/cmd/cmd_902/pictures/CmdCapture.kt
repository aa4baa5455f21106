/*
 * Holds a fixed raw HTTP GET request line for a remote JPEG image capture; the class adds nothing
 * else to its base.
 */
package com.velleno.cmd902lib.cmd.cmd_902.pictures

import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager

class CmdCapture(val mCmdManager: CmdManager) : BaseKtCmd(mCmdManager) {
    companion object {
        //抓图
        const val CMD_CAP = "GET /Snapshot/1/1/RemoteImageCaptureV2?ImageFormat=jpg HTTP/1.1"
    }


}
