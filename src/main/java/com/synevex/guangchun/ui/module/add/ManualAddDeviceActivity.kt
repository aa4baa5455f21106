/*
 * Runs a screen where the user enters a device ID (typed, or picked from a Wi-Fi search dialog), a
 * nickname, an admin account and a password, checks them, and passes them to the inherited
 * four-argument addDeviceByManual. The outcome comes back through viewModel.addDeviceState, which
 * appObserver turns into a toast for each failure kind. On success it drops the locally stored
 * records for the DID, registers the returned device with CameraManager and opens MainActivity.
 */
package com.synevex.guangchun.ui.module.add

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.showTipsDialog
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.ActivityManualAddDeviceBinding
import com.synevex.guangchun.permissions.LocalPermission
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.ui.dialog.SearchDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.viewmodel.AddDeviceViewModel
import com.synevex.guangchun.utils.DIDUtils
import com.synevex.guangchun.utils.UIUtil
import com.velleno.httplib.LoginSpUtil

class ManualAddDeviceActivity : BaseAddDeviceActivity() {

    val binding by lazy { ActivityManualAddDeviceBinding.inflate(layoutInflater) }

    companion object {
        /**
         * With the default empty did, setUpData leaves the ID field blank for the user to fill in.
         */
        fun jump(activity: Activity, did: String = "") {
            activity.startActivity(
                Intent(activity, ManualAddDeviceActivity::class.java).putExtra(
                    "did", did
                )
            )
        }
    }

    /**
     * Six preset name labels; tapping one copies its text into the nickname field.
     */
    private val names by lazy {
        arrayOf(
            binding.tvName1,
            binding.tvName2,
            binding.tvName3,
            binding.tvName4,
            binding.tvName5,
            binding.tvName6,
        )
    }

    override fun getLayoutView(): View = binding.root

    override fun setUpData() {
        // A missing extra becomes an empty string, so the did field is never null.
        did = intent.getStringExtra("did") ?: ""
        binding.etDid.setText(did)
    }

    val manager: WifiManager by lazy { getSystemService(WIFI_SERVICE) as WifiManager }
    override fun initListener() {

        binding.ivBack.click { finish() }
        names.forEach { view ->
            view.tabClick {
                binding.etName.setText(view.text)
                // Puts the cursor after the copied name so the user can keep typing.
                binding.etName.setSelection(view.text.length)
            }
        }
        binding.tvSave.click {
            addDeviceByManual()
        }
        binding.ivSearch.click {
            showSearchDialog()
        }
    }

    private fun showSearchDialog() {
        // Does nothing when location permission is refused. Wi-Fi scanning on Android needs it.
        LocalPermission(this).requestLocal { grant ->
            if (grant) {
                // If Wi-Fi is off, the user is asked to turn it on and the search dialog is not
                // opened; they must tap search again once it is on.
                if (!manager.isWifiEnabled) {
                    showTipsDialog(this,
                        getString(R.string.tips),
                        getString(R.string.open_wifi),
                        callback = { if (it)
                            try {
                                // Exceptions are caught and printed. On newer Android versions an
                                // app may not be allowed to switch Wi-Fi this way.
                                manager.isWifiEnabled = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                } else {
                    // The chosen DID only fills the ID field; nothing is added until Save is
                    // pressed.
                    SearchDialog(this) { did ->
                        binding.etDid.setText(did)
                    }.show()
                }
            }
        }
    }

    private fun addDeviceByManual() {
        val did = binding.etDid.text.toString()
        // Checks run in order: DID format, duplicate DID, then a non-empty admin account. Nickname
        // and password may both be empty.
        if (did.isEmpty() || !DIDUtils.isDid(did)) {
            showCenterToast(this, R.string.tips_dev_uid_character)
            return
        }
        // A DID already in CameraManager is blocked when its state is missing or its password was
        // not refused; a known device whose password the camera refused falls through and is added
        // again.
        if (CameraManager.havDevice(did)) {
            val state = CameraManager.getCameraState(did)
            if (state == null || !state.wrongPwd) {
                showCenterToast(this, R.string.tips_have_add_device)
                return
            }
        }
        val nickname = binding.etName.text.toString()
        val admin = binding.etAdmin.text.toString()
        if (admin.isEmpty()) {
            showCenterToast(this, R.string.add_account_not_null)
            return
        }
        val pwd = binding.etPassword.text.toString()
        // Calls the overload inherited from BaseAddDeviceActivity.
        addDeviceByManual(did, nickname, admin, pwd)
    }

    override fun appObserver() {
        viewModel.addDeviceState.observe(this) {
            // The loading dialog is hidden for every state, including success.
            hideLoadingDialog()
            when (it) {
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_SUCCESS -> {
                    val result = viewModel.addDeviceInfo.value!!
                    log("添加成功 移除本地以前数据$result")
                    // Runs on a separate thread that nothing waits for, so the deletion may still
                    // be running when the device is re-added below.
                    Thread {
                        Attr5Data(this).delDeviceAttr5(did)
                    }.start()

                    //移除之前设备的配置信息 然后再赋值最新的配置信息
                    CameraManager.removeDeviceInfo(did)
                    SubManager.removeSubBean(did)
                    CameraManager.addCamera(result)
                    //添加成功
                    addDeviceSuccess(result.did)
                }

                // The three password- or auth-related failures all show the same wrong-password
                // toast.
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_PWD, AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_AUTH, AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_V1 -> {
                    showCenterToast(this, R.string.tips_add_failed_pwd)
                }

                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_HAV_HOST -> {
                    val host: String? = viewModel.havHostState.value
                    log("主人: $host")
                    // A null owner gives a generic tip. An owner equal to the logged-in username
                    // means it is already on this account. Any other owner is shown partly hidden.
                    val tips = if (host == null) getString(R.string.qrcode_connect_tip8) else if (host == LoginSpUtil.getUsername()) {
//                        这个是本人添加了既该设备
                        getString(R.string.tips_have_add_device)
                    } else {
//                        设备已被其他账号添加，显示隐藏部分的账号
                        val tip = getString(R.string.device_has_bind_detail_android)
                        String.format(tip, UIUtil.getAccountAfterHideSome(host))
                    }
                    showCenterToast(this, tips)
                }

                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_OFFLINE -> {
                    showCenterToast(this, R.string.device_offline_tips)
                }

                else -> {
                    // Any other state gets the generic add-failed toast.
                    showCenterToast(this, R.string.add_device_failed)
                }
            }
        }

    }

    /**
     * Ignores the DID and always goes to MainActivity.
     */
    override fun addDeviceSuccess(did: String) {
        MainActivity.jump(this)
    }

}
