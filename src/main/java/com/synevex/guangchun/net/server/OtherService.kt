/*
 * Declares two Retrofit suspend calls: a version query built from three query parameters and a
 * login POST that also carries a path value.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.VersionBean
import com.velleno.httplib.http.BaseHttpBean
import com.velleno.httplib.http.StringHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 其他服务
 * 版本更新、登录
 */
interface OtherService {

    /**
     * platform, appName and appVersion are appended as query parameters in that order, and each is
     * a required non-null String.
     */
    @GET("api/mgr/lite/v1/get-new-version")
    suspend fun getNewVersion(
        @Query("platform") platform: String, @Query("appName") appName: String, @Query("appVersion") appVersion: String
    ): BaseHttpBean<VersionBean>

    /**
     * 登录
     */
    @POST("api/mgr/loginv1/{time}/CipherText")
    suspend fun login(@Path("time") time: String, @Body requestBody: RequestBody): StringHttpBean
}
