/*
 * Coordinates two playback sources for one device, an SD card player and an OBS player, behind the
 * playback controls of a single activity layout. The selection state of the ivObs and ivSdcard
 * views is the shared state that decides which player each click, query and playback call goes to,
 * and when SysConfig.isHide113 is set most routes fall back to the SD card player. Both players
 * are built lazily on first access. init has to run before the controls respond, since it sets up
 * the players, the sound icons and every click handler. Switching source stops the other player
 * asynchronously and starts the new one only inside that stop callback, after checking the
 * selection again.
 */
package com.synevex.guangchun.ui.module.live.single_func.playback

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.base.SysConfig

/**
 * The callback given here is handed to whichever player's playback is started. did is also used
 * for each CameraManager lookup that decides whether sound is available.
 */
class SinglePlaybackFunc(
    private val activity: SingleActivity,
    val did: String,
    private val binding: ActivitySingleBinding,
    private val viewModel: ObsViewModel,
    private val recordLauncher: ActivityResultLauncher<Intent>,
    private val callback: (Int) -> Unit
) {

    /**
     * Built on first access, so nothing is constructed until a method below touches it.
     */
    private val sdPlaybackFunc by lazy { SingleSDCardPlaybackFunc(activity,did,binding) }

    /**
     * Like the SD player, it is created only when first used, which includes the unconditional
     * calls in stopPlayback, audioListener and playbackByRecord.
     */
    private val obsPlaybackFunc by lazy { SingleObsPlaybackFunc(activity,did,binding,viewModel,recordLauncher) }

    /**
     * Each player is stopped before it is released. The OBS player is only stopped and released
     * here while isHide113 is false.
     */
    fun release(){
        sdPlaybackFunc.stopPlayback()
        sdPlaybackFunc.release()
        if (!SysConfig.isHide113) {
            obsPlaybackFunc.stopPlayback()
            obsPlaybackFunc.release()
        }
    }

    // Stops OBS playback first, then SD card playback, and reports back once both are stopped
    fun stopPlayback(callback:()->Unit={}){
        // The SD card stop starts only from inside the OBS stop callback, so the caller's
        // callback, a no-op by default, runs last.
        obsPlaybackFunc.stopPlayback {
            CmdLog.log(msg = "关闭OBS回放回调")
            sdPlaybackFunc.stopPlayback {
                CmdLog.log(msg = "关闭SDCARD回放回调${it}")
                callback()
            }
        }
    }

    /**
     * The players are initialised before their audio is set up and before any click handler can
     * reach them.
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

    /**
     * Routes the pause/resume tap. OBS handles it only when ivObs is selected and isHide113 is
     * false. For example, with ivObs selected and isHide113 true, the SD card player gets the tap.
     */
    private fun pauseListener(){
        binding.ivPlayback.click {
            if (binding.ivObs.isSelected) {
                if (!SysConfig.isHide113) {
                    obsPlaybackFunc.changePlayback()
                } else {
                    sdPlaybackFunc.changePlayback()
                }
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }
        // The landscape button uses the same routing as the portrait one.
        binding.ivPlaybackLand.click {
            if (binding.ivObs.isSelected) {
                if (!SysConfig.isHide113) {
                    obsPlaybackFunc.changePlayback()
                } else {
                    sdPlaybackFunc.changePlayback()
                }
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }
    }

    /**
     * The sound icons are updated only for devices that report sound. A selected icon means sound
     * is on, so it is the inverse of the stored closed flag.
     */
    private fun initPlaybackAudio() {
        val deviceInfo = CameraManager.getCameraInfo(did)
        if (DeviceUtils.havSound(deviceInfo?.attr3,deviceInfo?.attr2)){
            sdPlaybackFunc.initPlaybackAudio()
            if (!SysConfig.isHide113) {
                obsPlaybackFunc.initPlaybackAudio()
            }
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

    private fun changeListener(){
        // Tapping the source that is already selected does nothing, and switching is blocked with
        // a toast while recording. Both flags are set before playbackChange, so its stop callbacks
        // see the new choice.
        binding.ivObs.click {
            if (binding.ivObs.isSelected){
                return@click
            }
            if (activity.isRecordState()){
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            binding.ivObs.isSelected = true
            binding.ivSdcard.isSelected = false
            playbackChange(true)
        }
        binding.ivSdcard.click {
            if (binding.ivSdcard.isSelected){
                return@click
            }
            if (activity.isRecordState()){
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            binding.ivSdcard.isSelected = true
            binding.ivObs.isSelected = false
            playbackChange(false)
        }
    }

    /**
     * With isHide113 set, the date picker always belongs to the SD player. Otherwise OBS shows it
     * only when stateBean exists and comboStoreStatus is true, and in every other case the tap is
     * ignored.
     */
    private fun dateListener() {
        binding.llDate.click {
            if (activity.isRecordState()){
                showCenterToast(activity, R.string.record_ing)
                return@click
            }
            if (SysConfig.isHide113) {
                sdPlaybackFunc.showDateTimeDialog()
            } else {
                if (binding.ivSdcard.isSelected) {
                    sdPlaybackFunc.showDateTimeDialog()
                } else {
                    obsPlaybackFunc.stateBean?.let {
                        if (it.comboStoreStatus){
                            obsPlaybackFunc.showDateTimeDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sound is toggled on both players together so they stay in step. Devices without sound get a
     * toast instead.
     */
    private fun audioListener() {
        binding.ivPlaybackSound.click {
            val deviceInfo = CameraManager.getCameraInfo(did)
            if (DeviceUtils.havSound(deviceInfo?.attr3,deviceInfo?.attr2)){
                obsPlaybackFunc.changeSound()
                sdPlaybackFunc.changeSound()
            }else{
                showCenterToast(activity as Context, R.string.permission_no_access)
            }
        }
        binding.ivPlaybackSoundLand.click {
            val deviceInfo = CameraManager.getCameraInfo(did)
            if (DeviceUtils.havSound(deviceInfo?.attr3,deviceInfo?.attr2)){
                obsPlaybackFunc.changeSound()
                sdPlaybackFunc.changeSound()
            }else{
                showCenterToast(activity as Context, R.string.permission_no_access)
            }
        }
    }

    /**
     * If OBS is selected but the OBS player reports no support, or isHide113 is set, the selection
     * flags are moved to SD card before SD playback starts.
     */
    fun playback() {
        binding.playbackMonitor1.monitor.clearDraw()
        if (binding.ivSdcard.isSelected) {
            sdPlaybackFunc.playback(callback)
        } else {
            if (!obsPlaybackFunc.isSupportObs||SysConfig.isHide113) {
                binding.ivSdcard.isSelected = true
                binding.ivObs.isSelected = false
                sdPlaybackFunc.playback(callback)
            } else {
                binding.ivObs.isSelected = true
                obsPlaybackFunc.playback(callback)
            }

        }
    }

    /**
     * Shared views are reset first. Each branch then shows the controls for its source and hands
     * off once the other player has stopped.
     */
    private fun playbackChange(isObs: Boolean) {
        binding.playbackMonitor1.monitor.clearDraw()
        binding.ivLandscape.visibility = View.VISIBLE
        binding.clZfLine.visibility = View.VISIBLE
        binding.llObsOff.visibility = View.GONE
        binding.llObsHelp.visibility = View.GONE
        if (isObs) {
            activity.showNowLoadingDialog(true)
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.VISIBLE
            binding.ivDown.visibility = View.VISIBLE
            binding.ivSpeed.visibility = View.GONE
            binding.ivSpeedLand.visibility = View.GONE
            // The selection is checked again inside the callback because the user may switch back
            // while the stop is in progress. In that case only the loading dialog is hidden.
            sdPlaybackFunc.stopPlayback {
                if (binding.ivObs.isSelected){
                    activity.showNowLoadingDialog(false)
                    obsPlaybackFunc.changeDate()
                    obsPlaybackFunc.playback(callback)
                }else{
                    activity.hideLoadingDialog()
                }
            }
        } else {
            activity.showNowLoadingDialog(false)
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.GONE
            binding.ivDown.visibility = View.GONE
            binding.ivSpeed.visibility = View.VISIBLE
            binding.ivSpeedLand.visibility = View.VISIBLE
            // SD playback waits for the OBS stop and then for activity.funConnect before it
            // starts, again only if SD card is still selected.
            obsPlaybackFunc.stopPlayback {
                activity.funConnect {
                    if (binding.ivSdcard.isSelected){
                        sdPlaybackFunc.changeDate()
                        sdPlaybackFunc.playback(callback)
                    }else{
                        activity.hideLoadingDialog()
                    }
                }
            }
        }
    }

    /**
     * Uses the same source routing as the pause buttons.
     */
    fun isPlayback(): Boolean {
        return if (binding.ivObs.isSelected) {
            if (!SysConfig.isHide113) {
                obsPlaybackFunc.isPlayback()
            } else {
                sdPlaybackFunc.isPlayback()
            }
        } else {
            sdPlaybackFunc.isPlayback()
        }
    }

    /**
     * Routed the same way as isPlayback.
     */
    fun isPause(): Boolean {
        return if (binding.ivObs.isSelected) {
            if (!SysConfig.isHide113) {
                obsPlaybackFunc.isPause()
            } else {
                sdPlaybackFunc.isPause()
            }
        } else {
            sdPlaybackFunc.isPause()
        }
    }

    /**
     * Returns false when isHide113 is set or stateBean is null. Otherwise it is the negation of
     * comboSurpassDueStatus, so a status of false gives true.
     */
    fun isObsDue(): Boolean {
        if (SysConfig.isHide113){
            return false
        }else{
            return obsPlaybackFunc.stateBean?.let { !it.comboSurpassDueStatus } ?: false
        }
    }

    /**
     * Always goes to the OBS player, whatever the current selection or isHide113.
     */
    fun playbackByRecord(time: Long) {
        obsPlaybackFunc.playbackByRecord(time)
    }
}
