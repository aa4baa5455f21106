package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.device.Device

class CameraListFragmentDeviceCap(private val did:String, private val fragment: CameraListFragment):(Device?)->Unit{
    override fun invoke(p1: Device?) {
        // Capability is stored first because the split and cloud steps below receive the same
        // device.
        p1?.run {
            AppLog.log("attr5", "$did 设备能力获取成功")
            CapManager.setCameraCap(did, p1)
            fragment.saveSplitCh1To2(p1, did)
            fragment.saveCloudStorage(p1, did)
        }
    }
}
