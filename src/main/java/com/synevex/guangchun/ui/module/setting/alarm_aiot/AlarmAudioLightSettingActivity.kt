/*
 * Settings screen for a device's alarm sound and alarm light switches, where the device is picked
 * by the "did" value. On setup it loads the AudioAlarm, which is cached after the first fetch, and
 * asks the helper whether the light alarm is supported. From that answer, and from whether a
 * LightWarning comes back, it binds either a lone sound switch or two switches that turn each
 * other off on screen. Each toggle writes its change back through AudioLightHelper. The content
 * row opens the sound picker, and when the picker returns, the alarm is fetched again and the
 * content label is refreshed.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.getAlarmAudioMap
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityAlarmAudioLightSettingBinding
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarm
import com.velleno.cmd902lib.data.xml.alarm.LightWarning
import com.velleno.cmd902lib.helper.alarm.sound.AudioLightHelper

/**
 * 设置/声光报警
 */
class AlarmAudioLightSettingActivity : BaseConnectActivity() {

    companion object {
        /**
         * Passes the device id under the "did" extra key.
         */
        fun jump(activity: BaseKtActivity, did: String) {
            activity.startActivity(
                Intent(activity, AlarmAudioLightSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }

    val binding: ActivityAlarmAudioLightSettingBinding by lazy {
        ActivityAlarmAudioLightSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.rlAlarmAudio.jumpClick {
            // 先获取设备能力集，进入到下一个界面
            helper.getDeviceCap {
                if (it != null) {
                    // This runs only when the capabilities are non-null. The current label and
                    // audioLauncher are passed on so that the picker's return can refresh this
                    // screen.
                    AlarmAudioContentActivity.jump(this, did, binding.tvAudioContent.text.toString(), audioLauncher)
                }
            }
        }
    }

    private val helper: AudioLightHelper by lazy { AudioLightHelper(this, did) }
    private var audioAlarm: AudioAlarm? = null

    private fun getAudioAlarm(callback: (bean: AudioAlarm) -> Unit) {
        // let returns Unit, which is non-null, so reGetBean runs only when no bean is cached.
        audioAlarm?.let(callback) ?: reGetBean(callback)
    }

    /**
     * Always fetches, ignoring the cache. Hiding the dialog, caching and calling back all happen
     * inside the block given to showGetConnectToast.
     */
    private fun reGetBean(callback: (AudioAlarm) -> Unit) {
        showLoadingDialog()
        helper.getAudioAlarm { statusCode, dataObj ->
            showGetConnectToast(statusCode, dataObj) {
                hideLoadingDialog()
                audioAlarm = it
                callback(it)
            }
        }
    }

    override fun setUpData() {
        getAudioAlarm { audio ->
            helper.isSupportLightAlarm { isSupport ->
                UIUtil.setVisibility(binding.rootLight, isSupport)
                if (isSupport) {
                    helper.getLightWarning { statusCode, light ->
                        if (light == null) {
                            initAudio(audio)
                        } else {
                            initAudioLight(audio, light)
                            initAudioContent(audio)
                        }
                    }
                } else {
                    initAudio(audio)
                }
            }
        }
    }

    /**
     * 初始化声光和音频开关
     */
    private fun initAudioLight(audioAlarm: AudioAlarm, lightWarning: LightWarning) {

        // In the data, light mode means both flags are enabled. For example, audio true and light
        // true shows the light on and the sound off, while audio true and light false shows the
        // sound on and the light off.
        if (audioAlarm.enable && lightWarning.enable) {
            binding.scLight.isChecked = true
            binding.scAudio.isChecked = false
            // Listeners are attached after isChecked is set, so setting up the initial state
            // triggers no saves.
            initLightSwitchListener(audioAlarm, lightWarning)
            initAudioSwitchListener(audioAlarm, lightWarning)
            return
        }
        binding.scAudio.isChecked = audioAlarm.enable
        binding.scLight.isChecked = false
        initLightSwitchListener(audioAlarm, lightWarning)

        // 初始化 音频开关
        initAudioSwitchListener(audioAlarm, lightWarning)
    }

    private fun initAudioSwitchListener(bean: AudioAlarm, light: LightWarning) {
        binding.scAudio.checkedChange { isCheck ->
            showLoadingDialog()
            bean.enable = isCheck

            // 如果光是开着的，则关闭
            if (isCheck && binding.scLight.isChecked) {
                // A no-op listener is swapped in first, so the programmatic uncheck does not run
                // the light save path. The real listener is reattached below.
                binding.scLight.checkedChange { }
                binding.scLight.isChecked = false
                light.enable = false
                // Saved with no callback, so only the sound save's result is shown to the user.
                helper.saveLight(lightWarning = light)
                initLightSwitchListener(bean, bean1 = light)
            }
            helper.saveAudioAlarm(bean) { stateCode ->
                hideLoadingDialog()
                showSettingStateToast(stateCode)
            }
        }
    }

    private fun initLightSwitchListener(
        bean: AudioAlarm,
        bean1: LightWarning
    ) {
        binding.scLight.checkedChange { isCheck ->
            showLoadingDialog()
            bean1.enable = isCheck
            // 这里把 音频打开的状态关掉，而不保存数据
            if (isCheck && binding.scAudio.isChecked) {
                // This uses the same detach-then-uncheck pattern as the sound switch. Here the
                // sound change is only shown on screen, and its listener is rebound afterwards.
                binding.scAudio.checkedChange { }
                binding.scAudio.isChecked = false
                // 重新绑定音频开关监听
                initAudioSwitchListener(bean, bean1)
            }

            // These two checks keep the sound flag matched to the light flag. Turning the light
            // off from light mode leaves both flags false, and each such change is saved without a
            // toast.
            if (isCheck && bean.enable == false) {
                bean.enable = true
                helper.saveAudioAlarm(bean)
            }
            if (!isCheck && bean.enable == true) {
                bean.enable = false
                helper.saveAudioAlarm(bean)
            }
            helper.saveLight(bean1) { stateCode ->
                hideLoadingDialog()
                showSettingStateToast(stateCode)
            }
        }
    }

    /**
     * 初始化警报音频内容
     */
    private fun initAudioContent(audioAlarm: AudioAlarm) {
        helper.getDeviceCap { caps ->
            if (caps != null) {
                val audioMap = getAlarmAudioMap(this, caps)
                // If a type has no entry in the map, the result is null and the label shows empty.
                val audioStr = audioMap[audioAlarm.type]
                binding.tvAudioContent.text = audioStr
            }
        }
    }

    /**
     * Sound-only binding, used when the light alarm is unsupported or no LightWarning comes back.
     */
    private fun initAudio(audioAlarm: AudioAlarm) {
        // 音频开关
        binding.scAudio.isChecked = audioAlarm.enable
        binding.scLight.isChecked = false

        // 音频内容
        initAudioContent(audioAlarm)
        binding.scAudio.checkedChange {
            showLoadingDialog()
            audioAlarm.enable = it
            helper.saveAudioAlarm(audioAlarm) { stateCode ->
                hideLoadingDialog()
                showSettingStateToast(stateCode)
            }
        }
    }

    /**
     * Registered while the activity is being constructed. Any return from the picker triggers a
     * refetch, whatever the result code.
     */
    private val audioLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        reGetBean {
            initAudioContent(it)
        }
    }

    /**
     * The launcher is unregistered and the helper released before the base teardown runs.
     */
    override fun onDestroy() {
        audioLauncher.unregister()
        helper.release()
        super.onDestroy()
    }

}
