package com.synevex.guangchun.ui.module.home.share.fragments

import android.os.Bundle
import android.view.View
import com.synevex.guangchun.base.BaseTitleCompatFragment
import com.synevex.guangchun.databinding.FragmentShareTransferBinding
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.ui.adapter.ShareTransferAdapter
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.synevex.guangchun.utils.UIUtil.setVisibility

abstract class BaseShareTransferFragment(shares: MutableList<ShareInfoBean>) :
    BaseTitleCompatFragment<ShareViewModel>() {

    init {
        // The list is kept in the arguments, so a page that the fragment manager recreates after a
        // rotation or a process restore shows it again.
        arguments = Bundle().apply { putParcelableArrayList("list", ArrayList(shares)) }
    }

    val list: MutableList<ShareInfoBean> by lazy { requireArguments().getParcelableArrayList<ShareInfoBean>("list")!! }

    val binding: FragmentShareTransferBinding by lazy {
        FragmentShareTransferBinding.inflate(layoutInflater)
    }

    var removeBean: ShareInfoBean? = null

    private val callback= { bean: ShareInfoBean, agree: Boolean ->
        if (activity != null) {
            // The item is remembered so it can be taken out of the list once the request finishes.
            removeBean = bean
            if (agree) {
                // Type 1 is a share, accepted as a one-item list; any other type is treated as a
                // transfer and confirmed by its did. Rejecting uses rejectShare for both.
                if (bean.type == 1) {
                    viewModel.acceptShare(arrayListOf(bean))
                } else {
                    viewModel.confirmTransfer(bean.did)
                }
            } else {
                viewModel.rejectShare(arrayListOf(bean))
            }
        }
    }

    val adapter: ShareTransferAdapter by lazy {
        ShareTransferAdapter(list, callback)
    }

    override fun providerVMClass(): Class<ShareViewModel> {
        return ShareViewModel::class.java
    }

    override fun initView() {
        binding.llNoData.setVisibility(list.isEmpty())
    }

    override fun initListener() {
        binding.rv.adapter = adapter
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Returns whether edit mode is now on: b when the list has items, otherwise false. Leaving
     * edit mode always hides the edit bar, even when the last item has just been taken out.
     */
    fun edit(b: Boolean): Boolean {
        if (list.isNotEmpty() || !b) {
            binding.clEdit.setVisibility(b)
            adapter.apply {
                // Selections are cleared on every toggle, so entering or leaving edit mode starts
                // with nothing selected.
                clearSelected()
                edit = b
                notifyDataSetChanged()
            }
        } else {
            return false
        }
        return b
    }
}
