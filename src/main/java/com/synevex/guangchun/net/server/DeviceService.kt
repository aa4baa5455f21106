/*
 * Declares Retrofit suspend endpoints for the device list, add, modify, delete, reset, bind and
 * unbind, plus host and encrypt requests. Each call takes either URL values or a caller-built
 * RequestBody, and the format of that body is decided by the caller, not here.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.AccountBean
import com.synevex.guangchun.net.data.AddEncryptBean
import com.synevex.guangchun.net.data.DeviceBean
import com.synevex.guangchun.net.data.DeviceSCodeBean
import com.synevex.guangchun.net.data.EncryptBean
import com.synevex.guangchun.net.data.ResetBean
import com.synevex.guangchun.net.data.StatusBean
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
 * 设备服务
 * 设备列表、增删改、重置
 */
interface DeviceService {

    /**
     * The sn value fills the {sn} path segment, and Retrofit URL-encodes it, so a slash inside it
     * does not create an extra segment.
     */
    @GET("api/mgr/lite/v1/safe/get-device-list/{sn}")
    suspend fun getDeviceList(@Path("sn") sn: String): BaseHttpBean<DeviceBean>

    @POST("api/mgr/lite/v1/safe/add-device")
    suspend fun addDevice(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/modify-device")
    suspend fun modifyDevice(@Body body: RequestBody): StringHttpBean

    @HTTP(hasBody = true, method = "DELETE", path = "api/mgr/lite/v1/safe/device-delete")
    suspend fun delDevice(@Body body: RequestBody): StringHttpBean

    @POST("api/mgr/lite/v1/safe/device-reset")
    suspend fun resetDevice(@Body body: RequestBody): BaseHttpBean<ResetBean>

    /**
     * Here did is sent as a query parameter rather than in the path, unlike sn in getDeviceList.
     */
    @GET("api/mgr/lite/v1/safe/get-device-host-status")
    suspend fun getDeviceHostStatus(@Query("did") did: String): BaseHttpBean<StatusBean>

    /**
     * The response type is AddEncryptBean, the same one deviceEncryptAdd returns.
     */
    @POST("api/mgr/lite/v1/safe/add-to-host")
    suspend fun addHost(@Body body: RequestBody): BaseHttpBean<AddEncryptBean>

    @POST("api/mgr/lite/v1/safe/device-bind")
    suspend fun bindDevice(@Body body: RequestBody): BaseHttpBean<DeviceSCodeBean>

    @POST("api/mgr/lite/v1/safe/device-unbind")
    suspend fun unBindDevice(@Body body: RequestBody): StringHttpBean

    @GET("api/mgr/lite/v1/safe/get-host")
    suspend fun queryHost(@Query("did") did: String): BaseHttpBean<AccountBean>

    /**
     * Both values are sent as separate query parameters in declaration order, giving
     * ?sn=<sn>&did=<did>.
     */
    @GET("api/mgr/lite/v1/safe/device-encrypt")
    suspend fun deviceEncrypt(@Query("sn") sn: String, @Query("did") did: String): BaseHttpBean<EncryptBean>

    @POST("api/mgr/lite/v1/safe/encrypt-to-host")
    suspend fun deviceEncryptAdd(@Body body: RequestBody): BaseHttpBean<AddEncryptBean>
}
