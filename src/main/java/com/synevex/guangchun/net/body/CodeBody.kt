/*
 * Data class of three strings plus an Int named type, all read-only properties.
 */
package com.synevex.guangchun.net.body

data class CodeBody(val sn: String, val email: String, val mode: String, val type: Int)
