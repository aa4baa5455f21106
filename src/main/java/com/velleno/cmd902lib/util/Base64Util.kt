/*
 * Wraps android.util.Base64: encoding yields a single line with no newline, and decoding uses the
 * default flags.
 */
package com.velleno.cmd902lib.util

import android.util.Base64

/**
 * Base64 without line breaks, as the device and the push payloads carry it.
 */
object Base64Util {
    @JvmStatic
    fun encode(data: ByteArray): String? = Base64.encodeToString(data, Base64.NO_WRAP)

    @JvmStatic
    fun decode(data: ByteArray): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
