/*
 * Value holder for a single non-null status string.
 */
package com.synevex.guangchun.net.data

data class StatusBean(
    val status:String
)
