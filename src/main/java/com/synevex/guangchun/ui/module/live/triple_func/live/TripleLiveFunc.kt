/*
 * Runs a three-panel live view for one device. The first monitor shows the main stream from one
 * helper, and a second helper feeds the second and third monitors. Talk, bitrate and quality
 * features are built lazily around these helpers. Callers run init, then live, and later stopLive
 * and release. live registers this object as an AV listener under 10000, and stopLive unregisters
 * it. AV callbacks with dataType 1 become a time string drawn on the third monitor.
 */
package com.synevex.guangchun.ui.module.live.triple_func.live

import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.permissions.GuestPermission
import com.synevex.guangchun.ui.listener.IAvImport
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.module.live.triple_func.TripleSpeakFunc
import com.synevex.guangchun.utils.share_pre.LocalSpUtil
import com.velleno.cmd902lib.helper.live.LiveFakerHelper
import com.velleno.cmd902lib.helper.live.LiveHelper
import com.velleno.cmd902lib.util.TimeUtils
import java.util.Calendar

/**
 * Every lazy field below is created only when first touched by init, live, stopLive or release.
 */
class TripleLiveFunc(
    val activity: TripleActivity,
    val did: String,
    val binding: ActivityTripleBinding,
) : IAvImport() {

    private val liveHelper1 by lazy {
        LiveHelper(activity, did, 0, binding.liveMonitor1.monitor)
    }
    private val liveHelper2 by lazy {
        LiveFakerHelper(
            activity,
            did,
            1,
            binding.liveMonitor2.monitor,
            binding.liveMonitor3.monitor
        )
    }
    /**
     * Talk shares liveHelper1, so speaking runs on the main stream's helper.
     */
    private val speakFunc by lazy { TripleSpeakFunc(activity, did, liveHelper1, binding) }
    val rateCodeFunc by lazy { TripleRateCodeFunc(activity, did, binding) }
    val liveQualityFunc by lazy { TripleLiveQualityFunc(activity, binding, liveHelper1, liveHelper2) }

    /**
     * Speaking is stopped before either helper is released; calling this also creates any lazy
     * helper never used yet.
     */
    fun release() {
        speakFunc.release()
        liveHelper1.release()
        liveHelper2.release()
    }

    fun init() {
        initLiveAudio()
        speakFunc.init()
        liveQualityFunc.init()
    }

    private fun initLiveAudio() {
        // Audio starts on only with guest audio access and no stored close flag; the icon mirrors
        // that, and audioChangeCallback keeps portrait and landscape icons in sync afterwards.
        val hasAudioAccess = GuestPermission(did).hasAudioAccess()
        // 直播
        liveHelper1.isOpenAudio = hasAudioAccess && LocalSpUtil.isLiveSoundClose().not()
        binding.ivLiveSound.isSelected = hasAudioAccess && LocalSpUtil.isLiveSoundClose().not()
        liveHelper1.audioChangeCallback = {
            binding.ivLiveSoundLand.isSelected = it
            binding.ivLiveSound.isSelected = it
        }
        // Without audio access, both buttons only show a toast and never touch the stream.
        binding.ivLiveSound.click {
            if (hasAudioAccess) {
                changeLiveSound()
            } else {
                activity.showCenterToast(R.string.share_permission_fail)
            }
        }
        binding.ivLiveSoundLand.click {
            if (hasAudioAccess) {
                changeLiveSound()
            } else {
                activity.showCenterToast(R.string.share_permission_fail)
            }
        }
    }

    /**
     * Whether to open or close follows the helper's current isOpenAudio, and the result code picks
     * the success or failure string.
     */
    private fun changeLiveSound() {
        if (liveHelper1.isOpenAudio) {
            liveHelper1.closeAudioStream { code ->
                activity.showSettingStateToast(
                    code,
                    R.string.close_audio,
                    R.string.cmd_off_failed
                )
            }
        } else {
            liveHelper1.openAudioStream { code ->
                activity.showSettingStateToast(
                    code,
                    R.string.open_audio,
                    R.string.cmd_on_failed
                )
            }
        }
    }

    fun live(callback: (Int) -> Unit) {
        // 设置码率断开回调
        rateCodeFunc.brokenCallBack = { callback.invoke(30009) }
        // 启动直播
        liveHelper1.start { code ->
            callback.invoke(code)
            // Bitrate display starts once start reports back, whatever the code; the monitor tap
            // is then bound.
            rateCodeFunc.startCodeRate(liveHelper1, binding.liveMonitor1)
            changeLiveCodeRate()
            binding.liveMonitor1.monitor.clickRun = { changeLiveCodeRate() }
        }
        // This helper's start code is not forwarded to callback.
        liveHelper2.startFaker { code ->
            rateCodeFunc.startCodeRate(liveHelper2, binding.liveMonitor2, binding.liveMonitor3)
            binding.liveMonitor2.click { changeLiveCodeRate() }
            binding.liveMonitor3.click { changeLiveCodeRate() }
        }

        // After this registration updateMoreDataAVInfoDate receives data for this did.
        DevicesManage.getInstance()
            .regAVListener(did, 10000, this)
    }

    private fun changeLiveCodeRate() {
        if (liveHelper1.isOpenCodeRate) {
            rateCodeFunc.changeLiveCodeRate()
        }
    }

    fun isOpenStream(): Boolean {
        return liveHelper1.isOpenVideo
    }

    /**
     * The broken callback is replaced with a no-op before teardown, so stopping no longer reports
     * 30009; only liveHelper1's stop result reaches callback.
     */
    fun stopLive(callback: (code: Int) -> Unit = {}) {
        stopSpeak()
        // 取消码率断开回调
        rateCodeFunc.brokenCallBack = {  }
        DevicesManage.getInstance()
            .unregAVListener(did, 10000, this)
        binding.liveMonitor3.hideFakeOsd()
        binding.liveMonitor3.showCodeRate(false)
        binding.liveMonitor2.showCodeRate(false)
        liveHelper2.stop()
        binding.liveMonitor1.showCodeRate(false)
        liveHelper1.stop(callback)
    }

    /**
     * 保存 截图
     */
    fun saveImage() {
        // A snapshot is taken only while main video is open.
        if (liveHelper1.isOpenVideo) {
            try {
                val rootDir = FileManager.getImageRoot(activity)
                if (rootDir != null) {
                    // Existing images for this did are deleted first, so each device keeps only
                    // its newest snapshot; a null root skips saving.
                    FileManager.delFiles(rootDir, did)
                    FileManager.saveImage(
                        rootDir, did, Monitor.convertBitmap(
                            binding.liveMonitor1.monitor.m_yuvDatas,
                            binding.liveMonitor1.monitor.m_width,
                            binding.liveMonitor1.monitor.m_height
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures while converting or writing are printed and otherwise ignored.
                e.printStackTrace()
            }
        }
    }


    fun stopSpeak() {
        if (speakFunc.isSpeak()) speakFunc.stop()
    }

    /**
     * Last second shown, so repeated callbacks for the same second skip the UI update.
     */
    private var mCurSec: Int = 0
    /**
     * Captured once at construction as the negated zone plus DST offset in ms; with +8h it is
     * -28800000, so sec 100 gives 100000 - 28800000 = -28700000 passed to long2String.
     */
    private val timezoneOffset =
        -(Calendar.getInstance()[Calendar.ZONE_OFFSET] + Calendar.getInstance()[Calendar.DST_OFFSET])

    override fun updateMoreDataAVInfoDate(sDid: String?, dataType: Int, sec: Int, status: Byte) {
        if (dataType == 1) {
            if (mCurSec!=sec) {
                mCurSec = sec
                val time = TimeUtils.long2String(sec * 1000L + timezoneOffset)
                // The view update is posted to the UI thread, since this callback may arrive on
                // another thread.
                activity.runOnUiThread {
                    binding.liveMonitor3.setFakerOSD(time)
                }
            }
        }
    }
}
