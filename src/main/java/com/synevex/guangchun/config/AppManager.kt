/*
 * Keeps the server's OrientFlowBean both in memory and, as JSON, in OrientFlowSpUtil. It answers
 * the store URL and DID prefix lookups from that bean. A DID such as "AB-01" is matched by the
 * text before its first dash, "AB". A DID with no dash is matched whole. Every lookup gives false
 * while no configuration is loaded.
 */
package com.synevex.guangchun.config

import com.google.gson.Gson
import com.synevex.guangchun.net.data.OrientFlowBean
import com.synevex.guangchun.utils.share_pre.OrientFlowSpUtil

/**
 * 应用配置：服务器下发的定向流量配置（未下发时用本地保存或内置的一份）
 */
object AppManager {

    /**
     * 设备端云存储域名，空时不比较、不下发域名
     */
    const val OBS_DEVICE_STORE_URL = ""

    /**
     * On the first read the saved JSON is parsed and cached. Setting null keeps the saved copy, so
     * the next read loads that copy again.
     */
    var orientFlow: OrientFlowBean? = null
        get() = field ?: Gson().fromJson(OrientFlowSpUtil.getOrientFlow(), OrientFlowBean::class.java).also { field = it }
        set(value) {
            field = value
            // Only non-null values are written.
            value?.let { OrientFlowSpUtil.saveOrientFlow(Gson().toJson(it)) }
        }

    @JvmName("putOrientFlow")
    fun setOrientFlow(bean: OrientFlowBean?) {
        orientFlow = bean
    }

    /**
     * 云存储 H5 商城地址，取自配置中的第一个国家
     */
    val HOST_OBS_H5: String get() = orientFlow?.countryList?.firstOrNull()?.storeH5UrlNew ?: ""

    /**
     * 低功耗设备：DID 前缀在 lowPowerFlowListAll 中
     */
    fun isLowPowerDevice(did: String): Boolean = orientFlow?.lowPowerFlowListAll?.contains(did.substringBefore("-")) == true

    /**
     * 定向流量卡设备：DID 前缀在 orientFlowList 或 lowPowerFlowList 中
     */
    fun isFlowSim(did: String): Boolean = did.substringBefore("-").let { prefix ->
        orientFlow?.run { orientFlowList.contains(prefix) || lowPowerFlowList.contains(prefix) } == true
    }
}
