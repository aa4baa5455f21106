/*
 * Turns network and Wi-Fi requests into suspend functions that all follow the same sequence. Each
 * builds its request inside checkOfflineCmdId, registers a CmdCallback under the returned id, and
 * resumes the coroutine from either onSuccess or onTimeOut. Replies arrive as Intent extras and
 * become a string, a NetworkVO list, a result code or a WifiBean. setWifiInfo chooses between two
 * request variants through isAsciiWifiName, then checks the echoed mac, ssid and random against
 * its own arguments.
 */
package com.velleno.cmd902lib.cmd.cmd_cgi

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.entity.NetworkVO
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.data.WifiBean
import com.velleno.cmd902lib.util.Base64Util
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdDeviceNet(val mCmdManager: CmdManager, private val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {
    /**
     * Allows one or more characters drawn from letters, digits, space or the printable range
     * 0x21–0x7E; a single character outside that set fails the whole name. For example, "Home
     * WiFi" matches, but a name containing "é" does not.
     */
    val REGEX_WIFI_SSID = "^[a-zA-Z0-9 \\x21-\\x7e]+$"

    /**
     * 获取网卡信息
     * @param did        设备UID
     */
    suspend fun getNetcardInfo(did: String?): String? = suspendCoroutine {
        val cmdId = checkOfflineCmdId {DevicesManage.getInstance().getNetcardInfo(did) }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId, object : CmdCallback(mCmdHandler, "getNetcardInfo") {
                override fun onTimeOut() {
                    it.resume("TIMEOUT")
                }

                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    val netcardType = intent?.getStringExtra("netcardType")
                    val apMode = intent?.getStringExtra("apMode")
                    // A missing extra or null intent puts the text "null" in its slot, e.g.
                    // "null---null". A timeout yields the literal "TIMEOUT" rather than null.
                    it.resume("$netcardType---$apMode")
                    return true
                }
            })
    }

    /**
     * 获取设备的网络配置信息
     * @param did        设备UID
     */
    suspend fun getNetConfig(did: String?): List<NetworkVO>? = suspendCoroutine {
        val cmdId = checkOfflineCmdId { DevicesManage.getInstance().getNetcfg(did) }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            object : CmdCallback(mCmdHandler, "getNetcfg") {
                override fun onTimeOut() {
                    it.resume(null)
                }

                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // The as? cast gives null for a missing or non-List extra, the same result as
                    // a timeout. It does not check the element types.
                    val networkList = intent?.getSerializableExtra("network")
                            as? List<NetworkVO>
                    it.resume(networkList)
                    return true
                }
            })
    }

    /**
     * Returns false for null or empty names. Because the pattern is anchored with ^ and $, find()
     * succeeds only when the whole name matches.
     */
    internal fun isAsciiWifiName(wifiName: String?): Boolean {
        if (TextUtils.isEmpty(wifiName)) return false
        val pattern = Pattern.compile(REGEX_WIFI_SSID) // 给正则表达式赋值
        val matcher =
            pattern.matcher(wifiName) // 创建给定输入模式的匹配器。
        return matcher.find()
    }


    suspend fun setWifiInfo(
        did: String?,
        mac: String?,
        wifiName: String?,
        random: String?,
        password: String?
    ): Int = suspendCoroutine {

        val cmdId = checkOfflineCmdId {
            // A null random or password becomes the text "null" through concatenation, e.g. null +
            // ":" + "pw" gives "null:pw" before Base64 encoding.
            val all = random + ":" + password
            val data = Base64Util.encode(all.toByteArray())
            // Only names that pass the pattern use setWifiInfo. Non-ASCII, empty and null names
            // all go to setWifiInfoV2.
            if (isAsciiWifiName(wifiName)) {
                DevicesManage.getInstance().setWifiInfo(did, mac, wifiName, random, data)
            } else {
                DevicesManage.getInstance().setWifiInfoV2(did, mac, wifiName, random, data)
            }
        }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            object : CmdCallback(mCmdHandler, "setWifiInfo") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    // Every path other than a full match resumes with this FAILED code, and only
                    // onTimeOut produces TIMEOUT.
                    val code = CmdConstant.Result.FAILED
                    if (intent != null) {
                        val result = intent.getStringExtra("result")
                        log("setWifiInfo $result")
                        if ("ok" == result) {
                            val resultMac = intent.getStringExtra("mac")
                            val ssid = intent.getStringExtra("ssid")
                            val resultRandom = intent.getStringExtra("random")
                            log("setWifiInfo $resultMac $resultRandom $ssid")
                            // A result of "ok" is not enough. The reply must echo exactly the mac,
                            // ssid and random passed in, so "ok" with a different ssid still
                            // resumes with FAILED.
                            if (resultMac == mac && ssid == wifiName && resultRandom == random) {
                                it.resume(CmdConstant.Result.SUCCESS)
                            } else {
                                it.resume(code)
                            }
                        } else {
                            log("setWifiInfo RESULT_FAILED2")
                            it.resume(code)
                        }
                    } else {
                        log("setWifiInfo RESULT_FAILED3")
                        it.resume(code)
                    }
                    return true
                }

                override fun onTimeOut() {
                    log("setWifiInfo RESULT_TIMEOUT")
                    it.resume(CmdConstant.Result.TIMEOUT)
                }
            })
    }

    suspend fun getWifiInfo(did: String?, mac: String?): WifiBean? = suspendCoroutine {
        val cmdId = checkOfflineCmdId {
            DevicesManage.getInstance().getWifiInfo(did, mac)
        }
        mCmdManager.addCmdCallbackByCmdId(
            cmdId,
            object : CmdCallback(mCmdHandler, "getWifiInfo") {
                override fun onSuccess(responseXml: String?, intent: Intent?): Boolean {
                    if (intent != null) {
                        val result = intent.getStringExtra("result")
                        if ("ok" == result) {
                            val random = intent.getStringExtra("random")
                            val wifiName = intent.getStringExtra("ssid")
                            log("getWifiInfo $random $wifiName")
                            // Both extras must be present to build a WifiBean. A non-"ok" result,
                            // a null intent or a missing field resumes with null, exactly as a
                            // timeout does.
                            if (random != null && wifiName != null) {
                                it.resume(WifiBean(wifiName, random))
                            } else {
                                it.resume(null)
                            }
                        } else {
                            it.resume(null)
                        }
                    } else {
                        log("getWifiInfo RESULT_FAILED")
                        it.resume(null)
                    }
                    return true
                }

                override fun onTimeOut() {
                    it.resume(null)
                }
            })
    }




}
