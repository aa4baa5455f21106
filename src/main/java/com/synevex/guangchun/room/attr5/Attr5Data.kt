package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.room.GuangChunDatabase
import org.json.JSONObject

/**
 * desc   : 设备 attr5 本地缓存的基类
 */
open class Attr5Data(protected val context: Context) {

    /**
     * 删除设备的本地 attr5 记录（阻塞，需在子线程调用）
     */
    fun delDeviceAttr5(did: String) {
        GuangChunDatabase.getDatabaseInstance(context).attr5Dao.deleteAttr5ByDid(did)
    }

    /**
     * The value of key in the attr5 JSON, held as a plain string or as an array (then its first
     * element); "" for a missing key.
     */
    protected fun readAttr5Value(attr5Json: String, key: String): String {
        val json = JSONObject(attr5Json)
        return json.optJSONArray(key)?.optString(0) ?: json.optString(key)
    }
}
