/*
 * Displays a share's permissions by marking one label as selected for each permission digit found
 * in the string passed through jump. When isSingleLowPower reports true for the did, a default
 * label replaces the PTZ one.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityShareUsePermissionBinding
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.UIUtil

/**
 * 分享权限展示页面
 */
class ShareUsePermissionActivity : BaseKtActivity() {

    companion object {
        fun jump(activity: Activity, did: String, permission: String?) {
            activity.startActivity(
                Intent(activity, ShareUsePermissionActivity::class.java)
                    .putExtra("permission", permission)
                    .putExtra("did", did)
            )
        }
    }

    private val binding: ActivityShareUsePermissionBinding by lazy {
        ActivityShareUsePermissionBinding.inflate(layoutInflater)
    }

    /**
     * Nullable: a missing extra leaves every label unselected, because each check falls back to
     * false.
     */
    private val permission by lazy { intent.getStringExtra("permission") }

    /**
     * Non-null assertion: this throws if the "did" extra is absent, though jump always passes a
     * non-null did.
     */
    private val did by lazy { intent.getStringExtra("did")!! }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpData() {
        // Each digit maps to one label. For example, "246" selects playback, speak and push, and
        // leaves PTZ and sound unselected.
        binding.tvPlayback.isSelected = permission?.contains("2") ?: false
        if (DeviceBroadUtil.isSingleLowPower(did)) {
            UIUtil.setVisibility(binding.tvPtz, false)
            UIUtil.setVisibility(binding.tvDefault, true)
        } else {
            binding.tvPtz.isSelected = permission?.contains("3") ?: false
        }
        binding.tvSpeak.isSelected = permission?.contains("4") ?: false
        binding.tvSound.isSelected = permission?.contains("5") ?: false
        binding.tvPush.isSelected = permission?.contains("6") ?: false
    }

    override fun setUpListeners() {
        binding.ivBack click {
            finish()
        }
    }


}
