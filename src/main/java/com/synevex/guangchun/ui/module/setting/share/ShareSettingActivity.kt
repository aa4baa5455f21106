/*
 * Shows the users a device is shared with, and lets only the "admin" account open the
 * share-management and transfer screens. initData sets up the list and asks
 * ShareViewModel.getShareList for the device's shares while a loading dialog shows. appObserver
 * reacts to shareListState by reading shareList and switching between the list layout and the
 * empty layout. Tapping a visitor opens VisitorSettingActivity through visitorLauncher, and any
 * return from it reloads the list the same way.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityShareSettingBinding
import com.synevex.guangchun.ui.adapter.VisitorAdapter
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.synevex.guangchun.utils.UIUtil

class ShareSettingActivity : BaseConnViewModelActivity<ShareViewModel>() {

    val binding by lazy { ActivityShareSettingBinding.inflate(layoutInflater) }

    /**
     * The click callback passes the tapped item, the device id and visitorLauncher on, so the
     * visitor screen's result comes back here.
     */
    private val adapter by lazy {
        VisitorAdapter {
            VisitorSettingActivity.jump(this, it, did, visitorLauncher)
        }
    }

    companion object {
        /**
         * A null activity makes this a no-op; the id travels as the "did" extra.
         */
        fun jump(activity: Activity?, did: String) {
            activity?.startActivity(Intent(activity, ShareSettingActivity::class.java).putExtra("did", did))
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * This is registered as a field, so registration happens before the activity starts. The
     * callback ignores the result code, so every return triggers a reload.
     */
    val visitorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            showLoadingDialog()
            viewModel.getShareList(did)
        }

    override fun onDestroy() {
        visitorLauncher.unregister()
        super.onDestroy()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.tvShare.jumpClick {
            // tvShare and tvShareNoList use the same admin check and destination, so a change to
            // one should be made to both.
            if (camera.username != "admin") {
                showCenterToast(this, R.string.share_user_admin)
            } else {
                ShareManagerActivity.jump(this, did)
            }
        }

        binding.tvShareNoList.jumpClick {
            if (camera.username != "admin") {
                showCenterToast(this, R.string.share_user_admin)
            } else {
                ShareManagerActivity.jump(this, did)
            }
        }

        binding.ivTransfer.jumpClick {
            if (camera.username != "admin") {
                showCenterToast(this, R.string.device_enabel_transfer)
            } else {
                TransferActivity.jump(this, did)
            }
        }
    }

    override fun providerVMClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A span count of 1 lays the grid out as a single column.
        binding.rv.layoutManager = GridLayoutManager(this, 1)

        binding.rv.adapter = adapter

        // Newlines are stripped from the alias so the label stays on one line.
        binding.tvDevName.text =
            this.getString(R.string.dev_info_name) + ":" + camera.alias.replace("\n", "")

        showLoadingDialog()
        viewModel.getShareList(did)
    }

    @SuppressLint("SetTextI18n")
    override fun appObserver() {
        viewModel.shareListState.observe(this) {
            hideLoadingDialog()
            handleReposType(it, R.string.get_failed) {
                // The list is read from shareList, not from the emitted state value.
                val list = viewModel.shareList.value
                // Only a non-null list with at least one entry takes this branch; a null list or
                // an empty list falls through to the else branch.
                if (list?.entries?.isNullOrEmpty() == false) {
                    UIUtil.setVisibility(binding.llShareList, true)
                    UIUtil.setVisibility(binding.tvShare, true)
                    UIUtil.setVisibility(binding.tvShareNoList, false)
                    camera.shareNumber = list.entries.size

                    adapter.setNewData(list.entries.toMutableList())
                    // For example, 3 entries show "3" shared and "13" sharable.
                    binding.tvShared.text = "${list.entries.size}"
                    // remaining slots out of 16 shares
                    binding.tvSharable.text = "${16 - list.entries.size}"
                } else {
                    // Resetting shareNumber to zero keeps the counters at 0 and 16 when there are
                    // no shares.
                    camera.shareNumber = 0
                    binding.tvShared.text = "${camera.shareNumber}"
                    binding.tvSharable.text = "${16 - camera.shareNumber}"
                    UIUtil.setVisibility(binding.llShareList, false)
                    UIUtil.setVisibility(binding.tvShare, false)
                    UIUtil.setVisibility(binding.tvShareNoList, true)
                }
            }
        }
    }

}
