/*
 * Exposes get and save calls for motion and PIR detection settings of the device named by did.
 * Each call stores its callback in a field, then asks the view model to do the work. appObserver
 * forwards every view model result to whichever callback is stored at that moment, so only the
 * latest callback per operation receives results.
 */
package com.velleno.cmd902lib.helper.alarm.motion

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.PirDetect
import com.velleno.cmd902lib.data.xml.motion.MotionBean
import com.velleno.cmd902lib.helper.cap.CapHelper

class MotionHelper(activity: AppCompatActivity, did: String) : CapHelper<MotionHelperModel>(activity, did) {

    /**
     * This stays null until getMotion is called, so motion results that arrive earlier are
     * dropped.
     */
    private var motionCallback: ((Int, MotionBean) -> Unit)? = null
    private var pirDetectCallback: ((Int, PirDetect) -> Unit)? = null

    override fun appObserver() {
        super.appObserver()
        // Observing with the context as LifecycleOwner ties delivery to that owner's lifecycle.
        viewModel.motionState.observe(context as LifecycleOwner) {
            if (motionCallback != null) {
                motionCallback!!(it.result, it.data)
            }
        }
        viewModel.saveMotionState.observe(context as LifecycleOwner) {
            saveMotionCallback(it)
        }
        viewModel.pirDetectState.observe(context as LifecycleOwner) {
            if (pirDetectCallback != null) {
                pirDetectCallback!!(it.result, it.data)
            }
        }
        viewModel.savePirDetectState.observe(context as LifecycleOwner) {
            saveDetectCallback(it)
        }
    }

    fun getMotion(callback: (Int, MotionBean) -> Unit) {
        // This replaces any earlier callback, so overlapping requests deliver their results to the
        // newest one.
        motionCallback = callback
        viewModel.getMotion(did)
    }

    /**
     * This defaults to a no-op, so save results that arrive before saveMotion is called are
     * ignored.
     */
    private var saveMotionCallback: (Int) -> Unit = {}

    fun saveMotion(m: MotionBean, callback: (Int) -> Unit = {}) {
        this.saveMotionCallback = callback
        viewModel.saveMotion(did, m)
    }

    fun getPirDetect(callback: (Int, PirDetect) -> Unit) {
        pirDetectCallback = callback
        viewModel.getPirDetect(did)
    }

    private var saveDetectCallback: (Int) -> Unit = {}

    fun savePirDetect(bean: PirDetect, callback: (Int) -> Unit = {}) {
        saveDetectCallback = callback
        viewModel.savePirDetect(did, bean)
    }

    override fun providerVMClass(): Class<MotionHelperModel> = MotionHelperModel::class.java
}
