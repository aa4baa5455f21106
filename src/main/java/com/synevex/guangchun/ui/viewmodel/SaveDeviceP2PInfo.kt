/*
 * Hands a device's DeviceInfoP2PBean and its did to setDeviceP2PInfo on a new
 * Attr5DeviceInfoP2PData built from the context.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5DeviceInfoP2PData
import com.velleno.cmd902lib.data.DeviceInfoP2PBean

suspend fun saveDeviceP2PInfo(context: Context, did : String, info : DeviceInfoP2PBean){
    Attr5DeviceInfoP2PData(context).setDeviceP2PInfo(did, info)
}
