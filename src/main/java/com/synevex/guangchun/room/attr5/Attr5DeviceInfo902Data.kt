/*
 * Stores a DeviceInfo902 object per device as Base64-encoded JSON under the attr5 key
 * "deviceInfoCGI". Reads decode the Base64 string from the cached camera info attr5 JSON, or from
 * the local Room row when the cache gives nothing, and Gson turns the decoded text into
 * DeviceInfo902. Writes run the other way: Gson to JSON, then Base64, then the local row, then the
 * server. The database and the server both hold the encoded string, so change checks compare
 * Base64 text, not objects.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.google.gson.Gson
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902
import com.velleno.cmd902lib.util.Base64Util
import org.json.JSONObject

class Attr5DeviceInfo902Data(context: Context): Attr5Data(context) {

    companion object {
        private const val ATTR5_DEV_INFO_902 = "deviceInfoCGI"
    }

    fun getDeviceInfo902Info(did: String): DeviceInfo902? {
        //从服务器获取（从缓存）
        val cameraInfo = CameraManager.getCameraInfo(did)
        // The !! operators turn a missing camera info or attr5 into an exception, which gives null
        // just as malformed JSON does; optString returns an empty string when the key is absent.
        val deviceCgi: String? = try {
            val attrDeviceInfo902 = cameraInfo!!.attr5!!
            JSONObject(attrDeviceInfo902).optString(ATTR5_DEV_INFO_902)
        } catch (e: Exception) {
            null
        }

        // Only a non-empty cached value is decoded and parsed; null or empty falls through to the
        // local row.
        if (!deviceCgi.isNullOrEmpty()) {
            val decoded = String(Base64Util.decode(deviceCgi.toByteArray()))
            AppLog.log(msg = "获取attr5 deviceCgi:$decoded")
            return parse(decoded)
        }
        //从本地获取
        val database = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
        val attr5 = database.queryAttr5ByDid(did)
        return if (attr5?.deviceInfoCGI == null){
            null
        }else{
            AppLog.log(msg = "获取db deviceCgi:$deviceCgi")
            parse(String(Base64Util.decode(attr5.deviceInfoCGI!!.toByteArray())))
        }
    }

    /**
     * Returns null instead of throwing when Gson rejects the text, so callers see the same result
     * as for no data.
     */
    private fun parse(json: String): DeviceInfo902? {
        var data: DeviceInfo902? = null
        try {
            data = Gson().fromJson(json, DeviceInfo902::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    suspend fun setDevice902Info(did: String, cgiInfo: DeviceInfo902?){
        val json = Gson().toJson(cgiInfo)
        // If encoding yields null, the method returns and nothing is saved to the database or the
        // server.
        val data: String = Base64Util.encode(json.toByteArray())?:return
        saveToDb(did, data)
        saveToServer(did, data)
    }

    private suspend fun saveToServer(did: String, data: String){
        // This stays null when the camera info, attr5 or its JSON is unavailable, which sends the
        // save to addAttr5 below.
        var attr5Cache: String? = null
        try {
            val attr5 = CameraManager.getCameraInfo(did)!!.attr5!!
            attr5Cache = JSONObject(attr5).optString(ATTR5_DEV_INFO_902)
        } catch (e: Exception) {
        }

        try {
            // An empty cache adds the key and a different Base64 string modifies it; an identical
            // string returns early with no network call and no log line.
            val result = when{
                attr5Cache.isNullOrEmpty() -> Attr5Model.addAttr5(did, ATTR5_DEV_INFO_902, data)
                attr5Cache != data -> Attr5Model.modifyAttr5(did, ATTR5_DEV_INFO_902, data)
                else -> return
            }
            AppLog.log(msg = "setDeviceCgiInfo: $result", level = AppLog.Leve.I)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveToDb(did: String, data: String){
        val database = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
        val attr5 = database.queryAttr5ByDid(did)
        if (attr5 == null) {
            try {
                AppLog.log(msg = "插入本地")
                val bean = Attr5Bean(did, deviceInfoCGI = data)
                database.insertAttr5(bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The database write is skipped when the stored encoded string already equals the new
            // one.
            if ((attr5 as Attr5Bean).deviceInfoCGI != data) {
                AppLog.log(msg = "更新本地")
                attr5.deviceInfoCGI = data
                database.updateAttr5(attr5 as Attr5Bean)
            }
        }

    }
}
