/*
 * Shows and edits the settings of one device, keyed by `did`. `initData` first runs `refresh`,
 * which shows the cached connection state and then reconnects through `stateHelper`. It then fills
 * in the name, the firmware version, and the rows for the SIM, network and cloud storage, using
 * cached `CameraManager` data where it exists and asking the device over P2P where it does not.
 * Deleting a device can first go through `ObsViewModel` to remove cloud storage, whose observer
 * calls `delDevice`. `delDevice` runs `unSubHelper` and then `DeviceEditViewModel`, and the
 * `deleteState` observer clears the local caches and closes the screen. `onDestroy` unregisters
 * the launcher and releases three of the helpers.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.openRefresh
import com.synevex.guangchun.base.setLeftRightImage
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.showTipsDialog
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.ActivityAiotSettingBinding
import com.synevex.guangchun.helper.MultipleDeviceHelper
import com.synevex.guangchun.helper.UnSubHelper
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.dialog.ObsDelDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.obs.ObsServerActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AiotAlarmSettingActivity
import com.synevex.guangchun.ui.module.setting.info.AiotDeviceInfoActivity
import com.synevex.guangchun.ui.module.setting.net.NetSettingActivity
import com.synevex.guangchun.ui.module.setting.record.RecordStorageSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareUsePermissionActivity
import com.synevex.guangchun.ui.module.setting.sleep.SleepSettingActivity
import com.synevex.guangchun.ui.module.setting.track.PeopleTrackSettingActivity
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.viewmodel.UpgradeViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.xml.firmware.Firmware
import com.velleno.cmd902lib.helper.device.DeviceHelper
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.upgrade.UpgradeHelper
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.base.SysConfig

class AiotSettingActivity : BaseConnViewModelActivity<DeviceEditViewModel>() {
    /**
     * Built on first access; `getLayoutView` returns its root, so the views are inflated when the
     * base class asks for the layout.
     */
    private val binding: ActivityAiotSettingBinding by lazy {
        ActivityAiotSettingBinding.inflate(layoutInflater)
    }
    /**
     * This and the next two view models are fetched through this activity's `ViewModelProvider`
     * with the application factory, so they last as long as this activity's view model store.
     * `otherViewModel` hands them to the base class.
     */
    private val upgradeViewModel: UpgradeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application))
            .get(UpgradeViewModel::class.java)
    }
    private val attr5ViewModel: Attr5ViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application))
            .get(Attr5ViewModel::class.java)
    }
    private val obsViewModel: ObsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.application))
            .get(ObsViewModel::class.java)
    }
    /**
     * Each helper is created lazily for the current `did`; `onDestroy` calls `release` on this
     * one, on `upgradeHelper` and on `unSubHelper`.
     */
    private val deviceHelper: DeviceHelper by lazy {
        DeviceHelper(this, did)
    }
    private val upgradeHelper: UpgradeHelper by lazy {
        UpgradeHelper(this, did)
    }
    private val netHelper: NetHelper by lazy {
        NetHelper(this, did)
    }
    private val unSubHelper: UnSubHelper by lazy {
        UnSubHelper(this, did)
    }
    /**
     * Read once from `SimManager` and then fixed; null means no ICCID row and no 4G traffic row.
     */
    val iccId: String? by lazy {
        SimManager.getIccId(did)
    }
    /**
     * Registered while the activity is being constructed, as the result API requires. Whatever
     * result `UpgradeSettingActivity` returns, `initUpgrade` runs again to reread the version and
     * the red-dot state.
     */
    private val updateLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        initUpgrade()
    }

    override fun otherViewModel(): List<BaseAppViewModel> {
        return arrayListOf(upgradeViewModel, attr5ViewModel, obsViewModel)
    }

    override fun onDestroy() {
        // Unregistering the launcher first means no upgrade result is delivered while the helpers
        // are being released.
        updateLauncher.unregister()
        unSubHelper.release()
        upgradeHelper.release()
        deviceHelper.release()
        super.onDestroy()
    }

    override fun initData() {
        // `refresh` runs first, so a loading dialog covers the screen when no connection state is
        // cached yet.
        refresh()
        binding.tvName.text = camera.alias
        binding.tvDid.text = camera.did
        attr5ViewModel.getDeviceP2PBean(this, did)
        initUpgrade()
        // The network settings row stays in its layout state until this asynchronous callback
        // decides whether to show it.
        netHelper.isSupportNetSet { isSupport ->
            UIUtil.setVisibility(binding.tvNetConfig, isSupport)
        }
        if (iccId != null) {
            UIUtil.setVisibility(binding.tvIccId, true)
            val iccIdStr = "ICCID:${iccId}"
            binding.tvIccId.text = iccIdStr
            // The `!!` holds because the lazy `iccId` cannot change after the null check above.
            val cardBean = SimManager.getCardInfo(iccId!!)
            // The 4G row needs card info as well as an ICCID. `ll4gObs` is only ever shown here,
            // never hidden, and both a known SIM card and cloud storage can reveal it.
            UIUtil.setVisibility(binding.tv4gFlowManager, cardBean != null)
            if (cardBean != null) {
                UIUtil.setVisibility(binding.ll4gObs, true)
            }
        } else {
            UIUtil.setVisibility(binding.tvIccId, false)
            UIUtil.setVisibility(binding.tv4gFlowManager, false)
        }
        // When `isHide113` is set, the cloud storage row is hidden whatever the device supports.
        if (SysConfig.isHide113) {
            UIUtil.setVisibility(binding.tvCloudStorage, false)
        } else {
            val isCloudStorage = CloudStorageManager.getCloudStorage(did)
            // `getCloudStorage` is compared with true, so a null result counts as having no cloud
            // storage.
            UIUtil.setVisibility(binding.tvCloudStorage, isCloudStorage == true)
            if (CloudStorageManager.getCloudStorage(did) == true) {
                UIUtil.setVisibility(binding.ll4gObs, true)
            }
        }
    }

    private fun initUpgrade() {
        AppLog.log("update", "initUpgrade")
        // Cached P2P info is used directly. Otherwise the device is asked for a JSON string, which
        // is parsed with Gson, cached, and shown. A null reply leaves the version text as it was.
        val cameraInfo = CameraManager.getCameraInfoP2P(did)
        if (cameraInfo == null) {
            AppLog.log("update", "null data")
            stateHelper.getDeviceInfoP2P { _, deviceInfo ->
                if (deviceInfo == null) return@getDeviceInfoP2P
                val gson = Gson()
                val deviceInfoBean = gson.fromJson(deviceInfo, DeviceInfoP2PBean::class.java)
                AppLog.log("update", "new data:$deviceInfo")
                CameraManager.setCameraInfoP2P(did, deviceInfoBean)
                binding.tvVersionUpdate.text = deviceInfoBean.version
                initUpgradeRed(deviceInfoBean.version)
            }
        } else {
            AppLog.log("update", "not null data")
            binding.tvVersionUpdate.text = cameraInfo.version
            initUpgradeRed(cameraInfo.version)
        }
    }

    /**
     * Compares the device version with the first firmware entry from the upgrade server, as plain
     * strings. For example, device "1.0.3" against server "1.0.5" gives a red circle on the left,
     * and equal strings give no left drawable. A null device version against any server version
     * also counts as different.
     */
    private fun initUpgradeRed(version: String?) {
        val callback: (upgradeFrm: Firmware) -> Unit = {
            if (it.version != version) {
                binding.tvVersionUpdate.setLeftRightImage(R.drawable.circle_red, R.mipmap.arrow_right_gray)
            } else {
                binding.tvVersionUpdate.setLeftRightImage(0, R.mipmap.arrow_right_gray)
            }
        }
        // With no upgrade server configured, nothing is fetched and the drawables keep their
        // layout state.
        if (SysConfig.upgradeServer != null) {
            upgradeHelper.putUpgradeServer(SysConfig.upgradeServer!!) {
                // A cached firmware entry is used whatever `putUpgradeServer` returned. The
                // version list is fetched only when there is no cache and setting the server
                // succeeded, and the first entry is then cached for `rlUpdate` to use.
                val upgradeFrm = CameraManager.getUpgradeFirmware(did)
                if (upgradeFrm == null) {
                    //未获取过升级信息
                    if (it == CmdConstant.Result.SUCCESS) {
                        upgradeHelper.getVersionList { _, xml ->
                            xml?.firmware?.get(0)?.let {
                                CameraManager.setUpgradeFirmware(did, it)
                                callback.invoke(it)
                            }
                        }
                    }
                } else {
                    callback.invoke(upgradeFrm)
                }
            }
        }
    }

    /**
     * Cached state is shown at once, or a connecting dialog when there is none. The reconnect
     * check runs every time, and its callback hides the dialog, ends pull-to-refresh, and caches
     * and shows the new state.
     */
    private fun refresh(isUser: Boolean = false) {
        val connectBean = CameraManager.getCameraState(did)
        if (connectBean == null) {
            AppLog.log("checkDevice", "未连接提示")
            showTextLoadingDialog(getString(R.string.device_connecting))
        } else {
            setOnlineState(connectBean)
        }
        AppLog.log("checkDevice", "未鉴权后台鉴权")
        stateHelper.checkAndConnectDevice(
            camera.username,
            camera.pwd,
            MultipleDeviceHelper.getAttr1(camera),
            camera.attr3
        ) { newState ->
            hideLoadingDialog()
            binding.srl.finishRefresh()
            CameraManager.setCameraState(newState)
            setOnlineState(newState)
            // When `sCodeError` is set, the user can only acknowledge the dialog, which then
            // closes this screen.
            if (newState.sCodeError) {
                showTipsDialog(this, getString(R.string.tips), getString(R.string.device_status_abnormal)) {
                    finish()
                }
            }
        }
    }

    /**
     * Online shows the `nsvOnline` panel; offline shows the `clOffline` panel and the copy icon.
     */
    private fun setOnlineState(state: ConnectBean) {
        binding.tvDeviceState.isSelected = state.online
        binding.tvDeviceState.setText(if (state.online) R.string.device_connected else R.string.device_disconnect)
        UIUtil.setVisibility(binding.ivCopy, !state.online)
        UIUtil.setVisibility(binding.clOffline, !state.online)
        UIUtil.setVisibility(binding.nsvOnline, state.online)
    }

    override fun otherObserver() {
        // Fires after cloud storage deletion, so the device deletion continues from here.
        obsViewModel.obsDelDeviceState.observe(this) {
            delDevice()
        }
        // Shows whatever `attr5` data is stored, then asks the device again over P2P and writes
        // the fresh bean back to both `CameraManager` and `attr5ViewModel`.
        attr5ViewModel.attr5DeviceInfoType.observe(this) { attr5Data ->
            attr5Data?.deviceInfoTypeDidBean?.let { deviceInfoType ->
                showOffline(deviceInfoType)
                binding.tvVersionUpdate.text = deviceInfoType.version
            }
            stateHelper.getDeviceInfoP2P { _, deviceInfo ->
                if (deviceInfo == null) return@getDeviceInfoP2P
                val gson = Gson()
                val deviceInfoBean = gson.fromJson(deviceInfo, DeviceInfoP2PBean::class.java)
                CameraManager.setCameraInfoP2P(did, deviceInfoBean)
                attr5ViewModel.setDeviceP2PBean(this, did, deviceInfoBean)
            }
        }
    }

    private fun showOffline(deviceInfoType: DeviceInfoP2PBean) {
        binding.tvDevInfoVersion.text = deviceInfoType.version
        binding.tvDevInfoModel.text = deviceInfoType.model
    }

    override fun appObserver() {
        // Relies on the view model having set `editNameData` before it posts a successful state;
        // the new alias is stored on `camera` and in `CameraManager`.
        viewModel.editNameState.observe(this) {
            handleReposType(it) {
                hideLoadingDialog()
                camera.alias = viewModel.editNameData.value!!
                binding.tvName.text = camera.alias
                CameraManager.setCameraName(camera.did, camera.alias)
                showCenterToast(this, R.string.set_success)
            }
        }
        viewModel.deleteState.observe(this) {
            // Hidden before `handleReposType`, so the dialog also closes when deletion fails.
            hideLoadingDialog()
            handleReposType(it) {
                val did = viewModel.deleteDidData.value!!
                // The `attr5` row is removed on a background thread because it is database work;
                // the cache removals after it run at once on the main thread.
                Thread { Attr5Data(this).delDeviceAttr5(did) }.start()
                CameraManager.removeDeviceInfo(did)
                CameraManager.removeCameraImage(did)
                SubManager.removeSubBean(did)
                CapManager.clearCap(did)
                LocalSpUtil.removeQuality(did)

                // Image files for this `did` are deleted again here after the server confirms;
                // `delDevice` already deleted them once before the request.
                FileManager.getImageRoot(this)?.let { imgDir ->
                    FileManager.delFiles(imgDir, did)
                }
                finish()
            }
        }
    }

    override fun getLayoutView(): View? {
        return binding.root
    }

    override fun initListener() {
        binding.srl.openRefresh {
            refresh(true)
        }
        binding.ivBack.click {
            finish()
        }
        binding.tvRestart.click {
            showReStartDialog()
        }
        // When the device has a cloud storage id, a guest (shared user) gets the plain delete
        // dialog and others get the cloud storage dialog. The `!!` relies on `havDeviceId` having
        // matched.
        binding.tvDel.click {
            if (CloudStorageManager.havDeviceId(did)) {
                if (DeviceUtils.isGuest(camera.attr3)) {
                    //分享用户都可删除
                    showDelDialog()
                } else {
                    val deviceId = CloudStorageManager.getDeviceId(camera.did)
                    showDelObsDialog(deviceId!!)
                }
            } else {
                showDelDialog()
            }
        }
        binding.tvEdit.click {
            showEditDialog()
        }
        binding.tvDevCall.jumpClick {
            CallSettingActivity.jump(this, did)
        }
        binding.tvDelOffline.click {
            showDelDialog()
        }
        binding.tvIrcut.jumpClick {
            AiotIrcutSettingActivity.jump(this, did)
        }
        binding.tvModifyPwd.jumpClick {
            DeviceModifyPwdActivity.jump(this, did)
        }
        binding.clDevice.jumpClick {
            AiotDeviceInfoActivity.jump(this, did)
        }
        binding.tvRecordStorage.jumpClick {
            RecordStorageSettingActivity.jump(this, did)
        }
        binding.tvSleep.jumpClick {
            SleepSettingActivity.jump(this, did)
        }
        binding.tvNetConfig.jumpClick {
            NetSettingActivity.jump(this, did)
        }
        binding.tvTime.jumpClick {
            TimeSettingActivity.jump(this, did)
        }
        binding.tvDevShare.jumpClick {
            // Owners and admins open share management; shared users see their own permissions,
            // which needs `attr2`.
            if (DeviceUtils.isNotGuest(camera.attr3)) {
                //管理员或拥有者
                ShareSettingActivity.jump(this@AiotSettingActivity, did)
            } else {
                //分享用户
                ShareUsePermissionActivity.jump(this@AiotSettingActivity, camera.did, camera.attr2)
            }
        }
        binding.tvAlarm.jumpClick {
            AiotAlarmSettingActivity.jump(this, did)
        }
        binding.tv4gFlowManager.jumpClick {
            // The web page opens only when the card's supplier is in `SUPPORT_SIM` and the camera
            // card has `bindResult` true and `unBind` false. For example, `bindResult` true with
            // `unBind` true shows the unsupported toast, and a missing card does nothing.
            if (iccId != null) {
                val cardBean = SimManager.getCardInfo(iccId ?: "")
                val cameraCard = SimManager.getCameraCache(camera.did)
                if (cardBean != null) {
                    val isTrueSupplier = SimManager.SUPPORT_SIM.contains(cardBean.supplierSign)
                    if (!isTrueSupplier || !(cameraCard.bindResult && !cameraCard.unBind)) {
                        showCenterToast(this, R.string.sim_not_support)
                    } else {
                        WebViewShangWenActivity.jump(this, camera.did, cardBean.iccid)
                    }
                }
            }
        }
        binding.tvCloudStorage.jumpClick {
            ObsServerActivity.jump(this, did)
        }
        binding.tvHumTracking.jumpClick {
            PeopleTrackSettingActivity.jump(this, did)
        }
        // Opens the upgrade screen only when both versions are known and differ. Otherwise the
        // click does nothing; returning from the upgrade screen reruns `initUpgrade`.
        binding.rlUpdate.jumpClick {
            val cameraInfo = CameraManager.getCameraInfoP2P(did)
            val cameraVersion = cameraInfo?.version
            val upgradeVersion = CameraManager.getUpgradeFirmware(did)?.version
            if (cameraVersion != null && upgradeVersion != null && cameraVersion != upgradeVersion) {
                UpgradeSettingActivity.jump(this, did, updateLauncher)
            }
        }
        binding.ivCopy.click {
            copyInfo()
        }
    }

    private fun copyInfo() {
        // Without cached P2P info, the copy click does nothing.
        val statusBean = CameraManager.getCameraInfoP2P(did)
        if (statusBean != null) {
            // `trimIndent` removes the shared indentation, leaving three lines: DID, Version and
            // Model.
            val info = """
                DID:${did}
                Version:${statusBean.version}
                Model:${statusBean.model}
            """.trimIndent()
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            //将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), info))
            showCenterToast(this, R.string.dev_info_copy_success)
        }
    }

    private fun showEditDialog() {
        EditDialog(this, getString(R.string.editor_device_name)) {
            // An empty name only shows a toast. A non-empty one starts the request, and the
            // loading dialog stays until `editNameState` reports back.
            if (it.isEmpty()) {
                showCenterToast(this, R.string.please_input_device_name)
            } else {
                showLoadingDialog()
                viewModel.editDeviceName(camera, it)
            }
        }.show()
    }

    private fun showReStartDialog() {
        TipsCenterTwoDialog(this, getString(R.string.restart_dialog_title)) {
            showLoadingDialog()
            // `showSettingStateToast` picks the success or error text from the callback result.
            deviceHelper.reStartDevice {
                hideLoadingDialog()
                showSettingStateToast(it, R.string.dev_reboot_success, R.string.dev_reboot_error)
            }
        }.show()
    }

    private fun showDelObsDialog(deviceId: String) {
        ObsDelDialog(this) {
            // True deletes cloud storage first, and `obsDelDeviceState` then calls `delDevice`;
            // false goes to `delDevice` with no cloud storage request.
            if (it) {
                showLoadingDialog()
                obsViewModel.delCloudStorage(deviceId, camera)
            } else {
                delDevice()
            }
        }.show()
    }

    private fun showDelDialog() {
        // Hosts get the delete warning; other roles get the remove-camera confirmation.
        TipsCenterTwoDialog(
            this, getString(
                if (DeviceUtils.isHost(camera.attr3))
                    R.string.delete_tips
                else
                    R.string.tips_remove_camera_confirm
            )
        ) { delDevice() }.show()
    }

    private fun delDevice() {
        // Local images are deleted before any server call, so they are gone even if the later
        // deletion fails.
        FileManager.getImageRoot(this)?.let { imgDir ->
            FileManager.delFiles(imgDir, camera.did)
        }
        showLoadingDialog()
        // The server deletion starts only inside the `startUnSub` callback; the loading dialog
        // stays until `deleteState` hides it.
        unSubHelper.startUnSub {
            viewModel.delDevice(camera)
        }
    }

    override fun providerVMClass(): Class<DeviceEditViewModel> {
        return DeviceEditViewModel::class.java
    }

    companion object {
        /**
         * Passes the device id as the "did" extra; a null activity starts nothing.
         */
        fun jump(activity: Activity?, did: String) {
            activity?.startActivity(Intent(activity, AiotSettingActivity::class.java).putExtra("did", did))
        }
    }
}
