/*
 * Account requests posted to UserService. Every body is a Gson-serialised bean that begins with SN
 * and is built through body(). loginByPwd and getUserInfo parse the reply into beans; every other
 * call returns the raw string from requestString.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.CodeBody
import com.synevex.guangchun.net.body.DelUserBody
import com.synevex.guangchun.net.body.ForgetEmailBody
import com.synevex.guangchun.net.body.ForgetPhoneBody
import com.synevex.guangchun.net.body.LoginPwdBody
import com.synevex.guangchun.net.body.ModifyUserPwdBody
import com.synevex.guangchun.net.body.RegisterEmailBody
import com.synevex.guangchun.net.body.RegisterPhoneBody
import com.synevex.guangchun.net.body.SmsBody
import com.synevex.guangchun.net.data.FindUserBean
import com.synevex.guangchun.net.server.UserService
import com.velleno.httplib.LoginBean
import com.velleno.httplib.http.BaseRepository

/**
 * 账号：登录、注册、验证码、忘记密码、修改密码、注销
 */
object UserModel : BaseRepository() {
    private const val SN = "YOUR_APP_KEY"
    /**
     * Phone registration always sends this country, while registerEmail takes its country from the
     * caller.
     */
    private const val COUNTRY = "CN"

    private val service by lazy { gsonRetrofit.create(UserService::class.java) }

    /**
     * The one path from a body bean to a request body, shared by every POST below.
     */
    private fun body(bean: Any) = getRequestBody(gson.toJson(bean))

    suspend fun loginByPwd(username: String, password: String): LoginBean =
        request("loginByPwd") { service.loginPwd(body(LoginPwdBody(SN, username, password))) }

    /**
     * The image code comes back as a data URI ("data:image/png;base64,…").
     */
    suspend fun getImageCode(uuid: String) = requestString("getImageCode") { service.getImageCode(uuid) }

    /**
     * sendType and uuid are passed through unchanged, and the trailing field of SmsBody is fixed
     * at 0.
     */
    suspend fun sendSms(area: String, phone: String, imgCode: String, sendType: Int, uuid: String) =
        requestString("sendSms") { service.sendSMS(body(SmsBody(SN, area, phone, imgCode, sendType, uuid, 0))) }

    /**
     * The mail body carries a fixed "0" string next to sendType.
     */
    suspend fun sendMail(email: String, sendType: Int) =
        requestString("sendMail") { service.sendMail(body(CodeBody(SN, email, "0", sendType))) }

    /**
     * The area code and the phone number travel as separate fields.
     */
    suspend fun registerPhone(area: String, phone: String, pwd: String, code: String) =
        requestString("registerPhone") { service.registerPhone(body(RegisterPhoneBody(SN, area, phone, pwd, code, COUNTRY))) }

    /**
     * pwd is placed in both password fields of RegisterEmailBody.
     */
    suspend fun registerEmail(email: String, pwd: String, code: String, country: String) =
        requestString("registerEmail") { service.registerEmail(body(RegisterEmailBody(SN, email, pwd, code, pwd, country))) }

    /**
     * confirmPwd is sent as given, and no comparison with pwd happens here.
     */
    suspend fun forgetPhonePwd(phone: String, code: String, pwd: String, confirmPwd: String) =
        requestString("forgetPhonePwd") { service.forgetPhonePwd(body(ForgetPhoneBody(SN, phone, code, pwd, confirmPwd))) }

    suspend fun forgetEmailPwd(email: String, code: String, pwd: String, confirmPwd: String) =
        requestString("forgetEmailPwd") { service.forgetEmailPwd(body(ForgetEmailBody(SN, email, code, pwd, confirmPwd))) }

    /**
     * SN and account go to getUserInfo as plain arguments rather than as a JSON body.
     */
    suspend fun getUserInfo(account: String): FindUserBean = request("getUserInfo") { service.getUserInfo(SN, account) }

    /**
     * All three passwords reach the server unchanged, and any matching of new against newAgain is
     * left to the server.
     */
    suspend fun modifyPwd(old: String, new: String, newAgain: String) =
        requestString("modifyPwd") { service.modifyPwd(body(ModifyUserPwdBody(SN, old, new, newAgain))) }

    /**
     * Deletion sends only SN and the verification code.
     */
    suspend fun delUser(code: String) = requestString("delUser") { service.delUser(body(DelUserBody(SN, code))) }
}
