/*
 * Handles the subscription result code. Codes 700 and 800 make the message view model fetch the
 * subscription for the device. Any other code hides the loading dialog and shows an error dialog.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.dialog.TipsTitleCenterOneDialog
import com.synevex.guangchun.utils.AppLog

    internal class PushSubscribeResultCallback(
        private val fragment: CameraListFragment,
        private val did: String,
        private val ctx: BaseKtActivity
    ) : (Int) -> Unit {
        override fun invoke(code: Int) {
            AppLog.log("SubHelper", "订阅结果：$code")
            when (code) {
                // The loading dialog is not hidden on this path.
                700, 800 -> {
                    fragment.msgViewModel.getSubBeanByDid(fragment.context, did)
                }

                else -> {
                    fragment.hideLoadingDialog()
                    // Codes 301 and 303 use the subscribe-error title and all other codes the
                    // generic failure title. The message appends the raw code, so 402 shows the
                    // error-code text followed by 402.
                    TipsTitleCenterOneDialog(ctx,
                        if (code == 301 || code == 303) fragment.getString(R.string.subcribe_error) else fragment.getString(
                            R.string.sub_failed
                        ),
                        fragment.getString(R.string.sub_error_code) + code).show()
                }
            }
        }
    }
