package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.DeviceInfoP2PBean

class CameraListFragmentDeviceP2PInfo(private val did:String, private val fragment: CameraListFragment):(DeviceInfoP2PBean?)->Unit{
    override fun invoke(p1: DeviceInfoP2PBean?) {
        p1?.run {
            // Read before overwriting so the channel change can be detected.
            val old=CameraManager.getCameraInfoP2P(did)
            CameraManager.setCameraInfoP2P(did, p1)
            AppLog.log(msg = "存储本地和attr5")
            fragment.activity?.let { fragment.attr5ViewModel.setDeviceP2PBean(it,did,p1) }
            CameraManager.putDeviceInfoCache(did+ "p2pInfo")
            // The list is only refreshed when the channel count changes, including the first info
            // for a device.
            if (old?.channel!=p1.channel){
                fragment.notifyAdapter(did)
            }
        }
    }
}
