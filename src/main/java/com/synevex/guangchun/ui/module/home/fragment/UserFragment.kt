/*
 * Shows the account screen: the stored user name, a count of cameras, a version label and click
 * targets that open user-related screens. initView asks the view model to check for a new version
 * using the installed version. appObserver updates the label whenever versionState changes. User
 * info is refreshed in onResume, so returning from another screen shows current values. The
 * binding is inflated lazily on first use and is shared by getLayoutView and every handler.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseCompatFragment
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.setLeftImage
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.FragmentUserBinding
import com.synevex.guangchun.ui.module.user.AboutActivity
import com.synevex.guangchun.ui.module.user.LocalConfigActivity
import com.synevex.guangchun.ui.module.user.Recharge4gActivity
import com.synevex.guangchun.ui.module.user.UserInfoActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoActivity
import com.synevex.guangchun.ui.viewmodel.VersionViewModel
import com.synevex.guangchun.utils.UpdateUtil
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.http.ReposType

class UserFragment : BaseCompatFragment<VersionViewModel>() {
    private val binding by lazy { FragmentUserBinding.inflate(layoutInflater) }
    override fun appObserver() {
        // The emitted value is ignored and the label is read from versionData instead, so
        // versionData needs to be set before versionState fires.
        viewModel.versionState.observe(this) {
            val versionBean = viewModel.versionData.value
            if (versionBean?.appVersion != null) {
                binding.tvVersion.setLeftImage(R.drawable.circle_red)
                binding.tvVersion.text = versionBean.appVersion
            } else {
                // The text is not reset here, so a version shown by an earlier emission stays
                // visible, only without the red dot.
                binding.tvVersion.setLeftImage(0)
            }
        }
    }

    override fun initView() {
        activity?.let {
            // Falls back to "1.2.0" when getVersion returns null; with no activity attached, no
            // request is made.
            val currentVersion = UpdateUtil.getVersion(it) ?: "1.2.0"
            viewModel.getNewVersion(currentVersion)
        }
    }

    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    private fun showUserInfo() {
        binding.tvAccount.text = LoginSpUtil.getUsername()
        // The count is the size of the list from getCameraAllDid; for example, three ids fill
        // format_hav_device with "3".
        binding.tvHavDevice.text =
            String.format(getString(R.string.format_hav_device), CameraManager.getCameraAllDid().size.toString())
    }

    override fun initListener() {
        binding.clAccount.jumpClick {
            UserInfoActivity.jump(activity)
        }
        binding.rlAbout.jumpClick {
            AboutActivity.jump(activity)
        }
        binding.clRecharge.jumpClick {
            Recharge4gActivity.jump(activity)
        }
        binding.tvAlbum.jumpClick {
            // PhotoActivity receives the fragment itself, while the other screens receive the
            // activity.
            PhotoActivity.jump(this)
        }
        binding.tvLocal.jumpClick {
            LocalConfigActivity.jump(activity)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass(): Class<VersionViewModel> {
        return VersionViewModel::class.java
    }
    /**
     * Reads versionName using the PackageInfoFlags overload on API 33 and above and int flags
     * below it; returns "1.2.0" with no activity and "" when versionName is null.
     */
    private fun getVersion(): String {
        val context = activity ?: return "1.2.0"
        val packageInfo: PackageInfo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        }
        return packageInfo.versionName ?: ""
    }
}
