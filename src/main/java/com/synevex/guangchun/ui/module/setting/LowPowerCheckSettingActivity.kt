/*
 * An activity screen that reads a low-power device's motion sensitivity, wake-up interval and
 * people-detection settings through helpers built from did. It shows those settings in switches
 * and labels, and writes each change the user makes back to the device. setUpData fetches each
 * setting and keeps the result in a nullable field, and the switch listeners are attached only
 * after the switches show the loaded values. The private get methods return that cached object, or
 * fetch it behind a loading dialog, so every edit changes and saves the same object that was
 * loaded. When the area screen returns, the people settings are loaded again. onDestroy
 * unregisters the launcher and releases the helpers before calling the superclass.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityLowPowerCheckSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AreaSettingActivity
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.PirDetect
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.data.xml.people.PeopleDetectV1
import com.velleno.cmd902lib.helper.alarm.motion.MotionHelper
import com.velleno.cmd902lib.helper.alarm.people.PeopleHelper
import com.velleno.cmd902lib.helper.alarm.polygon.PolygonHelper
import com.velleno.cmd902lib.helper.power.PowerHelper

class LowPowerCheckSettingActivity : BaseConnectActivity() {

    companion object {

        const val ARG_DID = "did"

        /**
         * Opens this screen and puts the device id in the intent under ARG_DID.
         */
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(Intent(ctx, LowPowerCheckSettingActivity::class.java).apply {
                putExtra(ARG_DID, did)
            })
        }
    }

    val binding: ActivityLowPowerCheckSettingBinding by lazy {
        ActivityLowPowerCheckSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Each helper is created from did the first time it is accessed, and it is released in
     * onDestroy.
     */
    internal val powerHelper by lazy {
        PowerHelper(this, did)
    }
    internal val peopleHelper by lazy {
        PeopleHelper(this, did)
    }
    internal val motionHelper by lazy {
        MotionHelper(this, did)
    }
    private val polygonHelper by lazy {
        PolygonHelper(this, did)
    }

    /**
     * Registered while the activity is being constructed, because the result API must be
     * registered before the activity starts. Any return from the area screen reloads people
     * detection, whatever the result code.
     */
    private val areaLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        initPeople()
    }

    /**
     * Cached copies of the loaded settings. Each stays null until its fetch succeeds and is then
     * reused by the matching get method.
     */
    var powerConfig: PowerConfig? = null
    var people: PeopleDetectV1? = null
    var pirDetect: PirDetect? = null

    override fun onDestroy() {
        areaLauncher.unregister()
        polygonHelper.release()
        motionHelper.release()
        peopleHelper.release()
        powerHelper.release()
        super.onDestroy()
    }

    override fun setUpData() {
        if (DeviceBroadUtil.isSingleLowPower(did)) {
            // 单低功耗设备隐藏触发录像
            UIUtil.setVisibility(binding.lineTrack, false)
            UIUtil.setVisibility(binding.rlTrack, false)
        }

        // 检测灵敏度
        getPirDetect { bean ->
            setCheckLength(bean)
            // The click handler is set inside the callback, so the dialog gets the PirDetect
            // object that was loaded.
            click(binding.rlCheck) {
                showLengthDialog(bean)
            }
        }

        // 唤醒后时长
        powerHelper.getPower { _, it ->
            powerConfig = it
            // A null config is shown as switched off with the interval row hidden, and the
            // interval text is set only when a config exists.
            binding.scCheckDistance.isChecked = it?.wakeUpIntervalTimeSwitch ?: false
            UIUtil.setVisibility(binding.llInterval, it?.wakeUpIntervalTimeSwitch ?: false)
            if (it != null) {
                binding.tvIntervalTime.text = "${it.wakeUpIntervalTime}"
                binding.tvIntervalTime.append("s")
            }
            // The listener is attached only after the switch has been set from the loaded value.
            initDistanceListener()
        }

        // 人体追踪相关设置
        initPeople()


    }

    private fun initPeople() {
        peopleHelper.getPeopleDetectV1 { _, it ->
            people = it
            if (it != null) {
                binding.scHumTrack.isChecked = it.enable // 是否开启人体检测
                UIUtil.setVisibility(binding.llHum, it.enable)
                // The overlay switch is on only when both the main and sub stream overlays are
                // true. If either one is false or null, the switch shows off.
                binding.scShowPeopleDetect.isChecked = it.mainStreamOverlay == true && it.subStreamOverlay == true
                binding.scPeopleTrack.isChecked = it.track == true
            }
            // The listeners are attached even when the fetched object is null, and later edits
            // then fetch it through getPeopleDetect.
            initPeopleTrackListener()
        }
    }

    private fun showIntervalDialog() {
        getPowerConfig { bean ->
            val list = mutableListOf("15s", "30s", "60s", "180s")
            // Finds the current value's position in the list. For example, wakeUpIntervalTime 30
            // gives "30s" at index 1, while a value not in the list, such as 45, gives -1.
            val index = list.indexOf("${bean.wakeUpIntervalTime}s")
            ChangeListDialog(this, list, getString(R.string.interval_time), index) {
                // Choosing the entry already selected does nothing. Otherwise the "s" suffix is
                // removed, so "180s" is stored as 180 on the cached bean before saving.
                if (index != it) {
                    showLoadingDialog()
                    bean.wakeUpIntervalTime = list[it].removeSuffix("s").toInt()
                    powerHelper.savePower(bean) { state ->
                        hideLoadingDialog()
                        showSettingStateToast(state) {
                            binding.tvIntervalTime.text = "${bean.wakeUpIntervalTime}"
                            binding.tvIntervalTime.append("s")
                        }
                    }
                }
            }.show()
        }
    }

    internal fun showLengthDialog(bean: PirDetect) {
        val list = mutableListOf(getString(R.string.far), getString(R.string.mid), getString(R.string.nearly))
        // The current choice is found by matching the label text, so it depends on setCheckLength
        // having written one of these three strings.
        val index = list.indexOf(binding.tvCheckLength.text.toString())
        ChangeListDialog(this, list, getString(R.string.check_length), index) {
            if (index != it) {
                showLoadingDialog()
                bean.enable = true
                // Maps the dialog position to a sensitivity value: 0 (far) becomes high, 1 (mid)
                // becomes middle, and 2 (near) becomes low. Detection is also turned on.
                bean.senstive = when (it) {
                    0 -> "high"
                    1 -> "middle"
                    else -> "low"
                }
                motionHelper.savePirDetect(bean) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state) {
                        setCheckLength(bean)
                    }
                }
            }
        }.show()
    }

    /**
     * The reverse of the mapping in showLengthDialog. Any value other than high or middle,
     * including null, shows near.
     */
    internal fun setCheckLength(bean: PirDetect) {
        binding.tvCheckLength.setText( when (bean.senstive) {
            "high" -> R.string.far
            "middle" -> R.string.mid
            else -> R.string.nearly
        })
    }


    override fun setUpListeners() {

        click(binding.ivBack) {
            finish()
        }
        // 唤醒间隔
        click(binding.rlInterval) {
            showIntervalDialog()
        }

        // 人体侦测区域
        jumpClick(binding.tvArea) {
            // The launcher is passed along so that the area screen's return reaches areaLauncher.
            AreaSettingActivity.jump(this, did, areaLauncher, true)
        }

    }


    /**
     * Each switch edits the cached PeopleDetectV1, fetching it first if it is missing, and then
     * saves the whole object.
     */
    private fun initPeopleTrackListener() {
        // 人体检测
        checkedChange(binding.scHumTrack) { enable ->
            getPeopleDetect {
                it.enable = enable
                // The people-image push setting follows the human detection switch.
                it.setIsPushPeopleImage(enable)
                UIUtil.setVisibility(binding.llHum, enable)
                showLoadingDialog()
                peopleHelper.savePeopleDetectV1(it) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state)
                }
            }
        }
        // 显示人体侦测轮廓
        checkedChange(binding.scShowPeopleDetect) { enable ->
            getPeopleDetect() {
                it.setMainStreamOverlay(enable) // 主码流显示
                it.setSubStreamOverlay(enable) // 次码流显示
                showLoadingDialog()
                peopleHelper.savePeopleDetectV1(it) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state)
                }
            }
        }
        // 人体跟踪
        checkedChange(binding.scPeopleTrack) { enable ->
            getPeopleDetect() {
                it.track = enable
                showLoadingDialog()
                peopleHelper.savePeopleDetectV1(it) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state)
                }
            }
        }
    }


    private fun initDistanceListener() {
        // 唤醒间隔开关
        checkedChange(binding.scCheckDistance) { enable ->
            getPowerConfig {
                // Refreshes the interval label from the cached config before the switch change is
                // saved.
                binding.tvIntervalTime.text = "${it.wakeUpIntervalTime}"
                binding.tvIntervalTime.append("s")
                it.wakeUpIntervalTimeSwitch = enable
                UIUtil.setVisibility(binding.llInterval, enable)
                showLoadingDialog()
                powerHelper.savePower(it) { state ->
                    hideLoadingDialog()
                    showSettingStateToast(state)
                }
            }
        }

    }


    /**
     * If pirDetect is already cached, the callback runs at once. Otherwise a loading dialog is
     * shown and the value is fetched. The value is cached and passed to the callback only inside
     * showGetConnectToast's block.
     */
    private fun getPirDetect(callback: (PirDetect) -> Unit = {}) {
        pirDetect?.apply {
            callback.invoke(this)
            return
        }
        showLoadingDialog()
        motionHelper.getPirDetect { code, bean ->
            showGetConnectToast(code, bean) {
                hideLoadingDialog()
                pirDetect = it
                callback.invoke(it)
            }
        }
    }

    /**
     * Works the same way as getPirDetect, using the people field and peopleHelper.
     */
    private fun getPeopleDetect(callback: (PeopleDetectV1) -> Unit = {}) {
        people?.apply {
            callback.invoke(this)
            return
        }
        showLoadingDialog()
        peopleHelper.getPeopleDetectV1 { code, bean ->
            showGetConnectToast(code, bean) {
                hideLoadingDialog()
                people = it
                callback.invoke(it)
            }
        }
    }

    /**
     * Works the same way as getPirDetect, using the powerConfig field and powerHelper.
     */
    private fun getPowerConfig(callback: (PowerConfig) -> Unit = {}) {
        powerConfig?.apply {
            callback.invoke(this)
            return
        }
        showLoadingDialog()
        powerHelper.getPower { code, bean ->
            showGetConnectToast(code, bean) {
                hideLoadingDialog()
                powerConfig = it
                callback.invoke(it)
            }
        }
    }

}
