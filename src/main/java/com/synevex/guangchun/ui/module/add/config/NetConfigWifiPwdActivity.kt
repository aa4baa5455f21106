/*
 * Collects the Wi-Fi name and password used to provision a device, pre-filling both from the
 * phone's current SSID and any password saved for it. A connectivity broadcast receiver and
 * onResume refill the fields. A one-second timer records the phone's local IP and a free local
 * port for later encoding into the QR payload. On Next the input is validated and the pair saved,
 * then the intent's type picks the route: 3 goes to Bluetooth provisioning, 2 to the AP setting
 * screen, and anything else to the QR code screen. The timer and receiver are released in
 * onDestroy.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.databinding.ActivityNetConfigWifiPwdBinding
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.dialog.WifiMoreTipsDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DIDUtils
import com.synevex.guangchun.utils.NetworkUtils
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.coding.DataTypeExchange
import com.synevex.guangchun.utils.share_pre.WifiSpUtil
import com.velleno.cmd902lib.util.Base64Util
import java.io.IOException
import java.net.ServerSocket
import java.security.SecureRandom
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

//设置设备Wi-Fi密码绑定设备界面
class NetConfigWifiPwdActivity: BaseKtActivity() {

    companion object{
        /**
         * Callers choose the provisioning route through the type extra.
         */
        fun jump(act:Activity, type: Int){
            act.startActivity(Intent(act, NetConfigWifiPwdActivity::class.java).putExtra("type",type))
        }
    }

    /**
     * Falls back to 1 when no extra is present; type 1 also requires the phone's SSID to equal the
     * typed name in clickNext.
     */
    private val type: Int by lazy { intent.getIntExtra("type",1)}

    val binding by lazy { ActivityNetConfigWifiPwdBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish()  }
        binding.devQrChooseWifi.click {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.imgEye.click { UIUtil.setEye(binding.edtPwd,binding.imgEye) }
        binding.tvWifi5g.click {
            showMoreDialog()
        }
        binding.tvNext.jumpClick { clickNext() }
    }

    private fun showMoreDialog(){
        val dialog = WifiMoreTipsDialog(this)
        dialog.show()
    }

    override fun setUpData() {
        registerReceiver()
    }

    private var phoneWifiName = ""

    /**
     * Three actions are registered but onReceive acts only on CONNECTIVITY_ACTION; on API 33+ the
     * exported flag must be given explicitly.
     */
    private fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mNetworkReceiver,filter,RECEIVER_EXPORTED)
        } else {
            registerReceiver(mNetworkReceiver,filter)
        }
    }

    /**
     * Runs on every connectivity broadcast and every resume, so anything typed by hand is
     * overwritten; an empty SSID clears both fields.
     */
    private fun resetWifiInfo(){
        val ssid = NetworkUtils.getSSIDByNetWorkId(applicationContext)
        phoneWifiName = ssid
        if (!TextUtils.isEmpty(phoneWifiName)) {
            binding.edtWifi.setText(phoneWifiName)
            val pwd = getWifiPassword(phoneWifiName)
            binding.edtPwd.setText(pwd)
        }else{
            binding.edtWifi.setText("")
            binding.edtPwd.setText("")
        }
    }

    private fun getWifiPassword(ssid:String) = WifiSpUtil.getWifiPwd(ssid)

    private val mNetworkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    resetWifiInfo()
                }
            }
        }
    }

    private var wifiTimer: Timer? = null

    /**
     * The receiver registered in setUpData must be unregistered here exactly once, and the timer
     * is cancelled so its thread stops writing fields after the activity is gone.
     */
    override fun onDestroy() {
        if (wifiTimer!=null){
            wifiTimer?.cancel()
            wifiTimer = null
        }
        unregisterReceiver(mNetworkReceiver)
        super.onDestroy()
    }


    private var ipPort = 0
    private var ipAddress = ""

    override fun onResume() {
        super.onResume()
        //检测wfi
        resetWifiInfo()
        // The timer is created only once, so repeated resumes do not stack tasks; it runs at once
        // and then every 1000 ms on the timer's own thread, updating phoneWifiName, ipPort and
        // ipAddress there.
        if (wifiTimer == null) {
            wifiTimer = Timer()
            wifiTimer?.schedule(object : TimerTask() {
                override fun run() {
                    phoneWifiName = NetworkUtils.getSSIDByNetWorkId(applicationContext)
                    if (phoneWifiName.isNotEmpty()) {
                        // The port is picked only once: binding port 0 lets the system choose a
                        // free port, and the socket is closed right away so that port can be
                        // reused later; on failure 12345 is used instead.
                        if (ipPort <= 0) {
                            var server: ServerSocket? = null
                            ipPort = try {
                                server = ServerSocket(0)
                                server.localPort
                            } catch (e: IOException) {
                                e.printStackTrace()
                                12345
                            } finally {
                                try {
                                    server?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The address is refreshed on every tick, so jumpToWifiAp uses the latest
                        // value.
                        ipAddress = NetworkUtils.getLocalIPAddress()
                        if (ipAddress.isNotEmpty()) {
                            AppLog.log("netConfig", "$ipAddress:$ipPort")
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * 检查用户输入内容是否合法
     * @return true合法,false不合法
     */
    private fun checkInput():Boolean{
        // Rules in order: an empty name or a ZWAP_ prefix opens the connect dialog; a name
        // containing 5G or 5g, e.g. Home5G, is refused; a non-empty password shorter than 8
        // characters, e.g. 1234567, is refused; an empty password passes here and is confirmed
        // later.
        val name =  binding.edtWifi.text.toString()
        val pwd = binding.edtPwd.text.toString()
        if(name.isEmpty()){
            showConnectNetworkDialog()
            return false
        }
        if (name.startsWith("ZWAP_")) {
            showConnectNetworkDialog()
            return false
        }
        if (name.contains("5G") || name.contains("5g")) {
            showCenterToast(R.string.not_support_5G_tips)
            return false
        }
        if (pwd.isNotEmpty()) {
            if (pwd.length < 8) {
                showCenterToast(R.string.please_wifi_pwd)
                return false
            }
        }
        return true
    }

    private fun clickNext(){
        if(!checkInput()){
            return
        }
        val name = binding.edtWifi.text.toString()
        val pwd = binding.edtPwd.text.toString()
        val curWifi = NetworkUtils.getSSIDByNetWorkId(applicationContext)
        // Only type 1 requires the phone to be on the typed network; the other types accept any
        // name.
        if(type == 1){
            if(TextUtils.isEmpty(curWifi)){
                showCenterToast(R.string.error_connect_wifi)
                return
            }else if(curWifi != name){
                showCenterToast(R.string.error_input_wifi)
                return
            }
        }
        // An empty password needs confirmation in a dialog, which then calls jump with an empty
        // password.
        if (TextUtils.isEmpty(pwd)) {
            showPwdNullDialog()
        }else{
            jump(name,pwd)
        }
    }

    private fun showConnectNetworkDialog(){
        val dialog = TipsCenterTwoDialog(this,getString(R.string.qrcode_add_tip)){
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        dialog.show()
    }

    private fun showPwdNullDialog(){
        val dialog = TipsCenterTwoDialog(this,getString(R.string.tips_wifi_password_null)){
            // Reads the name field again at confirm time rather than using the value from
            // clickNext.
            jump(binding.edtWifi.text.toString(),"")
        }
        dialog.show()
    }

    private fun jump(nameStr:String, pwdStr:String){
        // Saving first lets resetWifiInfo refill the password the next time this SSID is seen;
        // only the non-Bluetooth routes finish this screen.
        WifiSpUtil.saveWifi(nameStr,pwdStr)
        if (type == 3) {
            jumpToBluetooth(nameStr,pwdStr)
        } else {
            jumpToWifiAp(nameStr,pwdStr)
            finish()
        }
    }

    private fun jumpToBluetooth(nameStr:String, pwdStr:String){
        // The raw offset is in milliseconds, so dividing by 60000 gives minutes, e.g. UTC+8 gives
        // 28800000 / 60000 = 480; daylight saving is not included.
        val timeMS = Calendar.getInstance().timeZone.rawOffset / 60000
        val nameBase = Base64Util.encode(nameStr.toByteArray())
        val pwdBase = Base64Util.encode(pwdStr.toByteArray())

        // AddDeviceManager.selectBle must already be set for type 3, because both uses
        // force-unwrap it.
        NetConfigAddDeviceByBluetoothActivity.jump(this,
            DIDUtils.getBluetoothName(AddDeviceManager.selectBle!!),
            AddDeviceManager.selectBle!!.address,nameBase,pwdBase,timeMS)
    }

    private fun jumpToWifiAp(nameStr: String, pwdStr: String){
        var timeStr = ""
        val timeMS = Calendar.getInstance().timeZone.rawOffset / 60000
        // Positive offsets get an explicit plus sign, e.g. 480 becomes +480; negative ones already
        // carry a minus, e.g. -300 stays -300; zero becomes 0.
        if (timeMS > 0) {
            timeStr = "+$timeMS"
        } else {
            timeStr += timeMS.toString()
        }
        val nameBase = Base64Util.encode(nameStr.toByteArray())
        val pwdBase = Base64Util.encode(pwdStr.toByteArray())
        val randomCode = getRandomString()

        var ipHex = ""
        var portHex = ""
        // If either conversion throws, the values set before the throw are kept.
        try {
            ipHex = DataTypeExchange.ipToHex(ipAddress)
            portHex = DataTypeExchange.intToHex(ipPort)
        } catch (e: Exception) {
            AppLog.log("netConfig", "QR ipToHex e:$e")
        }
        // 获取不到本机地址时使用默认地址和端口
        if (TextUtils.isEmpty(ipHex)) {
            try {
                ipHex = DataTypeExchange.ipToHex("192.168.1.135")
                portHex = DataTypeExchange.intToHex(41616)
            } catch (e: Exception) {
                AppLog.log("netConfig", "QR ipToHex e2:$e")
            }
        }

        // Type 2 receives the plain name and password; the encoded values, code, address and port
        // are used only by the QR route.
        if (type == 2) {
            NetConfigByApSettingActivity.jump(this,nameStr,pwdStr)
        } else {
            // Payload layout: S is the Base64 SSID, P the Base64 password, T the offset in
            // minutes, K the random code, and A the address hex and port hex joined by a plus.
            val qrStr = "S=" + nameBase + "&P=" +
                    pwdBase + "&T=" + timeStr +
                    "&K=" + randomCode + "&A=" + ipHex + "+" + portHex
            var showQrStr = qrStr
            // Any newline, which line-wrapped Base64 output can contain, is removed so the payload
            // stays on one line.
            if (showQrStr.contains("\n")) {
                showQrStr = showQrStr.replace("\n", "")
            }
            // The random code and the numeric port are also passed separately to the QR screen.
            NetConfigByQrCodeActivity.jump(this,showQrStr,randomCode,ipPort)
        }
    }

    private fun getRandomString():String{
        // SecureRandom picks each of the 5 lowercase letters independently, giving 26^5 =
        // 11,881,376 possible codes.
        val random = SecureRandom()
        val metaString = "abcdefghijklmnopqrstuvwxyz"
        val length = 5
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            val r = random.nextInt(metaString.length)
            sb.append(metaString[r])
        }
        return sb.toString()
    }
}
