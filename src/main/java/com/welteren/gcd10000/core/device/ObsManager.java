/*
 * Process-wide holder for multi-lens cloud storage state. Queried files and record lists live in
 * concurrent maps keyed by integer index, and converterHandles marks conversions this manager
 * tracks. Month bitmaps and stream frames are delegated to the ObsPlayManager singleton.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.global.DevicesManage;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多目云存储：查询结果与录像转换的状态；多目流的帧交给 ObsPlayManager 播放。
 */
public class ObsManager {
    private static ObsManager instance;

    /**
     * Concurrent maps and set, because query callbacks and converter progress arrive on other
     * threads.
     */
    public final Map<Integer, OBS_FILE> fileMap = new ConcurrentHashMap<>();
    public final Map<Integer, List<OBS_FILE>> recordMap = new ConcurrentHashMap<>();
    public final Set<Integer> converterHandles = ConcurrentHashMap.newKeySet();
    public OnMp4ConvertOver deleteListener;

    /**
     * Lazily created on first call, with the synchronized method guarding that creation.
     */
    public static synchronized ObsManager getInstance() {
        if (instance == null) instance = new ObsManager();
        return instance;
    }

    public String buildMonthInfo(List<String> days, String month) {
        return ObsPlayManager.getInstance().buildDayBitmap(days, month);
    }

    public void onConvertProgress(int index, double progress, String srcPath, String desPath) {
        // Only the exact value 100 triggers cleanup, and only for handles in converterHandles;
        // intermediate progress and unknown handles are ignored.
        if (progress == 100 && converterHandles.contains(index)) {
            DevicesManage.getInstance().cachedThreadPool.execute(new Mp4DeleteTask(this, index, desPath, srcPath));
        }
    }

    public void onStreamData(int index, byte[] buf, int len, int timetick, int frameType, int frameNo, int seconds,
                             int millis, int reserved, int mediaType) {
        // Every argument is forwarded unchanged to ObsPlayManager.
        ObsPlayManager.getInstance().onStreamData(index, buf, len, timetick, frameType, frameNo, seconds, millis, reserved, mediaType);
    }
}
