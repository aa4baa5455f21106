/*
 * Sets up the camera stack at startup and keeps the device id prefixes used to recognise SIM-bound
 * devices. init first sizes the video buffer and memory limit from the app's memory class. It then
 * initialises DevicesManage, registers the settings listener, starts its search code manager and
 * initialises EasyCamApi.
 */
package com.velleno.cmd902lib

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.welteren.gcd10000.core.P2PInterface.ISettingListener
import com.welteren.gcd10000.core.ReceiveSettingListener
import com.welteren.gcd10000.core.global.ConstantsCore
import com.welteren.gcd10000.core.global.DevicesManage
import com.linkwil.easycamsdk.EasyCamApi
import java.util.Locale

object Cmd902Library {
    private var simBindConnect: List<String> = ArrayList()
    fun init(application: Application) {
        initializePPCS(application)
        //初始化DevicesManager
        initDevicesManager(application)
    }

    /**
     * Picks the video buffer size and memory limit from the device's memory class.
     */
    private fun initializePPCS(application: Application) {
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is the per-app heap limit in megabytes; both branches below overwrite this
        // raw value.
        ConstantsCore.lMaxMemory = activityManager.memoryClass.toLong()
        // Example: a memory class of 256 gives a buffer of 6553600 and a limit of 1048576, while
        // 192 gives 655360 and 102400.
        if (ConstantsCore.lMaxMemory >= 256) {
            ConstantsCore.lMaxVideoBuff = 6553600L
            ConstantsCore.lMaxMemory = 1024L * 1024
        } else {
            ConstantsCore.lMaxVideoBuff = 655360L
            ConstantsCore.lMaxMemory = 100L * 1024
        }
    }

    private fun initDevicesManager(instance: Application) {
        DevicesManage.getInstance().initAll()
        DevicesManage.getInstance()
            .setCallBack(ReceiveSettingListener.getInstance(instance) as ISettingListener)
        DevicesManage.getInstance().initSearchCodeManager(instance)
        EasyCamApi.getInstance().init()
    }


    /**
     * Replaces the whole prefix list; prefixes are uppercased only when matched.
     */
    fun setSimBindConnect(list: List<String>) {
        simBindConnect = list
    }

    /**
     * True when did starts with any stored prefix after that prefix is uppercased with
     * Locale.ROOT. did itself is not uppercased, so prefix "ab" matches "AB12" but not "ab12". An
     * empty did or an empty list gives false.
     */
    fun isSimBind(did: String): Boolean {
        if (TextUtils.isEmpty(did)) {
            return false
        }
        if (simBindConnect.isNotEmpty()) {
            for (it in simBindConnect) {
                if (did.startsWith(it.uppercase(Locale.ROOT))) {
                    return true
                }
            }
        }
        return false
    }
}
