/*
 * Shows a network settings menu for the device given by did. It shows or hides the wired and Wi-Fi
 * entries according to the answers from NetHelper's support checks, and opens the matching
 * settings screen when one is tapped. The helper is created lazily and released in onDestroy.
 */
package com.synevex.guangchun.ui.module.setting.net

import android.content.Context
import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityNetSettingBinding
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.net.NetHelper

class NetSettingActivity : BaseConnectActivity() {

    val binding by lazy { ActivityNetSettingBinding.inflate(layoutInflater) }
    val netHelper by lazy { NetHelper(this, did) }
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.tvWired.click {
            WiredSettingActivity.jump(this, did)
        }
        binding.tvWifi.click {
            WifiSettingActivity.jump(this, did)
        }
    }

    override fun onDestroy() {
        // Releases the helper before the base class tears down the activity.
        netHelper.release()
        super.onDestroy()
    }

    override fun setUpData() {
        // Each support check reports a boolean through its callback, and that value sets the
        // visibility of the matching entry.
        netHelper.isSupportWiredSet {
            UIUtil.setVisibility(binding.tvWired, it)
        }
        netHelper.isSupportWifi {
            UIUtil.setVisibility(binding.tvWifi, it)
        }
    }

    companion object {
        /**
         * Intent extra key for the device id. WiredSettingActivity passes the same "did" string as
         * a literal.
         */
        const val ARG_DID = "did"
        fun jump(
            ctx: Context,
            did: String,
        ) {
            ctx.startActivity(Intent(ctx, NetSettingActivity::class.java).putExtra(ARG_DID, did))
        }
    }
}
