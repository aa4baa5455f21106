/*
 * Changes the user's password. The save button checks the three inputs locally, then shows a
 * loading dialog and asks UserViewModel to submit them. The result arrives through modifyState,
 * whose observer hides the dialog and passes the response to handleReposType with a block that
 * clears stored credentials and returns to login. Each eye icon toggles the visibility of its own
 * field through UIUtil.setEye, and providerVMClass tells the base class which view model to use.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityModifyPwdBinding
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.synevex.guangchun.ui.viewmodel.UserViewModel
import com.synevex.guangchun.utils.UIUtil
import com.velleno.httplib.LoginSpUtil
import kotlin.text.Regex

/**
 *  修改密码
 */
class ModifyPwdActivity : BaseViewModelActivity<UserViewModel>() {
    private val binding: ActivityModifyPwdBinding by lazy {
        ActivityModifyPwdBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.tvSave.click {
            val oldPwd = binding.etOldPwd.text.toString()
            val newPwd = binding.etNewPwd.text.toString()
            val confirmPwd = binding.etPwdAgain.text.toString()
            // Checks run in order, and only the first one that fails shows its toast. No request
            // is sent unless every check passes.
            when {
                oldPwd.isEmpty() -> showCenterToast(R.string.hint_set_old_pwd)
                newPwd.isEmpty() -> showCenterToast(R.string.hint_set_new_pwd)
                confirmPwd.isEmpty() -> showCenterToast(R.string.hint_set_new_pwd_again)
                newPwd != confirmPwd -> showCenterToast(R.string.pwd_inconsistent)
                // Requires 8 to 16 ASCII letters or digits, with at least one of each: "abc12345"
                // passes, "abcdefgh" fails for lacking a digit, "abc123" is too short, and
                // "abc_1234" fails on the underscore.
                !newPwd.matches(Regex("^(?=.*?[a-zA-Z])(?=.*?[0-9])[0-9a-zA-Z]{8,16}$")) ->
                    showCenterToast(R.string.register_pwd_error)
                else -> {
                    // The loading dialog is hidden only in the modifyState observer.
                    showLoadingDialog()
                    viewModel.modifyPwd(oldPwd, newPwd, confirmPwd)
                }
            }
        }

        binding.ivOld.click {
            UIUtil.setEye(binding.etOldPwd, binding.ivOld)
        }

        binding.ivNew.click {
            UIUtil.setEye(binding.etNewPwd, binding.ivNew)
        }
        binding.ivNewAgain.click {
            UIUtil.setEye(binding.etPwdAgain, binding.ivNewAgain)
        }
    }

    override fun appObserver() {
        viewModel.modifyState.observe(this) {
            // Called before handleReposType, so the dialog closes whatever the response holds.
            hideLoadingDialog()
            handleReposType(it) {
                showCenterToast(R.string.set_success)
                // Clears stored credentials before opening login and finishing this screen, so the
                // user signs in again with the new password.
                LoginSpUtil.clearPwdToken()
                LoginActivity.jump(this)
                finish()
            }
        }
    }

    override fun providerVMClass(): Class<UserViewModel> = UserViewModel::class.java

    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, ModifyPwdActivity::class.java))
        }
    }
}
