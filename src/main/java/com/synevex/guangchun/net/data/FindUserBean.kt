/*
 * Wraps a single isExist flag in a data class compared by value.
 */
package com.synevex.guangchun.net.data

data class FindUserBean(val isExist:Boolean)
