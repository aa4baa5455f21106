/*
 * Coordinates two playback back ends, the SD-card func and the OBS func, behind one set of
 * playback controls on the triple-camera screen. Which back end a control acts on is decided by
 * the selected state of ivObs and ivSdcard, and OBS is used only while ivObs is selected and
 * SysConfig.isHide113 is false. Switching stops the current back end and starts the other only
 * from the stop callback. init must run once before use, and it wires every listener.
 */
package com.synevex.guangchun.ui.module.live.triple_func.playback

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.base.SysConfig

/**
 * 功能：回放
 */
class TriplePlaybackFunc(
    private val activity: TripleActivity,
    val did: String,
    private val binding: ActivityTripleBinding,
    private val viewModel: ObsViewModel,
    private val recordLauncher: ActivityResultLauncher<Intent>,
    private val callback: (Int) -> Unit,
    private val insertCallback: (Int) -> Unit
) {
    // sdcard 回放
    private val sdPlaybackFunc by lazy {
        TripleSDCardPlaybackFunc(activity, did,binding)
    }

    // obs 回放
    private val obsPlaybackFunc by lazy {
        TripleObsPlaybackFunc(
            activity,
            did,
            binding,
            viewModel,
            recordLauncher
        )
    }

    /**
     * 销毁资源
     */
    fun release() {
        // Each back end is stopped before it is released; OBS is touched here only when
        // SysConfig.isHide113 is false.
        sdPlaybackFunc.stopPlayback()
        sdPlaybackFunc.release()
        if (!SysConfig.isHide113) {
            obsPlaybackFunc.stopPlayback()
            obsPlaybackFunc.release()
        }
    }

    /**
     * 停止回放
     *
     * @param callback obs与sdcard回放都停止后回调
     */
    fun stopPlayback(callback: () -> Unit = {}) {
        // The stops are chained, so the SD-card stop begins only after the OBS stop reports back,
        // and the caller's callback runs only after both have finished.
        obsPlaybackFunc.stopPlayback {
            CmdLog.log(msg = "关闭OBS回放回调")
            sdPlaybackFunc.stopPlayback {
                CmdLog.log(msg = "关闭SDCARD回放回调" + it)
                callback()
            }
        }
    }

    /**
     * 初始化一次
     */
    fun init() {
        // The back ends are initialised before the listeners exist, so no click can reach a back
        // end that has not run init.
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
        // Portrait and landscape buttons share one rule: OBS when ivObs is selected and the flag
        // is false, otherwise SD card.
        binding.ivPlayback.click {
            if (binding.ivObs.isSelected
                && !SysConfig.isHide113
            ) {
                obsPlaybackFunc.changePlayback()
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }

        binding.ivPlaybackLand.click {
            if (binding.ivObs.isSelected
                && !SysConfig.isHide113
            ) {
                obsPlaybackFunc.changePlayback()
            } else {
                sdPlaybackFunc.changePlayback()
            }
        }
    }

    /**
     * 回放音频初始化
     */
    private fun initPlaybackAudio() {
        val data = CameraManager.getCameraInfo(did)
        // Both playback audio setup and the sound icon state depend on the camera having sound
        // according to attr3 and attr2; without sound the icons keep their current state.
        if (DeviceUtils.havSound(data?.attr3, data?.attr2)) {
            sdPlaybackFunc.initPlaybackAudio()
            if (!SysConfig.isHide113) {
                obsPlaybackFunc.initPlaybackAudio()
            }

            // An icon is selected when the stored close setting is false, so a closed setting
            // shows as unselected.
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

    /**
     * obs与sdcard切换
     */
    private fun changeListener() {
        // The selected states of ivObs and ivSdcard act as the current-mode flag, and they are
        // always set as a pair before playbackChange runs.
        binding.ivObs.click {
            //正在播放obs
            if (binding.ivObs.isSelected) return@click
            //正在录像
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            binding.ivObs.isSelected = true
            binding.ivSdcard.isSelected = false
            playbackChange(true)
        }
        binding.ivSdcard.click {
            //正在播放sd卡
            if (binding.ivSdcard.isSelected) return@click
            //正在录像
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }
            binding.ivSdcard.isSelected = true
            binding.ivObs.isSelected = false
            playbackChange(false)
        }
    }

    private fun dateListener() {
        binding.llDate.click {
            //正在录像
            if (activity.isRecordState()) {
                activity.showCenterToast(R.string.record_ing)
                return@click
            }

            if (SysConfig.isHide113) {
                sdPlaybackFunc.showDateTimeDialog()
            } else {
                // In OBS mode the date dialog opens only when stateBean has loaded and
                // comboStoreStatus is true; otherwise the tap is silently ignored.
                if (binding.ivSdcard.isSelected) {
                    sdPlaybackFunc.showDateTimeDialog()
                } else {
                    obsPlaybackFunc.stateBean?.let {
                        if (it.comboStoreStatus) {
                            obsPlaybackFunc.showDateTimeDialog()
                        }
                    }
                }
            }
        }
    }

    private fun audioListener() {
        val change: (View) -> Unit = {
            val data = CameraManager.getCameraInfo(did)
            if (DeviceUtils.havSound(data?.attr3, data?.attr2)) {
                obsPlaybackFunc.changeSound()
                sdPlaybackFunc.changeSound()
            } else {
                (activity as Context).showCenterToast(R.string.permission_no_access)
            }
        }
        binding.ivPlaybackSound.click(run = change)
        binding.ivPlaybackSoundLand.click(run = change)
    }

    fun playback() {
        // All three monitors are cleared first so that a frame from the previous source is not
        // left on screen.
        binding.playbackMonitor1.monitor.clearDraw()
        binding.playbackMonitor2.monitor.clearDraw()
        binding.playbackMonitor3.monitor.clearDraw()
        // 优先展示sdcard
        if (binding.ivSdcard.isSelected) {
            binding.viewLocal2.visibility = View.VISIBLE
            sdPlaybackFunc.playback(callback, insertCallback)
        } else {
            if (obsPlaybackFunc.isSupportObs
                && !SysConfig.isHide113
            ) {
                binding.ivObs.isSelected = true

                binding.viewLocal2.visibility = View.GONE
                obsPlaybackFunc.playback(callback)
            } else {
                binding.ivSdcard.isSelected = true
                binding.ivObs.isSelected = false

                binding.viewLocal2.visibility = View.VISIBLE
                sdPlaybackFunc.playback(callback, insertCallback)
            }
        }
    }

    private fun playbackChange(isObs: Boolean) {
        binding.playbackMonitor1.monitor.clearDraw()
        binding.playbackMonitor2.monitor.clearDraw()
        binding.playbackMonitor3.monitor.clearDraw()
        binding.ivLandscape.visibility = View.VISIBLE
        binding.clZfLine.visibility = View.VISIBLE
        binding.llObsOff.visibility = View.GONE
        binding.llObsHelp.visibility = View.GONE

        if (isObs) {
            // The loading dialog stays up until the SD-card stop calls back.
            activity.showNowLoadingDialog(true)
            binding.viewLocal2.visibility = View.GONE
            binding.llPlaybackMonitor.visibility = View.GONE
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.VISIBLE
            binding.ivDown.visibility = View.VISIBLE
            binding.ivSpeed.visibility = View.GONE
            binding.ivSpeedLand.visibility = View.GONE

            sdPlaybackFunc.stopPlayback {
                // Selection is checked again inside the callback because the user may have
                // switched back while the stop was pending. In that case only the loading dialog
                // is hidden and playback does not start.
                if (binding.ivObs.isSelected) {
                    activity.showNowLoadingDialog(false)
                    obsPlaybackFunc.changeDate()
                    obsPlaybackFunc.playback(callback)
                } else {
                    activity.hideLoadingDialog()
                }
            }
        } else {
            activity.showNowLoadingDialog(false)
            binding.viewLocal2.visibility = View.VISIBLE
            binding.llPlaybackMonitor.visibility = View.VISIBLE
            binding.tvTips.visibility = View.GONE
            binding.ivObsFilter.visibility = View.GONE
            binding.ivDown.visibility = View.GONE
            binding.ivSpeed.visibility = View.VISIBLE
            binding.ivSpeedLand.visibility = View.VISIBLE

            // The SD-card path waits for the OBS stop and then for activity.funConnect before it
            // checks the selection and plays.
            obsPlaybackFunc.stopPlayback {
                activity.funConnect {
                    if (binding.ivSdcard.isSelected) {
                        sdPlaybackFunc.changeDate()
                        sdPlaybackFunc.playback(callback, insertCallback)
                    } else {
                        activity.hideLoadingDialog()
                    }
                }
            }

        }
    }

    fun isPlayback(): Boolean {
        // Uses the same routing rule as the pause buttons, so the answer comes from whichever back
        // end the controls would act on.
        return if (binding.ivObs.isSelected
            && !SysConfig.isHide113
        ) {
            obsPlaybackFunc.isPlayback()
        } else {
            sdPlaybackFunc.isPlayback()
        }

    }

    fun isPause(): Boolean {
        return if (binding.ivObs.isSelected
            && !SysConfig.isHide113
        ) {
            obsPlaybackFunc.isPause()
        } else {
            sdPlaybackFunc.isPause()
        }
    }

    /**
     * obs存在且没过期
     */
    fun isObsDue(): Boolean {
        // Returns false when the flag is set or stateBean is still null; otherwise the negation of
        // comboSurpassDueStatus, so a surpass-due value of false gives true.
        if (SysConfig.isHide113){
            return false
        }
        obsPlaybackFunc.stateBean?.let {
            return !it.comboSurpassDueStatus
        }
        return false
    }

    fun playbackByRecord(time: Long) {
        // Always goes to the OBS func, whichever source is currently selected.
        obsPlaybackFunc.playbackByRecord(time)
    }
}
