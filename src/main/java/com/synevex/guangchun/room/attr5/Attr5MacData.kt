/*
 * Resolves a camera's MAC address and keeps it in step between the local Room table and the
 * server. Reads try the attr5 JSON cached by CameraManager first and fall back to the database row
 * for the did. Writes go to the database first and then to the server, where the new value is
 * compared with the cached one to pick remove, add or modify. The cached camera info is only read
 * here, never updated.
 */
package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.room.GuangChunDatabase
import org.json.JSONObject

/**
 * desc   : MAC地址
 */
class Attr5MacData(context: Context) : Attr5Data(context) {

    companion object {
        private const val ATTR5_MAC = "mac"
    }

    fun getMac(did: String): String? {
        var mac = CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                // The MAC may be stored as a plain string or as an array; an
                // array yields its first element.
                readAttr5Value(it, ATTR5_MAC)
            } catch (e: IllegalStateException) {
                JSONObject(it).optJSONArray(ATTR5_MAC)?.optString(0)
            } catch (e: Exception) {
                null
            }
        }
        // The database is read only when the cache gave null. A non-null cached value, even an
        // empty one, is returned as is.
        if (mac == null) {
            val attr5 = GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid(did)
            if (attr5 != null) {
                mac = attr5.mac
            }
        }
        return mac
    }

    /**
     * Both steps run in sequence. A server failure is only printed, so the local row can already
     * hold a value the server never received.
     */
    suspend fun saveAttr5(did: String, mac: String?) {
        saveToDb(did, mac)
        saveToServer(did, mac)
    }

    private suspend fun saveToServer(did: String, data: String?) {
        var oldMac: String? = null
        CameraManager.getCameraInfo(did)?.attr5?.let {
            try {
                oldMac = readAttr5Value(it, ATTR5_MAC)
            } catch (e: IllegalStateException) {
                oldMac = JSONObject(it).optJSONArray("mac")?.optString(0)
            } catch (e: Exception) {
            }
        }
        try {
            // Examples: data "" with oldMac "AA" removes the entry. oldMac null with data "AA"
            // adds it. oldMac "AA" with data "BB" modifies it. Equal values, or both null, send
            // nothing.
            if (data.isNullOrEmpty() && oldMac != null) {
                Attr5Model.removeAttr5(did, ATTR5_MAC)
            } else if (oldMac.isNullOrEmpty() && data != null) {
                Attr5Model.addAttr5(did, ATTR5_MAC, data)
            } else if (oldMac != data && data != null) {
                Attr5Model.modifyAttr5(did, ATTR5_MAC, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveToDb(did: String, data: String?) {
        // A null MAC leaves any stored row untouched, so clearing only reaches the server.
        if (data != null) {
            val attr5 = GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid(did)
            if (attr5 == null) {
                try {
                    GuangChunDatabase.getDatabaseInstance(context).attr5Dao.insertAttr5(
                        Attr5Bean(
                            did,
                            data
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The update is written only when the value changed.
                if (attr5.mac != data) {
                    attr5.mac = data
                    GuangChunDatabase.getDatabaseInstance(context).attr5Dao.updateAttr5(attr5)
                }
            }
        }
    }

}
