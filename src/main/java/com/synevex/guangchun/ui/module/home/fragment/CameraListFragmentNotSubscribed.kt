/*
 * Callback whose only effect is a log line under the unSubHelper tag.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.utils.AppLog

object CameraListFragmentNotSubscribed:()->Unit{
    override fun invoke() {
        AppLog.log("unSubHelper","不包含的设备退订")
    }
}
