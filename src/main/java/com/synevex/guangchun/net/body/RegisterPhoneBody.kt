/*
 * Groups six read-only strings into one data class instance that compares by value.
 */
package com.synevex.guangchun.net.body

data class RegisterPhoneBody(
    val sn: String,
    val areaCode: String,
    val phone: String,
    val password: String,
    val code: String,
    val country: String
)
