package com.synevex.guangchun.net.data

/**
 * Visitors a device is shared with.
 */
data class VisitorBean(val entries: ArrayList<VisitorInfo>)
