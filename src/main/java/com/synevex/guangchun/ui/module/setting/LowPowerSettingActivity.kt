/*
 * Runs the settings screen for one low-power camera. initData fills the header, the SIM and
 * cloud-storage rows and the model-specific rows. refresh shows any cached connection state, then
 * reconnects through stateHelper and redraws the online and offline panels. initUpgrade and
 * initUpgradeRed compare the device firmware version with the first firmware from the upgrade
 * server to set the red dot. Taps open sub-settings screens or dialogs, and deletion goes from
 * delDevice (unsubscribe, then DeviceEditViewModel) to appObserver, which clears cached data and
 * closes the screen; CameraManager is the cache these paths share for state, P2P info and
 * firmware.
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
import com.synevex.guangchun.databinding.ActivityLowPowerSettingBinding
import com.synevex.guangchun.helper.MultipleDeviceHelper
import com.synevex.guangchun.helper.UnSubHelper
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.dialog.ObsDelDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.obs.ObsServerActivity
import com.synevex.guangchun.ui.module.setting.alarm_low_power.LowPowerAlarmSettingActivity
import com.synevex.guangchun.ui.module.setting.info.LowPowerDeviceInfoActivity
import com.synevex.guangchun.ui.module.setting.record.LowPowerRecordModeSettingActivity
import com.synevex.guangchun.ui.module.setting.record.LowPowerSdCardSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareUsePermissionActivity
import com.synevex.guangchun.ui.module.setting.track.LowPowerLocalSettingActivity
import com.synevex.guangchun.ui.module.setting.x27n.X27NIrcutSettingActivity
import com.synevex.guangchun.ui.module.setting.x27n.X27NSoundSettingActivity
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.viewmodel.UpgradeViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.xml.firmware.Firmware
import com.velleno.cmd902lib.helper.device.DeviceHelper
import com.velleno.cmd902lib.helper.mirror.MirrorHelper
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.helper.upgrade.UpgradeHelper
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.base.SysConfig

class LowPowerSettingActivity :
    BaseConnViewModelActivity<DeviceEditViewModel>() {

    companion object {

        /**
         * Opens this screen for the camera id passed as the "did" extra; if activity is null,
         * nothing is started.
         */
        fun jump(activity: Activity?, did: String) {
            activity?.startActivity(
                Intent(activity, LowPowerSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }

    override fun  getLayoutView(): View = binding.root

    internal val binding by lazy {
        ActivityLowPowerSettingBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Resolved once, on first use; a null value means the camera has no SIM, and initData then
     * hides the ICCID and 4G flow rows.
     */
    public val iccId by lazy { SimManager.getIccId(did) }

    private val upgradeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(UpgradeViewModel::class.java)
    }
     internal val attr5ViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(Attr5ViewModel::class.java)
    }
    private val obsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(ObsViewModel::class.java)
    }

    override fun otherViewModel(): List<BaseAppViewModel> {
        val listOf =
            arrayListOf(upgradeViewModel, attr5ViewModel, obsViewModel)
        return listOf
    }

    private val upgradeHelper by lazy { UpgradeHelper(this@LowPowerSettingActivity, did) }
    private val unSubHelper by lazy { UnSubHelper(this, did) }
    private val mirrorHelper by lazy { MirrorHelper(this, did) }
    private val deviceHelper by lazy { DeviceHelper(this, did) }
    private val powerHelper by lazy { PowerHelper(this, did) }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. Whatever the upgrade page returns, initUpgrade
     * runs again so the version text and red dot reflect a possible new firmware.
     */
    private val updateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            initUpgrade()
        }

    /**
     * The helpers are lazy, so releasing one that was never touched creates it first and then
     * releases it.
     */
    override fun onDestroy() {
        updateLauncher.unregister()
        unSubHelper.release()
        upgradeHelper.release()
        mirrorHelper.release()
        deviceHelper.release()
        super.onDestroy()
    }

    /**
     * refresh runs first so the connecting dialog or cached state appears before the static rows
     * are filled. ll4gObs is only ever switched on here, once when a SIM card record exists and
     * once when cloud storage is enabled; it is never hidden here.
     */
    override fun initData() {
        refresh()
        binding.tvName.text = camera.alias
        binding.tvDid.text = camera.did
        attr5ViewModel.getDeviceP2PBean(this, did)
        initUpgrade()
        if (iccId != null) {
            setVisibility(binding.tvIccId, true)
            binding.tvIccId.text = "ICCID:$iccId"
            // iccId is a lazy val, so the null check above still holds for this call.
            val sim = SimManager.getCardInfo(iccId!!)
            val showSimJump = sim != null
            setVisibility(binding.tv4gFlowManager, showSimJump)
            if (showSimJump) {
                setVisibility(binding.ll4gObs, true)
            }
        } else {
            setVisibility(binding.tvIccId, false)
            setVisibility(binding.tv4gFlowManager, false)
        }
        // When isHide113 is set, the cloud storage row stays hidden whatever CloudStorageManager
        // reports.
        if (SysConfig.isHide113) {
            setVisibility(binding.tvCloudStorage, false)
        } else {
            setVisibility(
                binding.tvCloudStorage,
                CloudStorageManager.getCloudStorage(did) == true
            )
            if (CloudStorageManager.getCloudStorage(did) == true) {
                setVisibility(binding.ll4gObs, true)
            }
        }
        // Single low-power models swap the record and local rows for the work row. The X26N check
        // runs after the X27N check, so if both matched, the X26N image would be the one shown.
        if (DeviceBroadUtil.isSingleLowPower(did)) {
            setVisibility(binding.tvRecord, false)
            setVisibility(binding.tvLocal, false)
            setVisibility(binding.tvWork, true)
            if (DeviceBroadUtil.isX27N(did)) {
                binding.ivImg.setImageResource(R.mipmap.x27n_img)
            }
            if(DeviceBroadUtil.isX26N(did)){
                binding.ivImg.setImageResource(R.mipmap.x26n_img)
            }
        } else {
            setVisibility(
                binding.tvRecord,
                true
            )
        }

    }

    /**
     * Binds every row to its target screen or dialog; pull-to-refresh reruns the full reconnect in
     * refresh.
     */
    override fun initListener() {
        openRefresh(binding.srl) {
            refresh(true)
        }
        click(binding.ivBack) { finish() }
        jumpClick(binding.clDevice) {
            LowPowerDeviceInfoActivity.jump(this, did)
        }
        jumpClick(binding.tvDevCheck) {
            LowPowerCheckSettingActivity.jump(this, did)
        }

        jumpClick(binding.tvAlarm) {
            LowPowerAlarmSettingActivity.jump(
                this,
                did
            )
        }
        jumpClick(binding.tvWork) {
            LowPowerWorkSettingActivity.jump(
                this,
                did
            )
        }
        jumpClick(binding.tvInstall) {
            LowPowerInstallSettingActivity.jump(this, did)
        }
        jumpClick(binding.tvLocal) {
            LowPowerLocalSettingActivity.jump(this, did)
        }
        // X27N devices have their own IR-cut and sound pages; every other model falls through to
        // the generic pages.
        jumpClick(binding.tvIrcut) {
            if (DeviceBroadUtil.isX27N(did)) {
                X27NIrcutSettingActivity.jump(this, did)
                return@jumpClick
            }
            LowPowerIrcutSettingActivity.jump(this, did)
        }
        jumpClick(binding.tvAudio) {
            if (DeviceBroadUtil.isX27N(did)) {
                X27NSoundSettingActivity.jump(this, did)
                return@jumpClick
            }
            CallSettingActivity.jump(this, did)
        }
        jumpClick(binding.tvSdcard) {
            LowPowerSdCardSettingActivity.jump(
                this,
                did
            )
        }
        jumpClick(binding.tvRecord) {
            LowPowerRecordModeSettingActivity.jump(this, did)
        }
        click(binding.tvRestart) {
            showReStartDialog()
        }
        // If the camera has a cloud storage device id and the user is not a guest, the
        // cloud-storage delete dialog is offered. Guests, and cameras without cloud storage, get
        // the plain confirm dialog.
        click(binding.tvDel) {
            if (CloudStorageManager.havDeviceId(did)) {
                if (DeviceUtils.isGuest(camera.attr3)) {
                    showDelDialog()
                    return@click
                }
                val deviceId = CloudStorageManager.getDeviceId(camera.did)
                showDelObsDialog(deviceId!!)
            } else {
                showDelDialog()
            }
        }
        click(binding.tvDelOffline) {
            showDelDialog()
        }
        click(binding.tvEdit) {
            showEditDialog()
        }
        // Non-guests manage sharing; guests instead see their own permissions, with attr2 passed
        // along.
        jumpClick(binding.tvShare) {
            if (DeviceUtils.isNotGuest(camera.attr3))
                ShareSettingActivity.jump(this, did)
            else
                ShareUsePermissionActivity.jump(this, camera.did, camera.attr2)
        }
        jumpClick(binding.rlUpdate) {
            val deviceInfo = CameraManager.getCameraInfoP2P(did)
            val serverInfo = CameraManager.getUpgradeFirmware(did)
            // only open the upgrade page when both versions are known and differ
            if (deviceInfo?.version != null && serverInfo?.version != null
                && deviceInfo?.version != serverInfo?.version
            ) {
                // Launched through updateLauncher so initUpgrade reruns when the upgrade page
                // returns.
                UpgradeSettingActivity.jump(this, did, updateLauncher)
            }

        }
        // The web flow page opens only if a card record exists, its supplierSign is in
        // SUPPORT_SIM, the bind result succeeded and the SIM is not unbound. A missing card record
        // ends the click silently, with no toast.
        jumpClick(binding.tv4gFlowManager) {
            if (iccId != null) {
                val card = SimManager.getCardInfo(iccId ?: "")
                val cacheBean = SimManager.getCameraCache(camera.did)
                card ?: return@jumpClick
                if (SimManager.SUPPORT_SIM.contains(card.supplierSign) && cacheBean.bindResult && !cacheBean.unBind) {
                    WebViewShangWenActivity.jump(this, camera.did, card.iccid)
                    return@jumpClick
                } else {
                    showCenterToast(this, R.string.sim_not_support)
                }

            }
        }
        jumpClick(binding.tvCloudStorage) {
            ObsServerActivity.jump(this, did)
        }
        click(binding.ivCopy) {
            copyInfo()
        }
    }

    /**
     * Copies three lines to the clipboard, e.g. "DID:abc", "Version:1.2", "Model:X"; trimIndent
     * strips the shared leading spaces. Nothing is copied and no toast is shown when no P2P info
     * is cached.
     */
    private fun copyInfo() {
        val deviceInfo = CameraManager.getCameraInfoP2P(did)
        if (deviceInfo != null) {
            val content = """
                DID:$did
                Version:${deviceInfo.version}
                Model:${deviceInfo.model}
            """.trimIndent()
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.app_name), content)
            clipboard.setPrimaryClip(clip)
            showCenterToast(this, R.string.dev_info_copy_success)
        }

    }

    /**
     * Online shows the nsvOnline panel and hides the offline block and copy icon; offline does the
     * reverse. When online, the power callback replaces the DID text set in initData with the
     * battery label, e.g. "<label>: 85%"; a null config leaves it unchanged.
     */
    private fun setOnlineState(state: ConnectBean) {
        binding.tvDeviceState.isSelected = state.online
        binding.tvDeviceState.setText(
            if (state.online) R.string.device_connected else R.string.device_disconnect
        )
        setVisibility(binding.ivCopy, !state.online)
        setVisibility(binding.clOffline, !state.online)
        setVisibility(binding.nsvOnline, state.online)
        // Mirror support is reported by callback, so the install row may change visibility after
        // this method returns.
        mirrorHelper.isSupportMirror {
            setVisibility(binding.tvInstall, it)
        }
        if (state.online) {
            powerHelper.getPower { _, config ->
                config ?: return@getPower
                binding.tvDid.setText(R.string.quantity_electricity)
                binding.tvDid.append(": ")
                binding.tvDid.append(config.currentPowerPercentage.toString())
                binding.tvDid.append("%")
            }
        }
    }

    /**
     * Cache first: with cached P2P info, the version is shown and compared at once. Otherwise the
     * device is queried, the JSON reply is parsed with Gson and cached in CameraManager, and then
     * shown. A null reply leaves the version text untouched.
     */
    private fun initUpgrade() {
        AppLog.log("update", "initUpgrade")
        val deviceInfo = CameraManager.getCameraInfoP2P(did)
        if (deviceInfo == null) {
            AppLog.log("update", "null data")
            stateHelper.getDeviceInfoP2P { _, res ->
                res ?: return@getDeviceInfoP2P
                val deviceInfo1 = Gson().fromJson(res, DeviceInfoP2PBean::class.java)
                AppLog.log("update", "new data:$res")
                CameraManager.setCameraInfoP2P(did, deviceInfo1)
                binding.tvVersionUpdate.text = deviceInfo1.version
                initUpgradeRed(deviceInfo1.version)
            }
            return
        }
        AppLog.log("update", "not null data")
        binding.tvVersionUpdate.text = deviceInfo.version
        initUpgradeRed(deviceInfo.version)
    }

    /**
     * Runs only when SysConfig.upgradeServer is set. The server firmware is taken from the
     * CameraManager cache; if absent, the first entry of the version list is fetched and cached,
     * and an empty list changes nothing. Any mismatch, including a null device version against a
     * non-null firmware version, shows the red dot. For example, device "1.0.2" and server "1.0.3"
     * put circle_red on the left, while equal versions pass 0 so only the gray arrow remains.
     */
    private fun initUpgradeRed(version: String?) {
        val callback: (Firmware) -> Unit = { firmware ->
            if (firmware.version != version) {
                setLeftRightImage(binding.tvVersionUpdate, R.drawable.circle_red, R.mipmap.arrow_right_gray)
            } else {
                setLeftRightImage(binding.tvVersionUpdate, 0, R.mipmap.arrow_right_gray)
            }
        }
        SysConfig.upgradeServer?.let { upgradeUrl ->
            upgradeHelper.putUpgradeServer(upgradeUrl) {
                val upgradeServer = CameraManager.getUpgradeFirmware(did)
                if (upgradeServer == null) {
                    upgradeHelper.getVersionList { _, res ->
                        val firmware = res?.firmware?.firstOrNull()
                        if (firmware != null) {
                            CameraManager.setUpgradeFirmware(did, firmware)
                            callback(firmware)
                        }
                    }
                    return@putUpgradeServer
                }
                callback(upgradeServer)
            }
        }
    }

    /**
     * With no cached state, a connecting dialog covers the screen until the callback; otherwise
     * the cached state is drawn right away. The reconnect happens in both cases, and its callback
     * closes the dialog and the pull-refresh, caches the new state and redraws.
     */
    private fun refresh(isUser: Boolean = false) {
        val state = CameraManager.getCameraState(did)
        if (state == null) {
            AppLog.log("checkDevice", "未连接提示")
            showTextLoadingDialog(getString(R.string.device_connecting))
        } else {
            //使用缓存
            setOnlineState(state)
        }
        stateHelper.checkAndConnectDevice(
            camera.username,
            camera.pwd,
            MultipleDeviceHelper.getAttr1(camera),
            camera.attr3,
            3
        ) {
            hideLoadingDialog()
            binding.srl.finishRefresh()
            CameraManager.setCameraState(it)
            setOnlineState(it)
            // A state code error shows a tips dialog whose dismissal closes this screen.
            if (it.sCodeError) {
                showTipsDialog(
                    this,
                    getString(R.string.tips),
                    getString(R.string.device_status_abnormal)
                ) {
                    finish()
                }
            }
        }
    }

    /**
     * Any emission from obsDelDeviceState continues into device deletion, which is how the
     * cloud-storage branch of showDelObsDialog reaches delDevice. For each attr5 emission, the
     * stored record fills the offline version and model fields, then a fresh P2P query is sent and
     * its result is cached and stored back through attr5ViewModel.
     */
    override fun otherObserver() {
        obsViewModel.obsDelDeviceState.observe(this) {
            delDevice()
        }
        attr5ViewModel.attr5DeviceInfoType.observe(this) { attr5 ->
            if (attr5?.deviceInfoTypeDidBean != null) {
                showOffline(attr5.deviceInfoTypeDidBean)
                binding.tvVersionUpdate.text = attr5.deviceInfoTypeDidBean.version
            }

            stateHelper.getDeviceInfoP2P { _, res ->
                res ?: return@getDeviceInfoP2P
                val p2p = Gson().fromJson(res, DeviceInfoP2PBean::class.java)
                CameraManager.setCameraInfoP2P(did, p2p)
                attr5ViewModel.setDeviceP2PBean(this, did, p2p)
            }

        }

    }

    private fun showOffline(deviceInfoType: DeviceInfoP2PBean) {
        binding.tvDevInfoVersion.text = deviceInfoType.version
        binding.tvDevInfoModel.text = deviceInfoType.model
    }

    /**
     * A successful rename takes the new name from editNameData and writes it to the camera object,
     * the header and the CameraManager name cache.
     */
    override fun appObserver() {
        viewModel.editNameState.observe(this) {
            handleReposType(it) {
                hideLoadingDialog()
                camera.alias = viewModel.editNameData.value!!
                binding.tvName.text = camera.alias
                CameraManager.setCameraName(camera.did, camera.alias)
                showCenterToast(this, R.string.set_success)
            }
        }
        // The loading dialog is dismissed before the result is checked. The attr5 row is deleted
        // on a separate thread that is not awaited, so finish() can run before that delete
        // completes. The remaining calls drop cached info, image, subscription, capability and
        // quality entries for the deleted id.
        viewModel.deleteState.observe(this) {
            hideLoadingDialog()
            handleReposType(it) {
                val d = viewModel.deleteDidData.value!!
                Thread {
                    Attr5Data(this).delDeviceAttr5(d)
                }.start()
                CameraManager.removeDeviceInfo(d)
                CameraManager.removeCameraImage(d)
                SubManager.removeSubBean(d)
                CapManager.clearCap(d)
                LocalSpUtil.removeQuality(d)
                val imageRootDir = FileManager.getImageRoot(this)
                if (imageRootDir != null) {
                    FileManager.delFiles(imageRootDir, d)
                }
                finish()
            }
        }

    }


    /**
     * After confirmation, a loading dialog stays up until the reboot callback, whose result picks
     * the success or error toast.
     */
    private fun showReStartDialog() {
        TipsCenterTwoDialog(this, getString(R.string.restart_dialog_title)) {
            showLoadingDialog()
            deviceHelper.reStartDevice {
                hideLoadingDialog()
                showSettingStateToast(
                    it,
                    R.string.dev_reboot_success,
                    R.string.dev_reboot_error
                )
            }
        }.show()
    }

    /**
     * An empty name shows a toast and sends no request; otherwise the rename goes to the view
     * model and the result arrives through editNameState.
     */
    private fun showEditDialog() {
        EditDialog(this, getString(R.string.editor_device_name), run = {
            if (it.isEmpty()) {
                showCenterToast(this, R.string.please_input_device_name)
                return@EditDialog
            }
            showLoadingDialog()
            viewModel.editDeviceName(camera, it)
        }).show()
    }

    /**
     * true deletes the cloud storage first, and device deletion then follows through the
     * obsDelDeviceState observer. false goes straight to delDevice without the cloud storage call.
     */
    private fun showDelObsDialog(deviceId: String) {
        ObsDelDialog(this, callback = {
            if (it) {
                showLoadingDialog()
                obsViewModel.delCloudStorage(deviceId, camera)
            } else {
                delDevice()
            }

        }).show()
    }

    /**
     * Hosts see delete_tips; everyone else sees the remove-camera confirmation text.
     */
    private fun showDelDialog() {
        val msg =
            if (DeviceUtils.isHost(camera.attr3)) R.string.delete_tips else R.string.tips_remove_camera_confirm
        TipsCenterTwoDialog(this, getString(msg)) {
            delDevice()
        }.show()

    }

    /**
     * Local images for the camera are deleted before any server call, so they are gone even if the
     * delete later fails. The view model delete starts only after the unsubscribe callback, and
     * the loading dialog shown here is hidden by the deleteState observer.
     */
    private fun delDevice() {
        val imageRootDir = FileManager.getImageRoot(this)
        if (imageRootDir != null) {
            FileManager.delFiles(imageRootDir, camera.did)
        }
        showLoadingDialog()
        unSubHelper.startUnSub {
            viewModel.delDevice(camera)
        }
    }

    override fun providerVMClass(): Class<DeviceEditViewModel> =
        DeviceEditViewModel::class.java

}
