/*
 * Shows incoming shares in the common share/transfer list and lets the user accept or reject the
 * checked entries together. Each button sends the adapter's selection to the view model behind a
 * loading dialog. On success, the matching observer drops the handled entries, clears the
 * selection, rebuilds the view and leaves edit mode.
 */
package com.synevex.guangchun.ui.module.home.share.fragments

import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.handleReposType
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.utils.UIUtil

class ShareFragment(list: MutableList<ShareInfoBean> = mutableListOf()) : BaseShareTransferFragment(list) {
    override fun getTitle() = R.string.share

    override fun appObserver() {
        viewModel.rejectShareState.observe(this) {
            hideLoadingDialog()
            it.handleReposType(R.string.device_rejected_failed) {
                showCenterToast(R.string.device_rejected_success)
                // removeBean, when set, is also removed and then nulled so a later response cannot
                // remove it a second time.
                removeBean?.let { list.remove(it) }
                removeBean = null
                // The selected entries must leave the list before clearSelected runs, because
                // clearing first would empty selectedBean and leave the handled entries on screen.
                adapter.selectedBean.forEach { list.remove(it) }
                adapter.clearSelected()
                initView()
                edit(false)
            }
        }
        viewModel.acceptShareState.observe(this) {
            hideLoadingDialog()
            it.handleReposType(R.string.device_accepted_failed) {
                showCenterToast(R.string.device_accepted_success)
                removeBean?.let { list.remove(it) }
                removeBean = null
                adapter.selectedBean.forEach { list.remove(it) }
                adapter.clearSelected()
                initView()
                edit(false)
            }
        }
    }

    override fun initView() {
        super.initView()
        UIUtil.setVisibility(binding.tvAccept, true)
        UIUtil.setVisibility(binding.tvReject, true)
    }

    override fun initListener() {
        super.initListener()
        binding.tvAccept.click {
            val list: MutableList<ShareInfoBean> = adapter.selectedBean
            // With nothing checked, the tap sends no request and shows no dialog.
            if (list.isEmpty()) return@click
            showLoadingDialog()
            viewModel.acceptShare(list)
        }
        binding.tvReject.click {
            val list: MutableList<ShareInfoBean> = adapter.selectedBean
            if (list.isEmpty()) return@click
            showLoadingDialog()
            viewModel.rejectShare(list)
        }
        // The adapter reports whether every entry is checked, so tvAll's selected state stays in
        // step with manual checking.
        adapter.allCallback = { isAll ->
            binding.tvAll.isSelected = isAll
        }
        binding.tvAll.click {
            // tvAll's current state decides the tap: if already selected it unchecks everything,
            // otherwise it checks every entry.
            if(binding.tvAll.isSelected){
                adapter.clearSelected()
            }else{
                adapter.allSelected()
            }
        }
    }
}
