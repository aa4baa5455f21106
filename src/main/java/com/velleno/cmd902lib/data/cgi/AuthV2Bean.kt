/*
 * Holds a signed token and a result code; equality compares references because this is not a data
 * class.
 */
package com.velleno.cmd902lib.data.cgi

class AuthV2Bean(
    //签名后的authToken
    val token: String?,
    //操作结果  0：成功 非0:失败
    val result: Int
) {
    override fun toString(): String {
        return "AuthV2Bean(token=$token, result=$result)"
    }
}
