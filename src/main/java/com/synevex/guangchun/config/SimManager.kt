/*
 * Holds in-memory caches keyed by device id or ICCID: the device-to-ICCID mapping, card info, card
 * traffic data and per-device cache objects. Card info and traffic lookups fall back from a
 * 20-character ICCID to its first 19 characters, so data stored under either form is found.
 * getCardDetailByDid chains the device-to-ICCID map into the traffic lookup.
 */
package com.synevex.guangchun.config

import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.DeviceCacheBean
import com.synevex.guangchun.net.data.SwCardFlowBean

object SimManager {

    val SUPPORT_SIM = arrayOf(
        "SW-GC"
    )
    val SUPPORT_SIM_TYPE = arrayOf(
        "3g",
        "4g",
        "5g",
        "3G",
        "4G",
        "5G"
    )
    private val iccIdMap = HashMap<String, String>()
    private val cardMap = HashMap<String, CardInfoBean>()
    private val cardFlowMap = HashMap<String, SwCardFlowBean>()
    private val cameraCacheMap = mutableMapOf<String, DeviceCacheBean>()


    /**
     * Example: a 20-character ICCID with no exact entry is retried with its first 19 characters.
     * Any other length gets only the exact lookup.
     */
    fun getCardInfo(iccId: String): CardInfoBean? {
        var cardInfoBean = cardMap[iccId]
        if (cardInfoBean == null && iccId.length == 20) {
            cardInfoBean = cardMap[iccId.substring(0, 19)]
        }
        return cardInfoBean
    }

    /**
     * cameraCacheMap is not cleared here, so DeviceCacheBean objects survive a clear.
     */
    fun clear() {
        cardMap.clear()
        iccIdMap.clear()
        cardFlowMap.clear()
    }

    fun putCardInfo(iccId: String, bean: CardInfoBean) {
        cardMap[iccId] = bean
    }

    fun putIccId(did: String, iccId: String) {
        iccIdMap[did] = iccId
    }

    fun getIccId(did: String): String? {
        return iccIdMap[did]
    }

    /**
     * This returns device ids, which are the map keys, not ICCIDs, as a new list.
     */
    fun getAll4gCard(): List<String> {
        return iccIdMap.keys.toMutableList()
    }

    fun putCardFlow(iccid: String, result: SwCardFlowBean) {
        cardFlowMap[iccid] = result
    }

    fun getCardFlow(iccid: String): SwCardFlowBean? {
        return if (iccid.length == 20) {
            var cardFlowBean = cardFlowMap[iccid]
            if (cardFlowBean == null) {
                cardFlowBean = cardFlowMap[iccid.substring(0, 19)]
            }
            cardFlowBean
        } else {
            cardFlowMap[iccid]
        }
    }

    /**
     * On first request a DeviceCacheBean is created and stored, so later calls for the same did
     * return that same object.
     */
    fun getCameraCache(did: String): DeviceCacheBean {
        return if (cameraCacheMap[did] == null) DeviceCacheBean(did).apply {
            cameraCacheMap[did] = this
        }
        else cameraCacheMap[did]!!
    }

    fun getCardDetailByDid(did: String): SwCardFlowBean? {
        val iccid = getIccId(did)
        // A did with no stored ICCID is looked up with an empty string instead of returning null
        // at once.
        return getCardFlow(iccid ?: "")
    }
}
