/*
 * Handles a device capability reply: stores it in CapManager for the did, then passes it to the
 * fragment's split-channel and cloud-storage save methods; a null reply is ignored.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.device.Device

class CameraListFragmentDeviceCap(private val did:String, private val fragment: CameraListFragment):(Device?)->Unit{
    override fun invoke(device: Device?) {
        device?.run {
            AppLog.log("attr5", "$did 设备能力获取成功")
            CapManager.setCameraCap(did, device)
            fragment.saveSplitCh1To2(device, did)
            fragment.saveCloudStorage(device, did)
        }
    }
}
