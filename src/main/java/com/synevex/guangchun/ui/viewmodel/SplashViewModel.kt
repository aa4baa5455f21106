/*
 * Runs a password login for the splash screen against a timer. A non-null LoginBean is published
 * and starts a fetch of the orient flow into AppManager. After AUTO_LOGIN_TIME the timer posts
 * TimeOut or ReposSuccess to loginState and cancels the login request.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.net.model.AppModel
import com.synevex.guangchun.net.model.UserModel
import com.velleno.httplib.LoginBean
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : BaseAppViewModel() {

    companion object {
        /**
         * Milliseconds: with 5000 the login has five seconds before the timer decides.
         */
        const val AUTO_LOGIN_TIME = 5000L
    }

    val loginData by lazy { MutableLiveData<LoginBean?>() }
    val loginState by lazy { MutableLiveData<ReposType>() }
    private val delayState by lazy { MutableLiveData<ReposType>() }

    fun autoLogin(username: String, password: String) {
        // Set only when the login returns a non-null LoginBean; the timer reads it to choose
        // TimeOut or ReposSuccess.
        var isLogin = false
        val launch = netRequest(delayState, {
            log("登录 成功")
            // A null LoginBean leaves isLogin false, so the timer later posts TimeOut.
            it?.run {
                netRequest(delayState, {
                    AppManager.orientFlow = it
                    loginState.postValue(ReposType.ReposSuccess)
                }, { AppModel.getOrientFlow() })
                isLogin = true
                loginData.postValue(it)
            }
        }, {
            log("开始登录")
            UserModel.loginByPwd(username, password)
        })
        // After AUTO_LOGIN_TIME, report the outcome and stop the login request
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(AUTO_LOGIN_TIME)
                if (!isLogin) {
                    loginState.postValue(ReposType.TimeOut)
                } else {
                    loginState.postValue(ReposType.ReposSuccess)
                }
                launch.cancel()
            }
        }
    }
}
