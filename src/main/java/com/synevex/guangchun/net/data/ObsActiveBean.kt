/*
 * Data class holding a bubble status, a bubble type and a did; its toString puts quotes around
 * both string fields.
 */
package com.synevex.guangchun.net.data

data class ObsActiveBean(
    val bubbleStatus: Boolean, val bubbleType: String, val did: String
) {
    override fun toString(): String {
        return "ObsActiveBean(bubbleStatus=$bubbleStatus, bubbleType='$bubbleType', did='$did')"
    }
}
