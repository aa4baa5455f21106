/*
 * Value holder wrapping exactly one non-null Flow object.
 */
package com.synevex.guangchun.net.data

data class SimExternalBean(
    val flow: Flow
)
