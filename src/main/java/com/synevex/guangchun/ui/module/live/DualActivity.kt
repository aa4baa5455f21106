/*
 * A screen that shows two camera streams for one device id, switching between live view and
 * recorded playback. The observable state property drives initNewState, which swaps the live and
 * playback monitors and starts DualPlayFunc's live or playback stream. The play, PTZ, screen, tab,
 * record, network and power helpers are built lazily and share binding and did. setUpData normally
 * waits for a device connection before any helper starts, but playback of cloud storage starts at
 * once. On low-power devices a sleep listener and a power timer both lead to showLowPowerDialog,
 * which stops the streams and offers a reconnect or closes the screen.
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
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.dialog.RecordColorHelpDialog
import com.synevex.guangchun.ui.module.live.dual_func.DualPlayFunc
import com.synevex.guangchun.ui.module.live.dual_func.DualPtzFunc
import com.synevex.guangchun.ui.module.live.dual_func.DualScreenFuc
import com.synevex.guangchun.ui.module.live.record_func.DualRecordDisplay
import com.synevex.guangchun.ui.module.obs.ObsWebActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.power.PowerHelper
import kotlin.properties.Delegates

/**
 * @description 通用多码流预览
 */
class DualActivity : BaseConnViewModelActivity<ObsViewModel>() {
    companion object {
        /**预览标志*/
        const val STATE_LIVE = 1
        /**回放标志*/
        const val STATE_PLAYBACK = 2
        /**普通跳转*/
        fun jump(activity: Activity?, did: String, state: Int = STATE_LIVE) {
            // When activity is null nothing is started; state is passed as a plain int, and values
            // other than STATE_LIVE and STATE_PLAYBACK never reach initNewState.
            activity?.startActivity(
                Intent(
                    activity,
                    DualActivity::class.java
                ).putExtra("did", did).putExtra("state", state)
            )
        }

        /**带返回结果的跳转*/
        fun jump(activity: Activity, did: String, watchCareLauncher: ActivityResultLauncher<Intent>) {
            // Always opens in live mode; the caller's launcher gets RESULT_OK only when the screen
            // is left through saveToBack.
            watchCareLauncher.launch(
                Intent(activity, DualActivity::class.java)
                    .putExtra("did", did).putExtra("state", STATE_LIVE)
            )
        }
    }
    /**是否是横屏状态下查看画质*/
    var isShowLandQuality = false

    /**低功耗是否弹出dialog*/
    private var isShowLowPowerDialog = false

    /**切换状态监听（预览-回放）*/
    private var state: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Other values such as 0 are stored but change no UI, so reconnectDevice can set 0 and
            // then STATE_LIVE to force live mode to start again.
            if (newValue == STATE_LIVE || newValue == STATE_PLAYBACK) {
                initNewState(newValue)
            }
        }
    }

    /**回放插入回调*/
    private val insertCallback: (retCode: Int) -> Unit = {
        if (it != CmdConstant.Result.SUCCESS) {
            // Any non-success code from the playback insert puts the no-data message on the second
            // playback monitor only.
            binding.playbackMonitor2.showNoRecord(getString(R.string.no_video_data))
        }
    }

    /**view*/
    internal val binding by lazy { ActivityDualBinding.inflate(layoutInflater) }

    /**播放-预览-回放*/
    private val dualPlayFunc: DualPlayFunc by lazy {
        // Lazy creation defers this until first use, after construction, so playbackCallback,
        // declared further down, is already assigned when it is passed in here.
        DualPlayFunc(
            this, did, binding, viewModel, recordLauncher, playbackCallback, insertCallback
        )
    }

    /**功能菜单tab*/
    private val liveTabFunc by lazy {
        LiveTabFunc(this, did, binding.tabFunc, binding.layoutLandFunc)
    }

    /**云台控制*/
    internal val ptzFunc by lazy {
        DualPtzFunc(this, did, binding)
    }

    /**横竖屏管理*/
    internal val screenFunc by lazy {
        DualScreenFuc(this, binding)
    }

    /**4g*/
    private val netHelper by lazy { NetHelper(this, did) }

    /**电量*/
    private val powerHelper by lazy { PowerHelper(this, did) }

    /**时光轴-回放请求*/
    private val recordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled timeline or a result without data is ignored; a missing time extra falls
            // back to the current time in milliseconds.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val playTime =
                    it.data!!.getLongExtra("time", System.currentTimeMillis())
                dualPlayFunc.playbackByRecord(playTime)
            }
        }

    /**录制*/
    private val recordDisplay by lazy {
        DualRecordDisplay(this, did, binding)
    }

    /**是否是预览*/
    fun isLive() = state == STATE_LIVE

    /**
     * 切换状态-状态监听启动时调用
     */
    internal fun initNewState(newState: Int) {
        // The two tabs are selected exclusively, and each monitor container and its inner monitor
        // view is shown only in the matching mode.
        binding.tvLive.isSelected = newState == STATE_LIVE
        binding.tvPlayback.isSelected = newState == STATE_PLAYBACK
        setVisibility(binding.liveMonitor1, newState == STATE_LIVE)
        setVisibility(binding.liveMonitor2, newState == STATE_LIVE)
        setVisibility(binding.liveMonitor1.monitor, newState == STATE_LIVE)
        setVisibility(binding.liveMonitor2.monitor, newState == STATE_LIVE)
        setVisibility(binding.playbackMonitor1, newState == STATE_PLAYBACK)
        setVisibility(binding.playbackMonitor2, newState == STATE_PLAYBACK)
        setVisibility(binding.playbackMonitor1.monitor, newState == STATE_PLAYBACK)
        setVisibility(binding.playbackMonitor2.monitor, newState == STATE_PLAYBACK)
        setVisibility(binding.clLive, newState == STATE_LIVE)
        setVisibility(binding.clPlayback, newState == STATE_PLAYBACK)
        setVisibility(binding.clZfLine, newState == STATE_PLAYBACK)
        setVisibility(binding.clPlaybackTop, newState == STATE_PLAYBACK)
        showNowLoadingDialog(false)
        // In live mode the sleep listener and the 4G icon are set up, the OBS purchase view is
        // hidden and both live monitors are started through liveCallback.
        if (newState == STATE_LIVE) {//预览
            openSleepListener()
            init4g()
            setVisibility(binding.llObsOff, false)
            binding.liveMonitor1.monitor.visibility = View.VISIBLE
            binding.liveMonitor2.monitor.visibility = View.VISIBLE
            binding.playbackMonitor1.monitor.visibility = View.GONE
            binding.playbackMonitor2.monitor.visibility = View.GONE
            dualPlayFunc.live(liveCallback)
            // Clearing ivObs matters because the sleep listener and showLowPowerDialog both skip
            // their work while it is selected.
            binding.ivObs.isSelected = false
            binding.ivSdcard.isSelected = false
        } else {//回放
            // The 4G and power icons belong to live mode only; initPower also hides the power icon
            // outside live.
            setVisibility(binding.iv4g, false)
            setVisibility(binding.ivPower, false)
            // The result is compared with true, so a null from getCloudStorage is treated the same
            // as cloud storage being off.
            if (CloudStorageManager.getCloudStorage(did) == true) {//只显示一个画面
                binding.playbackMonitor1.monitor.visibility = View.VISIBLE
            } else {
                binding.playbackMonitor1.monitor.visibility = View.VISIBLE
                binding.playbackMonitor2.monitor.visibility = View.VISIBLE
            }

            binding.liveMonitor1.monitor.visibility = View.GONE
            binding.liveMonitor2.monitor.visibility = View.GONE
            // PTZ is closed before playback starts, so the pan-tilt panel is not left open over
            // the playback monitors.
            ptzFunc.closePtz()
            dualPlayFunc.playback()
        }
    }

    /**
     * The launcher is unregistered first so no timeline result arrives during teardown. Touching
     * these lazy helpers here creates any that were never used, for example powerHelper on a
     * device that is not low-power.
     */
    override fun onDestroy() {
        recordLauncher.unregister()
        powerHelper.release()
        netHelper.release()
        ptzFunc.release()
        liveTabFunc.release()
        dualPlayFunc.release()
        super.onDestroy()
    }

    override fun getLayoutView() = binding.root

    override fun onBackPressed() {
        goBack()
    }

    /**物理按键或者返回处理*/
    private fun goBack() {
        // In landscape the first back press only rotates to portrait; a press in portrait saves an
        // image and closes.
        if (isLand) {
            screenFunc.portrait()
        } else {
            saveToBack()
        }
    }

    /**
     * 是否显示云台
     */
    fun isShowPtz() = ptzFunc.isShowPtz

    /**横竖屏切换时重置*/
    fun resetDigit() {
        ptzFunc.resetDigit()
    }

    /**
     *
     * @return Boolean 是否录制
     */
    fun isRecordState() = recordDisplay.isRecord

    /**
     * 是否开启了监听：正播放
     */
    fun isOpenStream() = dualPlayFunc.isOpenStream()

    /**
     * 是否在回放：正播放
     */
    fun isPlayback() = dualPlayFunc.isPlayback()

    /**
     * 是否暂停
     */
    fun isPause() = dualPlayFunc.isPause()

    /**
     * 点击监听
     */
    override fun initListener() {
        binding.ivBack.click {
            goBack()
        }
        binding.tvLive.click {
            // Switching modes is refused while a recording is in progress, in both directions.
            if (recordDisplay.isRecord) {
                showCenterToast(R.string.record_ing)
                return@click
            }
            state = STATE_LIVE
        }
        binding.tvPlayback.click {
            if (recordDisplay.isRecord) {
                showCenterToast(R.string.record_ing)
                return@click
            }
            // Playback also needs the device attributes to allow it; otherwise the state is left
            // unchanged.
            if (!DeviceUtils.havPlayback(camera.attr3, camera.attr2)) {
                showCenterToast(R.string.permission_no_access)
                return@click
            }
            state = STATE_PLAYBACK
        }

        //画质监听
        dualPlayFunc.setLandQualityCallback {
            isShowLandQuality = it
            if (it) {
                ptzFunc.isShowPtz = false
            }
        }
        //云台显示时-关闭画质
        ptzFunc.showLandPtzCallback = {
            dualPlayFunc.hideLandQuality()
        }

        binding.ivPlaybackHelp.click {
            RecordColorHelpDialog(this).show()
        }
        //录制监听
        recordDisplay.initRecordListener()
        //未购买OBS 点击打开服务
        binding.llObsOff.jumpClick {
            ObsWebActivity.jump(this, did)
        }
    }

    override fun setUpData() {
        binding.tvTitle.text = camera.alias
        // True only when the intent asks for playback and cloud storage is on. For example,
        // jump(activity, did, STATE_PLAYBACK) with cloud on gives true, while the default jump
        // gives false because the state extra is 1.
        val isOnlyPlayback =
            (intent.getIntExtra("state", 1) == 2 && CloudStorageManager.getCloudStorage(did) == true)//进入回放且云存储开启
        if (isOnlyPlayback) {//仅回放
            showNowLoadingDialog(false)
            // Here the helpers start before any connection, and ptzFunc.init is not called, unlike
            // the connected branch.
            dualPlayFunc.init()
            liveTabFunc.init()
            screenFunc.init()
            screenFunc.setPortraitStyle()
            state = STATE_PLAYBACK
            // The connection is made without its dialog, as playback is already running from the
            // cloud; it is only used for the battery level.
            connectDevice(isShowDialog = false) {
                initPower()
            }
        } else {
            // Otherwise every helper waits for the connection, and the state comes from the
            // intent, so starting from 0 always fires the observer.
            connectDevice(isShowDialog = true) {
                dualPlayFunc.init()
                liveTabFunc.init()
                ptzFunc.init()
                screenFunc.init()
                screenFunc.setPortraitStyle()
                state = intent.getIntExtra("state", STATE_LIVE)
                initPower()
            }
        }

    }

    override fun appObserver() {}

    override fun providerVMClass() = ObsViewModel::class.java

    /**
     * 连接设备
     */
    fun funConnect(callback: () -> Unit) {
        // Connects and then runs callback once connectDevice reports back.
        connectDevice(true, false) {
            callback.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reinstalls the sleep listener and hides the playback tip text before the
        // current mode is restarted.
        log("启动时间:${System.currentTimeMillis()}")
        openSleepListener()
        binding.tvTips.visibility = View.GONE
        when (state) {
            // State 0 means setUpData has not set a mode yet, so there is nothing to restart.
            0 -> {}
            STATE_PLAYBACK -> {
                showLoadingDialog()
                dualPlayFunc.playback()
            }
            else -> {
                // While the low-power dialog is up, reconnecting is left to that dialog's buttons.
                if (!isShowLowPowerDialog) {
                    reConnect()
                }
            }
        }
    }

    /**
     * 启动低功耗监听
     */
    private fun openSleepListener() {
        // Only low-power devices get the listener; the dialog is posted to the UI thread with
        // runOnUiThread.
        if (!AppManager.isLowPowerDevice(did)) return
        DevicesManage.setSleepListener {
            if (binding.ivObs.isSelected) return@setSleepListener
            log("掉线时间:${System.currentTimeMillis()}")
            runOnUiThread {
                showLowPowerDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Recording is stopped on every pause; streams keep running until onStop.
        recordDisplay.stop()
    }

    override fun onStop() {
        super.onStop()
        // The sleep listener, stream and power timer are stopped here and set up again in
        // onResume.
        DevicesManage.setSleepListener(null)
        dualPlayFunc.stop()
        powerHelper.stopTimer()
    }

    /**
     * 重连（预览）
     */
    private fun reConnect() {
        // initNewState is called directly because state has not changed, so the observer would not
        // fire.
        connectDevice {
            dualPlayFunc.init()
            liveTabFunc.init()
            ptzFunc.init()
            initNewState(state)
            initPower()
        }
    }

    /**初始化4g-仅预览显示*/
    private fun init4g() {
        netHelper.getNetType {
            // The 4G icon shows only for net types in SUPPORT_SIM_TYPE. Signal levels 1 to 4 map
            // to icons _2 to _5 and any other value maps to _1; for example, level 3 gives
            // ico_signal_4g_4.
            val isSupport = SimManager.SUPPORT_SIM_TYPE.contains(it)
            setVisibility(binding.iv4g, isSupport)
            if (isSupport) {
                netHelper.getSignal4gStrength {
                    val signal4g: Int = when (it) {
                        1 -> R.mipmap.ico_signal_4g_2
                        2 -> R.mipmap.ico_signal_4g_3
                        3 -> R.mipmap.ico_signal_4g_4
                        4 -> R.mipmap.ico_signal_4g_5
                        else -> R.mipmap.ico_signal_4g_1
                    }
                    binding.iv4g.setImageResource(signal4g)
                }

            }
        }
    }

    /**初始化电量*/
    private fun initPower() {
        // Non-low-power devices show no battery, and a null config leaves the icon unchanged. The
        // icon is visible only while in live mode.
        if (!AppManager.isLowPowerDevice(did)) return
        powerHelper.getPower { b, powerConfig ->
            if (powerConfig == null) return@getPower
            setVisibility(binding.ivPower, state == STATE_LIVE)
            binding.ivPower.setImageResource(
                if (powerConfig.powerStatus == 2) {
                    when { // 充电
                        // currentPowerPercentage is asserted non-null, so a config without it
                        // throws here.
                        powerConfig.currentPowerPercentage!! <= 20 -> R.mipmap.cdz_01
                        powerConfig.currentPowerPercentage!! <= 40 -> R.mipmap.cdz_02
                        powerConfig.currentPowerPercentage!! <= 60 -> R.mipmap.cdz_03
                        powerConfig.currentPowerPercentage!! <= 80 -> R.mipmap.cdz_04
                        powerConfig.currentPowerPercentage!! < 100 -> R.mipmap.cdz_05
                        else -> R.mipmap.dc_mange//页面显示满格
                    }
                } else {//放电
                    when {
                        powerConfig.currentPowerPercentage!! <= 20 -> R.mipmap.dc_02
                        powerConfig.currentPowerPercentage!! <= 40 -> R.mipmap.dc_03_2
                        powerConfig.currentPowerPercentage!! <= 60 -> R.mipmap.dc_04_2
                        powerConfig.currentPowerPercentage!! <= 80 -> R.mipmap.dc_05_2
                        powerConfig.currentPowerPercentage!! < 100 -> R.mipmap.dc_06_2
                        else -> R.mipmap.dc_mange
                    }
                }
            )
            // A timer starts only when isPsmState is 0; it raises the low-power dialog when it
            // reports true and only logs otherwise.
            if (powerConfig.isPsmState == 0) {
                powerHelper.startTimer {
                    if (it) {//定时器到时需要提示并且重连
                        showLowPowerDialog()
                    } else {
                        AppLog.log(msg = "切换低功耗5分钟定时器")
                    }
                }
            }
        }
    }

    /**
     * 低功耗掉线提示
     */
    internal fun showLowPowerDialog() {
        // The flag is set before the dialog, so repeated sleep or timer events show one dialog.
        // liveCallback or playbackCallback clear the flag once a stream reports back.
        if (state == STATE_PLAYBACK && binding.ivObs.isSelected) {//回放且OBS打开时不提示
            return
        }
        if (isShowLowPowerDialog) return
        isShowLowPowerDialog = true
        // Recording and streams are stopped and the device disconnected before asking; a positive
        // answer reconnects and a negative one closes the screen.
        if (isRecordState()) {
            recordDisplay.stop()
        }
        dualPlayFunc.stop()
        stateHelper.disconnectDevice()
        showTipsDialog(
            getString(R.string.disturb_dialog_title),
            getString(R.string.lowpower_relogin_tip),
            getString(R.string.sleep_status_help),
            false
        ) {
            if (it) {
                reConnect()
            } else {
                finish()
            }
        }
    }

    /**
     * 返回关闭
     */
    private fun saveToBack() {
        // An image is saved before finishing, and RESULT_OK is returned to a launcher caller.
        dualPlayFunc.saveImage()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun reconnectDevice() {
        showConnectTipsDialog(
            getString(R.string.offline_reconnect)
        ) {
            //先置0再置为预览，以重新触发状态切换
            state = 0
            state = STATE_LIVE//重连
        }
    }

    /**预览回调*/
    private val liveCallback: (Int) -> Unit = {
        hideLoadingDialog()
        isShowLowPowerDialog = false
        when (it) {
            // 198 marks both live monitors as having too many viewers, FAILED marks only the first
            // as disconnected, and codes 196, 197, 199 and 30003 prompt a reconnect. Other codes
            // only close the loading dialog.
            198 -> {
                binding.liveMonitor1.showTooManyOnline()
                binding.liveMonitor2.showTooManyOnline()
            }
            CmdConstant.Result.FAILED -> {
                binding.liveMonitor1.showDisconnect()
            }
            196, 197, 199, 30003 -> {
                reconnectDevice()
            }
        }
    }

    /**回放回调*/
    private val playbackCallback: (Int) -> Unit = {
        hideLoadingDialog()
        isShowLowPowerDialog = false
        //OBS打开时不监听休眠
        if (binding.ivObs.isSelected) {
            // Sleep detection is turned off while OBS is selected and turned back on otherwise, on
            // every playback result.
            DevicesManage.setSleepListener(null)
        } else {
            openSleepListener()
        }
        log("回放：$it")
        when (it) {
            196, 197, 199, 30003 -> {
                reconnectDevice()
            }
            // OBS_NOT_RENEW with OBS selected means no cloud recording is available: the timeline is hidden
            // and the OBS purchase view is shown. When isObsDue() is true, the text changes to the
            // renewal wording.
            CloudStorageManager.OBS_NOT_RENEW -> {
                if (binding.ivObs.isSelected) {
                    // Besides the purchase view, the help view and ivDown are shown while the
                    // landscape speed and rotate buttons are hidden.
                    binding.ivDown.visibility = View.VISIBLE
                    binding.ivSpeedLand.visibility = View.GONE
                    binding.ivLandscape.visibility = View.GONE
                    binding.clZfLine.visibility = View.GONE//OBS打开时收起进度条
                    binding.llObsOff.visibility = View.VISIBLE
                    binding.llObsHelp.visibility = View.VISIBLE
                    if (dualPlayFunc.isObsDue()) {//显示续费的样式
                        binding.tvObsDueTips1.setText(R.string.obs_due)
                        binding.tvObsDueTips2.setText(R.string.obs_due_tips)
                        binding.tvOpenObs.setText(R.string.renew_now)
                    }

                }
            }
            // FAILED shows the no-data tip and SUCCESS hides it; other codes leave it as it was.
            CmdConstant.Result.FAILED -> {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.setText(R.string.no_video_data)
            }
            CmdConstant.Result.SUCCESS -> {
                binding.tvTips.visibility = View.GONE
            }
        }
    }

    /**
     * 横竖屏监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Assigning isLand runs its observer, which applies the matching layout only when the
        // orientation actually changes.
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 横竖屏监听
     */
    var isLand by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Each orientation change resets the PTZ digit and reopens the live code rate in live
            // mode. Landscape also sends a visible PTZ panel to its home position.
            resetDigit()
            if (isLive()) {
                dualPlayFunc.openLiveCodeRate()
            }
            if (newValue) {//横屏
                screenFunc.setLandscapeStyle()
                if (ptzFunc.isShowPtz) {
                    ptzFunc.toHomePtz()
                }
            } else {
                screenFunc.setPortraitStyle()
            }
        }
    }
}
