/*
 * Removes the local records kept for the device id held in the LiveData: its stored attribute row,
 * camera info and image, capabilities, subscription bean, saved quality and image files.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.LiveData
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.CapManager

class CameraListFragmentDeleteAction(
    private val fragment: CameraListFragment,
    private val deleteDidData: LiveData<String>
):()->Unit{
    override fun invoke() {
        // The LiveData must hold a value when invoked, or this throws.
        val did=deleteDidData.value!!
        // The database delete runs on its own thread, so it may finish after the in-memory
        // removals below.
        Thread{
            fragment.context?.let { Attr5Data(it).delDeviceAttr5(did) }
        }.start()
        CameraManager.removeDeviceInfo(did)
        CameraManager.removeCameraImage(did)
        CapManager.clearCap(did)
        SubManager.removeSubBean(did)
        LocalSpUtil.removeQuality(did)
        FileManager.getImageRoot(fragment.activity)?.let { FileManager.delFiles(it, did) }
    }
}
