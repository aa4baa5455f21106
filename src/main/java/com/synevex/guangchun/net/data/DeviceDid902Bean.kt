/*
 * Pairs a did with its DeviceInfo902, which may be null.
 */
package com.synevex.guangchun.net.data

import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

data class DeviceDid902Bean(
    val did: String,
    val deviceInfoTypeDidBean: DeviceInfo902?
)
