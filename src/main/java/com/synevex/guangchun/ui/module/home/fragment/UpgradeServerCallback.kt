/*
 * Stores a received upgrade server in SysConfig; a null value keeps the current server.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.velleno.httplib.base.SysConfig

    internal object UpgradeServerCallback : (String?) -> Unit {
        override fun invoke(server: String?) {
            if (server != null) SysConfig.upgradeServer = server
        }
    }
