/*
 * Shows the Wi-Fi connection tips step of network configuration, where the Next button is enabled
 * only while the checkbox is ticked and leads to mode selection. Callers open it through jump,
 * whose "jump" extra decides how the screen is left. When it is true, both the toolbar back icon
 * and the system back key close every activity and open MainActivity; otherwise they just leave
 * this screen.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityNetConfigWifiTipsBinding
import com.synevex.guangchun.ui.module.home.MainActivity

/**
 * 连接wifi提示
 */
class NetConfigWifiTipsActivity : BaseKtActivity() {

    private val binding by lazy {
        ActivityNetConfigWifiTipsBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the starting intent; it is false when the extra is missing.
     */
    private val isJumpMain by lazy {
        intent.getBooleanExtra("jump", false)
    }

    companion object {
        fun jump(activity: Activity, jump: Boolean = false) {
            val intent = Intent(activity, NetConfigWifiTipsActivity::class.java)
            intent.putExtra("jump", jump)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutView() = binding.root

    /**
     * With isJumpMain set, finishAll runs before MainActivity starts, so back lands on home rather
     * than on the previous page.
     */
    override fun onBackPressed() {
        if (isJumpMain) {
            ActiveManager.finishAll()
            MainActivity.jump(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            if (isJumpMain) {
                ActiveManager.finishAll()
                MainActivity.jump(this)
            } else {
                finish()
            }
        }
        // Keeps tvNext's enabled state equal to the checkbox on every change.
        binding.cbCheck.checkedChange {
            binding.tvNext.isEnabled = it
        }
        binding.tvNext.jumpClick {
            NetConfigSelectModeActivity.jump(this)
        }
    }

}
