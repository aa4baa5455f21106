/*
 * Manages one device's audio-alarm, light-warning and text-to-sound settings by sending requests
 * through the view model and passing results back to callers. Each request stores the caller's
 * callback in a field and then calls the view model. appObserver subscribes to the view model's
 * state holders and forwards each update to the callback stored for that kind of request.
 * Audio-alarm reads and saves first check device capabilities to choose the V1 or the plain config
 * path. The V1 reply is mapped into an AudioAlarm, so callers see one shape either way.
 */
package com.velleno.cmd902lib.helper.alarm.sound

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarm
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarmConfig
import com.velleno.cmd902lib.data.xml.alarm.LightWarning
import com.velleno.cmd902lib.helper.cap.CapHelper

class AudioLightHelper(activity: AppCompatActivity, did: String) : CapHelper<AudioLightHelperModel>(activity, did) {

    /**
     * Nullable, so audio-alarm updates that arrive before any getAudioAlarm call are dropped. The
     * save and text callbacks below default to no-ops instead.
     */
    private var audioAlarmCallback: ((result: Int, data: AudioAlarm?) -> Unit)? = null
    private var saveAudioAlarmCallback: ((result: Int) -> Unit) = {}
    private var updateTextCallback: ((result: Int) -> Unit) = {}
    private var lightWarningCallback: ((result: Int, data: LightWarning?) -> Unit)? = null
    private var saveLightCallback: ((result: Int) -> Unit) = {}
    /**
     * Picks V1 when the AI capability reports fire detection, or failing that when the device
     * function list reports car detection. A null capability anywhere in the chain counts as
     * unsupported.
     */
    private fun isSupportV1(callback: ((isV1: Boolean) -> Unit)) {
        getDeviceCap { device ->
            this.getDeviceAiCap { aiCap ->
                if (aiCap?.fireDetect?.support == true) {
                    callback.invoke(true)
                } else if (device?.functionList?.carDetect?.support == true) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 是否支持声光报警
     */
    fun isSupportLightAlarm(callback: ((support: Boolean) -> Unit)) {
        // All three flags must be exactly true; a null anywhere in the chain gives false.
        getDeviceCap {device->
            callback.invoke(
                device?.functionList?.alarm?.lightAlarm?.support == true
                        && device.functionListAboutChannel?.channelList?.channel?.intelligentNight == true
                        && device.functionListAboutChannel?.channelList?.channel?.colorNight == true
            )
        }
    }

    override fun appObserver() {
        super.appObserver()
        // The cast requires the activity to be a LifecycleOwner, and LiveData delivers updates
        // only while it is active.
        viewModel.audioAlarmConfigState.observe(context as LifecycleOwner) {
            this@AudioLightHelper.audioAlarmCallback?.invoke(it.result, it.data)
        }
        viewModel.audioAlarmConfigV1State.observe(context as LifecycleOwner) {
            // Only enable, people audio type, volume and delay are copied from the V1 config into
            // a new AudioAlarm. A null payload is passed through with its result code.
            if (it.data != null){
                val data = AudioAlarm()
                data.enable = it.data!!.enable
                data.type = it.data!!.peopleAudioType
                data.volume = it.data!!.audioVolume
                data.delay = it.data!!.audioOutputDelay
                this.audioAlarmCallback?.invoke(it.result, data)
            } else {
                this.audioAlarmCallback?.invoke(it.result, null)
            }
        }
        viewModel.saveAudioAlarmConfigState.observe(context as LifecycleOwner) { result ->
            this@AudioLightHelper.saveAudioAlarmCallback.invoke(result)
        }
        viewModel.updateTextState.observe(context as LifecycleOwner) { result ->
            this.updateTextCallback.invoke(result)
        }


        viewModel.lightWarningState.observe(context as LifecycleOwner) { result ->
            this.lightWarningCallback?.invoke(result.result, result.data)
        }
        viewModel.saveLightWarningState.observe(context as LifecycleOwner) { result ->
            this.saveLightCallback.invoke(result)
        }

    }

    fun getAudioAlarm(callback: (result: Int, data: AudioAlarm?) -> Unit) {
        // The callback is stored before the capability lookup, so the reply reaches it on either
        // path.
        this.audioAlarmCallback = callback
        isSupportV1 {isV1->
            if (isV1) {
                viewModel.getAudioAlarmConfigV1(this.did)
            } else {
                viewModel.getAudioAlarmConfig(this.did)
            }
        }

    }

    fun saveAudioAlarm(alarmAudio: AudioAlarm, callback: (result: Int) -> Unit = {}) {
        this.saveAudioAlarmCallback = callback
        isSupportV1 { isV1 ->
            if (isV1) {
                // The V1 save edits the config last loaded by getAudioAlarm in place. A V1 read
                // must therefore have completed first, or the save fails at once.
                val config = viewModel.audioAlarmConfigV1State.value?.data
                if (config == null){
                    // no V1 config loaded yet to update
                    callback.invoke(CmdConstant.Result.FAILED)
                    // This leaves only the lambda, so no request is sent.
                    return@isSupportV1
                }
                config.enable = alarmAudio.enable
                config.audioVolume = alarmAudio.volume
                config.peopleAudioType = alarmAudio.type
                config.audioOutputDelay = alarmAudio.delay
                viewModel.saveAudioAlarmConfigV1(did, config)
            } else {
                // The plain path sends the given AudioAlarm unchanged.
                viewModel.saveAudioAlarmConfig(did, alarmAudio)
            }
        }
    }

    fun updateTextToSound(data: ByteArray, callback: (result: Int) -> Unit) {
        // This replaces any earlier callback, so replies to overlapping calls all go to the latest
        // one.
        this.updateTextCallback = callback
        viewModel.updateTextToSound(did, data)
    }

    fun getLightWarning(callback: (result: Int, data: LightWarning?) -> Unit) {
        this.lightWarningCallback = callback
        viewModel.getLightWarning(did)
    }

    fun saveLight(lightWarning: LightWarning, callback: (result: Int) -> Unit = {}) {
        this.saveLightCallback = callback
        viewModel.saveLightWarning(did, lightWarning)
    }

    /**
     * Returns the view model class used by the base helper.
     */
    override fun providerVMClass() = AudioLightHelperModel::class.java
}
