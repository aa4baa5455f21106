/*
 * Decides where the app goes at launch, starting with a camera did taken from notification data.
 * If MainActivity is already open, the did is sent straight there. Otherwise the did is kept in
 * did, and the privacy dialog (first run) or login runs. appObserver reacts to the login result by
 * opening MainActivity with that did, or LoginActivity on any other outcome. initData also copies
 * the stored engineering and debug flags into SysConfig and the three log switches, and starts
 * DpsService when a DPS token is stored.
 */
package com.synevex.guangchun.ui.module.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.torbemex.DpsService
import com.torbemex.Payload
import com.xiaomi.mipush.sdk.MiPushMessage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.showToast
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.ui.dialog.PrivacyDialog
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.synevex.guangchun.ui.module.web.WebActivity
import com.synevex.guangchun.ui.viewmodel.SplashViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.SystemUtils
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.HttpLog
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType

/**
 * 启动页  login
 *
 */
class SplashActivity : BaseViewModelActivity<SplashViewModel>() {

    /**
     * Did to pass to MainActivity after a successful login; it stays null when the launch carried
     * no notification data.
     */
    var did: String? = null

    override fun getLayoutView(): View? = null
    override fun providerVMClass(): Class<SplashViewModel> = SplashViewModel::class.java
    override val statusBarColor: Int = R.color.white

    override fun initData() {
        // The "noti_did" extra takes priority; the push payload is parsed only when this extra is
        // absent.
        val nDid = intent.getStringExtra("noti_did")
        log("noti_did:$nDid")
        if (nDid != null) {
            // This early return also skips login, the flag copying and the DpsService start below.
            if (ActiveManager.havActivity(MainActivity::class.java)){
                log("直接跳转：notiDid:$nDid")
                MainActivity.jump(this, nDid)
                return
            }
            log("刷新 复制notiDid")
            did = nDid
        } else {
            val broDid = getNotiDid()
            if (broDid != null) {
                if (ActiveManager.havActivity(MainActivity::class.java)) {
                    log("直接跳转：broadDid:$broDid")
                    MainActivity.jump(this, broDid)
                    return
                }
                log("刷新 复制broadDid")
                did = broDid
            }
        }
        // On first launch, login waits until the user accepts the privacy dialog.
        if (LoginSpUtil.isFirst) {
            showPrivacyDialog()
        } else {
            login()
        }

        // These lines run even when login() has already called finish(), because finish does not
        // stop the current method.
        SysConfig.engineeringMode = LocalSpUtil.getEngineeringMode()
        SysConfig.debugMode = LocalSpUtil.getDebugMode()
        AppLog.debugLog = SysConfig.debugMode
        HttpLog.debugLog = SysConfig.debugMode
        CmdLog.debugLog = SysConfig.debugMode

        // Any exception from reading the token or starting the service is printed and ignored, so
        // startup goes on.
        try {
            val dpsToken = SubSpUtil.getDpsToken()
            if (!dpsToken.isNullOrEmpty()) {
                startService(Intent(this, DpsService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取消息推送的摄像机did
     */
    private fun getNotiDid(): String? {
        // oppo,vivo华为 消息处理
        try {
            // The source depends on the ROM. OPPO, vivo and EMUI use the "payload" string extra.
            // MIUI uses the MiPushMessage content, falling back to "payload". Every other ROM
            // yields null. Any exception, including one from parsing, makes the method return
            // null.
            val result = if (SystemUtils.isOppo() || SystemUtils.isVivo() ||
                SystemUtils.isEMUI()
            ) {
                val payload = intent.getStringExtra("payload")
                if (payload != null) {
                    val dPayload = Payload(payload)
                    log("payload: oppo/vivo/emui : $dPayload")
                    dPayload.did
                } else {
                    null
                }
            } else if (SystemUtils.isMIUI()) {
                // The safe cast gives null when "key_message" is missing or is not a
                // MiPushMessage.
                val miPushMessage = intent?.extras?.get("key_message") as? MiPushMessage
                val payload = if (miPushMessage != null) {
                    miPushMessage.content
                } else {
                    intent.getStringExtra("payload")
                }
                val dPayload = Payload(payload)
                log("payload: miPush :$dPayload")
                dPayload.did
            } else {
                null
            }
            return result
        } catch (e: Exception) {
            return null
        }
    }

    override fun appObserver() {
        viewModel.loginState.observe(this, Observer {
            val loginBean = viewModel.loginData.value
            // Success needs both ReposSuccess and non-null loginData; anything else goes to the
            // login page, with a toast only for ApiError.
            if (it == ReposType.ReposSuccess && loginBean != null) {
                LoginSpUtil.saveToken(loginBean.token, loginBean.userId)
                val msg = "跳转前：did:$did"
                AppLog.log("notifyJump", msg)
                MainActivity.jump(this, did)
                finish()
            } else {
                // 登录失败
                log("登录失败 $it")
                if (it is ReposType.ApiError) {
                    showToast(this@SplashActivity, it.msg)
                }
                toLoginPager()
            }
        })
    }

    /**
     * The first lambda opens tapped policy links in WebActivity. The trailing one gets the user's
     * choice: accepting clears the first-run flag, runs the agreement init and logs in, while
     * refusing closes every activity.
     */
    private fun showPrivacyDialog() =
        PrivacyDialog(this, { type, title, url -> WebActivity.jump(this, title, url, type) }) {
            if (it) {
                LoginSpUtil.saveFirst(false)
                MyApp.instance.initAgreementByAgree()
                login()
            } else ActiveManager.finishAll()
        }.show()

    private fun login() {
        // Auto login needs the flag plus a non-empty stored username and pwdBase64; any missing
        // piece goes to the login page.
        if (LoginSpUtil.isAutoLogin) { // 自动登录
            val username = LoginSpUtil.getUsername()
            val pwdBase64 = LoginSpUtil.getPassword()
            if (username.isNotEmpty() && pwdBase64.isNotEmpty()) {
                viewModel.autoLogin(username, pwdBase64)
            } else {
                toLoginPager()
            }
        } else {
            toLoginPager()
        }
    }

    private fun toLoginPager() {
        // Finishing afterwards keeps the splash screen off the back stack.
        LoginActivity.jump(this)
        finish()
    }

    override fun initListener() {
    }

    /**
     * The empty override makes the back key do nothing on this screen.
     */
    override fun onBackPressed() {
        // 启动页屏蔽返回键
    }
}
