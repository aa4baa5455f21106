/*
 * Runs saveDeviceChannel on Dispatchers.IO, so the nullable channel is stored off the caller's
 * dispatcher before resuming.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setDeviceChannelBody(context: Context, did : String, channel : String?){
    return withContext(Dispatchers.IO){
        return@withContext saveDeviceChannel(context, did, channel)
    }
}
