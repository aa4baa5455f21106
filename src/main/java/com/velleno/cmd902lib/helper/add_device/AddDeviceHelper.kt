/*
 * Runs device check, V1 or V2 auth and bind-config reads and writes for one did through
 * AddDeviceHelperModel. Each public method first stores its callback in a slot for that operation
 * and then starts the view model call. appObserver subscribes to the view model's LiveData and
 * passes each result to whatever callback currently fills the matching slot. Each slot holds a
 * single callback, so starting an operation again before its result arrives sends that result to
 * the newer callback.
 */
package com.velleno.cmd902lib.helper.add_device

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.velleno.cmd902lib.data.xml.DeviceBindConfig
import com.velleno.cmd902lib.func.AuthV1Callback
import com.velleno.cmd902lib.func.AuthV2Callback
import com.velleno.cmd902lib.func.BooleanCallback
import com.velleno.cmd902lib.func.DeviceBindConfigCallback
import com.velleno.cmd902lib.func.IntCallback
import com.velleno.cmd902lib.helper.cap.CapHelper

class AddDeviceHelper(activity: AppCompatActivity, did: String) :
    CapHelper<AddDeviceHelperModel>(activity, did) {

    /**
     * Slots start as no-ops, so a result emitted before any request is dropped.
     */
    private var checkDeviceCallback: BooleanCallback = {}
    private var authV1Callback: AuthV1Callback = {}
    private var authV2Callback: AuthV2Callback = {}
    private var bindConfigCallback: DeviceBindConfigCallback = {}
    private var putBindConfigCallback: IntCallback = {}

    override fun providerVMClass(): Class<AddDeviceHelperModel> {
        return AddDeviceHelperModel::class.java
    }

    override fun appObserver() {
        super.appObserver()
        // Both checkDeviceState and deviceState feed the same slot, so a check callback can fire
        // from either source; observers follow the lifecycle of context cast to LifecycleOwner.
        viewModel.checkDeviceState.observe(context as LifecycleOwner) {
            checkDeviceCallback.invoke(it)
        }
        viewModel.deviceState.observe(context as LifecycleOwner) {
            checkDeviceCallback.invoke(it)
        }
        viewModel.v1authState.observe(context as LifecycleOwner) {
            authV1Callback.invoke(it)
        }
        viewModel.v2authState.observe(context as LifecycleOwner) {
            authV2Callback.invoke(it)
        }
        viewModel.bindConfigState.observe(context as LifecycleOwner) {
            // The callback receives the emitted wrapper's data, or null when the wrapper itself is
            // null.
            bindConfigCallback.invoke(it?.data)
        }
        viewModel.putBindConfigState.observe(context as LifecycleOwner) {
            putBindConfigCallback.invoke(it)
        }
    }

    /**
     * max defaults to 3 and is passed unchanged, together with did, to the view model.
     */
    fun checkDevice(max: Int = 3, callback: BooleanCallback) {
        this.checkDeviceCallback = callback
        viewModel.checkDevice(did, max)
    }

    /**
     * This shares the check slot with checkDevice, so whichever of the two was called last
     * receives the check results.
     */
    fun checkDeviceAtDelayTime(max: Int, delayTime: Long, callback: BooleanCallback) {
        this.checkDeviceCallback = callback
        viewModel.checkDeviceState(did, max, delayTime)
    }

    fun authV1(user: String, pwd: String, callback: AuthV1Callback) {
        this.authV1Callback = callback
        viewModel.authV1(did, user, pwd)
    }

    fun authV2(user: String, pwd: String, attr1: String, attr3: String, callback: AuthV2Callback) {
        this.authV2Callback = callback
        viewModel.authV2(did, user, pwd, attr1, attr3)
    }

    fun getBindConfig(callback: DeviceBindConfigCallback) {
        this.bindConfigCallback = callback
        viewModel.getBindConfig(did)
    }

    fun putBindConfig(bean: DeviceBindConfig, callback: IntCallback) {
        this.putBindConfigCallback = callback
        viewModel.putBindConfig(did, bean)
    }
}
