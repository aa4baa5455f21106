/*
 * Requests a share link from ShareViewModel for the did and permission this screen was started
 * with, then draws it as a 600 by 600 QR bitmap. initData shows a loading dialog and starts the
 * request. The shareLinkState observer hides the dialog and, through handleReposType, draws the
 * code and calls startRefresh. Each refreshState emission shows the refresh icon, and tapping it
 * repeats the request. onDestroy cancels timeJob.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityBigQrCodeBinding
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.synevex.guangchun.utils.QrCodeUtils
import com.velleno.httplib.http.ReposType

class ShareQrCodeActivity : BaseConnViewModelActivity<ShareViewModel>() {

    companion object {
        /**
         * Puts the permission and did extras that initData and the refresh tap later pass to
         * shareLink.
         */
        fun jump(activity: BaseKtActivity, did: String, permission: String) {
            activity.startActivity(
                Intent(activity, ShareQrCodeActivity::class.java).apply {
                    putExtra("permission", permission)
                    putExtra("did", did)
                }
            )
        }
    }

    val binding: ActivityBigQrCodeBinding by lazy { ActivityBigQrCodeBinding.inflate(layoutInflater) }

    private val permission: String by lazy {
        // The !! throws if the screen was started without a "permission" extra; the first read is
        // the shareLink call in initData.
        intent.getStringExtra("permission")!!
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }

    override fun initData() {
        showLoadingDialog()
        viewModel.shareLink(did, permission)
        binding.apply {
            tv1.visibility = View.VISIBLE
            tvDid.setText(R.string.tips_share_device_by_app)
            tvTitle.setText(R.string.share_qr)
        }
    }

    override fun appObserver() {
        viewModel.apply {
            refreshState.observe(this@ShareQrCodeActivity) {
                binding.ivRefresh.visibility = View.VISIBLE
            }
            shareLinkState.observe(this@ShareQrCodeActivity) { code: ReposType ->
                hideLoadingDialog()
                handleReposType(code) {
                    // shareLinkData must already hold a value here, or !! throws; hiding the icon
                    // before startRefresh keeps it hidden until the next refreshState emission.
                    shareLinkData.value!!.let {
                        binding.ivRefresh.visibility = View.GONE
                        viewModel.startRefresh()
                        binding.ivDid.setImageBitmap(QrCodeUtils.generateBitmap(it, 600, 600))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The ?. skips cancelling when no timeJob exists.
        viewModel.timeJob?.cancel()
        super.onDestroy()
    }

    override fun initListener() {
        binding.apply {
            ivBack.click { finish() }
            ivRefresh.click {
                showLoadingDialog()
                // Repeats the request made in initData, so the shareLinkState observer redraws the
                // code and hides this icon again.
                viewModel.shareLink(did, permission)
            }
        }

    }
}
