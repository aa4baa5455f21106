/*
 * Shows and edits a connected device's alarm settings: the low-battery and shutdown alarm
 * switches, and the alarm sound's on/off state, flash, volume, duration and chosen sound.
 * setUpData loads a PowerConfig and an AudioStreamBean once each and caches them. Every control
 * then changes a field on the cached object and saves the whole object back through powerHelper or
 * volumeHelper. Each save opens a loading dialog that the save callback closes. Returning from the
 * sound picker fetches the audio settings again and rebinds the views and listeners to the new
 * bean.
 */
package com.synevex.guangchun.ui.module.setting.alarm_low_power

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.getAlarmAudioMap
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.seekChange
import com.synevex.guangchun.databinding.ActivityLowPowerAlarmSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.TipsDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.AudioStreamBean
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.helper.power.PowerHelper
import com.velleno.cmd902lib.helper.volume.VolumeHelper

class LowPowerAlarmSettingActivity : BaseConnectActivity() {

    val binding by lazy { ActivityLowPowerAlarmSettingBinding.inflate(layoutInflater) }
    /**
     * Both helpers are created on first use with the activity's did, so they can only be touched
     * once did is available.
     */
    private val powerHelper by lazy { PowerHelper(this, did) }
    private val volumeHelper by lazy { VolumeHelper(this, did) }

    /**
     * Filled by the first successful getPower; the switch listeners change this same object before
     * saving it, so later reads see the last toggled values.
     */
    private var powerConfig: PowerConfig? = null
    /**
     * Filled by getAudioStream; the audioLauncher path rebinds views with a freshly fetched bean
     * without storing it here.
     */
    private var audioStreamBean: AudioStreamBean? = null
    /**
     * Maps a voiceType to its display label, built from the device capability reply; the "custom"
     * entry is the fallback label.
     */
    private val alarmMap = mutableMapOf<String, String>()

    /**
     * 注册Activity监听器
     */
    private val audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        volumeHelper.getAudio { _, audio ->
            audio?.let { initAudioStream(audio) }
        }
    }

    /**
     * 获取Layout布局
     */
    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * 销毁Activity
     */
    override fun onDestroy() {
        // The launcher is unregistered and powerHelper released before super.onDestroy.
        audioLauncher.unregister()
        powerHelper.release()
        super.onDestroy()
    }

    /**
     * 初始化监听器
     */
    override fun setUpListeners() {
        binding.ivBack.click { finish() }

        // On this board type the sound and flash rows stay hidden no matter what the audio reply
        // later says.
        if (DeviceBroadUtil.isX27N(did)) {
            UIUtil.setVisibility(binding.rootAlarmSound, false)
            UIUtil.setVisibility(binding.clAlarmFlash, false)
        }
        // 低电量报警
        powerHelper.isSupportLowPowerAlarm {
            AppLog.log("alarm", "低电量：$it")
            // Row visibility follows the device's answer, so an unsupported alarm never shows its
            // switch.
            UIUtil.setVisibility(binding.clAlarmLowPower, it)
        }
        // 关机告警
        powerHelper.isSupportShutdownAlarm {
            UIUtil.setVisibility(binding.clAlarmShutdown, it)
        }
    }

    /**
     * 设置数据
     */
    override fun setUpData() {
        // 获取设备能力集
        powerHelper.getDeviceCap {
            // A null capability reply leaves alarmMap as it was; initAudioStream reads the map
            // whenever it runs, so the sound label depends on this reply having arrived first.
            if (it != null) {
                alarmMap.clear()
                alarmMap.putAll(getAlarmAudioMap(this, it))
            }
        }
        // This block runs only if a non-null PowerConfig comes back; otherwise the switches keep
        // their defaults and get no listeners.
        getPower {
            binding.scLowPower.isChecked = powerConfig?.lowBatteryAlarmSwitch ?: false
            binding.scShutdown.isChecked = powerConfig?.shutdownAlarmSwitch ?: false
            // Listeners are attached after isChecked is set, so filling in the initial state never
            // triggers a save; inside, getPower answers at once from the cache.
            binding.scShutdown.checkedChange { isCheck ->
                getPower { power ->
                    power.shutdownAlarmSwitch = isCheck
                    showLoadingDialog()
                    // The whole config is sent with one changed field.
                    powerHelper.savePower(power, callback = {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    })
                }
            }
            binding.scLowPower.checkedChange { isCheck ->
                getPower { power ->
                    power.lowBatteryAlarmSwitch = isCheck
                    showLoadingDialog()
                    powerHelper.savePower(power, callback = {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    })
                }
            }
        }

        getAudioStream {
            initAudioStream(it)
        }
    }

    private fun initAudioStream(audioStreamBean: AudioStreamBean) {
        UIUtil.setVisibility(binding.clAlarmSound, true)
        binding.scAlarmSound.isChecked = audioStreamBean.enableAlarmAudio
        UIUtil.setVisibility(binding.llAlarmSound, audioStreamBean.enableAlarmAudio)
        // A voiceType with no label, for example one picked as a custom sound, shows the "custom"
        // label instead.
        if (alarmMap[audioStreamBean.voiceType] != null) {
            binding.tvAlarmSoundText.text = alarmMap[audioStreamBean.voiceType]
        } else {
            binding.tvAlarmSoundText.text = alarmMap["custom"]
        }
        // Duration 10 is shown as "10s", the same form the duration dialog looks up.
        binding.tvAlarmDuration.text = "${audioStreamBean.alarmDuration}s"
        binding.tvVolProgress.text = "${audioStreamBean.alarmVolume}"
        binding.seekVolProgress.progress = audioStreamBean.alarmVolume
        binding.scFlash.isChecked = audioStreamBean.enableAlarmFlashLight

        // Listeners are set again on each call, so after returning from the sound picker they act
        // on the new bean.
        initAudioListener(audioStreamBean)
    }

    private fun initAudioListener(audioStreamBean: AudioStreamBean) {
        // 报警声
        initAlarmSoundListener(audioStreamBean)
        // 报警闪灯
        binding.scFlash.checkedChange { isCheck ->
            audioStreamBean.enableAlarmFlashLight = isCheck
            showLoadingDialog()
            volumeHelper.saveAudio(
                audioStreamBean,
                callback = {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                })
        }
        // 音量
        binding.seekVolProgress.seekChange { fromUser, progress, stopTrackingTouch ->
            if (fromUser) {
                binding.tvVolProgress.text = "$progress"
                // The label follows the drag, but the bean is changed and saved only once the
                // touch ends, giving one save per drag.
                if (stopTrackingTouch) {
                    showLoadingDialog()
                    audioStreamBean.alarmVolume = progress
                    volumeHelper.saveAudio(
                        audioStreamBean,
                        callback = {
                            hideLoadingDialog()
                            showSettingStateToast(it)
                        })
                }
            }
        }
        // 报警时长
        binding.rlAlarmSoundDuration.click {
            val durationList = mutableListOf("5s", "10s", "15s")
            // indexOf gives -1 when the device duration is not a preset: 20 becomes "20s", which
            // matches no entry, so any pick counts as a change.
            val currentDurationIndex = durationList.indexOf("${audioStreamBean.alarmDuration}s")
            ChangeListDialog(
                this,
                durationList,
                getString(R.string.alarm_duration),
                currentDurationIndex,
                run = {
                    if (it != currentDurationIndex) {
                        // Choosing the already selected preset saves nothing.
                        showLoadingDialog()
                        // "15s" becomes 15; the bean is changed before the save reply arrives.
                        audioStreamBean.alarmDuration = durationList[it].removeSuffix("s").toInt()
                        volumeHelper.saveAudio(
                            audioStreamBean,
                            callback = { setResult ->
                                hideLoadingDialog()
                                showSettingStateToast(setResult) {
                                    // The label changes only inside the block given to
                                    // showSettingStateToast, not at the moment the user picks.
                                    binding.tvAlarmDuration.text = durationList[it]
                                }
                            })
                    }
                }).show()
        }
        // 报警声音选择
        binding.llAlarmSoundSet.jumpClick {
            // The current label is passed along, and audioLauncher's result triggers a fresh audio
            // fetch.
            LowPowerAlarmSoundActivity.jump(
                this,
                did,
                binding.tvAlarmSoundText.text.toString(),
                audioLauncher
            )
        }
    }

    private fun initAlarmSoundListener(audioStreamBean: AudioStreamBean) {
        // Turning the sound on asks for confirmation first; turning it off hides the sound detail
        // row and saves at once.
        binding.scAlarmSound.checkedChange { isCheck ->
            if (isCheck) {
                showAlarmDialog(audioStreamBean)
            } else {
                audioStreamBean.enableAlarmAudio = false
                UIUtil.setVisibility(binding.llAlarmSound, audioStreamBean.enableAlarmAudio)
                showLoadingDialog()
                volumeHelper.saveAudio(
                    audioStreamBean,
                    callback = { openResult ->
                        hideLoadingDialog()
                        showSettingStateToast(openResult)
                    })
            }
        }
    }

    private fun showAlarmDialog(audioStreamBean: AudioStreamBean) {
        TipsDialog(
            this@LowPowerAlarmSettingActivity,
            getString(R.string.open_alarm_sound),
            getString(R.string.open_alarm_sound_tips),
            R.string.confirm_open,
            run = { confirm ->
                if (confirm) {
                    audioStreamBean.enableAlarmAudio = true
                    UIUtil.setVisibility(binding.llAlarmSound, audioStreamBean.enableAlarmAudio)
                    // 请求数据
                    showLoadingDialog()
                    volumeHelper.saveAudio(
                        audioStreamBean,
                        callback = {
                            hideLoadingDialog()
                            showSettingStateToast(it)
                        })
                } else {
                    // The listener is swapped for a no-op so that resetting the switch to off
                    // doesn't run the off branch and save; the real listener is attached again
                    // afterwards.
                    binding.scAlarmSound.checkedChange { }
                    binding.scAlarmSound.isChecked = false
                    initAlarmSoundListener(audioStreamBean)
                }

            }).show()
    }

    /**
     * 获取电源配置，已缓存时直接返回
     */
    private fun getPower(callback: (PowerConfig) -> Unit) {
        if (powerConfig != null) {
            // Once cached, the config is handed back at once without asking the device again.
            callback.invoke(powerConfig!!)
        } else {
            // The result code is ignored; with a null config the callback never runs and nothing
            // is cached.
            powerHelper.getPower(callback = { rescode, power ->
                if (power != null) {
                    powerConfig = power
                    callback.invoke(power)
                }
            })
        }
    }

    /**
     * 获取报警音频配置，已缓存时直接返回
     */
    private fun getAudioStream(callback: (AudioStreamBean) -> Unit) {
        // Copying the field to a local lets the null check smart-cast it.
        val audio = audioStreamBean
        if (audio != null) {
            callback.invoke(audio)
        } else {
            volumeHelper.getAudio(callback = { rescode, audio ->
                showGetConnectToast(rescode, audio) {
                    audioStreamBean = it
                    callback.invoke(it)
                }
            })
        }
    }

    companion object {
        /**
         * Starts this screen with the device id under the "did" extra.
         */
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(
                Intent(ctx, LowPowerAlarmSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }
}
