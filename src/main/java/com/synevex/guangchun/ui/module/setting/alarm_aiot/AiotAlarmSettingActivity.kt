/*
 * Settings screen for a device's AI alarm options. It loads the detection-area config, the people
 * and motion detection settings, the push interval, the overlay flag and the alarm schedule
 * through helpers built for the device id, and writes each change back as the user edits.
 * setUpData issues these fetches with callbacks. The polygon config result drives the push
 * interval label and both detection switches. The people and motion beans are cached in fields
 * that the dialogs and switch handlers reuse and change in place, and the people and motion
 * switches are kept mutually exclusive. Results from the schedule and area screens come back
 * through two launchers that refresh the affected labels.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityAiotAlarmSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.alarm.PushEventInterval
import com.velleno.cmd902lib.data.xml.motion.MotionBean
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.polygon.PolygonConfig
import com.velleno.cmd902lib.helper.alarm.motion.MotionHelper
import com.velleno.cmd902lib.helper.alarm.overlay.OverlayHelper
import com.velleno.cmd902lib.helper.alarm.people.PeopleHelper
import com.velleno.cmd902lib.helper.alarm.polygon.PolygonHelper
import com.velleno.cmd902lib.helper.alarm.push.PushHelper

/**
 * aiot报警页面
 */
class AiotAlarmSettingActivity : BaseConnectActivity() {
    val binding by lazy { ActivityAiotAlarmSettingBinding.inflate(layoutInflater) }
    /**
     * Each helper is created on first use with the activity and did, and onDestroy releases all
     * five, so they share the screen's lifetime.
     */
    private val pushIntervalHelper by lazy { PushHelper(this, did) }
    private val polygonHelper by lazy { PolygonHelper(this, did) }
    private val overlayHelper by lazy { OverlayHelper(this, did) }
    private val peopleHelper by lazy { PeopleHelper(this, did) }
    private val motionHelper by lazy { MotionHelper(this, did) }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Runs on every return from the alarm time screen, whatever the result code, and re-reads the
     * schedule so the time label matches what was saved there.
     */
    private val timeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            initSchedule()
        }
    private val areaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            // The overlay switch is re-read on any return, even one without RESULT_OK.
            initOverLay()
            // A saved area is copied into the cached config, so later saves from this screen keep
            // it rather than writing the old area back.
            if (it.resultCode == RESULT_OK) {
                polygonHelper.getPolygonConfig { state, config ->
                    showGetConnectToast(state, config) { fresh ->
                        polygonConfig?.point = fresh.point
                        polygonConfig?.polygonLineNum = fresh.polygonLineNum
                    }
                }
            }
        }

    companion object {
        /**
         * Starts this screen with the device id under the "did" extra key.
         */
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(
                Intent(
                    ctx,
                    AiotAlarmSettingActivity::class.java
                ).putExtra("did", did)
            )
        }
    }

    /**
     * These caches are filled by setUpData or by the getters below. The switch handlers and
     * dialogs change these objects in place before saving them, so a later save sends the edited
     * state.
     */
    private var polygonConfig: PolygonConfig? = null
    private var peopleDetect: PeopleDetect? = null
    private var motion: MotionBean? = null
    /**
     * The result is cached in peopleDetect after a successful fetch here or at startup.
     * Later calls reuse the same object, so dialog edits carry over.
     */
    private fun getPeopleDetectByV1(callback: (PeopleDetect) -> Unit) {
        if (peopleDetect == null) {
            peopleHelper.getPeopleDetectByV1 { state, peopleDetect ->
                showGetConnectToast(state, peopleDetect) {
                    this.peopleDetect = it
                    callback(it)
                }
            }
        } else {
            callback(peopleDetect!!)
        }
    }

    /**
     * The result is cached in motion the same way. The switch listeners save this cached bean only
     * when it has been fetched here or at startup.
     */
    private fun getMotion(callback: (MotionBean) -> Unit) {
        if (motion == null) {
            motionHelper.getMotion { state, bean ->
                showGetConnectToast(state, bean) {
                    this.motion = it
                    callback(it)
                }
            }
        } else {
            callback(motion!!)
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        // Both sensitivity rows go through the caching getters, so the first tap may fetch from
        // the device while later taps open the dialog straight away.
        binding.rlPeopleSensitive.click {
            getPeopleDetectByV1 {
                showPeopleDialog(it)
            }
        }
        binding.rlMotionSensitive.click {
            getMotion {
                showMotionDialog(it)
            }
        }
        binding.tvCry.jumpClick { CrySettingActivity.jump(this, did) }
        // The area and schedule screens receive the launchers, so their results come back to
        // areaLauncher and timeLauncher.
        binding.tvArea.jumpClick { AreaSettingActivity.jump(this, did, areaLauncher) }
        binding.rlAlarmTime.jumpClick { AlarmTimeSettingActivity.jump(this, did, timeLauncher) }
        binding.tvAlarmSoundLight.jumpClick { AlarmAudioLightSettingActivity.jump(this, did) }
    }

    private fun showMotionDialog(motion: MotionBean) {
        val list = resources.getStringArray(R.array.dev_move_sharp).toMutableList()
        // A missing senstive is treated as SENSITIVE_ARR[2]. A value that is not in the array
        // gives index -1, so any choice differs from index and is saved.
        val index =
            CmdConstant.Sensitivity.SENSITIVE_ARR.indexOf(
                motion.senstive ?: CmdConstant.Sensitivity.SENSITIVE_ARR[2]
            )
        ChangeListDialog(this, list, getString(R.string.sensitive), index, {
            if (index != it) {
                showLoadingDialog()
                // The label and the bean are updated before the save answers, and the loading
                // dialog is closed and the result toasted only when saveMotion calls back.
                binding.tvMotionSensitive.text = list[it]
                motion.senstive = CmdConstant.Sensitivity.SENSITIVE_ARR[it]
                motionHelper.saveMotion(motion) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state)
                }
            }
        }).show()
    }

    private fun showPeopleDialog(people: PeopleDetect) {
        // getPeopleSensitive reads the current level out of the bean and passes it to the block,
        // which builds the same list as the motion dialog.
        peopleHelper.getPeopleSensitive(people) {
            val list = resources.getStringArray(R.array.dev_move_sharp).toMutableList()
            val index =
                CmdConstant.Sensitivity.SENSITIVE_ARR.indexOf(it)
            ChangeListDialog(this, list, getString(R.string.sensitive), index, { action ->
                if (index != action) {
                    showLoadingDialog()
                    binding.tvPeopleSensitive.text = list[action]
                    // setPeopleSensitive writes the chosen array value into people, and savePeople
                    // then sends that same object.
                    peopleHelper.setPeopleSensitive(
                        people, CmdConstant.Sensitivity.SENSITIVE_ARR[action]
                    )
                    peopleHelper.savePeople(people) { status ->
                        hideLoadingDialog()
                        showSettingStateToast(status)
                    }
                }
            }).show()
        }
    }


    override fun setUpData() {
        // The loading dialog opened here is closed only in the polygon config block below, once
        // that result has passed showGetConnectToast.
        showLoadingDialog()
        // The people section, the people sensitivity fetch and the overlay row are set up only
        // when the device reports people polygon region support.
        polygonHelper.isSupportPeoplePolygonRegion { isSupport ->
            binding.rootPeople.setVisibility(isSupport)
            if (isSupport) {
                // This fetch fills the sensitivity label and the peopleDetect cache.
                peopleHelper.getPeopleDetectByV1 { state, peopleDetect ->
                    this.peopleDetect = peopleDetect
                    initPeopleSensitive(peopleDetect)
                }
                peopleHelper.isSupportAIOverlayHuman { isSupport ->
                    binding.rlPeopleDetect.setVisibility(isSupport)
                    if (isSupport) {
                        initOverLay()
                    }
                }
            }
        }
        polygonHelper.getPolygonConfig { state, polygonConfig ->
            showGetConnectToast(state, polygonConfig) {
                hideLoadingDialog()
                this.polygonConfig = it
                initInterval(it)
                // initPeopleSwitch must run before initMotionSwitch. When both flags arrive true,
                // it clears useForMotionDetect, so initMotionSwitch then reads false and only the
                // people switch shows as on.
                initPeopleSwitch(it)
                initMotionSwitch(it)
            }
        }
        initSchedule()
        // The motion bean is stored without a state check, and initMotionSensitive accepts null
        // and falls back to list[2].
        motionHelper.getMotion { state, bean ->
            this.motion = bean
            initMotionSensitive(bean)
        }
    }

    private fun initSchedule() {
        polygonHelper.getPolygonSchedule { status, alarmSchedule ->
            val schedule = CmdConstant.TimeSchedule.polygonDetectPlanToSchedule(alarmSchedule)
            // The when checks all-day first, so a schedule that matches several modes shows the
            // first match, and one that matches none is labelled custom.
            val all = CmdConstant.TimeSchedule.checkDayAllMode(schedule)
            val day = CmdConstant.TimeSchedule.checkDayMode(schedule)
            val night = CmdConstant.TimeSchedule.checkNightMode(schedule)
            binding.tvAlarmTime.text = when {
                all -> {
                    getString(R.string.alarm_all_day)
                }

                day -> {
                    getString(R.string.alarm_only_day)
                }

                night -> {
                    getString(R.string.alarm_only_night)
                }

                else -> {
                    getString(R.string.alarm_custom)
                }
            }
        }
    }

    private fun initPeopleSwitch(polygonConfig: PolygonConfig) {
        // Both flags are read before the clearing below, so the switch reflects the people flag as
        // it was received.
        val isPeopleDetect = polygonConfig.polygonUseful.useForPeopleDetect
        val isMotionDetect = polygonConfig.polygonUseful.useForMotionDetect
        //人形和移动同一时间只会有一个开着
        if (isPeopleDetect) {
            if (isMotionDetect) {
                // The cleared flag stays only in memory until the next saveConfig from this
                // screen.
                polygonConfig.polygonUseful.useForMotionDetect = false
            }
        }
        // The state is shown before the handler is attached again, so this programmatic change
        // does not run the save path.
        binding.scPeople.isChecked = isPeopleDetect
        binding.llPeople.setVisibility(isPeopleDetect)
        initPeopleSwitchListener(polygonConfig)
    }

    private fun initPeopleSwitchListener(polygonConfig: PolygonConfig) {
        // Handles user toggles of the people switch. Every toggle ends in a saveConfig whose
        // callback closes the loading dialog and shows the toast.
        binding.scPeople.checkedChange {
            showLoadingDialog()
            binding.scPeople.isChecked = it
            polygonConfig.polygonUseful.useForPeopleDetect = it
            binding.llPeople.setVisibility(it)
            //关闭移动,开启人形
            if (it && binding.scMotion.isChecked) {
                // The empty listener stands in while scMotion is unchecked below, so the motion
                // handler does not run its saves for this programmatic change. The real handler is
                // put back afterwards.
                binding.scMotion.checkedChange {
                    //no use
                }
                binding.scMotion.isChecked = false
                polygonConfig.polygonUseful.useForMotionDetect = false
                binding.llMotion.setVisibility(false)
                //触发对应的接口协议
                motion?.let { bean ->
                    bean.enable = false
                    // saveMotion and the savePeople below are sent without a callback, so the
                    // toast reports only the polygon config save. Either bean is saved only if it
                    // has already been cached.
                    motionHelper.saveMotion(bean)
                }
                initMotionSwitchListener(polygonConfig)
            }
            //触发对应的接口协议
            peopleDetect?.let { people ->
                people.enable = it
                peopleHelper.savePeople(people)
            }

            polygonHelper.saveConfig(polygonConfig) { state ->
                hideLoadingDialog()
                showSettingStateToast(state)
            }
        }
    }

    private fun initMotionSwitch(polygonConfig: PolygonConfig) {
        val isChecked = polygonConfig.polygonUseful.useForMotionDetect
        binding.scMotion.isChecked = isChecked
        binding.llMotion.setVisibility(isChecked)
        initMotionSwitchListener(polygonConfig)
    }

    private fun initMotionSwitchListener(polygonConfig: PolygonConfig) {
        binding.scMotion.checkedChange {
            showLoadingDialog()
            // Works like the people handler with the roles swapped. It attaches the people handler
            // again through initPeopleSwitch, which also resets scPeople and llPeople from the
            // flag that is now false.
            polygonConfig.polygonUseful.useForMotionDetect = it
            binding.llMotion.setVisibility(it)
            //关闭人形,开启移动
            if (it && binding.scPeople.isChecked) {
                // The same empty-listener swap as in the people handler keeps the people saves
                // from running while scPeople is unchecked.
                binding.scPeople.checkedChange {
                    //no use
                }
                binding.scPeople.isChecked = false
                polygonConfig.polygonUseful.useForPeopleDetect = false
                binding.llPeople.setVisibility(false)
                peopleDetect?.let { people ->
                    people.enable = false
                    peopleHelper.savePeople(people)
                }
                initPeopleSwitch(polygonConfig)
            }
            //触发对应的接口协议
            motion?.let { bean ->
                bean.enable = it
                motionHelper.saveMotion(bean)
            }
            polygonHelper.saveConfig(polygonConfig) { state ->
                hideLoadingDialog()
                showSettingStateToast(state)
            }
        }
    }

    private fun initPeopleSensitive(people: PeopleDetect) {
        peopleHelper.getPeopleSensitive(people) {
            val list = resources.getStringArray(R.array.dev_move_sharp)
            try {
                // indexOf yields -1 for a value that is not in SENSITIVE_ARR, and list[-1] throws,
                // so the catch shows list[2]. For example, an unknown level string ends up
                // labelled with the third entry.
                val index = CmdConstant.Sensitivity.SENSITIVE_ARR.indexOf(it)
                binding.tvPeopleSensitive.text = list[index]
            } catch (e: Exception) {
                binding.tvPeopleSensitive.text = list[2]
            }
        }
    }

    private fun initMotionSensitive(motion: MotionBean?) {
        val motion1 = motion?.senstive
        val list = resources.getStringArray(R.array.dev_move_sharp)
        try {
            // A null bean or null level also ends in the catch, since indexOf then finds no match
            // and list[-1] throws.
            val index = CmdConstant.Sensitivity.SENSITIVE_ARR.indexOf(motion1)
            binding.tvMotionSensitive.text = list[index]
        } catch (e: Exception) {
            binding.tvMotionSensitive.text = list[2]
        }
    }

    private fun initInterval(polygonConfig: PolygonConfig) {
        pushIntervalHelper.getPushInterval { state, interval ->
            interval ?: return@getPushInterval
            val pushEnable = polygonConfig.trigger.push.enable
            // With push on, the label shows getIntervalMinute of the stored motion interval plus
            // the minutes suffix. With push off, it shows the close text.
            if (pushEnable) {
                binding.tvAlarmInterval.text =
                    pushIntervalHelper.getIntervalMinute(interval.motion).toString() +
                            getString(R.string.minutes)
            } else {
                binding.tvAlarmInterval.setText(R.string.close_msg_push)
            }
            // The handler captures this fetched interval object, which showIntervalDialog edits
            // and saves.
            binding.rlAlarmInterval.click {
                showIntervalDialog(interval)
            }
        }
    }

    private fun initOverLay() {
        overlayHelper.getOverlayInfo { state, info ->
            info?.let { mInfo ->
                binding.scPeopleDetect.checkedChange { }
                binding.scPeopleDetect.isChecked =
                    mInfo.mainStreamPeopleOverlay || mInfo.subStreamPeopleOverlay
                binding.scPeopleDetect.checkedChange {
                    showLoadingDialog()
                    // The user's new state is sent together with the fetched info object.
                    overlayHelper.saveOverlayPeople(mInfo, it) { status ->
                        hideLoadingDialog()
                        showSettingStateToast(status)
                    }
                }
            }
        }
    }

    /**
     * The fetched config is stored in polygonConfig and handed to the callback.
     */
    private fun getPolygonConfig(callback: (PolygonConfig) -> Unit) {
        if (polygonConfig == null) {
            polygonHelper.getPolygonConfig { state, polygonConfig ->
                showGetConnectToast(state, polygonConfig) {
                    this.polygonConfig = it
                    callback(it)
                }
            }
        } else {
            callback(polygonConfig!!)
        }
    }

    private fun showIntervalDialog(mInterval: PushEventInterval) {
        getPolygonConfig { mPolygonConfig ->
            val list = pushIntervalHelper.intervalArr.map {
                val pushTime =
                    if (it == -1) getString(R.string.close_msg_push) else it.toString() + getString(
                        R.string.minutes
                    )
                pushTime
            }.toMutableList()
            // The preselected index is found by matching the current label text, so it is -1 when
            // the label matches no entry.
            val index = list.indexOf(binding.tvAlarmInterval.text)
            ChangeListDialog(this, list, getString(R.string.alarm_msg_interval), index, { a ->
                if (index != a) {
                    showLoadingDialog()
                    binding.tvAlarmInterval.text = list[a]
                    // The last list entry is treated as turning push off. Only the config's push
                    // flag is saved, and the stored interval is left unchanged.
                    if (a == list.size - 1) {
                        mPolygonConfig.trigger.push.enable = false
                        polygonHelper.saveConfig(mPolygonConfig) { status ->
                            hideLoadingDialog()
                            showSettingStateToast(status)
                        }
                    } else {
                        mPolygonConfig.trigger.push.enable = true
                        polygonHelper.saveConfig(mPolygonConfig) { status ->
                            mInterval.motion = pushIntervalHelper.intervalArr[a] * 60
                            pushIntervalHelper.saveInterval(mInterval) { status2 ->
                                hideLoadingDialog()
                                showSettingStateToast(status2)
                            }
                        }
                    }
                }
            }).show()
        }
    }

    override fun onDestroy() {
        // Each lazy helper is touched here, so one that was never used is created just to be
        // released.
        timeLauncher.unregister()
        areaLauncher.unregister()
        motionHelper.release()
        peopleHelper.release()
        pushIntervalHelper.release()
        overlayHelper.release()
        polygonHelper.release()
        super.onDestroy()
    }
}
