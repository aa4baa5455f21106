/*
 * Keeps per-device subscription state in memory: a UUID, a subscription key and a SubBean, each in
 * its own map keyed by device id. Each setter overwrites any earlier value for that device.
 */
package com.synevex.guangchun.config

import com.synevex.guangchun.room.sub.SubBean

object SubManager {
    private val uuidMap = mutableMapOf<String, String>()
    private val subKeyMap = mutableMapOf<String, String>()
    private val devSubMap: MutableMap<String, SubBean> = mutableMapOf()


    fun getUUID(did: String): String? {
        return uuidMap[did]
    }

    fun setUUID(did: String, uuid: String) {
        uuidMap[did] = uuid
    }

    fun setSubKey(did: String, subKey: String) {
        subKeyMap[did] = subKey
    }

    fun getSubKey(did: String): String? {
        return subKeyMap[did]
    }

    fun setSubBean(bean: SubBean) {
        devSubMap[bean.did] = bean
    }

    fun removeSubBean(did: String) {
        devSubMap.remove(did)
    }

    fun getSubBean(did: String): SubBean? {
        return devSubMap[did]
    }

    /**
     * Returns false when no SubBean is stored or when its dpsSub is not true.
     */
    fun isSubscribe(did: String): Boolean = devSubMap[did]?.dpsSub == true
}
