/*
 * Asks for the newest build through OtherService, passing platform, app name and current version
 * unchanged, and parses the reply into VersionBean.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.data.VersionBean
import com.synevex.guangchun.net.server.OtherService
import com.velleno.httplib.http.BaseRepository

/**
 * 版本更新
 */
object OtherModel : BaseRepository() {
    private val service by lazy { gsonRetrofit.create(OtherService::class.java) }

    suspend fun getNewVersion(platform: String, appName: String, appVersion: String): VersionBean =
        request("getNewVersion") { service.getNewVersion(platform, appName, appVersion) }
}
