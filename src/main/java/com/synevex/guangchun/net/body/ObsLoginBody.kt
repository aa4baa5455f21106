/*
 * Groups sn, account and pwd into one immutable value; all three are required non-null strings.
 */
package com.synevex.guangchun.net.body

data class ObsLoginBody(
    val sn: String,
    val account: String,
    val pwd: String
)
