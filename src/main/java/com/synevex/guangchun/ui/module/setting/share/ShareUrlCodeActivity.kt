/*
 * Shows a device share link and lets the user copy it. jump passes the did and permission string
 * as extras, and initData asks ShareViewModel for the link behind a loading dialog. appObserver
 * then fills in the link and wires the copy button when the request state arrives. The view
 * model's timeJob is cancelled when the screen is destroyed.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityShareUrlBinding
import com.synevex.guangchun.ui.viewmodel.ShareViewModel

class ShareUrlCodeActivity : BaseConnViewModelActivity<ShareViewModel>() {

    private val binding by lazy { ActivityShareUrlBinding.inflate(layoutInflater) }

    /**
     * Non-null assertion: opening this screen without a "permission" extra throws on first access
     * in initData. jump always supplies one.
     */
    private val permission by lazy { intent.getStringExtra("permission")!! }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }

    override fun initData() {
        showLoadingDialog()
        viewModel.shareLink(did, permission)
    }

    override fun appObserver() {
        viewModel.shareLinkState.observe(this) { type ->
            hideLoadingDialog()
            handleReposType(type) {
                // Assumes shareLinkData already holds a value when handleReposType runs this
                // block; if it is null, this line throws.
                val linkUrl = viewModel.shareLinkData.value!!
                binding.tvUrl.text = linkUrl
                // The click handler captures linkUrl, so it copies the link that was shown when
                // this state was handled.
                binding.tvCopy click {
                    try {
                        val cmb =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("guangchun", linkUrl))
                        this@ShareUrlCodeActivity showCenterToast R.string.copy_success
                    } catch (e: Exception) {
                        this@ShareUrlCodeActivity showCenterToast R.string.copy_failed
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        // Safe-call: if timeJob is null, nothing is cancelled; this runs before super.onDestroy.
        viewModel.timeJob?.cancel()
        super.onDestroy()
    }

    override fun initListener() {
        binding.ivBack click {
            finish()
        }
    }

    companion object {
        fun jump(activity: BaseKtActivity, did: String, permission: String) {
            activity.startActivity(
                Intent(activity, ShareUrlCodeActivity::class.java)
                    .putExtra("permission", permission)
                    .putExtra("did", did)
            )
        }
    }

}
