package com.synevex.guangchun.net.body

//登录参数
data class LoginPwdBody(
    val sn: String,
    val account: String,
    val pwd: String
)
