/*
 * Runs device requests for one device id. Each public method stores a callback and then asks the
 * view model to do the work. appObserver subscribes to the view model's live data and passes each
 * result to the matching stored callback. Most callbacks sit in single fields, so a newer request
 * replaces the earlier callback; only P2P info requests queue their callbacks.
 */
package com.velleno.cmd902lib.helper.state

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902
import com.velleno.cmd902lib.helper.cap.CapHelper

class StateHelper(activity: AppCompatActivity, did: String) :
    CapHelper<ServerStateHelperModel>(activity, did) {

    override fun getAction(): Array<String> {
        // Adds the server state and server offline actions to the actions the base class already
        // returns.
        return super.getAction() + arrayOf(
            "com.welteren.gcd10000.GET_DEVICES_SERVER_STATE",
            "com.welteren.gcd10000.GET_DEVICES_SERVER_OFFLINE"
        )
    }

    override fun providerVMClass(): Class<ServerStateHelperModel> {
        return ServerStateHelperModel::class.java
    }

    override fun release() {
        super.release()
    }

    override fun appObserver() {
        super.appObserver()
        // context is cast to LifecycleOwner, so if it is not one this line throws a
        // ClassCastException.
        viewModel.connectState.observe(context as LifecycleOwner) {
            stateCallback?.invoke(it)
        }
        // Every waiting request asked for the same info: one reply answers each of them once.
        viewModel.deviceInfoP2PState.observe(context as LifecycleOwner) { r ->
            deviceP2PTypeCallbacks.toList().also { deviceP2PTypeCallbacks.clear() }.forEach { it(r.result, r.data) }
        }
        viewModel.deviceInfo902State.observe(context as LifecycleOwner) {
            device902TypeCallback?.invoke(it.result, it.data)
        }
        viewModel.serverState.observe(context as LifecycleOwner) {
            // A null server state is dropped without calling the callback.
            it?.let { state -> serverStateCallback?.invoke(state) }
        }
        viewModel.checkDeviceState.observe(context as LifecycleOwner) {
            checkDeviceStateCallback.invoke(it)
        }
    }

    /*********************** 请求设备状态 ******************************/
    private val deviceP2PTypeCallbacks = ArrayList<(Int, String?) -> Unit>()
    private var device902TypeCallback: ((Int, DeviceInfo902?) -> Unit)? = null
    private var serverStateCallback: ((DeviceStateBean) -> Unit)? = null
    private var stateCallback: ((ConnectBean) -> Unit)? = null

    /**
     * Starts as a no-op, so a check reply that arrives before checkDevice has set a callback does
     * nothing.
     */
    private var checkDeviceStateCallback: (Boolean) -> Unit = {}

    fun checkDevice(callback: (Boolean) -> Unit) {
        // Only the latest callback is kept: if checkDevice is called twice before a reply, the
        // first caller never hears back.
        checkDeviceStateCallback = callback
        viewModel.checkDeviceState(did)
    }

    //断开设备连接
    fun disconnectDevice() {
        // Calls DevicesManage directly, bypassing the view model, and takes no callback.
        DevicesManage.getInstance().disconnectDevice(did)
    }

    /*********************** 连接设备 ******************************/
    //检查并连接设备
    fun checkAndConnectDevice(
        username: String,
        pwd: String,
        attr1: String?,
        attr3: String?,
        max: Int = 1,
        callback: (connect: ConnectBean) -> Unit
    ) {
        // Shares stateCallback with connectDevice, so whichever of the two was called last
        // receives every later connect state.
        stateCallback = callback
        viewModel.checkAndConnectDevice(did, username, pwd, attr1, attr3, max)
    }

    /*********************** 连接设备 ******************************/
    fun connectDevice(
        username: String,
        pwd: String,
        attr1: String?,
        attr3: String?,
        callback: (connect: ConnectBean) -> Unit
    ) {
        stateCallback = callback
        viewModel.connectDevice(did, username, pwd, attr1, attr3)
    }

    /*********************** DeviceInfoP2P取得设备本身的信息请求 ******************************/
    fun getDeviceInfoP2P(callback: (Int, String?) -> Unit) {
        // Callbacks queue here. Two calls before a reply send two requests. The first reply
        // answers both callbacks and clears the list, so the second reply reaches no one.
        deviceP2PTypeCallbacks.add(callback)
        viewModel.getDeviceInfoP2P(did)
    }

    /*********************** DeviceInfo902取得远程设备的信息请求 ******************************/
    fun getDeviceInfo902(callback: (Int, DeviceInfo902?) -> Unit) {
        // Last call wins, as with the other single-field callbacks.
        device902TypeCallback = callback
        viewModel.getDeviceInfo902(did)
    }

    /*********************** 服务器端当前设备状态 ******************************/
    fun getServerState(callback: (DeviceStateBean) -> Unit) {
        // Replaces any earlier server state callback that has not been answered yet.
        serverStateCallback = callback
        viewModel.getServerState(did)
    }
}
