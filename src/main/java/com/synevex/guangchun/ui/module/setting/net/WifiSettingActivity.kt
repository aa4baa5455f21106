/*
 * Shows a device's Wi-Fi scan list and pushes the user's choice of network to the device through
 * NetHelper, then waits until the device reports that SSID before reconnecting. setUpView and the
 * refresh button both run setUpUI, which asks for 5G support, the wireless config and the network
 * type and mode. It stores the wireless MAC, and getWifiInfo supplies the random value;
 * connectWifi reuses both when it calls setWifi. A tap on a row goes through the adapter callback,
 * which may open a password dialog before connectWifi. After a successful send, checkOnline polls
 * checkState for as long as the WifiSetDialog stays open.
 */
package com.synevex.guangchun.ui.module.setting.net

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.showToast
import com.synevex.guangchun.databinding.ActivityWifiSettingBinding
import com.synevex.guangchun.ui.adapter.WifiSettingAdapter
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.dialog.WifiSetDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.share_pre.WifiSpUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.DoubleStringBean
import com.velleno.cmd902lib.data.xml.wifi.WifiInfoBean
import com.velleno.cmd902lib.helper.net.NetHelper
import java.util.TreeSet

class WifiSettingActivity : BaseConnectActivity() {
    val binding : ActivityWifiSettingBinding by lazy { ActivityWifiSettingBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    override fun onDestroy() {
        // Releases the lazily built helper before the base teardown; reading netHelper here would
        // construct it if nothing had used it yet.
        netHelper.release()
        super.onDestroy()
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.ivRefresh.click {
            showLoadingDialog()
            setUpUI()
        }
    }

    override fun setUpView() {
        binding.rv.layoutManager = GridLayoutManager(this,1)
        binding.rv.adapter = wifiAdapter

        showLoadingDialog()
        setUpUI()
    }
    /**
     * Set from the wireless config in setUpUI and passed to setWifi and getWifiInfo; it stays
     * empty until that config arrives.
     */
    private var mac:String = ""
    /**
     * Taken from the device's current Wi-Fi info and sent back unchanged with setWifi.
     */
    private var random:String=""
    private var dialog : WifiSetDialog? = null
    /**
     * Stays false until isSupport5gNet answers, so until then 5G-named SSIDs are rejected in the
     * adapter callback.
     */
    private var is5gDid = false

    private fun setUpUI(){
        // The three requests are started independently, so their callbacks may complete in any
        // order.
        netHelper.isSupport5gNet { is5g ->
            is5gDid = is5g
            UIUtil.setVisibility(binding.tvTips5g,!is5g)
        }
        netHelper.getNetConfig("wireless") { state, config ->
            mac = config?.mac ?: ""
            // An empty MAC means no wireless config was returned, so neither the current Wi-Fi nor
            // the scan list is requested and the loading dialog is closed.
            if(mac.isNotEmpty()){
                netHelper.getWifiInfo(mac) {
                    it?.let { info ->
                        wifiAdapter.currWifiName = info.ssid.replace("&amp;","&")
                        random = info.random
                        wifiAdapter.notifyDataSetChanged()
                    }
                }
                // The scan list is requested without waiting for getWifiInfo to answer.
                getWifiList()
            } else {
                hideLoadingDialog()
            }
        }

        netHelper.getNetTypeMode {
            setUpTypeModel(it)
        }
    }

    private val netHelper by lazy { NetHelper(this, did) }

    private val wifiAdapter by lazy {
        // Rejects a tap on the network already in use, then rejects any SSID containing "5G" or
        // "5g" when the device lacks 5G support; for example, "Home-5G" gets only a toast while
        // is5gDid is false.
        WifiSettingAdapter(null) { currName, wifiInfo ->
            if (currName == wifiInfo.ssid) {
                showCenterToast(this, R.string.wifi_selected)
                return@WifiSettingAdapter
            } else if (wifiInfo.ssid.contains("5G") || wifiInfo.ssid.contains("5g")) {
                if (!is5gDid) {
                    showCenterToast(this, R.string.tips_5g_net)
                    return@WifiSettingAdapter
                }
            }
            if (wifiInfo.savePassword) {
                EditDialog(
                    this,
                    getString(R.string.input_wifi_password),
                    WifiSpUtil.getWifiPwd(wifiInfo.ssid) ?: ""
                ) {
                    // An empty password is accepted, but 1 to 7 characters are refused; "abc" (3)
                    // shows the hint, while 8 or more characters connect.
                    if (it.isNotEmpty() && it.length < 8) {
                        showCenterToast(this, R.string.tips_wifi_pwd)
                    } else {
                        connectWifi(wifiInfo, it)
                    }
                }.show()
            } else if (!wifiInfo.authentication.isNullOrEmpty() && wifiInfo.authentication != "OPEN") {
                // This path applies to a secured network with no saved password, and it passes any
                // input on without a length check.
                EditDialog(this,getString(R.string.input_wifi_password),""){
                    connectWifi(wifiInfo,it)
                }.show()

            } else {
                // A missing or "OPEN" authentication connects with an empty password.
                connectWifi(wifiInfo, "")
            }
        }
    }

    private fun connectWifi(wifiInfo: WifiInfoBean, pwd: String) {
        AppLog.log("wifi下发", "bean:${wifiInfo}")
        // The lambda is the dialog's failure path, which logs and shows the failure toast.
        dialog = WifiSetDialog(this, 180){
            AppLog.log("wifi下发", "dialog关闭失败")
            showToast(this, R.string.set_network_failed)
        }
        dialog?.show()
        AppLog.log("wifi下发", "setWifi mac:${mac} random:${random}")
        netHelper.setWifi(mac, wifiInfo.ssid, pwd, random) {
            AppLog.log("wifi下发", "setWifi result:${it}")
            if (it == CmdConstant.Result.SUCCESS) {
                AppLog.log("wifi下发", "SUCCESS")
                // Saving the password and setting savePassword makes the next tap on this network
                // prefill it.
                WifiSpUtil.saveWifi(wifiInfo.ssid, pwd)
                wifiInfo.savePassword = true
                checkOnline(wifiInfo, dialog)
            } else {
                showToast(this, R.string.set_network_failed)
                dialog?.dismiss()
            }
        }
    }

    private fun checkOnline(wifiInfo: WifiInfoBean, dialog: WifiSetDialog?) {
        // Every false result starts another checkState, and the loop continues only while the
        // dialog is showing, so dismissing it ends the polling.
        checkState(wifiInfo.ssid) { connect ->
            runOnUiThread {
                if (connect) {
                    showToast(this, R.string.set_network_success)
                    dialog?.dismiss()
                    // Drops the current device link, reconnects, and then reloads the screen,
                    // because the device has moved to the new network.
                    com.welteren.gcd10000.core.global.DevicesManage.getInstance().breakConnect()
                    connectDevice {
                        setUpUI()
                    }
                } else {
                    if (dialog?.isShowing == true) {
                        checkOnline(wifiInfo, dialog)
                    }
                }
            }
        }

    }

    private fun checkState(ssid: String, callback: (Boolean) -> Unit) {
        // Returns true only when the device's current SSID equals the target; a missing MAC in the
        // wireless config gives false.
        stateHelper.checkDevice {
            netHelper.getNetConfig("wireless") { state, config ->
                if (config?.mac != null) {
                    netHelper.getWifiInfo(config.mac) {
                        callback(it?.ssid == ssid)
                    }
                } else {
                    callback(false)
                }
            }
        }
    }

    private fun getWifiList() {
        netHelper.getWifiList { list ->
            hideLoadingDialog()
            // The TreeSet keeps entries in WifiInfoBean's ordering and drops any that compare
            // equal to an entry already added.
            val wifiSet = TreeSet<WifiInfoBean>()
            list?.wifiAccessPoint?.forEach {
                // The flag is set only when a password for that SSID is stored locally.
                it.savePassword = WifiSpUtil.getWifiPwd(it.ssid) != null
                wifiSet.add(it)
            }
            wifiAdapter.setNewData(wifiSet.toMutableList())
            // A null list and an empty list both give the adapter an empty list and show the "no
            // Wi-Fi" toast.
            if (list?.wifiAccessPoint.isNullOrEmpty()) {
                showCenterToast(this, getString(R.string.no_get_wifi))
            } else {
                showCenterToast(this, getString(R.string.get_wifi_success))
            }
        }
    }
    /**
     * 根据获取到的网络类型和工作模式，设置相应的文本到界面上
     * @param typeModel 包含网络类型和工作模式的信息，可为 null
     */
    private fun setUpTypeModel(typeModel: DoubleStringBean?) {
        // A null bean makes both values null, so both labels show the connection-failure text.
        val type = typeModel?.var1
        val mode = typeModel?.var2
        // 设置网络类型文本
        when(type){
            "wifi" -> binding.tvNetworkType.text = getString(R.string.dev_info_type_wireless)
            "wired1" -> binding.tvNetworkType.text = getString(R.string.dev_info_type_wire)
            // Any other type string is shown as it was received.
            null -> binding.tvNetworkType.text=getString(R.string.tips_connect_fail)
            else -> binding.tvNetworkType.text=type
        }

        // 设置网络工作模式文本
        when(mode) {
            "AP" -> binding.tvNetworkMode.text=getString(R.string.cctv_workmode_ap)
            "unknown" -> binding.tvNetworkMode.text=getText(R.string.unknown)
            // Any mode other than "AP", "unknown" or null is shown as the station mode.
            null -> binding.tvNetworkMode.text=getString(R.string.tips_connect_fail)
            else -> binding.tvNetworkMode.text=getString(R.string.cctv_workmode_sta)
        }
    }

    companion object {
        fun jump(ctx: Context, did: String) {
            // Starts this screen with the device id under the "did" extra.
            ctx.startActivity(Intent(ctx, WifiSettingActivity::class.java).putExtra("did", did))
        }
    }
}
