/*
 * Wraps OverlayHelperModel for one device id. Each public method stores the caller's callback in a
 * field and then starts the matching model request. The LiveData observers registered in
 * appObserver pass each result to whichever callback is stored at that moment.
 */
package com.velleno.cmd902lib.helper.alarm.overlay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.alarm.AlarmOverlayInfo
import com.velleno.cmd902lib.helper.cap.CapHelper

class OverlayHelper(activity: AppCompatActivity, did: String) :
    CapHelper<OverlayHelperModel>(activity, did) {

    private var overlayInfoCallback: ((Int, AlarmOverlayInfo) -> Unit)? = null
    /**
     * Defaults to a no-op, so a save status that arrives before any saveOverlayPeople call is
     * dropped.
     */
    private var changeOverlayCallback: ((Int) -> Unit) = {}

    override fun providerVMClass(): Class<OverlayHelperModel> = OverlayHelperModel::class.java

    override fun appObserver() {
        super.appObserver()
        // The context is cast to LifecycleOwner, so observation is tied to that owner's lifecycle.
        viewModel.overlayInfoState.observe(context as LifecycleOwner) {
            overlayInfoCallback?.invoke(it.result, it.data)
        }
        viewModel.setOverlayInfoState.observe(context as LifecycleOwner) {
            changeOverlayCallback(it)
        }
    }

    fun getOverlayInfo(callback: (result:Int, data: AlarmOverlayInfo) -> Unit) {
        // Replaces any earlier callback, so if two requests overlap, both results reach the latest
        // caller.
        overlayInfoCallback = callback
        viewModel.getOverlayInfo(did)
    }

    fun saveOverlayPeople(overlayInfo: AlarmOverlayInfo, isCheck: Boolean, changeCallback: (Int) -> Unit) {
        changeOverlayCallback = changeCallback
        viewModel.saveOverlay(did, overlayInfo, isCheck)
    }
}
