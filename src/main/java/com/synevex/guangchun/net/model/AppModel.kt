/*
 * Single shared repository whose AppService proxy is created from gsonRetrofit on first use;
 * getOrientFlow suspends until the server answers.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.data.OrientFlowBean
import com.synevex.guangchun.net.server.AppService
import com.velleno.httplib.http.BaseRepository

/**
 * App configuration from the server (4G flow lists, countries and their pages).
 */
object AppModel : BaseRepository() {
    private val service by lazy { gsonRetrofit.create(AppService::class.java) }

    suspend fun getOrientFlow(): OrientFlowBean = request("getOrientFlow") { service.getOrientFlow() }
}
