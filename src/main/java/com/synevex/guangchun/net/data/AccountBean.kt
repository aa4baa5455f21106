/*
 * Wraps one nullable account string, so readers must handle null.
 */
package com.synevex.guangchun.net.data

data class AccountBean(val account: String?)
