package com.synevex.guangchun.net.body

/**
 * @description 更改用户密码
 */
data class ModifyUserPwdBody(
    val sn: String,
    val pwd: String,
    val npwd: String,
    val confirepwd: String
)
