/*
 * Holds one notification's fields, including title, content, ring and nested SPS data.
 */
package com.torbemex

data class NotifyInfo(
        val CH: Int,
        val DID: String,
        val SPS: SPS,
        val content: String,
        val custom_content: String,
        val ring_raw: String,
        val title: String
) {
}
