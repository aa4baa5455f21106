package com.welteren.gcd10000.core.device;

import android.media.AudioRecord;

import com.welteren.core.AdpcmCodec;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.LocalAudioNode;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.TalkHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByLocalPlayBack;
import com.welteren.gcd10000.core.util.Logger;
import com.linkwil.audio_process.Apm;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;
import com.p2p.protocol.Protocol_APIs;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {
    private final static String TAG;

    private static P2PNewDev instance;

    private boolean audioEnabled2;
    private boolean audioReady = false;
    private LocalAudioQueue localAudioQueue;
    private int retryCount;
    private boolean isSending;

    private boolean keepAlive = false;
    private boolean isBusy;
    private byte[] audioBuffer3;
    private Apm audioProcessor;

    public final static String CONN_SERVER_TYPE = "CONN_SERVER";
    public final static String CONN_LOGIN_MODE = "CONN_LOGIN";
    public final static int CONN_ERROR_CODE = -5000;

    public final static int DEFAULT_CHANNEL;
    public final static int DEFAULT_SESSION;

    public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<String, FifoDecodeThread2>(16);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<String, P2POfflineListener>(4);

    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;

        public String did;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        /**
         * Unlike clear(), this keeps the registered AV listeners.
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
            return "P2PVO [did=" + did + ", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession
                    + ", avListeners=" + avListeners + "]";
        }

        @Override
        public boolean equals(Object o) {
            // Sessions compare by did only; o is cast without a type check, so a non-DeviceSession
            // argument throws ClassCastException. No hashCode override is shown.
            if (this.did != null && o != null && this.did.equals(((DeviceSession) o).did)) {
                return true;
            }
            return false;
        }
    }

    LocalPlaybackThread localPlayback;

    class LocalPlaybackThread extends Thread {
        private LocalAudioPlayer frameWorker;
        private VideoPlayThread videoWorker;

        private String baseName;
        private String filePath;
        private FileInputStream fileStream;
        private long position;
        private byte[] headerBuf = new byte[28];
        private byte[] frameBuf = new byte[DEFAULT_SESSION];

        public LocalPlaybackThread(String did, String path) {
            baseName = did;
            filePath = path;
        }

        @Override
        public void run() {
            FileChannel fc = null;
            try {
                String path = this.filePath;
                fileStream = new FileInputStream(path);
                // skip the 19-byte file header
                fileStream.skip(19);
                position = 19L;
                fc = fileStream.getChannel();
                long fileSize = fc.size();
                String name2 = baseName + "_0";
                videoWorker = new VideoPlayThread(name2, baseName, 0, 20);
                videoWorker.start();
                frameWorker = new LocalAudioPlayer();
                frameWorker.start();
                while (true) {
                    if (position >= fileSize) {
                        // whole file read: wait until the queued frames have been played
                        while (videoWorker.frameQueue.size() > 0) {
                            // isBusy also cancels the drain wait, and is cleared here so the next
                            // playback is not stopped at once.
                            if (isBusy) {
                                stopWorkers();
                                isBusy = false;
                                return;
                            } else
                                Thread.sleep(20);
                        }
                        break;
                    } else if (isBusy) {
                        if (fc != null) {
                            fc.close();
                        }
                        if (fileStream != null) {
                            fileStream.close();
                        }
                        stopWorkers();
                        return;
                    } else {
                        // While isSending is set, reading pauses and anything already queued is
                        // dropped so stale frames are not played afterwards.
                        while (P2PNewDev.this.isSending) {
                            if (videoWorker.frameQueue.size() > 0) {
                                videoWorker.frameQueue.clear();
                                localAudioQueue.clear();
                            }
                            Thread.sleep(20);
                        }
                        if (retryCount != -1) {
                            // seek: restart from the first key frame at or after the requested time
                            videoWorker.startPending = true;
                            videoWorker.waitingForIFrame = true;
                            // Rewind to just past the 19-byte header: skipping by (19 - position)
                            // from the current offset brings the stream back to offset 19 wherever
                            // the last read left it.
                            fileStream.skip(-position + 19L);
                            int i = 19;
                            while (i < fileSize) {
                                fileStream.read(headerBuf);
                                RealMediaHeader mtmp = Protocol_APIs.getLocalPlayHead(headerBuf);
                                // A negative length or one larger than frameBuf ends the scan, so
                                // a corrupt header cannot overrun the buffer or skip backwards.
                                if (mtmp.media_length < 0 || mtmp.media_length > frameBuf.length) {
                                    break;
                                }
                                // Frames before the requested second, and every frame that is not
                                // type 1, are skipped unread, so playback resumes only on a type 1
                                // frame stamped at or after retryCount.
                                if (mtmp.tv_sec < retryCount || mtmp.frametype != 1) {
                                    fileStream.skip(mtmp.media_length);
                                    // The running offset counts both the fixed 28-byte header and
                                    // its payload, for example 28 + 1000 = 1028 bytes per frame,
                                    // so it matches the stream position after the skip.
                                    i += (headerBuf.length + mtmp.media_length);
                                    continue;
                                }
                                fileStream.read(frameBuf, 0, mtmp.media_length);
                                i += (headerBuf.length + mtmp.media_length);
                                if (audioEnabled2) {
                                    if (mtmp.frametype == 1 || mtmp.frametype == 2)
                                        videoWorker.frameQueue.add(
                                                new VideoNodeByLocalPlayBack(mtmp, frameBuf, mtmp.media_length));
                                    else if (mtmp.frametype == 8) {
                                        localAudioQueue.add(new LocalAudioNode(frameBuf, mtmp.media_length, 0x89));
                                    }
                                } else {
                                    if (mtmp.frametype == 1 || mtmp.frametype == 2)
                                        videoWorker.frameQueue.add(
                                                new VideoNodeByLocalPlayBack(mtmp, frameBuf, mtmp.media_length));
                                }
                                // Only the first matching frame is queued here; the outer loop
                                // reads the rest in order from the new position.
                                position = (i);
                                // -1 marks the seek as handled so the next pass reads
                                // sequentially.
                                retryCount = (-1);
                                // Resetting baseTimestamp makes the video worker re-anchor its
                                // timing on the frame after the seek.
                                videoWorker.baseTimestamp = (0L);
                                break;
                            }
                            // Still set means no suitable frame was found before the end of the
                            // file, so playback stops.
                            if (retryCount != -1) {
                                retryCount = (-1);
                                stopWorkers();
                                return;
                            }
                        }
                        // Back-pressure: at most about 10 video frames are queued ahead of the
                        // player, polled every 20 ms.
                        while (videoWorker.frameQueue.size() > 10) {
                            Thread.sleep(20);
                        }
                        fileStream.read(headerBuf);
                        RealMediaHeader mtmp = Protocol_APIs.getLocalPlayHead(headerBuf);
                        // Same bound as in the seek scan; a bad length ends the read loop and
                        // falls through to cleanup.
                        if (mtmp.media_length < 0 || mtmp.media_length > frameBuf.length) {
                            break;
                        }
                        fileStream.read(frameBuf, 0, mtmp.media_length);
                        // position is compared with the channel size to detect end of file, so it
                        // must advance by header plus payload exactly as read.
                        position = (position + headerBuf.length + mtmp.media_length);
                        if (mtmp.frametype == 1 || mtmp.frametype == 2)
                            videoWorker.frameQueue.add(
                                    new VideoNodeByLocalPlayBack(mtmp, frameBuf, mtmp.media_length));
                        else if (mtmp.frametype == 8) {
                            // Audio frames (type 8) are queued only when audioEnabled2 is set;
                            // otherwise they are read and dropped.
                            if (audioEnabled2) {
                                localAudioQueue.add(new LocalAudioNode(frameBuf, mtmp.media_length, 0x89));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fc != null) {
                    try {
                        fc.close();
                        Logger.debug("ThreadReadLocalStream", " fc is close ");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileStream != null) {
                    try {
                        fileStream.close();
                        Logger.debug("ThreadReadLocalStream", " fileInputStream is close ");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs after the finally block on normal exit and on exceptions; the early returns
            // above call stopWorkers themselves.
            stopWorkers();
        }

        public void stopWorkers() {
            if (videoWorker != null) {
                videoWorker.stopPlay();
            }
            if (frameWorker != null) {
                frameWorker.stopPlay();
            }
            // Clearing the outer reference lets a new playback thread be created after this one
            // ends.
            localPlayback = null;
            videoWorker = null;
            frameWorker = null;
        }
    }

    class AudioSendThread extends Thread {
        private AudioRecord recorder;
        public boolean running = true;
        private boolean initialized = true;

        public boolean aecEnabled = false;
        public boolean processingEnabled = true;

        private int writeHandle = -1;

        public AudioSendThread() {
        }

        @Override
        public void run() {
            byte[] cache = new byte[320];
            int[] encLen = new int[1];
            int framesFed = 0;
            while (running) {
                if (!audioReady) {
                    try {
                        Logger.debug("core_", "send audio sleep");
                        Thread.sleep(1000);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (keepAlive && recorder != null && audioBuffer3 != null) {
                    recorder.read(audioBuffer3, 0, audioBuffer3.length);
                    if (aecEnabled && processingEnabled) {
                        // With echo cancellation on but no processor, the loop skips encoding and
                        // sending this buffer.
                        if (audioProcessor == null) continue;
                        // 160 samples of 16-bit audio equals 320 bytes; this assumes audioBuffer3
                        // holds at least that much.
                        short[] samples = new short[160];
                        ByteBuffer.wrap(audioBuffer3)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .asShortBuffer().get(samples);
                        // A fixed 30 ms delay is passed to the echo canceller for every frame.
                        audioProcessor.SetStreamDelay(30);
                        audioProcessor.ProcessCaptureStream(samples, 0);
                        ByteBuffer.wrap(audioBuffer3)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .asShortBuffer().put(samples);
                        framesFed++;
                    }
                    // 编码
                    int samplesCount = audioBuffer3.length;
                    byte[] output = new byte[samplesCount];
                    // 10^(4 × 0.05) = 10^0.2, roughly 1.585, which is a 4 dB gain.
                    double gain = Math.pow(10, 4 * 0.05);
                    amplify(audioBuffer3, audioBuffer3.length, output, 16, gain);
                    byte[] encoded = new byte[audioBuffer3.length];
                    AdpcmCodec.G711U_AudioEncode(encoded, encLen, output, samplesCount);
                    // 分包发带头
                    TalkHeader tHead = new TalkHeader();
                    if (aecEnabled && processingEnabled) {
                        // With processing on, two encoded 160-byte halves are collected into the
                        // 320-byte cache and sent as one packet; framesFed counts up to 2 and then
                        // resets.
                        if (framesFed == 1 || framesFed == 2) {
                            // The first half goes to offset 0, the second to offset 160.
                            System.arraycopy(encoded, 0, cache, (framesFed - 1) * 160, 160);
                            if (framesFed == 2) {
                                byte[] merged = tHead.getData(cache, cache.length);
                                // Nothing is written until writeHandle is at least 0; the default
                                // -1 suppresses sending.
                                if (writeHandle > -1) {
                                    PPCS_APIs.PPCS_Write(writeHandle, (byte) 3, merged, merged.length);
                                }
                                framesFed = 0;
                            }
                        } else framesFed = 0;
                    } else {
                        // Without processing, each buffer is sent alone with the length reported
                        // by the encoder.
                        byte[] merged = tHead.getData(encoded, encLen[0]);
                        if (writeHandle > -1) {
                            PPCS_APIs.PPCS_Write(writeHandle, (byte) 3, merged, merged.length);
                        }
                    }
                }
            }
        }

        public int amplify(byte[] data, int nSize, byte[] bDecode, int nSizeOfType, double nPower) {
            if (nSizeOfType == 16) {
                // Samples are little-endian 16-bit pairs; an odd nSize would read one byte past
                // the end.
                for (int i = 0; i < nSize; i += 2) {
                    int value = readShort(data, i);
                    // The product is truncated to int before clamping, so values past the 16-bit
                    // range are held at 32767 or -32768 instead of wrapping.
                    value *= nPower;
                    if (value > 32767) value = 32767;
                    else if (value < -32768) value = -32768;
                    bDecode[i] = (byte) (value & 0xff);
                    bDecode[i + 1] = (byte) ((value >> 8) & 0xff);
                }
            }
            return 0;
        }

        private short readShort(byte[] data, int offset) {
            int b1 = data[offset] & 0xff;
            // The high byte keeps its sign and the low byte is masked, so the pair decodes as a
            // signed 16-bit sample.
            int b2 = data[offset + 1] << 8;
            return (short) (b2 | b1);
        }

        public synchronized void startRecording() {
            // 8000 Hz with Android constants 2 and 2 (mono input, 16-bit PCM); source 1 is the
            // microphone.
            int bufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
            recorder = new AudioRecord(1, 8000, 2, 2, bufferSize);
            Logger.debug("core_", "send audio bufferSize:" + bufferSize);
            recorder.startRecording();
        }

        public synchronized void stopRecording() {
            // Release errors are logged and ignored; recorder is only nulled when stop and release
            // both succeed.
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                } catch (Exception ex) {
                    Logger.debug("core_", "releaseAudioRecord fail");
                }
            }
        }
    }
}
