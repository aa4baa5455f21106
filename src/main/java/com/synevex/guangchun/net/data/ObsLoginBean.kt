/*
 * Holds the dnmskey string and a loginStatus flag as one value.
 */
package com.synevex.guangchun.net.data

data class ObsLoginBean(val dnmskey: String, val loginStatus: Boolean)
