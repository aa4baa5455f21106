/*
 * Lets UI code ask a device for its P2P list or a push notify and get the outcome by callback.
 * Each request stores its callback, then starts the view-model command. The observers set in
 * appObserver pass the later result to whichever callback is stored, so a newer request replaces
 * an older one's callback.
 */
package com.velleno.cmd902lib.helper.net

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.UUIDBean
import com.velleno.cmd902lib.helper.cap.CapHelper

/**
 * P2PHelper，对P2PHelperModel进行UI层面的二次封装，对外暴露
 */
class P2PHelper(activity: AppCompatActivity, did: String) : CapHelper<P2PHelperModel>(activity, did) {

    /**
     * Starts as a no-op, so a result that arrives with no pending request is ignored.
     */
    private var p2pCallback: (uuidBean: UUIDBean) -> Unit = {  }

    fun getP2pList(callback: (uuidBean: UUIDBean) -> Unit) {
        p2pCallback = callback
        viewModel.getP2PList(did)
    }

    override fun getAction(): Array<String> {
        val action = super.getAction()
        // Keeps the base actions and adds one more.
        return action.plus(arrayOf("com.welteren.gcd10000.RET_MSG_NOTIFY"))
    }

    override fun appObserver() {
        super.appObserver()
        //p2pList
        viewModel.p2pState.observe((context as LifecycleOwner)) {
            val p2pList = it?.data?.p2P
            // Only the first entry with id 1 is used. A missing or empty list, or no match, yields
            // a null uuid and subKey.
            if (p2pList != null && p2pList.isNotEmpty()) {
                val filter = p2pList.filter { it.id == 1 }
                if(filter.isNotEmpty()) {
                    filter[0].let {
                        p2pCallback.invoke(UUIDBean(did, it.uuid, it.subKey))
                    }
                } else {
                    p2pCallback.invoke(UUIDBean(did, null, null))
                }
            } else {
                p2pCallback.invoke(UUIDBean(did, null, null))
            }
        }
        //pushNotify
        viewModel.pushNotifyState.observe((context as LifecycleOwner)) {
            pushNotifyCallback.invoke(it)
        }
    }

    private var pushNotifyCallback: (result: Int) -> Unit = {  }
    fun pushNotify(callback: (result: Int) -> Unit) {
        pushNotifyCallback = callback
        viewModel.pushNotify(did)
    }


    override fun providerVMClass(): Class<P2PHelperModel> {
        return P2PHelperModel::class.java
    }
}
