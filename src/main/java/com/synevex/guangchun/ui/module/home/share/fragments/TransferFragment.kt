/*
 * Reuses the common share/transfer list for transfers and reacts to the reject and confirm results
 * from the view model. On success, each observer hides the dialog, removes only removeBean and
 * resets it, then refreshes the adapter and rebuilds the view, leaving any checked selection as it
 * was.
 */
package com.synevex.guangchun.ui.module.home.share.fragments

import com.synevex.guangchun.R
import com.synevex.guangchun.base.handleReposType
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.net.data.ShareInfoBean

class TransferFragment(list: MutableList<ShareInfoBean> = mutableListOf()) : BaseShareTransferFragment(list) {
    override fun getTitle()=R.string.transfer

    override fun appObserver() {
        viewModel.rejectShareState.observe(this) {
            hideLoadingDialog()
            it.handleReposType(R.string.device_rejected_failed) {
                showCenterToast(R.string.device_rejected_success)
                removeBean?.let { list.remove(it) }
                removeBean = null
                // The whole list is redrawn because the removed entry's position is not known
                // here.
                adapter.notifyDataSetChanged()
                initView()
            }
        }
        viewModel.confirmTransferState.observe(this) {
            hideLoadingDialog()
            it.handleReposType(R.string.device_accepted_failed) {
                showCenterToast(R.string.device_accepted_success)
                removeBean?.let { list.remove(it) }
                removeBean = null
                adapter.notifyDataSetChanged()
                initView()
            }
        }
    }
}
