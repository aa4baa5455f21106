/*
 * Wraps per-device command helpers and device/server state broadcasts behind one activity-bound
 * object. init registers a receiver that turns three state broadcasts into the callbacks set
 * through the setters, and release must later unregister it. checkAllDevice and
 * checkAllServerDevice start status checks and queue one delayed message per device on
 * timeOutHandler, which reports a device or server as down if no fresh state arrived within 18
 * seconds. Each remaining method builds a short-lived helper for one device, sends a single
 * request, forwards the result to its callback, and in most cases releases the helper inside that
 * callback.
 */
package com.synevex.guangchun.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.welteren.gcd10000.core.global.DevicesManage
import com.google.gson.Gson
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.Cmd902Library
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.UUIDBean
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.data.xml.firmware.Firmware
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902
import com.velleno.cmd902lib.data.xml.obs.CloudStorageBean
import com.velleno.cmd902lib.data.xml.obs.CloudStorageWorkModeBean
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.net.P2PHelper
import com.velleno.cmd902lib.helper.obs.ObsHelper
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.cmd902lib.helper.upgrade.UpgradeHelper

/**
 * 设备辅助类
 */
class MultipleDeviceHelper(private val activity: AppCompatActivity) {
    companion object {
        /**
         * Returns the encrypt value of a DeviceInfoBean, or attr1 when it is missing.
         */
        fun getAttr1(bean: DeviceInfoBean): String? {
            // The literal string "null" counts as missing, so encrypt = "null" with attr1 = "abc"
            // returns "abc"; if both are absent the result is null.
            return if (bean.encrypt != null && bean.encrypt != "null") bean.encrypt else bean.attr1
        }
    }

    // Callbacks for device and server state broadcasts
    private var receiverStateCallback: ((did: String, isOnline: Boolean) -> Unit)? = null
    /**
     * Set only through the setters and invoked on the main thread; each holds one listener, and a
     * later set replaces the earlier one.
     */
    private var receiverServerOfflineCallback: ((did: String, isOffline: Int) -> Unit)? = null
    private var receiverServerStateCallback: ((did: String, state: Int) -> Unit)? = null
    
    /**
     * Runs postDelayTask work on the main looper, separate from timeOutHandler so its tasks are
     * never removed by the removeMessages calls.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    
    // Handles the delayed timeout checks for device and server state
    private val timeOutHandler = object : Handler(Looper.getMainLooper()) {
        // Checks whether the state cached in CameraManager has been refreshed since the delayed
        // check was queued.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Both queuing methods store the device id in msg.obj, so this cast relies on every
            // message for this handler being built that way.
            val did = msg.obj as String
            
            when (msg.what) {
                1000 -> { // Server Timeout check
                    val serverState = CameraManager.getCameraServiceState(did)
                    // Example: a check queued at t=0 fires at t=18s; a lastTime of t=1s gives 17s,
                    // so nothing happens, while a lastTime before t=0 or no cached state reports a
                    // timeout.
                    if (serverState == null || System.currentTimeMillis() - serverState.lastTime > 18000L) {
                        AppLog.log("checkDevice", "checkAllDid:服务器超时 $did")
                        DevicesManage.getInstance().checkServerOffline(did)
                        // -3 is the state code this class passes for a server timeout; the
                        // receiver path passes through whatever status the broadcast carries.
                        receiverServerStateCallback?.invoke(did, -3)
                    }
                }
                1001 -> { // Device Timeout check
                    val cameraState = CameraManager.getCameraState(did)
                    if (cameraState == null || System.currentTimeMillis() - cameraState.lastTime > 18000L) {
                        AppLog.log("checkDevice", "checkAllDid:设备超时 $did")
                        // Only reports offline here; a device whose state is fresh produces no
                        // callback from this check.
                        receiverStateCallback?.invoke(did, false)
                    }
                }
            }
        }
    }
    
    // Broadcast Receiver to handle updates from DevicesManage
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Broadcasts without a "DID" extra are ignored, as are those without an action.
            val did = intent?.getStringExtra("DID") ?: return
            if (action == null) return
            
            when (action) {
                "com.welteren.gcd10000.GET_DEVICES_STATE" -> {
                    // A missing status defaults to 2, which is not 1, so the device is reported
                    // offline.
                    val status = intent.getIntExtra("status", 2)
                    receiverStateCallback?.invoke(did, status == 1)
                }
                "com.welteren.gcd10000.GET_DEVICES_SERVER_STATE" -> {
                    // A missing status defaults to -6; every status other than 1 is passed on and
                    // also triggers an offline check for that server.
                    val status = intent.getIntExtra("status", -6)
                    receiverServerStateCallback?.invoke(did, status)
                    
                    if (status != 1) {
                        DevicesManage.getInstance().checkServerOffline(did)
                    }
                }
                "com.welteren.gcd10000.GET_DEVICES_SERVER_OFFLINE" -> {
                    // A missing offline extra defaults to 0.
                    val offline = intent.getIntExtra("offline", 0)
                    receiverServerOfflineCallback?.invoke(did, offline)
                }
            }
        }
    }
    
    /**
     * Initializes the Broadcast Receiver with appropriate flags based on Android version.
     */
    fun init() {
        // Must be called before any state callback can fire, and only once per release, since
        // registering the same receiver twice is not allowed.
        val intentFilter = IntentFilter().apply {
            addAction("com.welteren.gcd10000.GET_DEVICES_STATE")
            addAction("com.welteren.gcd10000.GET_DEVICES_SERVER_STATE")
            addAction("com.welteren.gcd10000.GET_DEVICES_SERVER_OFFLINE")
        }
        
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // On older versions only senders holding this permission can reach the receiver; the
            // null scheduler means onReceive runs on the main thread.
            activity.registerReceiver(receiver, intentFilter, "${activity.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }
    
    // Lambda setters
    fun setReceiverStateCallback(callback: (did: String, isOnline: Boolean) -> Unit) {
        // The setters may be called before or after init; broadcasts that arrive while a callback
        // is unset are dropped.
        this.receiverStateCallback = callback
    }
    
    fun setReceiverServerStateCallback(callback: (did: String, state: Int) -> Unit) {
        this.receiverServerStateCallback = callback
    }
    
    fun setReceiverServerOfflineCallback(callback: (did: String, offline: Int) -> Unit) {
        this.receiverServerOfflineCallback = callback
    }
    
    /**
     * Initiates a connection check for a device via P2P or Traffic logic.
     */
    fun checkDevice(did: String) {
        // SIM-bound devices go through the direct-traffic status check and all others through the
        // normal one; unlike checkAllDevice, no timeout is queued here.
        if (Cmd902Library.isSimBind(did)) {
            DevicesManage.getInstance().checkStatusForDirectTraffic(did, null, false)
        } else {
            DevicesManage.getInstance().checkStatus(did)
        }
    }
    
    fun checkAllDevice(dids: List<String>) {
        // Cancels every pending device timeout, including ones for devices not in the new list, so
        // only the latest batch can report offline.
        timeOutHandler.removeMessages(1001)
        dids.forEach { did ->
            if (Cmd902Library.isSimBind(did)) {
                DevicesManage.getInstance().checkStatusForDirectTraffic(did, null, false)
            } else {
                DevicesManage.getInstance().checkStatus(did)
            }
            val msg = timeOutHandler.obtainMessage()
            msg.obj = did
            msg.what = 1001
            // The 18s delay matches the freshness threshold in handleMessage, so a device must
            // send state after this point to count as online.
            timeOutHandler.sendMessageDelayed(msg, 18000L)
        }
    }
    
    fun checkAllServerDevice(dids: List<String>) {
        // Clears earlier server timeouts the same way before a new round, for server checks only.
        timeOutHandler.removeMessages(1000)
        dids.forEach { did ->
            DevicesManage.getInstance().checkServerStatus(did)
            val msg = timeOutHandler.obtainMessage()
            msg.obj = did
            msg.what = 1000
            timeOutHandler.sendMessageDelayed(msg, 18000L)
        }
    }
    
    fun release() {
        // Throws if init was not called first, because Android rejects unregistering a receiver
        // that was never registered.
        activity.unregisterReceiver(receiver)
    }
    
    fun getDeviceCap(did: String, callback: (Device?) -> Unit) {
        // A new helper is created for each call and released only after the callback has run, so
        // concurrent calls each hold their own helper.
        val helper = StateHelper(activity, did)
        helper.getDeviceCap { device ->
            callback(device)
            helper.release()
        }
    }
    
    fun getIccidState(did: String, callback: (state: Int, iccid: String?) -> Unit) {
        val helper = NetHelper(activity, did)
        helper.getSignal4gInfo { state, signal ->
            callback(state ?: CmdConstant.Result.FAILED, signal?.iccid)
            helper.release()
        }
    }
    
    fun getUUID(did: String, callback: (UUIDBean) -> Unit) {
        val helper = P2PHelper(activity, did)
        helper.getP2pList { p2P -> 
            callback(p2P)
            helper.release()
        }
    }
    
    // Authenticates against the device and reports the connection result
    fun connectDevice(camera: DeviceInfoBean, callback: (ConnectBean) -> Unit) {
        val helper = StateHelper(activity, camera.did)
        // Credentials come from the bean, and getAttr1 chooses encrypt over attr1 as the third
        // value.
        helper.connectDevice(camera.username, camera.pwd, getAttr1(camera), camera.attr3) { connect ->
            AppLog.log(msg = camera.did + " 鉴权状态:" + connect.online)
            callback(connect)
            helper.release()
        }
    }
    
    fun getDeviceInfoP2P(did: String, callback: (DeviceInfoP2PBean?) -> Unit) {
        val helper = StateHelper(activity, did)
        helper.getDeviceInfoP2P { model, dataStr -> 
            try {
                // A parse failure yields null instead of throwing, and the helper is released in
                // both cases.
                val bean = Gson().fromJson(dataStr, DeviceInfoP2PBean::class.java)
                callback(bean)
            } catch (e: Exception) {
                callback(null)
            }
            helper.release()
        }
    }
    
    fun getDeviceInfo902(did: String, callback: (DeviceInfo902?) -> Unit) {
        val helper = StateHelper(activity, did)
        helper.getDeviceInfo902 { model, info ->
            try {
                callback(info)
            } catch (e: Exception) {
                callback(null)
            }
            helper.release()
        }
    }
    
    fun getFirmwareList(did: String, upgradeServer: String, callback: (Firmware?) -> Unit) {
        val helper = UpgradeHelper(activity, did)
        // Works in two steps: the upgrade server must be accepted before the version list is
        // requested.
        helper.putUpgradeServer(upgradeServer) { code ->
            if (code == CmdConstant.Result.SUCCESS) {
                helper.getVersionList { model, list -> 
                    val hasFirmware = list?.firmware?.isNotEmpty() == true
                    if (hasFirmware) {
                        // Only the first firmware entry is returned; an empty or missing list
                        // gives null.
                        callback(list!!.firmware[0])
                    } else {
                        callback(null)
                    }
                    helper.release()
                }
            } else {
                // On a failed server update the helper is released before the callback runs.
                helper.release()
                callback(null)
            }
        }
    }
    
    fun subscribe(did: String, callback: (Int) -> Unit) {
        val helper = SubHelper(activity, did)
        // The callback runs first and the helper is released after it.
        helper.startSub { code ->
            AppLog.log("subHelper", "订阅返回，卸载")
            callback(code)
            helper.release()
        }
    }
    
    fun unSubscribe(did: String, callback: () -> Unit) {
        val helper = UnSubHelper(activity, did)
        helper.startUnSub {
            AppLog.log("unSubHelper", "退订返回，卸载")
            callback()
            helper.release()
        }
    }
    
    fun getCapture(did: String, callback: (String) -> Unit) {
        val helper = StateHelper(activity, did)
        helper.getDeviceCapture(activity) { captureUrl ->
            AppLog.log("Capture", "回调成功:$captureUrl")
            // When the capture URL is null the callback is never invoked, so callers get no signal
            // in that case.
            if (captureUrl != null) callback(captureUrl)
            helper.release()
        }
    }
    
    fun postDelayTask(time: Long, run: () -> Unit) {
        // Runs on the main thread after time milliseconds.
        delayHandler.postDelayed({ run() }, time)
    }
    
    fun getDeviceCloudStorage(did: String, callback: (CloudStorageBean?) -> Unit) {
        val helper = ObsHelper(activity, did)
        helper.getCloudStorage { model, bean -> 
            callback(bean)
            helper.release()
        }
    }
    
    fun getDeviceCloudStorageWorkModel(did: String, callback: (Int, CloudStorageWorkModeBean?) -> Unit) {
        val helper = ObsHelper(activity, did)
        // The model code from the helper is passed through together with the bean, which may be
        // null.
        helper.getCloudStorageWork { model, bean -> 
            callback(model, bean)
            helper.release()
        }
    }
    
    fun putDeviceCloudStorage(did: String, deviceId: String, obsDeviceStoreUrl: String, callback: (Int) -> Unit) {
        val helper = ObsHelper(activity, did)
        // Forwards the result code from the storage setup request unchanged.
        helper.putCloudStorage(deviceId, obsDeviceStoreUrl) { code -> 
            callback(code)
        }
    }
    
    fun putDeviceCloudStorageWorkMode(did: String, callback: (Int) -> Unit) {
        val helper = ObsHelper(activity, did)
        // Forwards the result code from the work-mode request unchanged.
        helper.putCloudStorageWork { code -> 
            callback(code)
        }
    }
    
    fun getMac(did: String, callback: (String?) -> Unit) {
        val helper = NetHelper(activity, did)
        // Works in two steps: first reads the network type, then requests that interface's config
        // to read its MAC.
        helper.getNetType { netType ->
            var type = netType
            // No network type means no config request; the caller gets null and the helper is
            // released.
            if (type == null) {
                callback(null)
                helper.release()
                return@getNetType
            }
            
            // Normalize type
            if (type == "wired1") type = "wire"
            else if (type == "wifi") type = "wireless"
            
            AppLog.log("CloudStorage", "开始获取Mac $type")
            // Requested with the adjusted type: "wired1" becomes "wire", "wifi" becomes
            // "wireless", and any other value is used unchanged.
            helper.getNetConfig(type) { model, bean ->
                if (bean?.mac != null) {
                    // The helper is released on both branches, after the MAC or null has been
                    // delivered.
                    callback(bean.mac)
                    helper.release()
                } else {
                    callback(null)
                    helper.release()
                }
            }
        }
    }
}
