/*
 * Shows the did string passed in by jump as text and as a 600 by 600 QR code bitmap, and finishes
 * when the back button is tapped.
 */
package com.synevex.guangchun.ui.module.setting.info

import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityBigQrCodeBinding
import com.synevex.guangchun.utils.QrCodeUtils

class BigQrCodeActivity : BaseKtActivity() {

    val binding: ActivityBigQrCodeBinding by lazy {
        ActivityBigQrCodeBinding.inflate(layoutInflater)
    }

    val did: String by lazy {
        // The extra must be present, because a missing "did" throws a NullPointerException the
        // first time this value is read.
        intent.getStringExtra(ARG_DID)!!
    }

    companion object {
        private const val ARG_DID = "did"
        fun jump(activity: BaseKtActivity, did: String) {
            activity.startActivity(Intent(activity, BigQrCodeActivity::class.java).putExtra(ARG_DID, did))
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        // Adds the did after any text the view already holds, not in its place.
        binding.tvDid.append(did)
        binding.ivDid.setImageBitmap(QrCodeUtils.generateBitmap(did, 600, 600))
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }

}
