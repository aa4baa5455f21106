/*
 * Requests disk information or an SD card format for the device identified by did, and hands each
 * LiveData result from the view model to the callback stored by the matching request. Callbacks
 * are fields that are set before the request goes out. Results are delivered only once appObserver
 * has registered its observers, which cast context to LifecycleOwner.
 */
package com.velleno.cmd902lib.helper.disk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.helper.cap.CapHelper

class DiskHelper(activity: AppCompatActivity, did: String) :
    CapHelper<DiskHelperModel>(activity, did) {

    /**
     * Null until getDiskState is first called, so disk results that arrive earlier are dropped.
     */
    private var diskStateCallback: ((result: Int, data: DiskBean?) -> Unit)? = null
    private var formatCallback: ((result: Int) -> Unit) = {}

    override fun appObserver() {
        super.appObserver()
        viewModel.diskState.observe(context as LifecycleOwner) { result ->
            diskStateCallback?.invoke(result.result, result.data)
        }
        viewModel.formatSdCardState.observe(context as LifecycleOwner) {
            formatCallback.invoke(it)
        }
    }

    /**
     * Each call replaces the stored callback, so only the latest caller receives later disk
     * results.
     */
    fun getDiskState(callback: (result: Int, data: DiskBean?) -> Unit) {
        this.diskStateCallback = callback
        viewModel.getDisk(did)
    }

    fun formatSdCard(callback: (result: Int) -> Unit) {
        this.formatCallback = callback
        viewModel.formatSdCard(did)
    }

    override fun providerVMClass(): Class<DiskHelperModel> {
        return DiskHelperModel::class.java
    }

}
