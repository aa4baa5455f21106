package com.welteren.gcd10000.core.device;
import android.media.AudioTrack;
import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.audio.AudioBuffer;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.SpeakHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByEasyCam;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.util.Logger;
import com.linkwil.easycamsdk.EasyCamApi;
import com.linkwil.easycamsdk.IEasyCamStreamListener;
import com.p2p.h265_api.HWH265_APIs;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {
    private static final String TAG;
    private static P2PNewDev instance;
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<>();
    public static final int CONN_ERROR_CODE = -5000;
    private LinkedHashMap<String, IAVListener> avListenerMap2 = new LinkedHashMap<>();
    public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<>(4);
    private IEasyCamStreamListener streamListener;
    public boolean autoReconnect = true;
    private P2PNewDev.AudioSendThread monitorTask = null;
    private AudioBuffer audioBuffer4;
    private AudioByteQueue audioQueue = new AudioByteQueue();
    private AudioByteQueue audioBuffer2 = new AudioByteQueue();
    private AudioTrack audioTrack = null;
    private AudioTrack audioTrackBackup = null;
    private int audioPlayCount = 0;
    public static final byte DEFAULT_SEARCH_CODE = 2;
    public boolean forceMode = false;
    private static final int DEFAULT_PLAY_MODE = 0;
    public static final int DEFAULT_CHANNEL;
    public static final int DEFAULT_SESSION;
    public boolean m_isPlaybackPauseByUser = false;
    public boolean easyCamPlaybackEnd = false;
    public int easyCamHandle = -1;
    public boolean isHistory = false;

    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did = null;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession = null;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        /**
         * Resets the connection state but keeps the registered listeners. Use clear() to drop them
         * too.
         */
        public void clearData() {
            this.handleSession = -1;
            this.ppcsSession = null;
            this.isLoadThread = false;
        }

        public void clear() {
            this.handleSession = -1;
            this.ppcsSession = null;
            this.isLoadThread = false;
            this.avListeners.clear();
        }

        @Override
        public String toString() {
            return "P2PVO [did=" + this.did + ", handleSession=" + this.handleSession + ", ppcsSession=" + this.ppcsSession + ", avListeners=" + this.avListeners + "]";
        }

        @Override
        public boolean equals(Object obj) {
            // Equality is by did only. The other object is cast without a type check, and a null
            // did is never equal to anything.
            return this.did != null && obj != null ? this.did.equals(((DeviceSession) obj).did) : false;
        }
    }

    class FifoDecodeThread implements Runnable {
        private IAVListener avListener;
        private String key;
        public boolean isRunning;
        public EasyCamVideoBuffer videoBuffer;
        private VideoNodeByEasyCam currentNode;
        public boolean frameSyncEnabled;
        private int[] frameDims;
        private byte[] frameBuffer;
        private String listenerKey;
        private int channelIndex;
        private int location;
        private String channelKey;
        private int frameSize;
        private int decodeErrorCount;
        private long prevSyncTime;
        private long lastSyncTime;
        private int lastSeq;
        private long lastTimestamp;
        private int sleepCarry;
        long syncSleepTime;

        public FifoDecodeThread(String key, String avKey, int channelIndex, int maxCount, int location) {
            this.isRunning = true;
            this.frameSyncEnabled = false;
            this.frameDims = new int[4];
            this.frameBuffer = new byte[0];
            this.decodeErrorCount = 0;
            this.syncSleepTime = 0L;
            Logger.info(P2PNewDev.TAG, "EasyCamFIFODecode create");
            this.key = key;
            this.listenerKey = avKey;
            this.channelIndex = channelIndex;
            // The queue is bound to the EasyCam handle current at construction time. A later
            // change of easyCamHandle does not move it.
            this.videoBuffer = new EasyCamVideoBuffer(P2PNewDev.this.easyCamHandle, maxCount);
            this.location = location;
            this.channelKey = String.valueOf(location);
            // The listener is looked up once here. A listener registered under avKey after
            // construction is not seen by this thread.
            this.avListener = (IAVListener)P2PNewDev.this.avListenerMap2.get(avKey);
        }

        @Override
        public void run() {
            try {
                // decoding starts only at the first key frame
                boolean isFirstFrame = true;

                while(this.isRunning) {
                    // An empty queue or a user pause is polled every 20 ms instead of blocking.
                    if (this.videoBuffer.isEmpty()) {
                        Thread.sleep(20L);
                        Logger.info(P2PNewDev.TAG, "  m_fifoVideo.isEmpty()= true key=" + this.key);
                    } else if (P2PNewDev.this.m_isPlaybackPauseByUser) {
                        Thread.sleep(20L);
                    } else {
                        this.currentNode = this.videoBuffer.poll();
                        // During history playback, recording is resumed on the camera once fewer
                        // than 100 frames are buffered. The flag is cleared first so this happens
                        // only once per isHistory period.
                        if (P2PNewDev.this.isHistory && this.videoBuffer.getCount() < 100) {
                            Logger.debug("core", "SetRecordSuspended+handle:" + P2PNewDev.this.easyCamHandle + " false video");
                            P2PNewDev.this.isHistory = false;
                            EasyCamApi.getInstance().SetRecordSuspended(P2PNewDev.this.easyCamHandle, false);
                        }

                        VideoNodeByEasyCam videoNode = this.currentNode;
                        if (videoNode != null) {
                            int payloadType = videoNode.m_header.codec_id;
                            if (P2PNewDev.this.audioBuffer4 != null) {
                                Logger.debug("core_", "doVideoData seq:" + this.currentNode.seq + " fifo_size:" + this.videoBuffer.getCount() + " payloadType:" + payloadType + " frameType:" + this.currentNode.m_header.frametype + " a_size:" + P2PNewDev.this.audioBuffer4.buffer.size() + " easyCamPBEnd:" + P2PNewDev.this.easyCamPlaybackEnd);
                            } else {
                                Logger.debug("core_", "doVideoData seq:" + this.currentNode.seq + " fifo_size:" + this.videoBuffer.getCount() + " payloadType:" + payloadType + " frameType:" + this.currentNode.m_header.frametype + " easyCamPBEnd:" + P2PNewDev.this.easyCamPlaybackEnd);
                            }

                            // Only codec 0 (decoded by FfmpegIF) and codec 1 (decoded by
                            // HWH265_APIs) are handled. Other codec ids are polled and discarded.
                            if (payloadType == 0 || 1 == payloadType) {
                                boolean playbackEnd = false;
                                // The end of playback is reported only with the last buffered
                                // frame, when the queue is empty after this poll and the camera
                                // has signalled the end.
                                if (this.videoBuffer.isEmpty() && P2PNewDev.this.easyCamPlaybackEnd) {
                                    playbackEnd = true;
                                }

                                // Raw frames go to the stream listener even before the first key
                                // frame, while decoding waits for frametype 1.
                                this.callbackFrame(this.currentNode, playbackEnd);
                                if (isFirstFrame) {
                                    if (this.currentNode.m_header.frametype == 1) {
                                        this.decodeVideo(this.currentNode);
                                        isFirstFrame = false;
                                    }
                                } else {
                                    this.decodeVideo(this.currentNode);
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException ex) {
                Logger.debug(P2PNewDev.TAG, "InterruptedException " + this.key + " " + ex.getMessage());
            }

            // Runs both on normal stop and on interrupt, freeing the queue and dropping the
            // listener reference.
            this.release();
            Logger.debug("FIFODecode", "销毁解码线程：" + this.key + "  m_location=" + this.location);
        }

        public void release() {
            if (this.videoBuffer != null) {
                this.videoBuffer.clear();
                this.videoBuffer = null;
            }

            if (this.avListener != null) {
                this.avListener = null;
            }

        }

        private void decodeVideo(VideoNodeByEasyCam currentNode) {
            byte[] data = currentNode.pAVData;
            int dataSize = currentNode.nAVDataSize;
            RealMediaHeader header = currentNode.m_header;
            int frameType = header.frametype;
            int payloadType = header.codec_id;
            int width = currentNode.width;
            int height = currentNode.height;
            if (dataSize > 0 && width > 0 && height > 0) {
                // YUV420 frame size
                int yuvSize = width * height * 3 / 2;
                this.frameSize = yuvSize;
                if (this.frameBuffer.length != yuvSize) {
                    this.frameBuffer = new byte[yuvSize];
                }

                if (payloadType == 0) {
                    int ret = FfmpegIF.DecodingNewYUVWithStringChannel(this.channelKey, this.frameBuffer, yuvSize, data, dataSize, this.frameDims);
                    if (ret != 1) {
                        Logger.debug("core_", "doVideoData decodeAU 264_ Ret:" + ret);
                        ++this.decodeErrorCount;
                        // From the fifth failed H.264 decode on, the channel's decoder is released
                        // and initialised again at 640x360. The result is stored per location in
                        // ConstantsCore.
                        if (this.decodeErrorCount >= 5) {
                            FfmpegIF.DecodeReleaseWithStringChannel(this.channelKey);
                            ConstantsCore.m_nInitH264DecoderMore[this.location] = FfmpegIF.DecodeInitWithStringChannel(this.channelKey, 640, 360, 28);
                            Logger.debug("doVideoData", "销毁解码器  m_location=" + this.location + " key=" + this.key);
                        }

                    } else {
                        // A successful decode resets the error run, so only consecutive failures
                        // trigger reinitialisation.
                        this.decodeErrorCount = 0;
                        // The decoder's output size wins over the size in the node, because the
                        // YUV buffer holds what the decoder produced.
                        if (width != this.frameDims[0] || height != this.frameDims[1]) {
                            Logger.debug("doVideoData", "yuv width and height is change: " + width + " " + height + " " + this.frameDims[0] + " " + this.frameDims[1] + " " + this.key);
                            width = this.frameDims[0];
                            height = this.frameDims[1];
                        }

                        if (this.frameSyncEnabled) {
                            this.syncFrameTiming(currentNode.timestamp, currentNode.seq);
                        }

                        this.updateYuvFrame(this.listenerKey, this.channelIndex, width, height, 0, 0, this.frameBuffer);
                    }
                } else if (payloadType == 1) {
                    // The loop body runs at most once, because dataSize is set to 0 after the
                    // first pass. A failed decode returns before any frame is delivered.
                    for (; dataSize > 0; dataSize = 0) {
                        try {
                            int ret = HWH265_APIs.decodeAU(this.location, data, dataSize, this.frameBuffer, this.frameSize, this.frameDims);
                            if (ret <= 0) {
                                Logger.debug("core_", "decodeAU 265_ Ret:" + ret);
                                return;
                            }

                            if (width != this.frameDims[0] || height != this.frameDims[1]) {
                                Logger.debug(P2PNewDev.TAG, "retH265 yuv width or height is chang: " + width + " " + height + " " + this.frameDims[0] + " " + this.frameDims[1] + " " + this.key);
                                width = this.frameDims[0];
                                height = this.frameDims[1];
                            }

                            if (this.frameSyncEnabled) {
                                this.syncFrameTiming(currentNode.timestamp, currentNode.seq);
                            }

                            this.updateYuvFrame(this.listenerKey, this.channelIndex, width, height, 0, 0, this.frameBuffer);
                        } catch (Exception ex) {
                            Logger.debug(P2PNewDev.TAG, ex.toString());
                        }
                    }
                }
            }

        }

        // Sleeps so that frames are shown at the pace given by their timestamps.
        public void syncFrameTiming(long timestamp, int seq) {
            this.lastSyncTime = System.currentTimeMillis();
            long needSleepTime = 0L;
            if (this.lastTimestamp != 0L) {
                // The gap is narrowed to int before use. A gap of zero or less, such as a repeated
                // or reordered timestamp, falls back to 40 ms.
                needSleepTime = (long)((int)(timestamp - this.lastTimestamp));
                if (needSleepTime <= 0L) {
                    needSleepTime = 40L;
                }
            }

            // The first frame has no previous timestamp, so it gets the default 40 ms pacing.
            if (this.lastTimestamp == 0L) {
                needSleepTime = 40L;
            }

            // Capped so that a jump in timestamps never stalls display for more than one second.
            if (needSleepTime > 1000L) {
                needSleepTime = 1000L;
            }

            // Time spent since the previous sync, minus the sleep done then, is the time taken to
            // fetch and decode this frame. Example: previous sync at 5000 ms, now 5055 ms,
            // previous sleep 10 ms gives a decodeTime of 45 ms.
            long decodeTime = (long)((int)(this.lastSyncTime - this.prevSyncTime - this.syncSleepTime));
            // A negative or over-one-second value means the clock jumped or the thread was idle,
            // so an assumed 40 ms is used instead.
            if (decodeTime > 1000L || decodeTime < 0L) {
                decodeTime = 40L;
            }

            long sleepTime;
            // Sleep only for what the timestamp gap leaves after decoding. A 40 ms gap with 45 ms
            // of decoding means no sleep, and syncSleepTime becomes 0 so the next decodeTime is
            // not reduced by a sleep that never happened.
            if (needSleepTime > decodeTime + (long)this.sleepCarry) {
                sleepTime = needSleepTime - decodeTime - (long)this.sleepCarry;
                this.syncSleepTime = sleepTime;
                Logger.verbose("core_", "frameSync_seq:" + seq + " needSleepTime:" + needSleepTime + " decodeTime:" + decodeTime + " sleepTime:" + this.syncSleepTime);

                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                this.sleepCarry = 0;
            } else {
                this.syncSleepTime = 0L;
                Logger.verbose("core_", "frameSync_quickseq:" + seq + " needSleepTime:" + needSleepTime + " decodeTime:" + decodeTime + " sleepTime:" + this.syncSleepTime);
            }

            // These are saved only after any sleep, so the next decodeTime measures from the end
            // of this call.
            this.prevSyncTime = this.lastSyncTime;
            this.lastTimestamp = timestamp;
            this.lastSeq = seq;
        }

        public final void callbackFrame(VideoNodeByEasyCam node, boolean playbackEnd) {
            if (P2PNewDev.this.streamListener != null) {
                P2PNewDev.this.streamListener.callback(node.handle, node.pAVData, node.nAVDataSize, node.m_header.codec_id, node.timestamp, node.seq, node.width, node.height, node.wifiQuality, node.ivpType, node.ivpRectNum, node.ivpRects, node.uid, node.pbSessionNo, playbackEnd);
            }

        }

        /**
         * Frames arriving after isRunning turns false are logged and dropped, never delivered.
         */
        public final void updateYuvFrame(String varKey, int type, int width, int height, int code, int timestamp, final byte[] data) {
            if (!this.isRunning) {
                Logger.debug("core_", "线程销毁 updateAllDate不再执行");
            } else {
                IAVListener listener = this.avListener;
                if (listener != null) {
                    listener.updateMoreYUVFrame(varKey, type, data, width, height, timestamp, this.key);
                } else {
                    Logger.debug(P2PNewDev.TAG, "listener = null");
                }

            }
        }
    }

    class FifoDecodeThread2 implements Runnable {
        private ConcurrentHashMap<String, IAVListener> avListeners;
        public boolean enabled;
        private IAVListener listener;
        private IAVListener videoListener;
        private IAVListener audioListener;
        private IAVListener speakListener;
        private int decodeFlag;
        private byte lastFrameType;
        private String channelKey;
        private String listenerKey;
        private String avKey;

        FifoDecodeThread2() {
            this.enabled = true;
            this.decodeFlag = 0;
            this.lastFrameType = -1;
        }

        @Override
        public void run() {
        }

        /**
         * Listeners are fetched from the map on every frame, so registering or removing one takes
         * effect on the next frame. Only a missing speak listener is reported.
         */
        public final void updateAllDate(String key, int type, int width, int height, int timestamp, int code, final byte[] data) {
            if (!this.enabled) {
                Logger.debug("core_", "线程销毁 updateAllDate不再执行");
            } else {
                this.speakListener = (IAVListener)this.avListeners.get(this.channelKey);
                this.videoListener = (IAVListener)this.avListeners.get(this.listenerKey);
                this.audioListener = (IAVListener)this.avListeners.get(this.avKey);
                if (this.speakListener != null) {
                    this.speakListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastFrameType);
                    this.speakListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                } else {
                    reportStatus("listener == null");
                    Logger.debug("core_", "listener null" + this.channelKey);
                }

                if (this.videoListener != null) {
                    this.videoListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastFrameType);
                    this.videoListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

                if (this.audioListener != null) {
                    this.audioListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastFrameType);
                    this.audioListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

                if (this.listener != null) {
                    this.listener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastFrameType);
                    this.listener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

            }
        }
    }

    class PlaybackThread implements Runnable {
        private String did;
        private boolean audioEnabled;
        public boolean isRunning;
        private int[] remainingLength;
        private int timeoutCount;
        private int receivedLength;
        private int lastReadResult;
        private int expectedLength;

        public PlaybackThread(String did, boolean audioEnabled) {
            this.isRunning = true;
            this.remainingLength = new int[1];
            this.did = did;
            this.audioEnabled = audioEnabled;
        }

        @Override
        public void run() {
            // With no session or no open handle for this device, the worker stops and removes
            // itself so a new one can be started.
            if (P2PNewDev.this.sessions.get(this.did) == null) {
                this.isRunning = false;
                P2PNewDev.this.decodeWorkers.remove(this.did);
            } else {
                int handleSession = ((DeviceSession)P2PNewDev.this.sessions.get(this.did)).handleSession;
                if (handleSession == -1) {
                    this.isRunning = false;
                    P2PNewDev.this.decodeWorkers.remove(this.did);
                } else {
                    int[] lenHolder = new int[1];
                    byte[] tmpBuffer = new byte[DEFAULT_CHANNEL];
                    int packetBufSize = DEFAULT_SESSION;
                    byte[] packetBuf = new byte[packetBufSize];

                    while(this.isRunning) {
                        // 76-byte header first, then the payload it announces
                        lenHolder[0] = 76;
                        int ret = this.readVideoData(handleSession, (byte)3, packetBuf, 0, tmpBuffer, lenHolder, 20);
                        Logger.trace("core_", "readP2PData ret = " + ret);
                        if (ret == 0) {
                            SpeakHeader speakHead = new SpeakHeader();
                            Logger.trace("core_", "readP2PData mDestBuff = " + packetBufSize);
                            speakHead.setData(packetBuf);
                            // Only a header whose sync code prints as ff0001a7 is trusted.
                            // Otherwise the bytes are dropped and the loop reads the next 76.
                            if ("ff0001a7".equalsIgnoreCase(Integer.toHexString(speakHead.sync_code))) {
                                lenHolder[0] = speakHead.media_length;
                                // The payload is placed right after the header at offset 76, so
                                // the buffer holds header and data together.
                                ret = this.readVideoData(handleSession, (byte)3, packetBuf, 76, tmpBuffer, lenHolder, 150);
                                Logger.trace("core_", "readP2PData2 ret = " + ret + " tmp_iReadLength[0]" + lenHolder[0]);
                                // The payload must be non-empty and below DEFAULT_SESSION, and
                                // audio must be enabled. The queued length includes the 76-byte
                                // header, so a 320-byte payload queues 396 bytes.
                                if (ret == 0 && lenHolder[0] > 0 && lenHolder[0] < P2PNewDev.DEFAULT_SESSION && this.audioEnabled) {
                                    P2PNewDev.this.audioQueue.add(packetBuf, lenHolder[0] + 76);
                                }
                            }
                        }
                    }

                    // The worker removes itself from decodeWorkers on exit, so a new worker can be
                    // created for the same did.
                    P2PNewDev.this.decodeWorkers.remove(this.did);
                }
            }
        }

        // Reads length[0] bytes from the P2P channel in chunks into destBuffer at offset;
        // length[0] receives the number of bytes read.
        private int readVideoData(int handleSession, byte channel, byte[] destBuffer, int offset, byte[] readBuffer, int[] length, int timeoutMs) {
            this.expectedLength = length[0];
            this.remainingLength[0] = this.expectedLength;
            this.receivedLength = 0;
            this.timeoutCount = 0;

            while(this.receivedLength < this.expectedLength) {
                // Each PPCS_Read asks for at most DEFAULT_CHANNEL bytes, the size of readBuffer,
                // so one chunk always fits the temporary buffer.
                if (this.remainingLength[0] > P2PNewDev.DEFAULT_CHANNEL) {
                    this.remainingLength[0] = P2PNewDev.DEFAULT_CHANNEL;
                    Logger.debug(P2PNewDev.TAG, "readP2PVideoData:  " + this.remainingLength[0] + "  " + P2PNewDev.DEFAULT_CHANNEL + " nRet=" + this.lastReadResult + " in_iTimeOut_ms=" + timeoutMs);
                    if (!this.isRunning) {
                        Logger.debug("test_location", "readP2PVideoData is Run isReadRun=" + this.isRunning);
                        return this.lastReadResult;
                    }
                }

                int ret = PPCS_APIs.PPCS_Read(handleSession, channel, readBuffer, this.remainingLength, timeoutMs);
                this.lastReadResult = ret;
                if (ret < 0 && ret != -3) {
                    length[0] = this.receivedLength;
                    return ret;
                }

                int readSize = this.remainingLength[0];
                if (readSize == 0 && -3 == ret) {
                    ++this.timeoutCount;
                    // After more than 400 empty timeouts in a row the partial length is returned.
                    // At a 20 ms timeout that is about 8 seconds of silence.
                    if (this.timeoutCount > 400) {
                        length[0] = this.receivedLength;
                        return ret;
                    }

                    if (!this.isRunning) {
                        return ret;
                    }
                }

                if (readSize > 0) {
                    int destOffset = this.receivedLength + offset;
                    // Writes that would pass DEFAULT_SESSION, the size of the packet buffer, are
                    // refused with -5000 (CONN_ERROR_CODE) rather than overflowing it.
                    if (readSize + destOffset > P2PNewDev.DEFAULT_SESSION) {
                        Logger.debug(P2PNewDev.TAG, "====nRecvSize>1024000");
                        return -5000;
                    }

                    System.arraycopy(readBuffer, 0, destBuffer, destOffset, this.remainingLength[0]);
                    this.receivedLength += this.remainingLength[0];
                }

                // The next request is whatever is still missing, and it is clipped again to
                // DEFAULT_CHANNEL at the top of the loop.
                this.remainingLength[0] = this.expectedLength - this.receivedLength;
            }

            length[0] = this.receivedLength;
            return 0;
        }
    }
}
