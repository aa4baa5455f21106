/*
 * Forwards a device's channel, which may be null, with its did to saveAttr5 on a new
 * Attr5DeviceChannelData.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5DeviceChannelData

suspend fun saveDeviceChannel(context: Context, did : String, channel : String?){
    Attr5DeviceChannelData(context).saveAttr5(did, channel)
}
