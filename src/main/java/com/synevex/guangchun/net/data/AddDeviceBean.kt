/*
 * Groups four non-null strings; data-class equality and copy cover all four.
 */
package com.synevex.guangchun.net.data

data class AddDeviceBean(
        val user:String,
        val pwd:String,
        val did:String,
        val nickname:String
)
