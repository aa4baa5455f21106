/*
 * Holds an ssid and a random string, neither allowed null.
 */
package com.velleno.cmd902lib.data

data class WifiBean(val ssid: String, val random: String) {
    override fun toString(): String {
        return "WifiBean(ssid=$ssid, random=$random)"
    }
}
