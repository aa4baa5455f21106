/*
 * Passes a bean's did and valBean to CloudStorageManager.putMac; a null bean or null valBean
 * stores nothing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.net.data.DeviceDidValBean

object CameraListFragmentAttr5BeanObserver:(DeviceDidValBean?)->Unit{
    override fun invoke(it: DeviceDidValBean?) {
        it?.run {
            valBean?.let{v->
                CloudStorageManager.putMac(this.did,v)
            }
        }
    }
}
