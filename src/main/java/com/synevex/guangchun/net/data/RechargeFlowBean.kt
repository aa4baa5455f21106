/*
 * Immutable record of a flow amount, with isInfinite flagging unlimited flow.
 */
package com.synevex.guangchun.net.data

data class RechargeFlowBean(
    val did: String,
    val iccId: String,
    val name: String,
    val flow: Double,
    val isInfinite: Boolean
)
