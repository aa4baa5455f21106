/*
 * Copies the nested deviceInfoTypeDidBean into CameraManager under the bean's did; when that field
 * is null nothing is stored.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceDid902Bean

object CameraListFragmentAttr5DeviceObserver:(DeviceDid902Bean)->Unit{
    override fun invoke(bean: DeviceDid902Bean) {
        bean.deviceInfoTypeDidBean?.run {
            CameraManager.setCameraInfo902(bean.did,this)
        }
    }
}
