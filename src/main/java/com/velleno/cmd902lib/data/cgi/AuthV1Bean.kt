/*
 * Immutable holder for a version-one auth reply, with every field kept as a string.
 */
package com.velleno.cmd902lib.data.cgi

data class AuthV1Bean(
    val did: String,
    val result: String,
    val deviceShared: String,
    val autoBind: String
) {
    override fun toString(): String {
        return "AuthV1Bean(did='$did', result='$result', deviceShared='$deviceShared', autoBind='$autoBind')"
    }
}
