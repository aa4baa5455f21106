/*
 * Runs a password-reset screen where the user enters a phone number or email, requests a
 * verification code and sets a new password twice. Assigning a new uuid asks LoginViewModel for an
 * image code, whose state triggers a bitmap load shown in ivCode. Codes go by mail for email
 * accounts and by SMS for phone accounts, the latter also sending the typed image code and current
 * uuid. A successful code request starts a countdown that blocks resending, and a successful reset
 * returns the account to the caller.
 */
package com.synevex.guangchun.ui.module.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.textChange
import com.synevex.guangchun.databinding.ActivityForgetBinding
import com.synevex.guangchun.ui.viewmodel.LoginViewModel
import com.synevex.guangchun.utils.MacAddressUtil
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.UIUtil
import kotlin.properties.Delegates

class ForgetActivity : BaseViewModelActivity<LoginViewModel>() {

    companion object{
        /**
         * Starts the screen through the caller's launcher, so the caller receives the result set
         * when the reset succeeds.
         */
        fun jump(activity: Activity, forgetLauncher: ActivityResultLauncher<Intent>){
            val intent = Intent(activity, ForgetActivity::class.java)
            forgetLauncher.launch(intent)
        }
    }

    /**
     * Inflated once on first use; getLayoutView hands its root to the base class, so every later
     * access touches the same views.
     */
    val binding: ActivityForgetBinding by lazy {
        ActivityForgetBinding.inflate(layoutInflater)
    }

    // Every new uuid requests a fresh image code
    private var uuid by Delegates.observable("") { property, oldValue, newValue ->
        viewModel.getImageCode(newValue)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun providerVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun initData() {
        // The observable's handler runs after each assignment, so this first assignment is what
        // fetches the initial image code; the empty starting value never triggers it.
        uuid = MacAddressUtil.getUUID()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        UIUtil.setEnable(binding.tvForget, binding.etPassword, binding.etPasswordAgain, binding.etVerifyCode, binding.etAccount)
        binding.ivEyePwd.click {
            UIUtil.setEye(binding.etPassword, binding.ivEyePwd)
        }
        binding.ivEyePwdAgain.click {
            UIUtil.setEye(binding.etPasswordAgain, binding.ivEyePwdAgain)
        }

        binding.ivCode.click {
            // Tapping the image replaces the uuid, which fetches a new image code; the SMS request
            // later sends whichever uuid is current.
            uuid = MacAddressUtil.getUUID()
        }
        binding.tvGetCode.click {
            val account = binding.etAccount.text.toString()
            val imageCode = binding.etCode.text.toString()
            val areaCode = "+86"
            // Email is tested before phone, so an account matching both patterns is sent by mail;
            // mail needs no image code, in line with the image row being hidden for accounts
            // containing "@".
            if (account.matches(RegexUtil.REGEX_EMAIL.toRegex())) {
                showLoadingDialog()
                viewModel.sendMail(account, 2)
            } else if (account.matches(RegexUtil.REGEX_PHONE.toRegex())) {
                if (TextUtils.isEmpty(imageCode)) {
                    this.showCenterToast(R.string.input_image_code)
                    return@click
                }
                showLoadingDialog()
                viewModel.sendSms(areaCode, account, imageCode, 2, uuid)
            } else {
                this.showCenterToast(R.string.phone_email_form_error)
            }
        }
        binding.etAccount.textChange {
            // Hides the image-code row whenever the text contains "@", a looser test than the
            // email regex used when sending.
            UIUtil.setVisibility(binding.clImageCode, !it.contains("@"))
        }

        binding.tvForget.click {
            val account = binding.etAccount.text.toString()
            val verifyCode = binding.etVerifyCode.text.toString()
            val password = binding.etPassword.text.toString()
            val pwdAgain = binding.etPasswordAgain.text.toString()
            // Checks run in this order and stop at the first failure, so only one toast shows per
            // tap; a mismatch is reported only once both fields are filled.
            if (verifyCode.isEmpty()) {
                this.showCenterToast(R.string.please_enter_the_verification_code)
                return@click
            }
            if (password.isEmpty()) {
                this.showCenterToast(R.string.setting_password)
                return@click
            }
            if (pwdAgain.isEmpty()) {
                this.showCenterToast(R.string.input_pwd_again)
                return@click
            } else if (password != pwdAgain) {
                this.showCenterToast(R.string.pwd_inconsistent)
                return@click
            }
            // Requires 8 to 16 characters, only ASCII letters and digits, with at least one of
            // each: "abc12345" passes, "abcdefgh" fails for lacking a digit and "abc_1234" fails
            // on the underscore.
            if (password.matches("^(?=.*?[a-zA-Z])(?=.*?[0-9])[0-9a-zA-Z]{8,16}$".toRegex())) {
                if (account.matches(RegexUtil.REGEX_EMAIL.toRegex())) {
                    viewModel.forgetEmailPwd(account, verifyCode, password)
                } else if (account.matches(RegexUtil.REGEX_PHONE.toRegex())) {
                    viewModel.forgetPhonePwd(account, verifyCode, password)
                } else {
                    this.showCenterToast(R.string.phone_email_form_error)
                }
            } else {
                this.showCenterToast(R.string.register_pwd_error)
                return@click
            }

        }
    }

    override fun appObserver() {
        viewModel.imageCodeState.observe(this) {
            // The bitmap is loaded only from within handleReposType's block; imgBitmapData then
            // updates ivCode.
            this.handleReposType(it) {
                viewModel.loadBitmap()
            }
        }
        viewModel.imgBitmapData.observe(this) {
            binding.ivCode.setImageBitmap(it)
        }

        viewModel.codeState.observe(this) {
            hideLoadingDialog()
            this.handleReposType(it) {
                this.showCenterToast(R.string.get_verify_code_suc)
                // Re-enabled only when downIndex reaches 0, so another code can't be requested
                // during the countdown.
                binding.tvGetCode.isEnabled = false
                viewModel.downCount()
            }
        }
        viewModel.downIndex.observe(this) {
            // Any non-zero value is shown as seconds, so 59 becomes "59s"; 0 restores the label.
            if (it != 0) {
                binding.tvGetCode.text = "${it}s"
            } else {
                binding.tvGetCode.setText(R.string.get_verify_code)
                binding.tvGetCode.isEnabled = true
            }
        }

        viewModel.forgetState.observe(this) {
            hideLoadingDialog()
            this.handleReposType(it) {
                this.showCenterToast(R.string.forget_success)
                val intent = Intent()
                // The caller reads the trimmed account under the "forget" key from the RESULT_OK
                // intent.
                intent.putExtra("forget", binding.etAccount.text.toString().trim())
                this.setResult(Activity.RESULT_OK, intent)
                this.finish()
            }
        }

    }
}
