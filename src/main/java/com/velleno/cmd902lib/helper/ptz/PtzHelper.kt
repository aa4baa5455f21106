/*
 * Wraps a device's pan-tilt controls for a screen. Capability checks answer through callbacks from
 * the device capability data, while move, calibration and preset requests go to the view model
 * with the device id. Each request method stores its callback in a field before sending the
 * request, and appObserver routes each view-model result to the matching stored callback, so a
 * newer request of the same kind replaces the older callback. The PTZ config is requested at
 * construction, and its speed replaces the default used by every move. startAction and stopAction
 * share lastAction to pair a start with its stop.
 */
package com.velleno.cmd902lib.helper.ptz

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.helper.cap.CapHelper

open class PtzHelper constructor(activity: AppCompatActivity, did: String) :
    CapHelper<PtzHelperModel>(activity, did) {
    /**
     * Command most recently started by startAction, or null when nothing is running.
     */
    private var lastAction: String? = null
    override fun getAction(): Array<String> {
        // Extends the base class's action list with the PTZ normal-result action.
        return super.getAction() + arrayOf("com.welteren.gcd10000.RET_PTZ_NORMAL")
    }

    //ptz 普通操作注册(摇杆移动，4方移动等)，通知结果回调
    private var ptzNormalCallback: ((Int) -> Unit)? = null
    fun getPtzNormalCallback(): ((Int) -> Unit)? {
        return ptzNormalCallback
    }

    fun setPtzNormalCallback(ptzNormalCallback: ((Int) -> Unit)?) {
        this.ptzNormalCallback = ptzNormalCallback
    }

    /**
     * Sent as a string with every move; starts at 9 until the config result supplies a speed.
     */
    private var ptzSpeed = 9

    init {
        //进入ptz，请求ptz配置信息
        viewModel.getPtzConfig(did)
    }

    /**
     * Skips the device-cap lookup when the PTZ cap sets ignoreShakingHead; otherwise true only
     * when functionList.shakingHead is exactly true, so null data gives false.
     */
    protected fun isShakingHead(callback: (Boolean) -> Unit) {
        getDevicePtzCap {
            if (it?.ignoreShakingHead == true) {
                callback(false)
            } else {
                getDeviceCap {
                    callback(it?.functionList?.shakingHead == true)
                }
            }
        }

    }

    /**
     * 是否支持ptz操作
     */
    fun isSupportRocker(callback: (Boolean) -> Unit) {
        getDevicePtzCap {
            // The != false checks treat a missing capability, or missing cap data, as supported;
            // for example, a null leftRight and a true upDown give true, while either axis false
            // gives false.
            callback(it?.panTile?.leftRight?.support != false && it?.panTile?.upDown?.support != false)
        }
    }

    /**
     * 是否支持预置位
     */
    fun isSupportPreset(callback: (Boolean) -> Unit) {
        getDevicePtzCap {
            // As with the rocker check, a null preset entry counts as supported.
            callback(it?.preset?.support != false)
        }
    }

    fun isSupportDigitZoom(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // A null digitZoom entry, or null device cap, counts as supported.
            callback(it?.functionList?.appUI?.digitZoom?.support != false)
        }
    }

    fun action(cmd: String, action: String? = null) {
        getDevicePtzCap {
            // Step is "0" when one-step moves are supported, otherwise "500".
            val step = if (it?.panTile?.oneStep?.support == true) "0" else "500"
            viewModel.ptzNormal(did, cmd, ptzSpeed.toString(), step, action)
        }
    }

    fun startAction(cmd: String, callback: () -> Unit) {
        // A repeated start for the same command is dropped, so the callback and the start request
        // fire once per distinct command until another command starts or the action stops.
        if (lastAction != cmd) {
            callback()
            action(cmd, "start")
            lastAction = cmd
        }
    }

    fun stopAction() {
        // lastAction is reset here, so after a stop the same command can start again.
        lastAction?.let {
            action(it, "stop")
        }
        lastAction = null
    }


    override fun providerVMClass(): Class<PtzHelperModel> {
        return PtzHelperModel::class.java
    }

    /**
     * Every observer casts context to LifecycleOwner, which throws if the context is not one.
     */
    override fun appObserver() {
        super.appObserver()
        viewModel.setCalibrationState.observe(context as LifecycleOwner) {
            calibrationCallback(it)
        }
        viewModel.ptzConfigState.observe(context as LifecycleOwner) {
            // Null data leaves the speed as it was, while a null speed resets it to 9.
            it?.data?.let {
                this.ptzSpeed = it.speed ?: 9
            }
        }
        viewModel.calibrationTimerState.observe(context as LifecycleOwner) {
            startCalibrationTimerCallback(it)
        }

        viewModel.savePresetState.observe(context as LifecycleOwner) {
            saveSceneCallback(it)
        }
        viewModel.callPresetState.observe(context as LifecycleOwner) {
            callSceneCallback(it)
        }
        viewModel.delPresetState.observe(context as LifecycleOwner) {
            delSceneCallback(it)
        }
        viewModel.ptzState.observe(context as LifecycleOwner) {
            // With no callback registered, the move result is dropped.
            ptzNormalCallback?.invoke(it)
        }
    }

    private var calibrationCallback: (Int) -> Unit = {}
    fun ptzCalibration(callback: (Int) -> Unit) {
        calibrationCallback = callback
        viewModel.setCalibration(did)
    }

    private var startCalibrationTimerCallback: (Int) -> Unit = {}
    fun startCalibrationTimer(callback: (Int) -> Unit) {
        this.startCalibrationTimerCallback = callback
        viewModel.startCalibrationTimer()
    }

    private var callSceneCallback: (Int) -> Unit = {}
    fun callScene(pos: Int, callback: (Int) -> Unit) {
        callSceneCallback = callback
        viewModel.callPresetToDevice(did, pos)
    }

    private var saveSceneCallback: (Int) -> Unit = {}
    fun saveScene(pos: Int, callback: (Int) -> Unit) {
        saveSceneCallback = callback
        viewModel.savePresetToDevice(did, pos)
    }

    private var delSceneCallback: (Int) -> Unit = {}
    /**
     * The default callback discards the result but still replaces any earlier delete callback.
     */
    fun delScene(pos: Int, callback: (Int) -> Unit = {}) {
        this.delSceneCallback = callback
        viewModel.delPreset(did, pos)
    }
}
