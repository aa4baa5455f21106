/*
 * When invoked, subscribes the bean's device again through the fragment's helper if CameraManager
 * reports it online; unknown or offline devices are not subscribed again.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.utils.AppLog

class CameraListFragmentUnsubscribe(private val subBean: SubBean, private val fragment: CameraListFragment):()->Unit{
    override fun invoke() {
        AppLog.log("unSubHelper","Token改变了，退订")
        CameraManager.getCameraState(subBean.did)?.run {
            if (online){
                fragment.helper.subscribe(subBean.did,CameraListFragmentTokenChangedLog)
            }
        }
    }
}
