/*
 * Caches one JSON string through an SPUtil named "OrientFlow", which also uses that name as the
 * key. When nothing has been stored, it supplies a built-in JSON object instead.
 */
package com.synevex.guangchun.utils.share_pre

import com.velleno.httplib.SPUtil

object OrientFlowSpUtil {
    private val spUtil by lazy { SPUtil(SP_NAME) }

    private const val SP_NAME = "OrientFlow"

    fun saveOrientFlow(json:String) {
        spUtil.putString(SP_NAME, json)
    }

    /**
     * Never returns null, because a missing value yields default_; stored text is returned without
     * parsing or checking.
     */
    fun getOrientFlow(): String {
        return spUtil.getString(SP_NAME) ?: default_
    }

    /**
     * Fallback JSON object holding flow lists, service addresses and a one-entry country list.
     * getOrientFlow returns it unchanged whenever nothing is saved.
     */
    const val default_ :String = """{"lowPowerFlowListAll":["IOTGEE","IOTGFF","BOTDBB","YLTBCC","YLTBDD"],"messageUrl":"http://message-cn.service.example:8089","4GwhUrl":"http://203.0.113.10:8089","lowPowerFlowList":["IOTGEE","IOTGFF"],"helpH5":"https://ops-cn.service.example:2377","orientFlowList":["IOTDBB","IOTDEE","IOTDFF","IOTDGG","IOTGAA","IOTGBB","IOTGCC","IOTGDD"],"cctv4gType":["0x513D","0x50FA","0x5151"],"countryList":[{"4GwhUrl":"http://203.0.113.10:8089","storeMainUrl":"http://store-cn.service.example:2378","storeH5UrlNew":"http://store-cn.service.example:2377","aiStoreH5Url":"https://aistore-cn.service.example:2387","saleUrlV2":"http://store-cn.service.example:8089","maintenanceUrl":"http://message-cn.service.example:8089","aiStoreUrl":"https://aistore-cn.service.example:7089","messageUrl":"http://message-cn.service.example:8089","storeH5Url":"http://store-cn.service.example:2377","helpH5":"https://ops-cn.service.example:2377","createTime":1673452800000,"countryCode":"CN","storeUrl":"http://store-cn.service.example","id":1,"countryName":"中国","saleUrl":"http://store-cn.service.example:8089"}],"maintenanceUrl":"http://message-cn.service.example:8089"}"""
}
