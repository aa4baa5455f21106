/*
 * Open generic holder pairing data with a string id; its toString prints them under the labels
 * IccIdResult and iccid.
 */
package com.synevex.guangchun.net.data

open class IdResult<T>(val data: T, val id: String) {
    override fun toString(): String {
        return "IccIdResult(data=$data, iccid='$id')"
    }
}
