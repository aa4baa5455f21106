/*
 * Drives the cruise controls of the live PTZ panel for one device. support asks the cruise helper
 * whether the device can cruise, shows the entry view to match, and only on a yes wires the quit,
 * open and close buttons. Open and close each show a loading dialog, send the command through the
 * helper, and in its callback hide the dialog and toast a result chosen by code.
 */
package com.synevex.guangchun.ui.module.live.ptz_func

import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.LayoutLivePtzBinding
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.ptz.PtzCruiseHelper
import kotlin.properties.Delegates

class CruiseFunc(
    val activity: BaseKtActivity,
    val did: String,
    val binding: LayoutLivePtzBinding
) {
    /**
     * Built on first access, whether that comes from support, a button callback or release.
     */
    private val ptzCruiseHelper by lazy {
        PtzCruiseHelper(activity, did)
    }

    /**
     * Every assignment, even of the same value, reapplies clMore visibility; the observer runs
     * only on assignment, so the view's first state is left to the layout.
     */
    private var isShowMore by Delegates.observable(false) { _, _, newValue ->
        UIUtil.setVisibility(binding.clMore, newValue)
    }

    fun release() {
        ptzCruiseHelper.release()
    }

    fun hide() {
        isShowMore = false
    }

    fun show() {
        isShowMore = true
    }

    fun support(){
        // The callback's Boolean both sets tvShowMore visibility and gates button setup, so the
        // buttons stay unwired on devices without cruise.
        ptzCruiseHelper.isSupportCruise { // 更新显示
            UIUtil.setVisibility(binding.tvShowMore, it)
            if (it) {
                // 初始化巡航
                initCruise()
            }
        }
    }

    private fun initCruise(){
        binding.tvQuitCruise.click { isShowMore = false }
        binding.tvOpenCruise.click {
            activity.showLoadingDialog()
            ptzCruiseHelper.on { code ->
                activity.hideLoadingDialog()
                // SUCCESS, code 30008 and every other code each get their own toast; close below
                // uses the same mapping with its off strings.
                when (code) {
                    CmdConstant.Result.SUCCESS -> {
                        activity.showCenterToast(R.string.cmd_on_success)
                    }

                    30008 -> {
                        activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                    }

                    else -> {
                        activity.showCenterToast(R.string.cmd_on_failed)
                    }
                }
            }
        }
        binding.tvCloseCruise.click {
            activity.showLoadingDialog()
            ptzCruiseHelper.off { code ->
                activity.hideLoadingDialog()
                when (code) {
                    CmdConstant.Result.SUCCESS -> {
                        activity.showCenterToast(R.string.cmd_off_success)
                    }

                    30008 -> {
                        activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                    }

                    else -> {
                        activity.showCenterToast(R.string.cmd_off_failed)
                    }
                }
            }
        }
    }
}
