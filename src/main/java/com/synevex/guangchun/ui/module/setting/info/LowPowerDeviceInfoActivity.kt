/*
 * Shows a low-power camera's details and lets the user rename it or open its QR code and time
 * settings. initData fills the name and id at once, then calls connectDevice. Once connected, it
 * loads version and model from the CameraManager cache, or fetches and caches them on a miss, then
 * queries the time zone, battery and 4G data through helpers tied to the same did. A rename goes
 * through the view model, and the editNameState observer updates the screen and cache.
 */
package com.synevex.guangchun.ui.module.setting.info

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityLowPowerDeviceInfoBinding
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.module.setting.TimeSettingActivity
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.helper.time.TimeHelper

class LowPowerDeviceInfoActivity : BaseConnViewModelActivity<DeviceEditViewModel>() {
    val binding by lazy { ActivityLowPowerDeviceInfoBinding.inflate(layoutInflater) }

    override fun getLayoutView() = binding.root
    override fun providerVMClass() = DeviceEditViewModel::class.java

    companion object {
        private const val ARG_DID = "did"
        fun jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(activity, LowPowerDeviceInfoActivity::class.java)
                    .putExtra(ARG_DID, did)
            )
        }
    }

    /**
     * Each helper is created on first use with this activity and the current did, and all three
     * are released in onDestroy before super.
     */
    private val netHelper: NetHelper by lazy { NetHelper(this, did) }
    private val powerHelper by lazy { PowerHelper(this, did) }
    private val timeHelper by lazy { TimeHelper(this, did) }

    /**
     * Registered in a field initializer so it exists before the activity starts. The callback
     * re-reads the time zone whatever result the settings screen returns.
     */
    private val timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getSystemTime()
    }

    override fun onDestroy() {
        timeLauncher.unregister()
        powerHelper.release()
        timeHelper.release()
        netHelper.release()
        super.onDestroy()
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.tvDevName.click { showEditDialog() }
        binding.tvDevDid.click { BigQrCodeActivity.jump(this, did) }
        binding.tvDevTime.jumpClick { TimeSettingActivity.jump(this, did, timeLauncher) }
    }

    /**
     * An empty name only shows a toast. Otherwise the loading dialog stays up until the
     * editNameState observer in appObserver hides it.
     */
    private fun showEditDialog() {
        EditDialog(this, getString(R.string.editor_device_name)) { name ->
            if (name.isEmpty()) showCenterToast(R.string.please_input_device_name)
            else {
                showLoadingDialog()
                viewModel.editDeviceName(camera, name)
            }
        }.show()
    }

    override fun initData() {
        binding.tvDevName.text = camera.alias
        binding.tvDevDid.text = did
        // This callback runs after the connection. The cached P2P info is used first, and the
        // device is queried only when the cache has none. The zone, battery and 4G queries start
        // after that.
        connectDevice(false, false) {
            hideLoadingDialog()
            val p2PBean = CameraManager.getCameraInfoP2P(did)
            if (p2PBean != null) setInfo(p2PBean)
            else {
                // The reply is a JSON string. It is parsed, cached for later visits, then shown,
                // and a null reply leaves version and model unchanged.
                stateHelper.getDeviceInfoP2P { _, s ->
                    s?.let {
                        val gson = Gson()
                        val p2p = gson.fromJson(it, DeviceInfoP2PBean::class.java)
                        CameraManager.setCameraInfoP2P(did, p2p)
                        setInfo(p2p)
                    }
                }
            }
            getSystemTime()
            initNet()
        }
        // Runs without waiting for the connection. The MCU row and its divider appear only when
        // 902 info is already cached.
        val cameraInfo902 = CameraManager.getCameraInfo902(did)
        if (cameraInfo902 != null) {
            binding.viewMcu.visibility = View.VISIBLE
            binding.rlMcu.visibility = View.VISIBLE
            binding.tvMcuVersion.text = cameraInfo902.hardWareVersion
        }
    }


    private fun initNet() {
        powerHelper.getPower { s, p ->
            p?.let {
                // Appends to the label's existing text, so a 57% battery adds ": 57%".
                binding.tvQuantityElectricity.append(": ")
                binding.tvQuantityElectricity.append(p.currentPowerPercentage.toString())
                binding.tvQuantityElectricity.append("%")
            }
        }
        netHelper.getSignal4gInfo { s, data ->
            showGetConnectToast(s!!, data) {
                UIUtil.setVisibility(binding.clNet, true)
                binding.tv4gVersion.text = it._4GModuleVersion
                // Operator names must match exactly, and any other value, including null, shows
                // the unknown string.
                val operator = it.operator
                binding.tvOperator.setText(
                    when (operator) {
                        "CHN-CT" -> R.string.china_telecom
                        "CHINA MOBILE" -> R.string.china_mobile
                        "CHN-UNICOM" -> R.string.china_unicom
                        else -> R.string.unknown
                    }
                )
                binding.tvDevIccid.text = it.iccid
                // Signal level 1..4 shown as a percentage
                binding.tvSignalStrength.text = when (it._4GSignalStrength) {
                    // For example level 3 shows 80%, and levels outside 1..4, such as 0 or 5, show
                    // 0%.
                    4 -> "100%"
                    3 -> "80%"
                    2 -> "60%"
                    1 -> "30%"
                    else -> "0%"
                }
            }
        }
    }

    override fun appObserver() {
        viewModel.editNameState.observe(this) { type ->
            handleReposType(type) {
                hideLoadingDialog()
                // The new name is read from editNameData, then written to the camera, the view and
                // the CameraManager cache in that order.
                camera.alias = viewModel.editNameData.value!!
                binding.tvDevName.text = camera.alias
                CameraManager.setCameraName(camera.did, camera.alias)
                showCenterToast(R.string.set_success)
            }
        }
    }

    private fun getSystemTime() {
        // A null zone hides the zone row and its divider, so a later refresh after time settings
        // can show or hide them again.
        timeHelper.getDeviceZone { s, str ->
            if (str != null) {
                binding.clZone.visibility = View.VISIBLE
                binding.viewZone.visibility = View.VISIBLE
                binding.tvDevZone.text = str
            } else {
                binding.clZone.visibility = View.GONE
                binding.viewZone.visibility = View.GONE
            }
        }
    }

    /**
     * Sets only version and model, and is used for both cached and freshly fetched P2P info.
     */
    private fun setInfo(data: DeviceInfoP2PBean) {
        binding.tvDevVersion.text = data.version
        binding.tvDevModel.text = data.model
    }
}
