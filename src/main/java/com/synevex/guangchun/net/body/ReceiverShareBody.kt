/*
 * Holds seven read-only strings; as a data class, instances compare equal by field values.
 */
package com.synevex.guangchun.net.body

data class ReceiverShareBody(
    val sn: String,
    val did: String,
    val account: String,
    val inviteCode: String,
    val appName: String,
    val appKind: String,
    val share: String
)
