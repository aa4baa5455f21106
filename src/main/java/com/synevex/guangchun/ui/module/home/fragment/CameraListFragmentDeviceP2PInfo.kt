/*
 * Handles a P2P info reply for one device: replaces the cached entry, forwards it to the attr5
 * view model and marks it cached.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.DeviceInfoP2PBean

class CameraListFragmentDeviceP2PInfo(private val did:String, private val fragment: CameraListFragment):(DeviceInfoP2PBean?)->Unit{
    override fun invoke(info: DeviceInfoP2PBean?) {
        info?.run {
            // Read before the overwrite so the channel check below compares against the previous
            // value.
            val old=CameraManager.getCameraInfoP2P(did)
            CameraManager.setCameraInfoP2P(did, info)
            AppLog.log(msg = "存储本地和attr5")
            fragment.activity?.let { fragment.attr5ViewModel.setDeviceP2PBean(it,did,info) }
            CameraManager.putDeviceInfoCache(did+ "p2pInfo")
            // Only a channel change refreshes the row; with no earlier entry it refreshes unless
            // the new channel is also null.
            if (old?.channel!=info.channel){
                fragment.notifyAdapter(did)
            }
        }
    }
}
