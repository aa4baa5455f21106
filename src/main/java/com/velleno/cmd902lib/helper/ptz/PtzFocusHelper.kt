package com.velleno.cmd902lib.helper.ptz

import androidx.appcompat.app.AppCompatActivity

class PtzFocusHelper(activity: AppCompatActivity, did: String) : PtzHelper(activity, did) {
    /**
     * 是否支持画幅调节 （摇头机没有此功能）
     * @param callback receives true when the device supports focus adjustment
     */
    fun isSupportFocus(callback: ((isSupport: Boolean) -> Unit)) {
        isShakingHead {
            // Shaking-head devices are rejected before the PTZ cap is even fetched.
            if (it) {
                callback(false)
            } else
                getDevicePtzCap { ptzCap ->
                    callback(ptzCap?.focus?.support == true)
                }
        }
    }

    /**  焦距调节加号  */
    fun focusPlusStart() {
        startAction("focus_near") {
        }
    }

    /**  焦距调节加号 停止 */
    fun focusPlusStop() {
        // Plus and minus both stop through the same stopAction, so either stop ends whichever
        // focus action is running.
        stopAction()
    }

    /**  焦距调节减号  */
    fun focusReduceStart() {
        startAction("focus_far") {
        }
    }

    /**  焦距调节减号 停止 */
    fun focusReduceStop() {
        stopAction()
    }
}
