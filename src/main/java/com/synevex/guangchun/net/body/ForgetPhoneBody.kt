package com.synevex.guangchun.net.body

//忘记密码
data class ForgetPhoneBody(
    val sn: String,
    val phone: String,
    val code: String,
    val pwd: String,
    val confirmPwd: String
)
