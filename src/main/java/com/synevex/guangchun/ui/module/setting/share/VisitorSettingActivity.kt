/*
 * Lets the user edit or delete one visitor's access to a shared device. The visitor arrives as a
 * parcelable intent extra, and its attr2 codes preselect the permission toggles when the screen
 * opens. Tapping a toggle only flips its selected state; nothing is sent until Save, which turns
 * the selected toggles into a code string for the view model. Delete asks for confirmation first.
 * Both actions show a loading dialog that the matching observer hides once the view model reports
 * a state.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityVisitorSettingBinding
import com.synevex.guangchun.net.data.VisitorInfo
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.synevex.guangchun.utils.DeviceBroadUtil

class VisitorSettingActivity : BaseConnViewModelActivity<ShareViewModel>() {

    private val binding by lazy { ActivityVisitorSettingBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the extra is read on first use; the !! throws if the launching intent has no "info"
     * extra.
     */
    private val info: VisitorInfo by lazy {
        // API 33 and above use the typed overload, and older releases use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("info", VisitorInfo::class.java)!!
        else
            intent.getParcelableExtra("info")!!
    }

    override fun initListener() {
        binding.ivBack.jumpClick {
            finish()
        }

        // One shared handler, so every toggle behaves the same: each tap inverts its selected
        // state, which getPermission later reads.
        val click = { view: View ->
            view.isSelected = !view.isSelected
        }

        binding.tvPlayback.tabClick(click)
        binding.tvSound.tabClick(click)
        binding.tvSpeak.tabClick(click)
        binding.tvPtz.tabClick(click)

        binding.tvPlayback.tabClick(click)
        binding.tvPush.tabClick(click)

        binding.tvSave.click {
            saveVisitor()
        }

        binding.tvDel.click {
            delVisitor()
        }
    }

    private fun delVisitor() {
        // The delete request and loading dialog start only after the user confirms in the dialog.
        TipsCenterTwoDialog(this, getString(R.string.delete_visitor)) {
            showLoadingDialog()
            viewModel.deleteVisitor(info.did, info.account)
        }.show()
    }

    private fun saveVisitor() {
        showLoadingDialog()

        val permission = getPermission()

        // The record id selects the visitor to change, and did and account are sent along with the
        // new codes.
        viewModel.modifyVisitorPermission(info.id, permission, info.did, info.account)
    }

    // Comma-separated permission codes; code 1 is always included
    private fun getPermission(): String {
        val permission = StringBuilder()
        // Because code 1 is always added, the builder is never empty, so trimming the last
        // character below is always in range.
        permission.append(1).append(",")

        if (binding.tvPlayback.isSelected) {
            permission.append(2).append(",")
        }

        if (binding.tvPtz.isSelected) {
            permission.append(3).append(",")
        }

        if (binding.tvSpeak.isSelected) {
            permission.append(4).append(",")
        }

        if (binding.tvSound.isSelected) {
            permission.append(5).append(",")
        }

        if (binding.tvPush.isSelected) {
            permission.append(6).append(",")
        }

        // Drops the trailing comma; with playback and sound selected, "1,2,5," becomes "1,2,5".
        return permission.substring(0, permission.length - 1)
    }


    override fun initData() {

        binding.tvVisitorName.text = getString(R.string.account) + ":${info.account}"
        binding.tvShareTime.text = getString(R.string.device_share_create_time) + ":${info.update_time}"

        // A substring test on attr2, so "1,2,5" selects playback and sound.
        binding.tvPlayback.isSelected = info.attr2.contains("2")

        CameraManager.getCameraInfoP2P(did)
        val lowPower = DeviceBroadUtil.isSingleLowPower(did)
        // On a low-power device the PTZ toggle is hidden and deselected, so code 3 is never saved.
        if (lowPower) {
            binding.tvPtz.isSelected = false
            binding.tvPtz.visibility = View.GONE
            // INVISIBLE rather than GONE, so the view still keeps its space in the layout.
            binding.tvDefault.visibility = View.INVISIBLE
        } else {
            binding.tvPtz.isSelected = info.attr2.contains("3")
        }

        binding.tvSpeak.isSelected = info.attr2.contains("4")
        binding.tvSound.isSelected = info.attr2.contains("5")
        binding.tvPush.isSelected = info.attr2.contains("6")

    }

    override fun appObserver() {

        viewModel.deleteVisitorState.observe(this) {
            // Hidden before handling so the dialog opened in delVisitor closes on success and
            // failure alike.
            hideLoadingDialog()
            handleReposType(it, R.string.delete_failed) {
                showCenterToast(R.string.delete_success)
                // After a successful delete the screen closes, since the visitor no longer exists.
                finish()
            }
        }

        viewModel.modifyVisitorPermissionState.observe(this) {
            // After a successful save the screen stays open with the current toggles.
            hideLoadingDialog()
            handleReposType(it, R.string.modify_fail) {
                showCenterToast(R.string.modify_suc)
            }
        }

    }

    override fun getLayoutView(): View = binding.root

    override fun providerVMClass(): Class<ShareViewModel> = ShareViewModel::class.java

    companion object {
        /**
         * Opening through the caller's launcher lets that caller receive this screen's result when
         * it closes.
         */
        fun jump(activity: Activity, info: VisitorInfo, did: String, changeLauncher: ActivityResultLauncher<Intent>) {
            changeLauncher.launch(
                Intent(activity, VisitorSettingActivity::class.java)
                    .putExtra("info", info)
                    .putExtra("did", did)
            )
        }
    }
}
