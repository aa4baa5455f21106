/*
 * Shows a full-screen prompt asking the user to turn on location (when isGps is true) or
 * Bluetooth, with an animated hint image. The caller's run receives true or false together with
 * the dialog itself. On confirm the dialog stays open and replaces its tips with an in-progress
 * message, so closing it is left to the caller.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogBleOpenBinding

class TipsBleGpsDialog(
    private val context: Activity,
    private val isGps: Boolean,
    private val run: (Boolean, TipsBleGpsDialog) -> Unit
) :
    Dialog(context, R.style.FullDialogStyleNoAnim) {

    val binding by lazy {
        DialogBleOpenBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(context, this).statusBarColor(R.color.theme40).init()
        setContentView(binding.root)
        // The empty handler consumes taps on the root, so touching outside the content does
        // nothing.
        binding.root.click { }
        binding.tvRightBtn.click {
            // The dialog is not dismissed here, and run is called before the text swap.
            run.invoke(true, this)
            binding.tvTips1.visibility = View.GONE
            binding.tvTips2.visibility = View.GONE
            binding.tvOpening.visibility = View.VISIBLE
            if (isGps) binding.tvOpening.setText(R.string.gsp_opening)
            else binding.tvOpening.setText(R.string.ble_opening)
        }
        binding.tvLeftBtn.click {
            // On decline the dialog is dismissed before the callback runs.
            dismiss()
            run.invoke(false, this)
        }

        // Only the GPS case sets the title and tip texts. The Bluetooth case keeps the layout's
        // own texts and just loads its image.
        if (isGps) {
            binding.tvTitle.setText(R.string.tips_local_open)
            Glide.with(getContext()).load(R.mipmap.gif_local).into(binding.ivTips)
            binding.tvTips1.setText(R.string.gsp_close1)
            binding.tvTips2.setText(R.string.gsp_close2)
        } else {
            Glide.with(getContext()).load(R.mipmap.gif_ble).into(binding.ivTips)
        }

    }

    // Back press is ignored; the dialog closes only through its buttons
    override fun onBackPressed() {
    }

}
