/*
 * Turns callback-driven device commands for cloud firmware upgrade into suspend functions. Each
 * method builds a GET or PUT request for one of the companion paths and sends it through
 * DevicesManage.cmd902 inside a lambda passed to checkOfflineCmdId. The id that checkOfflineCmdId
 * returns keys a callback, and mCmdHandler is handed to every callback. Each callback resumes the
 * suspended coroutine with the reply. The callback type sets the result: addXmlCallback gives the
 * reply string, CmdSaveCallback gives an Int result, and ResponseStatusCallback gives a status
 * code or a timeout code. A coroutine resumed twice by suspendCoroutine throws, so each callback
 * must deliver at most one result.
 */
package com.velleno.cmd902lib.cmd.cmd_902.system

import android.content.Intent
import android.os.Handler
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdSaveCallback
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.ResponseStatusCallback
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS
import com.velleno.cmd902lib.data.xml.firmware.FirmActionBean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmdCloudUpgrade(mCmdManager: CmdManager, val mCmdHandler: Handler) : BaseKtCmd(mCmdManager) {

    /**
     * Sends VersionType "default" and resumes with whatever the XML callback hands back for this
     * command id.
     */
    suspend fun getFirmwareList(did: String?): String? {
        return suspendCoroutine { completion ->
            addXmlCallback(checkOfflineCmdId {
                val params = HashMap<String, String>()
                params["VersionType"] = "default"
                DevicesManage.getInstance().cmd902(did, get(CLOUD_UPGRADE).params(params).build(), "")
            }, mCmdHandler, "getFirmwareList") {
                completion.resume(it)
            }
        }
    }

    /**
     * Differs from getFirmwareList only in the request: it sends VersionType "all" and the channel
     * as ChannelID, so channel 2 is sent as "2".
     */
    suspend fun getFirmwareListByChannel(did: String?, channel: Int): String {
        return suspendCoroutine { completion ->
            addXmlCallback(checkOfflineCmdId {
                val params = HashMap<String, String>()
                params["ChannelID"] = channel.toString() + ""
                params["VersionType"] = "all"
                DevicesManage.getInstance().cmd902(did, get(CLOUD_UPGRADE).params(params).build(), "")
            }, mCmdHandler, "getFirmwareListByChannel") {
                completion.resume(it)
            }
        }
    }

    /**
     * params is already-serialized body text and goes into the PUT unchanged.
     */
    suspend fun putUpdateServerInfo(did: String?, params: String?): Int {
        return suspendCoroutine { completion ->
            val cmdId = checkOfflineCmdId {
                DevicesManage.getInstance().cmd902(did, put(CMD_CLOUD_UPGRADE_SERVER_INFO).params(params).build(), "")
            }
            // The callback is registered directly by command id, not through addXmlCallback, so
            // the caller gets the Int save result and not the response XML.
            mCmdManager.addCmdCallbackByCmdId(cmdId, CmdSaveCallback(mCmdHandler, "putUpdateServerInfo") {
                completion.resume(it)
            })
        }
    }

    /**
     * The passport and the version, stored as firmwareName, are serialized into the PUT body by
     * XmlDataParse.
     */
    suspend fun startFirmwareDownload(did: String?, passport: String?, version: String?): Int? {
        return suspendCoroutine { completion ->
            val cmdId = checkOfflineCmdId {
                val firmActionBean = FirmActionBean()
                firmActionBean.passport = passport
                firmActionBean.firmwareName = version
                val params = XmlDataParse.generateData(firmActionBean)
                DevicesManage.getInstance().cmd902(did, put(CMD_FIRMWARE_DOWNLOAD_START).params(params).build(), "")
            }
            // The result is the response status code on success, or null when no RESPONSESTATUS
            // arrives. On timeout it is CmdConstant.Result.TIMEOUT, so callers must handle all
            // three cases.
            mCmdManager.addCmdCallbackByCmdId(cmdId, object : ResponseStatusCallback(mCmdHandler, "startFirmwareDownload") {
                override fun onSuccess(responseStatus: RESPONSESTATUS?, intent: Intent?): Boolean {
                    completion.resume(responseStatus?.getStatusCode())
                    return true
                }

                override fun onTimeOut() {
                    // timeout status code
                    completion.resume(CmdConstant.Result.TIMEOUT)
                }
            })
        }
    }

    /**
     * The passport goes as a GET parameter; the string template turns a null passport into the
     * text "null".
     */
    suspend fun getFirmwareDownloadStatus(did: String?, passport: String?): String {
        return suspendCoroutine { completion ->
            addXmlCallback(checkOfflineCmdId {
                val params = HashMap<String, String>()
                params["Passport"] = "$passport"
                DevicesManage.getInstance().cmd902(did, get(CMD_FIRMWARE_DOWNLOAD_STATUS).params(params).build(), "")
            }, mCmdHandler, "getFirmwareDownloadStatus") {
                completion.resume(it)
            }
        }
    }

    /**
     * Uses the same FirmActionBean body as the start request but sets only the passport, and the
     * PUT goes to the terminate path.
     */
    suspend fun cancelFirmwareDownload(did: String?, passport: String?): String {
        return suspendCoroutine { completion ->
            addXmlCallback(checkOfflineCmdId {
                val firmActionBean = FirmActionBean()
                firmActionBean.passport = passport
                val params = XmlDataParse.generateData(firmActionBean)
                DevicesManage.getInstance().cmd902(did, put(CMD_FIRMWARE_DOWNLOAD_TERMINATE).params(params).build(), "")
            }, mCmdHandler, "cancelFirmwareDownload") {
                completion.resume(it)
            }
        }
    }

    /**
     * These paths cover the upgrade flow: the firmware list, server info, and then download start,
     * status and terminate.
     */
    companion object {
        const val CLOUD_UPGRADE = "/System/CloudUpgradeFirmwareList"

        /**
         * 云端升级服务器信息
         */
        const val CMD_CLOUD_UPGRADE_SERVER_INFO = "/System/CloudUpgradeServerInfo"

        /**
         * 启动固件下载
         */
        const val CMD_FIRMWARE_DOWNLOAD_START = "/System/CloudUpgradeDownloadStart"

        /**
         * 获取当前下载状态
         */
        const val CMD_FIRMWARE_DOWNLOAD_STATUS = "/System/CloudUpgradeDownloadStatus"

        /**
         * 终止下载
         */
        const val CMD_FIRMWARE_DOWNLOAD_TERMINATE = "/System/CloudUpgradeDownloadTerminate"
    }

}
