package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.net.data.DeviceDidValBean
import com.synevex.guangchun.room.attr5.Attr5DeviceChannelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Reads the stored channel on IO and publishes it on Main.
fun Attr5ViewModel.getDeviceChannelBody(context: Context, did: String) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // The value returned is the stored channel for this did.
            val channel = Attr5DeviceChannelData(context).getDeviceChannel(did)
            withContext(Dispatchers.Main) {
                // Pairs the channel with its did so observers can ignore updates meant for another
                // device.
                attr5Channel.value =
                    DeviceDidValBean(did = did, valBean = channel)
            }
        }
    }
}
