/*
 * Connects UI code to the cloud storage settings of the device identified by did, through the
 * ObsHelperModel view model supplied by CapHelper. Each public method stores its callback in a
 * field and then asks the view model for a read or a write. The observers set up in appObserver
 * later pass each result to whatever callback that field holds at that moment. Only one callback
 * is kept per operation, so results reach callers only after appObserver has registered its
 * observers.
 */
package com.velleno.cmd902lib.helper.obs

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.obs.BaseConfig
import com.velleno.cmd902lib.data.xml.obs.CloudStorageBean
import com.velleno.cmd902lib.data.xml.obs.CloudStorageWorkModeBean
import com.velleno.cmd902lib.data.xml.obs.RecordPlan
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelper

class ObsHelper(activity: AppCompatActivity, did: String) : CapHelper<ObsHelperModel>(activity, did) {

    /**
     * A second read issued before the first reply arrives overwrites this callback, so both
     * replies go to the newer caller. A null callback silently drops the result.
     */
    private var obsEnableCallback: ((Int, BaseConfig?) -> Unit)? = null
    private var obsRecordPlanCallback: ((Int, RecordPlan?) -> Unit)? = null
    private var getCloudStorageCallback: ((Int, CloudStorageBean?) -> Unit)? = null
    private var getCloudStorageWorkCallback: ((Int, CloudStorageWorkModeBean?) -> Unit)? = null

    /**
     * These start as no-op lambdas rather than null, so the observers can call them directly even
     * if a reply arrives before any put method has run.
     */
    private var setObsEnableCallback: ((Int) -> Unit) = {}
    private var putObsRecordPlanCallback: ((Int) -> Unit) = {}
    private var putCloudStorageCallback: ((Int) -> Unit) = {}
    private var putCloudStorageWorkCallback: ((Int) -> Unit) = {}

    /**
     * CapHelper uses this class to create the viewModel that every method below calls.
     */
    override fun providerVMClass(): Class<ObsHelperModel> {
        return ObsHelperModel::class.java
    }

    /**
     * The base observers are registered first. Each lambda reads its callback field when a value
     * is emitted, not when it is registered.
     */
    override fun appObserver() {
        super.appObserver()
        viewModel.obsConfigState.observe(context as LifecycleOwner) { result ->
            obsEnableCallback?.invoke(result.result, result.data)
        }
        viewModel.obsRecordPlanState.observe(context as LifecycleOwner) { result ->
            obsRecordPlanCallback?.invoke(result.result, result.data)
        }
        viewModel.putObsRecordPlanState.observe(context as LifecycleOwner) {
            putObsRecordPlanCallback(it)
        }
        viewModel.putObsConfigState.observe(context as LifecycleOwner) {
            setObsEnableCallback(it)
        }
        viewModel.getCloudStorageState.observe(context as LifecycleOwner) { result ->
            getCloudStorageCallback?.invoke(result.result, result.data)
        }
        // The status result is only logged and is never passed to any caller.
        viewModel.obsStatusState.observe(context as LifecycleOwner) {
            CmdLog.log("CloudStorage", "status: $it")
        }
        viewModel.putCloudStorageState.observe(context as LifecycleOwner) {
            putCloudStorageCallback(it)
        }
        viewModel.getCloudStorageWorkState.observe(context as LifecycleOwner) { result ->
            getCloudStorageWorkCallback?.invoke(result.result, result.data)
        }
        viewModel.putCloudStorageWorkState.observe(context as LifecycleOwner) {
            putCloudStorageWorkCallback(it)
        }
    }

    fun isObsEnable(callback: ((Int, BaseConfig?) -> Unit)?) {
        obsEnableCallback = callback
        // Two requests are sent, but only the config reply reaches the callback. The status reply
        // goes to the log.
        viewModel.getObsConfig(did)
        viewModel.getObsStatus(did)
    }

    fun setObsEnable(enable: Boolean, callback: (Int) -> Unit) {
        setObsEnableCallback = callback
        // Only enableStatus is set on a fresh BaseConfig, so every other field is sent with that
        // class's default value.
        val obsConfigBean = BaseConfig()
        obsConfigBean.enableStatus = enable
        viewModel.putObsConfig(did, obsConfigBean)
    }

    fun getObsRecordPlan(callback: ((Int, RecordPlan?) -> Unit)?) {
        obsRecordPlanCallback = callback
        viewModel.getObsRecordPlan(did)
    }

    fun putObsRecordPlan(bean: RecordPlan, callback: (Int) -> Unit) {
        putObsRecordPlanCallback = callback
        viewModel.putObsRecordPlan(did, bean)
    }

    fun getCloudStorage(callback: ((Int, CloudStorageBean?) -> Unit)?) {
        getCloudStorageCallback = callback
        viewModel.getCloudStorage(did)
    }

    /**
     * Binds the device to cloud storage.
     * [deviceId] device id
     * [obsDeviceStoreUrl] storage domain name
     */
    fun putCloudStorage(deviceId: String, obsDeviceStoreUrl: String, callback: (Int) -> Unit = {}) {
        putCloudStorageCallback = callback
        // did is passed separately to the view model, while deviceId goes into the request body,
        // so the two values need not match.
        val obsDeviceStore = CloudStorageBean()
        obsDeviceStore.deviceID = deviceId
        obsDeviceStore.domainName = obsDeviceStoreUrl
        viewModel.putCloudStorage(did, obsDeviceStore)
    }

    fun getCloudStorageWork(callback: ((Int, CloudStorageWorkModeBean?) -> Unit)?) {
        getCloudStorageWorkCallback = callback
        viewModel.getCloudStorageWork(did)
    }

    /**
     * Sets the cloud storage work mode to "domestic".
     */
    fun putCloudStorageWork(callback: (Int) -> Unit = {}) {
        // Callers cannot choose the mode here. Use getCloudStorageWork to read the mode the device
        // reports.
        putCloudStorageWorkCallback = callback
        val cloudStorageWorkBean = CloudStorageWorkModeBean()
        cloudStorageWorkBean.workMode = "domestic"
        viewModel.putCloudStorageWork(did, cloudStorageWorkBean)
    }

}
