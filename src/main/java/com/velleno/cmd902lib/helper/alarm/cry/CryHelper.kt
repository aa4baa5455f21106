/*
 * Reads and saves one device's cry-detection settings: each call stores a callback and asks
 * CryHelperModel, whose LiveData results appObserver forwards to the stored callback.
 */
package com.velleno.cmd902lib.helper.alarm.cry

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.CryScreamDetect
import com.velleno.cmd902lib.helper.cap.CapHelper

class CryHelper(activity: AppCompatActivity, did: String) : CapHelper<CryHelperModel>(activity, did) {
    /**
     * Null until getCryDetect runs, so a result that arrives earlier is dropped.
     */
    private var cryDetectCallback: ((Int?, CryScreamDetect?) -> Unit)? = null
    private var saveCryDetectCallback: (Int) -> Unit = {}

    fun isSupportCryDetect(callback: (Boolean) -> Unit) {
        // Any null along the capability chain yields false.
        getDeviceAiCap { callback(it?.smartDetect?.cryDetect?.support == true) }
    }

    override fun appObserver() {
        super.appObserver()
        // Requires context to be a LifecycleOwner, or the cast throws.
        viewModel.cryDetectState.observe(context as LifecycleOwner) { cryDetectCallback?.invoke(it.result, it.data) }
        viewModel.saveCryDetectState.observe(context as LifecycleOwner) { saveCryDetectCallback(it) }
    }

    override fun providerVMClass(): Class<CryHelperModel> {
        return CryHelperModel::class.java
    }

    fun getCryDetect(callback: (Int?, CryScreamDetect?) -> Unit) {
        // Replaces any earlier callback, so only the latest caller is notified.
        cryDetectCallback = callback
        viewModel.getCryDetect(did)
    }

    fun saveCryDetect(bean: CryScreamDetect, callback: (Int) -> Unit) {
        saveCryDetectCallback = callback
        viewModel.saveCryDetect(did, bean)
    }

}
