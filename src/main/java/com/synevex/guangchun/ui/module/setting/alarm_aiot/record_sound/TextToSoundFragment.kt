/*
 * Turns typed text into speech through TtsViewModel, plays WAV results for preview and converts
 * PCM results with G711UCodec before passing them to update. Clicks on tvListening and tvUpdate
 * call getData, which sends the text to tts at once when a token is held, or else stores it in
 * isStartPlay and requests a token that the tokenState observer then uses to resume the request.
 * Each result or error observer closes the loading dialog. The MediaPlayer is created lazily,
 * reused across previews and released in onDestroyView.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot.record_sound

import android.content.Context
import android.icu.math.BigDecimal
import android.media.MediaPlayer
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseTitleCompatFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.textChange
import com.synevex.guangchun.databinding.FragmentTextToSoundBinding
import com.synevex.guangchun.ui.viewmodel.TtsViewModel
import com.synevex.guangchun.utils.record_audio.G711UCodec
import java.io.File
import java.io.FileOutputStream

class TextToSoundFragment(val update: (ba:ByteArray) -> Unit = {}, val finishRun: () -> Unit = {}): BaseTitleCompatFragment<TtsViewModel>() {

    val binding by lazy {
        FragmentTextToSoundBinding.inflate(layoutInflater)
    }

    override fun getTitle() = R.string.text_to_sound

    var mediaPlayer: MediaPlayer? = null

    override fun onPause() {
        // Hides the soft keyboard from the text field whenever the fragment pauses.
        super.onPause()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(binding.et.windowToken, 0)
    }

    override fun appObserver() {
        viewModel.tokenState.observe(this) {
            token = it
            // Resends text that getData deferred for lack of a token; the voice flag is read now,
            // not when the text was entered.
            if(token != null && isStartPlay.isNotEmpty()) viewModel.tts(isStartPlay, token!!, binding.tvNan.isSelected, isListening)
        }
        viewModel.tokenError.observe(this) {
            hideLoadingDialog()
            showCenterToast(R.string.token_failed_error)
        }
        viewModel.ttsWavState.observe(this) {
            hideLoadingDialog()
            listener(it)
        }
        viewModel.ttsPcmState.observe(this) {
            hideLoadingDialog()
            saveData(it)
        }
        viewModel.ttsError.observe(this) {
            hideLoadingDialog()
        }
    }

    // Sizes the converted bytes before handing them on: 150,000 bytes gives 146.49 KB, rounded up
    // to 147, which exceeds 120 and shows a toast instead of calling update.
    private fun saveData(base64Data: String) = G711UCodec().apply {
        val g = fromPCM(Base64.decode(base64Data.toByteArray(), Base64.NO_WRAP))
        if(bytes2kb(g.size) > 120) showCenterToast(R.string.alarm_audio_tips4)
        else update(g)
    }

    // Size in MB when above 1 MB, otherwise rounded-up size in KB
    fun bytes2kb(bytes: Int): Int = BigDecimal(bytes).run {
        // Example: 3,000,000 bytes gives 2.87 MB and returns 2; exactly 1,048,576 bytes gives
        // 1.00, not above 1, so the KB branch returns 1024.
        val mb = divide(BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP).toFloat()
        if (mb > 1) mb.toInt()
        else Math.ceil(divide(BigDecimal(1024), 2, BigDecimal.ROUND_UP).toFloat().toDouble()).toInt()
    }

    private fun listener(base64Data: String) {
        // A new preview is ignored while the previous one is still playing.
        if(mediaPlayer != null && mediaPlayer!!.isPlaying) return
        playWav(base64Data)
    }

    private fun playWav(base64Data: String) {
        try {
            // The decoded WAV goes to a temp file so MediaPlayer can load it by path; deleteOnExit
            // removes it only when the process ends.
            val tempWavFile = File.createTempFile("listen", ".wav")
            tempWavFile.deleteOnExit()

            val fos = FileOutputStream(tempWavFile)
            fos.write(Base64.decode(base64Data.toByteArray(), Base64.NO_WRAP))
            fos.close()

            if(mediaPlayer == null) mediaPlayer = MediaPlayer()
            // reset puts a reused player back to idle so setDataSource is allowed; prepare blocks
            // until ready.
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(tempWavFile.absolutePath)
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        } catch(exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun providerVMClass() = TtsViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        // Clearing the field makes the next playWav create a fresh player.
        mediaPlayer = null
    }

    var token: String? = null

    override fun initView() {
        viewModel.getToken()
        // tts receives tvNan.isSelected as its voice flag, so it gets false until tvNan is chosen.
        binding.tvNv.isSelected = true
    }

    var isListening = false

    // Text waiting for a token before it is sent for synthesis
    var isStartPlay: String = ""

    override fun initListener() {
        binding.tvUpdate.click {
            // Clears any deferred text; isListening false marks this request as an update rather
            // than a preview.
            isStartPlay = ""
            isListening = false
            getData()
        }
        binding.tvNv.click {
            binding.tvNv.isSelected = true
            binding.tvNan.isSelected = false
        }
        binding.tvNan.click {
            binding.tvNan.isSelected = true
            binding.tvNv.isSelected = false
        }
        binding.et.textChange {
            // Shows the length out of 40; tvListening is selected only while there is text.
            binding.tvLength.text = "${it.length}/40"
            binding.tvListening.isSelected = it.isNotEmpty()
        }
        binding.tvListening.click {
            isStartPlay = ""
            isListening = true
            getData()
        }
        binding.tvCancel.click {
            finishRun.invoke()
        }
    }

    private fun getData() {
        val content = binding.et.text.toString()
        // Empty text only shows a toast and sends no request.
        if(content.isEmpty()) showCenterToast(R.string.alarm_audio_tips5)
        else {
            showLoadingDialog()
            if(token != null) viewModel.tts(content, token!!, binding.tvNan.isSelected, isListening)
            else {
                isStartPlay = content
                viewModel.getToken()
            }
        }
    }

    override fun getLayoutView() = binding.root
}
