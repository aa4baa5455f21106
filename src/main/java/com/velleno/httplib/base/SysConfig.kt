/*
 * Process-wide mutable settings on a singleton, so a change is seen by every reader in the
 * process. myApp is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException; SPUtil and LoginSpUtil would hit this.
 */
package com.velleno.httplib.base

import android.app.Application

/**
 * App-wide settings shared by the app and its libraries.
 */
object SysConfig {
    lateinit var myApp: Application
    var debugMode = false
    var engineeringMode = false

    /**
     * Hides the cloud-storage (113) entries when true.
     */
    var isHide113 = false

    /**
     * Firmware upgrade host, fetched once from Urls.Update.
     */
    var upgradeServer: String? = null

    /**
     * DownloadManager id of the app update being downloaded.
     */
    var downloadId = -1L

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * Cloud server root such as "http://127.0.0.1:8080/"; when set, it replaces the hosts of Urls
     * (base, SIM, upgrade) and of cloud storage. Null keeps the built-in hosts.
     */
    var cloudUrl: String? = null
}
