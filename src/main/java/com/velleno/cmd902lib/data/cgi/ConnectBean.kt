/*
 * Holds one device's connection outcome: an online flag, the reasons a login was refused, and a
 * saved token. The mutable connect, offIndex and lastTime fields can be updated in place, and
 * lastTime defaults to the time each instance is constructed.
 */
package com.velleno.cmd902lib.data.cgi

data class ConnectBean(
    val did: String,
    //是否在线
    val online: Boolean,
    //密码是否错误（设备拒绝了密码）
    val wrongPwd: Boolean = false,
    //登录尝试次数过多
    val tooMany: Boolean = false,
    //序列号出错 不存在
    val sCodeError: Boolean = false,
    //保存的token用于免登陆
    val token: String? = null,
    //权限
    val hasBind: Boolean = false,
    //连接信息
    var connect: Long = 0,
    var lastTime: Long = System.currentTimeMillis(),
    var offIndex: Int = 0
) {
    /**
     * Leaves out hasBind, connect, lastTime and offIndex, and prints the token in full.
     */
    override fun toString(): String {
        return "ConnectBean(did='$did', online=$online, wrongPwd=$wrongPwd, tooMany=$tooMany, sCodeError=$sCodeError token=$token)"
    }
}
