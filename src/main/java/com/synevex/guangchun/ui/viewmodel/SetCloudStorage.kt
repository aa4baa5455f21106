/*
 * Switches to Dispatchers.IO, then invokes what SetCloudStorageBlock(context, did, cloudStorage)
 * returns, suspending the caller until that call finishes.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setCloudStorageBody(context: Context, did : String, cloudStorage : Boolean){
    return withContext(Dispatchers.IO){
        return@withContext SetCloudStorageBlock(context, did, cloudStorage)()
    }
}
