/*
 * Provisions a device after a QR scan by waiting for it to announce itself on the local network.
 * onStartSearch sets up ShakeManager with the handler, a 15 s search time and a multicast lock. It
 * also schedules a shake every 10 s, starts UDP listening on the port from the intent and runs a 1
 * s timer that reports SEARCH_FAIL once MAX_TIMEOUT ticks pass. All results arrive on
 * searchAPHandler on the main looper. There isAddDevice lets only one outcome through, and
 * stopSearch, guarded by isSearch, tears everything down once.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.welteren.gcd10000.core.shake.ShakeManager
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DIDUtils
import com.synevex.guangchun.utils.UDPReceiverUtil
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * 扫码配网
 */
class NetConfigAddDeviceByQrCodeActivity : NetConfigAddDeviceActivity() {

    companion object {
        /**
         * The device's replies must carry this qrKey before it is added.
         */
        fun jump(activity: Activity, port: Int, qrKey: String) {
            activity.startActivity(
                Intent(activity, NetConfigAddDeviceByQrCodeActivity::class.java)
                    .putExtra("ip_port", port)
                    .putExtra("qr_key", qrKey)
            )
        }

        //搜索超时
        const val SEARCH_FAIL = 11

        //开始搜索 扫码配网
        const val REQUEST_WIFI_SEARCH = 65539
    }


    private val ipPort by lazy { intent.getIntExtra("ip_port", 0) }
    private val qrKey by lazy { intent.getStringExtra("qr_key") }
    /**
     * Once this is true, the handler drops every later message.
     */
    private var isAddDevice = false   //是否已经配网
    private var isSearch = false
    private var statusTimer: Timer? = null
    /**
     * Counts timer ticks; it is incremented on the Timer thread.
     */
    private var searchTime = 0



    override fun onStartSearch() {
        isSearch = true

        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The lock is handed to ShakeManager, not acquired here.
        val multicastLock = wifiManager.createMulticastLock("localWifi")

        //配置 搜索的处理器、时长和组播锁
        ShakeManager.getInstance().apply {
            setHandler(searchAPHandler)
            setSearchTime(15000L)
            multicastLock?.let { setLock(it) }
        }
        //十秒后开始 shaking
        searchAPHandler.sendEmptyMessageDelayed(REQUEST_WIFI_SEARCH, 10 * 1000L)

        //开始UDP 搜索
        UDPReceiverUtil.getInstance().searching(searchAPHandler, ipPort)

        //后台计数器
        if (null == statusTimer) {
            // The null check stops a second timer from starting if a search is already being
            // timed.
            statusTimer = Timer()
            statusTimer?.schedule(object : TimerTask() {
                override fun run() {
                    searchTime += 1
                    AppLog.log("addDevice", "searchTime:$searchTime")
                    // With a 1000 ms delay and period, this fires after about MAX_TIMEOUT seconds.
                    if (MAX_TIMEOUT <= searchTime) {
                        stopSearch()
                        searchAPHandler.sendEmptyMessage(SEARCH_FAIL)
                    }
                }
            }, 1000, 1000)
        }
    }


    /**
     * 设备二维码 扫码配网消息、UDP 消息
     * */
    private val searchAPHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // This check also stops REQUEST_WIFI_SEARCH from rescheduling itself, which ends the
            // shake loop.
            if (isFinishing || isAddDevice)
                return

            AppLog.log("addDevice", "handleMessage: ${msg.what}")

            when (msg.what) {
                //超时关闭
                SEARCH_FAIL -> {
                    // This is set before cleanup, so messages already queued are ignored.
                    isAddDevice = true
                    stopSearch()
                    onHandleTimeout()
                }

                //接收设备返回的 JSON 消息
                18 -> {
                    msg.obj.toString().apply {
                        if (!TextUtils.isEmpty(this)) {
                            try {
                                JSONObject(this).apply {
                                    AppLog.log("addDevice", "handleMessage-json:$this")
                                    // getString throws when "ip" or "DID" is missing, and that is
                                    // caught and logged as invalid; optString gives "" instead.
                                    val ip = getString("ip")
                                    val did = getString("DID")
                                    val qrKey = optString("qrKey")
                                    //过滤掉空的或无效的 DID 和 IP
                                    if (TextUtils.isEmpty(did) || TextUtils.isEmpty(ip))
                                        // This return leaves handleMessage itself, because apply
                                        // is inline.
                                        return
                                    if (!DIDUtils.isDid(did))
                                        return
                                    if (did.length == 20)
                                        return
                                    if (ip.length > 15)
                                        return
                                    // A reply whose qrKey differs is ignored, and the search goes
                                    // on.
                                    if (this@NetConfigAddDeviceByQrCodeActivity.qrKey == qrKey) {
                                        stopSearch()
                                        if (!isAddDevice) {
                                            isAddDevice = true
                                            addDevice(did)
                                        } else {
                                            stopSearch()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                AppLog.log("addDevice", "handleMessage-invalid:$this")
                            }
                        }
                    }
                }

                //消息中含 DID 时直接添加设备
                20 -> {
                    (msg.obj as String).apply {
                        if (contains("DID")) {
                            // Example: for "xxDID:ABC123", indexOf gives 2 and 2 + 4 = 6, which
                            // yields "ABC123"; this skips "DID" and one separator.
                            this.substring(indexOf("DID") + 4).apply {
                                stopSearch()
                                addDevice(this)
                            }
                        }
                    }
                }

                //每十秒重新 shaking
                REQUEST_WIFI_SEARCH -> {
                    ShakeManager.getInstance().shaking()
                    // Each shake re-posts itself, which keeps the 10 s loop running until the
                    // handler starts dropping messages.
                    searchAPHandler.sendEmptyMessageDelayed(REQUEST_WIFI_SEARCH, 10 * 1000L)
                }
            }
        }
    }


    fun stopSearch() {
        // isSearch makes repeat calls do nothing; this method is called from both the Timer thread
        // and the main handler.
        if (isSearch) {
            isSearch = false
            ShakeManager.getInstance().stopShaking()
            UDPReceiverUtil.getInstance().stopSearching()

            //停止计时器
            statusTimer?.cancel()
            statusTimer = null

        }
    }
}
