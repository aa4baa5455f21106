/*
 * Immutable holder of URLs, countries and string lists; backquotes allow the property name
 * starting with a digit.
 */
package com.synevex.guangchun.net.data

data class OrientFlowBean(
    val `4GwhUrl`: String,
    val cctv4gType: List<String>,
    val countryList: List<Country>,
    val helpH5: String,
    val lowPowerFlowList: List<String>,
    val lowPowerFlowListAll: List<String>,
    val maintenanceUrl: String,
    val messageUrl: String,
    val orientFlowList: List<String>
)
