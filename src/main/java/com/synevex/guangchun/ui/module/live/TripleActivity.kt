/*
 * Hosts a three-monitor camera screen that switches between live viewing and recorded playback for
 * one device, whose id is passed in the intent extra "did". The observable state field drives the
 * switch: each change to live or playback toggles the matching monitor views and calls
 * reOpenStream, which starts the live or playback stream through the TriplePlayFunc helper.
 * Lifecycle callbacks stop streams in onStop and, in onResume, restart playback or reconnect. For
 * low-power devices, a sleep listener and a power timer can raise a dialog that tears the stream
 * down and offers to reconnect. Orientation changes flow through isLand into landscape or portrait
 * styling.
 */
package com.synevex.guangchun.ui.module.live

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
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
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.dialog.RecordColorHelpDialog
import com.synevex.guangchun.ui.module.live.record_func.TripleRecordDisplay
import com.synevex.guangchun.ui.module.live.triple_func.TriplePlayFunc
import com.synevex.guangchun.ui.module.live.triple_func.TriplePtzFunc
import com.synevex.guangchun.ui.module.live.triple_func.TripleScreenFuc
import com.synevex.guangchun.ui.module.obs.ObsWebActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.util.DeviceUtils
import kotlin.properties.Delegates

/**
 * 直播界面
 */
class TripleActivity : BaseConnViewModelActivity<ObsViewModel>() {
    /**
     * True while the low-power dialog is up, so it cannot stack a second time; onResume also skips
     * reconnecting while it is set. It is cleared when a live or playback callback reports any
     * result.
     */
    private var isShowLowPowerDialog = false
    private val binding: ActivityTripleBinding by lazy { ActivityTripleBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    companion object {
        /**
         * Starts the screen without expecting a result; state defaults to live, and passing
         * STATE_PLAYBACK lets setUpData open playback directly.
         */
        fun jump(activity: Activity, did: String, state: Int = STATE_LIVE) {
            activity.startActivity(
                Intent(activity, TripleActivity::class.java).putExtra("did", did)
                    .putExtra("state", state)
            )
        }

        /**
         * Launcher variant that always opens live; the caller's launcher receives RESULT_OK when
         * the screen is left through saveToBack.
         */
        fun jump(activity: Activity, did: String, watchCareLauncher: ActivityResultLauncher<Intent>) {
            watchCareLauncher.launch(
                Intent(activity, TripleActivity::class.java).putExtra("did", did)
                    .putExtra("state", STATE_LIVE)
            )
        }



        /**
         * 实时
         */
        const val STATE_LIVE = 1

        /**
         * 回放
         */
        const val STATE_PLAYBACK = 2
    }

    /**
     * Starts at 0, so the first assignment of STATE_LIVE or STATE_PLAYBACK always fires; assigning
     * the same value again, or any other value, does nothing. Example: 0 to 1 shows the three live
     * monitors and their containers, hides every playback view, then calls reOpenStream(1).
     */
    private var state: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue == STATE_LIVE || newValue == STATE_PLAYBACK) {
                screenFunc.init()
                screenFunc.setPortraitStyle()
                binding.tvLive.isSelected = newValue == STATE_LIVE
                binding.tvPlayback.isSelected = newValue == STATE_PLAYBACK
                UIUtil.setVisibility(binding.liveMonitor1, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.liveMonitor2, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.liveMonitor3, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.liveMonitor1.monitor, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.liveMonitor2.monitor, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.liveMonitor3.monitor, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.llLiveMonitor, newValue == STATE_LIVE)

                UIUtil.setVisibility(binding.playbackMonitor1, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.playbackMonitor2, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.playbackMonitor3, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.playbackMonitor1.monitor, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.playbackMonitor2.monitor, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.playbackMonitor3.monitor, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.llPlaybackMonitor, newValue == STATE_PLAYBACK)

                UIUtil.setVisibility(binding.clLive, newValue == STATE_LIVE)
                UIUtil.setVisibility(binding.clPlayback, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.clZfLine, newValue == STATE_PLAYBACK)
                UIUtil.setVisibility(binding.clPlaybackTop, newValue == STATE_PLAYBACK)
                // Starting the stream comes last, after the views for the new mode are visible.
                reOpenStream(newValue)
            }
        }
    }
    /**
     * Any result other than SUCCESS shows the no-video message, and only on the second playback
     * monitor.
     */
    private val insertCallback: (Int) -> Unit = { i: Int ->
        if (i != CmdConstant.Result.SUCCESS) {
            binding.playbackMonitor2.showNoRecord(getString(R.string.no_video_data))
        }
    }
    /**
     * Lazy so that recordLauncher, playbackCallback and insertCallback, which are declared below,
     * are already initialised when the helper is first built.
     */
    private val triplePlayFunc: TriplePlayFunc by lazy { TriplePlayFunc(this, did, binding, viewModel, recordLauncher,playbackCallback,insertCallback) }
    private val ptzFunc: TriplePtzFunc by lazy { TriplePtzFunc(this, did, binding) }
    private val liveTabFunc: LiveTabFunc by lazy {
        LiveTabFunc(
            this,
            did,
            binding.tabFunc,
            binding.layoutLandFunc
        )
    }
    private val netHelper: NetHelper by lazy { NetHelper(this, did) }
    private val screenFunc: TripleScreenFuc by lazy { TripleScreenFuc(this, binding) }
    private val powerHelper: PowerHelper by lazy { PowerHelper(this, did) }
    private val recordDisplay: TripleRecordDisplay by lazy { TripleRecordDisplay(this, did,binding) }
    /**
     * Registered as a field initialiser, because AndroidX requires result launchers to be
     * registered before the activity is started. A returned "time" extra seeks playback to that
     * moment; if the extra is missing, the current time is used.
     */
    private val recordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val time = it.data!!.getLongExtra("time", System.currentTimeMillis())
                triplePlayFunc.playbackByRecord(time)
            }
        }
    /**
     * Every result hides the loading dialog and clears the low-power flag. Codes not listed here,
     * including success, do nothing else.
     */
    private val liveCallback: (i: Int) -> Unit = {
        hideLoadingDialog()
        isShowLowPowerDialog = false
        when (it) {
            196, 197, 199 -> {
                reconnectDevice()
            }
            CmdConstant.Result.FAILED -> {
                // A plain failure marks only the first live monitor as disconnected.
                binding.liveMonitor1.showDisconnect()
            }
            30009 -> {
                reconnectDevice()
            }

            30003 -> {
                reconnectDevice()
            }

            198 -> {
                // Only the first two live monitors show this state; the third is left as it is.
                binding.liveMonitor1.showTooManyOnline()
                binding.liveMonitor2.showTooManyOnline()
            }
        }
    }
    /**
     * Receives playback results from TriplePlayFunc; like liveCallback, every result hides the
     * loading dialog and clears the low-power flag.
     */
    private val playbackCallback: (Int) -> Unit = { i: Int ->
        hideLoadingDialog()
        isShowLowPowerDialog = false
        log("回放："+i)
        when (i) {
            196, 197, 199 -> {
                reconnectDevice()
            }

            30003 -> {
                reconnectDevice()
            }
            CmdConstant.Result.SUCCESS -> {
                binding.tvTips.isVisible = false
            }
            CloudStorageManager.OBS_NOT_RENEW -> {//没开通云存
                // The no-cloud-storage panel appears only while the cloud source toggle is
                // selected; landscape and speed controls are hidden so they do not sit over it.
                if (binding.ivObs.isSelected) {
                    binding.ivDown.isVisible = true
                    binding.ivSpeedLand.isVisible = false
                    binding.ivLandscape.isVisible = false
                    binding.clZfLine.isVisible = false
                    binding.llObsOff.isVisible = true
                    binding.llObsHelp.isVisible = true
                    // For an expired service, the panel texts switch to the renewal wording.
                    if (triplePlayFunc.isObsDue()) {
                        binding.tvObsDueTips1.setText(R.string.obs_due)
                        binding.tvObsDueTips2.setText(R.string.obs_due_tips)
                        binding.tvOpenObs.setText(R.string.renew_now)
                    }
                }
            }
            CmdConstant.Result.FAILED -> {//没有视频数据
                binding.tvTips.isVisible = true
                binding.tvTips.setText(R.string.no_video_data)
            }
        }
    }
    /**
     * Set from onConfigurationChanged. Each real change resets the PTZ digit state and, while
     * live, reopens the code rate before restyling.
     */
    var isLand: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            resetDigit()
            if (isLive()) {
                triplePlayFunc.openLiveCodeRate()
            }

            if (newValue) {
                screenFunc.setLandscapeStyle()
                if (ptzFunc.isShowPtz) {
                    // In landscape an open PTZ panel is returned to its home view.
                    ptzFunc.toHomePtz()
                }
            } else {
                screenFunc.setPortraitStyle()
            }
        }
    }

    fun isLive(): Boolean {
        return state == STATE_LIVE
    }

    /**
     * Takes the mode as a parameter rather than reading the field, because it is called from
     * inside the state observer with the new value.
     */
    private fun reOpenStream(state: Int) {
        showLoadingDialog(false)
        if (state == STATE_LIVE) {
            UIUtil.setVisibility(binding.llObsOff, false)
            // Live mode installs the sleep listener and the 4G indicator, then deselects both
            // playback source toggles so a later playback starts from a neutral choice.
            openSleepListener()
            init4g()
            triplePlayFunc.live(liveCallback)
            binding.ivObs.isSelected = false
            binding.ivSdcard.isSelected = false
        } else {
            UIUtil.setVisibility(binding.iv4g, false)
            UIUtil.setVisibility(binding.ivPower, false)
            // With cloud storage, only the first playback monitor is shown and the extra monitor
            // row is hidden; without it, both are shown.
            if (CloudStorageManager.getCloudStorage(did) == true) {
                binding.playbackMonitor1.isVisible = true
                binding.llPlaybackMonitor.isVisible = false
            } else {
                binding.playbackMonitor1.isVisible = true
                binding.llPlaybackMonitor.isVisible = true
            }
            binding.liveMonitor1.monitor.isVisible = false
            binding.liveMonitor2.monitor.isVisible = false
            binding.liveMonitor3.monitor.isVisible = false
            // PTZ is closed before playback starts.
            ptzFunc.closePtz()
            triplePlayFunc.playback()
        }
    }

    /**
     * Clears the sleep listener first so a sleep event cannot open the dialog after the stream has
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        DevicesManage.setSleepListener(null)
        triplePlayFunc.stop()
        powerHelper.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        log("启动时间:" + System.currentTimeMillis())
        openSleepListener()
        binding.tvTips.isVisible = false
        // Playback is simply restarted. Live reconnects only when state has already been set by
        // setUpData (non-zero) and the low-power dialog is not waiting for the user.
        if (state == STATE_PLAYBACK) {
            showLoadingDialog()
            triplePlayFunc.playback()
        } else if (state != 0 && !isShowLowPowerDialog) {
            reConnect()
        }
    }

    private fun openSleepListener() {
        if (AppManager.isLowPowerDevice(did)) {
            // Installed only for low-power devices. A sleep event is ignored while the cloud
            // source is selected.
            DevicesManage.setSleepListener {
                if (binding.ivObs.isSelected) return@setSleepListener
                log("掉线时间:" + System.currentTimeMillis())
                // The dialog touches views, so it is posted to the UI thread.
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
     * Reconnects the device and, only after connecting succeeds, re-initialises the helpers,
     * reopens the current mode's stream and reloads power. It is used by onResume and by the
     * low-power dialog.
     */
    private fun reConnect() {
        connectDevice {
            triplePlayFunc.init()
            liveTabFunc.init()
            ptzFunc.init()
            reOpenStream(state)
            initPower()
        }
    }

    override fun initListener() {
        binding.ivBack.click {
            goBack()
        }
        // The landscape quality panel and the PTZ panel exclude each other: showing quality hides
        // PTZ, and showing PTZ hides quality.
        triplePlayFunc.setLandQualityCallback { isShow ->
            isShowLandQuality = isShow
            if (isShow) {
                ptzFunc.isShowPtz = false
            }
        }
        ptzFunc.showLandPtzCallback = {
            triplePlayFunc.hideLandQuality()
        }
        binding.tvLive.click {
            // Switching mode is blocked while recording, in both tabs.
            if (recordDisplay.isRecord()) {
                showCenterToast(this, R.string.record_ing)
                return@click
            }
            state = STATE_LIVE
        }
        binding.tvPlayback.click {
            if (recordDisplay.isRecord()) {
                showCenterToast(this, R.string.record_ing)
                return@click
            }
            // Playback also requires DeviceUtils.havPlayback to accept the camera's attributes;
            // otherwise only a toast is shown.
            if (DeviceUtils.havPlayback(camera.attr3, camera.attr2)) {
                state = STATE_PLAYBACK
            } else {
                showCenterToast(this, R.string.permission_no_access)
            }
        }
        binding.ivPlaybackHelp.click {
            RecordColorHelpDialog(this).show()
        }
        binding.llObsOff.jumpClick {
            ObsWebActivity.jump(this,did)
        }
        recordDisplay.initRecordListener()
    }

    override fun setUpData() {
        binding.tvTitle.text = camera.alias
        // True only when playback was requested and the device has cloud storage.
        val isCloudSources =
            intent.getIntExtra("state", STATE_LIVE) == STATE_PLAYBACK && CloudStorageManager.getCloudStorage(
                did
            ) == true
        if (isCloudSources) {//直接回放
            showNowLoadingDialog(false)
            triplePlayFunc.init()
            liveTabFunc.init()
            screenFunc.init()
            screenFunc.setPortraitStyle()
            // In this path state is set before connecting, so cloud playback starts right away,
            // and the connect callback only loads power. PTZ is not initialised here.
            state = STATE_PLAYBACK
            connectDevice(isShowDialog = false) {
                initPower()
            }
        } else {
            connectDevice(isShowDialog = true) {
                triplePlayFunc.init()
                liveTabFunc.init()
                ptzFunc.init()
                screenFunc.init()
                screenFunc.setPortraitStyle()
                // The intent's mode is applied only after the connection succeeds.
                state = intent.getIntExtra("state", STATE_LIVE)
                initPower()
            }
        }
    }

    private fun initPower() {
        // Power state is fetched only for low-power devices. The icon is shown only in live mode.
        if (!AppManager.isLowPowerDevice(did)) return
        powerHelper.getPower { code: Int, config: PowerConfig? ->
            if (config != null) {
                UIUtil.setVisibility(binding.ivPower, isLive())
                binding.ivPower.setImageResource(
                    when (config.getPowerStatus()) {
                        // Status 2 uses the cdz icon set, and any other status uses the dc set,
                        // chosen in 20% steps. Example: 55% with status 2 gives cdz_03; 100% gives
                        // dc_mange in either set.
                        2 -> {
                            when {
                                config.getCurrentPowerPercentage() <= 20 -> R.mipmap.cdz_01
                                config.getCurrentPowerPercentage() <= 40 -> R.mipmap.cdz_02
                                config.getCurrentPowerPercentage() <= 60 -> R.mipmap.cdz_03
                                config.getCurrentPowerPercentage() <= 80 -> R.mipmap.cdz_04
                                config.getCurrentPowerPercentage() < 100 -> R.mipmap.cdz_05
                                else -> R.mipmap.dc_mange
                            }
                        }

                        else -> {
                            when {
                                config.getCurrentPowerPercentage() <= 20 -> R.mipmap.dc_02
                                config.getCurrentPowerPercentage() <= 40 -> R.mipmap.dc_03_2
                                config.getCurrentPowerPercentage() <= 60 -> R.mipmap.dc_04_2
                                config.getCurrentPowerPercentage() <= 80 -> R.mipmap.dc_05_2
                                config.getCurrentPowerPercentage() < 100 -> R.mipmap.dc_06_2
                                else -> R.mipmap.dc_mange
                            }
                        }
                    }
                )
                // The power timer starts only when isPsmState is 0. A low-power report from it
                // opens the reconnect dialog.
                if (config.isPsmState == 0) {
                    powerHelper.startTimer { isLowPower ->
                        if (isLowPower) {
                            showLowPowerDialog()
                        } else {
                            AppLog.log(msg = "切换低功耗5分钟定时器")
                        }
                    }
                }
            }
        }
    }

    var isShowLandQuality = false
    /**
     * Stops any recording, then the stream, then disconnects the device before asking the user.
     * Confirming reconnects; declining closes the screen.
     */
    internal fun showLowPowerDialog() {
        if (isShowLowPowerDialog) return
        isShowLowPowerDialog = true
        if (isRecordState()) {
			recordDisplay.stop()
        }
        triplePlayFunc.stop()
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

    private fun init4g() {
        netHelper.getNetType {
            // The 4G icon is shown only for net types in SimManager.SUPPORT_SIM_TYPE. Signal
            // levels 1 to 4 map to icons _2 to _5, and any other value, such as 0, gives _1.
            val isShow = it in SimManager.SUPPORT_SIM_TYPE
            UIUtil.setVisibility(binding.iv4g, isShow)
            if (isShow) {
                netHelper.getSignal4gStrength { i ->
                    binding.iv4g.setImageResource(
                        when (i) {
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
     * Once the connect-tips dialog completes, it reopens whichever mode is current at that moment.
     */
    private fun reconnectDevice() {
        showConnectTipsDialog(msg = getString(R.string.offline_reconnect)) {
            reOpenStream(state)
        }
    }


    override fun onBackPressed() = goBack()

    /**
     * In landscape, back first rotates to portrait instead of leaving.
     */
    private fun goBack() {
        if (isLand) {
            screenFunc.portrait()
        } else {
            saveToBack()
        }
    }

    private fun saveToBack() {
        // A snapshot is saved and RESULT_OK is set before finishing, so a launcher caller is
        // notified.
        triplePlayFunc.saveImage()
        setResult(RESULT_OK)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isShowPtz() = ptzFunc.isShowPtz
    fun resetDigit() = ptzFunc.resetDigit()
    fun isOpenStream() = triplePlayFunc.isOpenStream()
    fun isPlayback() = triplePlayFunc.isPlayback()
    fun isPause() = triplePlayFunc.isPause()
    fun isRecordState() = recordDisplay.isRecord()

    /**
     * Connect helper exposed for other code; the callback runs once the connection completes.
     */
    fun funConnect(callback: () -> Unit) = connectDevice(true, false, callback = callback)
    override fun onDestroy() {
         // The result launcher and every helper are released before the superclass is destroyed.
         recordLauncher.unregister()
        netHelper.release()
        ptzFunc.release()
        liveTabFunc.release()
        triplePlayFunc.release()
        super.onDestroy()
    }

    override fun appObserver() {

    }

    override fun providerVMClass(): Class<ObsViewModel> = ObsViewModel::class.java
}
