/*
 * Declares three Retrofit suspend calls, each with a response wrapped in BaseHttpBean.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.BindSimBean
import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.SimExternalBean
import com.velleno.httplib.http.BaseHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * SIM卡服务
 * 查询已绑定的卡信息和设备是否使用外卡
 */
interface SimCardService {

    @GET("flow-server/api/v1/app/query")
    suspend fun getCardInfo(@Query("key") key: String): BaseHttpBean<CardInfoBean>

    @GET
    suspend fun isExternalCard(@Url url: String): BaseHttpBean<SimExternalBean>

    @POST("flow-server/api/v1/app/bind/")
    suspend fun bindCard(@Body body: RequestBody): BaseHttpBean<BindSimBean>
}
