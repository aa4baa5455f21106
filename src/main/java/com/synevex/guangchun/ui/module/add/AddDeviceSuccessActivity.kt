/*
 * Shows the screen reached after a device is added. On start it asks the device for its 4G SIM
 * details, P2P device info and capabilities, then stores the results in shared managers and
 * through Attr5ViewModel. The user taps a preset nickname or types one, and Finish validates it
 * and sends it through DeviceEditViewModel. When the edit state reports back, the cached camera
 * alias is updated and the screen moves on to ObsGuiActivity or MainActivity, chosen by the cached
 * cloud storage flag.
 */
package com.synevex.guangchun.ui.module.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.handleReposType
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.databinding.ActivityAddDeviceSuccessBinding
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.obs.ObsGuiActivity
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.utils.RegexUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.httplib.base.SysConfig

/**
 * 添加成功的界面
 * 1、设备昵称：从左到右分别为：家 卧室 室外 办公室 客厅 书房，点击选择设置设备的昵称
 * 2、完成按钮
 */
class AddDeviceSuccessActivity : BaseViewModelActivity<DeviceEditViewModel>() {
    companion object {

        /**
         * The device id travels as the "did" extra, which the did property reads with !!, so every
         * caller must supply it.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(
                    activity, AddDeviceSuccessActivity::class.java
                ).putExtra("did", did)
            )
        }
    }


    /**
     * Both helpers are built on first use from did; onDestroy releases them, which creates them
     * there if they were never used.
     */
    private val stateHelper: StateHelper by lazy {
        StateHelper(this, did)
    }
    private val netHelper: NetHelper by lazy {
        NetHelper(this, did)
    }

    private val attr5ViewModel: Attr5ViewModel by lazy {
        // Kept in this activity's store, and returned from otherViewModel.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp)
        ViewModelProvider(this, factory).get(Attr5ViewModel::class.java)
    }

    override fun onDestroy() {
        stateHelper.release()
        netHelper.release()
        super.onDestroy()
    }

    /**
     * Exposes attr5ViewModel through the base class's otherViewModel hook next to the main
     * viewModel.
     */
    override fun otherViewModel(): List<BaseAppViewModel> {
        return listOf(attr5ViewModel)
    }

    val did: String by lazy {
        intent.getStringExtra("did")!!
    }

    val binding by lazy {
        ActivityAddDeviceSuccessBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Each of these views is wired in initListener so that tapping it copies its text into the
     * nickname field.
     */
    private val names by lazy {
        arrayOf(
            binding.tvNicknameHome,
            binding.tvNicknameBedroom,
            binding.tvNicknameDrawingBalcony,
            binding.tvNicknameDrawingOffice,
            binding.tvNicknameDrawingRoom,
            binding.tvNicknameDrawingStudyRoom,
        )
    }

    override fun initData() {
        // The dialog is hidden only in the getDeviceCap callback; the other two callbacks never
        // touch it.
        showLoadingDialog(false)
        netHelper.getSignal4gInfo { code, bean ->
            if (code == CmdConstant.Result.SUCCESS) {
                // An ICCID counts only when it is non-empty and not "No Sim Card" in any letter
                // case. A failed code or missing SIM leaves the SIM cache and the 4G flag
                // unchanged.
                if (bean?.iccid?.isNotEmpty() == true && !bean.iccid.equals("No Sim Card", ignoreCase = true)
                ) {
                    //保存ICCID
                    SimManager.putIccId(did, bean.iccid)
                    //将ICCID保存在摄像头
                    attr5ViewModel.setIccId(this, did, bean.iccid)
                    //将该设备设置为是4G的
                    SimManager.getCameraCache(did).is4g = true
                }
            }
        }
        stateHelper.getDeviceInfoP2P { code, data ->
            data?.let {
                // data is a JSON string parsed with Gson; null data means nothing is stored.
                val info = Gson().fromJson(it, DeviceInfoP2PBean::class.java)
                //将DeviceInfoP2p的数据存储下
                CameraManager.setCameraInfoP2P(did, info)
            }
        }

        stateHelper.getDeviceCap { caps ->
            hideLoadingDialog()
            //判断是否支持云存储，记录云存储属性
            val cloudStorage = caps?.functionList?.cloudStorage
            // Only a supported flag is written, so for unsupported devices jumpActivity reads
            // whatever CloudStorageManager already held.
            if (cloudStorage?.support == true) {
                CloudStorageManager.putCloudStorage(did, true)
                attr5ViewModel.setCloudStorage(this, did, true)
            }

            //判断是否设备通道
            //设置Attr5信息下通道属性
            val multiLens = caps?.functionList?.multiLens
            //多镜头才进行设置
            if (multiLens?.splitCh1To2 == true) {
                // A device whose multi-lens caps report splitCh1To2 gets channel "3", sent as a
                // string, plus a cache entry keyed by did + "Channel".
                attr5ViewModel.setDeviceChannel(this, did, 3.toString())
                CameraManager.putDeviceInfoCache(did + "Channel")
            }
        }
    }

    override fun initListener() {
        names.forEach {
            it.tabClick { _ ->
                binding.editNickname.setText(it.text)
                // Puts the cursor after the copied text; for example, a four-letter name gives
                // selection 4.
                binding.editNickname.setSelection(it.text.toString().length)
            }
        }
        binding.tvFinish.click {
            editDeviceName()
        }
    }

    private fun editDeviceName() {
        // Camera info must already be cached for did, or !! throws before any check.
        val camera = CameraManager.getCameraInfo(did)!!
        val newName = binding.editNickname.text.toString()
        // An empty name skips the rename and leaves at once.
        if (newName.isEmpty()) {
            jumpActivity()//允许为空
            return
        }
        // Names that go over 30 by RegexUtil's measure show a toast and stop. Otherwise the
        // filtered alias is sent, and the result arrives in appObserver.
        if (RegexUtil.isOSDLengthMax(newName, 30)) {
            showCenterToast(this, R.string.device_length_max)
            return
        }
        val alias = RegexUtil.filterAlias(newName)
        showLoadingDialog()
        viewModel.editDeviceName(camera, alias)
    }

    override fun providerVMClass(): Class<DeviceEditViewModel> {
        return DeviceEditViewModel::class.java
    }

    override fun appObserver() {
        viewModel.editNameState.observe(this) {
            // On success, the alias from editNameData goes onto the cached camera before
            // changeState is called and the screen moves on.
            it.handleReposType {
                val cameraInfo = CameraManager.getCameraInfo(did)!!
                cameraInfo.alias = viewModel.editNameData.value!!
                CameraManager.changeState()
                jumpActivity()
            }
        }
    }

    /**
     * 跳转到ObsGuiActivity或MainActivity
     */
    fun jumpActivity() {
        //如果是云存储用户，跳转到ObsGuiActivity
        if (CloudStorageManager.getCloudStorage(did) == true) {
            ObsGuiActivity.jump(this, did)
        } else {
            MainActivity.jump(this)
        }
        // Finishing after starting the next screen keeps back navigation from returning here.
        finish()
    }

    /**
     * The empty body ignores back presses, so only Finish leaves this screen.
     */
    override fun onBackPressed() {

    }

}
