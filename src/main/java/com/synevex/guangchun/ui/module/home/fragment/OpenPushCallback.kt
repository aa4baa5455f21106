/*
 * Runs when the push check returns. If push is open, a subscribed device goes to its message
 * detail page, and an unsubscribed one gets the fragment's push dialog. A false result does
 * nothing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.content.Intent
import com.torbemex.DpsService
import com.synevex.guangchun.base.BaseKtFragment
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.ui.module.msg.MsgDetailActivity
import com.synevex.guangchun.utils.share_pre.SubSpUtil

    internal class OpenPushCallback(
        private val camera: DeviceInfoBean,
        private val fragment: CameraListFragment
    ) : (Boolean) -> Unit {
        override fun invoke(open: Boolean) {
            if (open) {
                if (SubManager.isSubscribe(camera.did)) {
                    // activity is null once the fragment is detached. In that case the service
                    // start is skipped, but the jump below still runs.
                    fragment.activity?.run {
                        // DpsService starts only when the stored token is non-empty; a null token
                        // also skips it.
                        if (SubSpUtil.getDpsToken()?.isNotEmpty() == true) {
                            startService(Intent(this, DpsService::class.java))
                        }
                    }
                    MsgDetailActivity.jump(fragment as BaseKtFragment, camera.did)
                } else {
                    fragment.showPushDialog(camera.did)
                }
            }
        }
    }
