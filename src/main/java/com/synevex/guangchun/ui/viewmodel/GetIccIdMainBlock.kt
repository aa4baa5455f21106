package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5IccIdData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetIccIdMainBlock(private val context: Context, private val did: String, private val viewModel: Attr5ViewModel) {

    suspend operator fun invoke(){
        // This read runs on the caller's dispatcher, which is IO when started from
        // GetIccIdIoBlock.
        val iccid = Attr5IccIdData(context).getIccid(did)
        // The view model is updated only after switching to the main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.setIccId(did, iccid)
        }
    }

}
