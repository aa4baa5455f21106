/*
 * Reads and saves a device's ICCID string under the attr5 key "iccid". Reading takes the value
 * from the attr5 JSON cached by CameraManager and falls back to the local database row. Saving
 * updates the database first and then syncs the server. It chooses remove, add or modify by
 * comparing the new value with the cached one.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import org.json.JSONObject

/**
 * @description: iccid数据
 */
class Attr5IccIdData(context: Context) : Attr5Data(context){

    companion object {
        private const val ATTR5_ICCID = "iccid"
    }

    fun getIccid(did: String): String? {
        // If reading the key as a string throws IllegalStateException, the key is read as an array
        // and its first element is used. Any other exception gives null.
        var iccId = CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                JSONObject(it).optString(ATTR5_ICCID)
            } catch (e: IllegalStateException) {
                JSONObject(it).optJSONArray(ATTR5_ICCID)?.optString(0)
            } catch (e: Exception) {
                null
            }
        }
        // A missing key yields "" rather than null. So the database is used only when the camera
        // info or its attr5 is absent, when parsing fails, or when the array branch finds nothing.
        if (iccId == null) {
            iccId = GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid(did)?.iccid
        }
        return iccId
    }

    suspend fun saveAttr5(did: String,iccId: String?) {
        saveToDb(did, iccId)
        saveToServer(did, iccId)
    }

    /**
     * 保存属性到服务器（属性5）
     */
    private suspend fun saveToServer(did: String,data: String?) {
        var iccId: String? = null
        CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                iccId = JSONObject(it).optString(ATTR5_ICCID)
            } catch (e: IllegalStateException) {
                iccId = JSONObject(it).optJSONArray(ATTR5_ICCID)?.optString(0)
            } catch (e: Exception) {
            }
        }
        try {
            // Examples, with cached as the current server value. New null and cached "abc" removes
            // the attribute. Cached "" and new "x" adds it. Cached "abc" and new "x" modifies it.
            // Equal values, or both null, make no call.
            if (data.isNullOrEmpty() && iccId != null) {
                Attr5Model.removeAttr5(did,ATTR5_ICCID)
            } else if (iccId.isNullOrEmpty() && data != null) {
                Attr5Model.addAttr5(did,ATTR5_ICCID, data)
            } else if (iccId != data && data != null) {
                Attr5Model.modifyAttr5(did,ATTR5_ICCID, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveToDb(did: String, data: String?) {
        // A null ICCID leaves the stored row untouched, while an empty string is stored.
        data?.let {
            val db = GuangChunDatabase.getDatabaseInstance(context)
            val dao = db.attr5Dao
            val info = dao.queryAttr5ByDid(did)
            if (info == null) {
                try {
                    dao.insertAttr5(Attr5Bean(did = did, iccid = data))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //属性若和本地数据库的不一样，则更新本地的
                if (info.iccid != data) {
                    info.iccid = data
                    dao.updateAttr5(info)
                }
            }
        }
    }
}
