/*
 * Loads a did's P2P record through Attr5DeviceInfoP2PData and sets it, paired with that did, on
 * attr5DeviceInfoType for whatever observes that value.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.net.data.DeviceDidP2PBean
import com.synevex.guangchun.room.attr5.Attr5DeviceInfoP2PData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Reads the stored P2P info on IO and publishes it on Main.
fun Attr5ViewModel.getDeviceP2PBeanBody(context: Context, did: String) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // A fresh Attr5DeviceInfoP2PData is built from the given context on each call.
            val deviceInfoP2PBean = Attr5DeviceInfoP2PData(context).getDeviceP2PInfo(did)
            withContext(Dispatchers.Main) {
                attr5DeviceInfoType.value =
                    DeviceDidP2PBean(did, deviceInfoP2PBean)
            }
        }
    }
}
