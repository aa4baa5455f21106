/*
 * Holds a response's code, error, message and data; only error and data may be null.
 */
package com.velleno.httplib.http

class StringHttpBean(
    val code: Int,
    val error: String?,
    val message: String,
    val data: String?
) {
    override fun toString(): String {
        // Leaves message out of the text.
        return "code:$code error:$error data:$data"
    }
}
