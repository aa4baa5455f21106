/*
 * Declares three Retrofit suspend calls that add, modify and delete through a caller-built
 * RequestBody, each returning a StringHttpBean.
 */
package com.synevex.guangchun.net.server

import com.velleno.httplib.http.StringHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface Attr5Server {

    @POST("api/mgr/lite/v1/safe/device-attribute-add")
    suspend fun addAttr5(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/device-attribute-modify")
    suspend fun modifyAttr5(@Body body: RequestBody): StringHttpBean

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/device-attribute-delete")
    suspend fun delAttr5(@Body body: RequestBody): StringHttpBean
}
