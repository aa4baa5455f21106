/*
 * Declares Retrofit suspend calls for sharing and transferring devices and for managing visitors.
 * Only getShareList and getShareInfo return typed data; every other call sends a caller-built
 * RequestBody and returns a StringHttpBean.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.ShareBean
import com.synevex.guangchun.net.data.VisitorBean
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
 * 共享
 */
interface ShareService {

    @GET("api/mgr/lite/v1/safe/get-share-list")
    suspend fun getShareList(@Query("did") did: String): BaseHttpBean<VisitorBean>

    @POST("api/mgr/lite/v1/safe/device-confire-share")
    suspend fun acceptShare(@Body body: RequestBody): StringHttpBean

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/device-info-cancel")
    suspend fun rejectShare(@Body body: RequestBody): StringHttpBean

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/device-share-delete")
    suspend fun deleteVisitor(@Body body: RequestBody): StringHttpBean

    /**
     * The id fills the path segment and is URL-encoded by Retrofit, while the rest of the request
     * goes in the body.
     */
    @POST("api/mgr/lite/v1/safe/device-share-modify/{id}")
    suspend fun modifyVisitorPermission(@Path("id") id: String, @Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/device-share-enter")
    suspend fun shareAccount(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/device-share-QRcode")
    suspend fun receiverShare(@Body body: RequestBody): StringHttpBean

    /**
     * Here sn is a path segment, whereas getShareList takes did as a query parameter.
     */
    @GET("api/mgr/lite/v1/safe/get-share-info/{sn}")
    suspend fun getShareInfo(@Path("sn") sn: String): BaseHttpBean<ShareBean>


    /**
     * The transfer and its confirmation are separate requests, and nothing in this interface ties
     * one to the other or enforces their order.
     */
    @POST("api/mgr/lite/v1/safe/device-to-transfer")
    suspend fun transfer(@Body body: RequestBody): StringHttpBean

    /**
     * 确认转让
     */
    @POST("api/mgr/lite/v1/safe/device-confire-transfer")
    suspend fun confirmTransfer(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/device-share-link")
    suspend fun shareLink(@Body body: RequestBody): StringHttpBean
}
