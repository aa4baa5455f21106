/*
 * Forwards a possibly null ICCID and its did to saveAttr5 on a new Attr5IccIdData.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import com.synevex.guangchun.room.attr5.Attr5IccIdData

suspend fun saveIccId(context: Context, did : String, iccId : String?){
    Attr5IccIdData(context).saveAttr5(did, iccId)
}
