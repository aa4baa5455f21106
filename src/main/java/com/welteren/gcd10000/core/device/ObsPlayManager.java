/*
 * Plays back cloud-stored recordings. HTTP queries to an index server find the files and I-frame
 * positions, then ObsDownloadThread fetches each object in byte ranges and feeds it through
 * inputData into a native stream parser. The parser calls onStreamData once per frame. Video
 * frames queue on a per-key ObsDecodeThread, which decodes them, paces them by timestamp and hands
 * YUV to IAVListener objects; audio goes through audioFifo to AudioPlayThread. The threads share
 * enableObsDownload as back-pressure, and init, openStream and a non-empty fileList must come
 * before startPlay.
 */
package com.welteren.gcd10000.core.device;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;

import com.welteren.core.AdpcmCodec;
import com.welteren.core.FfmpegIF;
import com.welteren.core.Mp4V2Converter;
import com.welteren.core.ObsStreamParse;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsNetCallback;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsPlayListener;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.entity.ObsOkhttpManager;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.TimeUtils2;
import com.obs.services.exception.ObsException;
import com.obs.services.model.GetObjectRequest;
import com.obs.services.model.ObsObject;
import com.p2p.h265_api.HWH265_APIs;
import com.p2p.h265_api.HWH265_GetWidth_APIs;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

/**
 * Singleton that tracks one playback session in single fields (streamParseIndex, currentKey,
 * downloadThread, curFile), alongside a separate parser index for download-to-file conversion and
 * a record-to-file path that ends in MP4 conversion.
 */
public class ObsPlayManager {
    public final static String TAG = "ObsPlayManager";
    /**
     * Created lazily by getInstance without locking, so the first call should happen on one
     * thread.
     */
    private static ObsPlayManager sInstance = null;

    //缓存最大可用的空间值
    public static final int MAX_MEMORY = (int) ConstantsCore.lMaxMemory;
    //缓存回看是最大队列
    public static final int MAX_VIDEO_BUFF = (int) ConstantsCore.lMaxVideoBuff;
    /**
     * Maps "deviceKey_channel" to a slot from 0 to 15. The slot indexes the per-slot decoder
     * tables in ConstantsCore and, as text, names the ffmpeg decoder channel; ObsDecodeThread.run
     * waits until its key appears here.
     */
    public ConcurrentHashMap<String, Integer> keyLocations = new ConcurrentHashMap<>(16);
    /**
     * Under the key "location" this holds the slot where allocateLocation starts its next search.
     * init must seed it, because allocateLocation unboxes the value and would fail on a missing
     * entry.
     */
    public ConcurrentHashMap<String, Integer> locationState = new ConcurrentHashMap<>(4);
    /**
     * Holds one decode thread per "deviceKey_channel" key. onStreamData creates it on the first
     * frame, and releaseKey disables it and removes it.
     */
    public ConcurrentHashMap<String, ObsDecodeThread> playThreads = new ConcurrentHashMap<>(16);

    /**
     * Listeners keyed like keyLocations; dispatchFrame also looks up the key deviceKey + "_10000"
     * so a second consumer can receive the same frames.
     */
    private ConcurrentHashMap<String, IAVListener> listenerMap = new ConcurrentHashMap<>();
    /**
     * True between startPlay and stopPlay. It selects the 800-frame decode queue instead of 60,
     * turns on download back-pressure and pause handling in ObsDecodeThread, and allows audio
     * splitting in splitAudioFrames.
     */
    private boolean isObsPlaying = false;
    private boolean paused = false;
    private String currentKey = "";

    private ObsRetListener retListener;
    private ObsPlayListener playListener;

    /**
     * Index of the active native parser, or -1 when none is open; inputData drops bytes and
     * onStreamData ignores frames whose index does not match.
     */
    private int streamParseIndex = -1;
    /**
     * Ordered file list for the session. findFileIndex reads entries by position, so it must hold
     * at least one entry before startPlay or resumePlay.
     */
    List<OBS_FILE> fileList;

    /**
     * Base URL for every index query; each query method returns without sending anything while it
     * is empty.
     */
    public static String serverUrl = "";
    public static String cloudToken = "";
    public static String cloudUserId = "";

    public static final String SALE_SERVER = "/sale-server";
    public static final String STORE_SERVER = "/store-server";
    public static final String INDEXES_SERVER = "/indexes-server";
    public static final String USERS_CENTER_SERVER = "/users-center-server";



    public static final String AUTH_PATH = "/api/v1/index/auth";
    private final static String RESOURCE_PATH = "/api/v1/index/resource";
    private final static String I_INDEX_PATH = "/api/v1/index/i-index";
    public static final String CALENDAR_PATH = "/api/v1/query/calendar";
    public static final String LOGIN_PATH = "/api/v1/userCenter/login";
    public static final String THIRD_LOGIN_PATH = "/api/v1/userCenter/third-login";

    private byte[] frameBuffer;
    private BufferedOutputStream recordStream;
    private BufferedOutputStream frameFileStream = null;

    /**
     * Set by ObsConvertThread after parsing drains, so writeFrame2File stops appending;
     * startStreamConvert clears it for the next conversion.
     */
    private boolean convertDone = false;
    private String convertFilePath = "";
    private String playDeviceKey = "";
    private String playChannelNo = "";
    private ObsDownloadThread downloadThread = null;

    private boolean recording = false;
    private String recordPath = "";
    public boolean recordHeaderWritten = false;
    /**
     * Created with capacity 300 on first use by enqueueVideo. Decode and audio threads fill it
     * while recording, and RecordThread drains it.
     */
    private RecordProtocolBuffer videoFifo;


    private boolean playing = false;
    private AudioPlayThread audioPlayThread = null;
    private boolean audioTrackStarted = false;
    private AudioTrack audioTrack = null;
    /**
     * Audio frames from onStreamData, drained by AudioPlayThread; stopPlay and stopCurrent clear
     * it so stale audio from a previous position isn't played.
     */
    private ProtocolVideoBuffer audioFifo = new ProtocolVideoBuffer(2400);
    /**
     * Until this is true, AudioPlayThread only sleeps along the audio timestamps and discards
     * frames; after it is set, frames are decoded and written to the AudioTrack.
     */
    public boolean playStarted = false;
    private String streamParam = "";
    /**
     * Back-pressure flag: ObsDecodeThread clears it when its queue reaches 200 frames and sets it
     * at 30 or fewer, and ObsDownloadThread idles in 500 ms steps while it is false.
     */
    private boolean enableObsDownload = true;

    private String dayType = "";
    /**
     * Upper bound on frame timestamps in milliseconds, set by queryIFrames; -1 disables the check
     * in decodeFrame.
     */
    private long dayEndTime = -1;

    @SuppressWarnings("all")
    public static ObsPlayManager getInstance() {
        if (null == sInstance) {
            sInstance = new ObsPlayManager();
        }
        return sInstance;
    }

    private ObsPlayManager() {
    }

    /**
     * Must run before playback. It seeds the slot counter that allocateLocation reads, sets up the
     * native parser and its callbacks, and starts the audio thread once; playing is set before
     * submission so the thread's loop condition holds when it starts.
     */
    public void init() {
        locationState.put("location", 0);
        ObsStreamParse.initialize();
        ObsStreamParse.getInstance().initCallback();

        if (audioPlayThread == null) {
            playing = true;
            audioPlayThread = new AudioPlayThread();
            DevicesManage.getInstance().cachedThreadPool.execute(audioPlayThread);
        }
    }

    //回调方式, 返回流解析的编号
    public int openStream(final String type, String param) {
        streamParam = param;
        if (streamParseIndex != -1) {
            Logger.verbose("core_", "obs未正确关闭");
        }
        int ret = -1;
        ObsStreamParse.getInstance();
        int[] array = ObsStreamParse.createStreamParse(Integer.parseInt(type), param);
        ret = array[0];
        streamParseIndex = array[1];
        return ret;
    }

    /**
     * Does nothing unless openStream produced a parser. It records the device and channel that
     * onStreamData uses for headers, reserves a decoder slot, then starts downloading from
     * curFile.
     */
    public void startPlay(String deviceKey, String channelNo, ObsPlayListener playListener) {
        if (streamParseIndex == -1) {
            // play failed
            return;
        }
        //播放
        isObsPlaying = true;
        paused = false;
        playDeviceKey = deviceKey;
        playChannelNo = channelNo;
        this.playListener = playListener;
        // Also sets currentKey, which onStreamData uses to find or create the decode thread, so
        // this must run before frames arrive.
        allocateLocation(deviceKey, channelNo);
        //download 开始下载obs文件

        downloadThread = new ObsDownloadThread(fileList);
        downloadThread.start();

        enableObsDownload = true;
    }

    //obs返回的流输出进来
    public void inputData(byte[] data, int size) {
        if (streamParseIndex != -1) {
            ObsStreamParse.input(streamParseIndex, data, size);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    /**
     * Tears down the session in order: forget the day filter, destroy the parser so later bytes
     * and frames are ignored, release the key's slot and decode thread, then signal the download
     * thread. The download thread sees running only at its next loop check, so one in-flight chunk
     * may still reach inputData, where it is dropped.
     */
    public void stopPlay(String deviceKey, String channelNo) {
        dayType = "";
        isObsPlaying = false;
        if (streamParseIndex != -1) {
            ObsStreamParse.destroy(streamParseIndex);
        }
        streamParseIndex = -1;
        playListener = null;
        releaseKey(deviceKey, channelNo);
        if (downloadThread != null) {
            downloadThread.running = false;
            downloadThread = null;
        }

        paused = false;
        playStarted = false;

        // The audio thread outlives a session; only its queue and pacing state are reset so the
        // next session's first frame sets a new timing baseline.
        if (audioPlayThread != null) {
            audioFifo.clear();
            audioPlayThread.resetTiming();
        }
    }

    /**
     * Stops downloading and parsing and empties the current decode queue. Unlike stopPlay, it
     * keeps the key slot, decode thread and listener, so decoding can continue at a new position.
     */
    public void stopCurrent() {
        if (downloadThread != null) {
            downloadThread.running = false;
            downloadThread = null;
        }

        if (streamParseIndex != -1) {
            ObsStreamParse.destroy(streamParseIndex);
            streamParseIndex = -1;
        }

        ObsDecodeThread obsThread = playThreads.get(currentKey);
        if (obsThread != null) {
            obsThread.frameQueue.clear();
        }

        if (audioPlayThread != null) {
            audioFifo.clear();
            audioPlayThread.resetTiming();
        }
    }

    /**
     * Starts a fresh download thread positioned from curFile through findFileIndex; it creates no
     * parser, so bytes are parsed only if streamParseIndex is open.
     */
    public void resumePlay() {
        downloadThread = new ObsDownloadThread(fileList);
        downloadThread.start();

        enableObsDownload = true;
    }

    /**
     * Clearing playing ends the audio thread's loop on its next pass, and the thread then stops
     * and releases the AudioTrack itself.
     */
    public void release() {
        ObsStreamParse.release();
        if (audioPlayThread != null) {
            playing = false;
            audioPlayThread = null;
        }
    }

    public void setPlayStarted(boolean playStarted) {
        this.playStarted = playStarted;
    }


    /**
     * Native parser callback, one call per parsed frame. For the playback parser, media_type 0
     * becomes codec 78 (H264), 4 becomes 80 (H265) and 2 becomes audio codec 137, which
     * decodeAndPlay decodes as G.711 u-law; any other type is logged and dropped. Frames from the
     * conversion parser are appended to convertFilePath instead.
     */
    public void onStreamData(final int index, final byte[] buf, final int len, int timetick, final int frameType, final int frameNo, final int seconds, final int millsenconds, final int reserved, final int media_type) {
        Logger.verbose("core_", "obs index" + index + " frametype" + frameType + " frameno" + frameNo + " code_id:" + media_type);
        // Payload size excludes the RealMediaHeader that the parser puts in front of each frame;
        // it may be zero or negative for header-only frames, which the video check below rejects.
        final int nDataSize = len - RealMediaHeader.LENGTH_HEAD;
        if (index == streamParseIndex) {
            RealMediaHeader header = null;
            // Frame type 134 is discarded before the decode thread lookup.
            if (frameType == 134) {
                return;
            }
            if (media_type == 0) {
                header = new RealMediaHeader(frameType, frameNo, Integer.parseInt(playChannelNo), 78, seconds, millsenconds, nDataSize);

            } else if (4 == media_type) {
                header = new RealMediaHeader(frameType, frameNo, Integer.parseInt(playChannelNo), 80, seconds, millsenconds, nDataSize);
            } else if (2 == media_type) {
                RealMediaHeader header3 = new RealMediaHeader(frameType, frameNo, Integer.parseInt(playChannelNo), 137, seconds, millsenconds, nDataSize);
                // Audio leaves header null, so nothing is queued for video below, but the decode
                // thread is still created if missing.
                header = null;
                audioFifo.add(new VideoNodeByProtocol(header3, buf, nDataSize));

            } else {
                Log.w(TAG, "readStream 无法解码的类型: " + media_type);
                return;
            }
            // currentKey is "deviceKey_channel", so cutting at the last underscore recovers the
            // device key, e.g. "cam_a_3" gives "cam_a". Queue capacity is 800 frames during
            // playback and 60 otherwise.
            ObsDecodeThread obsThread = playThreads.get(currentKey);
            if (obsThread == null) {
                String deviceKey = currentKey.substring(0, currentKey.lastIndexOf("_"));
                if (isObsPlaying) {
                    obsThread = new ObsDecodeThread(currentKey, deviceKey, Integer.parseInt(playChannelNo), 800);
                } else {
                    obsThread = new ObsDecodeThread(currentKey, deviceKey, Integer.parseInt(playChannelNo), 60);
                }
                playThreads.put(currentKey, obsThread);
                obsThread.start();
            }

            if(header != null) {
                if (nDataSize > 0 && (frameType == 1 || frameType == 2)) {
                    obsThread.frameQueue.add(new VideoNodeByProtocol(header, buf, nDataSize));
                }
            }
        } else if (convertParseIndex == index) {
            writeFrame2File(convertFilePath, buf);
        }
    }

    /**
     * Called from both the decode and audio threads while recording, so video and audio frames
     * share one queue in arrival order.
     */
    private void enqueueVideo(VideoNodeByProtocol node) {
        if (videoFifo == null) {
            videoFifo = new RecordProtocolBuffer(300);
        }
        videoFifo.add(node);
    }

    private void processRecordFrame() {
        if (videoFifo == null || videoFifo.isEmpty()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            VideoNodeByProtocol node = videoFifo.poll();
            if (!recordHeaderWritten) {//如果没有写过文件头
                if (node != null) {
                    if (1 == node.m_header.frametype) {//如果是I帧
                        recordHeaderWritten = true;
                        // 如果有帧数据进来则开始创建文件头
                        writeRecordHeader();
                    }
                }
            }
            if (recordHeaderWritten) {//如果写了文件头则开始写文件
                writeRecordData(node.allData);
            }
        }
    }

    /**
     * Reserves a decoder slot for the key by scanning 16 slots round-robin from the stored start.
     * Example: start 14, slots 14 and 15 taken, slot 0 free, so the key gets 0 and the next search
     * starts at 1. A key that already has a slot keeps it. If all 16 are taken, no slot is stored
     * and the key's decode thread keeps waiting in its 50 ms poll.
     */
    private synchronized void allocateLocation(String deviceKey, String channel) {
        String key = deviceKey + "_" + channel;
        currentKey = key;
        if (!keyLocations.containsKey(key)) {
            int begin = locationState.get("location");
            int end = begin + 16;
            for (int i = begin; i < end; i++) {
                if (!keyLocations.containsValue(i % 16)) {
                    keyLocations.put(key, i % 16);
                    locationState.put("location", i % 16 + 1);
                    return;
                }
            }
        }
    }

    /**
     * Frees the key's slot and stops its decode thread; the thread destroys its H265 decoder and
     * empties its queue after its loop ends.
     */
    private synchronized void releaseKey(String deviceKey, String channel) {
        String key = deviceKey + "_" + channel;
        if (keyLocations.containsKey(key)) {
            keyLocations.remove(key);
        }
        if (playThreads.containsKey(key)) {
            playThreads.get(key).disable();
            playThreads.remove(key);
        }
    }

    /**
     * Registers a listener for "deviceKey_channel". An existing entry is replaced only when this
     * listener is not already registered under any key.
     */
    public void addListener(String deviceKey, int channelNo, IAVListener listener) {
        String key = deviceKey + "_" + channelNo;
        if (!listenerMap.containsKey(key)) {
            listenerMap.put(key, listener);
        } else if (!listenerMap.containsValue(listener)) {
            listenerMap.put(key, listener);
        }
    }

    public void clearListeners() {
        if (listenerMap != null) {
            listenerMap.clear();
        }
    }

    //根据时间段查询要播放的回看文件
    public void queryResourceList(String strStartTime, String strEndTime,
                                  String strDeviceId, String strChannelId, String stream,
                                  long userId, ObsRetListener listener) {
        if (TextUtils.isEmpty(serverUrl)) return;

        long beginTime = TimeUtils2.toTimestamp(strStartTime);
        long endTime = TimeUtils2.toTimestamp(strEndTime);
        String url = serverUrl + INDEXES_SERVER + RESOURCE_PATH + "?beginTime=" + beginTime +
                "&endTime=" + endTime + "&deviceId=" + strDeviceId + "&channel=" + strChannelId +
                "&stream=" + stream + "&limit=0" + "&userId=" + userId;

        Logger.debug("core_", "day url:" + url);
        Request request = new Request.Builder().url(url).build();
        ObsOkhttpManager.okHttpClient.newCall(request).enqueue(new ObsRecordListCallback(this, listener));
    }

    //给出时间段，查询某一种录像
    public void queryResourceByType(String strStartTime, String strEndTime, String strDeviceId, String strChannelId, String strObsType, String stream, long userId, ObsRetListener listener) {
        if (TextUtils.isEmpty(serverUrl)) return;
        long chBeginTime = TimeUtils2.toTimestamp(strStartTime);
        long chEndTime = TimeUtils2.toTimestamp(strEndTime);
        if (!TextUtils.isEmpty(strObsType)) {
            this.dayType = strObsType;
        }
        String url = serverUrl + INDEXES_SERVER + RESOURCE_PATH + "?beginTime=" + chBeginTime +
                "&endTime=" + chEndTime + "&deviceId=" + strDeviceId + "&channel=" + strChannelId +
                "&type=" + strObsType + "&stream=" + stream + "&limit=0" + "&userId=" + userId;
        Logger.debug("core_", "day type url:" + url);
        Request request = new Request.Builder().url(url).build();
        ObsOkhttpManager.okHttpClient.newCall(request).enqueue(new ObsDayTypeCallback(this, listener));

    }

    /**
     * 获得所选时间所在回放文件的索引，也可返回自动寻找的文件索引
     */
    public void queryIFrames(String strDeviceId, String strChannelId, String strStreamId, String strStartTime,
                             String strAstrictMinTime, String strAstrictMaxTime, long userId, ObsRetListener listener) {
        if (TextUtils.isEmpty(serverUrl)) return;

        long startTime = TimeUtils2.toTimestamp(strStartTime);
        long chBeginTime = TimeUtils2.toTimestamp(strAstrictMinTime);
        long chEndTime = TimeUtils2.toTimestamp(strAstrictMaxTime);

        // decodeFrame drops frames later than this bound; the added 990 keeps frames stamped
        // within the day's final second.
        dayEndTime = TimeUtils2.getDayEndTime(chBeginTime) + 990;
        String url = serverUrl + INDEXES_SERVER + I_INDEX_PATH + "?time=" + startTime
                + "&deviceId=" + strDeviceId + "&channel=" + strChannelId + "&stream=" + strStreamId
                + "&astrictMinTime=" + chBeginTime + "&astrictMaxTime=" + chEndTime + "&userId=" + userId;

        if (!TextUtils.isEmpty(dayType)) {
            url = serverUrl + INDEXES_SERVER + I_INDEX_PATH + "?time=" + startTime
                    + "&deviceId=" + strDeviceId + "&channel=" + strChannelId + "&type=" + dayType + "&stream=" + strStreamId
                    + "&astrictMinTime=" + chBeginTime + "&astrictMaxTime=" + chEndTime + "&userId=" + userId;
        }
        Logger.debug("core_", "IFrame requst:" + url);
        Request request = new Request.Builder().url(url).build();
        ObsOkhttpManager.okHttpClient.newCall(request).enqueue(new IFrameQueryCallback(this, listener));

    }

    /**
     * Picks the download start file. A null file selects the first entry. Otherwise the first
     * entry with the same beginTime is used and curFile is left alone; with no match the last
     * entry is chosen and curFile becomes that entry. Example: begin times {100, 200, 300} and a
     * file with 200 give index 1.
     */
    private int findFileIndex(OBS_FILE file) {
        if (file == null) {
            curFile = fileList.get(0);
            return 0;
        }
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).beginTime != file.beginTime) {
                continue;
            } else {
                return i;
            }
        }
        Logger.debug("core_", "desFile not match");
        curFile = fileList.get(fileList.size() - 1);
        return fileList.size() - 1;
    }

    //输入参数：时间、时间戳、设备编号、通道、类型、流id
    //回调参数：针对month进行返回
    public void queryCalendar(final String time, String timeZone,
                              final String strDeviceId, final String strChannelId,
                              final String strObsType, String strStreamId, final ObsRetListener listener) {
        if (TextUtils.isEmpty(serverUrl)) return;
        String url = serverUrl + INDEXES_SERVER + CALENDAR_PATH + "?time=" + time + "&utc=" + timeZone +
                "&deviceId=" + strDeviceId + "&channel=" + strChannelId + "&stream=" + strStreamId;
        Request request = new Request.Builder().url(url).get().build();
        ObsOkhttpManager.okHttpClient.newCall(request).enqueue(new ObsMonthInfoCallback(ObsManager.getInstance(), listener, time));
    }

    /**
     * Builds one character per day of queryDate's month, "1" when dayList holds that day as
     * year-month-dd with a two-digit day, else "0". Example: a 30-day month whose list holds only
     * days 01 and 03 gives "101" followed by 27 zeros. A null or empty list returns null.
     */
    public String buildDayBitmap(List<String> dayList, String queryDate) {
        if (dayList == null || dayList.size() == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        String year = queryDate.split("-")[0];
        String month = queryDate.split("-")[1];
        int dNum = TimeUtils2.getDaysOfMonth(Integer.parseInt(year), Integer.parseInt(month));
        for (int i = 0; i < dNum; i++) {
            String curDay = year + "-" + month + "-" + String.format(Locale.ENGLISH, "%02d", (i + 1));
            if (dayList.contains(curDay)) {
                buf.append("1");
            } else {
                buf.append("0");
            }
        }
        return buf.toString();
    }


    /**
     * Used after a file is skipped. It destroys the old parser and clears queued frames so stale
     * parser state and frames are not mixed with the next file, then opens a type 1 parser with
     * the saved streamParam. The index changes only when creation reports status 0.
     */
    private void reopenStream() {
        if (streamParseIndex != -1) {
            ObsStreamParse.destroy(streamParseIndex);
        }
        ObsDecodeThread obsThread = playThreads.get(currentKey);
        if (obsThread != null) {
            obsThread.frameQueue.clear();
        }
        ObsStreamParse.getInstance();
        int[] array = ObsStreamParse.createStreamParse(1, streamParam);
        if (array[0] == 0) {
            streamParseIndex = array[1];
        }
    }

    public void startRecord(String recordPath) {
        recording = true;
        this.recordPath = recordPath;
        new RecordThread().start();
    }

    /**
     * Ends RecordThread's loop; the thread then closes the file and starts MP4 conversion.
     */
    public void stopRecord() {
        recording = false;
    }

    /**
     * Opens recordPath in append mode and writes LOCAL_FILE_HEAD before any frame data.
     */
    private void writeRecordHeader() {
        try {
            recordStream = new BufferedOutputStream(new FileOutputStream(recordPath, true));
            recordStream.write(ConstantsCore.LOCAL_FILE_HEAD);
            recordStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            recordHeaderWritten = false;
        }
    }

    private void writeRecordData(byte[] data) {
        try {
            recordStream.write(data);
            recordStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Conversion is started only after the close succeeds, so the converter reads a fully flushed
     * file.
     */
    private void closeRecordFile() {
        if (recordStream != null) {
            try {
                recordStream.close();
                convertToMp4(recordPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Starts native MP4 conversion next to the source, replacing the text after the last dot, e.g.
     * "rec.h264" becomes "rec.mp4"; a path without a dot makes substring throw. An empty or
     * missing source reports onFail at once. On success the index is stored so onConvertProgress
     * reports its progress.
     */
    public void convertToMp4(String path) {
        int[] array = new int[2];
        String desPath = path.substring(0, path.lastIndexOf(".")) + ".mp4";
        File f = new File(path);
        if (f.length() == 0) {
            if(convertListener != null) {
                Logger.debug("core_", "convertPrv2Mp4 srcPath null");
                convertListener.onFail();
            }
            return;
        }
        array = Mp4V2Converter.createFile(0, path, desPath, 1, 8000, 0);
        Logger.debug("core_", "mp4 array:" + array[0] + "/" + array[1]);
        int index = array[1];
        if (array == null || array[0] != 0) {
            Logger.debug("core_", "mp4 createFile error:" + array[0]);
            int destroy = Mp4V2Converter.destroy(index);
            if (convertingIndexes != null) {
                convertingIndexes.remove(index);
            }
            if (convertListener != null) {
                convertListener.onFail();
            }
            Logger.debug("core_", "mp4 createFile error destroy:" + destroy);
        } else {
            if (convertingIndexes == null) {
                convertingIndexes = new HashSet<>();
            }
            convertingIndexes.add(index);
            Mp4V2Converter.getInstance().setSrcPath(index, path);
            Mp4V2Converter.getInstance().setDesPath(index, desPath);
        }
    }

    OnMp4ConvertOver convertListener;
    Set<Integer> convertingIndexes;
    OBS_FILE curFile;

    //从obs服务器下载obs文件存到本地
    public void downloadAndConvert(String desKey, String converToPath, String time, OnMp4ConvertOver converListener) {
        startStreamConvert(time);
        new ObsConvertThread(desKey, converToPath).start();
        setConvertListener(converListener);
    }


    /**
     * Streams a whole object through the conversion parser. The constructor also sets the outer
     * convertFilePath, which onStreamData uses as the write target.
     */
    class ObsConvertThread extends Thread {
        private String objectKey;

        public ObsConvertThread(String deskey, String des) {
            objectKey = deskey;
            convertFilePath = des;
        }

        @Override
        @SuppressWarnings("all")
        public void run() {
            super.run();
            GetObjectRequest request = new GetObjectRequest(ObsOkhttpManager.OBS_bucket, objectKey);
            DownloadProgressListener progressListener = new DownloadProgressListener(this);
            request.setProgressListener(progressListener);
            // The progress listener is notified every 20 x 1024 = 20480 bytes received.
            request.setProgressInterval(20 * 1024L);

            try {
                ObsObject obsObject = ObsOkhttpManager.obsClient.getObject(request);
                InputStream input = obsObject.getObjectContent();
                if (null == input) {
                    return;
                }
                byte[] b = new byte[1024];
                int len;
                // The read loop ends when read returns 0 or -1; bytes are fed only while a
                // conversion parser is open.
                while ((len = input.read(b)) > 0) {
                    if(convertParseIndex != -1) {
                        ObsStreamParse.input(convertParseIndex, b, len);
                    }
                }
                Logger.debug("core_", "writeFrame2File end");

                // Waits 500 ms so the parser can flush its last frames, then marks the conversion
                // done before destroying the parser so no further writes reach the file.
                try {
                    //等待解析完成, 再关闭输出流
                    Thread.sleep(500);
                    convertDone = true;//不在保存h264文件
                    int val = ObsStreamParse.destroy(convertParseIndex);
                    Logger.debug("core_", "ObsStreamParse.destroy:" + val);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // frameFileStream exists only if at least one frame reached writeFrame2File;
                // otherwise nothing was produced and onFail is reported.
                if (frameFileStream != null) {
                    frameFileStream.close();
                    if(convertListener != null) {
                        convertListener.onProgress(100);
                    }
                    frameFileStream = null;
                    convertParseIndex = -1;
                    convertFilePath = "";
                }else {
                    if (convertListener != null) {
                        Logger.debug("core_", " convertOutput null");
                        convertListener.onFail();
                    }
                }
            } catch (ObsException | IOException e) {
                ObsStreamParse.destroy(convertParseIndex);
                if (convertListener != null) {
                    Logger.debug("core_", " download e:" + e.toString());
                    convertListener.onFail();
                }
                convertParseIndex = -1;
                if (frameFileStream != null) {
                    try {
                        frameFileStream.close();
                        frameFileStream = null;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Plays G.711 audio at 8000 Hz mono 16-bit. Each 320-byte coded frame is 320 samples, 40 ms,
     * and decodes to 640 PCM bytes; MAX_AUDIO_BUFFER of 5120 bytes holds 8 decoded frames per
     * write.
     */
    class AudioPlayThread implements Runnable {
        public static final int MAX_AUDIO_BUFFER = 5 * 1024;
        public static final int AUDIO_FRAME_SIZE = 320;
        public static final int PCM_FRAME_SIZE = 640;
        byte[] pcmBuffer;
        byte[] decodeBuffer;
        private int pcmLength;
        private byte[] lastAudioData;
        private int[] decodeInfo;
        private int splitOffset;
        private int frameCount;
        private long lastFrameTime;
        private long lastPlayTime;
        private long remainTime;
        private long usedTime;
        private int lastFrameNo;
        private long delayOffset;
        ArrayList<byte[]> splitFrames;

        public AudioPlayThread() {
            pcmBuffer = new byte[MAX_AUDIO_BUFFER];
            decodeBuffer = new byte[PCM_FRAME_SIZE];
            lastAudioData = new byte[1];
            decodeInfo = new int[1];
            lastFrameTime = 0;
            lastFrameNo = 0;
            delayOffset = 0;
            splitOffset = 0;
            splitFrames = new ArrayList<>();
            lastPlayTime = 0;
            remainTime = 0;
            usedTime = 0;
        }

        /**
         * Zeroes the baseline so the first frame after a stop or seek is treated as the start of a
         * new timeline.
         */
        public void resetTiming() {
            lastFrameTime = 0;
            lastPlayTime = 0;
            remainTime = 0;
            usedTime = 0;
            lastFrameNo = 0;
            delayOffset = 0;
        }

        /**
         * Runs until playing is cleared. When the queue is empty it sleeps 20 ms for the first 101
         * checks, about 2 s, then 1 s per check until a frame arrives. While paused it keeps
         * frames queued and checks every 200 ms.
         */
        @Override
        public void run() {
            audioFifo.clear();
            boolean isAudioPlay = true;
            int iEmptyCount = 0;
            RealMediaHeader realMediaHeader;
            while (playing) {//启动线程读
                if (audioFifo.isEmpty()) {
                    if (iEmptyCount > 100) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        iEmptyCount++;
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                //如果暂停了
                if (paused) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                VideoNodeByProtocol video = audioFifo.poll();
                if (video == null) {
                    iEmptyCount = 0;
                    continue;
                }
                if (isAudioPlay) {//启动音频播放
                    // startAudioTrack succeeds only the first time; after that isAudioPlay stays
                    // false and no reopen is tried.
                    boolean bOpenAudioTrack = startAudioTrack(8000, 0, 1);
                    if (bOpenAudioTrack) {
                        audioTrack.play();
                        isAudioPlay = false;
                    }
                }

                int codeId = 137;
                realMediaHeader = video.m_header;
                long seconds = realMediaHeader.tv_sec;//秒
                long msec = realMediaHeader.tv_msec;
                int frameNo = realMediaHeader.frameno;
                // tv_msec is treated as microseconds: seconds 10 and msec 500000 give 10 * 1000 +
                // 500 = 10500 ms.
                long nAudioNodeTime = seconds * 1000 + msec / 1000;
                long frameInterval = nAudioNodeTime - lastFrameTime;
                // Audio frames go into the same record queue as video, so the recorded file
                // interleaves both.
                if (recording) {
                    enqueueVideo(video);
                }
                // Before playback starts, the thread sleeps the gap between timestamps without
                // decoding, so audio stays in step with the timeline. Gaps over 1000 ms or not
                // positive only reset the baseline.
                if (!playStarted) {
                    if (frameInterval > 1000 || frameInterval <= 0) {
                        Logger.error("doAudioData2", " auido > 1000");
                        lastFrameTime = nAudioNodeTime;
                    } else {
                        try {
                            Logger.error("doAudioData2", " sleep=" + frameInterval);
                            Thread.sleep(frameInterval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        lastFrameTime = nAudioNodeTime;
                    }
                } else {
                    Logger.error("doAudioData2", " play start");
                    // A frame-number jump or a gap over 1 s zeroes the interval so a discontinuity
                    // does not add to remainTime.
                    if (frameNo != (lastFrameNo + 1) || frameInterval > 1000) {
                        frameInterval = 0;
                    }
                    long sleepTime = System.currentTimeMillis();
                    // Wall-clock time since the previous frame, clamped to 40 when over 1000.
                    // Example: interval 40, remainTime 0, usedTime 60 gives remainTime 20; then
                    // usedTime 30 gives 20 + 30 - 40 = 10. This branch only keeps the account; the
                    // pace comes from audioTrack.write blocking in stream mode.
                    usedTime = sleepTime - lastPlayTime - delayOffset;
                    lastPlayTime = sleepTime;
                    Logger.error("core_", "audio: frameNo:" + realMediaHeader.frameno + "    frameInterval:" + frameInterval + " remainTime:" + remainTime + " timeUsed:" + usedTime);
                    if (usedTime > 1000) {
                        usedTime = 40;
                    }

                    if (frameInterval > (remainTime + usedTime)) {
                        remainTime = 0;
                    } else {
                        remainTime = remainTime + usedTime - frameInterval;
                        delayOffset = 0;
                        if (remainTime > 1000) {
                            remainTime = 0;
                        }
                    }
                    int nAVDataSize = video.nAVDataSize;
                    if (lastAudioData.length != nAVDataSize) {
                        lastAudioData = new byte[nAVDataSize];
                    }
                    // The array allocated above is replaced by the frame's own payload reference,
                    // which decodeAndPlay then overwrites in place.
                    lastAudioData = video.pAVData;
                    decodeAndPlay(codeId, lastAudioData, nAVDataSize);
                    lastFrameNo = frameNo;
                }
                iEmptyCount = 0;
            }
            stopAudioTrack();
            Log.e(TAG, "---ThreadPlayAudio is exit.");
        }

        /**
         * 将obs流解析出来的一帧音频流拆分为若干个单帧,每一帧长度为320byte
         */
        private byte[] splitAudioFrames(byte[] data, int length) {
            byte[] ret;

            if (!isObsPlaying || length <= AUDIO_FRAME_SIZE) {
                ret = data;
            } else {
                splitFrames.clear();
                splitOffset = 0;

                while (splitOffset < length) {
                    byte[] singleFrame = new byte[AUDIO_FRAME_SIZE];
                    System.arraycopy(data, splitOffset, singleFrame, 0, AUDIO_FRAME_SIZE);
                    splitFrames.add(singleFrame);
                    splitOffset += 12 + 16 + AUDIO_FRAME_SIZE;
                }

                frameCount = splitFrames.size();
                ret = new byte[frameCount * AUDIO_FRAME_SIZE];

                int i = 0;
                for (byte[] frame : splitFrames) {
                    System.arraycopy(frame, 0, ret, i * AUDIO_FRAME_SIZE, AUDIO_FRAME_SIZE);
                    ++i;
                }
            }

            return ret;
        }

        /**
         * Decodes whole 320-byte frames from the full array length, not the passed size, and
         * writes the PCM in one call. Each frame is first copied to the front of the input array,
         * overwriting it. Example: 960 bytes give 3 frames and 1920 PCM bytes; at most 8 frames
         * fit the buffer, and a trailing part under 320 bytes is ignored. Codec 138 decodes as
         * A-law, 137 as u-law, and other codecs write nothing.
         */
        private void decodeAndPlay(int codeType, byte[] nAudioData, int nAudioDataSize) {
            if (codeType == 137 || codeType == 138) {
                nAudioDataSize = nAudioData.length;
                Logger.verbose("core_", "nAudioDataSize:" + nAudioDataSize);
                int nCount = nAudioDataSize / 320;
                pcmLength = 0;
                Arrays.fill(decodeInfo, 0);
                for (int i = 0; i < nCount; i++) {
                    if (pcmLength >= MAX_AUDIO_BUFFER) {
                        continue;
                    }
                    System.arraycopy(nAudioData, i * 320, nAudioData, 0, 320);//将第i帧移到开头
                    if (codeType == 138) {
                        AdpcmCodec.G711A_AudioDecode(decodeBuffer, decodeInfo, nAudioData, 320);
                    } else if (codeType == 137) {
                        AdpcmCodec.G711U_AudioDecode(decodeBuffer, decodeInfo, nAudioData, 320);
                    }
                    System.arraycopy(decodeBuffer, 0, pcmBuffer, pcmLength, 640);
                    pcmLength = pcmLength + 640;
                }
                audioTrack.write(pcmBuffer, 0, pcmLength);
            }
        }
    }

    /**
     * Downloads the session's files in order as inclusive byte ranges from the bucket and pushes
     * each chunk into the playback parser. It waits for the object client, honours
     * enableObsDownload, skips files the server reports as 403 or 404, and retries a chunk after a
     * read error.
     */
    private class ObsDownloadThread extends Thread {
        private long lastByteIndex;
        private long readOffset;
        private List<OBS_FILE> files;
        /**
         * Range ends are inclusive, so each request covers RANGE_SIZE + 1 = 51200 bytes.
         */
        private final int RANGE_SIZE = 51199;
        public boolean running = true;
        private int fileIndex = 0;
        private boolean firstFile = true;
        private boolean authorized = false;
        public boolean skipFile = false;

        /**
         * Starts at the outer curFile: findFileIndex chooses the file index and may replace
         * curFile, and readOffset is then read from whichever curFile results.
         */
        public ObsDownloadThread(List<OBS_FILE> fileList) {
            lastByteIndex = 0;//上次读到的索引
            readOffset = 0;//当前读的索引
            files = fileList;
            OBS_FILE readFrom = curFile;
            fileIndex = findFileIndex(readFrom);
            readOffset = curFile.pos;
            Logger.debug("core_", "download thread begin: curIndex:" + fileIndex + " readIndex:" + readOffset);
        }

        @Override
        public void run() {
            while (running) {
                if (!enableObsDownload) {//禁止下载
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;//跳出本次循环
                }
                // Until the shared object client exists, it asks ObsOkhttpManager to authorise and
                // checks again every 200 ms.
                if (!authorized) {//授权
                    if (ObsOkhttpManager.obsClient == null) {
                        ObsOkhttpManager.obs_auth();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    } else {
                        authorized = true;
                    }
                }
                ObsObject obsObject = null;
                OBS_FILE curFile = files.get(fileIndex);
                //当前文件的最后的索引
                if (firstFile) {
                    lastByteIndex = curFile.size - 1;
                    firstFile = false;
                }
                //指定下载文件的索引
                GetObjectRequest getObjectRequest = new GetObjectRequest(ObsOkhttpManager.OBS_bucket, curFile.fileUrl);
                getObjectRequest.setRangeStart(readOffset);
                long rangeStart = readOffset;
                int rangeFileIndex = fileIndex;
                Logger.error("download_", "obs readIndex:" + readOffset + " curFileLastByteIndex:" + lastByteIndex + " curIndex:" + fileIndex + " size:" + files.size() + " len:" + curFile.size);
                // Example with a 120000-byte file: the last index is 119999. Offset 0 requests
                // 0-51199, then 51200-102399; at 102400, 102400 + 51199 >= 119999, so the final
                // range is 102400-119999. Because fileIndex advances before the request, the check
                // after feeding the data can see it past the list end.
                if (readOffset + RANGE_SIZE >= lastByteIndex) {//下载到了末尾
                    readOffset = lastByteIndex;
                    getObjectRequest.setRangeEnd(lastByteIndex);
                    //下载下一个文件
                    fileIndex++;
                    Logger.error("download_", "obs downloadcurIndex:" + fileIndex);
                    readOffset = 0;
                    firstFile = true;
                } else {
                    getObjectRequest.setRangeEnd(readOffset + RANGE_SIZE);
                    readOffset += RANGE_SIZE + 1;
                }
                try {
                    //分段下载
                    obsObject = ObsOkhttpManager.obsClient.getObject(getObjectRequest);
                } catch (ObsException e1) {
                    Logger.error("core_", "obs download error. index:" + fileIndex + "responsecode:" + e1.getResponseCode() + "e:" + e1.toString());
                    if ("403".equals(e1.getErrorCode()) || 404 == e1.getResponseCode() || 403 == e1.getResponseCode()) {
                        fileIndex += 1;
                        readOffset = 0;
                        firstFile = true;
                        if (fileIndex > (files.size() - 1)) {
                            Logger.error("core_", "obs download break curIndex:" + fileIndex);
                            break;
                        }
                        skipFile = true;
                        //文件被清除，关闭流
                        reopenStream();
                    } else {
                        Logger.debug("core_", "obs download break curIndex:" + fileIndex);
                        break;
                    }
                    continue;
                }
                try {
                    InputStream input = obsObject.getObjectContent();
                    ByteArrayOutputStream bout = new ByteArrayOutputStream();
                    // 读取http请求的数据
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = input.read(buffer)) != -1) {
                        bout.write(buffer, 0, len);
                    }
                    byte[] data = bout.toByteArray();
                    bout.close();
                    input.close();
                    inputData(data, data.length);
                    Logger.verbose("core_", "obs download: : curIndex:" + fileIndex +
                            " next readIndex:" + readOffset + " lastPos" + lastByteIndex + " file:" + curFile.fileUrl + " download:" + data.length);
                    // Stops once the chunk just fed was the last range of the final file.
                    if (fileIndex > (files.size() - 1)) {
                        Logger.debug("core_", "obs download break curIndex:" + fileIndex);
                        break;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    Logger.debug("core_", "obs download error. index:" + fileIndex + " readIndex:" + readOffset);
                    fileIndex = rangeFileIndex;
                    readOffset = rangeStart;
                    firstFile = false;
                }
            }
        }
    }

    /**
     * Per-key decoder thread. It takes frames from frameQueue, decodes H264 through ffmpeg or H265
     * through HWH265 into yuvBuffer, sleeps to follow the frame timestamps, and passes each
     * picture to dispatchFrame.
     */
    class ObsDecodeThread extends Thread {
        private static final int ZERO_INT = 0;
        private static final byte ZERO_BYTE = 0;

        private transient int mediaLength, yuvSize;
        private transient int nDecodeNumber;
        private transient int frameType;
        private transient int channelLocation;
        private transient String channelName;
        private transient int timestampSec;
        private transient int msec;
        private int pendingMediaLength;
        private long elapsedMs;
        private long windowStartTime, bytesInWindow;
        private long arrivalTime;

        boolean running = false;

        // 记录视频分辨率, 只有分辨率变化时, 才重新分配内存
        private int videoWidth = ZERO_INT;
        private int videoHeight = ZERO_INT;
        private int[] sizeInfo = new int[4];
        private byte[] yuvBuffer = new byte[0];

        private boolean needKeyFrame = false;
        private long baseTime = 0;
        private long lastDecodeTime = 0;
        private int sleepTime = 0;
        private int remainTime = 0;
        private int sleepTarget = 0;
        private int timeUsed;
        private long frameTimestamp = 0;
        private long lastFrameTimestamp = 0;
        private int lastFrameNo = 0;

        private String deviceKey;
        private int channel;
        private String streamKey;
        private int[] spsSize = new int[2];
        private IAVListener avListener;
        /**
         * Filled by onStreamData and emptied by seeks and stops; its capacity is fixed by the
         * constructor's bufsize.
         */
        private ProtocolVideoBuffer frameQueue;

        private int ffmpegResult = -1;

        private Integer spsWidth = new Integer(0);
        private Integer spsHeight = new Integer(0);
        private Integer spsDepth = new Integer(0);
        private int[] spsInfo = new int[3];

        private String downloadKey;
        private int bitrateKbps = 0;

        private int decodeFailCount = 0;

        /**
         * running is set here, so a thread that is disabled before start exits without decoding.
         */
        public ObsDecodeThread(String cameraid, String deviceKey, final int channel, int bufsize) {
            frameQueue = new ProtocolVideoBuffer(bufsize);
            this.streamKey = new String(cameraid);
            this.deviceKey = new String(deviceKey);
            this.channel = channel;
            enable();
        }

        @Override
        public void run() {
            // 获取相关信息
            while (keyLocations.get(streamKey) == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            channelLocation = keyLocations.get(streamKey);
            channelName = String.valueOf(channelLocation);
            downloadKey = deviceKey + "_10000";
            // 初始化变量
            windowStartTime = System.currentTimeMillis();
            bytesInWindow = 0;
            boolean start = true;
            boolean waitIFrame = true;
            while (running) {
                try {
                    if (frameQueue.isEmpty()) {
                        Thread.sleep(20);
                        Logger.verbose("test_decode", " m_fifoVideo.isEmpty()= true enabedownload" + enableObsDownload);
                        continue;
                    } else if (start) {
                        // 在播放中时，先等待一帧关键帧
                        if (waitIFrame) {
                            // Non-I frames taken while waiting are discarded, so decoding always
                            // starts on a key frame.
                            VideoNodeByProtocol node = frameQueue.poll();
                            if (node.m_header.frametype == 1) {
                                if (playListener != null) {
                                    playListener.onPlay();
                                }
                                decodeFrame(node.m_header, node.pAVData, node.nAVDataSize);
                                waitIFrame = false;
                            }
                            continue;
                        }

                        if (frameQueue.getCount() < 5) {//第一次缓存多一点
                            Thread.sleep(20);
                            continue;
                        }
                        start = false;
                    }

                    if (isObsPlaying) {
                        Logger.verbose("core_", "m_fifoVideo.getSize:" + frameQueue.getCount() + " " + enableObsDownload);
                        // Hysteresis: downloading stops at 200 queued frames and restarts at 30 or
                        // fewer, so between those counts the flag keeps its last value.
                        if (frameQueue.getCount() >= 200) {//缓存达到上线，禁止下载
                            enableObsDownload = false;
                            Logger.error("core_", "obs >= enableObsDownload" + enableObsDownload);
                        } else if (frameQueue.getCount() <= 30) {
                            enableObsDownload = true;
                            Logger.error("core_", "obs >= enableObsDownload" + enableObsDownload);
                        }
                        if (paused) {
                            Thread.sleep(200);
                            continue;
                        }
                    }

                    VideoNodeByProtocol node = frameQueue.poll();
                    if (node != null) {
                        if (recording) {
                            enqueueVideo(node);
                        }
                        decodeFrame(node.m_header, node.pAVData, node.nAVDataSize);
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

            destroyDecoder();
            releaseResources();
        }

        public void enable() {
            running = true;
        }

        public void disable() {
            running = false;
        }

        public void releaseResources() {
            frameQueue.clear();
            frameQueue = null;
            yuvBuffer = null;
        }

        /**
         * Only the H265 decoder for this slot is destroyed here; a negative slot is logged and
         * skipped.
         */
        private void destroyDecoder() {
            // 销毁解码器
            int nLocation = this.channelLocation;
            if (nLocation < 0) {
                Log.e("ReleaseDecode",
                        " key=" + streamKey + " m_location=" + channelLocation);
                return;
            }
            if (ConstantsCore.m_nInitH265DecoderMore[nLocation] != -1) {
                if (HWH265_APIs.delete(nLocation) == 0) {
                    ConstantsCore.m_nInitH265DecoderMore[channelLocation] = -1;
                    Log.e(TAG, "销毁H265解码器：" + streamKey + "  " + channelLocation);
                }
            }
        }


        private void decodeFrame(RealMediaHeader header, byte[] pData, int nDataSize) {
            timestampSec = header.tv_sec;
            msec = header.tv_msec;
            // Same microsecond reading as the audio path: 10 s and 40000 give 10040 ms.
            frameTimestamp = (long) timestampSec * 1000 + (long) msec / 1000;
            if (dayEndTime != -1 && frameTimestamp > dayEndTime) {

                Logger.verbose("core_", "other day not play");
                return;
            }

            // Over each window of at least 1 s, bytes are turned into KB/s: 512000 bytes in 1000
            // ms give 1000 * 512000 / 1024 / 1000 = 500. The frame that closes a window is not
            // counted.
            arrivalTime = System.currentTimeMillis();
            elapsedMs = arrivalTime - windowStartTime;
            if (elapsedMs >= 1000) {
                bitrateKbps = (int) (1000 * bytesInWindow / 1024 / elapsedMs);
                windowStartTime = arrivalTime;
                bytesInWindow = 0;
            } else {
                bytesInWindow += nDataSize;
            }

            frameType = header.frametype;
            Logger.error("core_", "doVideoData frameNo:" + header.frameno + "frameType:" + header.frametype + "codec:" + header.codec_id);
            switch (header.codec_id) {
                case 78: //H264
                    if (needKeyFrame && frameType != 1) {
                        return;
                    }
                    needKeyFrame = false;

                    mediaLength = header.media_length;
                    if (mediaLength <= ZERO_INT) {
                        return;
                    }
                    try {
                        // 解码I帧需要获得帧数据，构造sps pps
                        if (frameType == 1) {
                            // 获取sps信息
                            int headerInfo = HWH265_GetWidth_APIs.getSpsInfoFromFrame(pData, nDataSize, spsInfo, 78); //264=78
                            spsWidth = spsInfo[0];
                            spsHeight = spsInfo[1];
                            spsDepth = spsInfo[2];
                            if (headerInfo >= 0) {

                                Arrays.fill(spsSize, 0);
                                HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(pData, spsHeight, spsSize, spsWidth);
                                videoWidth = spsSize[0];
                                videoHeight = spsSize[1];
                                Logger.error("core_", "264 width:" + videoWidth + " height:" + videoHeight);
                            }
                            if (lastFrameTimestamp == 0) {
                                baseTime = System.currentTimeMillis();
                            }
                            if (videoWidth <= 0 || videoHeight <= 0) {
                                videoWidth = 1920;
                                videoHeight = 1080;
                            }
                        }

                        // 判断丢帧或者窜帧后从I帧开始解码
                        if (header.frameno != (lastFrameNo + 1) && lastFrameNo != 0) {
                            Logger.error("core_", "丢帧或窜帧后从I帧开始解码m_nLastFrameNo:" + lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype + "key:" + streamKey);
                            if (frameType != 1) {
                                return;
                            }
                        }

                        if (videoWidth <= ZERO_INT || videoHeight <= ZERO_INT) {
                            return;
                        }

                        // Size of a YUV 4:2:0 picture: 1920 x 1080 x 3 / 2 = 3110400 bytes. The
                        // buffer is reallocated only when this changes.
                        yuvSize = videoWidth * videoHeight * 3 / 2;
                        if (yuvBuffer.length != yuvSize) {
                            yuvBuffer = new byte[yuvSize];
                        }
                        // 进行H264软解码
                        ffmpegResult =
                                FfmpegIF.DecodingNewYUVWithStringChannel(channelName, yuvBuffer, yuvSize,
                                        pData, mediaLength, sizeInfo);

                        if (ffmpegResult <= 0) {
                            mediaLength = ZERO_INT;
                            needKeyFrame = true;
                            decodeFailCount++;
                            if (decodeFailCount >= 5) {
                                FfmpegIF.DecodeReleaseWithStringChannel(channelName);
                                ConstantsCore.m_nInitH264DecoderMore[channelLocation] =
                                        FfmpegIF.DecodeInitWithStringChannel(channelName, 640, 360, 28);
                            }
                            return;
                        }
                        decodeFailCount = 0;
                        if (videoWidth != sizeInfo[0] || videoHeight != sizeInfo[1]) {
                            videoWidth = sizeInfo[0];
                            videoHeight = sizeInfo[1];
                        }
                        // 由于帧率问题失败,在获取数据时还需要延时处理,否则播放速度会变快
                        // 开始计算时间,即去帧的时间间隔
                        lastDecodeTime = System.currentTimeMillis();

                        // The sleep target is the timestamp gap between frames, replaced by 40 ms
                        // when it is not positive, over 1000 ms or the first frame, and by 0 after
                        // a frame-number jump.
                        if (lastFrameTimestamp != ZERO_INT) {
                            sleepTarget = (int) (frameTimestamp - (long) lastFrameTimestamp);
                            if (sleepTarget <= ZERO_INT) {
                                sleepTarget = 40;
                            }
                        }

                        if (lastFrameTimestamp == ZERO_INT || sleepTarget > 1000) {
                            sleepTarget = 40;
                        }
                        if (header.frameno != lastFrameNo + 1) {
                            sleepTarget = 0;
                            remainTime = 0;
                        }

                        lastFrameNo = header.frameno;
                        lastFrameTimestamp = frameTimestamp;
                        // Time spent since the previous frame, excluding the previous sleep,
                        // clamped to 40 when over 1000. Example: target 40, used 25, remain 0
                        // gives a 15 ms sleep. With used 55 the carry becomes 15; then used 30
                        // gives 40 > 45 false and a carry of 15 + 30 - 40 = 5.
                        timeUsed = (int) (lastDecodeTime - baseTime - sleepTime);
                        if (timeUsed > 1000) {
                            timeUsed = 40;
                        }
                        baseTime = System.currentTimeMillis();

                        if (sleepTarget > (timeUsed + remainTime)) {
                            sleepTime = sleepTarget - timeUsed - remainTime;
                            Thread.sleep(sleepTime);
                            Logger.error("core_", "obs_playback_m_nReSleepTime" + sleepTime
                                    + " m_nSleepTime:" + sleepTarget + " nTimeUsed:" + timeUsed
                                    + " m_nRemainTime:" + remainTime);
                            remainTime = 0;
                        } else {
                            remainTime = remainTime + timeUsed - sleepTarget;
                            sleepTime = 0;
                            Logger.verbose("core_", "obs_playback_m_nRemainTime"
                                    + remainTime + " nTimeUsed:" + timeUsed
                                    + " m_nRemainTime:" + remainTime + " m_nSleepTime:" + sleepTarget);

                            if (remainTime > 1000) {
                                remainTime = 0;
                            }
                        }

                        // 显示
                        dispatchFrame(deviceKey, channel, pData, mediaLength, frameType,
                                videoWidth, videoHeight, 0,
                                78, timestampSec, ZERO_BYTE, bitrateKbps, yuvBuffer);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString(), e);
                    }
                    break;

                case 80: //H265

                    if (ConstantsCore.m_nInitH265DecoderMore[channelLocation] == -1 && frameType != 1) {
                        Log.e(TAG, "clear not I frame data key=" + streamKey + ",framteType=" + frameType);
                        return;
                    }
                    if (needKeyFrame && frameType != 1) {
                        return;
                    }
                    needKeyFrame = false;

                    if (frameType == 1) {
                        HWH265_GetWidth_APIs.getSpsInfoFromFrame(pData, nDataSize, spsInfo, 80); //265=80
                        spsWidth = spsInfo[0];
                        spsHeight = spsInfo[1];
                        spsDepth = spsInfo[2];

                        Arrays.fill(spsSize, 0);
                        HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(pData, spsHeight, spsSize, spsWidth);
                        if (ConstantsCore.m_nInitH265DecoderMore[channelLocation] == -1) {
                            ConstantsCore.m_nInitH265DecoderMore[channelLocation] = HWH265_APIs.createWithChannel(channelLocation, spsSize[0], spsSize[1]);

                            videoWidth = spsSize[0];
                            videoHeight = spsSize[1];
                            Logger.error("core_", "265 width:" + videoWidth + " height:" + videoHeight);
                        } else if (spsSize[0] != videoWidth || spsSize[1] != videoHeight) {
                            // 销毁解码器
                            HWH265_APIs.delete(channelLocation);
                            ConstantsCore.m_nInitH265DecoderMore[channelLocation] = -1;
                            ConstantsCore.m_nInitH265DecoderMore[channelLocation] = HWH265_APIs.createWithChannel(channelLocation, spsSize[0], spsSize[1]);
                            videoWidth = spsSize[0];
                            videoHeight = spsSize[1];
                            Logger.error("core_", "265 width:" + videoWidth + " height:" + videoHeight);
                        }

                        if (lastFrameTimestamp == 0) {
                            baseTime = System.currentTimeMillis();
                        }
                    }

                    // 判断丢帧或者窜帧后从I帧开始解码
                    if (header.frameno != (lastFrameNo + 1) && lastFrameNo != 0) {
                        Logger.error("core_", "丢帧或窜帧后从I帧开始解码m_nLastFrameNo:" + lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype + "key:" + streamKey);
                        if (frameType != 1) {
                            return;
                        }
                    }

                    pendingMediaLength = header.media_length;
                    // The body runs at most once per call, because pendingMediaLength is set to
                    // zero at its end; a failed decode or an unknown size leaves early with no
                    // picture.
                    while (pendingMediaLength > 0) {
                        try {
                            if (videoWidth <= 0 || videoHeight <= 0) {
                                break;
                            }
                            yuvSize = videoWidth * videoHeight * 3 / 2;
                            if (yuvBuffer.length != yuvSize) {
                                yuvBuffer = new byte[yuvSize];
                            }

                            if ((nDecodeNumber = HWH265_APIs.decodeAU(channelLocation, pData, pendingMediaLength,
                                    yuvBuffer, yuvSize, sizeInfo)) <= 0) {
                                pendingMediaLength = ZERO_INT;
                                Log.e("test_decode", "retH265 no decode data");
                                needKeyFrame = true;
                                break;
                            }
                            if (sizeInfo[0] > ZERO_INT
                                    && (videoWidth != sizeInfo[0] || videoHeight != sizeInfo[1])) {
                                Log.e(TAG, "bmp width and height,change=" + sizeInfo[1]);
                                videoWidth = sizeInfo[0];
                                videoHeight = sizeInfo[1];
                            }

                            // 开始计算时间,即去帧的时间间隔
                            lastDecodeTime = System.currentTimeMillis();

                            if (lastFrameTimestamp != ZERO_INT) {
                                sleepTarget = (int) (frameTimestamp - (long) lastFrameTimestamp);
                                if (sleepTarget <= ZERO_INT) {
                                    sleepTarget = 40;
                                }
                            }

                            if (lastFrameTimestamp == ZERO_INT || sleepTarget > 1000) {
                                sleepTarget = 40;
                            }
                            if (header.getFrameno() != lastFrameNo + 1) {
                                sleepTarget = 0;
                                remainTime = 0;
                            }

                            lastFrameNo = header.getFrameno();
                            lastFrameTimestamp = frameTimestamp;
                            long nTimeSub = lastDecodeTime - baseTime - (long) sleepTime;
                            timeUsed = (int) nTimeSub;
                            if (timeUsed > 1000) {
                                timeUsed = 40;
                            }
                            baseTime = lastDecodeTime;
                            if (sleepTarget > (timeUsed + remainTime)) {
                                sleepTime = sleepTarget - timeUsed - remainTime;
                                Thread.sleep(sleepTime);
                                Logger.error("core_", "obs sleepTime:" + sleepTime);
                                remainTime = 0;
                            } else {
                                remainTime = remainTime + timeUsed - sleepTarget;
                                sleepTime = 0;

                                if (remainTime > 1000) {
                                    remainTime = 0;
                                }
                            }
                            dispatchFrame(deviceKey, channel, pData, pendingMediaLength, frameType, videoWidth, videoHeight, 0, 80,
                                    timestampSec, ZERO_BYTE, bitrateKbps, yuvBuffer);

                        } catch (Exception e) {
                            Log.e(TAG, e.toString(), e);
                        }
                        pendingMediaLength = ZERO_INT;
                    }
                    break;

                default:
                    return;
            }
        }

        /**
         * Sends the picture to the listener registered for streamKey and to the one under
         * deviceKey + "_10000"; each receives the timestamp and audio flag, then the YUV buffer
         * with its size and bitrate.
         */
        public void dispatchFrame(String deviceKey, final int channel,
                                  byte[] data, int size, int frameType,
                                  int videoWidth, int videoHeight, int enableOut,
                                  int codec_id, int timestamp, byte audioPlay,
                                  int downloadSpeed, byte[] yuvBuffer) {
            avListener = listenerMap.get(streamKey);
            if (null != avListener) {
                avListener.updateMoreDataAVInfoDate(deviceKey, channel, timestamp, audioPlay);
                avListener.updateMoreYUVFrame(deviceKey, channel, yuvBuffer, videoWidth, videoHeight, downloadSpeed, streamKey);
            }

            avListener = listenerMap.get(downloadKey);
            if (null != avListener) {
                avListener.updateMoreDataAVInfoDate(deviceKey, channel, timestamp, audioPlay);
                avListener.updateMoreYUVFrame(deviceKey, channel, yuvBuffer, videoWidth, videoHeight, downloadSpeed, streamKey);
            }
        }
    }

    /**
     * Drains videoFifo until recording is cleared. If a header was written, it closes the file,
     * which starts MP4 conversion, and resets state for the next recording.
     */
    class RecordThread extends Thread {
        public RecordThread() {
            Logger.debug("core_", "RecordThread create");
        }

        @Override
        public void run() {
            super.run();
            while (recording) {
                processRecordFrame();
            }
            Logger.debug("core_", "RecordThread end");
            if (recordHeaderWritten) {
                closeRecordFile();
                if (!videoFifo.isEmpty()) {
                    videoFifo.clear();
                    videoFifo = null;
                }
                recordHeaderWritten = false;
            }
        }
    }

    /**
     * Creates and starts a stream-mode AudioTrack with the platform's minimum buffer size. It
     * returns true only when a track was newly started, and false when one is already running or
     * creation fails.
     */
    public synchronized boolean startAudioTrack(int samplesPerSec, int stereo, int endcodeType) {
        if (!audioTrackStarted) {
            int channelConfig = (stereo == 1) ? AudioFormat.CHANNEL_CONFIGURATION_STEREO : AudioFormat.CHANNEL_CONFIGURATION_MONO;
            int audioEncoding = (endcodeType == 1) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
            int bufSize = AudioTrack.getMinBufferSize(samplesPerSec, channelConfig, audioEncoding);
            if (bufSize == AudioTrack.ERROR || bufSize == AudioTrack.ERROR_BAD_VALUE) {
                return false;
            }

            try {
                audioTrack = new AudioTrack(
                        AudioManager.STREAM_MUSIC,
                        samplesPerSec,
                        channelConfig,
                        audioEncoding,
                        bufSize,
                        AudioTrack.MODE_STREAM
                );
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }

            audioTrack.play();
            audioTrackStarted = true;

            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops and releases the track, so a later startAudioTrack can create a new one.
     */
    public synchronized void stopAudioTrack() {
        if (audioTrackStarted) {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }

            audioTrackStarted = false;
        }
    }

    /**
     * Opens a type 2 parser for conversion and stores its index in convertParseIndex. The
     * parameter is also saved in streamParam, which reopenStream reuses. The status from
     * createStreamParse is returned.
     */
    public int startStreamConvert(String modeStr) {
        convertDone = false;
        streamParam = modeStr;
        ObsStreamParse.getInstance();
        int[] array = ObsStreamParse.createStreamParse(Integer.parseInt("2"), modeStr);
        convertParseIndex = array[1];
        Logger.debug("core_", "obsStreamParseConvertIndex:" + convertParseIndex);
        return array[0];
    }


    //每次只保存一个文件，多个文件无法在一个文件中显示
    public void writeFrame2File(String filePath, byte[] buff) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (buff == null) {
            return;
        }
        try {
            if (frameFileStream == null) {
                Logger.debug("core_", "writeFrame2File init");
                frameFileStream = new BufferedOutputStream(new FileOutputStream(filePath, true));
                frameFileStream.write(ConstantsCore.LOCAL_FILE_HEAD);
                frameFileStream.flush();
            }
            if (!convertDone) {
                frameFileStream.write(buff);
                frameFileStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports progress only for indexes started by convertToMp4. At 100 with both paths known, it
     * hands the finished file to Mp4FinishTask on the shared pool.
     */
    public void onConvertProgress(int index, double progress, String srcPath, String desPath) {
        Logger.debug("core_", "index:" + index + " progress:" + progress);
        if (null != convertingIndexes && convertingIndexes.contains(index)) {
            if (convertListener != null) {
                convertListener.onProgress((int) progress);
            }
            if (progress == 100 && srcPath != null && desPath != null) {
                DevicesManage.getInstance().cachedThreadPool.execute(new Mp4FinishTask(this, index, desPath, srcPath));
            }
        }
    }

    public void setConvertListener(OnMp4ConvertOver convertListener) {
        this.convertListener = convertListener;
    }


    /**
     * Index of the conversion parser, or -1 when none is open; onStreamData routes frames with
     * this index to writeFrame2File.
     */
    private int convertParseIndex = -1;

    // 按时间段查询回看文件, 结果通过 ObsNetCallback 返回
    public void queryResourceCallback(String strStartTime, String strEndTime,
                                      String strDeviceId, String strChannelId, String stream,
                                      long userId, ObsNetCallback callback) {
        if (TextUtils.isEmpty(serverUrl)) return;
        long beginTime = TimeUtils2.toTimestamp(strStartTime);
        long endTime = TimeUtils2.toTimestamp(strEndTime);
        String url = serverUrl + INDEXES_SERVER + RESOURCE_PATH + "?beginTime=" + beginTime +
                "&endTime=" + endTime + "&deviceId=" + strDeviceId + "&channel=" + strChannelId +
                "&stream=" + stream + "&limit=0" + "&userId=" + userId;

        Request request = new Request.Builder().url(url).build();
        ObsOkhttpManager.okHttpClient.newCall(request).enqueue(new NetCallbackAdapter(this, callback));
    }

    public void doNothing() {
    }
}
