/*
 * Loads message counts when the view is set up and again each time CameraManager reports a camera
 * change, then stores every emitted list in MsgManager. The camera observer is keyed by TAG, so
 * the same key must be used to remove it in onDestroy.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.view.View
import com.synevex.guangchun.base.BaseCompatFragment
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.MsgManager
import com.synevex.guangchun.databinding.FragmentMsgNoDataBinding
import com.synevex.guangchun.ui.viewmodel.MsgViewModel

/**
 * 1.无消息列表
 */
class NoMsgFragment : BaseCompatFragment<MsgViewModel>() {

    companion object {
        const val TAG = "NoMsgFragment"
    }

    val binding by lazy { FragmentMsgNoDataBinding.inflate(layoutInflater) }


    override fun initView() {
        getPushData()
    }

    private fun getPushData() {
        // With no attached activity, no request is made.
        activity?.run {
             viewModel.getMsgCountList(this)
        }
    }

    override fun initListener() {
        CameraManager.registerCameraChangeObserver(TAG) {
            getPushData()
        }
    }

    override fun onDestroy() {
        CameraManager.unRegisterCameraChangeObserver(TAG)
        super.onDestroy()
    }

    override fun appObserver() {
        viewModel.msgCountList.observe(this) {
            // Each emission replaces the list held by MsgManager, including an empty one.
            MsgManager.setMsgList(it)
        }
    }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass() = MsgViewModel::class.java
}
