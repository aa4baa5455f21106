/*
 * Keeps a per-device channel string under the attr5 key "devicechannel", reading it from the
 * camera info cache first and from the local Room table second. getDeviceChannel queries attr5Dao
 * only when the cache gives no value. saveAttr5 writes the local row first and then brings the
 * server copy in line with the cached attr5 value.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import org.json.JSONObject

class Attr5DeviceChannelData( context: Context): Attr5Data(context) {
    companion object {
        private const val ATTR5_CHANNEL = "devicechannel"
    }

    fun getDeviceChannel(did: String): String?{

        val attr5Json = CameraManager.getCameraInfo(did)?.attr5
        // readAttr5Value is tried first, and an IllegalStateException switches to the first
        // element of a JSON array under the key; any other exception, or a missing attr5 string,
        // leaves channel null so the database is consulted.
        val channel: String? = if (attr5Json == null) null else try {
            readAttr5Value(attr5Json, ATTR5_CHANNEL)
        } catch (e: IllegalStateException){
            JSONObject(attr5Json).optJSONArray(ATTR5_CHANNEL)?.optString(0)
        } catch (e: Exception){
            null
        }

        // An empty string counts as found and is returned without checking the database.
        if (channel != null){
            return channel
        }

        val database = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
        val attr5 = database.queryAttr5ByDid(did)

        return if (attr5 == null){
            null
        }else{
            (attr5 as Attr5Bean).channel
        }

    }

    suspend fun saveAttr5(did: String, channel: String?){
        saveToDb(did, channel)
        saveToServer(did, channel)
    }

    private suspend fun saveToServer(did: String, data: String?){
        val attr5Json = CameraManager.getCameraInfo(did)?.attr5
        var attr5Cache: String? = null
        if (attr5Json != null) {
            try {
                attr5Cache = readAttr5Value(attr5Json, ATTR5_CHANNEL)
            } catch (e: IllegalStateException) {
                attr5Cache = JSONObject(attr5Json).optJSONArray(ATTR5_CHANNEL)?.optString(0)
            } catch (e: Exception) {
            }
        }
        try {
            // A null or empty new value removes the key, a missing cached value adds it, and a
            // different one modifies it; equal values, e.g. cached "2" and new "2", send nothing.
            when{
                data.isNullOrEmpty() -> Attr5Model.removeAttr5(did, ATTR5_CHANNEL)
                attr5Cache.isNullOrEmpty() -> Attr5Model.addAttr5(did, ATTR5_CHANNEL, data)
                attr5Cache != data -> Attr5Model.modifyAttr5(did, ATTR5_CHANNEL, data)
                else -> 0
            }
        } catch (e: Exception) {
            // Server errors are only printed, so the local row written by saveToDb stays as it is.
            e.printStackTrace()
        }
    }

    private fun saveToDb(did: String, data: String?){
        // A null channel is not written locally, so the row keeps its old channel while
        // saveToServer removes the server key.
        if (data == null)
            return
        val database = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
        val attr5 = database.queryAttr5ByDid(did)
        if (attr5 == null) {
            try {
                val bean = Attr5Bean(did, channel = data)
                database.insertAttr5(bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The row is updated only when the channel differs, which skips the write for an
            // unchanged value.
            if ((attr5 as Attr5Bean).channel != data) {
                attr5.channel = data
                database.updateAttr5(attr5 as Attr5Bean)
            }
        }
    }
}
