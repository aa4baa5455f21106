package com.velleno.cmd902lib.data

//设备通道数量 channel
//固件版本 version
//商户id verdor
//产品id model
//设备类名 dev_type
//设备序列号 serial_no
//设备mac地址 mac
//自定义域名 isCustom
//限制 limit
//p2p版本号 zwp2p_ver
//自定义版本号 customVersion
data class DeviceInfoP2PBean(
    val channel: String,
    val customVersion: String,
    val dev_type: String,
    val isCustom: String,
    val limit: String,
    var mac: String,
    val model: String,
    val serial_no: String,
    val verdor: String,
    val version: String,
    val zwp2p_ver: String
) {
    /**
     * Replaces the generated toString. Every field is listed, mac and serial_no included, so
     * logging an instance prints them in full.
     */
    override fun toString(): String {
        return "DeviceInfoTypeBean(channel='$channel', customVersion='$customVersion', dev_type='$dev_type', isCustom='$isCustom', limit='$limit', mac='$mac', model='$model', serial_no='$serial_no', verdor='$verdor', version='$version', zwp2p_ver='$zwp2p_ver')"
    }
}
