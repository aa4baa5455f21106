package com.synevex.guangchun.net.data

/**
 * Newest app version; appVersion is null when there is none newer, download1 is the APK address.
 */
data class VersionBean(val appVersion: String?, val download1: String?)
