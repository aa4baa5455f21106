/*
 * Plays one file at a time through a single shared MediaPlayer. playSound releases any current
 * player before building the next. stop and reset release it and clear the field, so isPlaying
 * turns false.
 */
package com.synevex.guangchun.utils.record_audio

import android.content.Context
import android.media.MediaPlayer

/**
 * 播放录好的 AMR 文件，同一时间只有一个
 */
object AudioPlayUtil {
    private var player: MediaPlayer? = null

    fun isPlaying() = player?.isPlaying == true

    fun playSound(context: Context?, path: String, onCompletion: () -> Unit) {
        reset()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener { onCompletion() }
            // prepare blocks the calling thread until the file is ready. If it throws, the old
            // player has already been released and the field is not set.
            prepare()
            start()
        }
    }

    fun stop() {
        player?.stop()
        reset()
    }

    fun reset() {
        player?.release()
        player = null
    }
}
