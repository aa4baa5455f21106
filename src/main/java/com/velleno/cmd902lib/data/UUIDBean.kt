/*
 * Groups a required did with nullable uuid and subKey values.
 */
package com.velleno.cmd902lib.data

data class UUIDBean(val did: String, val uuid: String?, val subKey: String?) {
    override fun toString(): String {
        return "UUIDBean(did=$did, uuid=$uuid, subKey=$subKey)"
    }
}
