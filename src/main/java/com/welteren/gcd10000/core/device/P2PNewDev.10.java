package com.welteren.gcd10000.core.device;

import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.util.Logger;
import com.p2p.h265_api.HWH265_APIs;
import com.p2p.h265_api.HWH265_GetWidth_APIs;
import com.p2p.pppp_api.st_PPCS_Session;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {
    private static final String TAG;
    public static final String CONN_SERVER = "CONN_SERVER";
    public static final int ERROR_CODE = -5000;
    public static final int INVALID_ID = -1;
    public static final byte FRAME_FLAG = 2;
    private static final int DEFAULT_MODE = 1;
    public static final int CHANNEL_LIMIT;
    public static final int SESSION_LIMIT;
    private static final byte[] COMMAND_HEADER;
    private RemoteSpeakPlayThread audioThread;
    private Class reflectClass;
    private Method reflectMethod;
    public String currentDeviceId;
    private LinkedHashMap<String, Integer> channelIds;
    private LinkedHashMap<String, IAVListener> avListenerMap = new LinkedHashMap<>();
    public ConcurrentHashMap<String, VideoDecodeRunnable> connectTasks = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, DecodeThread> decodeWorkers = new ConcurrentHashMap<>(4);
    private boolean audioRunning = false;
    private AudioPlayThread heartbeatTask = null;
    public boolean autoReconnect = true;
    private String currentId = "0";
    private boolean keepAlive = false;
    private AudioSendThread monitorTask = null;
    private boolean audioEnabled = false;
    private boolean running = false;
    private boolean micOpen = false;
    private boolean speakerOpen = false;
    private int lastVideoWidth = -1;
    private int audioLimitChannel = -1;
    private AudioByteQueue videoQueue = new AudioByteQueue();
    private AudioByteQueue audioQueue = new AudioByteQueue();
    /**
     * Stream header version: selects the sync code that is skipped and how frame times are computed.
     */
    private int version = 0;
    public boolean forceMode = false;
    public boolean audioOn = true;
    public boolean mirrored = false;
    public boolean recordStarted = false;
    private int playbackSpeed = 1;
    public boolean isLocalVideo = false;
    private boolean startPlayback = false;
    private long aovSeekTime = 0L;

    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public st_PPCS_Session ppcsSession;
        public int handleSession = -1;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<>();
        public boolean isLoadThread = false;
        public SessionReceiver receiveThread = null;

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
            return "P2PVO [did=" + did + ", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession
                    + ", avListeners=" + avListeners + "]";
        }

        @Override
        public boolean equals(Object o) {
            String did = this.did;
            return did != null && o != null && did.equals(((DeviceSession) o).did);
        }
    }

    class VideoDecodeRunnable implements Runnable {
        private int frameType;
        private int dataSize;
        private int syncCount;
        private int m_nTimeUsed;
        private IAVListener videoListener;
        private IAVListener audioListener;
        private long m_nPlayTime;
        private long startTime;
        private long frameArriveTime;
        private int m_nReadIndex;
        private int m_nRmsecIndex;
        public boolean enabled = true;
        private int m_width = 0;
        private int m_height = 0;
        private int[] arrDataSize = new int[4];
        private byte[] imgBuffer = new byte[0];
        private boolean decodeState = false;
        private long m_nLastTime = 0L;
        private long CurrentTime = 0L;
        private int m_nReSleepTime = 0;
        private int m_nRemainTime = 0;
        private int m_nSleepTime = 0;
        private long lastFrameTime = 0L;
        private int lastFrameNo = 0;
        private int[] sizeInfoArr = new int[2];
        private byte lastFrameType = -1;
        private long m_nFrameTime = 0L;
        private int decodeResult = -1;
        private Integer spsOffset = new Integer(0);
        private Integer spsLength = new Integer(0);
        private Integer spsFlag = new Integer(0);
        private int[] h264InfoArr = new int[3];
        private int videoIndex = 0;
        private int effectCount = 0;
        private boolean doubleSleep = false;
        boolean isFirstPlayVideo = true;
        public VideoNodeBuffer decoder;
        private String dataKey;
        private String channelKey;
        private int realId;
        private int m_location;
        private String strLocation;

        /**
         * Decodes one received video frame and paces its display. Frames that arrive out of
         * sequence or when the decoder is not ready are dropped until the next I-frame, marked by
         * frametype 1, so decoding always restarts from a key frame.
         */
        private void doVideoData(RealMediaHeader header, byte[] data, int frameSize) {
            // The callback sees every frame, including those skipped or dropped below, because it
            // runs before any filtering.
            invokeCallback(header, data, frameSize);
            m_nReadIndex = header.tv_sec;
            m_nRmsecIndex = header.tv_msec;
            frameType = header.frametype;
            String syncCode = Integer.toHexString(header.sync_code);
            // Frames carrying the sync code for the current version are passed to the callback
            // only and never decoded: version 0 skips ff0001a6 and version 1 skips ff0001a5.
            if (P2PNewDev.this.version == 0 && "ff0001a6".equalsIgnoreCase(syncCode)
                    || 1 == P2PNewDev.this.version && "ff0001a5".equalsIgnoreCase(syncCode)) {
                return;
            }
            if (1 == P2PNewDev.this.version) {
                // In version 1, tv_msec already holds milliseconds, so tv_sec 12 and tv_msec 345
                // give a frame time of 12345 ms.
                m_nFrameTime = m_nRmsecIndex + m_nReadIndex * 1000L;
                P2PNewDev dev = P2PNewDev.this;
                // In force mode, frames with the same first reserved byte as the last accepted
                // frame clear the node buffer and are dropped. Force mode ends only at an I-frame
                // whose reserved byte differs; that byte is then remembered.
                if (dev.forceMode) {
                    byte lastType = this.lastFrameType;
                    byte reserved = header.resevered[0];
                    if (lastType == reserved) {
                        decoder.clear();
                        return;
                    }
                    if (frameType != 1) {
                        return;
                    }
                    this.lastFrameType = reserved;
                    dev.forceMode = false;
                } else {
                    this.lastFrameType = header.resevered[0];
                }
                // In version 1, any gap in frameno drops the frame unless it is an I-frame.
                if (this.lastFrameNo + 1 != header.frameno && frameType != 1) {
                    return;
                }
            } else {
                // In version 0, tv_msec is divided by 1000 before it is added, so it is treated as
                // microseconds: tv_sec 12 and tv_msec 345000 give 12345 ms.
                m_nFrameTime = m_nRmsecIndex / 1000L + m_nReadIndex * 1000L;
            }
            m_nPlayTime = (frameArriveTime = System.currentTimeMillis()) - startTime;
            int codecId = header.codec_id;
            // Codec 78 takes the H.264 path at the bottom through the FFmpeg channel decoder.
            // Codec 80 takes the H.265 path. Any other codec id is not decoded.
            if (codecId != 78) {
                if (codecId == 80) {
                    // Until an H.265 decoder exists for this location, a slot value of -1, only an
                    // I-frame can create one, so all other frames are dropped.
                    if (ConstantsCore.m_nInitH265DecoderMore[this.m_location] == -1 && frameType != 1) {
                        Logger.debug(P2PNewDev.TAG,
                                "clear not I frame data key=" + dataKey + ",framteType=" + frameType);
                    } else if (!decodeState || frameType == 1) {
                        decodeState = false;
                        if (frameType == 1) {
                            int spsInfoFromFrame = HWH265_GetWidth_APIs.getSpsInfoFromFrame(data, frameSize, h264InfoArr, 80);
                            spsOffset = h264InfoArr[0];
                            spsLength = h264InfoArr[1];
                            spsFlag = h264InfoArr[2];
                            // A failed SPS lookup aborts the frame before any size parsing. A
                            // failed SPS parse only reports the error and falls through to the
                            // size check below.
                            if (spsInfoFromFrame < 0) {
                                onDecodeError("265_getSpsInfoFromFrame:" + spsInfoFromFrame);
                                Logger.error("core_",
                                        "getSpsInfoFromFrame 265_I Ret:" + spsInfoFromFrame);
                                return;
                            }
                            Arrays.fill(this.sizeInfoArr, 0);
                            int h265ParseSequenceParameterSet = HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(data,
                                    spsLength, this.sizeInfoArr, spsOffset);
                            if (h265ParseSequenceParameterSet < 0) {
                                onDecodeError("265_h265ParseSequenceParameterSet:" + h265ParseSequenceParameterSet);
                            }
                            int[] sizes = this.sizeInfoArr;
                            // When no usable size can be parsed, the decoder is created at
                            // 1920x1080.
                            if (sizes[0] <= 0 || sizes[1] <= 0) {
                                sizes[0] = 1920;
                                sizes[1] = 1080;
                                Logger.verbose("core_", "dataSize <= 0 resize 1920:1080");
                            }
                            int[] m_nInitH265DecoderMore = ConstantsCore.m_nInitH265DecoderMore;
                            int location = this.m_location;
                            if (m_nInitH265DecoderMore[location] == -1) {
                                int[] parsed = this.sizeInfoArr;
                                m_nInitH265DecoderMore[location] = HWH265_APIs.createWithChannel(location, parsed[0], parsed[1]);
                                int[] created = this.sizeInfoArr;
                                m_width = created[0];
                                m_height = created[1];
                            } else {
                                int[] parsed = this.sizeInfoArr;
                                // A change in resolution between I-frames deletes the channel
                                // decoder and recreates it at the new size. Otherwise the old
                                // decoder would keep a size that no longer matches.
                                if (parsed[0] != m_width || parsed[1] != m_height) {
                                    Logger.error("core_", "h265 w h change decode reinit");
                                    HWH265_APIs.delete(this.m_location);
                                    int[] decoderHandles = ConstantsCore.m_nInitH265DecoderMore;
                                    int channel = this.m_location;
                                    decoderHandles[channel] = -1;
                                    int[] newSizes = this.sizeInfoArr;
                                    decoderHandles[channel] = HWH265_APIs.createWithChannel(channel, newSizes[0], newSizes[1]);
                                    int[] created = this.sizeInfoArr;
                                    m_width = created[0];
                                    m_height = created[1];
                                }
                            }
                            if (this.lastFrameTime == 0L) {
                                m_nLastTime = System.currentTimeMillis();
                            }
                        }
                        if (P2PNewDev.this.version == 0) {
                            int frameno = header.frameno;
                            int lastNo = this.lastFrameNo;
                            // In version 0, a gap in frameno drops non-I frames. A lastFrameNo of
                            // 0 means no frame has been seen yet, so the very first frame is never
                            // treated as a gap.
                            if (frameno != lastNo + 1 && lastNo != 0) {
                                Logger.error("core_",
                                        "\u4e22\u5e27\u6216\u7a9c\u5e27\u540e\u4eceI\u5e27\u5f00\u59cb\u89e3\u7801m_nLastFrameNo:"
                                        + this.lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype
                                        + "key:" + dataKey);
                                if (frameType != 1) {
                                    return;
                                }
                            }
                        }
                        P2PNewDev dev = P2PNewDev.this;
                        // After a local seek, frames more than 5 s earlier than the seek target
                        // are dropped. The first frame that passes clears the seek time.
                        if (dev.isLocalVideo && dev.aovSeekTime > 0L && P2PNewDev.this.aovSeekTime - m_nFrameTime > 5000L) {
                            Logger.error("core_", "aov \u5b9a\u4f4d\u540e\u4e22\u5e27:" + m_nFrameTime);
                            onDecodeError("aovSeekTime - CurrentFramenTime > 5 * 1000");
                            return;
                        }
                        P2PNewDev.this.aovSeekTime = 0L;
                        // Runs at most once: the length is reset to 0 after each pass.
                        for (int mediaLength = header.media_length; mediaLength > 0; mediaLength = 0) {
                            try {
                                int width = m_width;
                                if (width <= 0) {
                                    return;
                                }
                                int height = m_height;
                                if (height <= 0) {
                                    return;
                                }
                                // Sizes above 19200x10800 are treated as bogus and replaced with
                                // 1920x1080.
                                if (width > 19200 || height > 10800) {
                                    m_width = 1920;
                                    m_height = 1080;
                                }
                                // The output is YUV420, 1.5 bytes per pixel: 1920x1080 gives
                                // 3110400 bytes. The buffer is reallocated only when this size
                                // changes.
                                int bufferSize = m_width * m_height * 3 / 2;
                                dataSize = bufferSize;
                                if (imgBuffer.length != bufferSize) {
                                    imgBuffer = new byte[bufferSize];
                                }
                                int decodeAU = HWH265_APIs.decodeAU(this.m_location, data, mediaLength, imgBuffer, bufferSize, this.arrDataSize);
                                if (decodeAU <= 0) {
                                    onDecodeError(new StringBuilder().append("265_decodeAU:").append(decodeAU).append(" type:")
                                            .append(frameType).toString());
                                    Logger.error("core_",
                                            new StringBuilder().append("decodeAU 265_ Ret:").append(decodeAU).toString());
                                    // Setting decodeState makes the decoder skip frames until the
                                    // next I-frame.
                                    decodeState = true;
                                    return;
                                }
                                int decodedWidth = m_width;
                                int[] decodedSizes = this.arrDataSize;
                                // The decoder reports the actual output size, which overrides the
                                // parsed one for this frame and later frames.
                                if (decodedWidth != decodedSizes[0] || m_height != decodedSizes[1]) {
                                    Logger.error(P2PNewDev.TAG,
                                            new StringBuilder().append("retH265 yuv width or height is chang: ")
                                            .append(m_width).append(" ").append(m_height).append(" ").append(this.arrDataSize[0]).append(" ")
                                            .append(this.arrDataSize[1]).append(" ").append(dataKey).toString());
                                    int[] newSizes = this.arrDataSize;
                                    m_width = newSizes[0];
                                    m_height = newSizes[1];
                                }
                                CurrentTime = System.currentTimeMillis();
                                long previousFrameTime = this.lastFrameTime;
                                // The ideal delay comes from the gap between frame timestamps, for
                                // example 1040 ms minus 1000 ms gives 40 ms. A zero or negative
                                // gap falls back to 40 ms, about 25 fps.
                                if (previousFrameTime != 0L && (this.m_nSleepTime = (int) (m_nFrameTime - previousFrameTime)) <= 0) {
                                    this.m_nSleepTime = 40;
                                }
                                // For live play at normal speed, the first frame and any gap over
                                // 1 s are paced at 40 ms, so a large jump in timestamps never
                                // causes a long stall.
                                if (!P2PNewDev.this.isLocalVideo && (this.lastFrameTime == 0L || this.m_nSleepTime > 1000) && P2PNewDev.this.playbackSpeed == 1) {
                                    Logger.verbose("core_", "playbackSpeed:1 m_nSleepTime:40");
                                    this.m_nSleepTime = 40;
                                }
                                if (this.m_nSleepTime > 8000 && P2PNewDev.this.playbackSpeed > 1) {
                                    this.m_nSleepTime = 40;
                                }
                                // In live play at normal speed, a sequence gap cancels both the
                                // delay and the carried-over lag, so the frame is shown at once.
                                if (!P2PNewDev.this.isLocalVideo && header.frameno != this.lastFrameNo + 1 && P2PNewDev.this.playbackSpeed == 1) {
                                    this.m_nSleepTime = 0;
                                    this.m_nRemainTime = 0;
                                }
                                this.lastFrameNo = header.frameno;
                                this.lastFrameTime = m_nFrameTime;
                                // Time spent since the last frame, leaving out the previous sleep
                                // scaled by speed. Values over 1 s, non-positive values, or a
                                // first frame fall back to 40 ms.
                                int timeUsed = (int) (CurrentTime - m_nLastTime - m_nReSleepTime / P2PNewDev.this.playbackSpeed);
                                m_nTimeUsed = timeUsed;
                                if (timeUsed > 1000 || m_nLastTime == 0L || timeUsed <= 0) {
                                    m_nTimeUsed = 40;
                                }
                                // While playback is starting, the first-play flag keeps
                                // m_nLastTime at 0, so the elapsed time keeps defaulting to 40 ms.
                                if (P2PNewDev.this.startPlayback && isFirstPlayVideo) {
                                    m_nLastTime = 0L;
                                } else {
                                    m_nLastTime = System.currentTimeMillis();
                                }
                                Logger.verbose("H265_",
                                        new StringBuilder().append("m_nSleepTime:").append(this.m_nSleepTime).append(" nTimeUsed:")
                                        .append(m_nTimeUsed).append(" m_nRemainTime:").append(this.m_nRemainTime)
                                        .append(" sleep m_nReSleepTime: ").append(m_nReSleepTime)
                                        .append(" m_nReSleepTime / playbackSpeed:").append(m_nReSleepTime / P2PNewDev.this.playbackSpeed)
                                        .append("type:").append(frameType).append("size:").append(decoder.getCount()).append(" no:")
                                        .append(header.frameno).append(" type:").append(header.frametype).toString());
                                if (P2PNewDev.this.version == 0) {
                                    // In version 0, pacing happens only while the node buffer is
                                    // shallow: 30 frames during playback start, 15 otherwise. A
                                    // deeper backlog plays without sleeping so the buffer can
                                    // drain.
                                    if (decoder.getCount() <= (P2PNewDev.this.startPlayback ? 30 : 15)) {
                                        int sleepTime = this.m_nSleepTime;
                                        int used = m_nTimeUsed;
                                        int remain = this.m_nRemainTime;
                                        // Sleep for the part of the frame interval not already
                                        // used. For example, a sleep of 40 ms with 15 ms used and
                                        // 5 ms of lag gives a 20 ms sleep. When more time was used
                                        // than the interval, the excess carries over as lag for
                                        // the next frame.
                                        if (sleepTime > used + remain) {
                                            m_nReSleepTime = sleepTime - used - remain;
                                            // During playback start, doubling begins when 3 or
                                            // fewer frames are buffered and ends once 6 or more
                                            // are buffered. This gap keeps the buffer from
                                            // switching back and forth.
                                            if (P2PNewDev.this.startPlayback && decoder.getCount() <= 3 && !doubleSleep) {
                                                Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                                doubleSleep = true;
                                            }
                                            if (P2PNewDev.this.startPlayback && decoder.getCount() >= 6 && doubleSleep) {
                                                Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                                doubleSleep = false;
                                            }
                                            if (doubleSleep) {
                                                m_nReSleepTime *= 2;
                                            }
                                            Thread.sleep(m_nReSleepTime);
                                            this.m_nRemainTime = 0;
                                        } else {
                                            this.m_nRemainTime = used + remain - sleepTime;
                                            m_nReSleepTime = 0;
                                        }
                                    } else {
                                        this.m_nRemainTime = 0;
                                        m_nReSleepTime = 0;
                                    }
                                } else {
                                    int sleepTime = this.m_nSleepTime;
                                    int used = m_nTimeUsed;
                                    int remain = this.m_nRemainTime;
                                    if (sleepTime > used + remain) {
                                        // For local video, intervals of 900 ms or more are capped
                                        // at about a 250 ms wait, so sparse recordings do not
                                        // stall.
                                        if (P2PNewDev.this.isLocalVideo && this.m_nSleepTime >= 900) {
                                            if ((m_nReSleepTime = 250 - m_nTimeUsed - this.m_nRemainTime) < 0) {
                                                m_nReSleepTime = 0;
                                            }
                                        } else {
                                            m_nReSleepTime = this.m_nSleepTime - m_nTimeUsed - this.m_nRemainTime;
                                        }
                                        // The sleep is divided by playbackSpeed. A speed of 0
                                        // would throw an exception here and in the elapsed-time
                                        // calculation above.
                                        Thread.sleep(m_nReSleepTime / P2PNewDev.this.playbackSpeed);
                                        this.m_nRemainTime = 0;
                                    } else {
                                        int newRemain = this.m_nRemainTime = used + remain - sleepTime;
                                        m_nReSleepTime = 0;
                                        // Lag over 1 s is dropped instead of carried over, so a
                                        // single long stall cannot shorten the pacing of many
                                        // later frames.
                                        if (newRemain > 1000) {
                                            this.m_nRemainTime = 0;
                                        }
                                    }
                                }
                                // The decoded frame is handed on with the size the decoder
                                // reported.
                                updateAllData(channelKey, realId, m_width, m_height, m_nReadIndex, videoIndex, imgBuffer);
                            } catch (Exception e1) {
                                // Any exception, including an interrupted sleep, is logged and
                                // ends processing of this frame. It does not stop the caller.
                                Logger.error(P2PNewDev.TAG, e1.toString());
                            }
                        }
                    }
                }
            } else {
                if (decodeState && frameType != 1) {
                    return;
                }
                decodeState = false;
                // For H.264, syncCount holds the media length passed to the decoder. An empty
                // payload decodes nothing.
                if ((syncCount = header.media_length) > 0) {
                    if (frameType == 1) {
                        int spsInfoFromFrame = HWH265_GetWidth_APIs.getSpsInfoFromFrame(data, frameSize, h264InfoArr, 78);
                        spsOffset = h264InfoArr[0];
                        spsLength = h264InfoArr[1];
                        spsFlag = h264InfoArr[2];
                        if (spsInfoFromFrame < 0) {
                            onDecodeError("264_getSpsInfoFromFrame:" + spsInfoFromFrame);
                            // This log prints decodeResult, which still holds the previous
                            // decode's result, not the SPS return code.
                            Logger.error("core_", "getSpsInfoFromFrame 264_I Ret:" + decodeResult);
                            return;
                        }
                        Arrays.fill(this.sizeInfoArr, 0);
                        int h264ParseSequenceParameterSet = HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(data, spsLength,
                                this.sizeInfoArr, spsOffset);
                        if (h264ParseSequenceParameterSet < 0) {
                            Logger.error("core_", "h264ParseSequenceParameterSet 264_I Ret:" + decodeResult);
                            onDecodeError("264_h264ParseSequenceParameterSet:" + h264ParseSequenceParameterSet);
                        }
                        int[] sizes = this.sizeInfoArr;
                        // Unlike the H.265 path, the H.264 size is taken from each I-frame without
                        // recreating a decoder. The decoder reports the real size after decoding.
                        m_width = sizes[0];
                        m_height = sizes[1];
                        if (this.lastFrameTime == 0L) {
                            m_nLastTime = System.currentTimeMillis();
                        }
                        if (m_width <= 0 || m_height <= 0) {
                            m_width = 1920;
                            m_height = 1080;
                        }
                        if (m_width > 19200 || m_height > 10800) {
                            m_width = 1920;
                            m_height = 1080;
                        }
                    }
                    if (m_width > 0 && m_height > 0) {
                        if (P2PNewDev.this.version == 0) {
                            int frameno = header.frameno;
                            int lastNo = this.lastFrameNo;
                            if (frameno != lastNo + 1 && lastNo != 0) {
                                Logger.error("core_",
                                        "\u4e22\u5e27\u6216\u7a9c\u5e27\u540e\u4eceI\u5e27\u5f00\u59cb\u89e3\u7801m_nLastFrameNo:"
                                        + this.lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype
                                        + "key:" + dataKey);
                                if (frameType != 1) {
                                    return;
                                }
                            }
                        }
                        P2PNewDev dev = P2PNewDev.this;
                        if (dev.isLocalVideo && dev.aovSeekTime > 0L && P2PNewDev.this.aovSeekTime - m_nFrameTime > 5000L) {
                            Logger.error("core_", "aov \u5b9a\u4f4d\u540e\u4e22\u5e27:" + m_nFrameTime);
                            onDecodeError("264_ovSeekTime - CurrentFramenTime > 5 * 1000");
                            return;
                        }
                        P2PNewDev.this.aovSeekTime = 0L;
                        int bufferSize = m_width * m_height * 3 / 2;
                        dataSize = bufferSize;
                        if (imgBuffer.length != bufferSize) {
                            imgBuffer = new byte[bufferSize];
                        }
                        // A return value of 1 means success. Any other value marks the frame
                        // failed and waits for an I-frame.
                        if ((decodeResult = FfmpegIF.DecodingNewYUVWithStringChannel(strLocation, imgBuffer, bufferSize, data, syncCount, this.arrDataSize)) != 1) {
                            onDecodeError("264_DecodingNewYUVWithStringChannel:" + decodeResult + " type:" + frameType);
                            Logger.error("doVideoData264",
                                    " ret=" + decodeResult + " m_width=" + m_width + " m_height=" + m_height + " key=" + dataKey + " arrDataSize[0]="
                                    + this.arrDataSize[0] + "  arrDataSize[1]=" + this.arrDataSize[1] + " m_location=" + this.m_location
                                    + " frametype=" + frameType);
                            decodeState = true;
                            // Recreate the decoder after repeated failures.
                            if (++effectCount > 5) {
                                FfmpegIF.DecodeReleaseWithStringChannel(strLocation);
                                ConstantsCore.m_nInitH264DecoderMore[this.m_location] = FfmpegIF.DecodeInitWithStringChannel(strLocation,
                                        640, 360, 28);
                                Logger.error("doVideoData",
                                        "\u9500\u6bc1\u89e3\u7801\u5668  m_location=" + this.m_location + " key=" + dataKey);
                            }
                            return;
                        }
                        // One successful decode resets the failure counter.
                        effectCount = 0;
                        int decodedWidth = m_width;
                        int[] decodedSizes = this.arrDataSize;
                        if (decodedWidth != decodedSizes[0] || m_height != decodedSizes[1]) {
                            Logger.error("doVideoData",
                                    "yuv width and height is change: " + m_width + " " + m_height + " " + this.arrDataSize[0] + " "
                                    + this.arrDataSize[1] + " " + dataKey);
                            int[] newSizes = this.arrDataSize;
                            m_width = newSizes[0];
                            m_height = newSizes[1];
                        }
                        CurrentTime = System.currentTimeMillis();
                        long previousFrameTime = this.lastFrameTime;
                        // The pacing that follows mirrors the H.265 path: timestamp delay,
                        // elapsed-time fallback, lag carry-over and speed division.
                        if (previousFrameTime != 0L && (this.m_nSleepTime = (int) (m_nFrameTime - previousFrameTime)) <= 0) {
                            this.m_nSleepTime = 40;
                        }
                        if (!P2PNewDev.this.isLocalVideo && (this.lastFrameTime == 0L || this.m_nSleepTime > 1000) && P2PNewDev.this.playbackSpeed == 1) {
                            this.m_nSleepTime = 40;
                        }
                        if (this.m_nSleepTime > 8000 && P2PNewDev.this.playbackSpeed > 1) {
                            this.m_nSleepTime = 40;
                        }
                        P2PNewDev outer = P2PNewDev.this;
                        if (!outer.isLocalVideo && header.frameno != this.lastFrameNo + 1 && outer.playbackSpeed == 1) {
                            this.m_nSleepTime = 0;
                            this.m_nRemainTime = 0;
                        }
                        this.lastFrameNo = header.frameno;
                        this.lastFrameTime = m_nFrameTime;
                        int timeUsed = (int) (CurrentTime - m_nLastTime - m_nReSleepTime / P2PNewDev.this.playbackSpeed);
                        m_nTimeUsed = timeUsed;
                        if (timeUsed > 1000 || m_nLastTime == 0L || timeUsed <= 0) {
                            Logger.error("core_", "nTimeUsed:" + m_nTimeUsed);
                            m_nTimeUsed = 40;
                        }
                        Logger.verbose("264_",
                                " m_nSleepTime" + this.m_nSleepTime + " nTimeUsed:" + m_nTimeUsed + " m_nRemainTime:" + this.m_nRemainTime
                                + " key:   m_width:" + m_width + " m_height:" + m_height + "type:" + frameType + "size:" + decoder.getCount() + " no:"
                                + header.frameno + " type:" + header.frametype);
                        if (P2PNewDev.this.startPlayback && isFirstPlayVideo) {
                            m_nLastTime = 0L;
                        } else {
                            m_nLastTime = System.currentTimeMillis();
                        }
                        if (P2PNewDev.this.version == 0) {
                            if (decoder.getCount() <= (P2PNewDev.this.startPlayback ? 30 : 15)) {
                                int sleepTime = this.m_nSleepTime;
                                int used = m_nTimeUsed;
                                int remain = this.m_nRemainTime;
                                int budget = used + remain;
                                if (sleepTime > budget) {
                                    m_nReSleepTime = sleepTime - used - remain;
                                    if (P2PNewDev.this.startPlayback && decoder.getCount() <= 3 && !doubleSleep) {
                                        Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                        doubleSleep = true;
                                    }
                                    if (P2PNewDev.this.startPlayback && decoder.getCount() >= 6 && doubleSleep) {
                                        Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                        doubleSleep = false;
                                    }
                                    try {
                                        if (doubleSleep) {
                                            m_nReSleepTime *= 2;
                                        }
                                        Thread.sleep(m_nReSleepTime);
                                    } catch (InterruptedException e1) {
                                        e1.printStackTrace();
                                    }
                                    this.m_nRemainTime = 0;
                                } else {
                                    this.m_nRemainTime = budget - sleepTime;
                                    Logger.debug("live_H264_",
                                            "m_nRemainTime: " + this.m_nRemainTime + " nTimeUsed:" + m_nTimeUsed + " m_nSleepTime" + this.m_nSleepTime);
                                    m_nReSleepTime = 0;
                                }
                            } else {
                                this.m_nRemainTime = 0;
                                m_nReSleepTime = 0;
                            }
                        } else {
                            int sleepTime = this.m_nSleepTime;
                            int used = m_nTimeUsed;
                            int remain = this.m_nRemainTime;
                            int budget = used + remain;
                            if (sleepTime > budget) {
                                if (P2PNewDev.this.isLocalVideo && sleepTime >= 900) {
                                    if ((m_nReSleepTime = 250 - used - remain) < 0) {
                                        m_nReSleepTime = 0;
                                    }
                                } else {
                                    m_nReSleepTime = this.m_nSleepTime - m_nTimeUsed - this.m_nRemainTime;
                                }
                                try {
                                    Thread.sleep(m_nReSleepTime / P2PNewDev.this.playbackSpeed);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                this.m_nRemainTime = 0;
                            } else {
                                int newRemain = this.m_nRemainTime = budget - sleepTime;
                                m_nReSleepTime = 0;
                                if (newRemain > 1000) {
                                    this.m_nRemainTime = 0;
                                }
                            }
                        }
                        updateAllData(channelKey, realId, m_width, m_height, m_nReadIndex, videoIndex, imgBuffer);
                    } else {
                        // This is reached only before any I-frame has set a size, because the
                        // I-frame path always forces a positive size.
                        onDecodeError("264_m_width <= 0 || m_height <= 0");
                    }
                }
            }
        }
    }
}
