/*
 * Mutable error holder whose three string fields are nullable and default to null.
 */
package com.synevex.guangchun.net.data

data class ErrorInfo(var error: String? = null, var data: String? = null, var code: String? = null)
