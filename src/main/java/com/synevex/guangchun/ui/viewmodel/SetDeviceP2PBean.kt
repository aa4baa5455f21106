/*
 * Moves the DeviceInfoP2PBean save onto Dispatchers.IO, so saveDeviceP2PInfo does its storage work
 * off the caller's dispatcher and returns there afterwards.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.velleno.cmd902lib.data.DeviceInfoP2PBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setDeviceP2PBeanBody(context: Context, did : String, channelType: DeviceInfoP2PBean){
    return withContext(Dispatchers.IO){
        return@withContext saveDeviceP2PInfo(context, did, channelType)
    }
}
