/*
 * The Init methods give a video or audio stream's codec and format. The Callback methods deliver
 * frame bytes with their valid size, timestamp and an extra object.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface OnRecordingListener {
    void onVideoInit(int codecId, int width, int height);

    void onVideoCallback(int codecId, int frameType, long timestamp, int width, int height, byte[] data, int size, int frameNo, Object extra);

    void onAudioInit(int codecId, int channels, int sampleRate, int bytesPerSample);

    void onAudioCallback(int codecId, int channels, int sampleRate, int bytesPerSample, Object extra, byte[] data, int size, long timestamp);
}
