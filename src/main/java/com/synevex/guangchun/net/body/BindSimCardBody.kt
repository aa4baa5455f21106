/*
 * Data class grouping three strings, with generated copy, toString and value equality.
 */
package com.synevex.guangchun.net.body

data class BindSimCardBody(val did: String, val iccid: String, val userId: String)
