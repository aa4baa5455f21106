/*
 * Data class pairing the strings sn and code, with equality based on both values.
 */
package com.synevex.guangchun.net.body

data class DelUserBody(val sn: String, val code: String)
