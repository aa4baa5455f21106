/*
 * Runs saveIccId on Dispatchers.IO, so the nullable ICCID is stored off the caller's dispatcher
 * before resuming.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setIccIdBody(context: Context, did : String, iccId : String?){
    return withContext(Dispatchers.IO){
        return@withContext saveIccId(context, did, iccId)
    }
}
