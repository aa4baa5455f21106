/*
 * Wraps a mutable ArrayList of ShareInfoBean entries in one value object.
 */
package com.synevex.guangchun.net.data

import java.util.ArrayList

data class ShareBean(
    val entries: ArrayList<ShareInfoBean>
)
