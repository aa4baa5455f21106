/*
 * SIM-card lookups, binding and the external-card check go to a separate server at
 * Urls.Base.simAuthUrl. simRetrofit is public, so SwCardModel builds its service on the same
 * instance.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.BindSimCardBody
import com.synevex.guangchun.net.data.BindSimBean
import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.SimExternalBean
import com.synevex.guangchun.net.server.SimCardService
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.Urls
import com.velleno.httplib.http.BaseRepository
import com.velleno.httplib.http.GsonLogConverterFactory
import retrofit2.Retrofit

/**
 * 4G 卡：卡信息、绑定设备、是否外卡（SIM 服务器）
 */
object SimCardModel : BaseRepository() {
    /**
     * Built once on first use with the logging Gson converter. It reuses retrofit.okhttp3 as its
     * client rather than creating one.
     */
    val simRetrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(Urls.Base.simAuthUrl).addConverterFactory(GsonLogConverterFactory.create())
            .client(retrofit.okhttp3).build()
    }
    private val service by lazy { simRetrofit.create(SimCardService::class.java) }

    suspend fun getCardInfo(iccId: String): CardInfoBean = request("getCardInfo") { service.getCardInfo(iccId) }

    suspend fun bindCard(iccId: String, did: String): BindSimBean = request("bindCard") {
        // The user id is read from LoginSpUtil at call time and sent as a string.
        service.bindCard(getRequestBody(gson.toJson(BindSimCardBody(did, iccId, LoginSpUtil.getUserId().toString()))))
    }

    /**
     * The relative path, including ?did=, is built here instead of by Retrofit parameters.
     */
    suspend fun isExternal(did: String): SimExternalBean =
        request("isExternal") { service.isExternalCard("${Urls.SIM.EXTERNAL_UNBIND}?did=$did") }
}
