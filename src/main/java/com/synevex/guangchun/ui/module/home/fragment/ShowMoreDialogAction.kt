/*
 * Dispatches a choice from a device's more-options menu by index: playback, sharing, settings,
 * photos or deletion. Each branch picks its target from the device's state: its cloud-storage
 * record, capabilities, host or guest role in attr3, or low-power flag. Indexes outside 0 to 4 do
 * nothing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.ui.module.setting.AiotSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareSettingActivity
import com.synevex.guangchun.ui.module.setting.share.ShareUsePermissionActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.util.DeviceUtils

    internal class ShowMoreDialogAction(
        private val device: DeviceInfoBean,
        private val fragment: CameraListFragment,
        private val ctx: FragmentActivity
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            when (index) {
                0 -> {
                    // Playback opens directly if cloud storage is enabled, the capability reports
                    // support, or a device ID is stored. Otherwise adapterClick receives a
                    // follow-up action that opens playback.
                    if (CloudStorageManager.getCloudStorage(device.did) == true || CapManager.getCameraCap(device.did)?.functionList?.cloudStorage?.support == true || CloudStorageManager.havDeviceId(device.did)) {
                        fragment.jumpPlayback(device, ctx)
                    } else {
                        fragment.adapterClick(device, ShowMoreDialogPlaybackAction(fragment, device, ctx))
                    }
                }

                // Hosts open the sharing settings; every other role opens the permission page,
                // which also gets attr2.
                1 -> if (DeviceUtils.isHost(device.attr3)) {
                    ShareSettingActivity.jump(fragment.activity, device.did)
                } else {
                    ShareUsePermissionActivity.jump(ctx as Activity, device.did, device.attr2)
                }

                // Low-power devices get their own settings page; all others get the AIoT settings.
                2 -> if (AppManager.isLowPowerDevice(device.did)) {
                    LowPowerSettingActivity.jump(fragment.activity, device.did)
                } else {
                    AiotSettingActivity.jump(fragment.activity, device.did)
                }

                3 -> PhotoActivity.jump(fragment)
                4 -> {
                    // Only a non-guest device with a stored cloud device ID gets the delete dialog
                    // that also takes that ID. The !! depends on havDeviceId having just returned
                    // true.
                    if (CloudStorageManager.havDeviceId(device.did)) {
                        if (DeviceUtils.isGuest(device.attr3)) {
                            fragment.showDelDialog(device)
                        } else {
                            fragment.showDelObsDialog(device, CloudStorageManager.getDeviceId(device.did)!!)
                        }
                    } else {
                        fragment.showDelDialog(device)
                    }
                }
            }
        }
    }
