package com.synevex.guangchun.net.body

/**
 * @description 修改设备访客权限
 */
data class ModifyVisitorBody(
    val sn: String,
    val attr2: String,
    val did: String,
    val visitor: String
)
