/*
 * Sets attr5IccId at once with the did and a possibly null iccId.
 */
package com.synevex.guangchun.ui.viewmodel

import com.synevex.guangchun.net.data.DeviceDidValBean

fun Attr5ViewModel.setIccId(did: String, iccId: String?) {
    attr5IccId.value = DeviceDidValBean(did = did, valBean = iccId)
}
