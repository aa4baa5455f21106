/*
 * Card flow figures where expiredTime and residualFlow may be null.
 */
package com.synevex.guangchun.net.data

data class SwCardFlowBean(
    val expiredTime: String?,
    val isInfinite: Int,
    val residualFlow: String?
) {
    /**
     * A null field prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "SwCardFlowBean(expiredTime='$expiredTime', isInfinite=$isInfinite, residualFlow='$residualFlow')"
    }
}
