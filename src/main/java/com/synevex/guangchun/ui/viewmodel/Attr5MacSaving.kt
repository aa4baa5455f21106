/*
 * Saves a device's mac value on the IO dispatcher through Attr5MacData, logging the device id and
 * mac first.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import com.synevex.guangchun.room.attr5.Attr5MacData
import com.synevex.guangchun.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setMacBody(did: String, mac: String?, context: Context) {
    withContext(Dispatchers.IO) {
        AppLog.log("attr5Mac", "setMac $did $mac")
        Attr5MacData(context).saveAttr5(did, mac)
    }
}
