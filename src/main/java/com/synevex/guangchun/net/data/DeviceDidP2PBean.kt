/*
 * Pairs a did with its DeviceInfoP2PBean, which may be null.
 */
package com.synevex.guangchun.net.data

import com.velleno.cmd902lib.data.DeviceInfoP2PBean

data class DeviceDidP2PBean(
    val did: String,
    val deviceInfoTypeDidBean: DeviceInfoP2PBean?
)
