/*
 * Exposes methods to JavaScript in a WebView page through @JavascriptInterface, so the page can
 * hand back a token, ask for the time zone, account or installed apps, or request navigation.
 * Every token-bearing call goes through saveToken, which stores either the page's token or one
 * newly fetched from ObsReLoginUtil. Some calls then close the hosting activity. deviceConfig,
 * payordreid and toPackageList instead keep it open and pass a TYPE_ code, plus an order id when
 * there is one, to the run callback supplied by the owner.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.synevex.guangchun.net.http.ObsReLoginUtil
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.LocalUtil
import com.velleno.httplib.LoginSpUtil
import java.util.Calendar

/**
 * run receives one of the companion TYPE_ codes as its first argument, and an order id only for
 * TYPE_ORDER.
 */
class JsCallback(val activity: Activity, val run: (type: Int, orderId: String?) -> Unit) {
    private val loginUtil = ObsReLoginUtil()

    @JavascriptInterface
    fun goback(token: String) {
        AppLog.log(
            "CloudStorage", "jumpconfiguration " + token
        )
        saveToken(token)
        activity.finish()
    }


    @JavascriptInterface
    fun jumpconfiguration(token: String?) {
        AppLog.log(
            "CloudStorage", "jumpconfiguration " + token
        )
        saveToken(token)
        activity.finish()
    }

    /**
     * A null token is replaced by a freshly obtained one, so a token is always written.
     */
    private fun saveToken(token: String?) {
        if (token != null) {
            LoginSpUtil.saveObsToken(token)
        } else {
            LoginSpUtil.saveObsToken(loginUtil.reLoginObsToken())
        }
    }

    @JavascriptInterface
    fun jumpWx(url: String?) {
        AppLog.log(
            "CloudStorage", "jumpWx" + url
        )
    }

    @JavascriptInterface
    fun jumpvideo2(token: String?): String {
        AppLog.log(
            "CloudStorage", "jumpvideo2 " + token
        )
        saveToken(token)
        return "Android data"
    }

    @JavascriptInterface
    fun apptimezone(): String {
        // rawOffset is the standard offset in milliseconds and leaves out daylight saving. UTC+8
        // gives "+28800000" and UTC-5 gives "-18000000", so only non-negative values need the
        // explicit plus sign.
        val rawOffset = Calendar.getInstance().timeZone.rawOffset
        var odds: String? = ""
        if (rawOffset >= 0) {
            odds = "+$rawOffset"
        } else {
            odds = "$rawOffset"
        }
        AppLog.log(
            "CloudStorage", "apptimezone " + odds
        )
        return odds!!
    }

    @JavascriptInterface
    fun apperrortoken(): String {
        // The fetched token is returned to the page but not saved.
        val loginObsToken = loginUtil.reLoginObsToken()
        AppLog.log(
            "CloudStorage", "apperrortoken : $loginObsToken"
        )
        return loginObsToken
    }

    @JavascriptInterface
    fun ishaveWechat(): String {
        // The Boolean goes back to the page as the string "true" or "false".
        return LocalUtil.isWeiXinAvilible(activity).toString()
    }

    @JavascriptInterface
    fun ishavealipay(): String {
        return LocalUtil.isAlipayInstalled(activity).toString()
    }

    @JavascriptInterface
    fun appaccount(): String {
        return LoginSpUtil.getUsername()
    }

    @JavascriptInterface
    fun packageconf(token: String?) {
        AppLog.log(
            "CloudStorage", "packageconf " + token
        )
        saveToken(token)
        activity.finish()
    }

    @JavascriptInterface
    fun deviceConfig(token: String?) {
        AppLog.log(
            "CloudStorage", "deviceConfig " + token
        )
        saveToken(token)
        run(TYPE_OBS_MANAGER, null)
    }

    @JavascriptInterface
    fun payordreid(payordreid: String) {
        AppLog.log(
            "CloudStorage", "payordreid " + payordreid
        )
        run(TYPE_ORDER, payordreid)
    }

    @JavascriptInterface
    fun toPackageList() {
        run(TYPE_AD, null)
    }

    /**
     * Codes 161 to 166 that the owner's run callback uses to decide what to do.
     */
    companion object {
        const val TYPE_BACK: Int = 161
        const val TYPE_LIST: Int = 162
        const val TYPE_DETAIL: Int = 163
        const val TYPE_OBS_MANAGER: Int = 164
        const val TYPE_ORDER: Int = 165
        const val TYPE_AD: Int = 166
    }
}
