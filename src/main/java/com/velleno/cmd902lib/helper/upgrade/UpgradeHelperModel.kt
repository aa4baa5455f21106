/*
 * Runs cloud firmware upgrade commands for a device and exposes their outcomes through LiveData
 * fields. Most methods pass a CmdCloudUpgrade call, plus a parser where the reply is XML, to the
 * inherited execStateTask or execXmlTask helpers, along with the LiveData meant for that result.
 * startTime runs a repeating timer that stops once downloadTime no longer holds the value it
 * started with.
 */
package com.velleno.cmd902lib.helper.upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdCloudUpgrade
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.firmware.DownloadFirmwareBean
import com.velleno.cmd902lib.data.xml.firmware.FirmActionBean
import com.velleno.cmd902lib.data.xml.firmware.FirmwareListBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeHelperModel : CapHelperModel() {

    // 静默下载 下载超时计时器
    var downloadTime = 0L

    // 云升级接口 CmdCloudUpgrade
    private val cmdCloudUpgrade by lazy {
        // Built on first use from the inherited mCmdManager and mCmdHandler.
        CmdCloudUpgrade(mCmdManager, mCmdHandler)
    }

    //region 升级任务执行状态
    // 设置升级服务器完成状态
    val putUpgradeServerState: MutableLiveData<Int> by lazy { MutableLiveData() }

    // 获取自定义固件升级状态
    val getVersionListState: MutableLiveData<BaseDidResult<FirmwareListBean>> by lazy {
        MutableLiveData()
    }

    // 云升级任务下载状态
    val downloadState: MutableLiveData<Int> by lazy { MutableLiveData() }

    // 云升级任务下载超时
    val downloadTimeState: MutableLiveData<Int> by lazy { MutableLiveData() }

    // 获取云升级任务下载进度
    val downloadProgress: MutableLiveData<BaseDidResult<DownloadFirmwareBean>> by lazy {
        MutableLiveData()
    }

    //endregion 升级任务执行状态

    // 设置升级服务器 service 服务器地址
    fun putUpgradeServerInfo(did: String, service: String) {
        execStateTask(putUpgradeServerState) {
            cmdCloudUpgrade.putUpdateServerInfo(did, service)
        }
    }

    // 获取自定义固件升级列表
    fun getVersionList(did: String) {
        // The first lambda issues the command and the second turns its XML reply into a
        // FirmwareListBean.
        execXmlTask(did, getVersionListState,
            { cmdCloudUpgrade.getFirmwareList(did) },
            { XmlDataParse.parseXml(it) })
    }

    // 下载升级包
    fun clickUpdate(did: String, passport: String, version: String?) {
        viewModelScope.launch {
            execStateTask(downloadState) {
                // A null reply is mapped to FAILED, so downloadState still gets a result.
                cmdCloudUpgrade.startFirmwareDownload(did, passport, version) ?: CmdConstant.Result.FAILED
            }
        }
    }

    // 下载超时计时器
    fun startTime(time: Long, type: Int) {
        downloadTime = time
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Setting downloadTime to any other value ends this loop. For example,
                // startTime(5, 1) posts 1 until downloadTime changes from 5, and a later
                // startTime(6, 2) stops it.
                while (downloadTime == time) {
                    downloadTimeState.postValue(type)

                    // The type is reposted every two seconds while the loop runs.
                    delay(2000L)
                }
            }
        }
    }

    // 获取云升级下载进度
    fun getDownloadProgress(did: String, passport: String) {
        execXmlTask(did, downloadProgress,
            { cmdCloudUpgrade.getFirmwareDownloadStatus(did, passport) },
            { XmlDataParse.parseXml(it) })
    }

    // 云升级，取消下载升级包
    fun cancelFirmwareDownload(did: String, passport: String) {
        viewModelScope.launch {
            // The passport is wrapped in a FirmActionBean and serialized to XML as the request
            // body.
            val bean = FirmActionBean().apply {
                setPassport(passport)
            }
            val xml = XmlDataParse.generateData(bean)
            // This call is sent straight through DevicesManage, and its result goes to no
            // LiveData.
            DevicesManage.getInstance().cmd902(
                did, cmdCloudUpgrade.put("/System/CloudUpgradeDownloadTerminate").params(xml)
                    .build(), ""
            )
        }
    }
}
