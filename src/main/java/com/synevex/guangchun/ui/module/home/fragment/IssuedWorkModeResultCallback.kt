package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CloudStorageManager

    internal class IssuedWorkModeResultCallback(private val did: String) : (Int) -> Unit {
        override fun invoke(res: Int) {
            // Only 30000 records the work mode as issued; any other result leaves it unrecorded.
            if (res == 30000) {
                CloudStorageManager.putIssuedWorkMode(did)
            }
        }
    }
