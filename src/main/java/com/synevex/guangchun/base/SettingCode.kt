/*
 * Gives the app its own names for the result codes of CmdConstant.Result, with equal values, so
 * library results compare directly against these constants.
 */
package com.synevex.guangchun.base

import com.velleno.cmd902lib.cmd.CmdConstant

/**
 * 设置/获取结果码，取值与 CmdConstant.Result 一致
 */
object SettingCode {
    const val SUCCESS = CmdConstant.Result.SUCCESS
    const val ERROR = CmdConstant.Result.FAILED
    const val TIMEOUT = CmdConstant.Result.TIMEOUT
    const val OFFLINE = CmdConstant.Result.OFFLINE
    const val NODATA = CmdConstant.Result.EMPTY
    const val UNSUPPORT = CmdConstant.Result.NOT_SUPPORT
    const val BATTERY_LOW_ERROR = CmdConstant.Result.LOW_POWER
}
