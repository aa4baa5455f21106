package com.welteren.gcd10000.core.device;
import android.text.TextUtils;
import com.welteren.core.utils.PublicFunction;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.CodeRate;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNode;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide P2P connection manager. It keeps one DeviceSession per device id and runs two kinds
 * of reader on each PPCS handle: DataReceiver for commands on channel 0, and ReceiveTask for media
 * on channel 1.
 */
public class P2PNewDev {
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    // maximum size of a single PPCS read
    public static final int DEFAULT_CHANNEL;
    // size of the stream data buffer
    public static final int DEFAULT_SESSION;
    public static final int CONN_ERROR_CODE = -5000;
    public static final byte DEFAULT_SEARCH_CODE = 0x02;
    private static final String TAG;

    private static final byte[] DEFAULT_KEY;

    private static final int MODE_ACTIVE = 1;

    private static P2PNewDev instance;
    private Class callbackClass;
    private Method callbackMethod;
    private Method receiveCommandMethod;

    private LinkedHashMap<String, Integer> channelIds;
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<>();
    public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);

    private String currentId = "0";

    private AudioByteQueue videoQueue = new AudioByteQueue();
    private int audioPlayCount = 0;
    public boolean mirrored = false;
    public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<>(16);

    public int playSpeed = 1;
    public String recordPath;

    /**
     * Per-device connection state. The session only counts as live while handleSession is not -1;
     * both readers check that before starting.
     */
    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<>();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        /**
         * Resets the connection fields but keeps avListeners, so listeners survive a reconnect.
         * Use clear() to drop them as well.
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
            return "P2PVO [did=" + did + ", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession + ", avListeners=" + avListeners + "]";
        }

        /**
         * Equality depends on did alone, and o is cast without a type check. Passing anything
         * other than a DeviceSession throws ClassCastException.
         */
        @Override
        public boolean equals(Object o) {
            return did != null && o != null && did.equals(((DeviceSession) o).did);
        }
    }

    /**
     * Command reader for channel 0. Each message is a 16-byte header whose int at offset 12 gives
     * the body length. The body is read into the same buffer starting at offset 16, so the
     * callback gets header and body together.
     */
    class DataReceiver implements Runnable {
        private static final int MAX_BUFFER_SIZE = 256000;
        private String did;
        private DeviceSession deviceInfo;
        private Object[] callbackArgs = new Object[2];
        private int[] readLength = new int[1];
        private int expectedLength;
        private int receivedLength;
        private int lastReadResult;
        private int timeoutCount;

        public DataReceiver(String did) {
            Logger.info(TAG, "---ThreadReceive create.  " + did);
            this.did = did;
        }

        @Override
        public void run() {
            deviceInfo = sessions.get(did);
            if (deviceInfo == null) {
                return;
            }
            int avIndex = deviceInfo.handleSession;
            if (avIndex == -1) {
                return;
            }
            int[] outNetEvent = new int[1];

            byte[] outBuf = new byte[MAX_BUFFER_SIZE];
            byte[] tempBuff = new byte[MAX_BUFFER_SIZE];
            int frameLenth = 0;
            int i;
            // Runs until isLoadThread is cleared or a read fails with anything other than -3.
            while (deviceInfo.isLoadThread) {
                try {
                    // Sleeps 40 ms between messages to keep the loop from spinning on an idle
                    // link.
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // outNetEvent carries the byte count in and the received count out. Setting it to
                // 16 asks for exactly one header.
                outNetEvent[0] = 16;
                if (0 == (i = readPpcsData(avIndex, (byte) 0, outBuf, 0, tempBuff, outNetEvent, 20))) {
                    // For example, a length of 100 at offset 12 makes the next call fill bytes 16
                    // to 115.
                    frameLenth = PublicFunction.byteToInt(outBuf, 12);
                    outNetEvent[0] = frameLenth;
                    if (0 == (i = readPpcsData(avIndex, (byte) 0, outBuf, 16, tempBuff, outNetEvent, 20))) {
                        invokeDataCallback(deviceInfo.did, outBuf);
                    } else {
                        // A -12 or -13 result also resets the cached search code for this device
                        // before the offline check runs.
                        if (-12 == i || -13 == i) {
                            SearchCodeCache.getInstance().resetSearchCodeOnTimeout(did);
                        }
                        if (handleOfflineError(i)) {
                            break;
                        }
                    }
                } else {
                    if (-12 == i || -13 == i) {
                        SearchCodeCache.getInstance().resetSearchCodeOnTimeout(did);
                    }
                    if (handleOfflineError(i)) {
                        break;
                    }
                }
            }
            // Exiting for any reason drops the offline listener, so a later offline event for this
            // id is not reported.
            Logger.info(TAG, "---ThreadReceive is exit.  " + did);
            if (offlineListeners.containsKey(did)) {
                offlineListeners.remove(did);
            }
        }

        /**
         * Returns true when the read loop must stop. -3 is treated as a read timeout and is
         * retried, and every other code counts as offline. The listener fires at most once: it is
         * removed under the lock on the singleton, so this reader and the stream reader cannot
         * both report it.
         */
        private boolean handleOfflineError(int i) {
            if (-3 != i) {
                synchronized (P2PNewDev.instance) {
                    if (offlineListeners.containsKey(did)) {
                        Logger.info("core_", "offlineCallbackByError : " + i);
                        offlineListeners.get(did).onOffline(i);
                        offlineListeners.remove(did);
                    } else {
                        Logger.info("core_", "offlineCallbackByError null ");
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * Reuses one argument array for every call, so the receiver must not keep hold of it. The
         * same outBuf is also refilled on the next loop.
         */
        protected void invokeDataCallback(String did, byte[] data) {
            callbackArgs[0] = did;
            callbackArgs[1] = data;

            try {
                receiveCommandMethod.invoke(callbackClass, callbackArgs);
            } catch (IllegalAccessException e) {
                Logger.info(TAG, "---ThreadReceive is IllegalAccessException.");
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Logger.info(TAG, "---ThreadReceive is InvocationTargetException.");
                e.printStackTrace();
            }
        }

        /**
         * Reads exactly outNetEvent[0] bytes into out_btBuf at out_iWritePos. Each PPCS_Read is
         * capped at DEFAULT_CHANNEL. Return values: 0 on success; a negative PPCS code with
         * outNetEvent[0] set to the partial count; or -3 after more than 400 empty timeouts, or as
         * soon as isLoadThread is cleared. That means a stalled peer holds the thread for about
         * 400 × in_iTimeOut_ms before giving up. Returns CONN_ERROR_CODE if the data would overrun
         * out_btBuf.
         */
        int readPpcsData(int in_P2P_Handle, byte in_ach, byte[] out_btBuf,
                         int out_iWritePos, byte[] tempBuff, int[] outNetEvent, int in_iTimeOut_ms) {
            expectedLength = outNetEvent[0];
            readLength[0] = expectedLength;
            receivedLength = 0;
            timeoutCount = 0;
            while (receivedLength < expectedLength) {
                // 设置本次需要读取的命令数据的大小
                if (readLength[0] > DEFAULT_CHANNEL) {
                    readLength[0] = DEFAULT_CHANNEL;
                }
                // 调用p2p接口,读取Device的命令数据
                lastReadResult = PPCS_APIs.PPCS_Read(in_P2P_Handle, in_ach, tempBuff, readLength, in_iTimeOut_ms);
                // 读取结果判断，如果小于0读取出错，直接返回失败
                if (lastReadResult < 0 && lastReadResult != -3) {
                    outNetEvent[0] = receivedLength;
                    return lastReadResult;
                }
                if (readLength[0] == 0 && -3 == lastReadResult) { // 说明读取数据超时
                    timeoutCount++;
                    if (timeoutCount > 400) {
                        outNetEvent[0] = receivedLength;
                        return lastReadResult;
                    } else {
                        if (!deviceInfo.isLoadThread) {
                            Logger.info("ThreadReceiveAction", "readP2PVideoData is Run isReadRun=" + deviceInfo.isLoadThread + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                            return lastReadResult;
                        }
                    }
                }
                // A zero-length read copies nothing; the next request goes back to the full
                // remaining count.
                if (readLength[0] <= 0) {
                    readLength[0] = expectedLength - receivedLength;
                    continue;
                }
                if (readLength[0] + out_iWritePos + receivedLength > out_btBuf.length) {
                    Logger.info(TAG, "====nRecvSize>1024000");
                    return P2PNewDev.CONN_ERROR_CODE;
                }
                // 将本次数据缓存（tempBuff）中读取出的数据拷贝到命令数据缓存中
                System.arraycopy(tempBuff, 0, out_btBuf, receivedLength + out_iWritePos, readLength[0]);
                receivedLength += readLength[0];
                readLength[0] = expectedLength - receivedLength;
            }
            outNetEvent[0] = receivedLength;
            return 0;


        }
    }

    /**
     * Media reader for channel 1. Frames have a 32-byte RealMediaHeader and a body of media_length
     * bytes. Frames are routed to per-channel decoders keyed "did_channel", but only for channels
     * registered in channelLocations.
     */
    class ReceiveTask implements Runnable {
        private String did;
        private String streamKey;
        private Object[] callbackArgs = new Object[1];
        private BufferedOutputStream recordStream;
        public Map<Integer, CodeRate> rateMap;
        public boolean reading = true;
        private int[] remainingLength = new int[1];
        private int expectedLength;
        private int receivedLength;
        private long startTime = 0;
        private long endTime = 0;
        private int pendingFrames = 0;
        private int lastChannel = 0;
        private long bytesTotal = 0;
        private long lastSpeedTime = 0;
        public boolean needsSpeedReset = false;
        private int timeoutCount;
        private int lastReadResult;
        private byte[] recordBuffer;

        public ReceiveTask(String did) {
            this.did = did;
            // Key used for the decoder's stream lookup, shared by every channel of this device.
            streamKey = did + "_10000";
            rateMap = new HashMap<>();
        }

        protected void invokeCallback(String str) {
            callbackArgs[0] = str;
            try {
                if (callbackMethod != null) {
                    callbackMethod.invoke(callbackClass, callbackArgs);
                }
            } catch (IllegalAccessException e) {
                Logger.info(TAG, "---ThreadReceive is IllegalAccessException.");
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Logger.info(TAG, "---ThreadReceive is InvocationTargetException.");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Logger.info("ThreadReadStream", "test_location 创建了码流接收线程: " + did);

            if (sessions.get(did) == null) {
                Logger.info(TAG, "test_location ThreadReadStream P2PVO is null,0006,DID=" + did);
                reading = false;
                receiveTasks.remove(did);
                return;
            }
            // The handle is read once. If the session is replaced later, this reader still reads
            // the old handle until it stops.
            int avIndex = sessions.get(did).handleSession;
            if (avIndex == -1) {
                Logger.info(TAG, "test_location ThreadReadStream handleSession is -1 " + did);
                reading = false;
                receiveTasks.remove(did);
                return;
            }
            int len;
            int nRet = 0;

            int[] outNetEvent = new int[1];
            byte[] buff = new byte[DEFAULT_CHANNEL];
            byte[] media_data1 = new byte[DEFAULT_SESSION];
            HashMap<Integer, String> codeMap = new HashMap<>();
            String syncHex;
            RealMediaHeader header;

            while (reading) {
                // Ask for exactly one 32-byte header.
                outNetEvent[0] = 32;
                if (0 == (nRet = readVideoData(avIndex, (byte) 1, media_data1, 0, buff, outNetEvent, 20))) {
                    header = new RealMediaHeader();
                    header.setData(media_data1);
                    syncHex = Integer.toHexString(header.sync_code);
                    // ff0001a5 marks live frames and ff0001a6 marks playback frames. Any other
                    // value means the stream is out of step.
                    if (!"ff0001a5".equalsIgnoreCase(syncHex) && !"ff0001a6".equalsIgnoreCase(syncHex)) {
                        // header out of step: move the bytes from the frame marker on to the front and read the rest
                        len = findFrameMarker(media_data1);
                        if (len == 0) {
                            continue;
                        }
                        outNetEvent[0] = len;
                        byte[] buf_data2 = new byte[DEFAULT_SESSION];
                        // 32 - len - 4 + 4 reduces to 32 - len. For example, len 8 keeps 24 bytes,
                        // and the next read refills bytes 24 to 31.
                        System.arraycopy(media_data1, len, buf_data2, 0, 32 - len - 4 + 4);
                        System.arraycopy(buf_data2, 0, media_data1, 0, buf_data2.length);
                        if (0 == (nRet = readVideoData(avIndex, (byte) 1, media_data1, 32 - len - 4 + 4, buff, outNetEvent, 20))) {
                            header.setData(media_data1);
                        } else {
                            invokeCallback("head error:" + nRet);
                            if (handleOfflineError(nRet)) {
                                break;
                            } else {
                                continue;
                            }
                        }
                    }
                    outNetEvent[0] = header.media_length;
                    // The body gets a longer 150 ms timeout than the header and lands right after
                    // it at offset 32.
                    nRet = readVideoData(avIndex, (byte) 1, media_data1, 32, buff, outNetEvent, 150);
                    // This handleOfflineError also treats 0 as success, since nRet here is the
                    // body result.
                    if (handleOfflineError(nRet)) {
                        break;
                    }
                    int channelId = header.channel;
                    // Caches the "did_channel" string so each frame does not build a new key.
                    String _did = codeMap.get(channelId);
                    if (_did == null) {
                        _did = did + "_" + channelId;
                        codeMap.put(channelId, _did);
                    }

                    //开启了该通道
                    if (channelLocations.get(_did) != null) {
                        if (nRet == 0) {
                            // Empty bodies, and bodies at or past the buffer size, are skipped
                            // without counting toward the rate.
                            if (outNetEvent[0] <= 0 || outNetEvent[0] >= DEFAULT_SESSION) {
                                continue;
                            }

                            if (_did != null) {
                                FifoDecodeThread2 subThread2 = connectTasks.get(_did);
                                // A pending speed change is applied on the first playback frame
                                // after it is requested. Queued frames are flushed first so the
                                // old speed does not linger. playSpeed then returns to 1.
                                if (subThread2 != null && 1 == audioPlayCount && needsSpeedReset) {
                                    subThread2.decoder.removeAll();
                                    needsSpeedReset = false;
                                    setStreamMode(playSpeed);
                                    playSpeed = 1;
                                    Logger.info(TAG, "m_fifoVideo.removeAll() and playbackSpeed:" + playbackSpeed);
                                }
                            }
                            int transedsize;
                            switch (header.frametype) {
                                case 1:
                                case 2: {
                                    // The first video frame of a channel creates its decoder:
                                    // queue depth 300 for playback (audioPlayCount 1) and 60
                                    // otherwise. If creation throws, the frame is not queued.
                                    FifoDecodeThread2 t2 = connectTasks.get(_did);
                                    if (t2 == null) {
                                        invokeCallback("decode create");
                                        try {
                                            if (1 == audioPlayCount) {//回放
                                                t2 = new FifoDecodeThread2(_did, did, channelId, 300, channelLocations.get(_did), streamKey);
                                            } else {
                                                Logger.info("core_", "FIFODecode create");
                                                t2 = new FifoDecodeThread2(_did, did, channelId, 60, channelLocations.get(_did), streamKey);
                                            }

                                            connectTasks.put(_did, t2);
                                            DevicesManage.getInstance().cachedThreadPool.execute(t2);
                                        } catch (Exception e) {
                                            Logger.info("core_", "FIFODecode Integer.intvalue error");
                                        }
                                    }
                                    if (t2 != null) {
                                        // Only frames whose sync code matches the current mode are
                                        // decoded: a5 when live, a6 during playback. Frames left
                                        // over from the other mode are dropped.
                                        if ((0 == audioPlayCount && "ff0001a5".equalsIgnoreCase(syncHex))
                                                || (1 == audioPlayCount && "ff0001a6".equalsIgnoreCase(syncHex))) {
                                            t2.decoder.enqueue(new VideoNode(header, media_data1, outNetEvent[0]));
                                        } else {
                                            Logger.info("core_", "receive sync not match cur playback:" + audioPlayCount);
                                        }
                                    }
                                    // Rate accounting counts the header too, so a 1000-byte body
                                    // adds 1032.
                                    transedsize = outNetEvent[0] + 32;
                                    if (mirrored) {
                                        handleMediaFrame(header, media_data1, outNetEvent);
                                    }
                                }
                                break;
                                case 8: {
                                    // During playback, only audio from the channel in currentId is
                                    // queued. A non-numeric currentId silently drops the audio.
                                    if (1 == audioPlayCount) {//回放
                                        String currentId = P2PNewDev.this.currentId;
                                        if (!TextUtils.isEmpty(currentId)) {
                                            try {
                                                if (Integer.parseInt(currentId) == header.channel) {
                                                    videoQueue.add(media_data1, outNetEvent[0] + 32);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    } else {
                                        videoQueue.add(media_data1, outNetEvent[0] + 32);
                                    }
                                    transedsize = outNetEvent[0] + 32;
                                    if (mirrored) {
                                        handleAudioFrame(media_data1, outNetEvent);
                                    }
                                }
                                break;
                                default:
                                    // Other frame types are read and discarded, and add nothing to
                                    // the rate.
                                    transedsize = 0;
                                    break;
                            }
                            // Byte totals per channel. The first frame records the start time used
                            // to work out the rate.
                            CodeRate currentRate = rateMap.get(channelId);
                            if (currentRate == null) {
                                currentRate = new CodeRate();
                                currentRate.setSumSize(transedsize);
                                currentRate.setLastLong(System.currentTimeMillis());
                                rateMap.put(channelId, currentRate);
                            } else {
                                currentRate.setSumSize(currentRate.getSumSize() + transedsize);
                            }
                            // Channel 1 is also totalled under key 10003.
                            if (channelId == 1) {
                                currentRate = rateMap.get(10003);
                                if (currentRate == null) {
                                    currentRate = new CodeRate();
                                    currentRate.setSumSize(transedsize);
                                    currentRate.setLastLong(System.currentTimeMillis());
                                    rateMap.put(10003, currentRate);
                                } else {
                                    currentRate.setSumSize(currentRate.getSumSize() + transedsize);
                                }
                            }
                        } else {
                            invokeCallback("body error:" + nRet);
                        }
                    }
                } else {
                    if (handleOfflineError(nRet)) {
                        break;
                    }
                    invokeCallback("head error:" + nRet);
                }
            }
            // Removes itself from receiveTasks so a new reader can be started for this device.
            if (offlineListeners.containsKey(did)) {
                offlineListeners.remove(did);
            }
            receiveTasks.remove(did);
            Logger.info("ThreadReadStream", "test_location 码流接收线程销毁了: " + did);
        }

        /**
         * Returns true when the loop must stop: any code other than 0 or -3. As in DataReceiver,
         * the offline listener fires once under the singleton lock.
         */
        private boolean handleOfflineError(int i) {
            if (-3 != i && 0 != i) {
                synchronized (P2PNewDev.instance) {
                    if (offlineListeners.containsKey(did)) {
                        Logger.info("core_", new StringBuilder().append("offlineCallbackByError : ").append(i).toString());
                        offlineListeners.get(did).onOffline(i);
                        offlineListeners.remove(did);
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Opens recordPath in append mode and writes the file header first. Failures are only
         * logged, which leaves recordStream null.
         */
        private void startRecording() {
            try {
                Logger.debug("core_", "recorePrepare");
                recordStream = new BufferedOutputStream(new FileOutputStream(recordPath, true));
                recordStream.write(ConstantsCore.LOCAL_FILE_HEAD);
                recordStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes happen only while recordPath is set, and each write is flushed so a crash keeps
         * what has been written.
         */
        private void saveRecord(byte[] bytes, int offset, int length) {
            if (recordPath != null) {//是否录制
                Logger.debug("core_", "saveRecord");
                try {
                    recordStream.write(bytes, offset, length);
                    recordStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Closing starts the MP4 conversion of recordPath. If no stream was ever opened, the
         * conversion listener gets onFail instead.
         */
        private void stopRecording() {
            if (recordStream != null) {
                Logger.debug("core_", "saveRecordOver");
                try {
                    recordStream.close();
                    convertRecordToMp4(recordPath, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.info("core_", "saveRecordOver mp4OverListener onFail");
                if (mp4ConvertListener != null) {
                    mp4ConvertListener.onFail();
                }
            }
        }

        /**
         * Same contract as readPpcsData, with two differences: the overrun check is against
         * DEFAULT_SESSION rather than the array length, and clearing reading ends it early.
         */
        private int readVideoData(int in_P2P_Handle, byte in_ach,
                                  byte[] out_btBuf, int out_iWritePos, byte[] tempBuff,
                                  int[] outNetEvent, int in_iTimeOut_ms) {
            expectedLength = outNetEvent[0];
            remainingLength[0] = expectedLength;
            receivedLength = 0;
            timeoutCount = 0;
            while (receivedLength < expectedLength) {
                // 设置本次需要读取的命令数据的大小
                if (remainingLength[0] > DEFAULT_CHANNEL) {
                    remainingLength[0] = DEFAULT_CHANNEL;
                    Logger.info(TAG, "readP2PVideoData:  " + remainingLength[0] + "  " + DEFAULT_CHANNEL + " nRet=" + lastReadResult + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                    if (!reading) {
                        Logger.error("test_location", "readP2PVideoData is Run isReadRun=" + reading);
                        return lastReadResult;
                    }
                }
                // 调用p2p接口,读取Device的命令数据
                lastReadResult = PPCS_APIs.PPCS_Read(in_P2P_Handle, in_ach, tempBuff, remainingLength, in_iTimeOut_ms);
                // 读取结果判断，如果小于0读取出错，直接返回失败
                if (lastReadResult < 0 && lastReadResult != -3) {
                    outNetEvent[0] = receivedLength;
                    Logger.error("test_location", "readP2PVideoData nRet=" + lastReadResult);
                    return lastReadResult;
                }
                if (remainingLength[0] == 0 && -3 == lastReadResult) { // 说明读取数据超时
                    timeoutCount++;
                    if (timeoutCount > 400) {
                        outNetEvent[0] = receivedLength;
                        Logger.error("test_location", "readP2PVideoData ERROR_PPCS_TIME_OUT 400");
                        return lastReadResult;
                    } else {
                        if (!reading) {
                            Logger.error("test_location", "readP2PVideoData is Run isReadRun=" + reading + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                            return lastReadResult;
                        }
                    }
                }
                if (remainingLength[0] > 0) {
                    if (receivedLength + out_iWritePos + remainingLength[0] > DEFAULT_SESSION) {
                        Logger.info(TAG, "====nRecvSize>1024000");
                        return P2PNewDev.CONN_ERROR_CODE;
                    }
                    // 将本次数据缓存（tempBuff）中读取出的数据拷贝到命令数据缓存中
                    System.arraycopy(tempBuff, 0, out_btBuf, receivedLength + out_iWritePos, remainingLength[0]);
                    receivedLength += remainingLength[0];
                    remainingLength[0] = expectedLength - receivedLength;
                } else {
                    remainingLength[0] = expectedLength - receivedLength;
                }
            }
            outNetEvent[0] = receivedLength;
            return 0;
        }


    }

    OnMp4ConvertOver mp4ConvertListener;
    private int playbackSpeed = 1;
}
