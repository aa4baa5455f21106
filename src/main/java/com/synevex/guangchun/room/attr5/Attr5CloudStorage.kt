/*
 * Reads and writes a device's cloud storage flag, which is kept both under the cloudStoreAbility
 * key of the camera's attr5 JSON and in the local attr5_table row. Reading prefers the attr5
 * string from the camera info and uses the database only when no value can be taken from it.
 * Saving writes the database first, then adds or modifies the attr5 value on the server through
 * Attr5Model.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.utils.AppLog
import org.json.JSONObject

/**
 * 云存能力
 */
class Attr5CloudStorage(context: Context) : Attr5Data(context) {

    companion object {
        private const val ATTR5_CLOUD_STORAGE = "cloudStoreAbility"
    }

    fun getCloudStorage(did: String): Boolean? {
        var cloudStorage: Boolean? = null
        //1,服务器
        val info = CameraManager.getCameraInfo(did)
        val attr5Str = info?.attr5
        // 取 JSON 对象
        val value = if (attr5Str != null) {
            try {
                JSONObject(attr5Str).optString(ATTR5_CLOUD_STORAGE)
            } catch (e: IllegalStateException) {
                JSONObject(attr5Str).optJSONArray(ATTR5_CLOUD_STORAGE)?.optString(0)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        //从 服务器获取到则不再从数据库获取
        if (value != null) {
            AppLog.log("attr5", "获取 attr5 服务器 $ATTR5_CLOUD_STORAGE :$value")
            //云存能力 以服务器为主
            try {
                // Only "1" or "true" count as enabled; "0", "" or any other text gives false.
                cloudStorage = value == "1" || value == "true"
            } catch (e: Exception) {
            }
        } else {
            val attr5Bean = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
                .queryAttr5ByDid(did)
            AppLog.log("attr5", "获取 attr5 数据库 $ATTR5_CLOUD_STORAGE :${attr5Bean?.cloudStorage.toString()}")
            // Null when the device has no row, so the method can return null.
            cloudStorage = attr5Bean?.cloudStorage
        }
        return cloudStorage
    }

    suspend fun saveAttr5(did: String, cloudStorage: Boolean) {
        saveToDb(did, cloudStorage)
        saveToServer(did, cloudStorage)
    }

    private suspend fun saveToServer(did: String, data: Boolean) {

        val info = CameraManager.getCameraInfo(did)
        val attr5 = info?.attr5
        AppLog.log("attr5", "准备上传服务器：$data 上传   $attr5")
        var value = if (attr5 != null) {
            try {
                JSONObject(attr5).optString(ATTR5_CLOUD_STORAGE)
            } catch (e: IllegalStateException) {
                JSONObject(attr5).optJSONArray(ATTR5_CLOUD_STORAGE)?.optString(0)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        try {
            // Example: with no server value and data true, "1" is added; with no server value and
            // data false, the last branch runs and writes "0".
            if (value.isNullOrEmpty() && data) {
                //服务器 没有云存能力
                val result = Attr5Model.addAttr5(did, ATTR5_CLOUD_STORAGE, "1")
                AppLog.log("attr5", "新增attr5 $ATTR5_CLOUD_STORAGE :${result}")
            } else if (value == data.toString()) {
                // server value already matches, nothing to upload
            } else {
                // This branch sends "1" or "0", whatever form the server value had.
                val dataValue = if (!data) "0" else "1"
                val result = Attr5Model.modifyAttr5(did, ATTR5_CLOUD_STORAGE, dataValue)
                AppLog.log("attr5", "修改attr5 $ATTR5_CLOUD_STORAGE :${result}")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveToDb(did: String, data: Boolean) {
        val attr5Dao = GuangChunDatabase.getDatabaseInstance(context).attr5Dao
        val attr5Bean = attr5Dao.queryAttr5ByDid(did)
        // A missing row is inserted with only did and the flag set. An existing row is updated
        // only when its flag differs, so repeated saves of the same value skip the write.
        if (attr5Bean == null) {
            try {
                attr5Dao.insertAttr5(Attr5Bean(did = did, cloudStorage = data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (attr5Bean.cloudStorage != data) {
            attr5Bean.cloudStorage = data
            attr5Dao.updateAttr5(attr5Bean)
        }
    }

}
