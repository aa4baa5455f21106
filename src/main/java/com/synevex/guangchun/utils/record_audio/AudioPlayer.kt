/*
 * Plays back the clip AudioRecorderManager recorded. It reads recordFile, expands the μ-law bytes
 * to 16-bit PCM with G711UCodec, and plays them through a static AudioTrack at the same 8 kHz
 * rate.
 */
package com.synevex.guangchun.utils.record_audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

/**
 * 播放 AudioRecorderManager 录下的 G.711 μ-law 文件
 */
class AudioPlayer {
    private var track: AudioTrack? = null

    fun PlayRecord(context: Context?) {
        val file = AudioRecorderManager.recordFile(context ?: return)
        if (!file.exists()) return
        val pcm = G711UCodec().toPCM(file.readBytes())
        stopPlay()
        track = AudioTrack(AudioManager.STREAM_MUSIC, AudioRecorderManager.RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, pcm.size.coerceAtLeast(2), AudioTrack.MODE_STATIC).apply {
            write(pcm, 0, pcm.size)
            play()
        }
    }

    fun stopPlay() {
        track?.run {
            // If stop throws, the exception is ignored so that release still runs.
            runCatching { stop() }
            release()
        }
        track = null
    }
}
