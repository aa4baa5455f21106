/*
 * Declares Retrofit suspend calls for image codes, SMS and email sending, registration, password
 * login and reset, user lookup, deletion and password change. Only loginPwd and getUserInfo return
 * typed data; the rest return StringHttpBean, and every POST or DELETE takes a caller-built
 * RequestBody.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.FindUserBean
import com.velleno.httplib.LoginBean
import com.velleno.httplib.http.BaseHttpBean
import com.velleno.httplib.http.StringHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 有关用户登录、注册服务
 */
interface UserService {

    /**
     * The uuid is the only input and is sent as a query parameter.
     */
    @GET("api/mgr/lite/v1/get-image-code")
    suspend fun getImageCode(@Query("uuid") uuid: String): StringHttpBean

    @POST("api/mgr/lite/v1/send-sms")
    suspend fun sendSMS(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/send-email")
    suspend fun sendMail(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/user-enroll")
    suspend fun registerPhone(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/user-enroll-email")
    suspend fun registerEmail(@Body body: RequestBody): StringHttpBean

    /**
     * LoginBean comes from the httplib package rather than from this app's data package.
     */
    @POST("api/mgr/lite/v1/user-login")
    suspend fun loginPwd(@Body body: RequestBody): BaseHttpBean<LoginBean>

    @POST("api/mgr/lite/v1/user-forget-phone-password")
    suspend fun forgetPhonePwd(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/user-forget-email-password")
    suspend fun forgetEmailPwd(@Body body: RequestBody): StringHttpBean

    /**
     * sn fills the path segment and account is sent as a query parameter.
     */
    @GET("api/mgr/lite/v1/user-info/{sn}")
    suspend fun getUserInfo(
        @Path("sn") sn: String, @Query("account") account: String
    ): BaseHttpBean<FindUserBean>

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/delete-user")
    suspend fun delUser(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/user-modify-password")
    suspend fun modifyPwd(@Body body: RequestBody): StringHttpBean
}
