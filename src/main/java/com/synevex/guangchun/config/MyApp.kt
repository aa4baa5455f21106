/*
 * Sets up global SDKs when the process starts and exposes the Application through a static
 * instance. onCreate stores the instance, passes it to SysConfig, and initializes Cmd902Library,
 * Glide and the OBS client. Push and WeChat setup run only when LoginSpUtil reports that this is
 * not the first launch; otherwise initAgreementByAgree must be called later. There is also a
 * helper that toggles an activity's full-screen window flags.
 */
package com.synevex.guangchun.config

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.welteren.gcd10000.core.global.DevicesManage
import com.heytap.msp.push.HeytapPushManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.util.VivoPushException
import com.xiaomi.mipush.sdk.MiPushClient
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.SystemUtils
import com.velleno.cmd902lib.Cmd902Library
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig

class MyApp : Application() {


    companion object {
        lateinit var instance: MyApp
    }

    /**
     * 微信 api
     */
    lateinit var wxApi: IWXAPI

    override fun onCreate() {
        super.onCreate()
        // This is set first, so MyApp.instance can already be read when the SDK calls below run.
        instance = this

        SysConfig.myApp = this

        Cmd902Library.init(this)
        initGlide()
        if (LoginSpUtil.isNotFirst()) {
            initAgreementByAgree()
        }
        initObs()
    }

    private fun initObs() {
        DevicesManage.getInstance().initObsClient()
    }

    /**
     * wxApi is lateinit, so reading it before this method has run throws
     * UninitializedPropertyAccessException.
     */
    fun initAgreementByAgree() {
        initPush()
        initWx()
    }

    private fun initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, SysConfig.WX_APP_ID, true)

// 将应用的appId注册到微信
        wxApi.registerApp(SysConfig.WX_APP_ID)
    }

    private fun initPush() {
        AppLog.log("push", "initPush: mi:${SystemUtils.isMIUI()} vivo:${SystemUtils.isVivo()} oppo:${SystemUtils.isOppo()} huawei:${SystemUtils.isEMUI()}")
        // At most one vendor push SDK is set up, checked in the order MIUI, Oppo, Vivo. A device
        // that matches none of these, including EMUI, which is only logged above, gets no push
        // setup.
        if (SystemUtils.isMIUI()) {
            val appId = "YOUR_MI_APP_ID"
            val appKey = "YOUR_MI_APP_KEY"
            MiPushClient.registerPush(this, appId, appKey)
            AppLog.log("initPush", "初始化小米Push")
        } else if (SystemUtils.isOppo()) {
            HeytapPushManager.init(this, true)
            AppLog.log("push", "初始化OppoPush")
        } else if (SystemUtils.isVivo()) {
            try {
                AppLog.log("push", "vivo config")
                val pushConfig = PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build()
                AppLog.log("push", "vivo init")
                PushClient.getInstance(applicationContext).initialize(pushConfig)
                PushClient.getInstance(applicationContext).checkManifest()
                AppLog.log("push", "vivo initFinish")
            } catch (e: VivoPushException) {
                AppLog.log("push", "VivoPushException:${e.message}")
                e.printStackTrace()
            }

            // This call sits outside the try, so it still runs if initialize or checkManifest
            // threw. A callback state of 0 is logged as success; any other value is logged with
            // its code.
            PushClient.getInstance(applicationContext).turnOnPush { state ->
                if (state != 0) {
                    AppLog.log("push", "打开push异常[$state]")
                } else {
                    AppLog.log("push", "打开push成功")
                }
            }
        }
    }

    private fun initGlide() {
        Glide.get(this)
            .setMemoryCategory(MemoryCategory.HIGH);
    }

    /**
     * Android does not call onTerminate on production devices, so deinitAll may never run there.
     */
    override fun onTerminate() {
        super.onTerminate()
        DevicesManage.getInstance().deinitAll()
    }

    /**
     * When show is true, the full-screen flag and low-profile system UI are added. When it is
     * false, that flag bit is cleared and the system UI is made visible again. The changed
     * attributes only take effect once they are assigned back to the window.
     */
    fun showOrHideFullScreen(activity: Activity, show: Boolean) {
        if (show) {//显示
            val params = activity.window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
            activity.window.attributes = params
        } else {//隐藏
            val params = activity.window.attributes
            params.flags = params.flags and 0x00000400.inv()
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            activity.window.attributes = params
        }
    }
}
