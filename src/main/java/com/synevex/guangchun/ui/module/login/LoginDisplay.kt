/*
 * Drives the login panel. It checks the input, asks the shared LoginViewModel to log in and, on
 * success, runs a two-step chain before opening the main screen. When loginState reports success,
 * the account and token are saved and initOrientFlow is called. The next orientFlowState emission
 * copies orientFlowInfo into AppManager and replaces this screen with MainActivity. The loading
 * dialog is shown before each request and hidden in each observer.
 */
package com.synevex.guangchun.ui.module.login

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.handleReposType
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.databinding.LayoutLoginBinding
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.viewmodel.LoginViewModel
import com.synevex.guangchun.utils.AppLog
import com.velleno.httplib.LoginSpUtil

/**
 *<pre>
 * 登录Display
 *
 *</pre>
 */
class LoginDisplay(
    private val activity: BaseKtActivity,
    private val layoutLogin: LayoutLoginBinding,
    private val viewModel: LoginViewModel
) {
    /**
     * Sets up the agreement text on the checkbox. When a username is saved, it fills it in and
     * moves focus to the password field.
     */
    fun init() {
        PrivacyDisplay(activity,layoutLogin.cbSelService).show()
        if (LoginSpUtil.getUsername().isNotEmpty()) {
            layoutLogin.etAccount.setText(LoginSpUtil.getUsername())
            layoutLogin.etPassword.requestFocus()
        }
        initListener()
    }


    /**
     * Unlike init, this sets the username even when the saved one is empty.
     */
    fun newIntent() {
        layoutLogin.etAccount.setText(LoginSpUtil.getUsername())
        layoutLogin.etPassword.requestFocus()
    }

    fun release() {
        forgetLauncher.unregister()
    }


    private fun initListener() {
        // The checks run in order and stop at the first failure: empty trimmed username, then
        // empty password, then unchecked agreement box. Login is requested only when all of them
        // pass. The password is not trimmed, so spaces count.
        layoutLogin.tvLogin.click {
            val username = layoutLogin.etAccount.text.toString().trim()
            val password = layoutLogin.etPassword.text.toString()
            when {
                username.isEmpty() -> {
                    showCenterToast(activity, R.string.login_name)
                }
                password.isEmpty() -> {
                    showCenterToast(activity, R.string.login_password)
                }
                !layoutLogin.cbSelService.isChecked -> {
                    showCenterToast(activity, R.string.click_read_privacy_tips)
                }
                else -> {
                    activity.showLoadingDialog()
                    viewModel.login(username,password)
                }
            }
        }
        layoutLogin.tvForget.jumpClick { ForgetActivity.jump(activity,forgetLauncher) }
    }

    fun appObserver() {
        // Runs on every emission whatever simState holds, so any result of initOrientFlow leads to
        // MainActivity and closes this screen.
        viewModel.orientFlowState.observe(activity) { simState ->
            AppLog.log(msg = "simState:$simState   simData :${viewModel.orientFlowInfo.value}")
            AppLog.log("loginDisplay","login:${viewModel.loginData.value}")
            AppManager.orientFlow = viewModel.orientFlowInfo.value
            activity.hideLoadingDialog()
            MainActivity.jump(activity)
            activity.finish()
        }
        // The fields are read again here, so what gets saved is whatever they hold when the
        // response arrives.
        viewModel.loginState.observe(activity){
            activity.hideLoadingDialog()
            activity.handleReposType(it) {
                LoginSpUtil.saveAccount(
                    layoutLogin.etAccount.text.toString().trim(),
                    layoutLogin.etPassword.text.toString()
                )
                // The token is saved only when loginData already holds a value.
                viewModel.loginData.value?.let { log ->
                    LoginSpUtil.saveToken(log.token, log.userId)
                }
                activity.showLoadingDialog()
                viewModel.initOrientFlow()
            }
        }
    }

    /**
     * Registered when the object is constructed, as a property initializer. With RESULT_OK and a
     * forget extra, that value becomes the account, the password is cleared and gets focus. With
     * RESULT_OK and no extra, both fields are cleared. Any other result code leaves the fields as
     * they are.
     */
    private val forgetLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("forget")?.let {
                layoutLogin.etAccount.setText(it)
                layoutLogin.etPassword.text.clear()
                layoutLogin.etPassword.requestFocus()
            } ?: kotlin.run {
                layoutLogin.etAccount.text.clear()
                layoutLogin.etPassword.text.clear()
                layoutLogin.etAccount.requestFocus()
            }
        }
    }

}
