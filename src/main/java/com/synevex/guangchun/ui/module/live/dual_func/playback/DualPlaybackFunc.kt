/*
 * Coordinates playback for one device between two sources, an SD card player and an OBS player,
 * both created lazily over the same view binding. The selected state of ivObs and ivSdcard serves
 * as the shared record of which source is active. Queries and controls go to the OBS player only
 * when ivObs is selected and SysConfig.isHide113 is false; otherwise they go to the SD card
 * player. init must run before any clicks are handled: it sets up the players and then wires the
 * audio, date, pause and source-switch buttons. Switching sources stops the other player first and
 * starts the new one only inside that stop callback.
 */
package com.synevex.guangchun.ui.module.live.dual_func.playback

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.base.SysConfig

/**
 * callback is handed to whichever player starts playback; insertCallback is passed only to the SD
 * card player.
 */
class DualPlaybackFunc(
    private val activity: DualActivity,
    val did: String,
    private val binding: ActivityDualBinding,
    viewModel: ObsViewModel,
    recordLauncher: ActivityResultLauncher<Intent>,
    private val callback: (Int) -> Unit,
    private val insertCallback: (Int) -> Unit
) {
    // SD卡回放
    private val sdPlaybackFunc by lazy { DualSDCardPlaybackFunc(activity, did, binding) }

    // OBS回放
    private val obsPlaybackFunc by lazy {
        // Created on first access. stopPlayback, the sound toggle and playbackByRecord reach this
        // player whatever isHide113 says, so those calls can create it.
        DualObsPlaybackFunc(
            activity,
            did,
            binding,
            viewModel,
            recordLauncher
        )
    }

    /**
     * The SD card player is always stopped and released; the OBS player only when the isHide113
     * flag is false.
     */
    fun release() {
        sdPlaybackFunc.stopPlayback()
        sdPlaybackFunc.release()

        if (!SysConfig.isHide113) {
            obsPlaybackFunc.stopPlayback()
            obsPlaybackFunc.release()
        }
    }

    /**
     * The stops are chained: the SD card stop begins inside the OBS stop callback, and the
     * caller's callback runs only from the SD card stop callback.
     */
    fun stopPlayback(callback: () -> Unit = {}) {
        obsPlaybackFunc.stopPlayback {
            CmdLog.log(msg = "关闭OBS回放回调")
            sdPlaybackFunc.stopPlayback {
                CmdLog.log(msg = "关闭SDCARD回放回调$it")
                callback()
            }
        }
    }

    /**
     * Both players must be initialized before setupUI and initListener, because those calls act on
     * the players.
     */
    fun init() {
        sdPlaybackFunc.init()

        if (!SysConfig.isHide113) {
            obsPlaybackFunc.init()
        }

        setupUI()
        initListener()
    }

    private fun setupUI() {
        initPlaybackAudio()
    }

    private fun pauseListener() {
        binding.ivPlayback.click {
            // Portrait and landscape pause buttons share this routing rule, so they always act on
            // the same player.
            if (binding.ivObs.isSelected && !SysConfig.isHide113) {
                obsPlaybackFunc.changePlayback()
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }
        binding.ivPlaybackLand.click {
            if (binding.ivObs.isSelected && !SysConfig.isHide113) {
                obsPlaybackFunc.changePlayback()
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }
    }

    private fun initPlaybackAudio() {
        val cameraInfo = CameraManager.getCameraInfo(did)
        // When the device reports no sound, neither player's audio is initialized and the sound
        // icons keep their current selected state.
        if (DeviceUtils.havSound(cameraInfo?.attr3, cameraInfo?.attr2)) {
            sdPlaybackFunc.initPlaybackAudio()

            if (!SysConfig.isHide113) {
                obsPlaybackFunc.initPlaybackAudio()
            }

            // A selected icon means sound on, the inverse of the stored close flag.
            binding.ivPlaybackSound.isSelected = !LocalSpUtil.isPlaybackSoundClose()
            binding.ivPlaybackSoundLand.isSelected = !LocalSpUtil.isPlaybackSoundClose()
        }
    }

    private fun initListener() {
        audioListener()

        dateListener()

        pauseListener()

        changeListener()
    }

    private fun changeListener() {
        binding.ivObs.click {
            // A click on the source that is already selected does nothing, and switching is
            // refused with a toast while recording.
            if (binding.ivObs.isSelected) return@click
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            // The selection is flipped before playbackChange, because the stop callbacks there
            // read it again to decide whether to start the new source.
            binding.ivObs.isSelected = true
            binding.ivSdcard.isSelected = false
            playbackChange(true)
        }

        binding.ivSdcard.click {
            if (binding.ivSdcard.isSelected) return@click
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            binding.ivSdcard.isSelected = true
            binding.ivObs.isSelected = false
            playbackChange(false)
        }
    }

    private fun dateListener() {
        binding.llDate.click {
            if (activity.isRecordState()) {
                showCenterToast(activity, R.string.record_ing)
                return@click
            }

            // With OBS hidden the SD card dialog always opens; otherwise the OBS dialog opens only
            // when stateBean exists and comboStoreStatus is true.
            if (SysConfig.isHide113) {
                sdPlaybackFunc.showDateTimeDialog()
            } else {
                if (binding.ivSdcard.isSelected) { // SDCARD
                    sdPlaybackFunc.showDateTimeDialog()
                } else {
                    if (obsPlaybackFunc.stateBean?.comboStoreStatus == true) {
                        obsPlaybackFunc.showDateTimeDialog()
                    }
                }
            }
        }
    }

    private fun audioListener() {
        // One lambda is shared by the portrait and landscape sound buttons, and it toggles both
        // players together so they stay in step.
        val function = {
            val cameraInfo = CameraManager.getCameraInfo(did)
            if (DeviceUtils.havSound(cameraInfo?.attr3, cameraInfo?.attr2)) {
                obsPlaybackFunc.changeSound()
                sdPlaybackFunc.changeSound()
            } else {
                showCenterToast(activity as Context, R.string.permission_no_access)
            }
        }
        binding.ivPlaybackSound.click { function() }
        binding.ivPlaybackSoundLand.click { function() }
    }

    // 初始化回放
    fun playback() {
        // Both monitors are cleared first. If neither source is selected and OBS is unsupported or
        // hidden, the last branch selects SD card and plays from it.
        binding.playbackMonitor1.monitor.clearDraw()
        binding.playbackMonitor2.monitor.clearDraw()

        if (binding.ivSdcard.isSelected) {
            binding.viewLocal2.visibility = View.VISIBLE
            binding.playbackMonitor2.visibility = View.VISIBLE
            sdPlaybackFunc.playback(callback, insertCallback)
        } else {
            if (obsPlaybackFunc.isSupportObs && !SysConfig.isHide113) {
                binding.ivObs.isSelected = true
                // OBS playback uses a single monitor, so the second view and monitor are hidden.
                binding.viewLocal2.visibility = View.GONE
                binding.playbackMonitor2.visibility = View.GONE
                obsPlaybackFunc.playback(callback)
            } else {
                binding.ivSdcard.isSelected = true
                binding.ivObs.isSelected = false
                binding.viewLocal2.visibility = View.VISIBLE
                binding.playbackMonitor2.visibility = View.VISIBLE
                sdPlaybackFunc.playback(callback, insertCallback)
            }
        }
    }

    // OBS: obsChange = true
    // SDCARD: obsChange = false
    private fun playbackChange(obsChange: Boolean) {
        // Controls common to both sources are reset here, and the OBS off and help panels are
        // hidden before either branch runs.
        binding.playbackMonitor1.monitor.clearDraw()

        binding.ivLandscape.visibility = View.VISIBLE
        binding.clZfLine.visibility = View.VISIBLE
        binding.llObsOff.visibility = View.GONE
        binding.llObsHelp.visibility = View.GONE

        if (obsChange) {
            activity.showNowLoadingDialog(true)

            binding.viewLocal2.visibility = View.GONE
            binding.playbackMonitor2.visibility = View.GONE
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.VISIBLE
            binding.ivDown.visibility = View.VISIBLE
            binding.ivSpeed.visibility = View.GONE
            binding.ivSpeedLand.visibility = View.GONE

            // ivObs is checked again because the user may switch back to SD card while the stop is
            // still running. In that case only the loading dialog is hidden.
            sdPlaybackFunc.stopPlayback { _ ->
                if (binding.ivObs.isSelected) {
                    activity.showNowLoadingDialog(false)
                    obsPlaybackFunc.changeDate()
                    obsPlaybackFunc.playback(callback = callback)
                } else activity.hideLoadingDialog()
            }
        } else {
            activity.showNowLoadingDialog(false)

            binding.viewLocal2.visibility = View.VISIBLE
            binding.playbackMonitor2.visibility = View.VISIBLE
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.GONE
            binding.ivDown.visibility = View.GONE
            binding.ivSpeed.visibility = View.VISIBLE
            binding.ivSpeedLand.visibility = View.VISIBLE

            obsPlaybackFunc.stopPlayback {
                // SD card playback starts only after activity.funConnect calls back, and only if
                // SD card is still selected.
                activity.funConnect {
                    if (binding.ivSdcard.isSelected) {
                        sdPlaybackFunc.changeDate()
                        sdPlaybackFunc.playback(callback, insertCallback)
                    } else activity.hideLoadingDialog()
                }
            }
        }
    }

    fun isPlayback(): Boolean {
        // Uses the same routing rule as the pause buttons.
        return if (binding.ivObs.isSelected && !SysConfig.isHide113) obsPlaybackFunc.isPlayback() else sdPlaybackFunc.isPlayback()
    }

    fun isPause(): Boolean {
        return if (binding.ivObs.isSelected && !SysConfig.isHide113) obsPlaybackFunc.isPause() else sdPlaybackFunc.isPause()
    }

    fun isObsDue(): Boolean {
        if (SysConfig.isHide113) return false
        // Returns true only when stateBean exists and comboSurpassDueStatus is false. A null
        // stateBean, or OBS being hidden, gives false.
        return obsPlaybackFunc.stateBean?.let { !it.comboSurpassDueStatus } ?: false
    }

    fun playbackByRecord(time: Long) {
        // Always goes to the OBS player, whatever source is currently selected.
        obsPlaybackFunc.playbackByRecord(time)
    }
}
