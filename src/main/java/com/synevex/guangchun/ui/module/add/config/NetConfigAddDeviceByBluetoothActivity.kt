/*
 * Provisions a device's Wi-Fi over Bluetooth LE by connecting to it by MAC and then sending the
 * SSID, the password and the time zone, one step at a time. Each step is sent only after the
 * device acknowledges the previous one. The private type field records which acknowledgement is
 * expected next, so late or mismatched replies change nothing. onStartSearch must read did before
 * connecting, because after the time zone is acknowledged a background thread waits 15 seconds and
 * then calls addDevice(did) on the UI thread.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.synevex.guangchun.R
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.utils.AppLog
import com.velleno.blelibrary.BLEManager

/**
 * 设备 蓝牙配网流程
 */
class NetConfigAddDeviceByBluetoothActivity : NetConfigAddDeviceActivity() {

    companion object {
        /**
         * ssid must be present in practice, because wifiName reads it with !! and throws when the
         * extra is missing; row is stored under the "zone" key.
         */
        fun jump(activity: Activity, did: String, mac: String, ssid: String?, pwd: String?, row: Int) {
            activity.startActivity(
                Intent(activity, NetConfigAddDeviceByBluetoothActivity::class.java)
                    .putExtra("did", did)
                    .putExtra("mac", mac)
                    .putExtra("wifi_name", ssid)
                    .putExtra("wifi_pwd", pwd)
                    .putExtra("zone", row)
            )
        }
    }

    val bleManager by lazy { BLEManager.getInstance(this) }
    val mac by lazy { intent.getStringExtra("mac")!! }                          //需要配网的设备mac
    val wifiName by lazy { intent.getStringExtra("wifi_name")!! }
    val wifiPwd by lazy { intent.getStringExtra("wifi_pwd") ?: "" }
    /**
     * When there is no "zone" extra, 8 * 60 = 480 is used; the value is passed unchanged to
     * setTimeZone.
     */
    val timeZone by lazy { intent.getIntExtra("zone", 8 * 60) }
    /**
     * Only an acknowledgement whose key matches this step moves the sequence forward.
     */
    private var type = TYPE.DEFAULT                                                    //流程类型


    override fun onStartSearch() {
        // This must be set before connecting, because the last step adds the device under this
        // did.
        did = intent.getStringExtra("did")!!
        connectBle()
    }

    private fun connectBle() {
        // Initialisation and callback setup come before registering listeners and calling
        // connectBle, so no connection events are missed.
        bleManager.init()
        bleManager.initCallback()

        //注册状态监听
        bleManager.registerConnectStatusListener(mac, bleConnectStatusListener)

        bleManager.setListener(object : BLEManager.OnBLEConnectListener {
            override fun onConnectSuccess(mac: String) {
                // The step is set to SET_SSID before the SSID is sent, so the device's key-1
                // acknowledgement is accepted.
                type = TYPE.SET_SSID
                bleManager.setWifiSsid(wifiName)
            }

            override fun onConnectFailed(mac: String) {
                showCenterToast(R.string.ble_connect_failed)
            }

            // cmd 1 is a setting acknowledgement, routed by key. cmd 2 sends the "password" value
            // from the received data as the Wi-Fi password and leaves type unchanged.
            override fun onRecvData(cmd: Int, key: Int, data: HashMap<String, Any>) {
                when (cmd) {
                    1 -> setBleInfoRecvResult(key, data)
                    2 -> {
                        bleManager.setWifiPassword(data["password"] as String?)
                    }
                    else -> {
                    }
                }
            }

            override fun onLog(log: String) {
                AppLog.log("addDevice", log)
            }
        })

        //连接操作
        bleManager.connectBle(mac)
    }

    //蓝牙连接时状态监听
    private val bleConnectStatusListener = object : BleConnectStatusListener() {
        override fun onConnectStatusChanged(mac: String, status: Int) {
            // Status 16 and 32 are only logged; the provisioning flow does not react to them.
            when (status) {
                16 -> AppLog.log("addDevice", "连接成功")
                32 -> AppLog.log("addDevice", "断开连接")
                else -> {
                }
            }
        }
    }


    /**
     * @param key    设置项：1 Wi-Fi ssid，2 Wi-Fi密码，3 时区
     * @param result 设备返回结果，code 为 0 表示成功
     */
    fun setBleInfoRecvResult(key: Int, result: HashMap<String, Any>?) {
        // Example: with type SET_SSID, key 1 with code 0 sends the password and moves to SET_PWD;
        // key 2 with code 0 sends the zone and moves to SET_TIMEZONE; key 3 with code 0 schedules
        // the add. A nonzero code stops the sequence at its current step.
        when (key) {
            1 -> { //配置Wi-Fi ssid
                result?.get("code")?.let {
                    // The cast throws ClassCastException if "code" is not an Int; a missing "code"
                    // skips the step.
                    val errCode = it as Int
                    AppLog.log("addDevice", "设置wifi SSID :$errCode")
                    if (errCode == 0 && type == TYPE.SET_SSID) {
                        type = TYPE.SET_PWD
                        bleManager.setWifiPassword(wifiPwd)
                    }
                }
            }
            2 -> { //配置Wi-Fi密码
                result?.get("code")?.let {
                    val errCode = it as Int

                    AppLog.log("addDevice", "设置wifi 密码 :$errCode")
                    if (errCode == 0 && type == TYPE.SET_PWD) {
                        type = TYPE.SET_TIMEZONE
                        bleManager.setTimeZone(timeZone)
                    }
                }
            }
            3 -> { //设置时区
                result?.get("code")?.let {
                    val errCode = it as Int
                    AppLog.log("addDevice", "设置时区:$errCode")
                    if (errCode == 0 && type == TYPE.SET_TIMEZONE) {
                        // Resetting to DEFAULT means a repeated key-3 acknowledgement cannot
                        // schedule addDevice a second time.
                        type = TYPE.DEFAULT


                        //等待 15 秒后添加设备
                        Thread {
                            try {
                                // The 15 s wait runs off the main thread, and addDevice is then
                                // posted back to the UI thread.
                                Thread.sleep(15000L)
                            } catch (e: InterruptedException) {
                                throw RuntimeException(e)
                            }
                            runOnUiThread {
                                addDevice(did)
                            }
                        }.start()
                    }
                }
            }
            else -> {
            }
        }
    }

    private enum class TYPE { SET_SSID, SET_PWD, SET_TIMEZONE, DEFAULT }
}
