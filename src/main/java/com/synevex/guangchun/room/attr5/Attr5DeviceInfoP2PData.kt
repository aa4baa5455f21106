/*
 * Reads and saves a device's P2P info bean, kept as Base64-encoded JSON under the attr5 key
 * "deviceinfotype". Reading prefers the attr5 JSON cached by CameraManager and falls back to the
 * local database row from attr5Dao; both paths decode the value and pass it to parse. Saving
 * serializes the bean with Gson and Base64-encodes it. It then writes the database row, and after
 * that it adds or modifies the server attribute through Attr5Model.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.google.gson.Gson
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.util.Base64Util
import org.json.JSONObject

/**
 * @description: p2p info
 */
class Attr5DeviceInfoP2PData(context: Context) : Attr5Data(context){

    companion object {
        /**
         * The same key names the field inside the attr5 JSON and the attribute name sent to
         * Attr5Model.
         */
        private const val ATTR5_DEV_INFO_P2P = "deviceinfotype"
    }

    /**
     * Returns null when neither source holds a value or when the decoded JSON cannot be parsed.
     */
    fun getDeviceP2PInfo(did: String): DeviceInfoP2PBean? {
        var infop2p: String? = null
        val cameraInfo = CameraManager.getCameraInfo(did)
        try {
            val json = JSONObject(cameraInfo!!.attr5!!)
            // optString gives "" rather than null for a missing key, so an empty value is treated
            // as null. infop2p stays null when the key is missing or empty, or when the camera
            // info, its attr5 or its JSON cannot be read, and then the database gets used.
            infop2p = json.optString(ATTR5_DEV_INFO_P2P).takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
        }
        //先从 属性5 取，若属性5为空（属性5 的优先级大于数据库），从本地数据库取
        infop2p?.let {
            //属性5是base64编码过的
            val jsonCmd = String(Base64Util.decode(infop2p.toByteArray()))
            AppLog.log(msg = "获取attr5 deviceCgi:$jsonCmd")
            // This return leaves the method from inside let, so the ?: run branch is reached only
            // when infop2p is null.
            return parse(jsonCmd)
        } ?: run {
            val db = GuangChunDatabase.getDatabaseInstance(context)
            val dao = db.attr5Dao
            val attr5 = dao.queryAttr5ByDid(did)
            // A missing row or a null column falls through to the final null.
            attr5?.deviceinfotype?.let {
                AppLog.log(msg = "获取db deviceCgi:$infop2p")
                return parse(String(Base64Util.decode(it.toByteArray())))
            }
        }
        return null
    }

    /**
     * Malformed JSON is logged and gives null instead of throwing.
     */
    private fun parse(json: String): DeviceInfoP2PBean? {
        var cgi: DeviceInfoP2PBean? = null
        try {
            cgi = Gson().fromJson(json, DeviceInfoP2PBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cgi
    }

    /**
     * 保存属性到本地和服务器（属性5）
     */
    suspend fun setDeviceP2PInfo(did: String,cgiInfo: DeviceInfoP2PBean?) {
        // The database is written before the server, so a failed network call still leaves the
        // local copy updated. saveToServer catches its own errors.
        val str = Gson().toJson(cgiInfo)
        val data = Base64Util.encode(str.toByteArray())
        // A null encoding skips both writes.
        if (data == null) return
        saveToDb(did, data)
        saveToServer(did, data)
    }

    /**
     * 保存属性到服务器（属性5）
     */
    private suspend fun saveToServer(did: String,data: String) {
        var deviceInfo: String? = null
        try {
            val cameraInfo = CameraManager.getCameraInfo(did)
            val json = JSONObject(cameraInfo!!.attr5!!)
            // A missing key gives "" here, which the branch below treats as no server value.
            deviceInfo = json.optString(ATTR5_DEV_INFO_P2P)
        } catch (e: Exception) {
        }
        try {
            val result: String?
            if (deviceInfo.isNullOrEmpty()) {
                result = Attr5Model.addAttr5(did,ATTR5_DEV_INFO_P2P, data)
            } else {
                if (deviceInfo == data) return
                result = Attr5Model.modifyAttr5(did,ATTR5_DEV_INFO_P2P, data)
            }
            AppLog.log(msg = "setDeviceCgiInfo: $result", level = AppLog.Leve.I)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存属性到数据库（属性5）
     */
    private fun saveToDb(did: String, data: String) {
        val db = GuangChunDatabase.getDatabaseInstance(context)
        val dao = db.attr5Dao
        // The current row decides between an insert and an update.
        val info = dao.queryAttr5ByDid(did)
        if (info == null) {
            try {
                AppLog.log(msg = "插入本地")
                // A new row carries only the did and this attribute.
                val attr5Bean =
                    Attr5Bean(
                        did = did,
                        deviceinfotype = data
                    )

                dao.insertAttr5(attr5Bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //属性若和本地数据库的不一样，则更新本地的
            if (info.deviceinfotype != data) {
                AppLog.log(msg = "更新本地")
                info.deviceinfotype = data
                dao.updateAttr5(info)
            }
        }
    }
}
