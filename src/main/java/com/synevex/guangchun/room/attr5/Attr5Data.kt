package com.synevex.guangchun.room.attr5

import android.content.Context
import com.synevex.guangchun.room.GuangChunDatabase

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
}
