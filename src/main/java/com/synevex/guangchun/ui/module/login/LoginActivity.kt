/*
 * Login screen that holds the login and register panels in one inflated layout and switches
 * between them with the isLogin flag, which the two tab texts set. The real work is done by
 * LoginDisplay and RegisterDisplay, and both share this activity's LoginViewModel. initData and
 * appObserver pass their calls on to both displays. A new intent always returns the screen to the
 * login panel.
 */
package com.synevex.guangchun.ui.module.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showToast
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityLoginBinding
import com.synevex.guangchun.ui.viewmodel.LoginViewModel
import com.synevex.guangchun.utils.UIUtil
import kotlin.properties.Delegates

/**
 *<pre>
 * 登录页
 *
 *</pre>
 */
class LoginActivity : BaseViewModelActivity<LoginViewModel>() {


    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Lazy, so getLayoutView and both displays use the same inflated binding.
     */
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {
       return binding.root
    }


    /**
     * Building this display also registers its forgot-password result launcher, so that happens on
     * first access.
     */
    private val loginDisplay by lazy {
        LoginDisplay(this,binding.layoutLogin,viewModel)
    }
    private val registerDisplay by lazy {
        RegisterDisplay(this,binding.layoutRegister,viewModel)
    }

    /**
     * Unregisters the launcher before the base class tears the activity down.
     */
    override fun onDestroy() {
        loginDisplay.release()
        super.onDestroy()
    }


    override fun providerVMClass() = LoginViewModel::class.java

    override fun initListener() {
        binding.tvLogin.click { isLogin = true }
        binding.tvRegister.click { isLogin = false }
    }

    override fun initData() {
        loginDisplay.init()
        registerDisplay.init()
    }

    override fun appObserver() {
        loginDisplay.appObserver()
        registerDisplay.appObserver()
    }

    /**
     * A re-delivered intent always shows the login panel and reloads the saved username.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isLogin = true
        loginDisplay.newIntent()
    }

    /**
     * Starts as true. The observer only changes views when the value actually changes, so tapping
     * the active tab again does nothing. The arrow and panel of the chosen side are shown and the
     * other pair is hidden.
     */
    private var isLogin: Boolean by Delegates.observable(true) { _, old, new ->
        if (new != old) {
            UIUtil.setVisibilityIn(binding.ivArrowLogin, new)
            UIUtil.setVisibilityIn(binding.ivArrowRegister, !new)

            UIUtil.setVisibility(binding.layoutLogin.root, new)
            UIUtil.setVisibility(binding.layoutRegister.root, !new)
        }
    }
    private var lastTime:Long = 0

    /**
     * Two presses within 2000 ms close the whole app. lastTime starts at 0, so the first press
     * always shows the toast. For example, presses at 10000 and 11500 differ by 1500 and exit,
     * while a press at 12500 would only restart the timer.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastTime > 2000){
            showToast("再按一次退出")
            lastTime = System.currentTimeMillis()
        }else{
            ActiveManager.finishAll()
        }
    }
}
