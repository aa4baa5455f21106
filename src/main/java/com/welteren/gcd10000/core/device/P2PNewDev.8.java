package com.welteren.gcd10000.core.device;
import android.media.AudioTrack;

import com.welteren.core.AdpcmCodec;
import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.SpeakHeader;
import com.welteren.gcd10000.core.util.ChannelFrameHandler;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.RecordFileUtil;
import com.linkwil.audio_process.Apm;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * P2P连接管理类
 * 维护P2P连接对象，管理数据通信线程
 */
public class P2PNewDev {
    private static final String TAG;
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    public static final int CONN_ERROR_CODE = -5000;


    public static final int INVALID_ID = -1;
    public static final byte DEFAULT_SEARCH_CODE = 2;
    private static final int DEFAULT_PLAY_MODE = 0;
    public static final int DEFAULT_CHANNEL;
    public static final int DEFAULT_SESSION;
    private static P2PNewDev instance;
    private static final byte[] DEFAULT_KEY;
    private LinkedHashMap<String, Integer> keyIndexMap;
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<>();
    public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<>(4);

    public boolean isOnline;
    // 音频层
    private Map<Integer, ChannelFrameHandler> channelDecoders;// 通道号 -> 帧处理器
    private ChannelFrameHandler audioHandler;       // 单个音频处理器（用于镜像模式）
    private FileReadTask commandThread;
    private boolean audioRunning = false;          // 音频播放线程运行标志
    private AudioPlayThread heartbeatTask = null;
    public boolean autoReconnect = true;
    private AudioSendThread monitorTask = null;
    private boolean audioEnabled = false;
    private int audioLimitChannel = -1;

    // 录制音频的通道
    public int audioChannel;
    // 镜像模式下音频的通道
    private int mirrorChannel;
    // 音频数据缓冲队列（输入）
    private AudioByteQueue videoQueue = new AudioByteQueue();
    private AudioByteQueue audioQueue = new AudioByteQueue();
    private AudioByteQueue auxQueue = new AudioByteQueue();

    // 音频播放（输出）
    private AudioTrack audioTrack = null;// 实时音频播放
    private AudioTrack audioTrackBackup = null;// 对讲音频播放
    private int audioPlayCount = 0;
    public boolean forceMode = false;
    public boolean m_isPlaybackPauseByUser = false;

    // 镜像模式
    public boolean mirrored = false;
    public boolean audioOn = true;
    public boolean recordStarted = false;
    public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<>(16);
    private Apm audioProcessor;
    private BufferedOutputStream audioOutStream;

    // 送入回声处理的pcm缓冲
    private byte[] apmBuffer;
    private int apmBufferOffset;
    short[] pcmSamples;
    private Object apmLock;


    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public st_PPCS_Session ppcsSession;
        public int handleSession = INVALID_ID;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<>();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        public void clearData() {
            handleSession = INVALID_ID;
            ppcsSession = null;
            isLoadThread = false;
        }

        public void clear() {
            handleSession = INVALID_ID;
            ppcsSession = null;
            isLoadThread = false;
            avListeners.clear();
        }

        @Override
        public boolean equals(Object obj) {
            if (did != null && obj != null)
                return did.equals(((DeviceSession) obj).did);
            return false;
        }

        @Override
        public String toString() {
            return "P2PVO [did=" + did + ", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession
                    + ", avListeners=" + avListeners + "]";
        }
    }

    class RemoteSpeakPlayThread implements Runnable {
        public static final int BUFFER_SIZE = 5 * 1024;//缓存
        public static final int FRAME_SIZE = 320; //1帧G711数据的大小
        public static final int DOUBLE_FRAME_SIZE = 640;//1帧解码后的pcm大小

        byte[] pcmBuffer = new byte[BUFFER_SIZE];//5k   5120
        byte[] adpcmBuffer = new byte[DOUBLE_FRAME_SIZE];//640
        private byte[] frameBuffer = new byte[1];  // 帧数据
        private int[] decodeState = new int[1];  // 解码状态
        private int frameCount;
        private int bufferPos = 0;
        private int bufferOffset;
        public boolean speakEnabled = true;
        public boolean speakMuted = false;
        private boolean localPlayback = false;
        public boolean writeToApm = true;
        ArrayList<byte[]> frameList = new ArrayList<>();

        public RemoteSpeakPlayThread(boolean localPlayback) {
            this.localPlayback = localPlayback;
        }

        @Override
        public void run() {
            audioQueue.clear();
            SpeakHeader speakHeader = new SpeakHeader();
            int nAudioDataSize = 0;
            byte[] byteVoiceData = null;
            Logger.error("core_", "RemoteSpeakPlayThread is create");
            int nRemotePlayNotHaveDataCount = 0;
            boolean isFirstRemoteSpeakFlag = true;
            boolean bInitAudioDev = true;

            while (speakEnabled) {
                if (audioQueue.isEmpty()) {
                    if (nRemotePlayNotHaveDataCount > 100) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        nRemotePlayNotHaveDataCount++;
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                } else {
                    byteVoiceData = audioQueue.poll();
                    nRemotePlayNotHaveDataCount = 0;
                    Logger.error("core_", "RemoteSpeakPlayThread is in while");
                }
                if (byteVoiceData == null || byteVoiceData.length < 76)
                    continue;
                if (audioEnabled) continue;
                if (isFirstRemoteSpeakFlag) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    isFirstRemoteSpeakFlag = false;
                }
                if (bInitAudioDev
                        && initMic(8000, 0, 1)) {
                    audioTrackBackup.play();

                    bInitAudioDev = false;
                }

                speakHeader.setData(byteVoiceData);
                nAudioDataSize = byteVoiceData.length - 76; // 去除76字节对讲头
                Logger.error("core_", "nAudioDataSize" + nAudioDataSize);
                if (frameBuffer.length != nAudioDataSize) {
                    frameBuffer = new byte[nAudioDataSize];
                }
                System.arraycopy(byteVoiceData, 76, frameBuffer, 0, nAudioDataSize);
                doAudioPlayer(137, frameBuffer, nAudioDataSize);
            }


            releaseMic();
            Logger.debug(TAG, "---ThreadPlayAudio is exit.");
        }

        private byte[] processAudioFrames(byte[] adpcmData, int dataLength) {
            if (1 == P2PNewDev.this.audioPlayCount && dataLength > FRAME_SIZE) {

                frameList.clear();
                bufferPos = 0;
                while (bufferPos + FRAME_SIZE <= dataLength) {
                    byte[] frameData = new byte[FRAME_SIZE];
                    System.arraycopy(adpcmData, bufferPos, frameData, 0, FRAME_SIZE);
                    frameList.add(frameData);
                    bufferPos += FRAME_SIZE + 28;
                }

                frameCount = frameList.size();
                adpcmData = new byte[frameCount * FRAME_SIZE];
                int index = 0;

                for (byte[] frame : frameList) {
                    System.arraycopy(frame, 0, adpcmData, index * FRAME_SIZE, FRAME_SIZE);
                    index++;
                }
            }
            return adpcmData;
        }

        private void doAudioPlayer(int nAudioType, byte[] byteVoiceData, int nAudioDataSize) {
            // 137: G711U, 138: G711A
            if (nAudioType == 137 || nAudioType == 138) {
                Logger.error("core_", "doAudioPlayer");
                byte[] a16audioTemp = processAudioFrames(byteVoiceData, nAudioDataSize);
                int nLength = a16audioTemp.length;
                bufferOffset = 0;
                Arrays.fill(decodeState, 0);
                int frameCount = (int) nLength / FRAME_SIZE;
                for (int i = 0; i < frameCount && bufferOffset < BUFFER_SIZE; ++i) {
                    System.arraycopy(a16audioTemp, i * FRAME_SIZE, a16audioTemp, 0, FRAME_SIZE);
                    if (nAudioType == 138) {
                        AdpcmCodec.G711A_AudioDecode(adpcmBuffer, decodeState, a16audioTemp, FRAME_SIZE);
                    } else if (nAudioType == 137) {
                        AdpcmCodec.G711U_AudioDecode(adpcmBuffer, decodeState, a16audioTemp, FRAME_SIZE);
                    }

                    System.arraycopy(adpcmBuffer, 0, pcmBuffer, bufferOffset, DOUBLE_FRAME_SIZE);
                    bufferOffset += DOUBLE_FRAME_SIZE;
                }

                if (audioTrackBackup != null) {
                    if (localPlayback && writeToApm) {
                        processRenderStream(pcmBuffer, bufferOffset);
                    } else {
                        audioTrackBackup.write(pcmBuffer, 0, bufferOffset);
                    }
                }


            }
        }

        private void processRenderStream(byte[] pcmData, int dataLength) {
            if (apmBufferOffset + dataLength < 4096) {
                System.arraycopy(pcmData, 0, apmBuffer, apmBufferOffset, dataLength);
                apmBufferOffset += dataLength;
            }

            // 按320字节分片播放，并送入回声处理
            int processed = 0;
            for (int remaining = apmBufferOffset; remaining >= 320; processed += 320) {
                if (audioTrackBackup != null) {
                    audioTrackBackup.write(apmBuffer, processed, 320);
                }

                ByteBuffer.wrap(apmBuffer, processed, 320)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .asShortBuffer()
                        .get(pcmSamples);

                try {
                    synchronized (apmLock) {
                        if (audioProcessor != null) {
                            audioProcessor.ProcessRenderStream(pcmSamples, 0);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                remaining -= 320;
            }

            System.arraycopy(apmBuffer, processed, apmBuffer, 0, apmBufferOffset - processed);
            apmBufferOffset -= processed;
        }
    }


    class AudioPlayThread implements Runnable {
        public static final int BUFFER_SIZE = 5 * 1024;//5k
        public static final int FRAME_SIZE = 320; //1帧G711数据的大小
        public static final int DOUBLE_FRAME_SIZE = 640;//1帧解码后的pcm大小

        byte[] pcmBuffer = new byte[BUFFER_SIZE];
        byte[] adpcmBuffer = new byte[DOUBLE_FRAME_SIZE];
        private byte[] frameBuffer = new byte[1];
        private int[] decodeState = new int[1];
        private byte[] ffmpegHeader;
        private int frameCount;
        private int bufferPos = 0;
        private int bufferOffset;
        private byte lastPositionId = -1;
        private long lastTimestampMs = 0;
        private long lastAudioTime = 0;
        private int ptsCounter = 0;
        private long ptsCurrent = 0;
        ArrayList<byte[]> frameList = new ArrayList<>();


        @Override
        public void run() {
            videoQueue.clear();
            byte[] byteVoiceData = null;
            int nAudioDataSize;
            int nNotHaveDataCount = 0;
            boolean isFirstRemotPlayFlag = true;
            RealMediaHeader realHeader = new RealMediaHeader();
            while (audioRunning) {
                if (videoQueue.isEmpty()) {
                    if (nNotHaveDataCount > 100) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        nNotHaveDataCount++;
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                if (1 == audioPlayCount && m_isPlaybackPauseByUser) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                byteVoiceData = videoQueue.poll();
                nNotHaveDataCount = 0;
                if (byteVoiceData == null || byteVoiceData.length < 32)
                    continue;
                if (isFirstRemotPlayFlag) {
                    Logger.debug(TAG, "--initAudioDev(.)=");
                    boolean bRet = initSpeaker(8000, 0, 1);
                    if (bRet) {
                        audioTrack.play();
                        isFirstRemotPlayFlag = false;
                    }
                    Logger.debug(TAG, "--initAudioDev(.)=" + bRet);
                }
                realHeader.setData(byteVoiceData);
                nAudioDataSize = byteVoiceData.length - 32; // 去除32字节头部
                // 避免重复创建
                if (frameBuffer.length != nAudioDataSize) {
                    frameBuffer = new byte[nAudioDataSize];
                }
                System.arraycopy(byteVoiceData, 32, frameBuffer, 0, nAudioDataSize);

                writeAudioFrame(realHeader, frameBuffer, nAudioDataSize);
                if (autoReconnect) {
                    if (1 == audioPlayCount) {
                        long currentTimeMs = realHeader.tv_msec + realHeader.tv_sec * 1000L;
                        long curTime = currentTimeMs - lastTimestampMs;
                        if (curTime > 1000 || curTime <= 0) {
                            Logger.info("doAuidoData", " auido > 1000");
                        } else {
                            try {
                                Logger.info("doAuidoData", " sleep=" + curTime);
                                Thread.sleep(curTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        lastTimestampMs = currentTimeMs;
                    }
                } else {
                    if (forceMode) {
                        if (lastPositionId == realHeader.resevered[0]) {
                            videoQueue.clear();
                            Logger.debug("doAuidoData", " m_isPlaybackSeek positionId=" + lastPositionId);
                            continue;
                        }
                    } else {
                        lastPositionId = realHeader.resevered[0];
                    }
                    if (audioLimitChannel == realHeader.channel) {
                        Logger.debug("doAuidoData", " audioLimitChannel:" + audioLimitChannel);
                        continue;
                    }
                    decodeAndWritePcm(realHeader.codec_id, frameBuffer, nAudioDataSize);  // 解码写pcm
                }
            }

            releaseSpeaker();
            Logger.debug(TAG, "---ThreadPlayAudio is exit.");

        }


        private void writeAudioFrame(RealMediaHeader header, byte[] data, int length) {
            if (isOnline && channelDecoders != null) {
                ChannelFrameHandler fh = channelDecoders.get(header.channel);
                if (fh != null) fh.handleFrame(header, data, length, 1 == audioPlayCount);
            } else if (mirrored && header.channel == mirrorChannel && audioHandler != null) {
                audioHandler.handleFrame(header, data, length, 1 == audioPlayCount);
            } else if (mirrored && recordStarted && audioOn && header.channel == audioChannel) {
                if (1 == audioPlayCount) {
                    ptsCurrent = header.tv_msec + header.tv_sec * 1000L;
                } else {
                    ptsCurrent = header.tv_msec / 1000L + header.tv_sec * 1000L;
                }
                // 90kHz时间基
                if (lastAudioTime == 0) {
                    ptsCounter = 90000;
                } else {
                    ptsCounter += (int) (ptsCurrent - lastAudioTime) * 90;
                }
                if (1 == audioPlayCount) {
                    if (138 == header.codec_id) {
                        ffmpegHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 1, ptsCounter, header.tv_sec, header.tv_msec * 1000, header.resevered[0], header.media_length);
                    } else {
                        ffmpegHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 2, ptsCounter, header.tv_sec, header.tv_msec * 1000, header.resevered[0], header.media_length);
                    }
                } else {
                    if (138 == header.codec_id) {
                        ffmpegHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 1, ptsCounter, header.tv_sec, header.tv_msec, header.resevered[0], header.media_length);
                    } else {
                        ffmpegHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 2, ptsCounter, header.tv_sec, header.tv_msec, header.resevered[0], header.media_length);
                    }
                }
                lastAudioTime = ptsCurrent;
                if (ffmpegHeader != null) {
                    RecordFileUtil.write(audioOutStream, ffmpegHeader, 0, 28);
                    RecordFileUtil.write(audioOutStream, data, 0, length);
                }
            } else {
                ptsCounter = 0;
            }

        }

        private byte[] compactFrames(byte[] adpcmData, int dataLength) {
            // 回放数据每帧带28字节附加头，去掉后合并
            if (1 == audioPlayCount && dataLength > FRAME_SIZE) {
                frameList.clear();
                bufferPos = 0;
                while (bufferPos + FRAME_SIZE < dataLength) {
                    byte[] frameData = new byte[FRAME_SIZE];
                    System.arraycopy(adpcmData, bufferPos, frameData, 0, FRAME_SIZE);
                    frameList.add(frameData);
                    bufferPos += FRAME_SIZE + 28;
                }

                frameCount = frameList.size();
                adpcmData = new byte[frameCount * FRAME_SIZE];
                int index = 0;

                for (byte[] frame : frameList) {
                    System.arraycopy(frame, 0, adpcmData, index * FRAME_SIZE, FRAME_SIZE);
                    index++;
                }
            }
            return adpcmData;
        }

        private void decodeAndWritePcm(int nAudioType, byte[] inputData, int dataLength) {
            // 137: G711U, 138: G711A
            if (nAudioType == 137 || nAudioType == 138) {
                byte[] processedData = compactFrames(inputData, dataLength);
                int totalLength = processedData.length;
                bufferOffset = 0;
                Arrays.fill(decodeState, 0);

                int frameCount = (int) totalLength / FRAME_SIZE;

                for (int i = 0; i < frameCount && bufferOffset < BUFFER_SIZE; ++i) {
                    System.arraycopy(processedData, i * FRAME_SIZE, processedData, 0, FRAME_SIZE);
                    if (nAudioType == 138) {
                        AdpcmCodec.G711A_AudioDecode(adpcmBuffer, decodeState, processedData, FRAME_SIZE);
                    } else if (nAudioType == 137) {
                        AdpcmCodec.G711U_AudioDecode(adpcmBuffer, decodeState, processedData, FRAME_SIZE);
                    }

                    System.arraycopy(adpcmBuffer, 0, pcmBuffer, bufferOffset, DOUBLE_FRAME_SIZE);
                    bufferOffset += DOUBLE_FRAME_SIZE;
                }

                audioTrack.write(pcmBuffer, 0, bufferOffset);
            }
        }

    }

    class FifoDecodeThread2 implements Runnable {
        public boolean enabled = true;
        private int channelNo;
        private int channelIndex;
        private int decodeFlag = 0;
        private int decodeCounter = 0;
        private int[] decodeBuffer = new int[4];
        private int decodedSize;
        private byte[] packetHeader;
        private int readIdx;
        private int mediaLength;
        private byte[] frameBuffer = new byte[0];
        private long startTime;
        private long lastTime;
        private long currentTime;
        private long frameDelay;
        private boolean decodeState = false;
        private long decodeStartTime = 0;
        private long lastDecodeTime = 0;
        private int frameCount = 0;
        private int keyFrameCount = 0;
        private int sleepTime = 0;
        private int bufferLimit;
        private long lastFrameTime = 0;
        private int lastFrameNo = 0;

        private int[] refTimestamps = new int[2];
        private byte lastFrameType = -1;
        private long frameTime = 0;
        private int connectedSec;
        private int tvMsec;
        private int decodeResult = -1;
        private Integer idleCount = new Integer(0);
        private Integer errorCount = new Integer(0);
        private Integer dropCount = new Integer(0);
        private int[] spsInfo = new int[3];
        private int bitrate = 0;
        private int errorCount2 = 0;
        private boolean doubleSleep = false;
        boolean firstFrame = true;
        private long firstTs = 0;
        private long lastFrameSecond = 0;
        private int showVideoTime = 0;
        private int height = 0;
        private long baseTs = 0;
        private long pendingTs = 0;
        private Object[] invokeArgs = new Object[1];
        public VideoNodeBuffer decoder;
        private String channelKey;
        private String listenerKey;
        private IAVListener speakListener;
        private String avKey;
        private IAVListener audioListener;
        private String channelName;
        private String channelKey2;
        private IAVListener videoListener;
        private ConcurrentHashMap<String, IAVListener> avListeners;
        private IAVListener listener;

        public FifoDecodeThread2(String key, String did, int channelNo, int bufferSize, int channelIndex, String listenerName) {
            decoder = new VideoNodeBuffer(bufferSize);
            channelKey = new String(key);
            listenerKey = did + "_10002";
            avKey = did + "_10003";
            channelKey2 = new String(did);
            this.channelNo = channelNo;
            this.channelIndex = channelIndex;
            channelName = String.valueOf(channelIndex);
            DeviceSession p2pvo = sessions.get(did);
            if (p2pvo == null) {
                enabled = false;
                Logger.debug("FIFODecode", "p2pvo is null");
                return;
            }
            Logger.debug("core_", "FIFODecode 创建解码线程 key:" + key);
            avListeners = p2pvo.avListeners;
            listener = avListeners.get(listenerName);
        }

    }

}
