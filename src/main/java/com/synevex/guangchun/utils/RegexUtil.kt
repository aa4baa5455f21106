/*
 * Holds regular expressions and checks for emails, phone numbers, passwords, OSD text length,
 * Wi-Fi names and device aliases, and decodes scanned QR text. decode trims the text, tests the
 * lowercased copy against REGEX_V1 to REGEX_V7 in that order, and hands the trimmed text in its
 * original case to the handler for the first pattern that fits. Each handler pulls its fields out
 * with getValue and makes exactly one call on OnQrCodeCallback, and onFailed covers empty or
 * unmatched text. uri2Bitmap loads a Bitmap from a content Uri.
 */
package com.synevex.guangchun.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import java.util.Locale
import java.util.regex.Pattern

object RegexUtil {

    val REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"
    /**
     * Accepts 11 digits, or a 7–8 digit number with an optional 3–4 digit prefix and a 1–4 digit
     * suffix, each joined by hyphens.
     */
    val REGEX_PHONE =
        "((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))\$)"

    /**
     * Character class of double quote, tilde, apostrophe, percent, dollar, hash and backslash,
     * which filterAlias strips out.
     */
    const val REGEX_DEV_NAME = "[\"~'%$#\\\\]"
    const val REGEX_WIFI_SSID = "^[a-zA-Z0-9 \\x21-\\x7e]+$"

    const val REGEX_DID = "(\\w+)-(\\d+)-(\\w+)"
    const val REGEX_V1 = "(\\w+)-(\\d+)-(\\w+)(,)?(.*)"
    const val REGEX_V2 = "p6scloud:(//)?app/flow/(\\w+)-(\\d+)-(\\w+)/(\\w+)"
    const val REGEX_V3 = "(p6scloud:(//)?[vV]3/)?(\\w+)-(\\d+)-(\\w+)/(.*)/(\\d+)(/(\\w+))?"
    const val REGEX_V4 = "p6scloud://superpw/.*"
    const val REGEX_V5 = "http(.*)qrcode\\?account=(.*)"
    const val REGEX_V6 = "p6scloud://easyvms/loginv1/(.*)"
    const val REGEX_V7 = "(.*)action=login(.*)"

    /**
     * 8 to 16 letters or digits, with at least one letter and at least one digit.
     */
    const val MIGRATE_PWD = "^(?=.*?[a-zA-Z])(?=.*?[0-9])[0-9a-zA-Z]{8,16}\$"

    fun matches(regex: String?, content: String?): Boolean {
        // matches() must cover the whole content, so a pattern with no anchors still has to fit
        // from start to end.
        return Pattern.compile(regex).matcher(content).matches()
    }

    /**
     * Returns true when the weighted length exceeds maxLen, and also returns true for an empty
     * string. For example, "ab中" weighs 1+1+2 = 4, so maxLen 3 gives true. Each UTF-16 unit is
     * weighed on its own, so a surrogate pair counts 4.
     */
    fun isOSDLengthMax(str: String, maxLen: Int): Boolean {
        if (TextUtils.isEmpty(str)) return true
        var valueLength = 0
        // ASCII characters count as 1, all others as 2
        for (index in str.indices) {
            if (str[index] < '\u0080') {
                valueLength++
            } else {
                valueLength += 2
            }
        }
        return valueLength > maxLen
    }

    fun isAsciiWifiName(wifiName: String?): Boolean {
        if (TextUtils.isEmpty(wifiName)) return false
        val pattern = Pattern.compile(REGEX_WIFI_SSID)
        val matcher = pattern.matcher(wifiName)
        // The pattern is anchored at both ends, so find() succeeds only if every character is a
        // space or printable ASCII 0x21–0x7e.
        return matcher.find()
    }

    fun filterAlias(alias: String): String {
        return alias.replace(REGEX_DEV_NAME.toRegex(), "")
    }


    fun decode(code: String, callback: OnQrCodeCallback) {
        if (TextUtils.isEmpty(code)) {
            callback.onFailed()
            return
        }
        val result = code.trim { it <= ' ' }
        when {
            // Order matters because the first match wins. REGEX_V1 ends in (.*), so any text that
            // starts with word-digits-word goes to handleV1.
            matches(REGEX_V1, result.lowercase(Locale.getDefault())) -> handleV1(result, callback)
            matches(REGEX_V2, result.lowercase(Locale.getDefault())) -> handleV2(result, callback)
            matches(REGEX_V3, result.lowercase(Locale.getDefault())) -> handleV3(result, callback)
            matches(REGEX_V4, result.lowercase(Locale.getDefault())) -> handleV4(result, callback)
            matches(REGEX_V5, result.lowercase(Locale.getDefault())) -> handleV5(result, callback)
            matches(REGEX_V6, result.lowercase(Locale.getDefault())) -> callback.onV6(result)
            matches(REGEX_V7, result.lowercase(Locale.getDefault())) -> handleV7(result, callback)
            else -> callback.onFailed()
        }
    }

    private fun handleV1(qrCode: String, callback: OnQrCodeCallback?) {
        // find() returns the first word-digits-word run, so "ab-12-cd,xyz" yields "ab-12-cd". If
        // there is no such run, the result is "".
        var did = getValue(REGEX_DID, qrCode) ?: ""
        if (!TextUtils.isEmpty(did) && did.contains(",")) {
            did = did.substring(0, did.indexOf(","))
        }
        callback?.onV1(did)
    }

    private fun handleV2(qrCode: String, callback: OnQrCodeCallback?) {
        val did = getValue(REGEX_DID, qrCode) ?: ""
        val iccid = qrCode.substring(qrCode.lastIndexOf("/") + 1)
        callback?.onV2(qrCode, did, iccid)
    }

    private fun handleV3(qrCode: String, callback: OnQrCodeCallback?) {
        val did = getValue(REGEX_DID, qrCode) ?: ""
        // Skips past the did and the slash after it, so "ab-12-cd/ipc/1/8986" leaves "ipc/1/8986".
        // Splitting that gives deviceType "ipc", networkType 1 and iccid "8986". Trailing empty
        // segments are dropped by dropLastWhile.
        val s = qrCode.substring(qrCode.indexOf(did) + did.length + 1)
        val array =
            s.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var deviceType = ""
        var networkType = -1
        var iccid = ""
        if (array.size >= 2) {
            deviceType = array[0]
            // The second segment should be an integer, otherwise networkType stays -1. REGEX_V3
            // requires digits there only when the code matched it.
            networkType = array[1].toIntOrNull() ?: -1
        }
        if (array.size >= 3) {
            iccid = array[2]
        }
        callback?.onV3(qrCode, did, deviceType, networkType, iccid)
    }

    private fun handleV4(qrCode: String, callback: OnQrCodeCallback?) {
        val sec = qrCode.substring(19)
        callback?.onV4(qrCode, sec)
    }

    private fun handleV5(qrCode: String, callback: OnQrCodeCallback?) {
        val account = getValue("(?<=(account=)).*?(?=&)", qrCode)
        val inviteCode = getValue("(?<=(InviteCode=)).*?(?=&)", qrCode)
        val did = getValue("(?<=(did=)).*?(?=&)", qrCode)
        val appName = getValue("(?<=(appName=)).*?(?=&)", qrCode)
        val appKind = getValue("(?<=(appKind=)).*?(?=&)", qrCode)
        val share = getValue("(?<=(share=)).*", qrCode)
        callback?.onV5(qrCode, account, inviteCode, did, appName, appKind, share)
    }

    private fun handleV7(qrCode: String, callback: OnQrCodeCallback?) {
        // Missing values become "" here, unlike handleV5, which passes nulls on.
        val action = getValue("(?<=(action=)).*?(?=&)", qrCode) ?: ""
        val did = getValue("(?<=(did=)).*?(?=&)", qrCode) ?: ""
        val time = getValue("(?<=(time=)).*", qrCode) ?: ""
        callback?.onV7(qrCode, action, did, time)
    }

    /**
     * Returns the first match found anywhere in content, or null if there is none. Group 0 is the
     * whole match, so lookaround text is left out.
     */
    public fun getValue(regex: String, content: String): String? {
        var value: String? = null
        val p = Pattern.compile(regex)
        val m = p.matcher(content)
        if (m.find()) {
            value = m.group()
        }
        return value
    }

    fun uri2Bitmap(context: Context, uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val resolver = context.contentResolver
            // A null uri throws here. The catch logs it, and the method returns null, as it also
            // does when decoding fails.
            val input = resolver.openInputStream(uri!!)
            if (input != null) {
                bitmap = BitmapFactory.decodeStream(input)
                input.close()
            }
        } catch (e: Exception) {
            AppLog.log("regex", e.message)
        }
        return bitmap
    }

    /**
     * Every method has an empty default, so a caller overrides only the outcomes it handles. Each
     * decode call reaches exactly one of them.
     */
    open class OnQrCodeCallback {
        open fun onV1(did: String) {}
        open fun onV2(qrCode: String?, did: String, iccid: String?) {}
        open fun onV3(qrCode: String?, did: String, deviceType: String?, networkType: Int, iccid: String?) {}
        open fun onV4(qrCode: String?, sec: String?) {}
        open fun onV5(
            qrCode: String?,
            account: String?,
            inviteCode: String?,
            did: String?,
            appName: String?,
            appKind: String?,
            share: String?
        ) {
        }

        open fun onV6(qrCode: String?) {}

        open fun onV7(qrCode: String?, action: String?, did: String?, time: String?) {}
        open fun onFailed() {}
    }
}
