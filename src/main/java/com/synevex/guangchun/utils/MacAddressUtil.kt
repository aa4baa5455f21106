/*
 * Makes a fresh random UUID string on every call and stores nothing.
 */
package com.synevex.guangchun.utils

import java.util.UUID

object MacAddressUtil {
    /**
     * 图形验证码请求用的唯一标识
     */
    fun getUUID(): String = UUID.randomUUID().toString()
}
