/*
 * Holds a deferred playback step that is handed to adapterClick from the more-options menu. When
 * invoked, it opens playback for the captured device and activity.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.fragment.app.FragmentActivity
import com.synevex.guangchun.net.data.DeviceInfoBean

    internal class ShowMoreDialogPlaybackAction(
        private val fragment: CameraListFragment,
        private val device: DeviceInfoBean,
        private val ctx: FragmentActivity
    ) : () -> Unit {
        override fun invoke() {
            fragment.jumpPlayback(device, ctx)
        }
    }
