/*
 * Moves the DeviceInfo902 save onto Dispatchers.IO, so saveDevice902Info does its storage work off
 * the caller's dispatcher and returns there afterwards.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setDevice902BeanBody(context: Context, did : String, channelType: DeviceInfo902){
    return withContext(Dispatchers.IO){
        return@withContext saveDevice902Info(context, did, channelType)
    }
}
