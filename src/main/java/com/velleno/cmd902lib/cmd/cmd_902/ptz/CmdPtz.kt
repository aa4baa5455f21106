/*
 * Sends a PTZ control request to a device and reports the outcome as a suspending result code.
 * ptzNormal hands its arguments to DevicesManage.ptzNormal inside checkOfflineCmdId, then
 * registers a CmdCallback on the shared CmdManager under the returned id. The callback reads the
 * "result" string extra from the response intent and maps it to SUCCESS, FAILED or 30008. Each
 * branch resumes the caller once.
 */
package com.velleno.cmd902lib.cmd.cmd_902.ptz

import android.content.Intent
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdPtz(mCmdManager: CmdManager) : BaseKtCmd(mCmdManager) {
    companion object {
        const val CMD_CALIBRATION = "/PTZ/%s/Calibration"
        const val CMD_PTZ_UP = "up"
        const val CMD_PTZ_DOWN = "down"
        const val CMD_PTZ_LEFT = "left"
        const val CMD_PTZ_RIGHT = "right"
        const val CMD_ZOOM_IN = "zoomin"
        const val CMD_ZOOM_OUT = "zoomout"
        const val CMD_FOCUS_FAR = "focus_far"
        const val CMD_FOCUS_NEAR = "focus_near"
        const val CMD_START_WATCH = "/PTZ/%s//Watch/StartWatch"
        const val CMD_STOP_WATCH = "/PTZ/%s//Watch/StopWatch"
        /**
         * Unlike the %s templates above, these paths have channel 1 fixed in the string.
         */
        const val PTZ_SPEED = "/PTZ/1/Config"   // 设置云台转速
        const val PTZ_CRUISE_START = "/PTZ/1/Cruise/StartCruise" // 开始巡航
        const val PTZ_CRUISE_STOP = "/PTZ/1/Cruise/StopCruise"   // 停止巡航
        const val WATCH_CARE_PRESET = "/PTZ/1/WatchCarePreset"
    }

    /**
     * cmd, ptzSpeed, lastTime and action are passed through unchanged, and the second argument is
     * always the literal "0".
     */
    suspend fun ptzNormal(
        did: String?,
        cmd: String?,
        ptzSpeed: String?,
        lastTime: String?,
        action: String?
    ) = suspendCoroutine {
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance()
                .ptzNormal(did, "0", cmd, ptzSpeed, lastTime, action)
        }
        mCmdManager.addCmdCallbackByCmdId(cmdId, object : CmdCallback() {
            override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                // A null intent or a missing extra gives null here, which matches no branch and
                // ends in FAILED.
                val resultString = intent?.getStringExtra("result")
                // 结果码: 30000 成功, 30008 通道不在线, 30001 其他
                if ("ok" == resultString) {
                    // 云端返回设置成功
                    it.resume(CmdConstant.Result.SUCCESS)
                } else if ("-1859583998" == resultString || "-1859583997" == resultString) {
                    // 云端返回：该通道不在线
                    it.resume(30008)
                } else {
                    // Any other value, such as an empty string, resumes with FAILED.
                    it.resume(CmdConstant.Result.FAILED)
                }
                return true
            }
        })
    }
}
