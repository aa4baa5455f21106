/*
 * Pairs an integer code with a nullable deviceId string in one data class.
 */
package com.synevex.guangchun.net.data

data class ObsDeviceIdsBean(val code: Int, val deviceId: String?)
