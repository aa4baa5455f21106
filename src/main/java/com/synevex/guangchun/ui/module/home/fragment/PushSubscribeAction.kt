/*
 * Shows the fragment's loading dialog, then asks the helper to subscribe the device.
 * PushSubscribeResultCallback handles the returned code.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.base.BaseKtActivity

    internal class PushSubscribeAction(
        private val fragment: CameraListFragment,
        private val did: String,
        private val ctx: BaseKtActivity
    ) : () -> Unit {
        override fun invoke() {
            fragment.showLoadingDialog()
            fragment.helper.subscribe(did, PushSubscribeResultCallback(fragment, did, ctx))
        }
    }
