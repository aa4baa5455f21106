package com.velleno.httplib

/**
 * user-login reply: the session token sent in the "token" header, and the user's id.
 */
data class LoginBean(val token: String, val userId: Long)
