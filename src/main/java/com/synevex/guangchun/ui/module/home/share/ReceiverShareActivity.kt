/*
 * Takes a shared text passed in through the launching Intent, shows it with the device ID parsed
 * out of it, and on the go button sends the parsed fields to the view model to accept the share.
 * The fields are cut out of the text by substring between fixed markers, so they must appear in
 * the order account, InviteCode, did, appName, share. A successful share reply starts a
 * device-list fetch, and that fetch's result fills CameraManager and shows a success dialog.
 * Either result dialog sets RESULT_OK and closes the screen.
 */
package com.synevex.guangchun.ui.module.home.share

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityReceiverShareBinding
import com.synevex.guangchun.ui.dialog.TipsCenterOneDialog
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.velleno.httplib.http.ReposType

class ReceiverShareActivity : BaseViewModelActivity<ShareViewModel>() {
    companion object {
        /**
         * The extra must be a non-null string, because content reads it with a non-null assertion
         * on first access.
         */
        fun jump(activity: Activity, clip: String) {
            activity.startActivity(
                Intent(
                    activity,
                    ReceiverShareActivity::class.java
                ).putExtra("clip", clip)
            )
        }
    }

    val binding by lazy {
        ActivityReceiverShareBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    private val content by lazy {
        intent.getStringExtra("clip")!!
    }

    override fun initListener() {
        binding.ivBack.jumpClick {
            finish()
        }
        binding.tvGo.click {
            try {
                // Example: for "account=a&InviteCode=b&did=c&appName=x&share=y", did takes the
                // text between "did=" and "&appName", giving "c".
                val did = content!!.substring(content!!.indexOf("did=") + 4, content!!.indexOf("&appName"))
                //判断设备是否已经存在
                if (CameraManager.havDevice(did)) {
                    showCenterToast(this@ReceiverShareActivity, R.string.dev_has_been_exist)
                    return@click
                }
                val account = content!!.substring(content!!.indexOf("account=") + 8, content!!.indexOf("&InviteCode"))
                val InviteCode = content!!.substring(content!!.indexOf("InviteCode=") + 11, content!!.indexOf("&did"))
                // The share value runs to the end of the text.
                val share = content!!.substring(content!!.indexOf("share=") + 6, content!!.length)
                // The loading dialog stays up until one of the observers in appObserver hides it.
                showLoadingDialog()
                viewModel.getShareQR(
                    did,
                    account,
                    InviteCode,
                    share
                )
            } catch (e: Exception) {
                // Any substring exception lands here, such as when a marker is missing or the end
                // marker comes before its start.
                showCenterToast(this@ReceiverShareActivity, R.string.check_error)
            }
        }
    }

    override fun initData() {
        binding.tvUrl.text = content
        val did = content!!.substring(content!!.indexOf("did=") + 4, content!!.indexOf("&appName"))
        binding.tvDid.text = "DID:$did"
    }

    override fun appObserver() {
        viewModel.deviceListState.observe(this) {
            hideLoadingDialog()
            // Replaces the cached camera list with the fetched entries, or with an empty list when
            // there are none.
            CameraManager.setCameraList(viewModel.deviceData.value?.entries ?: arrayListOf())
            TipsCenterOneDialog(this, getString(R.string.device_accepted_success)) {
                setResult(RESULT_OK)
                finish()
            }.show()
        }
        viewModel.shareQrState.observe(this) {
            // NoData is treated as success, so both outcomes go on to reload the device list.
            if (it is ReposType.NoData || it is ReposType.ReposSuccess) {
                viewModel.getDeviceList()
            } else {
                hideLoadingDialog()
                TipsCenterOneDialog(this, getString(R.string.receiver_share_failed)) {
                    setResult(RESULT_OK)
                    finish()
                }.show()
            }
        }
    }

    override fun providerVMClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }
}
