/*
 * Handles a 902 device info reply for one device: caches it in CameraManager, hands it to the
 * fragment's attr5 view model for storage, and marks it cached; a null reply is ignored.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

class CameraListFragmentDevice902Info(private val did:String, private val fragment: CameraListFragment):(DeviceInfo902?)->Unit{
    override fun invoke(info: DeviceInfo902?) {
        info?.run {
            CameraManager.setCameraInfo902(did,info)
            AppLog.log(msg = "存储本地和attr5")
            // Skipped when the fragment has no activity.
            fragment.activity?.let { fragment.attr5ViewModel.setDevice902Bean(it,did,info) }
            CameraManager.putDeviceInfoCache(did + "902Info")
        }
    }
}
