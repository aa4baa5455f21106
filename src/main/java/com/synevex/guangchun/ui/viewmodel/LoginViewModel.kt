/*
 * Offers login, password-reset, registration, account-lookup and orient-flow requests to the UI,
 * each paired with lazily created LiveData holders: one of ReposType for the request state and one
 * for the result. Every public method passes a UserModel or AppModel call to netRequest, inherited
 * from SmsViewModel, together with the matching holders.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.net.data.FindUserBean
import com.synevex.guangchun.net.data.OrientFlowBean
import com.synevex.guangchun.net.model.AppModel
import com.synevex.guangchun.net.model.UserModel
import com.velleno.httplib.LoginBean
import com.velleno.httplib.http.ReposType

class LoginViewModel : SmsViewModel() {
    /**
     * Lazy delegation creates each holder on first access, so observers and netRequest share one
     * instance.
     */
    val loginState: MutableLiveData<ReposType> by lazy { MutableLiveData<ReposType>() }
    val loginData: MutableLiveData<LoginBean> by lazy { MutableLiveData<LoginBean>() }

    fun login(username: String, password: String) {
        netRequest(loginState, loginData) { UserModel.loginByPwd(username, password) }
    }

    val forgetState: MutableLiveData<ReposType> by lazy { MutableLiveData<ReposType>() }
    val forgetData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * The same pwd fills both password arguments, so callers enter it once; phone and email resets
     * share forgetState and forgetData, so observers cannot tell which flow produced a result.
     */
    fun forgetPhonePwd(phone: String, code: String, pwd: String) {
        netRequest(
            forgetState,
            forgetData
        ) { UserModel.forgetPhonePwd(phone, code, pwd, pwd) }
    }

    fun forgetEmailPwd(email: String, code: String, pwd: String) {
        netRequest(
            forgetState,
            forgetData
        ) { UserModel.forgetEmailPwd(email, code, pwd, pwd) }
    }

    val regState: MutableLiveData<ReposType> by lazy { MutableLiveData<ReposType>() }
    val regData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun registerPhone(area: String, phone: String, code: String, pwd: String) {
        // The model call takes pwd before code, the reverse of this method's parameter order.
        netRequest(regState, regData) { UserModel.registerPhone(area, phone, pwd, code) }
    }

    fun registerEmail(email: String, code: String, pwd: String, country: String) {
        // Here too pwd precedes code in the model call, and both registration paths feed regState
        // and regData.
        netRequest(regState, regData) { UserModel.registerEmail(email, pwd, code, country) }
    }

    val isRegState: MutableLiveData<ReposType> by lazy { MutableLiveData<ReposType>() }
    val isRegData: MutableLiveData<FindUserBean> by lazy { MutableLiveData<FindUserBean>() }

    fun isRegistered(account: String) {
        // Registration is checked through a getUserInfo lookup on the account, delivering a
        // FindUserBean.
        netRequest(isRegState, isRegData) { UserModel.getUserInfo(account) }
    }

    val orientFlowInfo: MutableLiveData<OrientFlowBean> by lazy { MutableLiveData<OrientFlowBean>() }

    val orientFlowState: MutableLiveData<ReposType> by lazy { MutableLiveData<ReposType>() }
    fun initOrientFlow() {
        netRequest(orientFlowState, orientFlowInfo) { AppModel.getOrientFlow() }
    }

}
