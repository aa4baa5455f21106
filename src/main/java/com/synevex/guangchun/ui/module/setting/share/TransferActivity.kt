/*
 * Collects a target account, as a phone number or e-mail, and asks ShareViewModel to transfer did
 * to it. Input is validated first, then a dialog asks whether visitor info should be deleted, and
 * that choice goes with the request. The result comes back through transferState in appObserver,
 * which hides the loading dialog and reports success or failure.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.content.Intent
import com.welteren.core.utils.ValidateUtil
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityTransferBinding
import com.synevex.guangchun.ui.dialog.TipsTitleCenterTwoDialog
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import android.widget.LinearLayout

class TransferActivity : BaseConnViewModelActivity<ShareViewModel>() {
    companion object {
        const val ARG_DID = "did"
        /**
         * The did is passed as an intent extra under ARG_DID.
         */
        fun jump(activity: BaseKtActivity, did: String) {
            activity.startActivity(Intent(activity, TransferActivity::class.java).putExtra(ARG_DID, did))
        }
    }

    val binding: ActivityTransferBinding by lazy { ActivityTransferBinding.inflate(layoutInflater) }
    override fun getLayoutView(): LinearLayout = binding.root

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.tvTransfer.click {
            val visitor = binding.etGuest.text.toString()
            // The target account must be either a numeric phone number or an e-mail address
            if (!ValidateUtil.check("^[0-9]+$", visitor) && !ValidateUtil.check(
                    "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", visitor
                )
            ) {
                showCenterToast(R.string.phone_email_form_error)
                return@click
            }
            TipsTitleCenterTwoDialog(
                this@TransferActivity,
                getString(R.string.tips),
                getString(R.string.delete_visitor_info),
                R.string.delete,
                R.string.retain
            ) {
                // The Boolean the dialog hands its callback becomes deleteVisitor.
                transfer(visitor, it)
            }.show()
        }
    }

    private fun transfer(visitor: String, deleteVisitor: Boolean) {
        // Shown here and hidden only when transferState emits, whatever the outcome.
        showLoadingDialog()
        viewModel.transfer(did, visitor, deleteVisitor)
    }

    override fun initData() {
        // Newlines are stripped so the alias stays on one line: "Cam\n1" shows as "Cam1".
        binding.tvDevName.text = "${getString(R.string.dev_info_name)}:${camera.alias.replace("\n", "")}"
    }

    override fun providerVMClass() = ShareViewModel::class.java
    override fun appObserver() {
        viewModel.transferState.observe(this) {
            hideLoadingDialog()
            // Only the success branch toasts transfer_suc and calls finishAllWithoutMain; failures
            // are reported with transfer_fai.
            handleReposType(it, R.string.transfer_fai) {
                showCenterToast(R.string.transfer_suc)
                ActiveManager.finishAllWithoutMain()
            }
        }
    }
}
