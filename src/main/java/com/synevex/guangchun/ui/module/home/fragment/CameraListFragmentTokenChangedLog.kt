/*
 * Subscription result callback that ignores the code and only writes a log line.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.utils.AppLog

object CameraListFragmentTokenChangedLog:(Int)->Unit{
    override fun invoke(code: Int) {
        AppLog.log("SubHelper","Token改变了，在线，重新订阅")
    }
}
