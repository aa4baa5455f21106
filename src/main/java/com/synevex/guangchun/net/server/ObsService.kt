/*
 * Declares Retrofit suspend endpoints spread over several path prefixes (sale-server,
 * indexes-server, users-center-server), all resolved against one base URL because none begins with
 * a slash. Every GET sends its values as query parameters, while register, clear and login send a
 * caller-built RequestBody. Most responses are wrapped in BaseHttpBean; delObs and
 * isOpenCloudStorage return StringHttpBean, and queryPayStatus returns NotParseBean directly.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.NotParseBean
import com.synevex.guangchun.net.data.ObsDeviceIdBean
import com.synevex.guangchun.net.data.ObsDeviceIdsBean
import com.synevex.guangchun.net.data.ObsHomeActiveList
import com.synevex.guangchun.net.data.ObsLoginBean
import com.synevex.guangchun.net.data.ObsOrdersBean
import com.synevex.guangchun.net.data.ObsRegDeviceIdBean
import com.synevex.guangchun.net.data.ObsStatusBean
import com.velleno.httplib.http.BaseHttpBean
import com.velleno.httplib.http.StringHttpBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * OBS对象存储服务
 * 云存储
 */
interface ObsService {

    /**
     * The dids argument is sent as a single query value, and the result is a map keyed by String.
     */
    @GET("sale-server/api/v1/storages/register/all")
    suspend fun getDevIds(@Query("dids") dids: String): BaseHttpBean<Map<String, ObsDeviceIdsBean>>

    @POST("sale-server/api/v1/storages/register")
    suspend fun regDevId(@Body body: RequestBody): BaseHttpBean<ObsRegDeviceIdBean>

    /**
     * userId is a Long, which Retrofit turns into text for the query string.
     */
    @GET("sale-server/api/v1/storages/register")
    suspend fun getDevId(@Query("userId") userId: Long, @Query("did") did: String): BaseHttpBean<ObsDeviceIdBean>

    @HTTP(hasBody = true, method = "DELETE", path = "indexes-server/api/v1/clear/device-index")
    suspend fun delObs(@Body body: RequestBody): StringHttpBean

    @GET("sale-server/api/v1/storages/get-device-buy")
    suspend fun getObsOrder(@Query("dids") dids: String): BaseHttpBean<ObsOrdersBean>

    @GET("sale-server/api/v3/device/combo-status")
    suspend fun getObsStatus(@Query("deviceId") deviceId: String): BaseHttpBean<ObsStatusBean>

    /**
     * All six values are required non-null Strings and are sent as query parameters in this order.
     */
    @GET("sale-server/api/v1/combo/get-Device-active-hint")
    suspend fun getObsHomeActive(
        @Query("dids") dids: String,
        @Query("deviceType") deviceType: String,
        @Query("deviceSn") deviceSn: String,
        @Query("areaMark") areaMark: String,
        @Query("channelNums") channelNums: String,
        @Query("deviceVersions") deviceVersions: String//设备软件版本
    ): BaseHttpBean<ObsHomeActiveList>

    @GET("sale-server/api/v1/order/app/query-device-channel")
    suspend fun isOpenCloudStorage(
        @Query("deviceId") deviceId: String,
        @Query("userId") userId: Long,
        @Query("channel") channel: String
    ): StringHttpBean

    /**
     * Unlike the other calls here, the body is converted straight into NotParseBean with no
     * BaseHttpBean wrapper.
     */
    @GET("sale-server/api/v1/alipay/querypaystatus")
    suspend fun queryPayStatus(@Query("payOrderId") payOrderId: String): NotParseBean


    @POST("users-center-server/api/v1/userCenter/login")
    suspend fun obsLogin(@Body body: RequestBody): BaseHttpBean<ObsLoginBean>
}
