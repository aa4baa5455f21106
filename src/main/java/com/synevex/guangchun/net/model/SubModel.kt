/*
 * Adds and removes a device's push subscription on the cloud. Both calls send the app key, the
 * device did, the phone's deviceId and the push token, and return the raw reply from
 * requestString.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.AddSubBody
import com.synevex.guangchun.net.body.DeleteSubBody
import com.synevex.guangchun.net.server.SubService
import com.velleno.httplib.http.BaseRepository
import com.velleno.pushcore.aipn.AiPNSDK

/**
 * Repository for the cloud's record of a device's push subscriptions (one per push token).
 */
object SubModel : BaseRepository() {

    private val service by lazy {
        gsonRetrofit.create(SubService::class.java)
    }

    suspend fun addSub(did: String, deviceId: String, token: String, agName: String): String {
        return requestString("addSub") {
            // phoneType 1: Android
            val body = AddSubBody("YOUR_APP_KEY", did, deviceId, AiPNSDK.g_APPName, 1, token, agName)
            // Passing the explicit class makes Gson serialise with AddSubBody's declared type.
            service.addSub(getRequestBody(gson.toJson(body, AddSubBody::class.java)))
        }
    }

    suspend fun deleteSub(did: String, deviceId: String, token: String): String {
        return requestString("deleteSub") {
            val body = DeleteSubBody("YOUR_APP_KEY", did, deviceId, token)
            service.deleteSub(getRequestBody(gson.toJson(body, DeleteSubBody::class.java)))
        }
    }
}
