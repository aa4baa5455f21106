/*
 * Reads the stored push UUID for a device id through Attr5UUIDPushData, then hands it to
 * GetUuidSetBlock on the main dispatcher.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5UUIDPushData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUuidMainBlock(private val context: Context, private val did: String, private val viewModel: Attr5ViewModel) {

    suspend operator fun invoke(){
        val uuid = Attr5UUIDPushData(context).getUUIDPush(did)
        // The set block runs here because it assigns the view model's attr5UUID value.
        withContext(Dispatchers.Main) {
            GetUuidSetBlock(viewModel, did, uuid)()
        }
    }

}
