/*
 * Reads and saves a camera's alarm-push address, kept both in the attr5 JSON on the server and in
 * the local Room row for the did. Reads prefer the cached camera info and fall back to the
 * database. Saving writes the database first and then decides which server call to make by
 * comparing the new value with the cached one.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import org.json.JSONObject

/**
 * desc   : 报警推送地址
 */
class Attr5UUIDPushData(context: Context) : Attr5Data(context) {

    companion object {
        private const val ATTR5_UUID_PUSH = "uuidpush"
    }

    fun getUUIDPush(did: String): String? {
        var uuidPush = CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                JSONObject(it).optString(ATTR5_UUID_PUSH)
            } catch (e: IllegalStateException) {
                JSONObject(it).optJSONArray(ATTR5_UUID_PUSH)?.optString(0)
            } catch (e: Exception) {
                null
            }

        }
        // optString returns "" for a missing key, so a cache JSON of "{}" yields "" and skips the
        // database. Null arises only when there is no camera info, no attr5, or the JSON fails to
        // parse.
        if (uuidPush != null) {
            return uuidPush
        } else {
            return GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid(did)?.uuidpush
        }
    }

    suspend fun setUUIDPush(did: String, uuidPush: String?) {
        saveToDb(did, uuidPush)
        saveToServer(did, uuidPush)
    }

    /**
     * 保存至服务器
     */
    private suspend fun saveToServer(did: String, data: String?) {
        var oldUUIDPush: String? = null
        CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                oldUUIDPush = JSONObject(it).optString(ATTR5_UUID_PUSH)
            } catch (e: IllegalStateException) {
                oldUUIDPush = JSONObject(it).optJSONArray(ATTR5_UUID_PUSH)?.optString(0)
            } catch (e: Exception) {
            }
        }
        try {
            // Null or empty data always sends a remove, even when nothing was stored. A missing
            // key reads as "", so "x" over it adds, "x" over "y" modifies, and equal values send
            // nothing.
            if (data.isNullOrEmpty()) {
                Attr5Model.removeAttr5(did, ATTR5_UUID_PUSH)
            } else if (oldUUIDPush.isNullOrEmpty()) {
                Attr5Model.addAttr5(did, ATTR5_UUID_PUSH, data)
            } else if (oldUUIDPush != data) {
                Attr5Model.modifyAttr5(did, ATTR5_UUID_PUSH, data)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null is stored too, either inserted or overwriting an old value. An exception here is not
     * caught, so it reaches setUUIDPush's caller and the server step is skipped.
     */
    private fun saveToDb(did: String, data: String?) {
        val attr5 = GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid(did)
        if (attr5 == null) {
            GuangChunDatabase.getDatabaseInstance(context).attr5Dao.insertAttr5(Attr5Bean(did = did, uuidpush = data))
        } else {
            if (attr5.uuidpush != data) {
                attr5.uuidpush = data
                GuangChunDatabase.getDatabaseInstance(context).attr5Dao.updateAttr5(attr5)
            }
        }
    }


}
