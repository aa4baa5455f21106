/*
 * Shows per-item message counts in a one-column list, lets the user pick entries and delete them,
 * and reloads the list whenever the data may have changed. Every reload path calls the view
 * model's getMsgCountList with the host activity: returning from the detail screen, a camera
 * change, an "update_push" broadcast, pull-to-refresh, and a successful delete. The msgCountList
 * observer then stores the result in MsgManager and rebinds the adapter from it. The receiver is
 * registered in initView and unregistered in destroyView. The result launcher and the camera
 * observer are released in onDestroy.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.torbemex.DpsService
import com.vivo.push.PushClient
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseCompatFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.openRefresh
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.MsgManager
import com.synevex.guangchun.databinding.FragmentMsgBinding
import com.synevex.guangchun.ui.adapter.MsgCountAdapter
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.msg.MsgDetailActivity
import com.synevex.guangchun.ui.viewmodel.MsgViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.share_pre.SubSpUtil

class MsgFragment : BaseCompatFragment<MsgViewModel>() {

    companion object {
        const val TAG = "MsgFragment"
    }

    /**
     * Registered as a field so it exists before the fragment starts, which the result API needs.
     * Any result, whatever its code, triggers a reload because the detail screen may have changed
     * counts.
     */
    private val msgDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        getPushData()
    }

    /**
     * The allSelect callback keeps the "select all" button's selected state in step with the
     * adapter, for example clearing it when the user unticks one item.
     */
    val adapter: MsgCountAdapter by lazy {
        MsgCountAdapter(itemClick = { did ->
            MsgDetailActivity.jump(this, did, msgDetailLauncher)
        }, allSelect = { isSelectAll ->
            binding.tvAll.isSelected = isSelectAll
        })
    }

    override fun providerVMClass(): Class<MsgViewModel> = MsgViewModel::class.java

    val binding: FragmentMsgBinding by lazy { FragmentMsgBinding.inflate(layoutInflater) }

    override fun initView() {
        binding.rv.layoutManager = GridLayoutManager(activity, 1)
        binding.rv.adapter = adapter
        // Shows the counts already cached in MsgManager at once, before any reload returns.
        adapter.setNewData(MsgManager.getMsgCountList())
        val intentFilter = IntentFilter("update_push")
        // From API 33 a runtime receiver must declare an export flag. RECEIVER_EXPORTED also
        // accepts broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                receiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(receiver, intentFilter)
        }
    }

    override fun initListener() {
        binding.tvTitle.click {
            //查询订阅状态
            PushClient.getInstance(activity).querySubscribeState { state ->
                AppLog.log("push", "0:已订阅状态；1：未订阅；其它：异常情况 querySubscribeState = $state")
            }
        }
        // Keyed by TAG, so the unregister call in onDestroy removes this same observer.
        CameraManager.registerCameraChangeObserver(TAG) {
            getPushData()
        }
        binding.tvEdit.click {
            (activity as? MainActivity)?.showBar()
            adapter.setEdit(false)
            binding.rlEdit.visibility = View.GONE
            binding.tvEdit.visibility = View.GONE
            binding.ivEdit.visibility = View.VISIBLE
        }
        binding.ivEdit.click {
            (activity as? MainActivity)?.hideBar()
            adapter.setEdit(true)
            binding.rlEdit.visibility = View.VISIBLE
            binding.tvEdit.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
        }
        binding.srl.openRefresh {
            activity?.let { it1 -> viewModel.getMsgCountList(it1) }
        }
        binding.tvDel.click {
            // The dialog only appears when at least one item is selected. Edit mode ends before
            // the request, and the loading dialog stays up until the list reloads or the delete
            // fails.
            adapter.delList.let {
                if (it.isNotEmpty()) {
                    activity?.let { it1 ->
                        TipsCenterTwoDialog(it1, getString(R.string.select_delet_message_tips)) {
                            adapter.setEdit(false)
                            showLoadingDialog()
                            viewModel.delAllMsg(it1, it)
                        }.show()
                    }
                }

            }
        }
        binding.tvAll.click {
            binding.tvAll.isSelected = true
            adapter.selectAll()
        }
    }

    override fun appObserver() {
        // Both pull-to-refresh and delete end here, so this hides the loading dialog and stops the
        // refresh spinner whichever one started the load.
        viewModel.msgCountList.observe(this) {
            hideLoadingDialog()
            binding.srl.finishRefresh()
            // The list is stored first and then read back through MsgManager, so the adapter shows
            // the manager's count list rather than the raw response.
            MsgManager.setMsgList(it)
            adapter.setNewData(MsgManager.getMsgCountList())
            adapter.notifyDataSetChanged()
        }

        viewModel.delMsgState.observe(this) {
            // On success the loading dialog is left showing; the reload's msgCountList observer
            // hides it.
            if (it) {
                showCenterToast(this, R.string.delete_success)
                activity?.let { it1 -> viewModel.getMsgCountList(it1) }
            } else {
                hideLoadingDialog()
            }
        }
    }

    override fun destroyView() {
        // Pairs with the registration in initView. Unregistering a receiver that was never
        // registered throws.
        activity?.unregisterReceiver(receiver)
    }

    override fun onDestroy() {
        msgDetailLauncher.unregister()
        CameraManager.unRegisterCameraChangeObserver(TAG)
        super.onDestroy()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            getPushData()
        }
    }

    private fun getPushData() {
        activity?.let { viewModel.getMsgCountList(it) }
    }

    override fun getLayoutView(): View = binding.root

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AppLog.log("subHelper", "msg显示dps")
            // The service is started only when a token is stored and the fragment is attached,
            // each time the fragment becomes visible again.
            if (activity != null && !SubSpUtil.getDpsToken().isNullOrEmpty()) {
                activity?.startService(Intent(activity, DpsService::class.java))
            }
        }
    }
}
