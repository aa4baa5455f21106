/*
 * Loads a did's 902 record through Attr5DeviceInfo902Data and sets it, paired with that did, on
 * attr5DeviceInfo902Type.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.net.data.DeviceDid902Bean
import com.synevex.guangchun.room.attr5.Attr5DeviceInfo902Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Reads the stored info on IO and publishes it on Main.
fun Attr5ViewModel.getDevice902BeanBody(context: Context, did: String) {
    // Launched in viewModelScope, so clearing the view model cancels the load before anything is
    // posted.
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val deviceInfo902Bean = Attr5DeviceInfo902Data(context).getDeviceInfo902Info(did)
            withContext(Dispatchers.Main) {
                attr5DeviceInfo902Type.value = DeviceDid902Bean(did, deviceInfo902Bean)
            }
        }
    }
}
