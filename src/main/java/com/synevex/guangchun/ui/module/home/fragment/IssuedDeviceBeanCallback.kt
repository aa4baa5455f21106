/*
 * Runs after the stored cloud-storage bean for a device is read. It decides whether the device ID
 * and storage domain must be pushed to the device again, or whether the device can simply be
 * marked as issued.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.xml.obs.CloudStorageBean

    internal class IssuedDeviceBeanCallback(
        private val deviceId: String,
        private val fragment: CameraListFragment,
        private val did: String
    ) : (CloudStorageBean?) -> Unit {
        override fun invoke(device: CloudStorageBean?) {
            AppLog.log(
                "CloudStorage",
                "设备:" + device + " 服务器:" + deviceId + " " + AppManager.OBS_DEVICE_STORE_URL
            )
            // A push is needed when no bean came back, when its device ID differs from deviceId,
            // or when a non-empty store URL differs from the bean's domain. An empty store URL
            // skips the domain check.
            if (device == null || (device.getDeviceID() != deviceId || AppManager.OBS_DEVICE_STORE_URL.isNotEmpty() && device.getDomainName() != AppManager.OBS_DEVICE_STORE_URL)) {
                fragment.helper.putDeviceCloudStorage(did,
                    deviceId,
                    AppManager.OBS_DEVICE_STORE_URL,
                    IssuedDeviceResultCallback(did))
            } else {
                CloudStorageManager.putIssued(did)
            }
        }
    }
