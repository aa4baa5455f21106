/*
 * Blocking re-login: it builds the login body from the stored username and password, posts it
 * through ObsService, saves the returned dnmskey as the cloud-storage token and returns it.
 */
package com.synevex.guangchun.net.http

import com.synevex.guangchun.net.body.ObsLoginBody
import com.synevex.guangchun.net.server.ObsService
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.http.BaseRepository
import kotlinx.coroutines.runBlocking

/**
 * 云存储重新登录：用保存的账号登录用户中心，保存并返回新的云存储 token（失败返回空串）。阻塞调用。
 */
class ObsReLoginUtil : BaseRepository() {
    private val service by lazy { gsonRetrofit.create(ObsService::class.java) }

    /**
     * Any exception yields "" and leaves the stored token unchanged, because saveObsToken runs
     * only after the request has returned.
     */
    fun reLoginObsToken(): String = try {
        runBlocking {
            val body = ObsLoginBody("YOUR_APP_KEY", LoginSpUtil.getUsername(), LoginSpUtil.getPassword())
            request("obsLogin") { service.obsLogin(getRequestBody(gson.toJson(body))) }.dnmskey
        }.also { LoginSpUtil.saveObsToken(it) }
    } catch (e: Exception) {
        ""
    }
}
