/*
 * Data class compared by value that carries one nullable deviceId string.
 */
package com.synevex.guangchun.net.data

data class ObsDeviceIdBean(val deviceId: String?)
