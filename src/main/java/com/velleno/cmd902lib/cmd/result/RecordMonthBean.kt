/*
 * Pairs a year and month with an optional nDayBits list.
 */
package com.velleno.cmd902lib.cmd.result

data class RecordMonthBean(
    val year: Int,
    val month: Int,
    val nDayBits: List<Int>?
)
