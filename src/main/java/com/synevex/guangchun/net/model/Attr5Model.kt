/*
 * Suspending calls that add, change or remove one attr5 key of a device. Each call serialises a
 * body with Gson, carrying SN, and returns the raw string reply from requestString.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.Attr5Body
import com.synevex.guangchun.net.body.DelAttr5Body
import com.synevex.guangchun.net.server.Attr5Server
import com.velleno.httplib.http.BaseRepository

/**
 * 设备属性5：服务器把每个属性合并进设备的 attr5
 */
object Attr5Model : BaseRepository() {
    private const val SN = "YOUR_APP_KEY"

    private val service by lazy { gsonRetrofit.create(Attr5Server::class.java) }

    suspend fun addAttr5(did: String, attr: String, value: String) = requestString("addAttr5") {
        service.addAttr5(getRequestBody(gson.toJson(Attr5Body(did, attr, value, SN))))
    }

    suspend fun modifyAttr5(did: String, attr: String, value: String) = requestString("modifyAttr5") {
        service.modifyAttr5(getRequestBody(gson.toJson(Attr5Body(did, attr, value, SN))))
    }

    /**
     * Removal sends only the did and the key, with no value.
     */
    suspend fun removeAttr5(did: String, attr: String) = requestString("removeAttr5") {
        service.delAttr5(getRequestBody(gson.toJson(DelAttr5Body(did, attr, SN))))
    }
}
