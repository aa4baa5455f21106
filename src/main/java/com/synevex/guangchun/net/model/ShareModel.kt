/*
 * Wraps the device-sharing endpoints of ShareService as suspend calls, each run through the
 * inherited request or requestString helper under a label equal to its own method name. Calls that
 * send data build a body object, serialize it to JSON with gson using the body's explicit class,
 * and pass that text through getRequestBody to the matching service method. getShareList and
 * getShareInfo return parsed beans, while every other call returns a String. Apart from the lazily
 * created service, the object keeps no state, so the calls need no particular order.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.DeleteVisitorBody
import com.synevex.guangchun.net.body.DidRequest
import com.synevex.guangchun.net.body.IdBody
import com.synevex.guangchun.net.body.ModifyVisitorBody
import com.synevex.guangchun.net.body.ReceiverShareBody
import com.synevex.guangchun.net.body.ShareAccountBody
import com.synevex.guangchun.net.body.ShareLinkBody
import com.synevex.guangchun.net.body.TransferBody
import com.synevex.guangchun.net.data.ShareBean
import com.synevex.guangchun.net.data.VisitorBean
import com.synevex.guangchun.net.server.ShareService
import com.velleno.httplib.http.BaseRepository

object ShareModel : BaseRepository() {

    /**
     * The Retrofit proxy is built from gsonRetrofit on first use only and then reused by every
     * call in this object.
     */
    private val service by lazy {
        gsonRetrofit.create(ShareService::class.java)
    }

    suspend fun getShareList(
        did: String
    ): VisitorBean {
        // This is one of the two calls that send no JSON body; did goes straight to the service as
        // an argument.
        return request("getShareList") {
            service.getShareList(did)
        }
    }

    suspend fun shareAccount(
        did: String,
        visitor: String,
        permission: String
    ): String {
        return requestString("shareAccount") {
            // The body's argument order differs from this method's: visitor comes before did, then
            // permission.
            val body =
                ShareAccountBody("YOUR_APP_KEY", visitor, did, permission)
            val bodyStr = gson.toJson(body, ShareAccountBody::class.java)
            service.shareAccount(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun shareLink(
        did: String,
        share: String
    ): String {
        return requestString("shareLink") {
            // The "9" literal is fixed here, and receiverShare passes the same value, so callers
            // cannot choose it.
            val body = ShareLinkBody("YOUR_APP_KEY", did, "9", share)
            val bodyStr = gson.toJson(body, ShareLinkBody::class.java)
            service.shareLink(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun transfer(
        did: String,
        visitor: String,
        deleteVisitor: Boolean
    ): String {
        return requestString("transfer") {

            // The deleteVisitor flag is only forwarded in the body; nothing here acts on it
            // locally.
            val body = TransferBody("YOUR_APP_KEY", did, visitor, deleteVisitor)
            val bodyStr = gson.toJson(body, TransferBody::class.java)
            service.transfer(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun getShareInfo(
    ): ShareBean {
        return request("getShareInfo") {
            // Takes no input, so the only value sent is the fixed app key string.
            service.getShareInfo("YOUR_APP_KEY")
        }
    }

    suspend fun rejectShare(
        ids: String
    ):String {
        return requestString("rejectShare") {
            // rejectShare and acceptShare send an identical IdBody and differ only in which
            // service method they call; ids is forwarded as a single string unchanged.
            val body = IdBody(ids)
            val bodyStr = gson.toJson(body, IdBody::class.java)
            service.rejectShare(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun acceptShare(
        ids: String
    ):String {
        return requestString("acceptShare") {
            val body = IdBody(ids)
            val bodyStr = gson.toJson(body, IdBody::class.java)
            service.acceptShare(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun modifyVisitorPermission(
        id: String,
        did: String,
        attr2: String,
        account: String
    ):String {
        return requestString("modifyVisitorPermission") {
            // id goes to the service as a separate argument beside the body, while the body itself
            // carries attr2, did and account but not id.
            val body = ModifyVisitorBody("YOUR_APP_KEY", attr2, did, account)
            val bodyStr = gson.toJson(body, ModifyVisitorBody::class.java)
            service.modifyVisitorPermission(id,
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun deleteVisitor(
        did: String,
        visitor: String
    ): String{
        return requestString("deleteVisitor") {
            // Apart from IdBody, this is the only body built without the app key string.
            val body = DeleteVisitorBody(did, visitor)
            val bodyStr = gson.toJson(body, DeleteVisitorBody::class.java)
            service.deleteVisitor(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun confirmTransfer(
        did: String
    ): String {
        return requestString("confirmTransfer") {
            val body = DidRequest("YOUR_APP_KEY", did)
            val bodyStr = gson.toJson(body, DidRequest::class.java)
            service.confirmTransfer(
                getRequestBody(bodyStr)
            )
        }
    }

    suspend fun receiverShare(
        did: String,
        account: String,
        inviteCode: String,
        share: String
    ): String {
        return requestString("receiverShare") {
            // The fixed literals "9" and "1" sit between inviteCode and share, so this positional
            // order must stay in step with ReceiverShareBody's constructor.
            val body = ReceiverShareBody("YOUR_APP_KEY", did, account, inviteCode, "9", "1", share)
            val bodyStr = gson.toJson(body, ReceiverShareBody::class.java)
            service.receiverShare(
                getRequestBody(bodyStr)
            )
        }
    }
}
