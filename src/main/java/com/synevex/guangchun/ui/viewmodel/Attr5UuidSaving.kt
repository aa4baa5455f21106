/*
 * Stores a device's uuid, which may be null, through Attr5UUIDPushData on the IO dispatcher so
 * suspending callers avoid blocking.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import com.synevex.guangchun.room.attr5.Attr5UUIDPushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setUUIDBody(context: Context, did: String, uuid: String?) {
    withContext(Dispatchers.IO) {
        Attr5UUIDPushData(context).setUUIDPush(did, uuid)
    }
}
