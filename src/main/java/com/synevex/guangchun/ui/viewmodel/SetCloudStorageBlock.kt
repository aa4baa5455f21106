/*
 * Saves the cloud-storage flag for a device id through Attr5CloudStorage, on whatever dispatcher
 * the caller is using.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5CloudStorage

class SetCloudStorageBlock(private val context: Context, private val did: String, private val cloudStorage: Boolean) {

    suspend operator fun invoke(){
        Attr5CloudStorage(context).saveAttr5(did, cloudStorage)
    }

}
