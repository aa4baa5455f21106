/*
 * Two immutable flags; as a plain class, instances compare by reference, not value.
 */
package com.synevex.guangchun.net.data

class ObsStatusBean(
    val comboStoreStatus: Boolean,
    val comboSurpassDueStatus: Boolean

)
