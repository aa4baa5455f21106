/*
 * Shows one camera's details: name, id, host, firmware version and model, network type, IP and
 * MAC, cellular signal and time zone. initData fills the local fields first, then connects. After
 * connecting it uses the cached P2P info or queries the device and caches the result, and it also
 * requests the network type and time zone. The network type decides which rows are shown. Renaming
 * goes from EditDialog to viewModel.editDeviceName, and the editNameState observer then updates
 * the label and CameraManager.
 */
package com.synevex.guangchun.ui.module.setting.info

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.handleReposType
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityAiotDeviceInfoBinding
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.time.TimeHelper
import com.velleno.httplib.LoginSpUtil

//设备信息
class AiotDeviceInfoActivity : BaseConnViewModelActivity<DeviceEditViewModel>() {

    /**
     * Inflated lazily; getLayoutView hands its root to the base class, which is normally the first
     * access.
     */
    val binding by lazy { ActivityAiotDeviceInfoBinding.inflate(layoutInflater) }
    /**
     * Built with the application-level AndroidViewModelFactory and scoped to this activity;
     * otherViewModel passes it to the base class.
     */
    private val attr5ViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(Attr5ViewModel::class.java)
    }

    /**
     * Both helpers are bound to the current did and are created on first use.
     */
    private val netHelper: NetHelper by lazy { NetHelper(this, did) }

    private val timeHelper: TimeHelper by lazy { TimeHelper(this, did) }


    companion object {
        private const val ARG_DID = "did"
        /**
         * The device id travels as the "did" extra on the launching intent.
         */
        fun jump(activity: Activity, did: String) {
            val intent = Intent(activity, AiotDeviceInfoActivity::class.java)
            intent.putExtra(ARG_DID, did)
            activity.startActivity(intent)
        }
    }

    /**
     * The helpers are released before the base class teardown runs.
     */
    override fun onDestroy() {
        timeHelper.release()
        netHelper.release()
        super.onDestroy()
    }

    override fun otherViewModel() = arrayListOf(attr5ViewModel)

    override fun getLayoutView() = binding.root

    override fun providerVMClass() = DeviceEditViewModel::class.java

    override fun initListener() {
        // 返回
        click(binding.ivBack) {
            finish()
        }
        // 设备名称
        click(binding.tvDevName) {
            showEditDialog()
        }

        // 跳转osd设置界面
        click(binding.tvOsd) {
            DeviceOsdActivity.jump(this, did)
        }

        // 显示设备二维码
        click(binding.tvDevDid) {
            BigQrCodeActivity.jump(this, did)
        }
    }

    private fun showEditDialog() {
        val editDialog = EditDialog(
            this,
            getString(R.string.editor_device_name),
        ) { newName ->
            if (newName.isEmpty()) {
                showCenterToast(R.string.please_input_device_name)
            } else {
                // This loading dialog is hidden in the editNameState success callback in
                // appObserver.
                showLoadingDialog()
                viewModel.editDeviceName(camera, newName)
            }
        }
        editDialog.show()
    }

    override fun initData() {
        binding.tvDevName.text = camera.alias
        binding.tvDevDid.text = did
        // Falls back to the logged-in username when CameraManager holds no info for this did.
        binding.tvDevHost.text =
            CameraManager.getCameraInfo(did)?.host ?: LoginSpUtil.getUsername()
        connectDevice(false) {
            hideLoadingDialog()
            // The cached P2P info wins. Only on a miss is the device queried, and the parsed JSON
            // is cached so a later visit skips the query. A null reply leaves version and model
            // unset.
            CameraManager.getCameraInfoP2P(did)?.let {
                setInfo(it)
            } ?: run {
                stateHelper.getDeviceInfoP2P { _, data ->
                    data?.let {
                        val infoP2PBean =
                            Gson().fromJson(it, DeviceInfoP2PBean::class.java)
                        CameraManager.setCameraInfoP2P(did, infoP2PBean)
                        setInfo(infoP2PBean)
                    }
                }
            }
            // Network type and zone are requested on both the cached and the queried path.
            getNetType()
            getSystemTime()
        }
    }

    override fun appObserver() {
        // 设备信息返回时写入mac地址
        attr5ViewModel.attr5DeviceInfoType.observe(this) { bean ->
            bean?.let {
                // Copies whatever tvDevMac shows at that moment into the bean; that text is set
                // only in showNetTab's config callback.
                it.deviceInfoTypeDidBean?.mac = binding.tvDevMac.text.toString()
            }
        }

        // 修改名称返回
        viewModel.editNameState.observe(this) {
            // The new alias is read from editNameData with !!, so the view model must set it
            // before reporting success. The alias is then applied to camera, the label and
            // CameraManager.
            it.handleReposType(success = {
                hideLoadingDialog()
                camera.alias = viewModel.editNameData.value!!
                binding.tvDevName.text = camera.alias
                CameraManager.setCameraName(camera.did, camera.alias)
                showCenterToast(R.string.set_success)
            })
        }
    }

    // 获取网络类型
    private fun getNetType() {
        // "wire" and "wired1" get a localized label, null hides every network row, and any other
        // string is shown as the label unchanged.
        netHelper.getNetType { netType ->
            when (netType) {
                "wire", "wired1" -> {
                    binding.tvNetType.setText(R.string.dev_info_type_wire)
                    showNetTab(netType)
                }

                null -> {
                    hideNetTab()
                }

                else -> {
                    binding.tvNetType.text = netType
                    showNetTab(netType)
                }
            }
        }
    }

    // 隐藏网络tab
    private fun hideNetTab() {
        // Hides the IP, MAC, network type and cellular rows together with their divider views.
        binding.clIp.visibility = View.GONE
        binding.clMac.visibility = View.GONE
        binding.viewIp.visibility = View.GONE
        binding.viewMac.visibility = View.GONE
        binding.clNetType.visibility = View.GONE
        binding.viewNetType.visibility = View.GONE
        binding.cl4g.visibility = View.GONE
        binding.view4g.visibility = View.GONE

    }

    // 显示网络tab
    private fun showNetTab(netType: String) {
        // Any type other than the two wired ones is requested as "wireless", e.g. "4G" becomes
        // "wireless". A null bean hides the IP and MAC rows.
        netHelper.getNetConfig(if (netType == "wire" || netType == "wired1") netType else "wireless") { _, bean ->
            if (bean != null) {
                binding.clIp.visibility = View.VISIBLE
                binding.clMac.visibility = View.VISIBLE
                binding.viewIp.visibility = View.VISIBLE
                binding.viewMac.visibility = View.VISIBLE
                binding.tvDevIp.text = bean.ip
                binding.tvDevMac.text = bean.mac
            } else {
                binding.clIp.visibility = View.GONE
                binding.clMac.visibility = View.GONE
                binding.viewIp.visibility = View.GONE
                binding.viewMac.visibility = View.GONE
            }
        }

        // The cellular row appears only for 3G, 4G or 5G in either letter case; any other type,
        // e.g. "wire", hides it.
        when (netType) {
            "3G", "4G", "5G", "3g", "4g", "5g" -> {
                binding.view4g.visibility = View.VISIBLE
                binding.cl4g.visibility = View.VISIBLE
                netHelper.getSignal4gStrength { data ->
                    binding.tv4gSignalStrength.text = when (data) {
                        0 -> "20%"
                        1 -> "40%"
                        2 -> "60%"
                        3 -> "80%"
                        4 -> "100%"
                        else -> "0%"
                    }
                }
            }

            else -> {
                binding.view4g.visibility = View.GONE
                binding.cl4g.visibility = View.GONE
            }
        }
    }

    // 获取设备时区
    private fun getSystemTime() {
        // The zone row is shown only when the device returns a non-null zone.
        timeHelper.getDeviceZone { _, data ->
            if (data != null) {
                binding.clZone.visibility = View.VISIBLE
                binding.viewZone.visibility = View.VISIBLE
                binding.tvDevZone.text = data
            } else {
                binding.clZone.visibility = View.GONE
                binding.viewZone.visibility = View.GONE
            }
        }
    }

    // 赋值界面
    internal fun setInfo(bean: DeviceInfoP2PBean) {
        binding.tvDevVersion.text = bean.version
        binding.tvDevModel.text = bean.model
    }
}
