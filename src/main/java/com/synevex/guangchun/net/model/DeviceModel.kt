/*
 * Wraps a DeviceService Retrofit interface so callers can list, bind, reset, add, query, modify,
 * unbind and delete devices and hosts through suspend calls. Each method hands a label and a
 * suspend block to the inherited request or requestString helper and returns that helper's result,
 * either as a typed bean or as a String. Write operations follow one path: build a body object,
 * turn it into JSON with the inherited gson, wrap it with getRequestBody, and pass it to the
 * matching service method. The only shared state is the constant token and the lazily created
 * service.
 */
package com.synevex.guangchun.net.model

import com.synevex.guangchun.net.body.AddDeviceBody
import com.synevex.guangchun.net.body.AddEncryptBody
import com.synevex.guangchun.net.body.BindDeviceBody
import com.synevex.guangchun.net.body.DelDeviceBody
import com.synevex.guangchun.net.body.DidRequest
import com.synevex.guangchun.net.body.ModifyDeviceBody
import com.synevex.guangchun.net.body.ResetBody
import com.synevex.guangchun.net.body.UnBindDeviceBody
import com.synevex.guangchun.net.data.AccountBean
import com.synevex.guangchun.net.data.AddEncryptBean
import com.synevex.guangchun.net.data.DeviceBean
import com.synevex.guangchun.net.data.DeviceSCodeBean
import com.synevex.guangchun.net.data.EncryptBean
import com.synevex.guangchun.net.data.ResetBean
import com.synevex.guangchun.net.data.StatusBean
import com.synevex.guangchun.net.server.DeviceService
import com.velleno.httplib.http.BaseRepository

/**
 * Because this is an object, every caller shares one instance and one service proxy.
 */
object DeviceModel : BaseRepository() {
    /**
     * 服务端用户令牌
     */
    private const val USER_TOKEN = "YOUR_USER_TOKEN"

    /**
     * The proxy is built on first use from the inherited gsonRetrofit, so that instance must be
     * usable when any request method first runs. Later calls reuse the same proxy.
     */
    private val service: DeviceService by lazy {
        gsonRetrofit.create(DeviceService::class.java)
    }

    /**
     * 获取设备列表
     */
    suspend fun getDevicesList(): DeviceBean = request("getDevicesList") {
        // Here the token is passed as a plain argument rather than inside a JSON body.
        service.getDeviceList(USER_TOKEN)
    }

    /**
     * 绑定设备
     */
    suspend fun bindDevice(
        did: String,
        dType: String,
        alias: String,
        username: String,
        pwd: String,
    ): DeviceSCodeBean = request("bindDevice") {

        // The token fills the sn field, as in most bodies below, and dType maps to the lowercase
        // dtype field.
        val data = BindDeviceBody(
            sn = USER_TOKEN,
            did = did,
            dtype = dType,
            alias = alias,
            username = username,
            pwd = pwd,
        )

        // Passing the class explicitly makes Gson serialize by the declared body type.
        val json = gson.toJson(data, BindDeviceBody::class.java)

        // Every body-based method wraps its JSON string with getRequestBody before making the
        // service call.
        service.bindDevice(getRequestBody(json))
    }

    /**
     * 重置设备
     */
    suspend fun resetDevice(
        did: String,
        dType: String,
        alias: String,
        username: String,
        pwd: String,
        sCode: String,
    ): ResetBean = request("resetDevice") {

        // This body has the same fields as the bind body, plus sCode.
        val data = ResetBody(
            sn = USER_TOKEN,
            did = did,
            dtype = dType,
            alias = alias,
            username = username,
            pwd = pwd,
            sCode = sCode,
        )

        val json = gson.toJson(data, ResetBody::class.java)

        service.resetDevice(getRequestBody(json))

    }

    /**
     * 获取设备是否在线
     */
    suspend fun getDeviceHostStatus(did: String): StatusBean = request("getDeviceHostStatus") {
        // Only the device id is sent, and no token goes with this query.
        service.getDeviceHostStatus(did)
    }

    /**
     * 添加设备
     */
    suspend fun addDevice(
        alias: String,
        did: String,
        username: String,
        pwd: String,
    ): String = requestString("addDevice") {
        // Unlike bind, this body sends no device type. The reply comes back through requestString
        // as a String instead of a bean.
        val bean = AddDeviceBody(
            sn = USER_TOKEN,
            did = did,
            username = username,
            pwd = pwd,
            alias = alias
        )

        val json = gson.toJson(bean, AddDeviceBody::class.java)

        service.addDevice(getRequestBody(json))
    }

    /**
     * 添加主机
     */

    suspend fun addHost(did: String): AddEncryptBean = request("addHost") {
        // Only the token and device id are sent to register a host.
        val didRequest = DidRequest(
            sn = USER_TOKEN,
            did = did
        )

        val json = gson.toJson(didRequest, DidRequest::class.java)

        service.addHost(getRequestBody(json))
    }

    /**
     * 查询设备账号密码
     */

    suspend fun queryHost(did: String): AccountBean = request("queryHost") {
        // Like the host status check, this sends only the id and no token.
        service.queryHost(did)
    }

    /**
     * 查询加密设备账号密码
     */

    suspend fun deviceEncrypt(did: String): EncryptBean = request("deviceEncrypt") {
        // Here the token is a separate argument placed next to the id.
        service.deviceEncrypt(USER_TOKEN, did)
    }

    /**
     * 添加加密设备
     */

    suspend fun addEncryptServer(
        did: String,
        dType: String,
        alias: String,
        username: String,
        pwd: String,
        encrypt: String
    ): AddEncryptBean = request("addEncryptServer") {
        // This body has the bind fields plus an extra encrypt field.
        val addEncryptBody = AddEncryptBody(
            sn = USER_TOKEN,
            did = did,
            dtype = dType,
            alias = alias,
            username = username,
            pwd = pwd,
            encrypt = encrypt
        )

        val json = gson.toJson(addEncryptBody, AddEncryptBody::class.java)

        service.deviceEncryptAdd(getRequestBody(json))
    }


    /**
     * 解绑设备
     */

    suspend fun unBindDevice(
        did: String,
        sCode: String
    ): String = requestString("unBindDevice") {
        // This is the only body built without the sn token, so the device is identified by did and
        // sCode alone.
        val unbindDeviceBody = UnBindDeviceBody(
            did = did,
            sCode = sCode
        )

        val json = gson.toJson(unbindDeviceBody, UnBindDeviceBody::class.java)

        service.unBindDevice(getRequestBody(json))
    }

    /**
     * 修改设备
     */
    suspend fun modifyDevice(
        did: String,
        uname: String,
        pwd: String,
        alias: String
    ): String = requestString("modifyDevice") {
        // The uname parameter goes into the username field.
        val modifyDeviceBody = ModifyDeviceBody(
            sn = USER_TOKEN,
            did = did,
            username = uname,
            pwd = pwd,
            alias = alias
        )
        val json = gson.toJson(modifyDeviceBody, ModifyDeviceBody::class.java)
        service.modifyDevice(getRequestBody(json))
    }

    /**
     * 删除设备
     */
    suspend fun delDevice(id: String): String = requestString("delDevice") {
        // The caller's id is sent as the id field.
        val delDeviceBody = DelDeviceBody(
            sn = USER_TOKEN,
            id = id
        )

        // The delete path sends the same token-plus-identifier pair as addHost, but it uses the id
        // field instead of did.
        val json = gson.toJson(delDeviceBody, DelDeviceBody::class.java)

        service.delDevice(getRequestBody(json))
    }

}
