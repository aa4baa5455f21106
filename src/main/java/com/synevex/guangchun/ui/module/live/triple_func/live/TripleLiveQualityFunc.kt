/*
 * Keeps the live picture quality in step across two live helpers, a per-device saved preference
 * and the portrait and landscape quality controls. init restores the saved quality into both
 * helpers and all controls, then registers liveHelper1's change callback, which redraws the
 * selection flags, icons and title whenever that helper reports a new quality. The portrait icon
 * opens a ChangeListDialog, while the landscape icon toggles isLandQuality to swap in a
 * three-option panel. Both paths send the chosen code to both helpers and persist it only when
 * liveHelper1's completion runs. init must be called before any of these taps do anything, since
 * it attaches every click handler.
 */
package com.synevex.guangchun.ui.module.live.triple_func.live

import android.view.View

import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveFakerHelper
import com.velleno.cmd902lib.helper.live.LiveHelper

import kotlin.properties.Delegates

// quality codes: 1 = SD, 5 = HD, 6 = LD
class TripleLiveQualityFunc(private val activity: TripleActivity,
                            private val binding: ActivityTripleBinding, private val liveHelper1: LiveHelper,
                            private val liveHelper2: LiveFakerHelper) {

    /**
     * Called with the new panel state on each assignment to isLandQuality, before the visibility
     * swap; by default it does nothing.
     */
    var showLandQualityCallback: (Boolean) -> Unit = {}
    /**
     * The handler runs on every assignment, even one that keeps the value, and shows either the
     * quality panel or the landscape function panel, never both.
     */
    var isLandQuality by Delegates.observable(false) { _, _, new ->
        showLandQualityCallback(new)

        if (new) {
            binding.clQuality.visibility = View.VISIBLE
            binding.llLandPanel.visibility = View.GONE
        } else {
            binding.clQuality.visibility = View.GONE
            binding.llLandPanel.visibility = View.VISIBLE
        }
    }

    fun init() {
        val lastQuality = LocalSpUtil.getQuality(liveHelper1.did)

//        quality mode
        binding.clQuality.click {}
        // Both helpers start from the value stored for this device id, so the early-return checks
        // below compare against what was restored.
        liveHelper1.quality = lastQuality
        liveHelper2.quality = lastQuality

        binding.tvQualityLd.isSelected = lastQuality == 6
        binding.tvQualityHd.isSelected = lastQuality == 5
        binding.tvQualitySd.isSelected = lastQuality == 1

        // Any value other than 5 or 6 shows as SD here and in both icons below, but a value other
        // than 1 leaves all three options unselected above.
        binding.tvQualityTitle.text = String.format(
            activity.getString(R.string.format_curr_quality), when (lastQuality) {
                5 -> activity.getString(R.string.hd)
                6 -> activity.getString(
                    R.string.ld
                )
                else -> activity.getString(R.string.sd)
            }
        )
        binding.layoutLandFunc.ivLandQuality.setImageResource(
            when (lastQuality) {
                5 -> R.drawable.sel_small_hd
                6 -> R.drawable.sel_small_ld
                else -> R.drawable.sel_small_sd
            }
        )

        binding.ivQuality.setImageResource(
            when (lastQuality) {
                5 -> R.mipmap.ico_quality_hd
                6 -> R.mipmap.ico_quality_ld
                else -> R.mipmap.ico_quality_sd
            }
        )
        // Uses the same code-to-resource mapping as the setup above, so the controls follow what
        // liveHelper1 reports rather than the tap itself.
        liveHelper1.qualityChangeCallback = {
            binding.tvQualityLd.isSelected = it == 6
            binding.tvQualityHd.isSelected = it == 5
            binding.tvQualitySd.isSelected = it == 1

            when (it) {
                5 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_hd)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_hd)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(
                            R.string.format_curr_quality
                        ), activity.getString(R.string.hd)
                    )
                }
                6 -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_ld)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_ld)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(
                            R.string.format_curr_quality
                        ), activity.getString(R.string.ld)
                    )
                }
                else -> {
                    binding.ivQuality.setImageResource(R.mipmap.ico_quality_sd)
                    binding.layoutLandFunc.ivLandQuality.setImageResource(R.drawable.sel_small_sd)
                    binding.tvQualityTitle.text = String.format(
                        activity.getString(
                            R.string.format_curr_quality
                        ), activity.getString(R.string.sd)
                    )
                }
            }
        }

        // While recording, quality changes are refused with a toast before any dialog opens.
        binding.ivQuality.click {
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }

            // List order is SD, HD, LD; for example, quality 5 preselects index 1, and any code
            // other than 1 or 5 preselects LD.
            val defaultIndex = when (liveHelper1.quality) {
                1 -> 0
                5 -> 1
                else -> 2
            }
            ChangeListDialog(
                activity,
                mutableListOf(
                    activity.getString(R.string.sd),
                    activity.getString(R.string.hd),
                    activity.getString(R.string.ld)
                ),
                activity.getString(R.string.quality),
                defaultIndex
            ) { position ->
                if (position != defaultIndex) {
                    // Picking the row that is already selected does nothing; otherwise positions
                    // 0, 1 and 2 map back to codes 1, 5 and 6.
                    activity.showLoadingDialog()

                    val quality = when (position) {
                        0 -> 1
                        1 -> 5
                        else -> 6
                    }
                    // The loading dialog is hidden and the code saved only in liveHelper1's
                    // completion; liveHelper2 is updated right away without waiting.
                    liveHelper1.setQuality(quality) {
                        activity.hideLoadingDialog()
                        activity.showSettingStateToast(it)
//                    local quality status
                        LocalSpUtil.saveQuality(liveHelper1.did, quality)
                    }
                    liveHelper2.setQuality(quality)
                }
            }.show()
        }
        binding.layoutLandFunc.ivLandQuality.click {
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            // Each tap opens or closes the landscape quality panel.
            isLandQuality = !isLandQuality
        }
        binding.tvQualitySd.click {
            // Tapping the active quality returns without a loading dialog; otherwise the panel is
            // closed after the request, bringing back the landscape function panel.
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
     * Follows the same sequence as the dialog path; callers skip it when the code is already
     * active, so it does no duplicate check itself.
     */
    private fun setQuality(quality: Int) {
        activity.showLoadingDialog()
        liveHelper1.setQuality(quality) { state ->
            activity.hideLoadingDialog()
            activity.showSettingStateToast(state)
//          save quality locally
            LocalSpUtil.saveQuality(liveHelper1.did, quality)
        }
        liveHelper2.setQuality(quality)
    }
}
