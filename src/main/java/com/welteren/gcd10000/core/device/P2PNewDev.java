package com.welteren.gcd10000.core.device;
import android.media.AudioTrack;
import android.text.TextUtils;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.IFileDownloadListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.OnRecordingListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.audio.AudioBuffer;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.ChannelFrameHandler;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.Tools;
import com.linkwil.audio_process.Apm;
import com.linkwil.easycamsdk.IEasyCamMp4Stream;
import com.linkwil.easycamsdk.IEasyCamStreamListener;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that owns every per-device P2P session, the stream and audio worker maps, and the
 * handles to the connection library; obtain it through getInstance().
 */
public class P2PNewDev {

    /**
     * Connection state of one device
     */
    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public st_PPCS_Session ppcsSession;
        /**
         * -1 is the "not connected" marker checked by connectSession; a connection result of 0 or
         * more is stored here.
         */
        public int handleSession = -1;
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        public boolean isLoadThread = false;
        /**
         * At most one receiver per session, guarded by isLoadThread.
         */
        public DataReceiver receiveThread = null;

        /**
         * Resets the connection state but keeps avListeners, so registered stream listeners
         * survive a reconnect.
         */
        public void clearData() {
            handleSession = -1;
            ppcsSession = null;
            isLoadThread = false;
        }

        /**
         * Full reset: same as clearData and also drops every registered listener.
         */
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

        /**
         * Equality depends only on did. The argument is cast to DeviceSession, so it must be a
         * DeviceSession or null; a session whose did is null never equals anything.
         */
        @Override
        public boolean equals(Object o) {
            String did = this.did;
            return did != null && o != null && did.equals(((DeviceSession) o).did);
        }
    }

    private final static String TAG = "P2PNewDev";

    public final static String CONN_SERVER_TYPE = "CONN_SERVER";
    public final static String CONN_LOGIN_MODE = "CONN_LOGIN";
    public final static int CONN_ERROR_CODE = -5000;
    public final static int INVALID_ID = -1;
    public final static byte DEFAULT_SEARCH_CODE = 2;
    private final static int DEFAULT_PLAY_MODE = 0;
    private final static int MODE_ACTIVE = 1;
    /**
     * Narrowed from a long constant with a plain cast, so only the low 32 bits of that value are
     * kept.
     */
    public final static int DEFAULT_CHANNEL = (int) ConstantsCore.lMaxMemory;
    public final static int DEFAULT_SESSION = (int) ConstantsCore.lMaxVideoBuff;
    private static P2PNewDev instance = null;

    private Map<Integer, ChannelFrameHandler> channelDecoders;

    /**
     * Four bytes produced by Tools.intToBytes from a fixed int; the byte order follows that
     * helper.
     */
    private final static byte[] DEFAULT_KEY = Tools.intToBytes(0xff0001a3);

    /**
     * Keyed by device ID. LinkedHashMap keeps insertion order but is not synchronized, unlike the
     * ConcurrentHashMap fields below.
     */
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<String, DeviceSession>();
    private LinkedHashMap<String, IAVListener> avListenerMap2 = new LinkedHashMap<String, IAVListener>();
    public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<>(16);
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);
    public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<>(4);
    private FileReadTask commandThread;
    private RemoteSpeakPlayThread audioThread;
    private boolean audioRunning = false;
    private BufferedOutputStream audioOutStream;
    private BufferedOutputStream recordStream;
    private BufferedOutputStream eventStream;
    private AudioPlayThread heartbeatTask = null;
    public boolean autoReconnect = true;
    private String currentId = "0";
    private boolean audioReady = false;
    private AudioSendThread monitorTask = null;
    private boolean keepAlive = false;
    private boolean audioEnabled = false;
    private boolean running = false;
    private byte[] audioBuffer;
    private boolean micOpen = false;
    private int audioWritePos;
    private int audioReadPos;
    private int audioFrameCount;
    private boolean audioInited = false;
    private int audioLevel;
    private int lastVideoWidth = -1;
    private long aovSeekTime = 0L;
    private Class callbackClass; //DevicesOperate
    private Method receiveCommandMethod;
    private Method callbackMethod;
    public boolean forceMode = false;
    public boolean m_isPlaybackPauseByUser = false;
    private AudioByteQueue usbMicStream = new AudioByteQueue();
    private AudioByteQueue channelMciroStream = new AudioByteQueue();
    private AudioByteQueue mciroStream = new AudioByteQueue();
    private AudioTrack audioTrack = null;
    private AudioTrack audioTrackBackup = null;
    private int audioPlayCount = 0;
    public boolean pendingConnect = false;
    public boolean audioOn = true;
    public boolean mirrored = false;
    public boolean recordStarted = false;
    public boolean connected = false;
    public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<String, Integer>(16);
    public ConcurrentHashMap<String, Integer> locationCounters = new ConcurrentHashMap<String, Integer>(4);

    public String currentDeviceId;
    public int deviceChannel;
    /**
     * Number of samples per audio-processing frame; pcmSamples is sized from it, so changing one
     * resizes the other.
     */
    private final int frameSize = 160;
    private byte[] apmBuffer = new byte[4096];
    private int apmBufferOffset = 0;
    private Apm audioProcessor;
    private ConcurrentHashMap<Integer, String> handleNames = new ConcurrentHashMap<Integer, String>();
    short[] pcmSamples = new short[frameSize];
    private Object apmLock = new Object();
    private byte[] audioBuffer3;
    private byte[] commandBuffer = new byte[1];
    private Set<Integer> pendingSessions = new HashSet<Integer>();
    private boolean frameFlagA = false;
    LocalPlaybackThread localPlayback = null;
    private ConcurrentHashMap<String, IAVListener> avListenerMap = new ConcurrentHashMap<String, IAVListener>();
    private boolean isBusy = false;
    private boolean isWaiting = false;
    private boolean audioEnabled2 = false;
    private int audioChannel = -1;

    private boolean audioLimitEnable = false;
    private int audioLimitChannel = -1;

    /**
     * Lazy creation with no locking: the first caller creates the instance and later callers get
     * the same object.
     */
    public static P2PNewDev getInstance() {
        if (null == instance) {
            instance = new P2PNewDev();
        }
        return instance;
    }

    private int frameCount = 0;
    private int droppedFrames = 0;
    public int playSpeed = 1;
    private int playbackSpeed = 1;
    private boolean isFirstFrame = false;
    private boolean finished = false;
    public boolean easyCamPlaybackEnd = false;
    public String currentMp4Path = "";
    BufferedOutputStream mediaStream;
    private IEasyCamStreamListener streamListener;
    OnMp4ConvertOver mp4ConvertListener;
    private AudioBuffer audioBufferManager;
    public int lastDeviceSession = -1;
    public int easyCamHandle = -1;
    public boolean isStarted = false;
    public boolean isHistory = false;
    public boolean isDownloading = false;
    private OnRecordingListener recordingListener;
    public IEasyCamMp4Stream easyCamMp4Stream;

    private boolean isSending = false;
    private int activeChannel = -1;
    private LocalAudioQueue localAudioQueue = new LocalAudioQueue();
    Set<Integer> activeChannels;
    public ConcurrentHashMap<String, IFileDownloadListener> fileDownloadListeners = new ConcurrentHashMap<>();

    private LinkedHashMap<String, Integer> channelIds;
    public String recordPath;
    public boolean isOnline;
    public String deviceModel;
    private String deviceVersion;

    private ChannelFrameHandler audioHandler;

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /**
     * Records the current device ID; the comparison ignores letter case.
     */
    public void switchDevice(String id, boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        // Buffers are only cleared when switching to a different device
        if (!currentId.equalsIgnoreCase(id)) clearBuffers();
        this.currentId = id;
    }

    /**
     * Resets the "location" counter on every call. The audio play thread is started only when none
     * exists, so repeated calls do not start a second one.
     */
    public void bindDevicesOperate() {
        locationCounters.put("location", 0);
        if (null == heartbeatTask) {
            audioRunning = true;
            heartbeatTask = new AudioPlayThread();
            DevicesManage.getInstance().cachedThreadPool.execute(heartbeatTask);
        }
        // The receiveCommand(String, byte[]) and sendLog(String) callbacks are looked up by
        // reflection. If the class or a method is missing, the error is only printed and the
        // matching Method field stays as it was.
        try {
            callbackClass = Class.forName("com.welteren.gcd10000.core.global.DevicesOperate");
            receiveCommandMethod = callbackClass.getMethod("receiveCommand", String.class, byte[].class);
            callbackMethod = callbackClass.getMethod("sendLog", String.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing audioRunning tells the audio play thread to finish. Dropping the reference lets a
     * later bindDevicesOperate start a fresh thread.
     */
    public void stop() {
        if (null != heartbeatTask) {
            audioRunning = false;
            heartbeatTask = null;
        }
        if (null != monitorTask) {
            monitorTask.running = false;
        }
    }

    /**
     * Returns a cached connection ID for did if one exists; otherwise connects and caches only
     * results of 0 or more. -2 means no cached entry and no attempt was made.
     */
    public int connectByLan(String did) {
        int ret = -2;
        if (null != channelIds && channelIds.containsKey(did)) {
            try {
                ret = channelIds.get(did);
            } catch (Exception ex) {
                ret = -2;
            }
        }
        if (ret < 0) {
            // The prefix checks below read the first six characters, so IDs of five characters or
            // fewer return -2 without trying to connect.
            if (TextUtils.isEmpty(did) || did.length() <= 5) {
                return ret;
            }
            // Branch order matters: a six-character prefix containing "NGL" anywhere wins before
            // the KYPTP, SZWAAA and IOTB checks. Unmatched prefixes fall back to PPCS_Connect
            // without a server string.
            if (did.substring(0, 6).contains("NGL") || did.substring(0, 6).contains("NGLS")) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGEJJFDHGFDENGFNHHCMEHDFKAJDAAAIIKCKICGBDDIPFHBKDIOKCBFNCKBCFPFNKBJDH");
            } else if ("KYPTP".equalsIgnoreCase(did.substring(0, 5))) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGCJKFAHNENFHGEMMGGMHGHENAEDHBBIFKIKACOBODDOJHLKCJCKCBBNHLLCCPFMH");
            } else if ("SZWAAA".equalsIgnoreCase(did.substring(0, 6))) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBAKMIIGIJCEBHLFFEOGGNEHBMHHAFPAMDMADJNKNKFDCAHDBPEGPLGIGLGADNJKJDAOENEBJCKIC:SZWP2PKEY@");
            } else if (did.substring(0, 6).contains("IOTB")) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EBGCEBBBKAIEGDIDFFHDFLFJGJNIGEMOHFFPAMDFBDINKDLFCDBACEOHHJLHJIKPBKMALLCJOH:ZWIOTBPKEY@");
            } else {
                ret = PPCS_APIs.PPCS_Connect(did, (byte) 0x3f, DEFAULT_PLAY_MODE);
            }
            Logger.log("connectDev_", "checkDevStatusByLan did:" + did + " statusSession:" + ret);
            // Failed attempts are not cached, so the next call tries again.
            if (ret >= 0) {
                if (null == channelIds) {
                    channelIds = new LinkedHashMap<String, Integer>();
                }
                channelIds.put(did, ret);
            }
        }
        return ret;
    }

    /**
     * The mode decides both the search code and the value returned for a too-short did: -2 for
     * CONN_SERVER_TYPE and -1 for CONN_LOGIN_MODE. Any other mode keeps search code 0 and returns
     * 0 for a short did.
     */
    public int connectByMode(String did, String mode) {
        int ret = 0;
        byte searchCode = 0;
        switch (mode) {
            case CONN_SERVER_TYPE:
                ret = -2;
                searchCode = (byte) 0x7f;
                break;
            case CONN_LOGIN_MODE:
                ret = -1;
                searchCode = (byte) 0x79;
                break;
            default:
                break;
        }
        // substring(0, 6) below requires at least six characters.
        if (TextUtils.isEmpty(did) || did.length() <= 5) {
            return ret;
        }
        // Tried in order, so the first match wins; each prefix family uses its own server string.
        // Here IOTB is matched with startsWith, whereas connectByLan uses contains on the first
        // six characters.
        if (did.substring(0, 6).contains("NGL") || did.substring(0, 6).contains("NGLS")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGEJJFDHGFDENGFNHHCMEHDFKAJDAAAIIKCKICGBDDIPFHBKDIOKCBFNCKBCFPFNKBJDH");
        } else if ("KYPTP".equalsIgnoreCase(did.substring(0, 5))) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGCJKFAHNENFHGEMMGGMHGHENAEDHBBIFKIKACOBODDOJHLKCJCKCBBNHLLCCPFMH");
        } else if ("SZWAAA".equalsIgnoreCase(did.substring(0, 6))) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EEGDFHBAKMIIGIJCEBHLFFEOGGNEHBMHHAFPAMDMADJNKNKFDCAHDBPEGPLGIGLGADNJKJDAOENEBJCKIC:SZWP2PKEY@");
        } else if (did.startsWith("IOTB")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGCEBBBKAIEGDIDFFHDFLFJGJNIGEMOHFFPAMDFBDINKDLFCDBACEOHHJLHJIKPBKMALLCJOH:ZWIOTBPKEY@");
        } else if (did.startsWith("IOTD")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EJGNFJBAKMIIGMJFFPHKFBEGGONJHINJHJFABICAAGJCLNLPDDAGCIOIGOLPJEKPAHMCLDCBONMCACDIJCNLIPBMMO:RSIOTDPKEY@");
        } else if (did.startsWith("IOTE")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGDENBNKCJJGFJKEOGLFJEGHDMBHPNOGEFCBICNALJELKKODPANDLPGGIKGIPLJBBNDKHCDPDNKAC:RSIOTEPKEY@");
        } else if (did.startsWith("IOTF")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGAEKBKKGJNGBJOEJHDFNEHHFNPHMNNGDFFBBCCAEJALOLNDBAECJOOGILJJBKHAPMKLNCFOJMGACDGJMNGICBDMB:RSIOTFPKEY@");
        } else if (did.startsWith("IOTG")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGCEBBBKIJHHMJMEKGOECECHHMFGANEGLEGACCNBEIBKHLDCABEDNOHHLKNJPKMBINMLACOPKMKAPDFIJNPILBONDPN:RSIOTGPKEY@");
        } else if (did.startsWith("BOTD")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGAEMBMKGJMHLJLEOGMEEEEHBMEGFNBGOEEAKCFBPINKKLOCNBJDHONHGKCIIKGBBNMKOCKPBNNAHDHICMJIBBDNPPB:RSBOTDPKEY@");
        } else if (did.startsWith("BOTC")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGEEOBOKHJOHKJKEPGPEDEDHFMHGHNDGKEHBECEBMILLLLDCBBDCHOCHOKMJOKNBNNNLBCKPNNBALDIIFNDIAAK:RSBOTCPKEY@");
        } else if (did.startsWith("BOTE")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EIGBFFBKKEJGGKJBECHIFFEOHINCHDMFHKFABODBAIJMLFKBDBABCLPDGILLJFLJAJMMKADLOLMGBMCLJHMD:RSBOTEPKEY@");
        } else if (did.startsWith("GZIOTA")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "ECGCEKBKKDJPHLJLEOGDEMEMHNMOHANKGEEOBNCNBDIDLDLICDBECAOBHPLDJPKNBJMDLACMPIMIANDGIBNHIEBBMD:RSGZIOPKEY@");
        } else if (did.startsWith("YLIOTA")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EBGJEGBGKGICGBJIEIHCFMEDHDNJHKNLGBFHBPDAAJJILDKHDEACDEPBGCLGIGLBBJNPKNDCPONEBCDM:RSYLIOPKEY@");
        } else if (did.startsWith("YLTB")) {
            ret = PPCS_APIs.PPCS_ConnectByServer(did, searchCode, DEFAULT_PLAY_MODE, "EJGNFJBAKMIIGLJBEAHKFHENHONEHPNDHDFMBFDKADJBLKKODNANCPPHGELAIALFAHNNKODAOHNHBCCFJDMH:RSYLTBPKEY@");
        } else {
            ret = PPCS_APIs.PPCS_Connect(did, searchCode, DEFAULT_PLAY_MODE);
        }
        return ret;
    }

    /**
     * Device connectivity
     *
     * @param did DID
     */
    public int connectDevice(final String did, boolean skipDeviceRelay) {
        int ret = 0;
        // IDs starting with "IOTDBB" always use search code 0x5e with relay-skipping off, and
        // ignore skipDeviceRelay and the cached search-code choice.
        if (did.startsWith("IOTDBB")) {
            ret = connectSession(did, (byte) 0x5e, false);
        } else {
            // skipDeviceRelay forces true. Otherwise the per-device value stored by
            // SearchCodeCache after an earlier successful connection is used.
            if (skipDeviceRelay) {
                ret = connectSession(did, (byte) 0x7a, true);
            } else {
                boolean allowSearchCode = SearchCodeCache.getInstance().isSearchCodeAllowed(did);
                ret = connectSession(did, (byte) 0x7a, allowSearchCode);
            }
        }
        return ret;
    }

    /**
     * Default connection mode
     *
     * @param did DID
     * @return status code
     */
    @Deprecated
    public int connectDefault(final String did) {
        int ret = 0;
        ret = connectByPrefix(did, (byte) 0x7a, true);
        return ret;
    }

    /**
     * @param did        Device ID
     * @param searchCode Connection Mode Code
     * @param callback   whether the device relay is skipped
     * @return status code
     */
    public int connectSession(final String did, final byte searchCode, boolean callback) {
        // Creates and registers a session on the first call for a did. An already connected
        // session (handleSession of 0 or more) returns 0 at once without reconnecting.
        DeviceSession session = this.sessions.get(did);
        if (null == session) {
            session = new DeviceSession();
            session.did = did;
            this.sessions.put(did, session);
        }
        if (session.handleSession < 0) {
            Logger.trace("connectDev_", "conn start did:" + did + " session:" + session.handleSession + " search:" + searchCode);
            int connectResult = connectByPrefix(session.did, searchCode, callback);
            Logger.trace("connectDev_", "conn over did:" + did + " session:" + connectResult);
            // A failed connection leaves the session unconnected (handle still negative) and
            // passes the library's negative code to the caller. The search-code choice is not
            // saved in that case.
            if (connectResult < 0) {
                return connectResult;
            }
            // Saved only after success, so connectDevice reuses a callback value that is known to
            // work for this device.
            SearchCodeCache.getInstance().saveSearchCode(did, callback);
            st_PPCS_Session sessionInfo = new st_PPCS_Session();
            sessionInfo.searchCode = searchCode;
            // Relay skipping is on when the caller asked for it, or when the device prefix is in
            // the low-power list.
            if (callback) {
                sessionInfo.skipDeviceRelay = 1;
            } else {
                if (DevicesManage.getInstance().getLowPowerDidList().contains(getDidPrefix(did))) {
                    sessionInfo.skipDeviceRelay = 1;
                } else {
                    sessionInfo.skipDeviceRelay = 0;
                }
            }
            session.handleSession = connectResult;
            session.ppcsSession = sessionInfo;
            String key = session.did;
            sessions.put(key, session);
            // If a receiver was already started for this session, it is reused; this keeps it to
            // one DataReceiver per device across reconnects.
            if (session.isLoadThread) {
                return 0;
            }
            session.isLoadThread = true;
            session.receiveThread = new DataReceiver(key);
            DevicesManage.getInstance().cachedThreadPool.execute(session.receiveThread);
        }
        // Returns 0 both for a new connection and for one that already existed; the handle itself
        // is in sessions.
        return 0;
    }

}
