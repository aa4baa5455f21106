/*
 * Wraps a typed data payload together with a status code and error and message text.
 */
package com.velleno.httplib.http

class BaseHttpBean<T : Any?>(//接口 数据实体基类
        val code: Int,
        val error: String?,
        val message: String?,
        val data: T) {
    override fun toString(): String {
        return "code:$code error:$error data:$data"
    }
}
