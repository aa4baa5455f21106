/*
 * Declares one Retrofit suspend GET that sends two query parameters.
 */
package com.synevex.guangchun.net.server

import com.synevex.guangchun.net.data.SwCardFlowBean
import com.velleno.httplib.http.BaseHttpBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * SIM卡服务
 * 查询卡剩余流量
 */
interface SwCardService {

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL.
     */
    @GET("/ZowellERP/tool/card-residual-flow")
    suspend fun getCardDetailInfo(
        @Query("iccId") iccId: String,
        @Query("supplierSign") supplierSign: String
    ): BaseHttpBean<SwCardFlowBean>
}
