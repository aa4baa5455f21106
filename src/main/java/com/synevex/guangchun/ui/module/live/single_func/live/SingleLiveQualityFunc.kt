/*
 * Keeps a live stream's quality setting and the screen in step, using the codes 1, 5 and 6. init
 * reads the quality saved for the helper's did, sets it on the helper and draws the portrait icon,
 * the landscape icon and the landscape panel from it. Changes come from a portrait list dialog or
 * from the rows of the landscape panel, and each one goes to the helper's setQuality and is saved
 * for that did. Views are redrawn when the helper invokes qualityChangeCallback. isLandQuality
 * swaps the landscape quality panel with the control panel, so init must run once before any of
 * this works.
 */
package com.synevex.guangchun.ui.module.live.single_func.live

import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveHelper
import kotlin.properties.Delegates

class SingleLiveQualityFunc(
    private val activity: SingleActivity,
    private val binding: ActivitySingleBinding,
    private val liveHelper1: LiveHelper,
) {

    /**
     * Gets each new value of isLandQuality before the panels swap visibility; the default does
     * nothing.
     */
    var showLandQualityCallback: (isLandQuality: Boolean) -> Unit = {}

    //switches between the landscape quality panel and the landscape control panel
    var isLandQuality: Boolean by Delegates.observable(false) { _, old, new ->
        showLandQualityCallback.invoke(new)
        if (new) {
            binding.clQuality.visibility = View.VISIBLE
            binding.llLandPanel.visibility = View.GONE
        } else {
            binding.clQuality.visibility = View.GONE
            binding.llLandPanel.visibility = View.VISIBLE
        }
    }

    fun init(){
        //1 sd 5 hd 6 ld
        val initQuality: Int = LocalSpUtil.getQuality(liveHelper1.did)
        binding.clQuality.click {  }
        // Sets the helper's quality first, because the click handlers below compare against
        // liveHelper1.quality.
        liveHelper1.quality = initQuality
        binding.tvQualityLd.isSelected = (initQuality == 6)
        binding.tvQualityHd.isSelected = (initQuality == 5)
        binding.tvQualitySd.isSelected = (initQuality == 1)
        // Any code other than 6 or 5 falls to the sd label and icons. For example, a stored 3
        // shows sd, but no row is selected, because only 1 selects tvQualitySd.
        binding.tvQualityTitle.text = activity.getString(R.string.format_curr_quality).format(
            when (initQuality) {
                6 -> activity.getString(R.string.ld)
                5 -> activity.getString(R.string.hd)
                else -> activity.getString(R.string.sd)
            }
        )
        binding.ivLandQuality.setImageResource(
            when (initQuality) {
                6 -> R.drawable.sel_small_ld
                5 -> R.drawable.sel_small_hd
                else -> R.drawable.sel_small_sd
            }
        )
        binding.ivQuality.setImageResource(
            when (initQuality) {
                6 -> R.mipmap.ico_quality_ld
                5 -> R.mipmap.ico_quality_hd
                else -> R.mipmap.ico_quality_sd
            }
        )

        // Uses the same mapping as the start-up drawing above, so views follow whatever quality
        // the helper reports.
        liveHelper1.qualityChangeCallback = { quality ->
            binding.tvQualityLd.isSelected = (quality == 6)
            binding.tvQualityHd.isSelected = (quality == 5)
            binding.tvQualitySd.isSelected = (quality == 1)
            when (quality) {
                6 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_ld)
                    binding.ivLandQuality.setImageResource(R.drawable.sel_small_ld)
                    binding.tvQualityTitle.text =
                        activity.getString(R.string.format_curr_quality)
                            .format(activity.getString(R.string.ld))
                }

                5 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_hd)
                    binding.ivLandQuality.setImageResource(R.drawable.sel_small_hd)
                    binding.tvQualityTitle.text =
                        activity.getString(R.string.format_curr_quality)
                            .format(activity.getString(R.string.hd))
                }

                else -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_sd)
                    binding.ivLandQuality.setImageResource(R.drawable.sel_small_sd)
                    binding.tvQualityTitle.text =
                        activity.getString(R.string.format_curr_quality)
                            .format(activity.getString(R.string.sd))
                }
            }
        }

        binding.ivQuality.click {
            // While recording, quality can't be changed; the user only gets a toast.
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
            } else {
                // Maps the quality code to a row of the list below, in the order sd, hd, ld: 1
                // gives 0, 5 gives 1, and anything else gives 2.
                val curIndex: Int = when (liveHelper1.quality) {
                    1 -> 0
                    5 -> 1
                    else -> 2
                }
                val list = mutableListOf(
                    activity.getString(R.string.sd),
                    activity.getString(R.string.hd),
                    activity.getString(R.string.ld)
                )
                val change = ChangeListDialog(activity, list,
                    activity.getString(R.string.quality), curIndex) { newIndex ->
                    if (newIndex != curIndex) {
                        activity.showLoadingDialog()
                        // Inverse of the mapping above. For example, at ld (curIndex 2), picking
                        // hd gives newIndex 1, which sends 5.
                        val curQuality = when (newIndex) {
                            1 -> 5
                            0 -> 1
                            else -> 6
                        }
                        liveHelper1.setQuality(curQuality) { result ->
                            activity.hideLoadingDialog()
                            activity.showSettingStateToast(result)
                            // Saved in the result callback for every result value, keyed by the
                            // device's did.
                            LocalSpUtil.saveQuality(liveHelper1.did, curQuality)
                        }
                    }
                }
                change.show()
            }
        }
        binding.ivLandQuality.click {
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
            } else {
                // Recording also blocks opening the landscape panel; the observer on isLandQuality
                // swaps the views.
                isLandQuality = isLandQuality.not()
            }
        }
        binding.tvQualitySd.click {
            // Tapping the active row leaves the panel open. Otherwise the panel closes at once,
            // without waiting for setQuality to return.
            if (liveHelper1.quality != 1) {
                setQuality(1)
                isLandQuality = false
            }
        }
        binding.tvQualityHd.click {
            if (liveHelper1.quality != 5) {
                setQuality(5)
                isLandQuality = false
            }
        }
        binding.tvQualityLd.click {
            if (liveHelper1.quality != 6) {
                setQuality(6)
                isLandQuality = false
            }
        }
    }

    /**
     * Used by all three landscape rows. It takes the same steps as the portrait dialog path: show
     * loading, set, hide, toast and save.
     */
    private fun setQuality(quality: Int) {
        activity.showLoadingDialog()
        liveHelper1.setQuality(quality) { result ->
            activity.hideLoadingDialog()
            activity.showSettingStateToast(result)
            LocalSpUtil.saveQuality(liveHelper1.did, quality)
        }
    }
}
