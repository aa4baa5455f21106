/*
 * Wraps a list of ObsActiveBean entries in one data class.
 */
package com.synevex.guangchun.net.data

data class ObsHomeActiveList(val entries: List<ObsActiveBean>)
