/*
 * Pairs a register flag with a RegisterModel; generated equality compares both.
 */
package com.synevex.guangchun.net.data

data class ObsRegDeviceIdBean(
    val register: Boolean,
    val registerModel: RegisterModel
)
