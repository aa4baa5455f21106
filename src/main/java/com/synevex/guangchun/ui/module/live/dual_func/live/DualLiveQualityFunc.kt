/*
 * Keeps both live streams of the dual screen at one shared video quality and shows that quality in
 * the portrait icon, the landscape icon, the landscape option panel and its title. init must run
 * once, after the binding is ready. It loads the saved quality for the first helper's device,
 * pushes that value to both helpers, paints the UI and wires every click. Changes go to both
 * helpers, but only the first helper's reply hides the loading dialog, shows the toast and saves
 * the value, and only its qualityChangeCallback is hooked to repaint the UI. The quality codes are
 * 1 for SD, 5 for HD and 6 for LD.
 */
package com.synevex.guangchun.ui.module.live.dual_func.live

import android.app.Activity
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveHelper
import kotlin.properties.Delegates

/**
 * @des : 分辨率功能
 */
class DualLiveQualityFunc(
    val activity: DualActivity,
    val binding: ActivityDualBinding,
    val liveHelper1: LiveHelper,
    val liveHelper2: LiveHelper,
) {


    /**
     * Lets the owner react when the landscape quality panel opens or closes. It runs before the
     * views are switched.
     */
    var showLandQualityCallback: ((isShow: Boolean) -> Unit) = {}
    /**
     * True shows the quality options and hides the regular landscape panel; false does the
     * reverse. Every assignment fires the callback and sets visibility, even when the value does
     * not change.
     */
    var isLandQuality by Delegates.observable(false) { _, _, newValue ->
        showLandQualityCallback.invoke(newValue)
        if (newValue) {
            binding.clQuality.visibility = View.VISIBLE
            binding.llLandPanel.visibility = View.GONE
        } else {
            binding.clQuality.visibility = View.GONE
            binding.llLandPanel.visibility = View.VISIBLE
        }
    }


    fun init() {
        // The saved quality is keyed only by the first helper's did, yet both helpers receive it.
        val quality = LocalSpUtil.getQuality(liveHelper1.did)
        // 空点击，拦截面板上的点击事件
        binding.clQuality.click {
        }
        liveHelper1.quality = quality
        liveHelper2.quality = quality
        // A code other than 1, 5 or 6 leaves all three options unselected, while the title and
        // both icons fall to the SD branch.
        binding.tvQualityLd.isSelected = quality == 6
        binding.tvQualityHd.isSelected = quality == 5
        binding.tvQualitySd.isSelected = quality == 1
        binding.tvQualityTitle.text = String.format(
            activity.getString(R.string.format_curr_quality),
            when (quality) {
                5 -> {
                    activity.getString(R.string.hd)
                }
                6 -> {
                    activity.getString(R.string.ld)
                }
                else -> {
                    activity.getString(R.string.sd)
                }
            }
        )
        binding.layoutLandFunc.ivLandQuality.setImageResource(
            when (quality) {
                5 -> {
                    R.drawable.sel_small_hd
                }
                6 -> {
                    R.drawable.sel_small_ld
                }
                else -> {
                    R.drawable.sel_small_sd
                }
            }
        )
        binding.ivQuality.setImageResource(
            when (quality) {
                5 -> {
                    R.mipmap.ico_quality_hd
                }
                6 -> {
                    R.mipmap.ico_quality_ld
                }
                else -> {
                    R.mipmap.ico_quality_sd
                }
            }
        )
        // Only the first helper's changes repaint the UI. It uses the same mapping as init: 5 is
        // HD, 6 is LD and any other code is SD.
        liveHelper1.qualityChangeCallback = { newQuality ->

            binding.tvQualityLd.isSelected = newQuality == 6
            binding.tvQualityHd.isSelected = newQuality == 5
            binding.tvQualitySd.isSelected = newQuality == 1
            when (newQuality) {
                5 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_hd)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_hd)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(R.string.format_curr_quality),
                        activity.getString(R.string.hd)
                    )
                }

                6 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_ld)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_ld)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(R.string.format_curr_quality),
                        activity.getString(R.string.ld)
                    )
                }

                else -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_sd)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_sd)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(R.string.format_curr_quality),
                        activity.getString(R.string.sd)
                    )
                }
            }

        }
        binding.ivQuality.click {
            // While recording, the quality cannot change, so the toast explains this and no dialog
            // opens.
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            // Maps the current code to a dialog row in SD, HD, LD order. Quality 1 gives row 0, 5
            // gives row 1, and anything else, such as 6, gives row 2.
            val i =
                if (liveHelper1.quality == 1)
                    0 else if (liveHelper1.quality == 5)
                    1 else 2
            ChangeListDialog(
                activity,
                mutableListOf(
                    activity.getString(R.string.sd),
                    activity.getString(R.string.hd),
                    activity.getString(R.string.ld)
                ),
                activity.getString(R.string.quality),
                i,
                { choice: Int ->
                    if (choice == i) {
                        // Picking the row that is already marked sends no request and shows no
                        // loading dialog.
                        return@ChangeListDialog
                    }
                    activity.showLoadingDialog()
                    // Reverses the row mapping: row 0 gives code 1, row 1 gives 5, and any other
                    // row gives 6.
                    val quality =
                        when (choice) {
                            0 -> 1
                            1 -> 5
                            else -> 6
                        }
                    liveHelper1.setQuality(quality) {
                        activity.hideLoadingDialog()
                        activity.showSettingStateToast(it)
                        LocalSpUtil.saveQuality(liveHelper1.did, quality)
                    }
                    // Sent without a callback, so the loading dialog and the saved value depend
                    // only on the first helper's reply.
                    liveHelper2.setQuality(quality)
                }
            ).show()
        }
        // This icon only toggles the option panel; the actual choice is made with the three text
        // options below.
        binding.layoutLandFunc.ivLandQuality.click {
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            isLandQuality = !isLandQuality
        }
        binding.tvQualitySd.click {
            // Tapping the current quality is ignored. Otherwise the change is sent and the panel
            // closes at once, without waiting for the reply.
            if (liveHelper1.quality == 1) return@click
            setQuality(1)
            isLandQuality = false

        }
        binding.tvQualityHd.click {
            if (liveHelper1.quality == 5) return@click
            setQuality(5)
            isLandQuality = false

        }
        binding.tvQualityLd.click {
            if (liveHelper1.quality == 6) return@click
            setQuality(6)
            isLandQuality = false
        }
    }

    /**
     * Follows the same request path as the dialog. The loading dialog is shown; the first helper's
     * reply hides it, toasts the result and saves the code. The second helper is updated without a
     * reply.
     */
    private fun setQuality(quality: Int) {

        activity.showLoadingDialog()
        liveHelper1.setQuality(quality) {
            activity.hideLoadingDialog()
            activity.showSettingStateToast(it)
            LocalSpUtil.saveQuality(liveHelper1.did, quality)
        }
        liveHelper2.setQuality(quality)
    }


}
