/*
 * Runs the registration screen by wiring its input fields, image captcha, verification-code button
 * and register button to a LoginViewModel, then reacting to that view model's LiveData. init sets
 * a fresh uuid, and the observable delegate on uuid immediately requests a matching image captcha;
 * init then shows the privacy display and attaches the listeners. appObserver must also be called
 * so results reach the screen. A sent code disables the button and starts a countdown. A
 * successful registration saves the credentials, requests orient-flow data and, once that state
 * arrives, opens MainActivity. The same uuid is shared by the captcha request and sendSms.
 */
package com.synevex.guangchun.ui.module.login

import android.text.TextUtils
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.textChange
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.databinding.LayoutRegisterBinding
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.viewmodel.LoginViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.MacAddressUtil
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.UIUtil
import com.velleno.httplib.LoginSpUtil
import kotlin.properties.Delegates

class RegisterDisplay(private val activity: BaseKtActivity, private val layoutRegister: LayoutRegisterBinding,
                      private val viewModel: LoginViewModel) {
    /**
     * The initial "" does not fire the observer; only the assignments in init and the captcha tap
     * do. Each new value goes to getImageCode and is sent again with sendSms.
     */
    private var uuid: String by Delegates.observable("") { _, _, new ->//每次生成新的uuid都重新获取图形验证码
        viewModel.getImageCode(new)
    }

    fun init() {
        // This assignment triggers the first captcha fetch, so without it no captcha appears until
        // the image is tapped.
        uuid = MacAddressUtil.getUUID()
        PrivacyDisplay(activity, layoutRegister.cbSelService).show()
        initListener()
    }

    private fun initListener() {
        val tvRegister = layoutRegister.tvRegister
        UIUtil.setEnable(
            tvRegister, layoutRegister.etPassword, layoutRegister.etPasswordAgain,
            layoutRegister.etVerifyCode, layoutRegister.etAccount
        )
        layoutRegister.ivEyePwd.click { UIUtil.setEye(layoutRegister.etPassword, layoutRegister.ivEyePwd) }
        layoutRegister.ivEyePwdAgain.click {
            UIUtil.setEye(
                layoutRegister.etPasswordAgain,
                layoutRegister.ivEyePwdAgain
            )
        }
        //点击刷新验证码
        layoutRegister.ivCode.click {
            uuid = MacAddressUtil.getUUID()
        }
        //获取验证码
        layoutRegister.tvGetCode.click {
            val account = layoutRegister.etAccount.text.toString()
            val imageCode = layoutRegister.etCode.text.toString()
            // Email accounts skip the image captcha. Phone accounts must supply its text, which is
            // sent together with the current uuid.
            if (account.matches(Regex(RegexUtil.REGEX_EMAIL))) {
                activity.showLoadingDialog()
                viewModel.sendMail(account, 1)
            } else if (account.matches(Regex(RegexUtil.REGEX_PHONE))) {
                if (TextUtils.isEmpty(imageCode)) {
                    showCenterToast(activity, R.string.input_image_code)
                    return@click
                }
                activity.showLoadingDialog()
                // The country prefix is fixed as "+86". The final 1 mirrors the 1 passed to
                // sendMail.
                viewModel.sendSms("+86", account, imageCode, 1, uuid)
            } else {
                showCenterToast(activity, R.string.phone_email_form_error)
            }
        }
        layoutRegister.etAccount.textChange {
            // The captcha row is hidden whenever the text contains "@", whereas the branches above
            // classify the account by full regex match.
            UIUtil.setVisibility(layoutRegister.clImageCode, !it.contains("@"))
        }
        layoutRegister.tvRegister.click {
            val account = layoutRegister.etAccount.text.toString()
            val verify = layoutRegister.etVerifyCode.text.toString()
            val pwd = layoutRegister.etPassword.text.toString()
            val pwdAgain = layoutRegister.etPasswordAgain.text.toString()
            // Checks run in this order and stop at the first failure with a toast: privacy
            // consent, code, password, repeat, equality, format, then account type.
            if (!layoutRegister.cbSelService.isChecked) {
                activity.showCenterToast(R.string.click_read_privacy_tips)
                return@click
            }
            if (verify.isEmpty()) {
                activity.showCenterToast(R.string.please_enter_the_verification_code)
                return@click
            }
            if (pwd.isEmpty()) {
                activity.showCenterToast(R.string.setting_password)
                return@click
            }
            if (pwdAgain.isEmpty()) {
                activity.showCenterToast(R.string.input_pwd_again)
                return@click
            }
            if (pwd != pwdAgain) {
                activity.showCenterToast(R.string.pwd_inconsistent)
                return@click
            }
            // The password must be 8–16 ASCII letters or digits with at least one of each. For
            // example, "abc12345" passes, "abcdefgh" fails for lacking a digit, and "abc_1234"
            // fails on the underscore.
            if (!pwd.matches(Regex("^(?=.*?[a-zA-Z])(?=.*?[0-9])[0-9a-zA-Z]{8,16}$"))) {
                activity.showCenterToast(R.string.register_pwd_error)
                return@click
            }
            if (account.matches(Regex(RegexUtil.REGEX_EMAIL))) {
                viewModel.registerEmail(account, verify, pwd, "CN")
            } else if (account.matches(Regex(RegexUtil.REGEX_PHONE))) {
                // The phone code here is "86" without the "+" used by sendSms.
                viewModel.registerPhone("86", account, verify, pwd)
            } else {
                activity.showCenterToast(R.string.phone_email_form_error)
            }
        }

    }

    /**
     * Call once, with the activity as lifecycle owner, so that updates arrive only while it is
     * active.
     */
    fun appObserver() {
        viewModel.imageCodeState.observe(activity) {
            // The block passed to handleReposType asks the view model to load the captcha bitmap
            // that the next observer displays.
            activity.handleReposType(it) { viewModel.loadBitmap() }
        }
        viewModel.imgBitmapData.observe(activity) {
            layoutRegister.ivCode.setImageBitmap(it)
        }
        viewModel.codeState.observe(activity) {
            activity.hideLoadingDialog()
            activity.handleReposType(it) {
                activity.showCenterToast(R.string.get_verify_code_suc)
                // The button stays disabled until downIndex reaches 0, which restores its label
                // and re-enables it.
                layoutRegister.tvGetCode.isEnabled = false
                viewModel.downCount()
            }
        }
        //倒计时
        viewModel.downIndex.observe(activity) {
            if (it == 0) {
                layoutRegister.tvGetCode.setText(R.string.get_verify_code)
                layoutRegister.tvGetCode.isEnabled = true
            } else {
                // A value of 59 shows "59s".
                layoutRegister.tvGetCode.text = "$it" + "s"
            }
        }
        viewModel.regState.observe(activity) {
            activity.hideLoadingDialog()
            activity.handleReposType(it) {
                // The account is saved trimmed, but the password is saved exactly as typed.
                activity.showCenterToast(R.string.register_suc_tips)
                //保存账号密码
                LoginSpUtil.saveAccount(
                    layoutRegister.etAccount.text.toString().trim(),
                    layoutRegister.etPassword.text.toString()
                )
                // The state produced by this request drives the navigation in the observer below.
                viewModel.initOrientFlow()
            }
        }
        viewModel.orientFlowState.observe(activity) {
            AppLog.log(msg = "simState:$it   simData :${viewModel.orientFlowInfo.value}")
            AppLog.log("registerDisplay", "login:${viewModel.regData.value}")
            // Any emitted state leads to navigation, and whatever orientFlowInfo currently holds
            // is stored.
            AppManager.setOrientFlow(viewModel.orientFlowInfo.value)
            MainActivity.jump(activity)
            // Finishing keeps the back button from returning to registration.
            activity.finish()

        }
    }
}
