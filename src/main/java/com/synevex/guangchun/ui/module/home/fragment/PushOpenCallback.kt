/*
 * When the check returns true, shows a PushOpenDialog that is given a PushSubscribeAction for this
 * device. A false result shows nothing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.PushOpenDialog

    internal class PushOpenCallback(
        private val ctx: BaseKtActivity,
        private val fragment: CameraListFragment,
        private val did: String
    ) : (Boolean) -> Unit {
        override fun invoke(open: Boolean) {
            if (open) {
                PushOpenDialog(ctx, PushSubscribeAction(fragment, did, ctx)).show()
            }
        }
    }
