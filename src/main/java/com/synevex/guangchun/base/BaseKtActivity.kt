package com.synevex.guangchun.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.ui.dialog.DebugDialog
import com.synevex.guangchun.ui.dialog.LoadingDialog
import com.synevex.guangchun.ui.dialog.LogBean
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.httplib.base.HttpLog
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType

import kotlinx.coroutines.runBlocking

/**
 * Base screen for the app: it builds the window and content, runs the subclass setup hooks,
 * registers itself with ActiveManager, and offers shared helpers for one loading dialog, result
 * toasts and the debug log viewer.
 */
abstract class BaseKtActivity : AppCompatActivity() {

    /**
     * Read in onCreate before super.onCreate, so a subclass must override it with a constant or
     * initializer rather than set it later.
     */
    open val isShowDecorView: Boolean = false // 是否开启状态栏虚拟区域

    // 虚拟区域
    private var decorViewGroup: ViewGroup? = null
    /**
     * Created only by showDecorView; stays null otherwise, which makes remove() do nothing.
     */
    private var statusBarView: View? = null

    // 加载框
    private var loadingDialog: LoadingDialog? = null

    /**
     * Starts true and only becomes false between onStart and onStop, so code reading it before the
     * first onStart sees the screen as in the background.
     */
    var isBackground = true

    /**
     * Every message goes out under the same "ktx_activity" tag at verbose level, whichever
     * subclass calls it.
     */
    fun log(msg: Any) {
        AppLog.log("ktx_activity", "msg:$msg", AppLog.Leve.V)
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        // This runs before super.onCreate and setContentView because showDecorView calls
        // requestWindowFeature, which must come before any content is added.
        if (isShowDecorView) {
            showDecorView()
        }

        super.onCreate(savedInstanceState)
        // When the subclass returns null, no content view is set and no tap handler is attached to
        // the title view.
        getLayoutView()?.let { layoutView ->
            setContentView(layoutView)
            // Tapping a view with id tv_title opens the merged log viewer, but only while
            // SysConfig.debugMode is on; layouts without that id get no handler.
            layoutView.findViewById<TextView>(R.id.tv_title)?.setOnClickListener {
                if (SysConfig.debugMode) {
                    showDebugDialog()
                }
            }
        }
        // 状态栏黑色字体
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The hooks run in this order, after the content view exists, so listeners can rely on
        // views set up in setUpView and data loading can rely on both.
        setUpView()
        setUpListeners()
        setUpData()
        // Paired with removeActivity in onDestroy.
        ActiveManager.addActivity(this)

    }

    fun showDebugDialog() {
        showLoadingDialog()
        // The block contains no suspending calls, so runBlocking runs it straight through on the
        // calling thread and all parsing finishes before the method returns.
        runBlocking {
            try {
                val logs = arrayListOf<String>()
                logs.addAll(CmdLog.logList)
                logs.addAll(HttpLog.logList)
                logs.addAll(AppLog.logList)

                // A sorted set keeps entries in LogBean's own ordering and drops any entry that
                // compares equal to one already present.
                sortedSetOf<LogBean>().let { sortedSet ->
                    logs.forEach {
                        // A line is classed by the first marker it contains, checked in the order
                        // CMD, HTTP, APP; a line with no marker gets an empty type and is skipped.
                        val type = when {
                            it.contains("---CMDLOG---") -> "CMD"
                            it.contains("---HTTPLOG---") -> "HTTP"
                            it.contains("---APPLOG---") -> "APP"
                            else -> ""
                        }
                        val split = when (type) {
                            "CMD" -> it.split("---CMDLOG---")
                            "HTTP" -> it.split("---HTTPLOG---")
                            "APP" -> it.split("---APPLOG---")
                            else -> null
                        }
                        // Only lines of exactly four parts are used: tag, numeric level,
                        // millisecond time, body. For example "net---HTTPLOG---2---1000---ok"
                        // gives tag "net", level 2, time 1000 and body "ok". A body that itself
                        // contains the marker produces more parts and is dropped.
                        if (split?.size==4){
                            try {
                                val tag = split[0]
                                // A non-numeric level or time throws here and only that line is
                                // lost; the loop continues.
                                val leve = split[1].toInt()
                                val time = split[2].toLong()
                                val body = split[3]
                                sortedSet.add(LogBean(type,body,time,tag,leve))
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Called from the main thread this runs at once; the dialog gets a list copy
                    // of the set in sorted order.
                    runOnUiThread {
                        hideLoadingDialog()
                        DebugDialog(this@BaseKtActivity, sortedSet.toMutableList()).show()
                    }

                }
            } catch (e: Exception) {
                // Reports any failure outside the per-line parsing as a centered toast carrying
                // the exception message.
                showCenterToast(this@BaseKtActivity, "dialog: ${e.message}")
            }

        }

    }

    /**
     * Makes the status bar translucent and lays a coloured view of the same height over the top of
     * the decor view, so the bar shows statusBarColor.
     */
    private fun showDecorView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //设置Flag标识符,跟随系统
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //获取Activity的根视图
        decorViewGroup = window.decorView as ViewGroup
        statusBarView = View(window.context)
        //系统提供的方法去得状态栏高度
        val statusBarHeight = getStatusBarHeight(window.context)
        //设置自定义View的宽高
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        layoutParams.gravity = Gravity.TOP //设置在头部
        statusBarView?.layoutParams = layoutParams
        // statusBarColor is a colour resource id and is resolved here, so subclasses override it
        // with an R.color value, not a raw colour.
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, statusBarColor))
        decorViewGroup?.addView(statusBarView)
    }

    /**
     * Defaults to the theme colour; only used when isShowDecorView is true.
     */
    open val statusBarColor: Int = R.color.theme_color

    fun remove() {
        // 在父控件中移除
        decorViewGroup?.removeView(statusBarView)
    }

    /**
     * Returning null means the subclass sets its content itself or shows none.
     */
    abstract fun getLayoutView(): View?

    /**
     * 初始化组件
     */
    open fun setUpView() {

    }

    /**
     * 设置监听
     */
    abstract fun setUpListeners()

    /**
     * 加载数据
     */
    open fun setUpData() {

    }

    /**
     * Shared key strings and state codes so subclasses use the same names when passing values
     * between screens.
     */
    companion object {
        const val ARG_MAC = "mac"
        const val ARG_RESET = "reset"
        const val ARG_PERMISSION = "permission"
        const val ARG_ACCOUNT = "account"
        const val ARG_DEFAULT = "default_audio"
        const val ARG_TIME = "time"
        const val ARG_ADD = "addDevice"
        const val ARG_JUMP = "jump"
        const val ARG_PATH = "path"
        const val ARG_WIFI_NAME = "wifi_name"
        const val ARG_WIFI_PWD = "wifi_pwd"
        const val ARG_TYPE = "type"
        const val ARG_STATE = "state"
        const val ARG_IP_PORT = "ip_port"
        const val ARG_INFO = "info"
        const val ARG_ZONE = "zone"
        const val ARG_LOW_POWER = "isLowPower"
        const val ARG_DID = "did"
        const val ARG_QR_CODE = "qr_code"
        const val ARG_QR_KEY = "qr_key"
        const val ARG_IC_DID = "iccid"
        const val ARG_CLIP = "clip"
        const val ARG_DEVICE_ID = "deviceId"



        const val STATE_LIVE = 1
        const val STATE_PLAYBACK = 2


        // 获取状态栏高度
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // getIdentifier returns 0 when the platform has no such dimension, and the height then
            // stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    }

    /**
     * Same as showLoadingDialog(true): cancelable, with a cancel callback that does nothing.
     */
    fun showLoadingDialog() {
        showLoadingDialog(true)
    }

    fun showTextLoadingDialog(text:String) {
         // At most one loading dialog exists; if one is showing, this call is ignored and its text
         // is not changed.
         if (loadingDialog?.isShowing == true) {
             return
         }

        // A dialog that exists but is no longer showing is dismissed and replaced by a fresh one.
        if (loadingDialog != null) {
            hideLoadingDialog()
        }
        loadingDialog = LoadingDialog(this,text)
        loadingDialog?.show()
     }

    /**
     * Same reuse rules as showTextLoadingDialog, but shown with showNow.
     */
    fun showNowTextLoadingDialog(text:String){
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog != null) {
            hideLoadingDialog()
        }
        loadingDialog = LoadingDialog(this,text)
        loadingDialog?.showNow()
    }

    /**
     * Plain loading dialog shown with showNow; cancel sets whether the user can dismiss it.
     */
    fun showNowLoadingDialog(cancel: Boolean){
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog != null) {
            hideLoadingDialog()
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setCancelable(cancel)
        loadingDialog?.showNow()
    }

    fun showLoadingDialog(isCancel: Boolean) {
        showLoadingDialog(isCancel) {}
    }

    /**
     * cancel runs only when the user cancels the dialog, not when hideLoadingDialog dismisses it.
     * As in the other variants, a dialog already showing keeps its old cancelable flag and
     * listener.
     */
    fun showLoadingDialog(isCancel: Boolean, cancel: () -> Unit) {
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (loadingDialog != null) {
            hideLoadingDialog()
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setCancelable(isCancel)
        loadingDialog?.setOnCancelListener {
            cancel()
        }
        loadingDialog?.show()
    }

    /**
     * Clearing the field lets the next show call build a new dialog.
     */
    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Maps a command result code to a message string and shows it. Codes not listed fall back to
     * the timeout message. Kotlin takes the first matching branch, so if a CmdConstant value
     * equals an earlier literal, the earlier branch wins. run is called only on SUCCESS.
     */
    open fun showSettingStateToast(state: Int, run: () -> Unit = {}) {
        showCenterToast(
                this,
                when (state) {
                    30007 -> R.string.get_data
                    CmdConstant.Result.SUCCESS -> R.string.set_success
                    CmdConstant.Result.FAILED -> R.string.set_failed
                    30003 -> R.string.device_offline_tips
                    CmdConstant.Result.TIMEOUT -> R.string.request_timeout
                    "-1859583998".toInt(),"-1859583997".toInt() -> R.string.device_battery_level_is_too_low_update
                    30006 -> R.string.not_support
                    else -> R.string.request_timeout
                })
        if (state == CmdConstant.Result.SUCCESS) {
            run()
        }
    }

    /**
     * Same mapping, but FAILED shows the caller's failed string resource instead of set_failed.
     */
    open fun showSettingStateToast(state: Int, failed: Int, run: () -> Unit = {}) {
        showCenterToast(
            this,
            when (state) {
                30007 -> R.string.get_data
                CmdConstant.Result.SUCCESS -> R.string.set_success
                CmdConstant.Result.FAILED -> failed
                30003 -> R.string.device_offline_tips
                CmdConstant.Result.TIMEOUT -> R.string.request_timeout
                "-1859583998".toInt(),"-1859583997".toInt() -> R.string.device_battery_level_is_too_low_update
                30006 -> R.string.not_support
                else -> R.string.request_timeout
            })
        if (state == CmdConstant.Result.SUCCESS) {
            run()
        }
    }

    /**
     * Same mapping with both the success and failure messages supplied by the caller.
     */
    open fun showSettingStateToast(state: Int, success: Int, failed: Int, run: () -> Unit = {}) {
        showCenterToast(
            this,
            when (state) {
                30007 -> R.string.get_data
                CmdConstant.Result.SUCCESS -> success
                CmdConstant.Result.FAILED -> failed
                30003 -> R.string.device_offline_tips
                CmdConstant.Result.TIMEOUT -> R.string.request_timeout
                30006 -> R.string.not_support
                "-1859583998".toInt(), "-1859583997".toInt() -> R.string.device_battery_level_is_too_low_update
                else -> R.string.request_timeout
            })
        if (state == CmdConstant.Result.SUCCESS) {
            run()
        }
    }

    /**
     * Uses request_failed as the message for network errors.
     */
    fun handleReposType(it:ReposType,onResult: () -> Unit) {
        handleReposType(it, R.string.request_failed, onResult)
    }

    /**
     * ReposSuccess and NoData both call onResult, so the callback must handle an empty result.
     * Token errors show a message picked by code: 2308 and 2309 have their own, and any other code
     * gets the general token message. ApiError shows the server's msg text. NetError shows the
     * caller's error resource.
     */
    fun handleReposType(it:ReposType,error:Int,onResult:() -> Unit) {
        when (it) {
            is ReposType.TokenError -> showCenterToast(
                this,
                when (it.code) {
                    2308 -> R.string.token_null_error
                    2309 -> R.string.token_timeout_error
                    else -> R.string.token_failed_error
                }
            )
            is ReposType.ReposSuccess -> onResult()
            is ReposType.ApiError -> showCenterToast(this, it.msg)
            is ReposType.NoData -> onResult()
            is ReposType.TimeOut -> showCenterToast(this, R.string.request_timeout)
            is ReposType.NetError -> showCenterToast(this, error)
        }
    }

    override fun onStart() {
        super.onStart()
        isBackground = false
    }

    override fun onStop() {
        super.onStop()
        isBackground = true
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a destroyed window.
        hideLoadingDialog()
        super.onDestroy()
        ActiveManager.removeActivity(this)
    }
}
