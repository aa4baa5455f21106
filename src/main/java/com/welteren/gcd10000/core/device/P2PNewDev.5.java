package com.welteren.gcd10000.core.device;
import android.text.TextUtils;
import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.IFileDownloadListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.OnRecordingListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.linkwil.easycamsdk.IEasyCamMp4Stream;
import com.linkwil.easycamsdk.IEasyCamStreamListener;
import com.p2p.h265_api.HWH265_GetWidth_APIs;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {

    private static final String TAG;
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    public static final int CONN_ERROR_CODE = -5000;

    // size of a single PPCS read chunk
    public final static int MAX_SIZE_BUF;
    // size of the buffer holding one whole frame
    public final static int DEFAULT_SESSION;
    private static final int MODE_ACTIVE = 1;

    private static final byte[] DEFAULT_KEY;

    /**
     * Per-device session state. handleSession -1 means no open session, and the read task refuses
     * to run in that case.
     */
    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;


        /**
         * Resets the connection fields but keeps avListeners, so listeners survive a reconnect.
         * clear() also drops them.
         */
        public void clearData() {
            handleSession = -1;
            ppcsSession = null;
            isLoadThread = false;
        }

        public void clear() {
            handleSession = -1;
            ppcsSession = null;
            isLoadThread = false;
            avListeners.clear();
        }

        @Override
        public String toString() {
            return "P2PVO [did=" + did + ", handleSession=" + handleSession + ","
                    + " ppcsSession=" + ppcsSession + ", avListeners=" + avListeners + "]";

        }

        /**
         * Two sessions are equal when their did strings match; a session with a null did equals
         * nothing.
         */
        @Override
        public boolean equals(Object vo) {
            if (did != null && vo != null) {
                P2PNewDev.DeviceSession p2pvo = (P2PNewDev.DeviceSession) vo;
                if (did.equals(p2pvo.did)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }


    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<String, DeviceSession>();

    private LinkedHashMap<String, Integer> indexMap;

    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners
            = new ConcurrentHashMap<String, P2POfflineListener>(4);

    private OnRecordingListener recordingListener;

    public int audioChannel;

    public static final byte DEFAULT_SEARCH_CODE = 2;
    private static final int DEFAULT_PLAY_MODE = 0;

    private FileReadTask commandThread;


    private static P2PNewDev instance;


    /**
     * inOutLen[0] is the payload length, and the 32-byte header sits in front of it in buffer. The
     * queue may return a frame that was added earlier, or nothing at all.
     */
    private void handleAudioFrame(byte[] buffer, int[] inOutLen) {
        int try_read_size = inOutLen[0];
        if (audioBuffer2 == null) {
            audioBuffer2 = new AudioByteQueue();
        }

        audioBuffer2.add(buffer, try_read_size + 32);
        byte[] frame = audioBuffer2.poll();
        if (null != frame) {
            RealMediaHeader header = new RealMediaHeader();
            header.setData(frame);
            if (mirrored) {
                // Audio is initialised only after video init has set frameFlagA, so the recorder
                // always sees video init before audio init.
                if (null != recordingListener && !audioInited && frameFlagA) {
                    recordingListener.onAudioInit(header.codec_id, 1, 8000, 2);
                    audioInited = true;
                }

            }

            int recordingLength = frame.length - 32;
            byte[] recordingData = new byte[recordingLength == 1 ? 1 : recordingLength];
            System.arraycopy(frame, 32, recordingData, 0, recordingData.length);



            // When audioPlayCount is 1, tv_msec is used as milliseconds; otherwise it is divided
            // by 1000 first. The sum is then scaled by 1000. Example: tv_sec=10, tv_msec=500 with
            // audioPlayCount 1 gives 10500, and after scaling 10500000.
            long timestamp = (audioPlayCount == 1 ? header.tv_msec : header.tv_msec / 1000L) + header.tv_sec * 1000L;
            timestamp *= 1000;
            if (audioInited && null != recordingListener) {

                recordingListener.onAudioCallback(header.codec_id, 1, 8000, 2, null, recordingData, recordingData.length, timestamp);
            }
        }
    }


    private int frameCount = 0;
    private int droppedFrames = 0;


    /**
     * frameCount and droppedFrames are refreshed only on frametype 1 frames from the SPS parse.
     * Every other frame reuses the values from the last such frame.
     */
    private void handleVideoFrame(RealMediaHeader realMediaHeader, byte[] buffer, int offSet) {
        RealMediaHeader header = realMediaHeader;
        int sec = header.tv_sec;
        int msec = header.tv_msec;
        int frametype = header.frametype;

        int[] retSpsLen = new int[3];
        Integer spsOffSet = 0, spsDataLen = 0, spsBufLen = 0;

        // Uses the same timestamp rule as handleAudioFrame, so audio and video share one time
        // base.
        long timeSecd = (audioPlayCount == 1 ? msec : msec / 1000L) + sec * 1000L;
        timeSecd *= 1000;

        switch (header.codec_id) {

            case 78:
                if (header.media_length > 0) {
                    if (frametype == 1) {
                        retSpsLen = new int[3];
                        int spsRet = 0;
                        spsRet = HWH265_GetWidth_APIs.getSpsInfoFromFrame(buffer, offSet, retSpsLen, 78);
                        spsOffSet = retSpsLen[0];
                        spsDataLen = retSpsLen[1];
                        spsBufLen = retSpsLen[2];
                        // A frame whose SPS cannot be located is dropped without any callback.
                        if (spsRet < 0) {
                            //视频帧SPS数据获取错误，结束本帧处理
                            return;
                        }

                        int[] retDecLen = new int[2];
                        Arrays.fill(retDecLen, 0);
                        int decRet = HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(buffer, spsDataLen, retDecLen, spsOffSet);
                        frameCount = retDecLen[0];
                        droppedFrames = retDecLen[1];
                        // Codec 78 falls back to 1920 and 1080 when the parse yields a
                        // non-positive value, so its callbacks still run.
                        if (frameCount <= 0 || droppedFrames <= 0) {
                            frameCount = 1920;
                            droppedFrames = 1080;
                        }
                    }

                    if (frameCount > 0 && droppedFrames > 0) {

                        if (mirrored && null != recordingListener) {
                            // Video init happens once, and only on a frametype 1 frame of the
                            // selected audioChannel. Frames that arrive before it are not
                            // forwarded.
                            if (audioChannel == header.channel && !frameFlagA && frametype == 1) {
                                recordingListener.onVideoInit(header.codec_id, frameCount, droppedFrames);
                                frameFlagA = true;
                            }

                        }

                        if (frameFlagA && null != recordingListener && audioChannel == header.channel) {
                            recordingListener.onVideoCallback(header.codec_id, frametype, timeSecd, frameCount, droppedFrames, buffer, offSet, header.frameno, null);
                        }
                    }
                }
                break;
            // Codec 80 has no fallback, so nothing is delivered while either parsed value is not
            // positive.
            case 80:
                if (frametype == 1) {
                    retSpsLen = new int[3];
                    int spsRet = 0;
                    spsRet = HWH265_GetWidth_APIs.getSpsInfoFromFrame(buffer, offSet, retSpsLen, 80);
                    spsOffSet = retSpsLen[0];
                    spsDataLen = retSpsLen[1];
                    spsBufLen = retSpsLen[2];
                    if (spsRet < 0) {
                        //视频帧SPS数据获取错误，结束本帧处理
                        Logger.info("core_", "getSpsInfoFromFrame 265_I Ret:" + spsRet);
                        return;
                    }
                    int[] retDecLen = new int[2];
                    Arrays.fill(retDecLen, 0);
                    int decRet = HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(buffer, spsDataLen, retDecLen, spsOffSet);
                    frameCount = retDecLen[0];
                    droppedFrames = retDecLen[1];
                }

                int mediaLength = header.media_length;
                // The body runs at most once, because mediaLength is set to 0 at its end.
                // Exceptions from the listener are logged and do not escape.
                while (mediaLength > 0) {
                    try {
                        if (mirrored) {
                            if (null != recordingListener && audioChannel == header.channel && !frameFlagA && frametype == 1) {
                                recordingListener.onVideoInit(header.codec_id, frameCount, droppedFrames);
                                frameFlagA = true;
                            }
                        }

                        if (frameCount > 0 && droppedFrames > 0) {
                            if (frameFlagA && null != recordingListener && audioChannel == header.channel)
                                recordingListener.onVideoCallback(header.codec_id, frametype, timeSecd, frameCount, droppedFrames, buffer, offSet, header.frameno, null);
                        }
                    } catch (Exception e) {
                        Logger.info(TAG, e.toString());
                    }
                    mediaLength = 0;
                }
                break;
        }
    }


    private boolean audioReady = false;

    private boolean audioEnabled = false;
    private IEasyCamStreamListener streamListener;
    private int lastVideoWidth = -1;


    /**
     * The flag passed in is stored into audioEnabled as given.
     */
    public void setPaused(final boolean isPause) {
        this.audioEnabled = isPause;
    }

    /**
     * Reads one download stream from a device session and appends its frames to a file. Set
     * cancelled to stop writing at once, and running = false to end the loop; the finish callback
     * fires only when the task was not cancelled.
     */
    class FileReadTask implements Runnable {

        public boolean running = true;
        public boolean cancelled = false;
        int retryCount = 0;
        //流名称
        private String did;
        private String path;

        public FileReadTask(String did, String path) {
            this.did = did;
            this.path = path;

            this.fileDownloadListener = fileDownloadListeners.get(did);

        }

        @Override
        public void run() {
            P2PNewDev.DeviceSession p2pvo = sessions.get(did);
            if (p2pvo == null) {
                Logger.info(TAG, " ThreadReadFile test_fileDownload P2PVO is null,0006,DID=" + did);
                running = false;
                return;
            }

            int sessionId = p2pvo.handleSession;
            if (sessionId == -1) {
                Logger.info(TAG, " ThreadReadFile handleSession is -1 " + did);
                running = false;
                return;
            }

            byte nCodecID = 0x04;
            int[] tmp_iReadLength = new int[1];
            byte[] buffer = new byte[MAX_SIZE_BUF];
            byte[] bufOneFrm = new byte[DEFAULT_SESSION];
            int ret;

            Logger.info("ThreadReadFile", "test_fileDownload 创建了码流接收线程: " + did + "  handleSession=" + sessionId);
            openOutputFile();
            // Each frame is a fixed 32-byte header, read with a short 20 ms timeout, followed by
            // media_length payload bytes read into the same buffer just after the header with a
            // 150 ms timeout.
            while (running) {
                int nBuff_Len = 32;
                tmp_iReadLength[0] = nBuff_Len;
                ret = readVideoData(sessionId, nCodecID, bufOneFrm, 0, buffer, tmp_iReadLength, 20);
                if (ret == 0) {
                    RealMediaHeader header = new RealMediaHeader();
                    header.setData(bufOneFrm);
                    tmp_iReadLength[0] = header.media_length;
                    int i = readVideoData(sessionId, nCodecID, bufOneFrm, nBuff_Len, buffer, tmp_iReadLength, 150);
                    // A payload that fails to arrive drops this frame and goes back to reading a
                    // new header.
                    if (i != 0) {
                        continue;
                    }
                    if (tmp_iReadLength[0] <= 0) {
                        // An empty payload with frametype 0x81 marks the end of the file; other
                        // empty frames are skipped.
                        if (header.frametype == 0x81) {
                            Logger.info("test_fileDownload", "m_realHeader.frametype == 129");

                            running = false;
                        }
                        Logger.info("test_fileDownload", "tmp_iReadLength[0] <= 0" + " continue isReadRun:" + running);
                        continue;
                    } else if (tmp_iReadLength[0] >= DEFAULT_SESSION) {
                        Logger.info("test_fileDownload", "tmp_iReadLength[0] >= MAX_SIZE_BUF" + " continue");

                        continue;
                    }

                    writeToFile(bufOneFrm, 32, tmp_iReadLength[0]);
                } else {

                    Logger.info("test_fileDownload", "read head ret:" + ret);
                    // A header timeout is allowed once; the second one across the whole task ends
                    // the download. Any other error ends it at once.
                    if (-3 == ret) {
                        if (++retryCount > 1) {
                            running = false;
                        }
                    } else {

                        running = false;
                    }
                }

                // Closing here makes every later writeToFile a no-op, because it checks fileOutput
                // for null.
                if (cancelled) {
                    closeOutputFile();
                }
            }
            closeOutputFile();
            if (!cancelled) {
                DevicesManage.getInstance().mSettingListener.retRemoteImageDownloadFinish();
            }
            // Clears the owner's reference, so a new download can be started after this one ends.
            commandThread = null;
            Logger.info("ThreadReadFile", "test_fileDownload 码流接收线程销毁了: " + did);
        }

        private int tmp_iReadLength[] = new int[1];
        private int expectedLength;
        private int currentLength;

        private int tmp_iTimeOutCount;
        private int ret;

        /**
         * Fills szHead from offset nHeadLen until iReadLength[0] bytes have arrived, pulling at
         * most MAX_SIZE_BUF bytes per PPCS_Read into szBuf. Returns 0 on success with
         * iReadLength[0] set to the byte count, or the failing code with iReadLength[0] set to the
         * bytes read so far.
         */
        private int readVideoData(int avIndex, byte nCodecID, byte szHead[], int nHeadLen,
                                  byte szBuf[], int[] iReadLength, int in_iTimeOut_ms) {
            currentLength = 0;
            expectedLength = iReadLength[0];
            tmp_iReadLength[0] = iReadLength[0];
            tmp_iTimeOutCount = 0;
            while (true) {
                if (currentLength >= expectedLength) {
                    break;
                }
                if (tmp_iReadLength[0] > MAX_SIZE_BUF) {
                    tmp_iReadLength[0] = MAX_SIZE_BUF;
                    Logger.info(TAG, "readP2PVideoData:  " + tmp_iReadLength[0] + "  " + MAX_SIZE_BUF + " nRet=" + ret + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                    if (!running) return ret;
                }

                // tmp_iReadLength is both input and output here: it holds the bytes asked for on
                // the way in and the bytes delivered on the way out.
                ret = PPCS_APIs.PPCS_Read(avIndex, nCodecID, szBuf, tmp_iReadLength, in_iTimeOut_ms);
                Logger.info(TAG, "readP2PVideoData:  nRet:" + ret);
                // -3 is the only negative code treated as retryable; any other negative code ends
                // the read with the partial length.
                if (ret < 0 && ret != -3) {
                    iReadLength[0] = this.currentLength;
                    return ret;
                }

                if (tmp_iReadLength[0] == 0) {
                    if (-3 == ret) {
                        tmp_iTimeOutCount++;
                        Logger.info(TAG, "readP2PVideoData:  tmp_iTimeOutCount:" + tmp_iTimeOutCount);
                        // Up to 400 empty timeouts are tolerated per call, so the longest wait is
                        // roughly 400 times in_iTimeOut_ms, cut short as soon as running turns
                        // false.
                        if (tmp_iTimeOutCount > 400) {
                            iReadLength[0] = this.currentLength;
                            return ret;
                        } else {
                            if (!running) return ret;
                        }
                    }
                }

                if (tmp_iReadLength[0] > 0) {
                    // The header plus the payload must fit in the frame buffer of DEFAULT_SESSION
                    // bytes; a frame that would overflow it aborts with -5000, the same value as
                    // CONN_ERROR_CODE.
                    if (currentLength + nHeadLen + tmp_iReadLength[0] > DEFAULT_SESSION) {
                        Logger.info(TAG, "====nRecvSize>1024000");
                        return -5000;
                    } else {
                        System.arraycopy(szBuf, 0, szHead, nHeadLen + this.currentLength, tmp_iReadLength[0]);
                        this.currentLength += tmp_iReadLength[0];
                        // Asks only for what is still missing, so the next read never copies past
                        // expectedLength.
                        tmp_iReadLength[0] = this.expectedLength - this.currentLength;//get remaining data length
                    }
                } else {
                    tmp_iReadLength[0] = this.expectedLength - this.currentLength;
                }
            }
            iReadLength[0] = this.currentLength;
            return 0;
        }

        BufferedOutputStream fileOutput;
        IFileDownloadListener fileDownloadListener;

        /**
         * Opens the file in append mode. If the open fails, fileOutput stays null and all writes
         * are silently skipped.
         */
        private void openOutputFile() {
            try {
                fileOutput = new BufferedOutputStream(new FileOutputStream(path, true));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        private void writeToFile(byte data[], int pos, int length) {
            if (path != null && fileOutput != null) {
                try {
                    // Flushes after every frame so the file on disk and the progress count stay in
                    // step; progress is reported in bytes of payload.
                    fileOutput.write(data, pos, length);

                    fileOutput.flush();
                    if (fileDownloadListener != null) {
                        fileDownloadListener.updateFileDownProgress(did, length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Safe to call more than once, since the field is nulled after close.
         */
        private void closeOutputFile() {
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                    fileOutput = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Progress for ids outside activeChannels is ignored. At 100, finishing moves to the shared
     * thread pool only when both paths are known.
     */
    public void onConvertProgress(int id, double progress, String mirroredPath, String originPath) {
        Logger.debug("onProgress_", "index:" + id + " progress:" + progress);

        if (null == activeChannels || !activeChannels.contains(id)) {
            return;
        }

        if (null != mp4ConvertListener) {
            mp4ConvertListener.onProgress((int) progress);
        }
        if (progress == 100) {
            if (null != mirroredPath && null != originPath)
                DevicesManage.getInstance().cachedThreadPool.execute(new Mp4ConvertFinishTask(this, id, originPath, mirroredPath));

        }
    }

    public String currentMp4Path = "";

    /**
     * Each chunk is appended until easyCamPlaybackEnd is set. On that call the chunk is not
     * written, and the converter for id is destroyed, the stream is told it ended, and the output
     * is closed.
     */
    public void onMp4Stream(int id, double progress, byte[] stream, long gopId, long frameInGopId) {
        Logger.info(TAG, "onMp4Stream index:" + id + " len:" + gopId);
        try {
            if (null != mp4OutputStream && !easyCamPlaybackEnd) {
                mp4OutputStream.write(stream, 0, stream.length);
                mp4OutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (easyCamPlaybackEnd) {
            Logger.info(TAG, "onMp4Stream index:" + id + " end");
            currentMp4Path = "";
            Mp4V2Converter.destroy(id);
            if (null != easyCamMp4Stream) {
                easyCamMp4Stream.onMp4End(true);
            }
            if (null != mp4OutputStream) {
                try {
                    mp4OutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    OnMp4ConvertOver mp4ConvertListener;
    private BufferedOutputStream mp4OutputStream;

    Set<Integer> activeChannels;
    public IEasyCamMp4Stream easyCamMp4Stream;


    public void setStreamListener(final IEasyCamStreamListener AVStreamListener) {
        streamListener = AVStreamListener;
    }

    public void setMp4Stream(final IEasyCamMp4Stream easyCamMp4Stream) {
        this.easyCamMp4Stream = easyCamMp4Stream;
    }

    public IEasyCamStreamListener getStreamListener() {
        return streamListener;
    }

    private int playbackSpeed = 1;

    public int getStreamMode() {
        return playbackSpeed;
    }

    public void setStreamMode(int mode) {
        playbackSpeed = mode;
    }

    public int playSpeed = 1;

    private boolean isFirstFrame = false;

    public void reset() {
        playbackSpeed = 1;
        playSpeed = 1;
        finished = false;
        isFirstFrame = false;
    }

    public int getPlaybackIndex() {
        return lastVideoWidth;
    }

    public void setPlaybackIndex(final int index) {
        lastVideoWidth = index;

    }

    public void setOfflineListener(String did, P2POfflineListener listener) {
        if (null == listener) {
            this.offlineListeners.remove(did);
        } else {
            this.offlineListeners.put(did, listener);
        }
    }

    private int audioLimitChannel = -1;

    public int getSourceIndex() {
        return audioLimitChannel;
    }

    public void setSourceIndex(int srIndex) {
        this.audioLimitChannel = srIndex;
    }

    private AudioByteQueue audioBuffer2 = new AudioByteQueue();
    private int audioPlayCount = 0;
    public boolean mirrored = false;
    private boolean frameFlagA = false;
    private boolean audioInited = false;

    /**
     * Builds the 8-bit string from the lowest bit upward by prepending each bit, so the most
     * significant bit comes first. Example: 5 gives "00000101".
     */
    public static String byteToBinary(byte b) {
        String binaryString = "";
        for (int i = 0; i < 8; i++) {
            int newBit = (b >> 1) << 1;

            binaryString = (newBit == b ? "0" : "1") + binaryString;
            b = (byte) (newBit >> 1);
        }
        return binaryString;
    }

    public static String formatTimeWithMs(int second, int ms) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(second * 1000L)) + " mSec:" + ms;

    }

    public static String formatTime(long second) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(second));

    }

    /**
     * Appends the last three digits of millis, so the value must have at least three digits or
     * substring throws.
     */
    public static String formatTimeWithMillis(long millis) {
        String mills = String.valueOf(millis);
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(millis)) + ":" + mills.substring(mills.length() - 3);

    }

    public static String formatFileTime(long time) {
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(time));
    }

    /**
     * On a parse failure the exception is printed and the current time is returned instead.
     */
    public static long parseDateTime(final String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return c.getTimeInMillis();
    }

    private boolean finished = false;

    public boolean easyCamPlaybackEnd = false;


    public boolean isDownloading = false;
    private boolean backEnabled = false;

    /**
     * for ao set seek time when downloading mp4
     *
     * @param aovSeekTime
     */
    private long aovSeekTime = 0L;

    /**
     * The seek time is stored only while isDownloading is true; at any other time the call has no
     * effect.
     */
    public void setAovSeekTime(long aovSeekTime) {
        if (isDownloading) {
            this.aovSeekTime = aovSeekTime;
            Logger.info("core_", "back aovSeekTime:" + this.aovSeekTime);
        }
    }

    public void setBackEnabled(boolean enabled) {
        this.backEnabled = enabled;
    }

    /**
     * Returns the text before the first '-', or "" for null or empty input. Example: "ABC-123"
     * gives "ABC".
     */
    public static String getDidPrefix(String did) {
        if (TextUtils.isEmpty(did)) {
            return "";
        }
        String[] rst = did.split("-");
        if (null != rst) {
            if (rst.length > 0) {
                return rst[0];
            }
        }
        return "";
    }


    public ConcurrentHashMap<String, IFileDownloadListener> fileDownloadListeners;

}
