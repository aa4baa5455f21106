package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.data.SwCardFlowBean
import com.synevex.guangchun.net.server.SwCardService
import com.velleno.httplib.http.BaseRepository

/**
 * 4G 卡剩余流量
 */
object SwCardModel : BaseRepository() {
    private val service by lazy { SimCardModel.simRetrofit.create(SwCardService::class.java) }

    suspend fun getCardDetailInfo(iccId: String, supplierSign: String): SwCardFlowBean =
        request("getCardDetailInfo") { service.getCardDetailInfo(iccId, supplierSign) }
}
