/*
 * Holds per-device cloud storage state in memory, keyed by did: MAC, cloud-storage flag, device
 * id, issued flags, activation data and an order state, plus one order object shared by all
 * devices. The order state packs several cases into one Int: TYPE_ORDER_NOT_BUY, TYPE_ORDER_DUE or
 * a remaining count from addOrderRemain, and getOrderRemain returns TYPE_ORDER_NULL when nothing
 * is stored. Setters overwrite without notifying anyone, so readers see only the last value put.
 */
package com.synevex.guangchun.config

import com.synevex.guangchun.net.data.ObsActiveBean
import com.synevex.guangchun.net.data.ObsOrdersBean
import com.velleno.httplib.base.SysConfig

object CloudStorageManager {
    const val TYPE_ORDER_NULL = -2
    const val TYPE_ORDER_NOT_BUY = -1
    const val TYPE_ORDER_DUE = 0
    /**
     * A stored device id equal to this value counts as no id in havDeviceId.
     */
    const val TYPE_NO_REGISTER_ID = "no register"
    const val TYPE_ACTIVE_FREE = "FREE"
    private val cloudStorageMap = HashMap<String, Boolean>()
    private val issUedMap = HashMap<String, Boolean>()
    private val issUedWorkModeMap = HashMap<String, Boolean>()
    private val deviceIdMap = HashMap<String, String>()
    private val cloudStorageActiveMap = hashMapOf<String, ObsActiveBean>()
    /**
     * Values are TYPE_ORDER_NOT_BUY, TYPE_ORDER_DUE or a remaining count; an absent did means the
     * state is unknown.
     */
    private val cloudStorageOrderState = mutableMapOf<String, Int>()
    private var cloudStorageOrder: ObsOrdersBean? = null
    private var macMap = hashMapOf<String, String>()

    fun getMac(did: String): String? {
        return macMap[did]
    }

    fun putMac(did: String, mac: String) {
        macMap[did] = mac
    }

    fun getCloudStorage(did: String): Boolean? {
        // When SysConfig.isHide113 is true this always returns false, whatever putCloudStorage
        // stored.
        return if (SysConfig.isHide113) {
            false
        } else {
            cloudStorageMap[did]
        }
    }

    fun putCloudStorage(did: String, cloudStorage: Boolean) {
        cloudStorageMap[did] = cloudStorage
    }

    fun getDeviceId(did: String): String? {
        return deviceIdMap[did]
    }

    fun havDeviceId(did: String): Boolean {
        // True only for a stored id other than the unregistered marker.
        return deviceIdMap[did] != null && deviceIdMap[did] != TYPE_NO_REGISTER_ID
    }

    fun putDeviceId(did: String, deviceId: String) {
        deviceIdMap[did] = deviceId
    }

    fun putIssued(did: String) {
        issUedMap[did] = true
    }

    fun putIssuedWorkMode(did: String) {
        // The work-mode flag is only ever set here; clearIssued leaves it untouched.
        issUedWorkModeMap[did] = true
    }

    fun clearIssued(did: String) {
        issUedMap.remove(did)
    }

    fun getIssued(did: String): Boolean {
        // True only when true was stored; a missing did gives false.
        return issUedMap[did] != null && (issUedMap[did] ?: false)
    }

    fun getIssuedWorkMode(did: String): Boolean {
        return issUedWorkModeMap[did] != null && (issUedWorkModeMap[did] ?: false)
    }

    fun putActive(did: String, it: ObsActiveBean) {
        cloudStorageActiveMap[did] = it
    }

    fun getActive(did: String): ObsActiveBean? {
        return cloudStorageActiveMap[did]
    }

    fun addNotBuy(did: String) {
        cloudStorageOrderState[did] = TYPE_ORDER_NOT_BUY
    }

    fun addDue(did: String) {
        cloudStorageOrderState[did] = TYPE_ORDER_DUE
    }

    fun addOrderRemain(did: String, remain: Int) {
        // Any Int is accepted, so a remain of 0 or -1 reads back as due or not bought through
        // isDue and isNotBuy.
        cloudStorageOrderState[did] = remain
    }

    fun getOrderRemain(did: String): Int {
        // Example: after addDue the result is 0; with nothing stored it is -2.
        return cloudStorageOrderState[did] ?: TYPE_ORDER_NULL
    }

    fun isDue(did: String): Boolean {
        return cloudStorageOrderState[did] != null && cloudStorageOrderState[did] == TYPE_ORDER_DUE
    }

    fun isNotBuy(did: String): Boolean {
        return cloudStorageOrderState[did] != null && cloudStorageOrderState[did] == TYPE_ORDER_NOT_BUY
    }

    fun buyObs(did: String) {
        // After removal getOrderRemain returns TYPE_ORDER_NULL, and isDue and isNotBuy both return
        // false.
        cloudStorageOrderState.remove(did)
    }

    fun putCloudStorageOrder(data: ObsOrdersBean?) {
        // A single slot for all devices; passing null empties it.
        cloudStorageOrder = data
    }

    fun getCloudStorageOrder(): ObsOrdersBean? {
        return cloudStorageOrder
    }

    const val OBS_NOT_RENEW = 291

}
