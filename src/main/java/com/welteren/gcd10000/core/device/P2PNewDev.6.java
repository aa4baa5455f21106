package com.welteren.gcd10000.core.device;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.welteren.core.AdpcmCodec;
import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.entity.LocalAudioNode;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByLocalPlayBack;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.p2p.h265_api.HWH265_APIs;
import com.p2p.h265_api.HWH265_GetWidth_APIs;
import com.p2p.pppp_api.st_PPCS_Session;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {
    // assigned in the static initializer
    private static final String TAG;

    public static final byte DEFAULT_SEARCH_CODE = 0x02;
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    public static final int CONN_ERROR_CODE = -5000;//自定义错误码
    // assigned in the static initializer
    public static final int DEFAULT_CONFIG_VALUE;

    private static P2PNewDev instance = null;

    private LinkedHashMap<String, IAVListener> avListenerMap2 = new LinkedHashMap<>();
    public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    /**
     * 音视频数据监听
     * <li>key:String
     * <li>value:IAVListener音视频观察者
     */
    private ConcurrentHashMap<String, IAVListener> avListenerMap;
    public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<>(4);

    private boolean isWaiting;
    public boolean autoReconnect = true;
    private AudioTrack audioTrack = null;
    // 本地回放
    private LocalAudioQueue localAudioQueue;
    private LinkedHashMap<String, Integer> channelIds;
    public boolean forceMode = false;

    /**
     * 存放设备P2P会话数据
     */
    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        /**
         * device unique code
         */
        public String did;
        /**
         * P2P connection handle
         */
        public int handleSession = -1;
        /** pppp session */
        public st_PPCS_Session ppcsSession;
        /**
         * 音视频监听观察者
         */
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        /**
         * mark,默认值为false
         */
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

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
            return "P2PVO [did=" + did + ", handleSession=" + handleSession
                    + ", ppcsSession=" + ppcsSession + ", avListeners="
                    + avListeners + "]";
        }

        public boolean equals(Object obj) {
            return (this.did != null && obj != null && this.did.equals(((DeviceSession)obj).did));
        }
    }

    /**
     * 本地回放音频线程
     *
     */
    class LocalAudioPlayer extends Thread {
        private AudioTrack audioTrack = null;
        private boolean trackStarted = false;
        private boolean running = true;

        public final static int LOCAL_BUFFER_SIZE = 5*1024;
        public final static int FRAME_SIZE = 320;
        byte[] outBuffer = new byte[LOCAL_BUFFER_SIZE];
        private int outOffset;
        private int chunkCount;
        public final static int CHUNK_SIZE = 320*2;//音频解码buf:640
        byte[] chunkBuffer = new byte[CHUNK_SIZE];
        private int[] decodeOut = new int[1];
        private int splitPos = 0;
        ArrayList<byte[]> frameChunks = new ArrayList<>();

        @Override
        public void run() {
            while (running) {
                try {
                    if (localAudioQueue.isEmpty()) {
                        sleep(20);
                        continue;
                    }
                    LocalAudioNode localAudioNode = localAudioQueue.poll();
                    if (localAudioNode == null) {
                        continue;
                    }
                    if (!trackStarted) {
                        // The track is created lazily on the first node as 8000 Hz; passing
                        // audioChannel 0 selects mono and audioFormat 1 selects 16-bit PCM,
                        // matching 320 input bytes decoding to 640 output bytes.
                        startTrack(8000, 0, 1);
                    }
                    playAudio(localAudioNode.codeId, localAudioNode.audioData, localAudioNode.nAudioDataSize);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
            // The queue is cleared and the track released only after running turns false, so
            // stopRunning takes effect at most one sleep or one node later.
            localAudioQueue.clear();
            stopTrack();
        }

        public void stopRunning(){
            this.running = false;
        }

        private void playAudio(int codecId, byte[] audioData, int nAudioDataSize) {
            // Only codec ids 0x89 (G711U) and 0x8a (G711A) are played; nodes with any other codec
            // id are consumed from the queue and silently dropped.
            if (codecId == 0x89 || codecId == 0x8a) {
                byte[] audioContent = splitAudioFrames(audioData, nAudioDataSize);
                int audioContentLength = audioContent.length;
                outOffset = 0;
                Arrays.fill(decodeOut, 0);
                // The frame count is capped so the decoded output fits outBuffer: 5120 / 640 = 8
                // chunks at most, so a buffer holding 20 frames of 320 bytes still yields only 8
                // decoded chunks (5120 bytes) and the rest is dropped.
                int pcmSize = Math.min(audioContentLength / FRAME_SIZE, LOCAL_BUFFER_SIZE / CHUNK_SIZE);
                int pos = 0;
                for (int k = 0; k < pcmSize; k++) {
                    // The frame at index k is copied to the front of audioContent because the
                    // decoder reads FRAME_SIZE bytes from offset 0; this overwrites earlier
                    // frames, which is acceptable only because they have already been decoded.
                    System.arraycopy(audioContent, k * FRAME_SIZE, audioContent, 0, FRAME_SIZE);
                    //解码
                    if (codecId == 0x8a) {
                        AdpcmCodec.G711A_AudioDecode(chunkBuffer, decodeOut, audioContent, FRAME_SIZE);
                    } else if (codecId == 0x89) {
                        AdpcmCodec.G711U_AudioDecode(chunkBuffer, decodeOut, audioContent, FRAME_SIZE);
                    }
                    pos = k * CHUNK_SIZE;
                    System.arraycopy(chunkBuffer, 0, outBuffer, pos, CHUNK_SIZE);
                }
                outOffset = outOffset + (pcmSize * CHUNK_SIZE);
                audioTrack.write(outBuffer, 0, outOffset);
            }
        }

        private byte[] splitAudioFrames(byte[] audioData, int nAudioDataSize) {
            // Input of 320 bytes or less is returned unchanged, so a buffer shorter than one frame
            // yields a pcmSize of zero and nothing is written to the track.
            if (nAudioDataSize > FRAME_SIZE) {
                frameChunks.clear();
                splitPos = 0;
                // The loop bound uses the smaller of the declared size and the real array length,
                // so a size larger than the array cannot read past its end.
                int dataLimit = Math.min(nAudioDataSize, audioData.length);
                while (splitPos + FRAME_SIZE <= dataLimit) {
                    byte[] temp = new byte[FRAME_SIZE];
                    System.arraycopy(audioData, splitPos, temp, 0, FRAME_SIZE);
                    frameChunks.add(temp);
                    // Each stride skips 28 bytes after every 320-byte frame, so input laid out as
                    // 348-byte records gives one frame per record; a trailing partial frame
                    // shorter than 320 bytes is discarded.
                    splitPos += (FRAME_SIZE + 28);
                }
                chunkCount = frameChunks.size();
                audioData = new byte[chunkCount * FRAME_SIZE];
                int currentPosition = 0;
                for (byte[] byteChunk : frameChunks) {
                    System.arraycopy(byteChunk, 0, audioData, currentPosition * FRAME_SIZE, FRAME_SIZE);
                    currentPosition++;
                }
                return audioData;
            }
            return audioData;
        }

        public synchronized boolean startTrack(int sampleRate, int audioChannel, int audioFormat) {
            if (!trackStarted) {
                int channelConfig;
                // A value of 1 means stereo and anything else means mono.
                if (audioChannel == 1) {
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
                } else {
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                }
                int targetFormat = audioFormat == 1 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
                int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, targetFormat);
                // A minimum buffer size error leaves trackStarted false, so run retries creating
                // the track on every later node.
                if (bufferSize == AudioTrack.ERROR_BAD_VALUE || bufferSize == AudioTrack.ERROR) {
                    return false;
                }
                try {
                    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, targetFormat, bufferSize, AudioTrack.MODE_STREAM);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return false;
                }
                audioTrack.play();
                trackStarted = true;
                return true;
            }
            return false;
        }

        public synchronized void stopTrack() {
            if (trackStarted) {
                if (audioTrack != null) {
                    audioTrack.stop();
                    audioTrack.release();
                    audioTrack = null;
                }
                trackStarted = false;
            }
        }
    }

    /**
     * 本地回放解码类
     * 
     */
    class VideoPlayThread extends Thread {
        boolean running = false;//音视频解码线程开关控制
        private String deviceKey;//设备标识key
        private String streamKey;//连接串口标识key
        private LocalPlayBackBuffer videoPlaybackBuffer;//解码音视频数据池
        private int videoWidth = 0;         //视频数据宽
        private int videoHeight = 0;        //视频数据高
        private int decoderIndex; //硬解码器索引
        public boolean startPending = true;//是否启动播放
        public boolean waitingForIFrame = true;//是否等I帧
        private int[] decodeInfo = new int[4];
        private byte[] videoData = new byte[0];
        private String decodeKey;//软解码标识
        private boolean decodeFailed = false;
        private long baseTime = 0;
        private VideoNodeByLocalPlayBack videoNode;
        private long lastDecodeTime = 0;
        private int sleepTime = 0;
        private int reserved;
        private int ti_sec;
        private int ti_millisec;
        private int frameType;
        private int media_length;
        private int frameSize, elsped, lagTime = 0, frameDelayTime = 0;
        public long lastTimeStamp = 0;
        private int lastFrameNo = 0;
        private String listenerKey;
        private int[] sizeInfo = new int[2];
        private int channelNo;//通道号
        private int rateValue = 0;
        private int codeId = 0;
        private long frameTimeLong=0;
        private int decodeResult=-1;
        private Integer spsValue0=new Integer(0);
        private Integer spsValue1=new Integer(0);
        private Integer spsValue2=new Integer(0);
        private int[] spsValues=new int[3];
        private int decodeErrorCount=0;
        private Set<Map.Entry<String, IAVListener>> entries;
        private String key;
        private IAVListener listener;

        public VideoPlayThread(String did, String key, int channelNo, int videoBufferSize) {
            videoPlaybackBuffer = new LocalPlayBackBuffer(videoBufferSize);
            this.deviceKey = new String(did);
            this.streamKey = new String(key);
            this.channelNo = channelNo;
            this.decoderIndex = 0;

            this.decodeKey = String.valueOf(this.decoderIndex);
            this.listenerKey = key + "_" + (10000);
            start2();
        }

        public void run() {
            baseTime = System.currentTimeMillis();
            while (running) {
                try {
                    if (videoPlaybackBuffer.isEmpty()) {
                        sleep(20);
                        continue;
                    }
                    if (isWaiting) {
                        sleep(20);
                        continue;
                    }
                    if (startPending) {
                        if (waitingForIFrame) {
                            // Non-I frames polled here are dropped without decoding, because a
                            // decoder cannot start from a predicted frame.
                            VideoNodeByLocalPlayBack firstNode = videoPlaybackBuffer.poll();
                            if (firstNode.m_header.frametype == (byte) 0x01) {
                                decodeFrame(firstNode.m_header, firstNode.pAVData, firstNode.nAVDataSize);
                                waitingForIFrame = false;
                            }
                            continue;
                        } else {
                            if (videoPlaybackBuffer.getCount() < 5) {
                                sleep(20);
                                continue;
                            }
                            startPending = false;
                        }
                    }
                    videoNode = videoPlaybackBuffer.poll();
                    if (videoNode != null) {
                        decodeFrame(videoNode.m_header, videoNode.pAVData, videoNode.nAVDataSize);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
            // The decoder is released before the buffer, and the finish callback fires only after
            // both, so listeners are told playback ended once resources are gone.
            releaseDecoder();//销毁解码器
            release();
            DevicesManage.getInstance().mSettingListener.retLocalPlaybackFinish();
        }

        public void start2() {
            running = true;
        }

        public void stopPlaying() {
            running = false;
        }

        public void release() {
            videoPlaybackBuffer.clear();
            videoPlaybackBuffer = null;
            videoData = null;
        }

        private void releaseDecoder() {
            if (ConstantsCore.m_nInitH265DecoderMore[decoderIndex] != -1){
                int ret = HWH265_APIs.delete(decoderIndex);
                if (ret == 0) {
                    ConstantsCore.m_nInitH265DecoderMore[decoderIndex] = -1;
                    Logger.e(TAG, "销毁H265解码器：" + deviceKey + "  " + decoderIndex);

                }
            }
        }

        private void decodeFrame(RealMediaHeader m_header, byte[] framedata, int length) {
            reserved = m_header.getResevered()[0];
            ti_sec = m_header.getTv_sec();
            ti_millisec = m_header.getTv_msec();
            // ti_millisec / 1000 is integer division, so any value below 1000 adds zero; for
            // example 5 s and 400 ms gives 5000.
            frameTimeLong = (ti_millisec / 1000) + (long) ti_sec * 1000;
            frameType = m_header.frametype;
            switch (m_header.codec_id) {
                case 0x4e:
                    if (!decodeFailed || frameType == (byte) 0x01) {
                        decodeFailed = false;
                        media_length = m_header.getMedia_length();
                        if (media_length > 0) {
                            try {
                                if (frameType == (byte) 0x01) {
                                    int ret = HWH265_GetWidth_APIs.getSpsInfoFromFrame(framedata, length, spsValues,m_header.codec_id);
                                    spsValue0=spsValues[0];
                                    spsValue1=spsValues[1];
                                    spsValue2=spsValues[2];
                                    if(ret>=0){
                                        Arrays.fill(sizeInfo, 0);
                                        int sizeRet = HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(framedata, spsValue1, sizeInfo,spsValue0);
                                        if (sizeRet < 0) {
                                            return;
                                        }
                                        videoWidth = sizeInfo[0];
                                        videoHeight = sizeInfo[1];
                                    }
                                    if (lastTimeStamp == 0) {
                                        baseTime = System.currentTimeMillis();
                                    }
                                    // If the SPS cannot be parsed, the size falls back to
                                    // 1920x1080 so a YUV buffer can still be allocated; the
                                    // decoder's reported size corrects it afterwards.
                                    if (videoWidth <= 0 || videoHeight <= 0) {
                                        videoWidth = 1920;
                                        videoHeight = 1080;
                                    }
                                }
                                if (videoWidth > 0 && videoHeight > 0) {
                                    // YUV 4:2:0 needs width*height*3/2 bytes, for example
                                    // 1920*1080*3/2 = 3110400; the buffer is reallocated only when
                                    // this size changes.
                                    frameSize = videoWidth * videoHeight * 3 / 2;
                                    if (videoData.length != frameSize) {
                                        videoData = new byte[frameSize];
                                    }
                                    decodeResult=FfmpegIF.DecodingNewYUVWithStringChannel(decodeKey, videoData, frameSize,framedata, media_length, decodeInfo);
                                    if (decodeResult <= 0) {
                                        media_length = 0;
                                        decodeFailed = true;
                                        decodeErrorCount++;
                                        // After five consecutive failures the software decoder is
                                        // torn down and reinitialised; the counter is reset only
                                        // by a successful decode, so every later failure
                                        // reinitialises again.
                                        if(decodeErrorCount>=5) {
                                            FfmpegIF.DecodeReleaseWithStringChannel(decodeKey);
                                            ConstantsCore.m_nInitH264DecoderMore[decoderIndex] = FfmpegIF.DecodeInitWithStringChannel(decodeKey, 640 * 1, 360 * 1, 0x1c);
                                        }
                                    } else {
                                        decodeErrorCount=0;
                                        if(videoWidth != decodeInfo[0] || videoHeight != decodeInfo[1]) {
                                            videoWidth=decodeInfo[0];
                                            videoHeight=decodeInfo[1];
                                        }
                                        lastDecodeTime = System.currentTimeMillis();
                                        if (lastTimeStamp != 0) {
                                            // Pacing uses the gap between stream timestamps,
                                            // replaced by 40 ms (25 fps) when the gap is zero,
                                            // negative, above one second or on the first frame.
                                            frameDelayTime = (int) (frameTimeLong - lastTimeStamp);
                                            if (frameDelayTime <= 0) {
                                                frameDelayTime = 1000 / 25;
                                            }
                                        }
                                        if (lastTimeStamp == 0 || frameDelayTime > 1000) {
                                            frameDelayTime = 1000 / 25;
                                        }
                                        // A break in frame numbering cancels the wait and any
                                        // accumulated lag, so the frame after a gap is shown
                                        // immediately.
                                        if (m_header.getFrameno() != lastFrameNo + 1) {
                                            frameDelayTime = 0;
                                            lagTime = 0;
                                        }
                                        lastFrameNo = m_header.getFrameno();
                                        lastTimeStamp = frameTimeLong;
                                        // The time spent since the last pacing point, excluding
                                        // the previous sleep, is treated as work time; values over
                                        // one second are treated as 40 ms.
                                        elsped = (int) (lastDecodeTime - baseTime - sleepTime);
                                        if (elsped > 1000) {
                                            elsped = 1000 / 25;
                                        }
                                        baseTime = System.currentTimeMillis();
                                        // If the frame interval exceeds the work time plus the
                                        // lag, the thread sleeps for the remainder; otherwise the
                                        // deficit is carried into lagTime. For example, a 40 ms
                                        // interval with 15 ms of work and no lag sleeps 25 ms. Lag
                                        // over one second is dropped rather than caught up.
                                        if (frameDelayTime > (elsped + lagTime)) {
                                            sleepTime = frameDelayTime - elsped - lagTime;
                                            sleep(sleepTime);
                                            lagTime = 0;
                                        } else {
                                            lagTime = lagTime + elsped - frameDelayTime;
                                            sleepTime = 0;
                                            if (lagTime > 1000) {
                                                lagTime = 0;
                                            }
                                        }
                                        dispatchFrame(streamKey, channelNo, framedata,media_length, frameType,
                                                videoWidth, videoHeight, rateValue, m_header.codec_id,ti_sec,(byte)reserved,codeId,videoData);
                                    }
                                }
                            } catch (Exception e) {
                                Logger.e(TAG,e.toString());
                            }
                        }
                    }
                    break;
                case 0x50:
                    if ((ConstantsCore.m_nInitH265DecoderMore[decoderIndex] != -1 || frameType == (byte) 0x01) && (!decodeFailed || frameType == (byte) 0x01)) {
                        decodeFailed = false;
                        if (frameType == (byte) 0x01) {
                            HWH265_GetWidth_APIs.getSpsInfoFromFrame(framedata, length,spsValues,m_header.codec_id);
                            spsValue0=spsValues[0];
                            spsValue1=spsValues[1];
                            spsValue2=spsValues[2];
                            Arrays.fill(sizeInfo, 0);
                            HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(framedata, spsValue1,sizeInfo, spsValue0);
                            if (ConstantsCore.m_nInitH265DecoderMore[decoderIndex] == -1) {
                                ConstantsCore.m_nInitH265DecoderMore[decoderIndex] = HWH265_APIs.createWithChannel(decoderIndex, sizeInfo[0], sizeInfo[1]);
                                videoWidth = sizeInfo[0];
                                videoHeight = sizeInfo[1];
                            } else {
                                if(sizeInfo[0] != videoWidth || sizeInfo[1] != videoHeight) {
                                    HWH265_APIs.delete(decoderIndex);
                                    ConstantsCore.m_nInitH265DecoderMore[decoderIndex] = -1;
                                    ConstantsCore.m_nInitH265DecoderMore[decoderIndex] = HWH265_APIs.createWithChannel(decoderIndex, sizeInfo[0], sizeInfo[1]);
                                    videoWidth=sizeInfo[0];
                                    videoHeight=sizeInfo[1];
                                }
                            }
                            if (lastTimeStamp == 0) {
                                baseTime = System.currentTimeMillis();
                            }
                        }
                        // This loop runs at most once: it processes media_length bytes and then
                        // sets dataLength to 0; a length of zero or less skips decoding.
                        for (int dataLength = m_header.getMedia_length(); dataLength > 0; dataLength = 0) {
                            try {
                                if (videoWidth <= 0) {
                                    return;
                                }
                                if (videoHeight <= 0) {
                                    return;
                                }
                                frameSize = videoWidth * videoHeight * 3 / 2;
                                if (videoData.length != frameSize) {
                                    videoData = new byte[frameSize];
                                }
                                int ret = HWH265_APIs.decodeAU(decoderIndex, framedata, dataLength, videoData, frameSize, decodeInfo);
                                if (ret <= 0) {
                                    Logger.e(TAG, "no decode data");
                                    decodeFailed = true;
                                    return;
                                }
                                // A decoder size that differs from the parsed SPS size drops the
                                // frame without marking failure, so decoding continues with the
                                // next frame.
                                if (decodeInfo[0] > 0 && (videoWidth != decodeInfo[0] || videoHeight != decodeInfo[1])) {
                                    Logger.e(TAG, "bmp width and height,change=" + decodeInfo[2]);
                                    return;
                                }
                                //处理速度
                                lastDecodeTime = System.currentTimeMillis();
                                if (lastTimeStamp != 0) {
                                    frameDelayTime = (int) (frameTimeLong - lastTimeStamp);
                                    if (frameDelayTime <= 0) {
                                        frameDelayTime = 1000 / 25;
                                    }
                                }
                                if (lastTimeStamp == 0 || frameDelayTime > 1000) {
                                    frameDelayTime = 1000 / 25;
                                }
                                if (m_header.getFrameno() != lastFrameNo + 1) {
                                    frameDelayTime = 0;
                                    lagTime = 0;
                                }
                                lastFrameNo = m_header.getFrameno();
                                lastTimeStamp = frameTimeLong;
                                elsped = (int) (lastDecodeTime - baseTime - sleepTime);
                                if (elsped > 1000) {
                                    elsped = 1000 / 25;
                                }
                                baseTime = System.currentTimeMillis();
                                if (frameDelayTime > (elsped + lagTime)) {
                                    sleepTime = frameDelayTime - elsped - lagTime;
                                    sleep(sleepTime);
                                    lagTime = 0;
                                } else {
                                    lagTime = lagTime + elsped - frameDelayTime;
                                    sleepTime = 0;
                                    if (lagTime > 1000) {
                                        lagTime = 0;
                                    }
                                }
                                dispatchFrame(streamKey, channelNo, framedata, dataLength, frameType,
                                        videoWidth, videoHeight, rateValue, m_header.codec_id, ti_sec,(byte)reserved,codeId,videoData);
                            } catch (Exception e) {
                                Logger.e(TAG,e.toString());
                            }

                        }
                    } else if(ConstantsCore.m_nInitH265DecoderMore[decoderIndex] == -1 && frameType != (byte) 0x01){
                        Logger.d(TAG,"clear not I frame data key=" + deviceKey + ",framteType=" + frameType);
                    }
                    break;
            }
        }

        public void dispatchFrame(String did, int channels, byte[] framedata,  int length,  int frameType,
                            int videoWidth, int videoHeight,  int rateValue,  int codecID, int tsSec,byte mCurChannel,int codeId,
                            byte[] YUVDataList) {
            // The listener map is matched by substring, so every key containing the device key or
            // the "<key>_10000" marker receives each frame.
            entries = P2PNewDev.this.avListenerMap.entrySet();
            for (Map.Entry<String, IAVListener> entry : entries) {
                key = entry.getKey();
                if (key.contains(deviceKey) || key.contains(listenerKey)) {
                    listener = entry.getValue();
                    listener.updateMoreDataAVInfo(did, channels, framedata, length,
                            frameType, videoWidth, videoHeight, rateValue, codecID);
                    listener.updateMoreDataAVInfoDate(did,channels,tsSec,mCurChannel);
                    listener.updateMoreYUVFrame(did, channels, YUVDataList, videoWidth, videoHeight,codeId,deviceKey);
                }
            }
        }
    }
}
