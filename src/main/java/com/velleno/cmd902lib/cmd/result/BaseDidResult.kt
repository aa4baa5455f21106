package com.velleno.cmd902lib.cmd.result

/**
 * Pairs a result code and payload with the device id it came from.
 */
open class BaseDidResult<T>(
    val result: Int,
    val data: T,
    val did: String
) {
    override fun toString(): String {
        return "BaseDidResult(result=$result, data=$data, did='$did')"
    }
}
