/*
 * Shows one device's video, either live (state 1) or recorded playback (state 2), and switches
 * between the two through the observable state field. When state changes to 1 or 2, initNewState
 * toggles the views and starts live or playback through singlePlayFunc; screenFunc handles the
 * portrait and landscape layouts, and liveTabFunc manages the tab area. Live and playback
 * callbacks turn result codes into a "too many online" view, a disconnect view, a reconnect prompt
 * or a tip. Low-power devices get a sleep listener and a battery query whose timer can call
 * showLowPowerDialog, which stops the stream and offers a reconnect. Lifecycle methods restart the
 * stream in onResume, stop it in onStop and release the helpers in onDestroy.
 */
package com.synevex.guangchun.ui.module.live

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.showTipsDialog
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.dialog.RecordColorHelpDialog
import com.synevex.guangchun.ui.module.live.record_func.SingleRecordDisplay
import com.synevex.guangchun.ui.module.live.single_func.SinglePlayFunc
import com.synevex.guangchun.ui.module.live.single_func.SingleScreenFuc
import com.synevex.guangchun.ui.module.obs.ObsWebActivity
import com.synevex.guangchun.ui.module.setting.LowPowerSettingActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.util.DeviceUtils
import kotlin.properties.Delegates

/**
 * Description 单窗体的播放页面
 */
class SingleActivity : BaseConnViewModelActivity<ObsViewModel>() {

    /**
     * Both entry points put the "did" and "state" extras that setUpData reads, where 2 asks for
     * playback and anything else falls back to live.
     */
    companion object {
        /**
         * 跳转页面
         * @param activity Activity?
         * @param did String
         * @param state Int
         */
        fun jump(activity: Activity?, did: String, state: Int = 1) {
            // With a null activity nothing is started.
            activity?.run {
                startActivity(
                    Intent(this, SingleActivity::class.java)
                        .putExtra("did", did)
                        .putExtra("state", state)
                )
            }
        }

        /**
         * 有回调的
         * @param activity Activity
         * @param did String
         * @param watchCareLauncher ActivityResultLauncher<Intent>
         */
        fun jump(activity: Activity, did: String, watchCareLauncher: ActivityResultLauncher<Intent>) {
            // This variant always asks for live; the caller receives RESULT_OK when the page
            // closes through saveToBack.
            watchCareLauncher.launch(
                Intent(activity, SingleActivity::class.java)
                    .putExtra("did", did)
                    .putExtra("state", 1)
            )
        }
    }

    /**
     * Stops showLowPowerDialog from showing twice and stops onResume from reconnecting while the
     * dialog is open; the live and playback callbacks clear it.
     */
    private var isShowLowPowerDialog = false

    //是否是直播状态的的态窗体布局
    private var isLiveTabHeight = false

    var isShowLandQuality = false

    //当前播放状态
    private var state: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue && (newValue == 1 || newValue == 2)) initNewState(newValue)
    }

    /**
     * state starts at 0, so this is false until a connection or a tab click sets it to 1. The
     * observer on state reacts only to a real change to 1 or 2, so assigning the same value again
     * does nothing.
     */
    fun isLive() = state == 1

    /**
     * Called by the state observer and directly by reConnect. The shared views are set from
     * newState first, so any other value hides both the live and playback panels before the else
     * branch runs.
     */
    fun initNewState(newState: Int) {
        binding.run {
            tvLive.isSelected = newState == 1
            tvPlayback.isSelected = newState == 2

            UIUtil.setVisibility(liveMonitor1, newState == 1)
            UIUtil.setVisibility(liveMonitor1.monitor, newState == 1)

            UIUtil.setVisibility(playbackMonitor1, newState == 2)
            UIUtil.setVisibility(playbackMonitor1.monitor, newState == 2)

            UIUtil.setVisibility(clLive, newState == 1)
            UIUtil.setVisibility(clPlayback, newState == 2)
            UIUtil.setVisibility(clZfLine, newState == 2)
            UIUtil.setVisibility(clPlaybackTop, newState == 2)
        }
        showNowLoadingDialog(false)
        if (newState == 1) {
            openSleepListener()
            UIUtil.setVisibility(binding.llObsOff, false) //直播
            UIUtil.setVisibility(binding.ivSetting, false) //直播
            init4g()
            binding.liveMonitor1.monitor.visibility = View.VISIBLE
            binding.playbackMonitor1.monitor.visibility = View.GONE
            // setUpData's live path already sets this flag, so the screen is set up here only when
            // the page opened in playback and the user then picks live for the first time.
            if (!isLiveTabHeight) {
                isLiveTabHeight = true
                screenFunc.init()
                screenFunc.setPortraitStyle() //回到竖屏
            }
            // Results of starting live arrive in liveCallback.
            singlePlayFunc.live(liveCallback)
            //设置各种默认状态
            binding.ivObs.isSelected = false
            binding.ivSdcard.isSelected = false
        } else {
            UIUtil.setVisibility(binding.iv4g, false)
            UIUtil.setVisibility(binding.ivPower, false)
            UIUtil.setVisibility(binding.ivSetting, false) //回放
            binding.playbackMonitor1.monitor.visibility = View.VISIBLE
            binding.liveMonitor1.monitor.visibility = View.GONE
            singlePlayFunc.playback()
        }
    }

    //录像的使用到需要立即回调
    private val recordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // If the record page returns without a "time" extra, the current time is used as the
        // playback position.
        if (it.resultCode == RESULT_OK && it.data != null) {
            val time = it.data!!.getLongExtra("time", System.currentTimeMillis())
            singlePlayFunc.playbackByRecord(time)
        }
    }

    /**
     * Lazy, so the view tree is inflated on the first use, which is getLayoutView.
     */
    val binding by lazy {
        ActivitySingleBinding.inflate(layoutInflater)
    }

    //横竖屏切换
    var isLand: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // The observer runs only on a real orientation change, and the live code rate is
            // reopened before the layout style switches.
            if (isLive()) singlePlayFunc.openLiveCodeRate()
            if (newValue) screenFunc.setLandscapeStyle() else screenFunc.setPortraitStyle()
        }
    }

    /**
     * Lazy, so playbackCallback, which is declared further down, is already initialized when this
     * is first built.
     */
    val singlePlayFunc: SinglePlayFunc by lazy {
        SinglePlayFunc(this, did, binding, viewModel, recordLauncher, playbackCallback)
    }
    private val liveTabFunc by lazy {
        LiveSingleTabFunc(this, did, binding.tabFunc)
    }
    val screenFunc by lazy {
        SingleScreenFuc(this, did, binding)
    }
    private val netHelper by lazy {
        NetHelper(this, did)
    }
    private val powerHelper by lazy {
        PowerHelper(this, did)
    }
    private val recordDisplay by lazy {
        SingleRecordDisplay(this, did, binding)
    }

    /**
     * 直播回调
     */
    private val liveCallback: (Int) -> Unit = { res ->
        hideLoadingDialog()
        isShowLowPowerDialog = false
        when (res) {
            // Codes not listed here only close the loading dialog and clear the low-power flag.
            198 -> binding.liveMonitor1.showTooManyOnline()
            CmdConstant.Result.FAILED -> binding.liveMonitor1.showDisconnect()
            196, 197, 199, 30003 -> reconnectDevice()
        }
    }

    /**
     * 回放的回调
     */
    private val playbackCallback: (Int) -> Unit = {
        hideLoadingDialog()
        isShowLowPowerDialog = false
        log("回放：${it}")
        if (binding.ivObs.isSelected) {
            //忽略低功耗断开提示
            DevicesManage.setSleepListener(null)
        } else {
            // While the cloud option is selected, the sleep listener is removed so a low-power
            // drop gives no dialog; otherwise it is set again.
            openSleepListener()
        }
        when (it) {
            // These are the same codes that make the live callback show the reconnect prompt.
            196, 197, 199, 30003 -> reconnectDevice()

            // OBS_NOT_RENEW with the cloud option selected swaps the playback controls for the cloud panel,
            // and switches its text to the renewal prompt when singlePlayFunc reports the service
            // as due.
            CloudStorageManager.OBS_NOT_RENEW -> {
                if (binding.ivObs.isSelected) {
                    binding.run {
                        ivDown.visibility = View.VISIBLE
                        ivSpeedLand.visibility = View.GONE
                        ivLandscape.visibility = View.GONE
                        clZfLine.visibility = View.GONE
                        llObsOff.visibility = View.VISIBLE
                        llObsHelp.visibility = View.VISIBLE
                        // If the service is not due, the panel is shown with whatever text it
                        // already has.
                        if (singlePlayFunc.isObsDue()) {
                            tvObsDueTips1.setText(R.string.obs_due)
                            tvObsDueTips2.setText(R.string.obs_due_tips)
                            tvOpenObs.setText(R.string.renew_now)
                        }
                    }
                }
            }

            // Other codes leave tvTips as it is; onResume hides it again.
            CmdConstant.Result.SUCCESS -> binding.tvTips.visibility = View.GONE
            CmdConstant.Result.FAILED -> {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.setText(R.string.no_video_data)
            }
        }
    }

    /**
     * Touching these lazy helpers here creates any that were never used before release is called
     * on them.
     */
    override fun onDestroy() {
        recordLauncher.unregister()
        powerHelper.release()
        netHelper.release()
        liveTabFunc.release()
        singlePlayFunc.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * In landscape, back returns to portrait; only in portrait does it save a frame, set RESULT_OK
     * and close.
     */
    private fun goBack() {
        if (isLand) screenFunc.portrait()
        else saveToBack()
    }

    override fun onBackPressed() {
        goBack()
    }

    //是否是录像状态
    fun isRecordState() = recordDisplay.isRecord

    //音视频是否打开
    fun isOpenStream() = singlePlayFunc.isOpenStream()

    //是否是回放模式
    fun isPlayback() = singlePlayFunc.isPlayback()

    //是否是暂停
    fun isPause() = singlePlayFunc.isPause()

    /**
     * Switching to live, switching to playback and opening settings are all refused with a toast
     * while a recording is running.
     */
    override fun initListener() {
        binding.run {
            ivBack.click {
                goBack()
            }
            tvLive.click {
                if (recordDisplay.isRecord) {
                    showCenterToast(R.string.record_ing)
                    return@click
                }
                state = 1
            }
            tvPlayback.click {
                if (recordDisplay.isRecord) {
                    showCenterToast(R.string.record_ing)
                    return@click
                }
                // Playback is allowed only when DeviceUtils.havPlayback accepts the camera's attr3
                // and attr2.
                if (DeviceUtils.havPlayback(camera.attr3, camera.attr2)) {
                    state = 2
                } else {
                    showCenterToast(R.string.permission_no_access)
                }
            }
            ivPlaybackHelp.click {
                RecordColorHelpDialog(this@SingleActivity).show()
            }
            ivSetting.jumpClick {
                if (recordDisplay.isRecord) {
                    showCenterToast(R.string.record_ing)
                    return@jumpClick
                }
                LowPowerSettingActivity.jump(this@SingleActivity, did)
            }
        }
        recordDisplay.initRecord()

        binding.llObsOff.jumpClick {
            ObsWebActivity.jump(this, did) //打开无感知
        }
    }

    /**
     * Playback with cloud storage builds the UI and sets state 2 at once, then connects without a
     * dialog. Any other case connects with a dialog and builds the UI only after the connection. A
     * null cloud-storage result counts as false.
     */
    override fun setUpData() {
        binding.tvTitle.text = camera.alias
        //是否为回放模式
        if (intent.getIntExtra("state", 1) == 2 && CloudStorageManager.getCloudStorage(did) == true) {
            showNowLoadingDialog(false)
            singlePlayFunc.init()
            liveTabFunc.init()
            screenFunc.init()
            screenFunc.setPortraitStyle() //回到竖屏
            state = 2
            //连接设备
            connectDevice(isShowDialog = false) {
                //执行设备的低功耗查询
                initPower()
            }
        } else {
            //连接设备
            connectDevice(isShowDialog = true) {
                singlePlayFunc.init()
                liveTabFunc.init()
                isLiveTabHeight = true
                screenFunc.init()
                screenFunc.setPortraitStyle() //回到竖屏
                //执行设备的低功耗查询
                initPower()
                // A "state" extra of 2 without cloud storage still ends up in playback here, but
                // only after the connection succeeds.
                state = intent.getIntExtra("state", 1)
            }
        }
    }

    override fun appObserver() {

    }

    override fun providerVMClass(): Class<ObsViewModel> = ObsViewModel::class.java

    fun funConnect(callback: () -> Unit) {
        connectDevice(true, false, callback = callback)
    }

    /**
     * onStop stops the stream, so resuming restarts it. Playback restarts directly; live does a
     * full reconnect unless the low-power dialog is open. With state 0, meaning the first connect
     * has not finished, nothing is started.
     */
    override fun onResume() {
        super.onResume()
        log("启动时间:${System.currentTimeMillis()}")
        openSleepListener()
        binding.tvTips.visibility = View.GONE
        if (state == 2) {
            AppLog.log("recordLauncher", "谁先反应2")
            showLoadingDialog()
            singlePlayFunc.playback()
        } else if (state != 0 && !isShowLowPowerDialog) {
            reConnect()
        }
    }

    /**
     * 打开掉线监听
     */
    private fun openSleepListener() {
        // Only low-power devices get the listener. The dialog is posted with runOnUiThread, so it
        // shows on the main thread whatever thread calls the listener.
        if (AppManager.isLowPowerDevice(did)) {
            DevicesManage.setSleepListener {
                if (binding.ivObs.isSelected) return@setSleepListener
                log("掉线时间:${System.currentTimeMillis()}")
                runOnUiThread {
                    showLowPowerDialog()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        recordDisplay.stop()
    }

    /**
     * Counterpart of onResume: the sleep listener, the stream and the power timer all stop while
     * the page is hidden.
     */
    override fun onStop() {
        super.onStop()
        DevicesManage.setSleepListener(null)
        singlePlayFunc.stop()
        powerHelper.stopTimer()
    }

    /**
     * initNewState is called directly because state keeps its value here, so the observer would
     * not fire again.
     */
    private fun reConnect() {
        connectDevice {
            singlePlayFunc.init()
            liveTabFunc.init()
            initNewState(state)
            //执行设备的低功耗查询
            initPower()
        }
    }

    /**
     * 初始化4g相关数据
     */
    private fun init4g() {
        // The 4G icon is shown only for network types in SimManager.SUPPORT_SIM_TYPE.
        netHelper.getNetType {
            val typeIsOk = SimManager.SUPPORT_SIM_TYPE.contains(it)
            UIUtil.setVisibility(binding.iv4g, typeIsOk)
            if (typeIsOk) {
                netHelper.getSignal4gStrength { strength ->
                    binding.iv4g.setImageResource(
                        when (strength) {
                            // Strength 1 to 4 maps to icons 2 to 5, and any other value falls back
                            // to icon 1; for example, strength 3 gives ico_signal_4g_4.
                            1 -> R.mipmap.ico_signal_4g_2
                            2 -> R.mipmap.ico_signal_4g_3
                            3 -> R.mipmap.ico_signal_4g_4
                            4 -> R.mipmap.ico_signal_4g_5
                            else -> R.mipmap.ico_signal_4g_1
                        }
                    )
                }
            }

        }
    }

    /**
     * 初始化低功耗
     */
    private fun initPower() {
        // Devices that are not low-power skip the query, so ivPower keeps its current visibility.
        if (!AppManager.isLowPowerDevice(did)) return
        powerHelper.getPower { code, result ->
            result ?: return@getPower
            // The battery icon is shown only while live.
            UIUtil.setVisibility(binding.ivPower, state == 1)
            //电池电量
            binding.ivPower.setImageResource(when (result.powerStatus) {
                //充电中
                2 -> when {
                    // powerStatus 2 picks the charging icons and any other value the discharging
                    // set. Each range is closed at the top, so 55% while charging gives cdz_03,
                    // and 100% gives dc_mange in both sets.
                    result.currentPowerPercentage <= 20 -> R.mipmap.cdz_01
                    result.currentPowerPercentage <= 40 -> R.mipmap.cdz_02
                    result.currentPowerPercentage <= 60 -> R.mipmap.cdz_03
                    result.currentPowerPercentage <= 80 -> R.mipmap.cdz_04
                    result.currentPowerPercentage < 100 -> R.mipmap.cdz_05
                    else -> R.mipmap.dc_mange
                }
                //放电电池电量
                else -> when {
                    result.currentPowerPercentage <= 20 -> R.mipmap.dc_02
                    result.currentPowerPercentage <= 40 -> R.mipmap.dc_03_2
                    result.currentPowerPercentage <= 60 -> R.mipmap.dc_04_2
                    result.currentPowerPercentage <= 80 -> R.mipmap.dc_05_2
                    result.currentPowerPercentage < 100 -> R.mipmap.dc_06_2
                    else -> R.mipmap.dc_mange
                }
            })
            //PSM未进入低功耗状态
            if (result.isPsmState == 0) {
                //设置低功耗计时器
                powerHelper.startTimer {
                    // The timer is started only when isPsmState is 0; a true result shows the
                    // low-power dialog.
                    if (it) showLowPowerDialog()
                    else AppLog.log(msg = "切换低功耗5分钟定时器")
                }
            }
        }
    }

    /**
     * Ignored in playback while the cloud option is selected. Once shown, the flag stays set until
     * a live or playback callback clears it, so later sleep events or timer calls add no second
     * dialog. Confirming reconnects; cancelling closes the page.
     */
    fun showLowPowerDialog() {
        if (state == 2 && binding.ivObs.isSelected) return //无感知忽略停止
        if (isShowLowPowerDialog) return
        isShowLowPowerDialog = true
        // Recording is stopped before the stream it depends on.
        if (isRecordState()) recordDisplay.stop()
        //停止播放
        singlePlayFunc.stop()
        stateHelper.disconnectDevice()

        showTipsDialog(getString(R.string.disturb_dialog_title),
            getString(R.string.lowpower_relogin_tip),
            getString(R.string.sleep_status_help), false) {
            if (it) reConnect()
            else finish()
        }
    }


    private fun saveToBack() {
        singlePlayFunc.saveImage()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Setting state to 0 and then 1 makes the observer see a change, so live restarts even when
     * state was already 1.
     */
    private fun reconnectDevice() {
        if (binding.ivObs.isSelected) return //无感知忽略停止
        showConnectTipsDialog(getString(R.string.offline_reconnect)) {
            state = 0
            state = 1
        }
    }

    /**
     * 监听横竖屏切换
     * @param newConfig Configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Each orientation change reaches the isLand observer, which applies the matching layout.
        super.onConfigurationChanged(newConfig)
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
