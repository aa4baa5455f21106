/*
 * Hashes the string's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two lowercase
 * hex digits.
 */
package com.synevex.guangchun.utils.coding

import java.security.MessageDigest

object Md5Util {
    /**
     * 32 位小写 MD5
     */
    fun md5Decode32(content: String): String =
        MessageDigest.getInstance("MD5").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
}
