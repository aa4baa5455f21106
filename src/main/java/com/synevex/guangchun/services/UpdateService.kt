/*
 * Background firmware-upgrade watcher, started with did and passport extras. It polls the device's
 * firmware download status every two seconds on the main thread while the status is 1, then
 * reports the final status and stops itself.
 */
package com.synevex.guangchun.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdCloudUpgrade
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.data.xml.firmware.DownloadFirmwareBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 固件升级后台服务：轮询设备的固件下载状态，下载不再进行（完成、失败或设备离线）时广播 Update_Finish，带 status 和 DID。
 */
class UpdateService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Either extra may be null; it is passed to the status query unchanged.
        val did = intent.getStringExtra("did")
        val passport = intent.getStringExtra("passport")
        val cmdManager = CmdManager()
        // Registered before the first query and unregistered only after the polling loop ends.
        cmdManager.regReceiver(this, "com.welteren.gcd10000.GET_SET_CONFIG_BY_HTTP")
        val cmd = CmdCloudUpgrade(cmdManager, Handler(mainLooper))
        MainScope().launch {
            var status: Int?
            do {
                // The delay comes before the query, so the first poll happens two seconds after
                // start.
                delay(2000L)
                // 离线等异常时结束轮询
                status = runCatching {
                    XmlDataParse.parseXml(cmd.getFirmwareDownloadStatus(did, passport), DownloadFirmwareBean::class.java)?.status
                }.getOrNull()
            } while (status == 1)
            cmdManager.unRegReceiver()
            // A null status is reported as -1. setPackage keeps the broadcast inside this app.
            sendBroadcast(Intent("Update_Finish").setPackage(packageName).putExtra("status", status ?: -1).putExtra("DID", did))
            // Stopping by startId leaves the service running if a later start arrived, so each
            // start ends only its own run.
            stopSelf(startId)
        }
        // If the process is killed, the service is not restarted and the poll is not resumed.
        return START_NOT_STICKY
    }
}
