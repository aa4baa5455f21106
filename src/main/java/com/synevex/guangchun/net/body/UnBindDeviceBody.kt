/*
 * Pairs did with sCode; data-class equality compares both strings.
 */
package com.synevex.guangchun.net.body

data class UnBindDeviceBody(
        val did: String,
        val sCode: String)
