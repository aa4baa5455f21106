/*
 * Hands a device's DeviceInfo902 and its did to setDevice902Info on a new Attr5DeviceInfo902Data
 * built from the context.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5DeviceInfo902Data
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

suspend fun saveDevice902Info(context: Context, did : String, info : DeviceInfo902){
    Attr5DeviceInfo902Data(context).setDevice902Info(did, info)
}
