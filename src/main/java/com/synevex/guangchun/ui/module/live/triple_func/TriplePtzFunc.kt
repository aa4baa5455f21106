/*
 * Wires the pan-tilt controls of a live-view screen: it shares one PtzHelper among the
 * digital-zoom, scene, rocker and cruise sub-panels and shows or hides the portrait and landscape
 * PTZ panels. Call init first; it asks the helper whether a rocker is supported and only then
 * registers the PTZ tab and the landscape buttons. Every change of isShowPtz syncs both panels and
 * collapses any open sub-panel. release frees the cruise and scene panels and then the helper.
 */
package com.synevex.guangchun.ui.module.live.triple_func

import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.live.ptz_func.CruiseFunc
import com.synevex.guangchun.ui.module.live.ptz_func.DigitFunc
import com.synevex.guangchun.ui.module.live.ptz_func.RockerFunc
import com.synevex.guangchun.ui.module.live.ptz_func.SceneFunc
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.ptz.PtzHelper
import kotlin.properties.Delegates

class TriplePtzFunc(
    val activity: BaseKtActivity,
    val did: String,
    val binding: ActivityTripleBinding
) {
    /**
     * Created on first use and handed to the digit, scene and rocker panels, so they all send
     * commands through one helper for this device.
     */
    private val ptzHelper by lazy { PtzHelper(activity, did) }

    private val digitFunc by lazy {
        DigitFunc(
            activity,
            did,
            binding.layoutLivePtz,
            binding.layoutLivePtzLand,
            binding.liveMonitor1,
            binding.liveMonitor2,
            ptzHelper
        )
    }

    private val sceneFunc by lazy {
        SceneFunc(activity, did, binding.layoutLivePtz, binding.liveMonitor1, ptzHelper)
    }
    private val rockerFunc by lazy {
        RockerFunc(
            activity,
            did,
            binding.layoutLivePtz,
            binding.layoutLivePtzLand,
            ptzHelper
        )
    }
    private val cruiseFunc by lazy {
        CruiseFunc(activity, did, binding.layoutLivePtz)
    }

    /**
     * In the landscape path this runs just before isShowPtz becomes true, so the host can adjust
     * its layout before the panel appears.
     */
    var showLandPtzCallback: () -> Unit = {}
    /**
     * The handler runs on every assignment, even when the value is unchanged, so each call re-runs
     * toHomePtz. Setting true shows both PTZ panels and hides llLandPanel. Setting false does the
     * reverse. The digit row is shown only when the async support check says so.
     */
    var isShowPtz: Boolean by Delegates.observable(
        false
    ) { _, _, newValue ->
        UIUtil.setVisibility(binding.layoutLivePtz.clPtz, newValue)
        UIUtil.setVisibility(binding.layoutLivePtzLand.rlLandPtz, newValue)
        binding.layoutLandFunc.ivLandPtz.isSelected = newValue
        ptzHelper.isSupportDigitZoom {
            UIUtil.setVisibility(binding.layoutLivePtzLand.rlLandDigit, it)
        }
        toHomePtz()
        UIUtil.setVisibility(binding.llLandPanel, !newValue)
    }

    fun resetDigit() {
        digitFunc.resetDigit()
    }

    /**
     * Calling this creates the digit, scene and cruise panels if they do not exist yet, since each
     * one is lazy.
     */
    fun toHomePtz() {
        digitFunc.hide()
        sceneFunc.hide()
        cruiseFunc.hide()
    }

    /**
     * The helper is released after the two panels that were given it. rockerFunc and digitFunc get
     * no release call here.
     */
    fun release() {
        cruiseFunc.release()
        sceneFunc.release()
        ptzHelper.release()
    }

    fun init() {
        // Zooming on the first monitor keeps the digital-zoom panel's magnification in step.
        binding.liveMonitor1.monitor.setZoomChangedListener {
            digitFunc.syncMagnify()
        }
        binding.layoutLivePtz.apply {
            clPtz.click {}
            clElectronic.click {}
            clMore.click {}
            clScene.click {}
        }
        // If no rocker is reported, the PTZ tab is hidden and no other PTZ listener is set up.
        ptzHelper.isSupportRocker { isSupport ->
            UIUtil.setVisibility(binding.tabFunc.liveTabPtz, isSupport)
            if (isSupport) {
                rockerFunc.initRocker()
                initPtz()
                binding.tabFunc.liveTabPtz.click {
                    // The `!!` throws if no camera info is stored for this did. Guests are checked
                    // against attr3 and attr2 before the panel opens.
                    val cameraInfo = CameraManager.getCameraInfo(did)!!
                    val hasPtz = GuestPermission(did)
                        .hasPtz(cameraInfo.attr3, cameraInfo.attr2)
                    if (!hasPtz) {
                        activity.showCenterToast(R.string.permission_no_access)
                    } else {
                        isShowPtz = true
                    }
                }
                // Toggle: hiding needs no permission check, while showing does and fires
                // showLandPtzCallback first.
                binding.layoutLandFunc.ivLandPtz.click {
                    if (isShowPtz) {
                        isShowPtz = false
                    } else {
                        val cameraInfo = CameraManager.getCameraInfo(did)!!
                        val hasPtz = GuestPermission(did)
                            .hasPtz(cameraInfo.attr3, cameraInfo.attr2)
                        if (!hasPtz) {
                            activity.showCenterToast(R.string.permission_no_access)
                        } else {
                            showLandPtzCallback()
                            isShowPtz = true
                        }
                    }
                }
                binding.layoutLivePtzLand.ivClosePtz.click {
                    isShowPtz = false
                }
            }
        }
    }

    fun closePtz() {
        isShowPtz = false
    }

    /**
     * Marks each sub-panel as supported and hooks its entry button. Runs only after rocker support
     * is confirmed.
     */
    private fun initPtz() {
        digitFunc.support()
        cruiseFunc.support()
        sceneFunc.support()
        binding.layoutLivePtz.apply {
            tvPtzRelocation.click {
                //云台复位
                showPtzRelocationDialog()
            }
            tvShowDigit.click {
                digitFunc.show()
            }
            tvShowScene.click {
                sceneFunc.show()
            }
            tvShowMore.click {
                cruiseFunc.show()
            }
            ivPtzClose.click {
                isShowPtz = false
            }
        }
        // Only result 30008 gives feedback here. Every other result is ignored.
        ptzHelper.setPtzNormalCallback {
            if (it == 30008) {
                activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
            }
        }
    }

    /**
     * Calibration starts only after the user confirms in the dialog. Results other than 30008 and
     * SUCCESS all show the failure toast.
     */
    private fun showPtzRelocationDialog() {
        TipsCenterTwoDialog(
            activity,
            activity.getString(R.string.ptz_relocation_dialog_title)
        ) {
            ptzHelper.ptzCalibration {
                when (it) {
                    30008 -> {
                        activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                    }

                    CmdConstant.Result.SUCCESS -> {
                        activity.showCenterToast(R.string.position_correction_success)
                    }

                    else -> {
                        activity.showCenterToast(R.string.position_correction_lose)
                    }
                }
            }
        }.show()
    }
}
