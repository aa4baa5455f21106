package com.velleno.cmd902lib.data.cgi

/**
 * state and offTime are mutable and part of equals, so changing them changes the hash.
 */
data class DeviceStateBean(
    val did: String,//did
    var state: Int,//状态 1 接入成功 ；2 连接关闭 3 密码错误 4 当前登录尝试次数过多；5 序列号不存在
    var offTime: Int,//非正常断开开始次数
    var lastTime: Long = System.currentTimeMillis()//刷新时间
) {
    /**
     * lastTime is left out of the printed form.
     */
    override fun toString(): String {
        return "DeviceStateBean(did='$did', state=$state, offTime=$offTime)"
    }
}
