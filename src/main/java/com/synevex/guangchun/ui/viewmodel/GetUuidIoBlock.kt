/*
 * Runs GetUuidMainBlock for one device id inside the IO dispatcher, so the UUID read happens off
 * the main thread.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUuidIoBlock(private val context: Context, private val did: String, private val viewModel: Attr5ViewModel) {

    suspend operator fun invoke(){
        withContext(Dispatchers.IO) {
            GetUuidMainBlock(context, did, viewModel)()
        }
    }

}
