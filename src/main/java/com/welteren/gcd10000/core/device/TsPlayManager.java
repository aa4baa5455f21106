/*
 * Handles frames parsed from TS files and MP4 conversion progress. readStream only logs each
 * frame, and record reads go through the same path. Conversion progress counts only for indexes in
 * mp4ConvertIndexSet: it goes to mp4OverListener, and at 100 a cleanup task is queued on the
 * shared pool.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TS 文件解析与转 MP4：FfmpegIF 解析出的帧，以及 Mp4V2Converter 的转换进度。
 */
public class TsPlayManager {
    private static TsPlayManager instance;

    /**
     * A concurrent set, because progress callbacks arrive on converter threads.
     */
    public final Set<Integer> mp4ConvertIndexSet = ConcurrentHashMap.newKeySet();
    public OnMp4ConvertOver mp4OverListener;

    public static synchronized TsPlayManager getInstance() {
        if (instance == null) instance = new TsPlayManager();
        return instance;
    }

    public void readStream(byte[] data, int size, String did, int video, long timeMill, long interval, int frameNo,
                           int frameType, int codeId, int sampleRate) {
        Logger.verbose("ffmpeg_", "ts frame did:" + did + " ch:" + video + " no:" + frameNo + " size:" + size);
    }

    public void readStreamByRecord(byte[] data, int size, String did, int video, long timeMill, long interval, int frameNo,
                                   int frameType, int codeId, int sampleRate) {
        // Record reads take the same path as live TS frames.
        readStream(data, size, did, video, timeMill, interval, frameNo, frameType, codeId, sampleRate);
    }

    public void onMp4ConvertProgress(int index, double progress, String srcPath, String desPath) {
        // Progress for indexes not registered here is ignored entirely, including a final 100.
        if (!mp4ConvertIndexSet.contains(index)) return;
        // The int cast truncates, so 99.7 is reported as 99. The listener also receives 100 before
        // cleanup is queued.
        if (mp4OverListener != null) mp4OverListener.onProgress((int) progress);
        if (progress == 100) {
            DevicesManage.getInstance().cachedThreadPool.execute(new Mp4ConvertCleanupTask(this, index, desPath, srcPath));
        }
    }
}
