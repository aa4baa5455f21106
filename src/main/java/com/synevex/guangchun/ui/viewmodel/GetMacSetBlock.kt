/*
 * Packs a device id and its nullable MAC string into a DeviceDidValBean and assigns it to
 * attr5Mac.
 */
package com.synevex.guangchun.ui.viewmodel

import com.synevex.guangchun.net.data.DeviceDidValBean

class GetMacSetBlock(private val viewModel: Attr5ViewModel, private val did: String, private val bean: String?) {

    operator fun invoke() {
        viewModel.attr5Mac.value = DeviceDidValBean(did= did, valBean = bean)
    }

}
