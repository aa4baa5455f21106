/*
 * Holds two nullable strings; toString prints a missing one as null.
 */
package com.velleno.cmd902lib.data

data class DoubleStringBean(val var1: String?, val var2: String?) {
    override fun toString(): String {
        return "DoubleStringBean(var1=$var1, var2=$var2)"
    }
}
