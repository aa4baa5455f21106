/*
 * Requests the newest app version for the caller's current version. It publishes the request state
 * to versionState and the returned VersionBean, which may be null, to versionData.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.data.VersionBean
import com.synevex.guangchun.net.model.OtherModel
import com.velleno.httplib.http.ReposType

class VersionViewModel : BaseAppViewModel() {

    val versionState by lazy { MutableLiveData<ReposType>() }
    val versionData by lazy { MutableLiveData<VersionBean?>() }

    fun getNewVersion(appVersion: String) {
        netRequest(versionState, versionData) {
            // The platform and app identifier are fixed; only the version string passed in by the
            // caller varies.
            OtherModel.getNewVersion("android", "guangChunWuLian", appVersion)
        }
    }


}
