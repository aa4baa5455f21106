/*
 * Holds a file's name, size and DLInfo string, carried inside NotifyInfo.
 */
package com.torbemex

data class SPS(
        val DLInfo: String,
        val FileName: String,
        val FileSize: Int
)
