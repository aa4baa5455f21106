/*
 * Handles a UUID reply for one device: stores any non-null uuid and subscription key in
 * SubManager, passes the uuid, even null, to the attr5 view model, and marks it cached.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SubManager
import com.velleno.cmd902lib.data.UUIDBean

class CameraListFragmentUuid(private val did:String, private val fragment: CameraListFragment):(UUIDBean?)->Unit{
    override fun invoke(uuidBean: UUIDBean?) {
        val cacheUuid = SubManager.getUUID(did)
        val uuid = uuidBean?.uuid
        val subKey = uuidBean?.subKey
        uuid?.run { SubManager.setUUID(did, uuid) }
        subKey?.run { SubManager.setSubKey(did, subKey) }
        fragment.activity?.let { fragment.attr5ViewModel.setUUID(it, did, uuid) }
        CameraManager.putDeviceInfoCache(did+ "UUID")
        // Compares against the value read before the update; a null reply while a uuid is cached
        // also refreshes the row.
        if (cacheUuid!=uuid){
            fragment.notifyAdapter(did)
        }
    }
}
