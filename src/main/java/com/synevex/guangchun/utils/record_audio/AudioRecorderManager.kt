/*
 * Records 16-bit microphone audio and writes it as μ-law bytes until stopCapture clears the flag.
 * startCapture blocks its thread for the whole recording, so stopCapture must be called from
 * another thread. recordFile is the path that AudioPlayer reads back.
 */
package com.synevex.guangchun.utils.record_audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream

/**
 * 录制 8kHz 单声道音频，编码为 G.711 μ-law 写入 GuangChun/reverseme.g711u
 */
class AudioRecorderManager {
    @Volatile
    private var capturing = false

    @SuppressLint("MissingPermission")
    fun startCapture(context: Context?) {
        val file = recordFile(context ?: return)
        // 320 is also the fallback when getMinBufferSize returns an error code. 320 bytes is 160
        // samples, which is 20 ms at 8 kHz.
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(320)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        val codec = G711UCodec()
        val buffer = ByteArray(size)
        capturing = true
        record.startRecording()
        // Opening the stream truncates the file, so each recording replaces the last one.
        FileOutputStream(file).use { out ->
            while (capturing) {
                val len = record.read(buffer, 0, buffer.size)
                // Only the bytes read are encoded, at two PCM bytes per μ-law byte, so 320 bytes
                // give 160. An odd trailing byte is dropped.
                if (len > 0) out.write(codec.fromPCM(buffer.copyOf(len)))
            }
        }
        // The recorder is stopped and released only after the loop ends and the file is closed.
        record.stop()
        record.release()
    }

    fun stopCapture() {
        capturing = false
    }

    companion object {
        const val RATE = 8000

        /**
         * mkdirs makes sure the GuangChun folder exists before the file is opened.
         */
        fun recordFile(context: Context) = File("${context.getExternalFilesDir(null)?.absolutePath}/GuangChun/reverseme.g711u")
            .apply { parentFile?.mkdirs() }
    }
}
