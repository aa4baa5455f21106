/*
 * Requests device capabilities, device information and a device snapshot, and hands each answer to
 * observers through its own LiveData as a BaseDidResult tagged with the device id. The capability
 * and info queries all go through the inherited execXmlTask. Each call passes the target LiveData,
 * a lambda that issues the command through mCmdManager and mCmdHandler, and a lambda that turns
 * the reply string into the result type. The snapshot request sends a raw request with cmd902 and
 * registers a callback under the returned command id. On success, that callback posts the path of
 * a file found in the app's external files folder, not the reply text. sleep runs a block on the
 * main thread after a delay.
 */
package com.velleno.cmd902lib.helper.cap

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdDeviceCap
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdDeviceInfo
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.aicap.AiCap
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902
import com.velleno.cmd902lib.data.xml.ptz.cap.PtzCap
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.base.ConnectHelperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 设备能力接口
 *
 */
open class CapHelperModel : ConnectHelperModel() {

    /**
     * Each state is created on first access; in the code shown, only getDevicePtzCap passes this
     * state to execXmlTask, and the other capability and info states are paired one-to-one with
     * their request methods in the same way.
     */
    val devicePtzCapState: MutableLiveData<BaseDidResult<PtzCap>> by lazy { MutableLiveData() }
    val deviceAiCapState: MutableLiveData<BaseDidResult<AiCap>> by lazy { MutableLiveData() }
    val deviceCapState: MutableLiveData<BaseDidResult<Device>> by lazy { MutableLiveData() }
    val deviceInfoP2PState: MutableLiveData<BaseDidResult<String>> by lazy { MutableLiveData() }
    val deviceInfo902State: MutableLiveData<BaseDidResult<DeviceInfo902>> by lazy { MutableLiveData() }
    val deviceCaptureState: MutableLiveData<BaseDidResult<String>> by lazy { MutableLiveData() }

    /**
     * 设备PTZ相关能力
     *
     * @param did
     */
    fun getDevicePtzCap(did: String) {
        // The reply string is parsed into PtzCap with XmlDataParse; a new CmdDeviceCap is built
        // per call around the shared command manager and handler.
        execXmlTask(did, devicePtzCapState, { CmdDeviceCap(mCmdManager, mCmdHandler).getDevicePtzCap(did) }, { XmlDataParse.parseXml(it, PtzCap::class.java) })
    }

    /**
     * AI设备能力
     *
     * @param did
     */
    fun getDeviceAiCap(did: String) {
        execXmlTask(did, deviceAiCapState, { CmdDeviceCap(mCmdManager, mCmdHandler).getDeviceAiCap(did) }, { XmlDataParse.parseXml(it, AiCap::class.java) })
    }

    /**
     * 设备能力
     *
     * @param did
     */
    fun getDeviceCap(did: String) {
        execXmlTask(did, deviceCapState, { CmdDeviceCap(mCmdManager, mCmdHandler).getDeviceCap(did) }, { XmlDataParse.parseXml(it, Device::class.java) })
    }

    /**
     * 获取设备信息 P2P
     *
     * @param did
     */
    fun getDeviceInfoP2P(did: String) {
        viewModelScope.launch {
            // Unlike the capability methods, this call is started inside viewModelScope, and the
            // identity lambda posts the raw reply string unparsed.
            execXmlTask(did, deviceInfoP2PState, { CmdDeviceInfo(mCmdManager, mCmdHandler).getDeviceInfo(did) }, { it })
        }
    }

    /**
     * 获取设备信息 902协议查询
     * @param did
     */
    fun getDeviceInfo902(did: String) {
        viewModelScope.launch {
            // Queries the /System/DeviceInfo path over the 902 command channel, passing
            // mCmdHandler a second time to cmd902Get, and parses the reply into DeviceInfo902.
            execXmlTask(did, deviceInfo902State, { CmdDeviceInfo(mCmdManager, mCmdHandler).cmd902Get(did, "/System/DeviceInfo", mCmdHandler) }, { XmlDataParse.parseXml(it, DeviceInfo902::class.java) })
        }

    }

    /**
     * 获取设备画面
     * @param ctx
     * @param did
     */
    fun getDeviceCapture(ctx: Context, did: String) {
        viewModelScope.launch {
            // The returned command id is the key that links the asynchronous reply to the callback
            // registered below.
            val cmdid: Short = (DevicesManage.getInstance()).cmd902(
                did, "GET /Snapshot/1/1/RemoteImageCaptureV2?ImageFormat=jpg HTTP/1.1",
                "cap"
            )
            CmdLog.log("Capture", "调用cmd902 :" + cmdid.toInt())
            mCmdManager.addCmdCallbackByCmdId(cmdid, object : CmdCallback(mCmdHandler) {
                override fun onSuccess(result: String?, intent: Intent): Boolean {
                    CmdLog.log("Capture", "RET_SCREENSHOT_BY_HTTP返回")
                    // getExternalFilesDir can return null when external storage is unavailable;
                    // that is the only case here that posts FAILED.
                    val rootPath = ctx.getExternalFilesDir(null)?.absolutePath
                    if (rootPath != null) {
                        val dir = File(
                            rootPath
                                    + "/p2pviewcam/screenshotByDevice/"
                        )
                        CmdLog.log("Capture", "size: " + (dir.list()?.size ?: 0))
                        val files = dir.listFiles()
                        // If listFiles returns null, or no file name contains did, onSuccess posts
                        // nothing, so observers get no result for that request.
                        if (files != null) {
                            // Files are matched by name containing the device id; only the most
                            // recently modified match is posted, and an empty folder produces none.
                            val file = files.filter { it.name.contains(did) }.maxByOrNull { it.lastModified() }
                            if (file != null) {
                                deviceCaptureState.postValue(BaseDidResult(CmdConstant.Result.SUCCESS, file.absolutePath, did))
                            }
                        }
                    } else {
                        deviceCaptureState.postValue(BaseDidResult(CmdConstant.Result.FAILED, null, did))
                    }
                    return true
                }

                override fun onTimeOut() {
                    // A timeout posts TIMEOUT with no path, which lets observers tell it apart
                    // from the storage FAILED case.
                    deviceCaptureState.postValue(BaseDidResult(CmdConstant.Result.TIMEOUT, null, did))
                }
            })
        }
    }


    /**
     * 延迟毫秒
     *
     * @param i
     * @param function
     */
    fun sleep(i: Long, function: () -> Unit) {
        // The delay i is in milliseconds and suspends on the IO dispatcher; function then runs on
        // the main thread, and the whole wait is cancelled if viewModelScope is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(i)
                withContext(Dispatchers.Main) {
                    function()
                }
            }
        }
    }

}
