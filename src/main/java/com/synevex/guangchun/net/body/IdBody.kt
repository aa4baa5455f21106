package com.synevex.guangchun.net.body

/**
 * Share message ids, joined by commas.
 */
data class IdBody(val ids: String)
