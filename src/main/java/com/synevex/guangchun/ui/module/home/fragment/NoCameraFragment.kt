/*
 * Runs the screen shown when there are no devices. initView shows a loading dialog, requests the
 * device list and starts the share timer. The deviceListState observer hides the dialog and hands
 * the state to handleReposType, whose block copies the device entries into CameraManager. The
 * shareInfoState observer keeps tvNotify's count and visibility current, and tapping tvNotify
 * opens the share messages screen through shareLauncher. onDestroy unregisters the launcher and
 * stops the timer.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseCompatFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.FragmentNoCameraBinding
import com.synevex.guangchun.ui.module.add.SeriesScanActivity
import com.synevex.guangchun.ui.module.home.share.ReceiverShareMessagesActivity
import com.synevex.guangchun.ui.viewmodel.DeviceStateViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.httplib.http.ReposType

/**
 * 无摄像头时的界面，有分享消息时显示 tvNotify
 */
class NoCameraFragment : BaseCompatFragment<DeviceStateViewModel>() {

    private val binding by lazy { FragmentNoCameraBinding.inflate(layoutInflater) }


    //注册 分享信息 结果回调
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //刷新分享列表和设备列表
        viewModel.getShareInfo()
        viewModel.getDeviceList()
    }

    override fun initListener() {

        //添加摄像机
        binding.tvAddDeviceScan.jumpClick {
            activity?.run {
                SeriesScanActivity.jump(this)
            }
        }

        //刷新
        binding.ivRefresh.click {
            showLoadingDialog()
            viewModel.getDeviceList()
        }

        //通知
        binding.tvNotify.click {
            val shareInfo = viewModel.shareInfoData.value
            // The safe call makes a null shareInfo count as empty, and shareInfo is a local read
            // once, so the !! on the next line only runs on a non-null value.
            if (!shareInfo?.entries.isNullOrEmpty()) {
                ReceiverShareMessagesActivity.jump(this, shareInfo!!.entries, shareLauncher)
            }
        }
    }

    override fun onDestroy() {
        shareLauncher.unregister()
        // The timer is stopped here because initView started it; skipping this call would leave it
        // running after the fragment is gone.
        viewModel.stopDeviceShareTimer()
        super.onDestroy()
    }

    override fun appObserver() {
        //列表状态
        viewModel.deviceListState.observe(this) {
            hideLoadingDialog()
            handleReposType(it) {
                viewModel.deviceData.value?.run {
                    AppLog.log("notifyJump", "首页设置列表2")
                    CameraManager.setCameraList(this.entries)
                }
            }
        }

        //消息通知
        viewModel.shareInfoState.observe(this) {
            // Only a success updates the banner; any other state leaves the previous text and
            // visibility in place.
            if (it == ReposType.ReposSuccess) {
                val shareInfo = viewModel.shareInfoData.value
                // A missing shareInfo or entries list formats as 0, so 3 pending shares give the
                // string with 3 and 0 gives the string with 0 and the view hidden.
                binding.tvNotify.text = String.format(getString(R.string.share_messages_now), shareInfo?.entries?.size ?: 0)
                UIUtil.setVisibility(binding.tvNotify, !shareInfo?.entries.isNullOrEmpty())
            }
        }
    }


    override fun providerVMClass() = DeviceStateViewModel::class.java


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
        showLoadingDialog()
        viewModel.getDeviceList()
        viewModel.openDeviceShareTimer()
    }

}
