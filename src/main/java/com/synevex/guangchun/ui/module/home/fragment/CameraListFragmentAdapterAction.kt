/*
 * Routes a tap from the camera list adapter to the fragment: the adapter passes an integer action
 * code and the camera, and each code picks one fragment method or the web page jump.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.ui.module.obs.ObsWebActivity

class CameraListFragmentAdapterAction(private val fragment: CameraListFragment) :(Int,DeviceInfoBean)->Unit{
    override fun invoke(type: Int, camera: DeviceInfoBean) {
        // Codes outside 1 to 6 do nothing.
        when(type){
            1->fragment.showHelpDialog()
            2->fragment.jumpPush(camera)
            3->fragment.jump4G(camera)
            4->fragment.showMoreDialog(camera)
            5->fragment.jumpLive(camera)
            6-> ObsWebActivity.jump(fragment.activity,camera.did)
        }
    }
}
