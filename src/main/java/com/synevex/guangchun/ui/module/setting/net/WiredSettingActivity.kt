/*
 * Shows the IP address and IP mode of a device's wired interface and lets the user switch between
 * automatic (DHCP) and fixed addressing. setUpView loads the current IPAddress through NetHelper
 * behind a loading dialog. setupUI then fills the views and wires up the mode picker and the save
 * button. The pending choice is kept in the dhcp field and is written into the loaded bean only on
 * save.
 */
package com.synevex.guangchun.ui.module.setting.net

import android.content.Context
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityWiredSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.velleno.cmd902lib.data.xml.ipaddress.IPAddress
import com.velleno.cmd902lib.helper.net.NetHelper

class WiredSettingActivity : BaseConnectActivity() {

    val binding by lazy { ActivityWiredSettingBinding.inflate(layoutInflater) }
    private val netHelper by lazy { NetHelper(this, did) }
    /**
     * Pending DHCP choice. It starts from the loaded bean in setupUI and is changed by the picker,
     * but it is not sent until save.
     */
    private var dhcp = false

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun onDestroy() {
        netHelper.release()
        super.onDestroy()
    }

    override fun setUpView() {
        showLoadingDialog()
        // The lambda given to showGetConnectToast receives the loaded IPAddress and builds the UI
        // from it.
        netHelper.getWiredInfo { code, data ->
            log("请求状态:${code}")
            showGetConnectToast(code!!, data) {
                hideLoadingDialog()
                setupUI(it)
            }
        }
    }

    private fun setupUI(bean: IPAddress) {
        dhcp = bean.dhcp.enable
        binding.tvIpAddress.text = bean.ipAddress
        binding.tvIpType.setText(if (bean.dhcp.enable) R.string.auto_get_ip else R.string.keep_ip)
        // These listeners are attached here rather than in setUpListeners because they need the
        // loaded bean.
        binding.rlIpType.click {
            // List order matters: index 0 means DHCP and index 1 means a fixed IP.
            val list = mutableListOf(
                getString(R.string.auto_get_ip),
                getString(R.string.keep_ip)
            )
            // Preselects the current mode by matching its label. For example, a fixed IP shows the
            // keep_ip text, which gives index 1.
            val select: Int = list.indexOf(binding.tvIpType.text.toString())
            ChangeListDialog(
                this,
                list,
                getString(R.string.dev_network_model),
                select
            ) {
                // Picking the entry that is already shown changes nothing. Picking 0 sets dhcp to
                // true, and picking 1 sets it to false.
                if (it != select) {
                    dhcp = it == 0
                    binding.tvIpType.text = list[it]
                }
            }.show()
        }

        binding.tvSave.click {
            // Only save when the IP mode was actually changed
            if (bean.dhcp.enable != dhcp) {
                showLoadingDialog()
                // Writing the choice into the bean also makes it the new baseline, so a second tap
                // with no further change sends nothing.
                bean.dhcp.setEnable(dhcp)
                netHelper.saveWiredInfo(bean) {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }
            }
        }
    }

    companion object {
        fun jump(
            ctx: Context,
            did: String,
        ) {
            // Uses the same "did" key as NetSettingActivity.ARG_DID.
            ctx.startActivity(Intent(ctx, WiredSettingActivity::class.java).putExtra("did", did))
        }
    }
}
