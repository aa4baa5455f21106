/*
 * Immutable value type holding one country's code, name, id, creation time and its set of service
 * page URLs.
 */
package com.synevex.guangchun.net.data

/**
 * The first property needs backticks because a Kotlin identifier cannot begin with a digit.
 */
data class Country(
    val `4GwhUrl`: String,
    val aiStoreH5Url: String,
    val aiStoreUrl: String,
    val countryCode: String,
    val countryName: String,
    val createTime: Long,
    val helpH5: String,
    val id: Int,
    val maintenanceUrl: String,
    val messageUrl: String,
    val saleUrl: String,
    val saleUrlV2: String,
    val storeH5Url: String,
    val gcstoreH5Url: String,
    val storeH5UrlNew: String,
    val storeMainUrl: String,
    val storeUrl: String
)
