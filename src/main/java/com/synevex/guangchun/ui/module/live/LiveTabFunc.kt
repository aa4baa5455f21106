/*
 * Builds and drives the tab strip of function buttons under a live view for the device `did`,
 * keeping the portrait `binding` and the landscape `bindingLand` icons in step. `init` picks the
 * tab set by the device's power type, sizes the tabs and wires navigation. After
 * `stateHelper.getDeviceCap` answers, it runs the mirror, fill light and tracking setup. Each of
 * those asks its helper whether the feature is supported, reads the current state into a cached
 * field and wires a toggle. The toggle mutates that cache, pushes it to the device and redraws the
 * selection, while `release` tears the helpers down.
 */
package com.synevex.guangchun.ui.module.live

import androidx.appcompat.app.AppCompatActivity
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.databinding.LayoutLandFuncBinding
import com.synevex.guangchun.databinding.LayoutTabFunBinding
import com.synevex.guangchun.ui.module.setting.AiotSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerCheckSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerIrcutSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AiotAlarmSettingActivity
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.ScreenUtils
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.NightLedInfo
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.track.AIIntelligentTrack
import com.velleno.cmd902lib.helper.mirror.MirrorHelper
import com.velleno.cmd902lib.helper.night_led.NightLedHelper
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.cmd902lib.helper.track.HumTrackHelper
import android.view.ViewGroup

class LiveTabFunc(
    private val activity: BaseKtActivity,
    private val did: String,
    private val binding: LayoutTabFunBinding,
    private val bindingLand: LayoutLandFuncBinding
) {

    /**
     * Usable strip width, the screen width less 30dp, which `init` splits into five equal tab
     * slots. It is lazy, so it is measured on first use rather than at construction.
     */
    private val maxWidth: Int by lazy {
        ScreenUtils.getScreenWidth(activity) - dp2px(activity, 30f)
    }

    //*****************************************能力集****************************************
    private val stateHelper: StateHelper by lazy {
        StateHelper(activity as AppCompatActivity, did)
    }

    //*****************************************镜像****************************************
    private val mirrorHelper: MirrorHelper by lazy {
        MirrorHelper(activity as AppCompatActivity, did)
    }

    /**
     * Cached mirror value, holding only "center" or "disable" as written here. The mirror tab is
     * drawn selected only while this is "center".
     */
    private var mirror = "center"

    /**
     * Each helper is lazy, so a helper never touched before this call is created here just to be
     * released.
     */
    fun release() {
        mirrorHelper.release()
        nightLedHelper.release()
        trackHelper.release()
        stateHelper.release()
    }

    //*****************************************补光灯****************************************
    private val nightLedHelper: NightLedHelper by lazy {
        NightLedHelper(activity as AppCompatActivity, did)
    }
    /**
     * Stays null until the first `getNightLedMode` reply arrives; `changeNightLed` cannot toggle
     * until then.
     */
    private var nightLed: NightLedInfo? =
        null

    //*****************************************指定开启人形追踪（移动目标追踪）*********************
    private val trackHelper: HumTrackHelper by lazy {
        HumTrackHelper(activity as AppCompatActivity, did)
    }
    private var people: PeopleDetect? = null              //人形追踪
    private var aiIntelligentTrack: AIIntelligentTrack? = null   //移动目标追踪


    fun init() {
        // Posting defers the sizing until after the current message so the children of `llScroll`
        // exist. For example, a 1080px screen where 30dp is 90px gives 990 / 5 = 198px per tab.
        // The root is shown only after the widths are set.
        binding.rlLiveRoot.post {
            val width = (maxWidth / 5f).toInt()
            AppLog.log("ScrollChange", "width = $width")
            for (i in 0 until binding.llScroll.childCount) {
                val child = binding.llScroll.getChildAt(i)
                val params = child.layoutParams
                params.width = width
                child.layoutParams = params
            }
            setVisibility(binding.rlLiveRoot, true)
        }
        // Low-power layout: the check and ircut tabs are shown, while tracking and fill light are
        // hidden in both orientations and never queried. Only the mirror is set up.
        if (AppManager.isLowPowerDevice(did)) {
            AppLog.log(TAG, "版型：低功耗")
            //低功耗设备
            setVisibility(binding.liveTabCheck, true)
            setVisibility(binding.liveTabIrcut, true)

            //常电功能隐藏
            setVisibility(binding.liveTabTrack, false)
            setVisibility(binding.liveTabNightLed, false)
            setVisibility(bindingLand.ivLandTrack, false)
            setVisibility(bindingLand.ivLandNight, false)

            stateHelper.getDeviceCap {
                initMirror()
            }
            //设置
            binding.liveTabSetting.jumpClick {
                // Each low-power tab refuses to open its screen while recording is active.
                if (checkRecord()) {
                    showCenterToast(activity, R.string.record_ing)
                    return@jumpClick
                }
                LowPowerSettingActivity.jump(activity, did)
            }
            binding.liveTabCheck.jumpClick {
                if (checkRecord()) {
                    showCenterToast(activity, R.string.record_ing)
                    return@jumpClick
                }
                LowPowerCheckSettingActivity.jump(activity, did)
            }

            binding.liveTabIrcut.jumpClick {
                if (checkRecord()) {
                    showCenterToast(activity, R.string.record_ing)
                    return@jumpClick
                }
                LowPowerIrcutSettingActivity.jump(activity, did)
            }

        } else {
            AppLog.log(TAG, "版型：常电")
            //常电设备
            setVisibility(binding.liveTabCheck, false)
            setVisibility(binding.liveTabIrcut, false)

            setVisibility(binding.liveTabTrack, true)
            setVisibility(binding.liveTabNightLed, true)
            setVisibility(bindingLand.ivLandTrack, true)
            setVisibility(bindingLand.ivLandNight, true)
            // The W22C board adds an alarm tab and an indicator bar that slides under the
            // scrolling strip.
            if (DeviceBroadUtil.isW22C(did)) {
                AppLog.log(TAG, "版型：常电W22C")
                setVisibility(binding.liveTabAlarm, true)
                setVisibility(binding.bottomBar, true)
                setVisibility(binding.viewBar, true)

                binding.liveTabAlarm.jumpClick {
                    AiotAlarmSettingActivity.jump(activity, did)
                }

                // The indicator moves 15dp for every tab width scrolled. With 198px tabs, scrollX
                // 396 is two tabs, so leftMargin becomes 2 * dp2px(15).
                val maxWidth2 = maxWidth / 5f
                binding.hsv.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val left = (scrollX / maxWidth2) * dp2px(activity, 15f)
                    val params = binding.viewBar.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = left.toInt()
                    binding.viewBar.layoutParams = params
                }
            }

            // This branch shows the root at once as well as after the posted sizing.
            setVisibility(binding.rlLiveRoot, true)
            // Once capabilities are known, the three features start in this order, and each makes
            // its own asynchronous request.
            stateHelper.getDeviceCap {
                initMirror()
                initNightLed()
                initTrack()
            }

            //设置
            binding.liveTabSetting.jumpClick {
                jumpSetting()
            }
        }
    }

    /**
     * Opens the settings screen unless recording is in progress.
     */
    private fun jumpSetting() {
        if (checkRecord()) {
            showCenterToast(activity, R.string.record_ing)
            return
        }
        AiotSettingActivity.jump(activity, did)
    }

    /**
     * Returns true only when the host activity is a `DualActivity` or `TripleActivity` whose
     * `isRecordState()` is true, and it shows the recording toast itself. Any other activity type
     * always gets false.
     */
    private fun checkRecord(): Boolean {
        when(activity) {
            is DualActivity -> {
                if (activity.isRecordState()) {
                    showCenterToast(activity, R.string.record_ing)
                    return true
                }
            }
            is TripleActivity -> {
                if (activity.isRecordState()) {
                    showCenterToast(activity, R.string.record_ing)
                    return true
                }
            }
        }
        return false
    }

    //*****************************************镜像****************************************
    private fun initMirror() {
        // When unsupported, the mirror tab is hidden and gets no click handler. A null reply from
        // `getMirror` falls back to "center".
        mirrorHelper.isSupportMirror {
            setVisibility(binding.liveTabMirror, it)
            if (it) {
                mirrorHelper.getMirror { mirrorStr ->
                    mirror = mirrorStr ?: "center"
                    binding.liveTabMirror.isSelected = (mirror == "center")
                }
                binding.liveTabMirror.click {
                    changeMirror()
                }
            }
        }
    }

    /**
     * Flips between "center" and "disable". The cached value and the selection change only on
     * `SUCCESS`, so a failed request leaves the tab showing the old state. The toast appears
     * before the reply.
     */
    fun changeMirror() {
        val mirrorStr = if (mirror == "center") {
            "disable"
        } else "center"
        showCenterToast(activity, R.string.mirror_toast)
        mirrorHelper.setMirror(mirrorStr) {
            // 30000: request succeeded
            if (it == CmdConstant.Result.SUCCESS) {
                mirror = mirrorStr
                binding.liveTabMirror.isSelected = (mirror == "center")
            }
        }
    }


    // *****************************************补光灯****************************************
    private fun initNightLed() {
        // Support decides visibility of both the portrait tab and the landscape icon. The icon is
        // drawn selected only when the fetched info reports `enable` as true.
        nightLedHelper.isSupportNightLed {
            setVisibility(binding.liveTabNightLed, it)
            setVisibility(bindingLand.ivLandNight, it)
            if (it) {
                nightLedHelper.getNightLedMode { info ->
                    nightLed = info
                    val selected = (nightLed?.enable == true)
                    binding.liveTabNightLed.isSelected = selected
                    bindingLand.ivLandNight.isSelected = selected
                }
                binding.liveTabNightLed.click {
                    changeNightLed()
                }

                bindingLand.ivLandNight.click {
                    changeNightLed()
                }
            }
        }
    }

    /**
     * With no cached info, this only re-issues the fetch. Because the reply is asynchronous,
     * `nightLed` is still null at the `let` below, so this tap toggles nothing. Otherwise the
     * cached object is flipped before sending, and the selection is redrawn from it in the lambda
     * given to `showSettingStateToast`.
     */
    fun changeNightLed() {
        if (nightLed == null) {
            initNightLed()
        }
        nightLed?.let { conf ->
            conf.enable = !conf.enable
            nightLedHelper.setNightLed(conf) { code ->
                activity.showSettingStateToast(code) {
                    val selected = (nightLed?.enable == true)
                    binding.liveTabNightLed.isSelected = selected
                    bindingLand.ivLandNight.isSelected = selected
                }
            }
        }
    }


    /**
     * The tracking tab is drawn selected when either human-shape tracking or moving-target
     * tracking is on.
     */
    private fun initTrack() {
        trackHelper.isSupport { isSupport ->
            setVisibility(binding.liveTabTrack, isSupport)
            setVisibility(bindingLand.ivLandTrack, isSupport)
            if (isSupport) {
                trackHelper.getHumTrackMode { mode, people, aiIntelligentTrack ->
                    this.people = people
                    this.aiIntelligentTrack = aiIntelligentTrack
                    val selected = (people?.track == true || aiIntelligentTrack?.enable == true)
                    binding.liveTabTrack.isSelected = selected
                    bindingLand.ivLandTrack.isSelected = selected
                }
                binding.liveTabTrack.click {
                    changeTrack()
                }

                bindingLand.ivLandTrack.click {
                    changeTrack()
                }
            }
        }
    }

    /**
     * With nothing cached, this only re-fetches. Otherwise each non-null setting is flipped on its
     * own and both are sent, either of which may be null. For example, track true with enable
     * false becomes false and true, so the tab stays selected.
     */
    fun changeTrack() {
        if (people == null && aiIntelligentTrack == null) {
            initTrack()
        } else {
            people?.apply {
                track = !track
            }

            aiIntelligentTrack?.apply {
                enable = !enable
            }

            trackHelper.changeHumTrack(people, aiIntelligentTrack) { code ->
                activity.showSettingStateToast(code) {
                    val selected = (people?.track == true || aiIntelligentTrack?.enable == true)
                    binding.liveTabTrack.isSelected = selected
                    bindingLand.ivLandTrack.isSelected = selected
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used for the layout-choice messages in `init`.
         */
        private const val TAG = "BroadUtil"
    }
}
