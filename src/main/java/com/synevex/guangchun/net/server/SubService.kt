/*
 * Declares two Retrofit suspend calls that add and cancel a subscription from a caller-built
 * RequestBody.
 */
package com.synevex.guangchun.net.server

import com.velleno.httplib.http.StringHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * 订阅
 */
interface SubService {
    @POST("api/mgr/lite/v1/safe/add-subscription")
    suspend fun addSub(@Body body: RequestBody): StringHttpBean

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/cancel-subscription")
    suspend fun deleteSub(@Body body: RequestBody): StringHttpBean
}
