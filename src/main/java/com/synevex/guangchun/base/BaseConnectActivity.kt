/*
 * Serves screens that work with one device, whose id comes from the "did" intent extra and whose
 * details come from CameraManager. The lazily created StateHelper is shared by all connect calls
 * and released in onDestroy. The toast helpers turn result codes into messages and run the success
 * callback. On OFFLINE they show a reconnect dialog that leads to connectDevice, which records the
 * new state and either runs the callback or sends failures to tip dialogs that open MainActivity
 * or finish the screen.
 */
package com.synevex.guangchun.base

import com.synevex.guangchun.R
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.helper.MultipleDeviceHelper
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.helper.state.StateHelper

abstract class BaseConnectActivity : BaseKtActivity() {
    /**
     * Read on first access; the !! throws if the activity was started without a "did" extra.
     */
    val did: String by lazy {
        intent.getStringExtra("did")!!
    }

    /**
     * Resolved on first access; throws if CameraManager holds no entry for this did.
     */
    val camera: DeviceInfoBean by lazy {
        CameraManager.getCameraInfo(did)!!
    }

    /**
     * Because onDestroy reads this property, a helper is created there if nothing used it earlier.
     */
    protected val stateHelper: StateHelper by lazy {
        StateHelper(this, did)
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the helper stops before the activity tears down.
        stateHelper.release()
        super.onDestroy()
    }

    /**
     * Runs after a reconnect started from the OFFLINE paths of showGetConnectToast, rebuilding the
     * view and reloading data.
     */
    open fun connectFinish() {
        setUpView()
        setUpData()
    }

    /**
     * run is called only on SUCCESS, after the toast; an OFFLINE reconnect never calls it, and
     * codes not listed, such as BATTERY_LOW_ERROR, show the timeout text.
     */
    fun showSettingConnectToast(state: Int, run: () -> Unit) {
        if (state == SettingCode.OFFLINE){
            val tips = getString(R.string.offline_reconnect)
            // Uses the dialog's default jumpMain of true, and its callback only shows a toast
            // without calling connectFinish.
            showConnectTipsDialog(tips) {
                showCenterToast(this, R.string.device_connect_finish)
            }
            return
        }
        val msg = when (state) {
            SettingCode.SUCCESS -> {
                R.string.set_success
            }
            SettingCode.TIMEOUT -> {
                R.string.request_timeout
            }
            SettingCode.ERROR -> {
                R.string.set_failed
            }
            SettingCode.NODATA -> {
                R.string.get_data
            }
            SettingCode.UNSUPPORT -> {
                R.string.not_support
            }
            else -> R.string.request_timeout
        }
        showCenterToast(this, msg)
        if (state == SettingCode.SUCCESS) {
            run()
        }
    }

    /**
     * SUCCESS leaves the loading dialog up for run to handle; every other branch hides it first.
     */
    fun showGetConnectToast(state: Int, jumpMain:Boolean = false, run: () -> Unit) {
        if (state == SettingCode.SUCCESS) {
            run()
        } else if (state == SettingCode.OFFLINE){
            hideLoadingDialog()
            val tips = getString(R.string.offline_reconnect)
            showConnectTipsDialog(tips, jumpMain) {
                showCenterToast(this, R.string.device_connect_finish)
                connectFinish()
            }
        }else {
            hideLoadingDialog()
            val msg = when (state) {
                SettingCode.TIMEOUT -> {
                    R.string.request_timeout
                }
                SettingCode.NODATA -> {
                    R.string.get_data
                }
                SettingCode.BATTERY_LOW_ERROR->{
                    R.string.device_battery_level_is_too_low_ptz
                }
                SettingCode.UNSUPPORT -> {
                    R.string.not_support
                }
                SettingCode.ERROR -> {
                    R.string.get_failed
                }
                else -> R.string.request_timeout
            }
            showCenterToast(this, msg)
        }

    }

    /**
     * On SUCCESS with a null bean the result counts as a failed fetch; this variant has no
     * BATTERY_LOW_ERROR branch, so that code shows the timeout text.
     */
    fun <T> showGetConnectToast(state: Int,bean:T?,jumpMain:Boolean = false, run: (bean:T) -> Unit) {
        if (state == SettingCode.SUCCESS) {
            if (bean != null){
                run(bean)
            }else{
                hideLoadingDialog()
                showCenterToast(this, R.string.get_failed)
            }
        } else if (state == SettingCode.OFFLINE){
            hideLoadingDialog()
            val tips = getString(R.string.offline_reconnect)
            showConnectTipsDialog(tips, jumpMain) {
                showCenterToast(this, R.string.device_connect_finish)
                connectFinish()
            }
        }else {
            hideLoadingDialog()
            val msg = when (state) {
                SettingCode.TIMEOUT -> {
                    R.string.request_timeout
                }
                SettingCode.NODATA -> {
                    R.string.get_data
                }
                SettingCode.UNSUPPORT -> {
                    R.string.not_support
                }
                SettingCode.ERROR -> {
                    R.string.get_failed
                }
                else -> R.string.request_timeout
            }
            showCenterToast(this, msg)
        }

    }

    /**
     * The dialog's boolean is true when the user chooses to reconnect; false closes this screen.
     */
    protected fun showConnectTipsDialog(msg: String,jumpMain: Boolean =true, callback: () -> Unit) {
        val title = getString(R.string.tips)
        showTipsDialog(this, title, msg) {
            if (it) {
                connectDevice(jumpMain,callback)
            } else {
                finish()
            }
        }
    }

    /**
     * Always shows the loading dialog, so failures are always reported.
     */
    protected fun connectDevice(jumpMain: Boolean = true,callback: () -> Unit) {
        connectDevice(jumpMain, true, callback)
    }

    /**
     * With isShowDialog false the call is silent: most failures return with no UI, but sCodeError
     * still shows its dialog.
     */
    protected fun connectDevice(jumpMain: Boolean = true,isShowDialog: Boolean = true, callback: () -> Unit) {
        if (isShowDialog) {
            AppLog.log("showLoadingDialog","showNowTextLoadingDialog")
            showNowTextLoadingDialog(getString(R.string.device_connecting))
        }
        // The last argument is 3 for devices AppManager reports as low power, otherwise 1.
        stateHelper.checkAndConnectDevice(
            camera.username,
            camera.pwd,
            MultipleDeviceHelper.getAttr1(camera),
            camera.attr3,
            if (AppManager.isLowPowerDevice(did)) 3 else 1)
        { state: ConnectBean ->
            if (isShowDialog) {
                hideLoadingDialog()
            }
            // Only a fully usable connection records its connect time; any failure resets it to 0
            state.connect = (if (state.online && !state.wrongPwd && !state.hasBind && !state.tooMany && !state.sCodeError) System.currentTimeMillis() else 0)
            // Stored before any branching, so every outcome, including failures, updates the
            // shared state.
            CameraManager.setCameraState(state)
            if (state.online) {
                // Flags are checked in the order tooMany, sCodeError, wrongPwd, hasBind; only the
                // first set flag is reported.
                if (state.tooMany) {
                    if (!isShowDialog) {
                        return@checkAndConnectDevice
                    }
                    showCenterToast(this, getString(R.string.connect_full))
                    finish()
                }
                else if (state.sCodeError){
                    val title = getString(R.string.tips)
                    val msg = getString(R.string.device_status_abnormal)
                    showTipsDialog(this, title, msg) {
                        jumpMain(jumpMain)
                    }
                }
                else if (state.wrongPwd) {
                    if (!isShowDialog) {
                        return@checkAndConnectDevice
                    }
                    val title = getString(R.string.tips)
                    val msg = getString(R.string.tips_wifi_pwd_error)
                    showTipsDialog(this, title, msg){
                        jumpMain(jumpMain)
                    }
                }else if (state.hasBind){
                    if (!isShowDialog) {
                        return@checkAndConnectDevice
                    }
                    val title = getString(R.string.tips)
                    val msg = getString(R.string.share_permission_fail)
                    showTipsDialog(this, title, msg) {
                        jumpMain(jumpMain)
                    }
                }
                else {
                    // A null token keeps the token the camera already had.
                    if (state.token != null) {
                        camera.token = state.token
                    }
                    // Reached only when the device is online and no error flag is set, matching a
                    // non-zero connect time.
                    callback()
                }
            } else {
                if (!isShowDialog) {
                    return@checkAndConnectDevice
                }
                val title = getString(R.string.tips)
                val msg = getString(R.string.device_connect_error)
                showTipsDialog(this, title, msg) {
                    jumpMain(jumpMain)
                }
            }
        }
    }

    /**
     * true opens MainActivity through its jump helper without finishing this screen; false just
     * finishes this screen.
     */
    private fun jumpMain(jumpMain: Boolean){
        if (jumpMain){
            MainActivity.jump(this)
        }else{
            finish()
        }
    }

    /**
     * Handles only BATTERY_LOW_ERROR, with a toast; every other code, success included, goes
     * unchanged to callback.
     */
    protected fun lowPowerError(state: Int,callback: (state: Int) -> Unit){
        if (state== SettingCode.BATTERY_LOW_ERROR){
            hideLoadingDialog()
            showCenterToast(this, R.string.device_battery_level_is_too_low_ptz)
        }else {
            callback(state)
        }
    }
}
