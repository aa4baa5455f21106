package com.velleno.cmd902lib.cmd.result

/**
 * Pairs a result code and payload with the device id it came from.
 */
open class BaseDidResult<T>(
    val result: Int,
    data: T?,
    val did: String
) {
    // Failed results carry a null data whatever T is; callers read result first.
    @Suppress("UNCHECKED_CAST")
    val data: T = data as T

    override fun toString(): String {
        return "BaseDidResult(result=$result, data=$data, did='$did')"
    }
}
