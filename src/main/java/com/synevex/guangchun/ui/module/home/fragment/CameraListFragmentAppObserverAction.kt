/*
 * Sends the current device entries from the LiveData to CameraManager; a null value or null
 * entries list sends an empty list instead.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.LiveData
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceBean
import com.synevex.guangchun.utils.AppLog

class CameraListFragmentAppObserverAction(private val deviceData: LiveData<DeviceBean>):()->Unit{
    override fun invoke() {
        AppLog.log("notifyJump","首页设置列表1")
        val list=deviceData.value?.entries?: arrayListOf()
        CameraManager.setCameraList(list)
    }
}
