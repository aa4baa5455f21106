/*
 * Reads and writes a device's input and output audio volume through VolumeHelperModel. The last
 * fetched AudioStreamBean, held as the value of the model's getAudioState, serves as the base for
 * edits. setOutAudio, setInAudio and reset change that cached bean in place and send it back,
 * while saveAudio sends a bean the caller supplies. Results reach the caller through the two
 * callback slots, which appObserver wires to the model's LiveData, each slot keeping only its
 * latest callback.
 */
package com.velleno.cmd902lib.helper.volume

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.AudioStreamBean
import com.velleno.cmd902lib.helper.cap.CapHelper

class VolumeHelper(context: AppCompatActivity, did: String) :
    CapHelper<VolumeHelperModel>(context, did) {
    private var getAudioCallback: ((Int, AudioStreamBean) -> Unit)? = null
    /**
     * Public and non-null, so a caller may assign it directly; every setter overwrites it with its
     * own callback.
     */
    var setAudioCallback: (Int) -> Unit = {}

    fun getAudio(callback: (Int, AudioStreamBean) -> Unit) {
        getAudioCallback = callback
        viewModel.getAudio(did)
    }

    companion object {
        /**
         * Used only by reset, which writes both values into the cached bean before sending it.
         */
        const val AUDIO_IN_DEFAULT = 90
        const val AUDIO_OUT_DEFAULT = 95
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.getAudioState.observe(context as LifecycleOwner) {
            getAudioCallback?.invoke(it.result, it.data)
        }
        viewModel.setAudioState.observe(context as LifecycleOwner) {
            setAudioCallback.invoke(it)
        }
    }

    override fun providerVMClass() = VolumeHelperModel::class.java

    fun setOutAudio(progress: Int, callback: (Int) -> Unit) {
        setAudioCallback = callback
        // Reads the current LiveData value through an unchecked cast; a null value or null data
        // means no bean has been fetched yet.
        val data =
            (viewModel.getAudioState.value as BaseDidResult<AudioStreamBean>?)?.data
        if (data == null) {
            // audio settings not loaded yet: report and request them
            callback.invoke(30007)
            // The fetched bean arrives through getAudioCallback, not this callback, so the caller
            // must call again after it loads.
            viewModel.getAudio(did)
        } else {
            // Mutates the cached bean in place: progress 70 sets audioOutVolume to 70, keeps
            // audioInVolume, and the LiveData value already shows 70 before setAudio reports back.
            data.audioOutVolume = progress
            viewModel.setAudio(did, data)
        }
    }

    /**
     * Mirrors setOutAudio for audioInVolume, including the 30007 path when nothing is cached.
     */
    fun setInAudio(progress: Int, callback: (Int) -> Unit) {
        setAudioCallback = callback
        val data =
            (viewModel.getAudioState.value as BaseDidResult<AudioStreamBean>?)?.data
        if (data == null) {
            callback.invoke(30007)
            viewModel.getAudio(did)
        } else {
            data.audioInVolume = progress
            viewModel.setAudio(did, data)
        }
    }

    /**
     * Sends the given bean as is and leaves the cached one untouched.
     */
    fun saveAudio(bean: AudioStreamBean, callback: (Int) -> Unit) {
        setAudioCallback = callback
        viewModel.setAudio(did, bean)
    }

    /**
     * Unlike the setters, this stores the callback only when a bean is cached, so on the 30007
     * path setAudioCallback keeps its previous listener, and the fetch is requested before 30007
     * is reported.
     */
    fun reset(callback: (Int) -> Unit) {
        val data =
            (viewModel.getAudioState.value as BaseDidResult<AudioStreamBean>?)?.data
        if (data == null) {
            viewModel.getAudio(did)
            callback.invoke(30007)
        } else {
            setAudioCallback = callback
            data.audioInVolume = AUDIO_IN_DEFAULT
            data.audioOutVolume = AUDIO_OUT_DEFAULT
            viewModel.setAudio(did, data)
        }
    }
}
