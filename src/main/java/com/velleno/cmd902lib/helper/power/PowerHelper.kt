/*
 * Handles power settings for one device id. Capability checks read the device capability from
 * getDeviceCap. Get and save calls store a callback and hand the request to PowerHelperModel.
 * Results come back through LiveData observed in appObserver, which routes each state to the
 * callback stored most recently, so a new request made before the previous one answers replaces
 * the earlier callback. release stops the timer before the base class cleans up.
 */
package com.velleno.cmd902lib.helper.power

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.DevicePowerManageCfg
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.helper.cap.CapHelper

class PowerHelper(activity: AppCompatActivity, did: String) : CapHelper<PowerHelperModel>(activity, did) {

    /**
     * Integer codes for the power modes that the isSupport checks below cover.
     */
    companion object {
        const val AC_HYBRID_POWER = 0
        const val LOW_POWER = 1
        const val POWER_SAVING = 2
        const val KEEP_POWER_ON = 3
    }

    /**
     * Nullable, so power results that arrive before any getPower call are dropped, while the save
     * and timer callbacks start as no-op lambdas and can always be invoked.
     */
    private var powerCallback: ((Int, PowerConfig?) -> Unit)? = null
    private var savePowerCallback: (Int) -> Unit = { }
    private var timeCallback: (Boolean) -> Unit = { }
    private var powerManagerCfgCallback: ((Int, DevicePowerManageCfg) -> Unit)? = null
    private var savePowerManagerCfgCallback: (Int) -> Unit = { }
    override fun release() {
        // Runs before super.release so the view model's timer flag is cleared while the helper
        // still holds it.
        stopTimer()
        super.release()
    }

    override fun providerVMClass(): Class<PowerHelperModel> = PowerHelperModel::class.java

    // Power mode capabilities count as supported unless the device explicitly reports false
    fun isSupportACHybridPower(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // A null capability, or a missing powerMode field, makes the comparison false, so the
            // result is true. For example, if it is null, null == false is false and the callback
            // gets true.
            callback(!(it?.functionList?.appUI?.powerMode?.acBetteryPower == false))
        }
    }

    fun isSupportKeepPowerOn(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(!(it?.functionList?.appUI?.powerMode?.keepPowerOn == false))
        }
    }

    fun isSupportLowPower(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(!(it?.functionList?.appUI?.powerMode?.lowPower == false))
        }
    }

    fun isSupportPowerSaving(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(!(it?.functionList?.appUI?.powerMode?.powerSaving == false))
        }
    }

    fun isSupportAovPower(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(!(it?.functionList?.appUI?.powerMode?.aovPower == false))
        }
    }

    fun isSupportLowPowerAlarm(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback(!(it?.functionList?.push?.lowerPower?.support == false))
        }
    }

    // Unlike the others, the shutdown alarm must be explicitly reported as supported
    fun isSupportShutdownAlarm(callback: (Boolean) -> Unit) {
        getDeviceCap {
            callback ((it?.functionList?.push?.shutdownAlarm?.support == true) )
        }
    }

    fun getPower(callback: (Int, PowerConfig?) -> Unit) {
        powerCallback = callback
        // Only one request per helper is tracked at a time, because each call overwrites
        // powerCallback.
        viewModel.getPower(did)
    }

    fun savePower(bean: PowerConfig, callback: (Int) -> Unit) {
        savePowerCallback = callback
        viewModel.savePower(did, bean)
    }

    fun getPowerManageCfg(callback: (Int, DevicePowerManageCfg) -> Unit) {
        powerManagerCfgCallback = callback
        viewModel.getPowerManageCfg(did)
    }

    fun savePowerManagerCfg(bean: DevicePowerManageCfg, callback: (Int) -> Unit) {
        savePowerManagerCfgCallback = callback
        viewModel.savePowerManageCfg(did, bean)
    }

    fun stopTimer() {
        viewModel.setTimeFlag(0L)
    }

    fun startTimer(callback: (Boolean) -> Unit) {
        timeCallback = callback
        // The current wall-clock time in milliseconds is the start point the view model gets. Its
        // timerState results go to this callback.
        viewModel.startTimer(System.currentTimeMillis())
    }

    override fun appObserver() {
        // Calls the base observers first, then adds one observer per power LiveData, each tied to
        // the host's lifecycle.
        super.appObserver()
        viewModel.powerState.observe(context as LifecycleOwner) {
            powerCallback?.invoke(it.result, it.data)
        }
        viewModel.timerState.observe(context as LifecycleOwner) {
            timeCallback(it)
        }
        viewModel.savePowerState.observe(context as LifecycleOwner) {
            savePowerCallback(it)
        }
        viewModel.powerManageCfgState.observe(context as LifecycleOwner) {
            powerManagerCfgCallback?.invoke(it.result, it.data)
        }
        viewModel.savePowerManageCfgState.observe(context as LifecycleOwner) {
            savePowerManagerCfgCallback(it)
        }
    }
}
