/*
 * Plays PCM audio on its own thread. Producers put frames into frameQueue, and run() polls them
 * and writes each frame to a streaming AudioTrack while soundEnabled is true. Frames polled while
 * sound is off are dropped, so the queue still drains. Setting running to false, or interrupting
 * the thread, ends the loop and releases the track.
 */
package com.welteren.gcd10000.core.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.welteren.gcd10000.core.device.EasyCamVideoBuffer;
import com.welteren.gcd10000.core.entity.VideoNodeByEasyCam;

/**
 * EasyCam 音频缓冲：播放线程从 frameQueue 取出 PCM 帧，声音打开时写入 AudioTrack。
 */
public class AudioBuffer implements Runnable {
    public volatile boolean running = true;
    public volatile boolean soundEnabled = true;
    public final EasyCamVideoBuffer frameQueue;
    private final int sampleRate;

    public AudioBuffer(int mode) {
        frameQueue = new EasyCamVideoBuffer(-1, EasyCamVideoBuffer.MAX_CAPACITY, true);
        sampleRate = mode == 1 ? 16000 : 8000;
    }

    @Override
    public void run() {
        int size = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least 640 bytes, which is 20 ms of 16-bit mono at 16 kHz or 40 ms at 8
        // kHz.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 640), AudioTrack.MODE_STREAM);
        track.play();
        while (running) {
            VideoNodeByEasyCam node = frameQueue.poll();
            if (node == null) {
                try {
                    // An empty queue is checked again every 20 ms instead of blocking, so a change
                    // to running is seen within one sleep.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            } else if (soundEnabled) {
                track.write(node.pAVData, 0, node.nAVDataSize);
            }
        }
        track.release();
    }
}
