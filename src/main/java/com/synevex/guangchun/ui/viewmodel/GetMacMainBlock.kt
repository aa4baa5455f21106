/*
 * Reads the stored MAC for a device id through Attr5MacData, logs the id and value, then publishes
 * them through GetMacSetBlock on the main dispatcher.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5MacData
import com.synevex.guangchun.utils.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMacMainBlock(private val context: Context, private val did: String, private val viewModel: Attr5ViewModel) {

    suspend operator fun invoke(){
        val mac = Attr5MacData(context).getMac(did)
        AppLog.log("attr5Mac", "getMac $did $mac")
        withContext(Dispatchers.Main) {
            // The set block runs here because it assigns the view model's attr5Mac value.
            GetMacSetBlock(viewModel, did, mac)()
        }
    }

}
