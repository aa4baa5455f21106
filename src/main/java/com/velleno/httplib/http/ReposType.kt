/*
 * Closed set of outcomes a repository call can map to, so a when over it can be exhaustive.
 */
package com.velleno.httplib.http

sealed class ReposType {

    object ReposSuccess : ReposType()

    data class TokenError(val code: Int) : ReposType() {
        override fun toString(): String {
            return "TokenError(code=$code)"
        }
    }

    object NoData : ReposType()

    data class NetError(val msg: String?) : ReposType() {
        override fun toString(): String {
            return "error:$msg"
        }
    }

    object TimeOut : ReposType()

    /**
     * Both fields are Int, and toString prints them as two numbers.
     */
    data class ApiError(val code: Int, val msg: Int) : ReposType() {
        override fun toString(): String {
            return "code:$code msg:$msg"
        }
    }

}
