/*
 * Wraps a mutable list of DeviceInfoBean, so holders can add, remove or replace entries in place.
 */
package com.synevex.guangchun.net.data

data class DeviceBean(
    val entries: MutableList<DeviceInfoBean>,
)
