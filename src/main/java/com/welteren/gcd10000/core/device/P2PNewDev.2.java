package com.welteren.gcd10000.core.device;
import android.text.TextUtils;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.audio.AudioBuffer;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.Tools;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class P2PNewDev {
    private static final String TAG;

    public static final int DEFAULT_VALUE;

    private BufferedOutputStream eventStream;

    // 语音对讲缓冲
    private AudioBuffer audioBuffer4;
    private FileReadTask commandThread;
    private LinkedHashMap<String, Integer> channelIds;

    public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<String, FifoDecodeThread>(16);
    // 接收数据线程列表
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<String, ReceiveTask>(4);

    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<String, P2POfflineListener>(4);

    public boolean autoReconnect = true;
    private String currentId = "0";

    // 是否开启语音标识
    private boolean audioReady = false;

    // 默认搜索码
    public static final byte DEFAULT_SEARCH_CODE = 0x02;
    private static final int MODE_ACTIVE = 1;

    private int lastVideoWidth = -1;
    private AudioByteQueue videoQueue = new AudioByteQueue();
    private int audioPlayCount = 0;

    // 是否是强制模式
    public boolean forceMode = false;

    public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<String, Integer>(16);

    public ConcurrentHashMap<String, Integer> locationCounters = new ConcurrentHashMap<String, Integer>(4);

    // 视频会话
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<String, DeviceSession>();
    // 序列码与Did索引
    private ConcurrentHashMap<Integer, String> handleNames = new ConcurrentHashMap<Integer, String>();

    // 服务器方式连接符
    public static final String CONN_SERVER_TYPE = "CONN_SERVER";
    // 连接错误码
    public static final int CONN_ERROR_CODE = -5000;

    // 缓冲区
    private byte[] commandBuffer = new byte[1];

    private static final byte[] DEFAULT_KEY;

    public boolean streamClosed = false;
    public String eventFilePath = "";
    public int audioMode = -1;
    public boolean isDownloading = false;
    private boolean backEnabled = false;
    private long aovSeekTime = 0L;

    public class DeviceSession implements Serializable {
        /**
         * 持有会话
         */
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        public boolean isLoadThread = false;

        // 码流数据接收线程
        public DataReceiver receiveThread = null;

        /**
         * The handle and the PPCS session are reset but the listeners are kept. clear() also drops
         * the listeners.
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

        @Override
        public boolean equals(Object obj) {
            // Sessions are equal when their did matches.
            return did != null && obj != null && did.equals(((DeviceSession) obj).did);
        }
    }

    /**
     * 按did前缀选择初始化字符串进行连接
     *
     * @param did         主机ID
     * @param searchCode  查询方式
     * @param mIsSkipRely 是否跳过中转
     * @return 连接句柄，did无效时返回-1
     */
    private int connectByPrefix(String did, byte searchCode, boolean mIsSkipRely) {
        // The prefix checks read the first six characters, so a did of five characters or fewer is
        // rejected before substring can throw.
        if (TextUtils.isEmpty(did) || did.length() <= 5) {
            return -1;
        }
        int handle;

        // The prefixes are tested in this order and the first match picks the init string. A did
        // that matches none connects through plain PPCS_Connect with no init string.
        if (did.substring(0, 6).contains("NGL") || did.substring(0, 6).contains("NGLS")) {
            return connectByServer(did, searchCode, "EEGDFHBBKBIFGEJJFDHGFDENGFNHHCMEHDFKAJDAAAIIKCKICGBDDIPFHBKDIOKCBFNCKBCFPFNKBJDH", mIsSkipRely);
        } else if ("KYPTP".equalsIgnoreCase(did.substring(0, 5))) {
            return connectByServer(did, searchCode, "EEGDFHBBKBIFGCJKFAHNENFHGEMMGGMHGHENAEDHBBIFKIKACOBODDOJHLKCJCKCBBNHLLCCPFMH", mIsSkipRely);
        } else if ("SZWAAA".equalsIgnoreCase(did.substring(0, 6))) {
            return connectByServer(did, searchCode, "EEGDFHBAKMIIGIJCEBHLFFEOGGNEHBMHHAFPAMDMADJNKNKFDCAHDBPEGPLGIGLGADNJKJDAOENEBJCKIC:SZWP2PKEY@", mIsSkipRely);
        } else if (did.startsWith("IOTB")) {
            return connectByServer(did, searchCode, "EBGCEBBBKAIEGDIDFFHDFLFJGJNIGEMOHFFPAMDFBDINKDLFCDBACEOHHJLHJIKPBKMALLCJOH:ZWIOTBPKEY@", mIsSkipRely);
        } else if (did.startsWith("IOTD")) {
            return connectByServer(did, searchCode, "EJGNFJBAKMIIGMJFFPHKFBEGGONJHINJHJFABICAAGJCLNLPDDAGCIOIGOLPJEKPAHMCLDCBONMCACDIJCNLIPBMMO:RSIOTDPKEY@", mIsSkipRely);
        } else if (did.startsWith("IOTE")) {
            return connectByServer(did, searchCode, "EBGDENBNKCJJGFJKEOGLFJEGHDMBHPNOGEFCBICNALJELKKODPANDLPGGIKGIPLJBBNDKHCDPDNKAC:RSIOTEPKEY@", mIsSkipRely);
        } else if (did.startsWith("IOTF")) {
            return connectByServer(did, searchCode, "EBGAEKBKKGJNGBJOEJHDFNEHHFNPHMNNGDFFBBCCAEJALOLNDBAECJOOGILJJBKHAPMKLNCFOJMGACDGJMNGICBDMB:RSIOTFPKEY@", mIsSkipRely);
        } else if (did.startsWith("GZIOTA")) {
            return connectByServer(did, searchCode, "ECGCEKBKKDJPHLJLEOGDEMEMHNMOHANKGEEOBNCNBDIDLDLICDBECAOBHPLDJPKNBJMDLACMPIMIANDGIBNHIEBBMD:RSGZIOPKEY@", mIsSkipRely);
        } else if (did.startsWith("YLIOTA")) {
            return connectByServer(did, searchCode, "EBGJEGBGKGICGBJIEIHCFMEDHDNJHKNLGBFHBPDAAJJILDKHDEACDEPBGCLGIGLBBJNPKNDCPONEBCDM:RSYLIOPKEY@", mIsSkipRely);
        } else if (did.startsWith("BOTD")) {
            return connectByServer(did, searchCode, "EBGAEMBMKGJMHLJLEOGMEEEEHBMEGFNBGOEEAKCFBPINKKLOCNBJDHONHGKCIIKGBBNMKOCKPBNNAHDHICMJIBBDNPPB:RSBOTDPKEY@", mIsSkipRely);
        } else if (did.startsWith("BOTC")) {
            return connectByServer(did, searchCode, "EBGEEOBOKHJOHKJKEPGPEDEDHFMHGHNDGKEHBECEBMILLLLDCBBDCHOCHOKMJOKNBNNNLBCKPNNBALDIIFNDIAAK:RSBOTCPKEY@", mIsSkipRely);
        } else if (did.startsWith("BOTE")) {
            return connectByServer(did, searchCode, "EIGBFFBKKEJGGKJBECHIFFEOHINCHDMFHKFABODBAIJMLFKBDBABCLPDGILLJFLJAJMMKADLOLMGBMCLJHMD:RSBOTEPKEY@", mIsSkipRely);
        } else if (did.startsWith("YLTB")) {
            return connectByServer(did, searchCode, "EJGNFJBAKMIIGLJBEAHKFHENHONEHPNDHDFMBFDKADJBLKKODNANCPPHGELAIALFAHNNKODAOHNHBCCFJDMH:RSYLTBPKEY@", mIsSkipRely);
        } else if (did.startsWith("IOTG")) {
            return connectByServer(did, searchCode, "EBGCEBBBKIJHHMJMEKGOECECHHMFGANEGLEGACCNBEIBKHLDCABEDNOHHLKNJPKMBINMLACOPKMKAPDFIJNPILBONDPN:RSIOTGPKEY@", mIsSkipRely);
        }else {
            Logger.debug("core_", "PPCS_APIs.PPCS_Connect default");
                handle = PPCS_APIs.PPCS_Connect(did, searchCode, 0);
        }

        return handle;
    }

    /**
     * 按初始化字符串连接服务器
     */
    private int connectByServer(String did, byte searchCode, String initKey, boolean mIsSkipRely) {
        //是否是低功耗设备
        boolean lowpower = false;
        // A did that starts with any low-power prefix forces search code 0x7D. The same flag then
        // changes the JSON built below.
        List<String> lowPowerDidList = DevicesManage.getInstance().getLowPowerDidList();
        for (String lowDid : lowPowerDidList) {
            if (did.startsWith(lowDid)) {
                searchCode = (byte) 0x7D;
                lowpower = true;
                break;
            }
        }

        return PPCS_APIs.PPCS_ConnectByServer(did, searchCode, 0,
                buildConnectJson(did, initKey, searchCode, mIsSkipRely, lowpower));
    }

    /**
     * 获取初始化配置，生成失败时返回初始化字符串本身
     */
    private String buildConnectJson(String did, String initKey, byte searchCode, boolean mIsSkipRely, boolean lowpower) {
        Logger.debug("core_", "getInitStringByAdd");
        JSONObject connObjc = new JSONObject();
        try {
            connObjc.accumulate("InitString", initKey);
            // Low-power devices get a 40 timeout when relay is skipped and 15 otherwise. They then
            // always get SkipDeviceRelay, whatever the caller asked for.
            if (lowpower) {
                if (mIsSkipRely) {
                    connObjc.accumulate("0x7X_Timeout", 40);
                } else {
                    connObjc.accumulate("0x7X_Timeout", 15);
                }
                mIsSkipRely = true;
            }
            if (mIsSkipRely) {
                connObjc.accumulate("SkipDeviceRelay", 1);
            }

            String conn = connObjc.toString();
            Logger.debug("core_", "conn:" + conn + " search:" + searchCode);
            return conn;
        } catch (Exception e) {
            Logger.debug("core_", "conn json e:" + e.toString());
            return initKey;
        }
    }

    public void closeSession(String did) {
        if (!sessions.containsKey(did)) {
            return;
        }
        DeviceSession vo = sessions.get(did);
        int handleSession = vo.handleSession;
        Logger.info("reconnectDev_Close", "did: handleSession" + handleSession);
        // A negative handle means no open connection, so nothing is sent or closed. Packets 0x0002
        // and 0x0004 go out before the handle is closed.
        if (handleSession >= 0) {
            sendPacket(handleSession, 0x0002, null, 0);
            sendPacket(handleSession, 0x0004, null, 0);

            PPCS_APIs.PPCS_Close(handleSession);
            // The session entry and its listeners are kept, so the same did can reconnect and keep
            // its listeners.
            vo.clearData();
        }
    }

    /**
     * 停 断开设备连接
     *
     * @param dids
     */
    public void disconnectDevices(String... dids) {
        Logger.debug("core_", "disconnectDev");
        if (dids == null || dids.length <= 0) {
            return;
        }
        for (String did : dids) {
            if (!sessions.containsKey(did)) {
                continue;
            }
            DeviceSession vo = sessions.get(did);
            int handleSession = vo.handleSession;
            if (handleSession >= 0) {
                sendPacket(handleSession, 0x0002, null, 0);
                sendPacket(handleSession, 0x0004, null, 0);

                int stopServer = PPCS_APIs.PPCS_Close(handleSession);
                // Unlike closeSession, this clears the listeners and removes the session entry. It
                // also closes any separate handle kept in channelIds for the same did.
                vo.clear();
                Logger.debug("core_", "disconnectDev and clear did:" + did + " ret:" + stopServer);
                sessions.remove(vo.did);
            }
            try {
                if (channelIds != null && channelIds.containsKey(did)) {
                    int lanHandleSession = channelIds.get(did);
                    if (lanHandleSession >= 0) {
                        sendPacket(lanHandleSession, 0x0002, null, 0);
                        sendPacket(lanHandleSession, 0x0004, null, 0);
                        PPCS_APIs.PPCS_Close(lanHandleSession);
                        channelIds.remove(did);
                        Logger.debug("core_", "disconnectDev Lan did:" + did);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // ==============发送协议=========================================
    public int sendPacket(int handleSession, int head, byte[] data, int length) {
        if (length < 0 || head < 0) {
            return CONN_ERROR_CODE;
        }

        // The 8-byte header is a 4-byte length field, a 2-byte head and a 2-byte payload length.
        // The length field holds payload plus 4, so an empty packet writes 8 bytes with 4 in that
        // field.
        int sendHead = 8 + length;
        byte[] sendBuffer = new byte[sendHead];
        Arrays.fill(sendBuffer, (byte) 0);

        // 包长（不包含本身四字节
        System.arraycopy(Tools.intToBytes(length + 4), 0, sendBuffer, 0, 4);

        // 协议类型
        sendBuffer[3] = 0x3;

        // 协议包头
        sendBuffer[4] = (byte) head;
        sendBuffer[5] = (byte) (head >>> 8);

        // 协议内容
        if (data != null) {
            sendBuffer[6] = (byte) length;
            sendBuffer[7] = (byte) (length >>> 8);
            System.arraycopy(data, 0, sendBuffer, 8, length);
        }
        return PPCS_APIs.PPCS_Write(handleSession,(byte) 0x2, sendBuffer, sendHead);
    }

    /**
     * 发送协议
     *
     * @return 命令序列号，失败时返回错误码
     */
    public synchronized short sendCommand(String did, int nCommandCode, byte[] data, int length, String... extra) {
        try {
            // Building a String from a null data array throws, so the fallback logs the same line
            // without the payload.
            Logger.info("sendCommand_", "did:" + did + " code:" + nCommandCode + " data:" + new String(data));
        } catch (Exception e) {
            Logger.info("sendCommand_", "did:" + did + " code:" + nCommandCode);
        }
        DeviceSession vo = sessions.get(did);
        if (vo == null) {
            // With no session these stream-closing codes still free the channel slot, so a dropped
            // connection does not keep its location taken. Here, and in the branches below that
            // read it, extra[0] must be present.
            if (0x65 == nCommandCode || 0x19A == nCommandCode || 0x196 == nCommandCode) {
                Logger.debug("core", "did:" + did + " cmd:" + nCommandCode + " 连接断开后关流");
                deleteLocation(did, extra[0]);
            }
            return CONN_ERROR_CODE;
        }
        int nWriteCnt = -1;

        // This check comes after the no-session release above, so a negative length still frees
        // the slot before the call fails.
        if (length < 0 || nCommandCode < 0) {
            return CONN_ERROR_CODE;
        }
        if (0x64 == nCommandCode) {
            audioPlayCount = 0;
            ensureReceiver(did, extra[0]);
        } else if (0x199 == nCommandCode) {
            ensureReceiver(did, extra[0]);
        } else if (0x65 == nCommandCode) {
            backEnabled = false;
            deleteLocation(did, extra[0]);
        } else if (0x19A == nCommandCode) {
            deleteLocation(did, extra[0]);
        } else if (0x192 == nCommandCode) {
            audioPlayCount = 1;
            autoReconnect = true;
            ensureReceiver(did, extra[0]);
            try {
                lastVideoWidth = Integer.parseInt(extra[0]);
            } catch (Exception e) {
            }
        } else if (0x196 == nCommandCode) {
            aovSeekTime = 0;
            autoReconnect = true;
            forceMode = false;
            currentId = "0";
            isDownloading = false;
            deleteLocation(did, extra[0]);
        } else if (0x195 == nCommandCode) {
            audioPlayCount = 1;
            forceMode = true;
        } else if (0x68 == nCommandCode) {
            audioReady = true;
        } else if (0x6A == nCommandCode) {
            audioReady = false;
        } else if (0x6B == nCommandCode) {
            // Only one file task runs at a time. The old one is told to stop through its running
            // flag before the new one is started.
            if (commandThread != null) {
                commandThread.running = false;
                commandThread = null;
            }
            commandThread = new FileReadTask(did, extra[0]);
            DevicesManage.getInstance().cachedThreadPool.execute(commandThread);
        } else if (0x6D == nCommandCode) {
            if (commandThread != null) {
                commandThread.cancelled = true;
            }
        } else if (0x66 == nCommandCode) {
            try {
                lastVideoWidth = Integer.parseInt(extra[0]);
            } catch (Exception e) {
            }
        }

        // 16字节包头：4字节标识、2字节命令码、序列号、4字节数据长度
        int nCommandData = 0x10 + length;
        // The shared buffer only grows and is reused between calls. The method is synchronized so
        // two commands never fill it at once.
        if (commandBuffer.length < nCommandData) {
            commandBuffer = new byte[nCommandData];
        }

        System.arraycopy(DEFAULT_KEY, 0, commandBuffer, 0, 4);
        commandBuffer[4] = (byte) nCommandCode;
        commandBuffer[5] = (byte) (nCommandCode >>> 8);

        // The sequence is written at offset 6 and returned to the caller, so replies can be
        // matched to this command.
        short nCmdSequence = CmdSeqManager.getInstance().nextSequence();
        byte[] sequenceBytes = Tools.shortToBytes(nCmdSequence);
        System.arraycopy(sequenceBytes, 0, commandBuffer, 6, sequenceBytes.length);

        // The length field at offset 12 and the payload are written only when data is given.
        if (data != null) {
            System.arraycopy(Tools.intToBytes(length), 0, commandBuffer, 12, 4);
            System.arraycopy(data, 0, commandBuffer, 16, length);
        }

        nWriteCnt = PPCS_APIs.PPCS_Write(vo.handleSession,(byte) 0, commandBuffer, nCommandData);
        if (nWriteCnt < 0) {
            Logger.debug(TAG, "send command failed,did=" + did + " nCommandCode:" + nCommandCode + ",ret=" + nWriteCnt);
            // On write results -12 or -13 the cached search code for this did is reset.
            if (-12 == nWriteCnt || -13 == nWriteCnt) {
                SearchCodeCache.getInstance().resetSearchCodeOnTimeout(did);
            }
            // Errors are narrowed to a short so they fit the return type. Values below -23768 are
            // reported as -9999 instead of being cast.
            return nWriteCnt < -23768 ? -9999 : (short) nWriteCnt;
        }

        return (short) nCmdSequence;
    }

    public void clearBuffers() {
        if (videoQueue != null) {
            videoQueue.clear();
        }
    }

    private synchronized void ensureReceiver(String did, String flag) {
        // This waits in 150 ms steps while a receive task for the did exists but is not yet
        // reading. Only after that is a task created, and only if none exists.
        while (receiveTasks.containsKey(did) && !receiveTasks.get(did).reading) {
            try {
                Thread.sleep(150);
                Logger.debug("test_location", "之前的码流接收线程还没有销毁： " + did);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!receiveTasks.containsKey(did)) {
            ReceiveTask recThread = new ReceiveTask(did);
            receiveTasks.put(did, recThread);
            DevicesManage.getInstance().cachedThreadPool.execute(recThread);
        }
        // Flags containing "mask" go through addChannel instead of taking one of the 16 location
        // slots.
        if (flag.contains("mask")) {
            addChannel(did, flag);
        } else {
            String key = did + "_" + flag;

            if (!channelLocations.containsKey(key)) {
                // 在16个位置中从上次位置起找一个空闲位置
                int i = locationCounters.get("location");
                for (; i < locationCounters.get("location") + 16; i++) {
                    if (!channelLocations.containsValue(i % 16)) {
                        channelLocations.put(key, i % 16);
                        locationCounters.put("location", (i % 16) + 1);
                        break;
                    }
                }
                Logger.debug("test_location", " addLocation  key=" + key + " location=" + String.valueOf(channelLocations.get(key)));
            }
        }
    }

    // 开启输出流
    public synchronized void startStreams(String did, int videoFlag, int fafFlag) {
        streamClosed = false;

        // The main stream always uses the key did_0, and it takes a slot the same way
        // ensureReceiver does.
        String key = did + "_" + 0;
        if (did != null && did.length() > 0) {
            if (!channelLocations.containsKey(key)) {
                int i = locationCounters.get("location");
                for (; i < locationCounters.get("location") + 16; i++) {
                    if (!channelLocations.containsValue(i % 16)) {
                        channelLocations.put(key, i % 16);
                        locationCounters.put("location", (i % 16) + 1);
                        break;
                    }
                }
                Logger.debug("test_location", " addLocation  key=" + key + " location=" + String.valueOf(channelLocations.get(key)));
            }
        }

        if (1 == videoFlag) {
            FifoDecodeThread fifoDecodeThread = audioQueues.get(key);
            if (fifoDecodeThread == null) {
                try {
                    // If no slot was free, the location is null and passing it here throws. That
                    // is caught, so no decode thread is started.
                    fifoDecodeThread = new FifoDecodeThread(key, did, 0, 60, channelLocations.get(key));
                    audioQueues.put(key, fifoDecodeThread);
                    DevicesManage.getInstance().cachedThreadPool.execute(fifoDecodeThread);
                } catch (Exception e) {
                    Logger.debug("core_", "FIFODecode Integer.intvalue error");
                }
            }
        }

        // Only one talk-back audio buffer exists at a time, and a new one is built with the
        // current audioMode.
        if (1 == fafFlag && audioBuffer4 == null) {
            audioBuffer4 = new AudioBuffer(audioMode);
			DevicesManage.getInstance().cachedThreadPool.execute(audioBuffer4);
        }

        if (!TextUtils.isEmpty(eventFilePath) && eventStream != null)
            eventStream = null;
    }

    // 停止输出流
    public synchronized void stopStreams(String did) {
        // This frees the did_0 slot so it can be reused. The decode and audio threads are stopped
        // through their flags and are not waited on.
        String key = did + "_" + 0;
        if (channelLocations.containsKey(key)) {
            Logger.debug("test_location", "  deleteLocation  key=" + key + " location=" + String.valueOf(channelLocations.get(key)));
            channelLocations.remove(key);
        }
        FifoDecodeThread fifoDecodeThread = audioQueues.get(key);
        if (fifoDecodeThread != null) {
            fifoDecodeThread.isRunning = false;
            audioQueues.remove(key);
        }

        if (audioBuffer4 != null) {
            audioBuffer4.running = false;
            audioBuffer4 = null;
        }

    }

    /**
     * This maps a handle index to its did for later lookup. A repeated index replaces the earlier
     * did.
     */
    public synchronized void mapIndexToDid(String did, int N5) {
        handleNames.put(N5, did);
    }

}
