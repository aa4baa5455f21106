/*
 * Controls the pan-tilt (PTZ) panel of the split-screen live view, in both its portrait and
 * landscape layouts. One shared PtzHelper serves the digital zoom, scene, rocker and cruise
 * helpers, and each of those is built lazily on first use. The isShowPtz flag is the single
 * switch: setting it shows or hides both panels, resets the sub-pages and hides the landscape
 * bottom panel. init() must run first, because it registers all click handlers, and it does so
 * only after the device reports rocker support.
 */
package com.synevex.guangchun.ui.module.live.dual_func

import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.ptz_func.CruiseFunc
import com.synevex.guangchun.ui.module.live.ptz_func.DigitFunc
import com.synevex.guangchun.ui.module.live.ptz_func.RockerFunc
import com.synevex.guangchun.ui.module.live.ptz_func.SceneFunc
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.ptz.PtzHelper
import kotlin.properties.Delegates

/**
 * 分屏-云台相关功能
 */
class DualPtzFunc(val activity: DualActivity, val did: String, val binding: ActivityDualBinding) {
    /**
     * Default is a no-op. Only the landscape PTZ button calls it, just before the panel opens.
     */
    var showLandPtzCallback: () -> Unit = {}

    /**
     * One helper per device id, shared by the digit, scene and rocker helpers, so releasing it
     * affects all of them.
     */
    val ptzHelper by lazy { PtzHelper(activity, did) }
    private val digitFunc by lazy {
        DigitFunc(
            activity, did,
            binding.layoutLivePtz, binding.layoutLivePtzLand,
            binding.liveMonitor1, binding.liveMonitor2, ptzHelper
        )
    }
    private val sceneFunc by lazy {
        SceneFunc(
            activity, did,
            binding.layoutLivePtz, binding.liveMonitor1, ptzHelper
        )
    }
    private val rockerFunc by lazy {
        RockerFunc(activity, did, binding.layoutLivePtz, binding.layoutLivePtzLand, ptzHelper)
    }
    private val cruiseFunc by lazy { CruiseFunc(activity, did, binding.layoutLivePtz) }

    /**
     * The observer runs on every assignment, even when the value is unchanged. For example,
     * closePtz() while already closed still runs toHomePtz(), which builds the digit, scene and
     * cruise helpers if they were never created.
     */
    var isShowPtz by Delegates.observable(false) { _, _, new ->
        setVisibility(binding.layoutLivePtz.clPtz, new)
        setVisibility(binding.layoutLivePtzLand.rlLandPtz, new)
        binding.layoutLandFunc.ivLandPtz.isSelected = new

        // Digital zoom support is asked for again each time the value changes, and the landscape
        // digit row updates in the callback.
        ptzHelper.isSupportDigitZoom { support ->
            setVisibility(binding.layoutLivePtzLand.rlLandDigit, support)
        }
        //恢复默认显示布局，隐藏电子放大/场景巡航/更多
        toHomePtz()
        //云台显示时隐藏横屏面板，关闭时恢复
        setVisibility(binding.llLandPanel, !new)
    }


    /**
     * 重置电子放大按钮的状态
     */
    fun resetDigit() {
        digitFunc.resetDigit()
    }

    /**
     * 回到首页(电子放大、场景巡航、更多)，隐藏
     */
    fun toHomePtz() {
        digitFunc.hide()
        sceneFunc.hide()
        cruiseFunc.hide()
    }


    /**
     * Cruise and scene are released before the shared ptzHelper they run on. Reading these lazy
     * fields creates them first if they were never used.
     */
    fun release() {
        cruiseFunc.release()
        sceneFunc.release()
        ptzHelper.release()
    }


    fun init() {
        //数字变倍
        binding.liveMonitor1.monitor.setZoomChangedListener { digitFunc.syncMagnify() }

        //云台布局拦截点击事件
        binding.layoutLivePtz.clPtz.click {}
        binding.layoutLivePtz.clElectronic.click {}
        binding.layoutLivePtz.clMore.click {}
        binding.layoutLivePtz.clScene.click {}

        // When rocker support is false, the tab stays hidden and no PTZ handlers are registered,
        // so the panel can never be opened.
        ptzHelper.isSupportRocker { support ->
            setVisibility(binding.tabFunc.liveTabPtz, support)
            if (!support) {
                return@isSupportRocker
            }

            //遥控
            rockerFunc.initRocker()

            //云台
            initPtz()

            //点击云台
            binding.tabFunc.liveTabPtz.click {
                //权限判断
                val curCameraInfo = CameraManager.getCameraInfo(did)!!
                // Guests need PTZ rights, which are checked against the camera's attr3 and attr2.
                // The !! throws if CameraManager has no info for this did.
                if (GuestPermission(did).hasPtz(curCameraInfo.attr3, curCameraInfo.attr2)) {
                    isShowPtz = true
                } else {
                    activity.showCenterToast(R.string.permission_no_access)
                }
            }

            //底部横屏按钮 点击云台
            binding.layoutLandFunc.ivLandPtz.click {
                // The landscape button acts as a toggle: if the panel is open it closes, otherwise
                // it opens only after the same permission check.
                if (isShowPtz) {
                    isShowPtz = false
                } else {
                    //权限判断
                    val curCameraInfo = CameraManager.getCameraInfo(did)!!
                    if (GuestPermission(did).hasPtz(curCameraInfo.attr3, curCameraInfo.attr2)) {
                        // The callback runs before the flag changes, so the host can prepare the
                        // landscape layout before the panel appears.
                        showLandPtzCallback()
                        isShowPtz = true
                    } else {
                        activity.showCenterToast(R.string.permission_no_access)
                    }
                }
            }

            binding.layoutLivePtzLand.ivClosePtz.click {
                //底部栏恢复显示
                isShowPtz = false
            }
        }
    }

    fun closePtz() {
        isShowPtz = false
    }

    /**
     * 初始化 云台按钮
     */
    private fun initPtz() {
        //数字变倍
        digitFunc.support()
        //更多操作
        cruiseFunc.support()
        //场景巡航
        sceneFunc.support()

        //重新校准
        binding.layoutLivePtz.tvPtzRelocation.click {
            showPtzRelocationDialog()
        }

        //电子放大
        binding.layoutLivePtz.tvShowDigit.click {
            digitFunc.show()
        }

        //场景巡航
        binding.layoutLivePtz.tvShowScene.click {
            sceneFunc.show()
        }

        //显示更多操作
        binding.layoutLivePtz.tvShowMore.click {
            cruiseFunc.show()
        }

        //关闭云台
        binding.layoutLivePtz.ivPtzClose.click {
            isShowPtz = false
        }
    }


    //-----------------------   弹窗   -------------------------------
    /**
     * 展示重新定位弹窗
     */
    private fun showPtzRelocationDialog() {
        TipsCenterTwoDialog(activity, activity.getString(R.string.ptz_relocation_dialog_title)) {
            // Calibration runs only after the dialog's confirm action. Any result other than
            // CmdConstant.Result.SUCCESS shows the failure toast.
            ptzHelper.ptzCalibration {
                activity.showCenterToast(if (it == CmdConstant.Result.SUCCESS) R.string.position_correction_success else R.string.position_correction_lose)
            }
        }.show()
    }
}
