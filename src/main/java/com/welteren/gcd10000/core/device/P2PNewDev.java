/*
 * Manages PPCS peer-to-peer camera sessions as one shared instance: it connects each DID with an
 * init string chosen by its prefix, keeps a DeviceSession per DID and frames outgoing commands.
 * DataReceiver passes command replies by reflection to the class bound in bindDevicesOperate,
 * while ReceiveTask reads media, gives each DID_channel key one of 16 decoder slots and feeds
 * ProtocolDecodeThread and AudioPlayThread, which decode, pace and notify IAVListeners. Frames
 * pushed in from outside take a parallel path through EasyCamDecodeThread, and talk-back and local
 * replay run on their own threads. Workers stop when the flags their loops poll are cleared, and
 * bindDevicesOperate must run before any slot is allocated.
 */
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
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import android.media.AudioFormat;
import com.welteren.core.FfmpegIF;
import com.welteren.core.utils.PublicFunction;
import com.welteren.gcd10000.core.entity.CodeRate;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByEasyCam;
import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;
import com.welteren.gcd10000.core.util.RecordFileUtil;
import com.linkwil.easycamsdk.IVPRect;
import java.util.Iterator;
import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.P2PInterface.IPCallback;
import com.p2p.protocol.Protocol_APIs;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import com.p2p.h265_api.HWH265_GetWidth_APIs;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.media.AudioManager;
import com.welteren.core.AdpcmCodec;
import com.welteren.gcd10000.core.entity.LocalAudioNode;
import com.p2p.h265_api.HWH265_APIs;
import java.util.ArrayList;
import android.media.AudioRecord;
import com.welteren.gcd10000.core.entity.TalkHeader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.welteren.gcd10000.core.entity.SpeakHeader;
import java.lang.reflect.InvocationTargetException;
import com.linkwil.easycamsdk.EasyCamApi;


public class P2PNewDev {

    /**
     * Connection state of one device
     */
    public class DeviceSession implements Serializable {
        private static final long serialVersionUID = -4742548729710406686L;
        /**
         * Key under which this session is stored in sessions, and the only field equals compares.
         */
        public String did;
        /**
         * Filled by connectSession with the search code and relay flag, and later handed to
         * PPCS_Check. It is null before the first successful connect and again after clearData or
         * clear.
         */
        public st_PPCS_Session ppcsSession;
        /**
         * A value of -1 means no open PPCS connection. connectSession only dials while this is
         * negative, and closeSession and disconnectDevices only send the closing packets and call
         * PPCS_Close when it is 0 or more.
         */
        public int handleSession = -1;
        /**
         * Listeners keyed "did_channel" by registerAVListener. ProtocolDecodeThread keeps a
         * reference to this same map and looks listeners up in it on every decoded frame, so later
         * registrations are picked up without restarting the decoder.
         */
        public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();
        /**
         * Set when a DataReceiver has been started for this session and polled by that receiver's
         * loop and its reads. Clearing it makes the receiver return from its current read and
         * exit, and lets the next connectSession start a new one.
         */
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        /**
         * Resets the connection fields but keeps avListeners, so a session closed by closeSession
         * and reconnected later still delivers frames to the listeners registered before.
         */
        public void clearData() {
            handleSession = -1;
            ppcsSession = null;
            isLoadThread = false;
        }

        /**
         * Same reset as clearData, but also drops every registered listener. disconnectDevices
         * uses this before removing the session entirely.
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

        @Override
        public boolean equals(Object o) {
            // A session with a null did never equals anything, and two sessions with the same did
            // string are equal whatever their handles.
            String did = this.did;
            return did != null && o != null && did.equals(((DeviceSession) o).did);
        }
    }

    private final static String TAG = "P2PNewDev";

    /**
     * Mode names accepted by connectByMode; any other string falls through to a zero search code.
     */
    public final static String CONN_SERVER_TYPE = "CONN_SERVER";
    public final static String CONN_LOGIN_MODE = "CONN_LOGIN";
    /**
     * Error code returned by sendPacket, sendCommand, the session status checks and the chunked
     * read helpers when a buffer would overrun.
     */
    public final static int CONN_ERROR_CODE = -5000;
    public final static int INVALID_ID = -1;
    public final static byte DEFAULT_SEARCH_CODE = 2;
    /**
     * Passed as the mode argument of PPCS_Connect, and compared against streamIndex in
     * writeRecordFrame when choosing the channel value of a record header.
     */
    private final static int DEFAULT_PLAY_MODE = 0;
    /**
     * In writeRecordFrame a streamIndex equal to this value is what opens the record file, and it
     * also selects channel value 1 in the headers.
     */
    private final static int MODE_ACTIVE = 1;
    /**
     * MAX_MEMORY caps how many bytes a single PPCS_Read may request and sizes the temporary read
     * buffers. MAX_VIDEO_BUFF sizes the frame buffers and bounds how much header plus payload one
     * assembled frame may hold.
     */
    public final static int MAX_MEMORY = (int) ConstantsCore.lMaxMemory;
    public final static int MAX_VIDEO_BUFF = (int) ConstantsCore.lMaxVideoBuff;
    /**
     * Created on first use by getInstance. The receive threads also synchronise on this object
     * while they notify and remove offline listeners.
     */
    private static P2PNewDev instance = null;

    /**
     * Channel index to open file handler, filled by prepareSegmentRecord. While segmentRecording
     * is true, both video and audio frames are routed here by header.channel before any other
     * recording path is tried.
     */
    private Map<Integer, ChannelFrameHandler> segmentWriters;

    /**
     * Four bytes written at the start of every command by sendCommand.
     */
    private final static byte[] DEFAULT_KEY = Tools.intToBytes(0xff0001a3);

    /**
     * DID to session table. connectSession adds entries, disconnectDevices removes them, and every
     * reader thread looks up its handle here when it starts.
     */
    private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<String, DeviceSession>();
    /**
     * One listener per DID for the DIDs that registerAVListener routes away from the session maps.
     * EasyCamDecodeThread reads its listener from here once, when it is constructed.
     */
    private LinkedHashMap<String, IAVListener> avListenerMap2 = new LinkedHashMap<String, IAVListener>();
    /**
     * H.264/H.265 decode workers keyed "did_channel". ReceiveTask creates one on the first video
     * frame of a slotted channel; deleteLocation and deleteChannel disable and remove it.
     */
    public ConcurrentHashMap<String, ProtocolDecodeThread> protocolDecodeThreads = new ConcurrentHashMap<>(16);
    /**
     * Decode workers for pushed frames, keyed "did_0" and created by startStreams when videoFlag
     * is 1.
     */
    public ConcurrentHashMap<String, EasyCamDecodeThread> easyCamDecodeThreads = new ConcurrentHashMap<>(16);
    /**
     * At most one media reader per DID. ensureReceiver creates it, and the task removes its own
     * entry when its loop ends.
     */
    public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<>(4);
    /**
     * Each listener is called at most once: handleOfflineError invokes it and removes it, and the
     * reader threads also remove it when they exit.
     */
    public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>(4);
    /**
     * Talk-back readers keyed by DID, added by startStream and removed by the reader itself when
     * it stops.
     */
    public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<>(4);
    /**
     * Only one remote file download runs at a time; command 0x6B stops the previous task before
     * starting a new one, and the task clears this field when it finishes.
     */
    private FileReadTask fileReadTask;
    private RemoteSpeakPlayThread audioThread;
    /**
     * Loop flag of AudioPlayThread, set by bindDevicesOperate and cleared by stop.
     */
    private boolean audioRunning = false;
    /**
     * Output of the main recording: ProtocolDecodeThread.dispatchFrame opens it on the first key
     * frame, both video and audio records go into it, and stopRecord closes it.
     */
    private BufferedOutputStream audioOutStream;
    /**
     * Output of the recording fed by writeRecordFrame on the pushed-frame path; stopRecordForced
     * closes it.
     */
    private BufferedOutputStream recordStream;
    /**
     * Output for saveMp4Frame while currentMp4Path is set; opened lazily by the first frame and
     * closed by endPlayback.
     */
    private BufferedOutputStream eventStream;
    private AudioPlayThread audioPlayThread = null;
    /**
     * Besides switching reconnection on, it selects what AudioPlayThread does with each frame:
     * while true it only paces by timestamps in playbackMode 1, and while false it decodes and
     * plays the audio.
     */
    public boolean autoReconnect = true;
    /**
     * Channel number, as a string, whose audio is queued in playbackMode 1. It is reset to "0" by
     * command 0x196 and set by switchDevice.
     */
    private String currentId = "0";
    /**
     * Set by command 0x68 and cleared by 0x6A. While false, AudioSendThread sleeps a second per
     * loop instead of reading the microphone.
     */
    private boolean audioReady = false;
    private AudioSendThread audioSendThread = null;
    private volatile boolean speakStreamOpen = false;
    /**
     * When true, RemoteSpeakPlayThread drops every received talk frame. setPaused writes it and
     * startStream clears it.
     */
    private boolean audioEnabled = false;
    /**
     * True while the speaker AudioTrack used by AudioPlayThread is open; initSpeaker and
     * releaseSpeaker keep it in step with audioTrack.
     */
    private boolean running = false;
    /**
     * Scratch holder for the last header built by saveMp4Frame or writeRecordFrame; both reset it
     * to null before choosing a frame type, so unknown types write nothing.
     */
    private byte[] frameHeader;
    private boolean micOpen = false;
    /**
     * The PTS counters are in 90 kHz units and the last-time fields in milliseconds. saveMp4Frame
     * and writeRecordFrame both advance these same fields.
     */
    private int videoPts;
    private int lastVideoTimeMs;
    private int audioPts;
    private boolean audioInited = false;
    private int lastAudioTimeMs;
    private int playbackIndex = -1;
    /**
     * Set only while isDownloading. ProtocolDecodeThread drops frames more than 5000 ms before
     * this time while local playback is active, and clears it when the first frame passes.
     */
    private long aovSeekTime = 0L;
    /**
     * Resolved by bindDevicesOperate. The Class object is passed to Method.invoke as the receiver,
     * which invoke ignores for static methods.
     */
    private Class callbackClass; //DevicesOperate
    private Method receiveCommandMethod;
    private Method callbackMethod;
    /**
     * Set by command 0x195 and cleared by 0x196 or by the decoder when a key frame with a new
     * position id arrives. While set, frames carrying the previous position id are discarded.
     */
    public boolean forceMode = false;
    public boolean m_isPlaybackPauseByUser = false;
    private AudioByteQueue usbMicStream = new AudioByteQueue();
    private AudioByteQueue channelMciroStream = new AudioByteQueue();
    private AudioByteQueue mciroStream = new AudioByteQueue();
    /**
     * audioTrack plays device audio for AudioPlayThread; audioTrackBackup plays talk-back audio
     * for RemoteSpeakPlayThread.
     */
    private AudioTrack audioTrack = null;
    private AudioTrack audioTrackBackup = null;
    /**
     * Set to 0 by command 0x64 and to 1 by 0x192 or 0x195. It selects which sync code ReceiveTask
     * accepts, whether tv_msec is taken as milliseconds (1) or divided by 1000 (0), and the pacing
     * rules in the decoders.
     */
    private int playbackMode = 0;
    public boolean pendingConnect = false;
    public boolean audioOn = true;
    /**
     * recordSessionActive drives the listener-based recording through recordingListener;
     * recordStarted means the main record file is already open.
     */
    public boolean recordSessionActive = false;
    public boolean recordStarted = false;
    public boolean connected = false;
    /**
     * Maps "did_channel" to a slot from 0 to 15. The slot indexes the per-slot decoder tables in
     * ConstantsCore, names the FFmpeg decoder channel, and a channel without an entry is read but
     * not decoded.
     */
    public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<String, Integer>(16);
    /**
     * Holds the single key "location", the slot where the next search starts; it can reach 16, and
     * the searches wrap with modulo 16.
     */
    public ConcurrentHashMap<String, Integer> locationCounters = new ConcurrentHashMap<String, Integer>(4);

    /**
     * DID whose frames the recording paths accept; the stop methods set it to "".
     */
    public String currentDeviceId;
    public int deviceChannel;
    /**
     * One echo-processing frame: 160 16-bit samples, 320 bytes, 20 ms at the 8 kHz capture rate.
     */
    private final int frameSize = 160;
    /**
     * Accumulates decoded talk-back PCM until at least 320 bytes are available for the render side
     * of echo processing.
     */
    private byte[] apmBuffer = new byte[4096];
    private int apmBufferOffset = 0;
    /**
     * Created by startStream for full duplex with processing enabled and closed by stopStream.
     * Capture and render both use it under apmLock, which lets stopStream close it while they run.
     */
    private Apm audioProcessor;
    /**
     * streamIndex values registered here make handleFrame ignore frames carrying them.
     */
    private ConcurrentHashMap<Integer, String> handleNames = new ConcurrentHashMap<Integer, String>();
    short[] pcmSamples = new short[frameSize];
    private Object apmLock = new Object();
    /**
     * 320 bytes with echo processing, 640 without; AudioSendThread reads one buffer per loop and
     * sends nothing while it is null.
     */
    private volatile byte[] micBuffer;
    /**
     * Grown by sendCommand when a command needs more room and then reused; sendCommand is
     * synchronized because every call writes into this shared array.
     */
    private byte[] commandBuffer = new byte[1];
    private Set<Integer> pendingSessions = new HashSet<Integer>();
    /**
     * Set once onVideoInit has fired. handleAudioFrame waits for it, so the recorder always gets
     * video init before audio init.
     */
    private boolean videoInitSent = false;
    /**
     * Non-null while a local file is playing. ProtocolDecodeThread also checks it to change its
     * pacing and aov seek handling.
     */
    LocalPlaybackThread localPlayback = null;
    /**
     * Listeners for local playback, matched by VideoPlayThread.dispatchFrame on key substrings.
     */
    private ConcurrentHashMap<String, IAVListener> avListenerMap = new ConcurrentHashMap<String, IAVListener>();
    /**
     * Stop request polled by LocalPlaybackThread; stopLocalPlay sets it and startLocalPlay clears
     * it.
     */
    private boolean isBusy = false;
    /**
     * While true, VideoPlayThread waits without taking frames.
     */
    private boolean isWaiting = false;
    /**
     * When true, LocalPlaybackThread queues audio frames (type 8) for LocalAudioPlayer.
     */
    private boolean audioEnabled2 = false;
    private int recordChannel = -1;

    private boolean audioLimitEnable = false;
    /**
     * AudioPlayThread skips audio whose header channel equals this value; -1 matches no channel.
     */
    private int audioLimitChannel = -1;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static P2PNewDev getInstance() {
        if (null == instance) {
            instance = new P2PNewDev();
        }
        return instance;
    }

    /**
     * Frame size from the last SPS parsed by handleVideoFrame, reused for frames that carry no
     * SPS.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * playSpeed is the speed requested by setPlaybackSpeedAndClear; ReceiveTask copies it into
     * playbackSpeed, which divides the decoders' sleep times, and then puts playSpeed back to 1.
     */
    public int playSpeed = 1;
    private int playbackSpeed = 1;
    private boolean isFirstFrame = false;
    private boolean finished = false;
    /**
     * When true, EasyCamDecodeThread marks the last frame it takes from an empty buffer as the
     * end, and onMp4Stream finishes the MP4 output.
     */
    public boolean easyCamPlaybackEnd = false;
    /**
     * saveMp4Frame writes only while this is non-empty; onMp4Stream clears it when playback ends.
     */
    public String currentMp4Path = "";
    BufferedOutputStream mediaStream;
    private IEasyCamStreamListener streamListener;
    OnMp4ConvertOver mp4ConvertListener;
    private AudioBuffer audioBufferManager;
    /**
     * easyCamHandle sizes the pushed-frame video buffer and is passed to SetRecordSuspended when
     * EasyCamDecodeThread resumes history recording.
     */
    public int lastDeviceSession = -1;
    public int easyCamHandle = -1;
    public boolean isStarted = false;
    /**
     * While true, EasyCamDecodeThread calls SetRecordSuspended(false) once its buffer falls below
     * 100 frames, and then clears it.
     */
    public boolean isHistory = false;
    /**
     * setAovSeekTime only records a seek time while this is true; command 0x196 clears it.
     */
    public boolean isDownloading = false;
    private OnRecordingListener recordingListener;
    public IEasyCamMp4Stream easyCamMp4Stream;

    /**
     * While true, LocalPlaybackThread stops reading and keeps clearing the queued video and audio.
     */
    private boolean isSending = false;
    private int pendingFileChannel = -1;
    private LocalAudioQueue localAudioQueue = new LocalAudioQueue();
    /**
     * Converter handles started by this class. onConvertProgress ignores progress for any handle
     * not in this set.
     */
    Set<Integer> activeChannels;
    public ConcurrentHashMap<String, IFileDownloadListener> fileDownloadListeners = new ConcurrentHashMap<>();

    /**
     * LAN connection handles cached per DID by connectByLan and closed by disconnectDevices.
     */
    private LinkedHashMap<String, Integer> channelIds;
    public String recordPath;
    public boolean segmentRecording;
    /**
     * One digit per channel, in channel order; a "1" at index i means channel i is recorded.
     */
    public String channelMask;
    private String pendingFileDid;

    private ChannelFrameHandler pendingFileWriter;

    public void setSpeakStreamOpen(boolean speakStreamOpen) {
        this.speakStreamOpen = speakStreamOpen;
    }

    /**
     * equalsIgnoreCase makes IDs that differ only in letter case count as the same device, so
     * switching between them keeps the buffered audio.
     */
    public void switchDevice(String id, boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        // Buffers are only cleared when switching to a different device
        if (!currentId.equalsIgnoreCase(id)) clearBuffers();
        this.currentId = id;
    }

    /**
     * Seeds the slot counter at 0, starts AudioPlayThread only when none exists, and resolves
     * receiveCommand and sendLog on the callback class. Lookup failures are only printed, so the
     * method references stay null.
     */
    public void bindDevicesOperate() {
        locationCounters.put("location", 0);
        if (null == audioPlayThread) {
            audioRunning = true;
            audioPlayThread = new AudioPlayThread();
            DevicesManage.getInstance().cachedThreadPool.execute(audioPlayThread);
        }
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
     * The threads end at their next flag check; AudioPlayThread releases the speaker on exit, and
     * with audioPlayThread null the next bindDevicesOperate starts a fresh one.
     */
    public void stop() {
        if (null != audioPlayThread) {
            audioRunning = false;
            audioPlayThread = null;
        }
        if (null != audioSendThread) {
            audioSendThread.running = false;
        }
    }

    /**
     * Returns the handle cached for the DID in channelIds when there is one. Otherwise it dials
     * with search code 0x3f through the first prefix branch that matches, and caches the handle
     * when it is 0 or more.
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
        // Also reached when a cached handle is negative. For an empty DID or one of five
        // characters or fewer, -2 is returned without dialing.
        if (ret < 0) {
            if (TextUtils.isEmpty(did) || did.length() <= 5) {
                return ret;
            }
            // This test uses contains, so a DID matches when the three-letter prefix appears
            // anywhere in its first six characters, not only at the start.
            if (did.substring(0, 6).contains("NGL") || did.substring(0, 6).contains("NGLS")) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGEJJFDHGFDENGFNHHCMEHDFKAJDAAAIIKCKICGBDDIPFHBKDIOKCBFNCKBCFPFNKBJDH");
            } else if ("KYPTP".equalsIgnoreCase(did.substring(0, 5))) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBBKBIFGCJKFAHNENFHGEMMGGMHGHENAEDHBBIFKIKACOBODDOJHLKCJCKCBBNHLLCCPFMH");
            } else if ("SZWAAA".equalsIgnoreCase(did.substring(0, 6))) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EEGDFHBAKMIIGIJCEBHLFFEOGGNEHBMHHAFPAMDMADJNKNKFDCAHDBPEGPLGIGLGADNJKJDAOENEBJCKIC:SZWP2PKEY@");
            } else if (did.substring(0, 6).contains("IOTB")) {
                ret = PPCS_APIs.PPCS_ConnectByServer(did, (byte) 0x3f, DEFAULT_PLAY_MODE, "EBGCEBBBKAIEGDIDFFHDFLFJGJNIGEMOHFFPAMDFBDINKDLFCDBACEOHHJLHJIKPBKMALLCJOH:ZWIOTBPKEY@");
            } else {
                // DIDs matching no listed prefix are dialed without an init string.
                ret = PPCS_APIs.PPCS_Connect(did, (byte) 0x3f, DEFAULT_PLAY_MODE);
            }
            Logger.log("connectDev_", "checkDevStatusByLan did:" + did + " statusSession:" + ret);
            // Only successful handles are cached, so a failed attempt is retried in full on the
            // next call.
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
     * Returns the code of the last connection attempt. When the DID is too short to try, it
     * returns the mode's default instead: -2 for CONN_SERVER, -1 for CONN_LOGIN, and 0 for any
     * other mode.
     */
    public int connectByMode(String did, String mode) {
        int ret = 0;
        byte searchCode = 0;
        // Switching on a String throws NullPointerException when mode is null, before any DID
        // check runs.
        switch (mode) {
            case CONN_SERVER_TYPE:
                ret = -2;
                // CONN_SERVER dials with search code 0x7f and CONN_LOGIN with 0x79; any other mode
                // passes 0.
                searchCode = (byte) 0x7f;
                break;
            case CONN_LOGIN_MODE:
                ret = -1;
                searchCode = (byte) 0x79;
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(did) || did.length() <= 5) {
            return ret;
        }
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
        if (did.startsWith("IOTDBB")) {
            ret = connectSession(did, (byte) 0x5e, false);
        } else {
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
            // The session entry stays in the table with handle -1, and the negative connect code
            // goes back to the caller.
            if (connectResult < 0) {
                return connectResult;
            }
            // Remembers whether this DID connected with the relay skipped; sendCommand and
            // DataReceiver reset the entry after -12 or -13 results.
            SearchCodeCache.getInstance().saveSearchCode(did, callback);
            st_PPCS_Session sessionInfo = new st_PPCS_Session();
            sessionInfo.searchCode = searchCode;
            if (callback) {
                sessionInfo.skipDeviceRelay = 1;
            } else {
                // The low-power test matches the DID's text before the first "-" against the list.
                // A flagged session is marked as skipping the relay even when the caller did not
                // ask.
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
            // A receiver started by an earlier connect is still marked running, so a second one is
            // not started for the same session.
            if (session.isLoadThread) {
                return 0;
            }
            session.isLoadThread = true;
            session.receiveThread = new DataReceiver(key);
            DevicesManage.getInstance().cachedThreadPool.execute(session.receiveThread);
        }
        return 0;
    }


    // 语音对讲缓冲
    private AudioByteQueue receivedAudioFrames = new AudioByteQueue();

    public boolean streamClosed = false;
    public String eventFilePath = "";
    /**
     * Passed to the AudioBuffer that startStreams creates.
     */
    public int audioMode = -1;
    /**
     * Set by setBackEnabled and cleared by command 0x65. In ProtocolDecodeThread it raises startup
     * buffering from 3 to 8 frames and the pacing threshold from 15 to 30, and it enables doubled
     * sleeps.
     */
    private boolean backEnabled = false;

    /**
     * 按did前缀选择初始化字符串进行连接
     *
     * @param did         主机ID
     * @param searchCode  查询方式
     * @param mIsSkipRely 是否跳过中转
     * @return 连接句柄，did无效时返回-1
     */
    private int connectByPrefix(String did, byte searchCode, boolean mIsSkipRely) {
        if (TextUtils.isEmpty(did) || did.length() <= 5) {
            return -1;
        }
        int handle;

        // As in connectByLan, this test uses contains within the first six characters, while most
        // branches below use startsWith.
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

    /**
     * Sends packets 0x0002 and 0x0004 before closing, then clears the handle while keeping the
     * session entry and its listeners. Clearing isLoadThread also ends the session's DataReceiver.
     * A later connectSession reuses the entry and starts a new receiver.
     */
    public void closeSession(String did) {
        if (!sessions.containsKey(did)) {
            return;
        }
        DeviceSession vo = sessions.get(did);
        int handleSession = vo.handleSession;
        Logger.info("reconnectDev_Close", "did: handleSession" + handleSession);
        if (handleSession >= 0) {
            sendPacket(handleSession, 0x0002, null, 0);
            sendPacket(handleSession, 0x0004, null, 0);

            PPCS_APIs.PPCS_Close(handleSession);
            vo.clearData();
        }
    }

    /**
     * 停 断开设备连接
     *
     * @param dids
     */
    public void disconnectDevices(String... dids) {
        // Unlike closeSession, each DID is fully forgotten: the session is removed, its listeners
        // dropped, every channel slot and decoder released, and any LAN handle from connectByLan
        // closed as well.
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
                vo.clear();
                Logger.debug("core_", "disconnectDev and clear did:" + did + " ret:" + stopServer);
                sessions.remove(vo.did);
                // The channels' decoders hold the cleared listeners, so they go with the session and a
                // stream opened after reconnecting gets a new decoder.
                for (String key : channelLocations.keySet()) {
                    if (key.startsWith(did + "_")) deleteLocation(did, key.substring(did.length() + 1));
                }
            }
            // Errors while closing the LAN handle are ignored, so the loop still moves on to the
            // next DID.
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

        int sendHead = 8 + length;
        byte[] sendBuffer = new byte[sendHead];
        // Zero-filling matters when data is null but length is positive: the payload area and
        // length bytes then go out as zeros.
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
            // new String(null) throws, which lands in the catch, so a command without data is
            // logged without its payload.
            Logger.info("sendCommand_", "did:" + did + " code:" + nCommandCode + " data:" + new String(data));
        } catch (Exception e) {
            Logger.info("sendCommand_", "did:" + did + " code:" + nCommandCode);
        }
        DeviceSession vo = sessions.get(did);
        if (vo == null) {
            // With no session these three close commands still release the local slot and decoder
            // for extra[0], though nothing is sent. They and the stream-open codes need at least
            // one extra argument, or indexing extra[0] throws.
            if (0x65 == nCommandCode || 0x19A == nCommandCode || 0x196 == nCommandCode) {
                Logger.debug("core", "did:" + did + " cmd:" + nCommandCode + " 连接断开后关流");
                deleteLocation(did, extra[0]);
            }
            return CONN_ERROR_CODE;
        }
        int nWriteCnt = -1;

        if (length < 0 || nCommandCode < 0) {
            return CONN_ERROR_CODE;
        }
        // Receivers and slots are prepared before the command goes out, so the stream reader
        // exists by the time the device starts sending.
        if (0x64 == nCommandCode) {
            playbackMode = 0;
            ensureReceiver(did, extra[0]);
        } else if (0x199 == nCommandCode) {
            ensureReceiver(did, extra[0]);
        } else if (0x65 == nCommandCode) {
            backEnabled = false;
            deleteLocation(did, extra[0]);
        } else if (0x19A == nCommandCode) {
            deleteLocation(did, extra[0]);
        } else if (0x192 == nCommandCode) {
            playbackMode = 1;
            autoReconnect = true;
            ensureReceiver(did, extra[0]);
            // A non-numeric extra value leaves playbackIndex unchanged.
            try {
                playbackIndex = Integer.parseInt(extra[0]);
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
            playbackMode = 1;
            forceMode = true;
        } else if (0x68 == nCommandCode) {
            audioReady = true;
        } else if (0x6A == nCommandCode) {
            audioReady = false;
        } else if (0x6B == nCommandCode) {
            // The previous download only has its loop flag cleared; the new task starts at once,
            // with extra[0] as the output file path.
            if (fileReadTask != null) {
                fileReadTask.running = false;
                fileReadTask = null;
            }
            fileReadTask = new FileReadTask(did, extra[0]);
            DevicesManage.getInstance().cachedThreadPool.execute(fileReadTask);
        } else if (0x6D == nCommandCode) {
            // Cancelling closes the download's output file, but its loop keeps reading until the
            // stream ends or fails.
            if (fileReadTask != null) {
                fileReadTask.cancelled = true;
            }
        } else if (0x66 == nCommandCode) {
            try {
                playbackIndex = Integer.parseInt(extra[0]);
            } catch (Exception e) {
            }
        }

        // 16字节包头：4字节标识、2字节命令码、序列号、4字节数据长度
        int nCommandData = 0x10 + length;
        // The buffer only ever grows, so a large earlier command leaves it large for every later
        // one.
        if (commandBuffer.length < nCommandData) {
            commandBuffer = new byte[nCommandData];
        }

        System.arraycopy(DEFAULT_KEY, 0, commandBuffer, 0, 4);
        // The command code is stored low byte first; for example 0x199 gives byte 4 = 0x99 and
        // byte 5 = 0x01.
        commandBuffer[4] = (byte) nCommandCode;
        commandBuffer[5] = (byte) (nCommandCode >>> 8);

        // Each command takes the next number from CmdSeqManager; success returns it so that
        // replies can be matched to the command.
        short nCmdSequence = CmdSeqManager.getInstance().nextSequence();
        byte[] sequenceBytes = Tools.shortToBytes(nCmdSequence);
        System.arraycopy(sequenceBytes, 0, commandBuffer, 6, sequenceBytes.length);

        // The length field at offset 12 is always written; the payload only when data is given.
        System.arraycopy(Tools.intToBytes(length), 0, commandBuffer, 12, 4);
        if (data != null) {
            System.arraycopy(data, 0, commandBuffer, 16, length);
        }

        nWriteCnt = PPCS_APIs.PPCS_Write(vo.handleSession,(byte) 0, commandBuffer, nCommandData);
        if (nWriteCnt < 0) {
            Logger.debug(TAG, "send command failed,did=" + did + " nCommandCode:" + nCommandCode + ",ret=" + nWriteCnt);
            // Only results -12 and -13 clear this DID's cached relay choice; other failures leave
            // it.
            if (-12 == nWriteCnt || -13 == nWriteCnt) {
                SearchCodeCache.getInstance().resetSearchCodeOnTimeout(did);
            }
            // Results below -23768 become -9999, and all others are cast to short. Example: -5000
            // stays -5000, while -30000 becomes -9999.
            return nWriteCnt < -23768 ? -9999 : (short) nWriteCnt;
        }

        return (short) nCmdSequence;
    }

    public void clearBuffers() {
        if (receivedAudioFrames != null) {
            receivedAudioFrames.clear();
        }
    }

    /**
     * First waits, in 150 ms steps, while an old receiver for the DID is still winding down, since
     * it removes its own entry. It then starts a receiver if none exists and gives the flag's
     * channel, or each channel of a "mask" flag, a slot.
     */
    private synchronized void ensureReceiver(String did, String flag) {
        while (receiveTasks.containsKey(did) && !receiveTasks.get(did).reading) {
            try {
                Thread.sleep(150);
                Logger.debug("test_location", "之前的码流接收线程还没有销毁： " + did);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached either with no entry or with a live receiver (reading true); only the first case
        // starts a new task.
        if (!receiveTasks.containsKey(did)) {
            ReceiveTask recThread = new ReceiveTask(did);
            receiveTasks.put(did, recThread);
            DevicesManage.getInstance().cachedThreadPool.execute(recThread);
        }
        if (flag.contains("mask")) {
            addChannel(did, flag);
        } else {
            String key = did + "_" + flag;

            // The search starts at the counter and tries up to 16 slots modulo 16, taking the
            // first one no key holds. Example: counter 14 with 14 and 15 taken gives slot 0 and
            // counter 1. With all 16 taken the key gets no slot and the log prints null.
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
            EasyCamDecodeThread fifoDecodeThread = easyCamDecodeThreads.get(key);
            if (fifoDecodeThread == null) {
                try {
                    // When no slot could be allocated, channelLocations.get returns null and
                    // unboxing it throws. The catch then logs, and the key has no decoder.
                    fifoDecodeThread = new EasyCamDecodeThread(key, did, 0, 60, channelLocations.get(key));
                    easyCamDecodeThreads.put(key, fifoDecodeThread);
                    DevicesManage.getInstance().cachedThreadPool.execute(fifoDecodeThread);
                } catch (Exception e) {
                    Logger.debug("core_", "FIFODecode Integer.intvalue error");
                }
            }
        }

        if (1 == fafFlag && audioBufferManager == null) {
            audioBufferManager = new AudioBuffer(audioMode);
			DevicesManage.getInstance().cachedThreadPool.execute(audioBufferManager);
        }

        // Dropping the reference makes saveMp4Frame open a fresh stream on its next frame; the old
        // stream is not closed here.
        if (!TextUtils.isEmpty(eventFilePath) && eventStream != null)
            eventStream = null;
    }

    // 停止输出流
    public synchronized void stopStreams(String did) {
        String key = did + "_" + 0;
        if (channelLocations.containsKey(key)) {
            Logger.debug("test_location", "  deleteLocation  key=" + key + " location=" + String.valueOf(channelLocations.get(key)));
            channelLocations.remove(key);
        }
        EasyCamDecodeThread fifoDecodeThread = easyCamDecodeThreads.get(key);
        if (fifoDecodeThread != null) {
            fifoDecodeThread.isRunning = false;
            easyCamDecodeThreads.remove(key);
        }

        if (audioBufferManager != null) {
            audioBufferManager.running = false;
            audioBufferManager = null;
        }

    }

    /**
     * Once an index is mapped, handleFrame drops every frame with that streamIndex before saving
     * or decoding.
     */
    public synchronized void mapIndexToDid(String did, int N5) {
        handleNames.put(N5, did);
    }

	/**
	 * Talk-back frames, each with a 76-byte header, queued by PlaybackThread and played by
	 * RemoteSpeakPlayThread; stopStream clears it.
	 */
	private AudioByteQueue audioQueue = new AudioByteQueue();

	/**
	 * 音视频帧数据处理
	 * 
	 * 
	 * @param handleSession
	 *            会话句柄
	 * @param data
	 *            数据
	 * @param dataLength
	 *            数据长度
	 * @param frameType
	 *            帧类型（0、1、2为视频帧，16为音频帧）
	 * @param timestampMs
	 *            时间戳
	 **/

	public void handleFrame(final int handleSession, byte[] data, int dataLength, int frameType, final long timestampMs,
			int frameNo, int streamIndex, int streamType, final int width, final int height, final int easyCamEncode,
			final int easyCamFrameRate, IVPRect[] rects, final String did) {
		// The empty branch is the drop path for indexes registered through mapIndexToDid.
		if (handleNames.containsKey(streamIndex)) {

		} else {
			// Saving to MP4 happens before the slot check, so a frame is written even when the
			// channel has no decoder.
			saveMp4Frame(handleSession, data, dataLength, frameType, timestampMs, frameNo, streamIndex, streamType, width,
					height, easyCamEncode, easyCamFrameRate, rects, did);
			String channelKey = did + "_" + 0;
			if (channelLocations.containsKey(channelKey)) {
				EasyCamDecodeThread decodeThread = easyCamDecodeThreads.get(channelKey);
				// Frame types 0, 1 and 2 go to the video queue, 16 to the audio buffer, and any other
				// value is only recorded.
				if (0 == frameType || 1 == frameType || 2 == frameType) {
					VideoNodeByEasyCam videoNode = null;
					if (decodeThread != null) {
						// The timestamp is cast to int in the header, while the node also keeps
						// the full long value.
						RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, frameNo, frameType,
								(int) timestampMs, 0, dataLength);
						videoNode = new VideoNodeByEasyCam(realMediaHeader, data, dataLength, handleSession, timestampMs,
								frameNo, width, height, -1, easyCamEncode, easyCamFrameRate, rects, did, streamIndex,
								true);
					}
					if (null != decodeThread && null != videoNode) {
						// Each video frame also re-asserts the decoder's running flag and restores
						// the buffer to its full capacity if something lowered it.
						decodeThread.isRunning = true;
						if (decodeThread.videoBuffer.getCapacity() != EasyCamVideoBuffer.MAX_CAPACITY) {
							decodeThread.videoBuffer.setCapacity(EasyCamVideoBuffer.MAX_CAPACITY);
						}
						decodeThread.videoBuffer.add(videoNode);
					}
				} else if (16 == frameType && this.audioBufferManager != null) {

					RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, frameNo, frameType,
							(int) timestampMs, 0, dataLength);
					VideoNodeByEasyCam audioItem = new VideoNodeByEasyCam(realMediaHeader, data, dataLength, handleSession,
							timestampMs, frameNo, width, height, -1, easyCamEncode, easyCamFrameRate, rects, did,
							streamIndex, true);
					// Read into a local so a concurrent clear of audioBufferManager between the check
					// and the use does not cause a null dereference.
					AudioBuffer audioBuffer = this.audioBufferManager;
					if (null != audioBuffer) {
						if (audioBuffer.frameQueue.getCapacity() != EasyCamVideoBuffer.MAX_CAPACITY) {
							this.audioBufferManager.frameQueue.setCapacity(EasyCamVideoBuffer.MAX_CAPACITY);
						}
						this.audioBufferManager.frameQueue.add(audioItem);
					}
				}

				// 加入录像
				writeRecordFrame(data, dataLength, frameType, timestampMs, frameNo, streamType, did);
			}
		}

	}



	/**
	 * <p>
	 * 音视频帧数据处理
	 * </p>
	 * 
	 * @param handleSession
	 *            会话句柄
	 * @param data
	 *            数据
	 * @param dataLength
	 *            数据长度
	 * @param frameType
	 *            帧类型（0、1、2为视频帧，16为音频帧）
	 * @param timestampMs
	 *            时间戳
	 * @param width
	 *            视频帧宽
	 * @param height
	 *            视频帧高
	 */

	public void handleFrameRelay(final int handleSession, byte[] data, int dataLength, int frameType, final long timestampMs,
			int audioStreamFormat, int streamType, int width, int height, final int easyCamEncode,
			final int streamIndex, final int easyCamFrameRate, IVPRect[] rects, final String did) {
		String channelKey = did + "_" + 0;
		if (channelLocations.containsKey(channelKey)) {
			EasyCamDecodeThread decodeThread = easyCamDecodeThreads.get(channelKey);
			if (0 == frameType || 1 == frameType || 2 == frameType) {
				VideoNodeByEasyCam videoNode = null;
				if (decodeThread != null) {
					RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, audioStreamFormat, frameType, 0,
							0, dataLength);
					videoNode = new VideoNodeByEasyCam(realMediaHeader, data, dataLength, handleSession, timestampMs,
							audioStreamFormat, width, height, easyCamEncode, streamIndex, easyCamFrameRate, rects, did,
							-1, false);
				}
				if (null != decodeThread && null != videoNode) {
					decodeThread.videoBuffer.add(videoNode);
				}
			} else if (16 == frameType && this.audioBufferManager != null) {

				RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, audioStreamFormat, frameType,
						(int) timestampMs, 0, dataLength);
				VideoNodeByEasyCam audioItem = new VideoNodeByEasyCam(realMediaHeader, data, dataLength, handleSession,
						timestampMs, audioStreamFormat, width, height, -1, streamIndex, easyCamFrameRate, rects, did,
						-1, false);
				AudioBuffer audioBuffer = this.audioBufferManager;
				if (null != audioBuffer) {
					audioBuffer.frameQueue.add(audioItem);
				}
			}

			// 加入录像
			writeRecordFrame(data, dataLength, frameType, timestampMs, audioStreamFormat, streamType, did);
		}

	}

	//拉流帧保存到MP4
	public void saveMp4Frame(final int nHandleSession, byte[] data, int dataLength, int frameType, final long timestampMs,
			int audioStreamFormat, int audioChannel, int audioBit, int width, int height, final int easyCamEncode,
			final int easyCamFrameRate, IVPRect[] rects, final String did) {
		int headLen = RealMediaHeader.LENGTH_HEAD;
		if (!TextUtils.isEmpty(currentMp4Path)) {
			// 加入录像
			if (eventStream == null) {
				// Opening the stream zeroes both last-time fields but not the PTS counters. The
				// first frame after opening therefore adds its whole timestamp times 90 to
				// whatever PTS was left.
				eventStream = RecordFileUtil.openStream(currentMp4Path);
				lastVideoTimeMs = 0;
				lastAudioTimeMs = 0;
			}
			frameHeader = null;
			if (0 == frameType) {
				// The channel value is 1 when audioBit is 1, 2 when it is 0, and stays 1 for any
				// other value.
				int channel = 1;
				if (1 == audioBit) {
					channel = 1;
				} else {
					if (audioBit == 0) {
						channel = 2;
					}
				}
				// The PTS advances by the timestamp gap in 90 kHz units. Example: a previous frame
				// at 1000 ms and this one at 1040 ms add 3600.
				videoPts += ((int) timestampMs - lastVideoTimeMs) * 90;
				frameHeader = FfmpegIF.P2PtoP6SHead(audioStreamFormat, channel, 0, videoPts,
						0, 0, 0, dataLength);
				lastVideoTimeMs = (int) timestampMs;
			} else if (1 == frameType || 2 == frameType) {

				int channel = 1;
				if (1 == audioBit) {
					channel = 1;
				} else {
					if (audioBit == 0) {
						channel = 2;
					}
				}
				videoPts += ((int) timestampMs - lastVideoTimeMs) * 90;
				frameHeader = FfmpegIF.P2PtoP6SHead(audioStreamFormat, channel, 4, videoPts,
						0, 0, 0, dataLength);
				lastVideoTimeMs = (int) timestampMs;

			} else if (16 == frameType) {
				// Audio keeps its own PTS and last-time pair, so audio and video gaps are measured
				// separately.
				audioPts += ((int) timestampMs - lastAudioTimeMs) * 90;

				frameHeader = FfmpegIF.P2PtoP6SHead(audioStreamFormat, 8, 9,
						audioPts, 0, 0, 0, dataLength);
				lastAudioTimeMs = (int) timestampMs;

			}
			if (null != frameHeader) {

				if (null != easyCamMp4Stream) {
					easyCamMp4Stream.onMp4Receive(nHandleSession, data, dataLength, frameType, timestampMs, audioStreamFormat,
							audioChannel, audioBit, width, height, easyCamEncode, easyCamFrameRate, rects, did);
				}

				// The output record is the 28-byte header followed by the first dataLength bytes of
				// data, e.g. a 1000-byte payload gives a 1028-byte record.
				byte[] allData = new byte[dataLength + headLen];
				System.arraycopy(frameHeader, 0, allData, 0, headLen);
				System.arraycopy(data, 0, allData, headLen, dataLength);
				Logger.debug("core_", "easyCamPBShare easyCamSaveRecord:" + allData.length);
				RecordFileUtil.write(eventStream, allData, 0, allData.length);
			}
		}

	}

	/**
	 * With an MP4 path set, it signals the end to easyCamMp4Stream, closes eventStream and starts
	 * conversion with the 16000 setting. currentMp4Path itself is cleared later, by onMp4Stream.
	 */
	public void endPlayback() {
		if (null == currentMp4Path || currentMp4Path.length() <= 0) {
		} else {
			Logger.debug("core_", "easyCamPBShare onPBEnd:true");
			if (null != easyCamMp4Stream) {
				easyCamMp4Stream.onPBEnd(true);
			}
			RecordFileUtil.close(eventStream);
			convertRecordToMp4(currentMp4Path, true);
		}
	}

	public void setSoundEnabled(boolean soundEnabled) {
		// With no AudioBuffer yet the call has no effect, and a buffer created later by
		// startStreams does not see this value.
		AudioBuffer audioBuffer = this.audioBufferManager;
		if (null != audioBuffer) {
			audioBuffer.soundEnabled = soundEnabled;
		}
	}

	/**
	 * Writes frames of currentDeviceId to recordStream as a 28-byte header plus payload, opening
	 * the file only on a frame whose streamIndex is 1. Until then, frames are dropped.
	 */
	private void writeRecordFrame(byte[] data, int dataLength, int frameType, final long timestampMs, int easyCamEncode,
			int streamIndex, String did) {
		int headLen = RealMediaHeader.LENGTH_HEAD;
		// Recording only covers the device in currentDeviceId; currentDeviceId must be non-null
		// whenever isRecording is true.
		if (!isRecording || !currentDeviceId.equals(did))
			return;
		if (!recordStarted && MODE_ACTIVE == streamIndex) {
			if (recordPath != null) {
				recordStarted = true;
				recordStream = RecordFileUtil.openStream(recordPath);
				lastVideoTimeMs = 0;
				lastAudioTimeMs = 0;
			}
		}
		if (!recordStarted)
			return;
		frameHeader = null;

		if (0 == frameType) {
			// Channel value 1 is used for streamIndex 1 and for any index other than 0; only
			// streamIndex 0 gives 2.
			int channel = 2;
			if (MODE_ACTIVE == streamIndex) {
				channel = 1;
			} else {
				if (DEFAULT_PLAY_MODE != streamIndex) {
					channel = 1;
				}
			}
			// A last time of 0 marks the first frame after opening, which starts at 90000 (one
			// second at 90 kHz). Example: frames at 5000 and 5040 ms get PTS 90000 and then 93600.
			if (lastVideoTimeMs == 0) {
				videoPts = 1000 * 90;
			} else {
				videoPts += ((int) timestampMs - lastVideoTimeMs) * 90;
			}
			frameHeader = FfmpegIF.P2PtoP6SHead(easyCamEncode, channel, 0, videoPts, 0, 0, 0, dataLength);
			lastVideoTimeMs = (int) timestampMs;

		} else if (1 == frameType || 2 == frameType) {

			int channel = 2;
			if (MODE_ACTIVE == streamIndex) {
				channel = 1;
			} else {
				if (DEFAULT_PLAY_MODE != streamIndex) {
					channel = 1;
				}
			}
			if (lastVideoTimeMs == 0) {
				videoPts = 1000 * 90;
			} else {
				videoPts += ((int) timestampMs - lastVideoTimeMs) * 90;
			}
			frameHeader = FfmpegIF.P2PtoP6SHead(easyCamEncode, channel, 4, videoPts, 0,
					0, 0, dataLength);
			lastVideoTimeMs = (int) timestampMs;

		} else if (16 == frameType) {
			if (lastAudioTimeMs == 0) {
				audioPts = 1000 * 90;
			} else {
				audioPts += ((int) timestampMs - lastAudioTimeMs) * 90;
			}
			frameHeader = FfmpegIF.P2PtoP6SHead(easyCamEncode, 8, 9, audioPts, 0,
					0, 0, dataLength);
			lastAudioTimeMs = (int) timestampMs;

		}

		if (null != frameHeader) {
			// Header and payload are written as two calls to the same stream, so together they
			// form one record.
			RecordFileUtil.write(recordStream, frameHeader, 0, headLen);

			RecordFileUtil.write(recordStream, data, 0, dataLength);
		}

	}

	/**
	 * <p>
	 * 删除 本地通道位置
	 * </p>
	 * 
	 * @param did
	 *            设备序列号
	 * @param mask
	 *            参数
	 */
	private synchronized void deleteLocation(String did, String mask) {
		Logger.debug("core_", "FIFODecode deleteLocation did:" + did + "channel:" + mask);
		if (mask.contains("mask")) {
			deleteChannel(did, mask);
		} else {
			String key = did + "_" + mask;
			if (channelLocations.containsKey(key)) {
				Logger.debug("test_location", "  deleteLocation  key=" + key + " location=" + channelLocations.get(key));
				channelLocations.remove(key);
			}
			ProtocolDecodeThread fiFoDecodeThread = protocolDecodeThreads.get(key);
			if (fiFoDecodeThread != null) {
				Logger.debug("core_", "FIFODecode != null deleteLocation key:" + key);
				// The decoder thread sees enabled false on its next loop, exits, and frees its
				// H.265 decoder and buffers itself.
				fiFoDecodeThread.enabled = false;
				protocolDecodeThreads.remove(key);
			} else {
				Logger.debug("core_", "FIFODecode null key:" + key);
			}
		}

		// 设备下已没有任何通道时停止该设备的接收任务
		boolean isExits = false;
		Iterator<String> keySetIter = channelLocations.keySet().iterator();
		while (keySetIter.hasNext()) {
			// The test is a substring match, so any remaining key that contains the DID text keeps
			// the receiver running.
			if (keySetIter.next().contains(did)) {
				isExits = true;
				break;
			}
		}
		if (!isExits) {
			ReceiveTask receiveTask = receiveTasks.get(did);
			if (null != receiveTask) {
				// The receiver stops after its current read returns, and then removes itself from
				// receiveTasks.
				receiveTask.reading = false;
			}
		}
	}

	/** 开启语音对讲. */
	public void startStream(String did, int maxSize, boolean fullDuplex, boolean... processAudio) {
		boolean hasAudio = true;
		if (processAudio != null && processAudio.length > 0) {
			hasAudio = processAudio[0];
		}

		// The sender thread is created once and kept; later calls only start a new recording on
		// it.
		if (audioSendThread == null) {
			audioSendThread = new AudioSendThread();
			audioSendThread.start();
		}

		audioSendThread.startRecording();
		// 设置发送音频数据接口的handle
		DeviceSession session = sessions.get(did);
		if (session != null) {
			audioSendThread.writeHandle = session.handleSession;
		}

		audioSendThread.aecEnabled = fullDuplex;
		if (!hasAudio) {
			// This only switches processing off. stopStream restores it to true for the next call.
			audioSendThread.processingEnabled = hasAudio;
		}

		if (fullDuplex) {
			// 播放远端发过来的语音
			audioThread = new RemoteSpeakPlayThread(true);
			if (!hasAudio) {
				audioThread.writeToApm = false;
			}
			DevicesManage.getInstance().cachedThreadPool.execute(audioThread);
		}

		// 解码接口
		PlaybackThread playTask2 = new PlaybackThread(did, fullDuplex);
		if (decodeWorkers != null) {
			decodeWorkers.put(did, playTask2);
		}
		DevicesManage.getInstance().cachedThreadPool.execute(playTask2);

		// Clearing this lets RemoteSpeakPlayThread play frames again after a setPaused(true).
		audioEnabled = false;

		if (fullDuplex && hasAudio) {
			// A 320-byte buffer holds 160 samples at 8 kHz, the 20 ms frame the echo processor
			// handles per call. Without echo processing, a 640-byte buffer gives 320 encoded bytes
			// per send.
			micBuffer = new byte[320];
			try {
				audioProcessor = new Apm(true, true, true, false, true, true, false);
				audioProcessor.HighPassFilter(true);
				audioProcessor.AECClockDriftCompensation(true);
				audioProcessor.AECMSetSuppressionLevel(Apm.AECM_RoutingMode.Speakerphone);
				audioProcessor.AECM(true);
				audioProcessor.NSSetLevel(Apm.NS_Level.Low);
				audioProcessor.NS(true);
				audioProcessor.VAD(false);
				apmBuffer = new byte[4096];
				apmBufferOffset = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			micBuffer = new byte[640];
		}
	}

	/**
	 * Detaches the sender from the session and releases the microphone, but leaves its thread
	 * running idle. It also stops this DID's talk reader, and in full duplex ends remote playback
	 * and closes the echo processor. The talk queue is cleared last.
	 */
	public void stopStream(String did, boolean fullDuplex) {
		if (audioSendThread != null) {
			audioSendThread.writeHandle = -1;
			audioSendThread.aecEnabled = false;
			audioSendThread.processingEnabled = true;
			audioSendThread.stopRecording();
		}

		if (decodeWorkers != null) {
			PlaybackThread playTask2 = decodeWorkers.get(did);
			if (playTask2 != null && playTask2.isRunning) {

				playTask2.isRunning = false;
			}
		}

		if (fullDuplex) {
			if (audioThread != null && audioThread.speakEnabled) {
				audioThread.speakEnabled = false;
			}

			// Taken under apmLock, so capture and render threads never call an echo processor that
			// is being closed.
			synchronized (apmLock) {
				if (audioProcessor != null) {
					audioProcessor.close();
					audioProcessor = null;
				}
			}

		}
		audioQueue.clear();
		micOpen = false;
	}

	/**
	 * <p>
	 * 添加本地通道位置
	 * </p>
	 * 
	 * @param did
	 *            设备序列号
	 * @param channel
	 *            通道掩码
	 */
	private synchronized boolean addChannel(String did, String channel) {
		String channels = channel.replace("mask", "");
		int len = channels.length();
		for (int i = 0; i < len; i++) {
			String mask = channels.substring(i, i + 1);
			if ("1".equals(mask)) {
				StringBuilder sb = new StringBuilder(25);
				sb.append(did).append("_").append(i);
				String key = sb.toString();

				if (!channelLocations.containsKey(key)) {
					int i0 = locationCounters.get("location");
					// A counter left at 16 is moved back to 0 before searching; the modulo below
					// would wrap it anyway.
					if (i0 == 16) {
						locationCounters.put("location", 0);
					}
					for (int j = locationCounters.get("location"), end = locationCounters.get("location")
							+ 16; j < end; j++) {
						if (!channelLocations.containsValue(j % 16)) {
							channelLocations.put(key, j % 16);
							locationCounters.put("location", j % 16 + 1);
							Logger.debug("test_location", " addChannel  key=" + key + " location=" + channelLocations.get(key));
							break;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Each "1" position releases that channel's slot and disables its decoder; positions with "0"
	 * are left as they are. The result is always false.
	 */
	private synchronized boolean deleteChannel(String did, String channel) {
		String channels = channel.replace("mask", "");
		int len = channels.length();
		for (int i = 0; i < len; i++) {
			String mask = channels.substring(i, i + 1);
			if ("1".equals(mask)) {
				StringBuilder sb = new StringBuilder(25);
				sb.append(did).append("_").append(i);
				String key = sb.toString();

				if (channelLocations.containsKey(key)) {

					Logger.debug("test_location", " deleteChannel  key=" + key + " location=" + channelLocations.get(key)
							+ "  mask= " + channels);
					channelLocations.remove(key);
				}

				if (protocolDecodeThreads.containsKey(key)) {
					ProtocolDecodeThread fiFoDecodeThread = protocolDecodeThreads.get(key);
					protocolDecodeThreads.remove(key);
					fiFoDecodeThread.enabled = false;
				}

			}
		}

		return false;
	}

	/**
	 * <p>
	 * 开启扬声器
	 * </p>
	 * 
	 * @param sampleRateInHz
	 *            音频采样率
	 * @param channel
	 *            声道参数
	 * @param audioBit
	 *            音频位深参数
	 * @return boolean
	 */
	public synchronized boolean initSpeaker(int sampleRateInHz, int channel, int audioBit) {
		if (!running) {
			int channelConfig;
			if (channel == 1) {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
			} else {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			}

			int audioFormat;
			if (audioBit == 1) {
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
			} else {
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
			}

			int bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
			if (bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == AudioTrack.ERROR) {
				return false;
			}

			try {
				audioTrack = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
						audioFormat, bufSize, AudioTrack.MODE_STREAM);
			} catch (IllegalArgumentException iae) {
				Logger.debug(TAG, "AudioTrack iae" + iae.toString());
				iae.printStackTrace();
				return false;
			}
			audioTrack.play();
			running = true;
			return true;

		}
		return false;
	}

	/**
	 * <p>
	 * 关闭扬声器
	 * </p>
	 */
	public synchronized void releaseSpeaker() {
		if (running) {
			if (audioTrack != null) {
				audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			}
			running = false;
		}
	}

	/**
	 * <p>
	 * 开启另一路音频播放
	 * </p>
	 * 
	 * @param sampleRateInHz
	 *            音频采样率
	 * @param channel
	 *            声道参数
	 * @param audioBit
	 *            音频位深参数
	 * @return boolean
	 */
	public synchronized boolean initMic(int sampleRateInHz, int channel, int audioBit) {
		if (!micOpen) {
			int channelConfig;
			if (channel == 1) {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
			} else {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			}

			int audioFormat;
			if (audioBit == 1) {
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
			} else {
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
			}

			int bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
			if (bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == AudioTrack.ERROR) {
				return false;
			}

			try {
				audioTrackBackup = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
						audioFormat, bufSize, AudioTrack.MODE_STREAM);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
			audioTrackBackup.play();
			micOpen = true;
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * 关闭另一路音频播放
	 * </p>
	 */
	public synchronized void releaseMic() {
		// Stop or release errors are only logged, yet micOpen is still cleared, so the next
		// initMic builds a new track.
		if (micOpen) {
			if (audioTrackBackup != null) {
				try {
					audioTrackBackup.stop();
					audioTrackBackup.release();
					audioTrackBackup = null;
				} catch (Exception e) {
					Logger.debug("core_", "deinitAudioDevNvr fail");
				}
			}
			micOpen = false;
		}
	}

	// 在数据前部查找帧标记，返回其偏移，未找到返回0
	private int findFrameMarker(byte[] data) {
		int offset = 0;
		for (int i = 1; i < 29; i++) {
			int checkFlag = PublicFunction.byteToInt(data, i);
			String valueFlag = Integer.toHexString(checkFlag);
			if ("ff0001a5".equalsIgnoreCase(valueFlag) || "ff0001a6".equalsIgnoreCase(valueFlag)) {
				offset = i;
				break;
			}
		}
		return offset;
	}

	/**
	 * type is a channel id, or 10003 for the duplicate total kept for channel 1. The result is 0
	 * when the DID has no receiver or nothing was counted for that type.
	 */
	public int getCodeRate(String did, int type) {
		ReceiveTask receiveTask = receiveTasks.get(did);
		if (receiveTask == null) {
			return 0;
		}
		CodeRate codeRate1 = receiveTask.rateMap.get(type);
		if (codeRate1 != null) {
			return codeRate1.getAndSetRate();
		}
		return 0;
	}

	/**
	 * Applies only while the DID's receiver is running. The receiver clears the playback queue on
	 * its next frame, copies playSpeed into playbackSpeed and resets playSpeed to 1.
	 */
	public void setPlaybackSpeedAndClear(String did, int handle, int speed) {
		if (receiveTasks != null && receiveTasks.containsKey(did)) {

			ReceiveTask dataReceiver = receiveTasks.get(did);
			if (null != dataReceiver && dataReceiver.reading) {
				Logger.debug(TAG, "setPlaybackSpeedAndClear playbackSpeed:" + speed);
				dataReceiver.needsSpeedReset = true;
				playSpeed = speed;
			}
		}
	}

	public static final String CONN_SERVER = "CONN_SERVER";
	//==================录制相关变量=======================
	public boolean isRecording = false;
	private boolean videoInited = false;
	private boolean localPlayStopped;
	private boolean localPlayPaused;
	private boolean localAudioEnabled;
	private int seekPosition;
	private boolean seeking;
	/**
	 * Both names refer to the same map object, so a listener registered through either is the one
	 * FileReadTask picks up.
	 */
	public ConcurrentHashMap<String, IFileDownloadListener> downloadListeners = fileDownloadListeners;

	/**
	 * The target path replaces the text after the last "." with "mp4", e.g. "/x/a.rec" gives
	 * "/x/a.mp4", so the path must contain a dot. A file of 0 or 19 bytes, empty or header only,
	 * is skipped. createFile returns {status, handle}, and status 0 binds the paths to that
	 * handle.
	 */
	private void convertToMp4(String srcPath){
		if(TextUtils.isEmpty(srcPath)){
			Logger.debug("core_", "convertPrv2Mp4 srcPath nullmp4OverListener onFail");
			return;
		}
		int pos = srcPath.lastIndexOf(".");
		String desPath= srcPath.substring(0,pos)+".mp4";

		File orgFile = new File(srcPath);
		long fileLength = orgFile.length();
		if(fileLength==0||fileLength==19){
			Logger.debug("core_", "convertPrv2Mp4 mp4OverListener onFail");
			return;
		}
		int[] mp4 = Mp4V2Converter.createFile(1 ,srcPath,desPath,1,8000,0L);
		Logger.debug("core_","mp4 array:"+mp4[0]+"/"+mp4[1]);
		int mp4Handle = mp4[1];
		if(mp4!=null&&mp4[0]==0)
		{
			if(activeChannels == null){
				activeChannels = new HashSet<>();
			}
			activeChannels.add(mp4Handle);
			//绑定需要转换的文件路径
			Mp4V2Converter.getInstance().setSrcPath(mp4Handle,srcPath);
			Mp4V2Converter.getInstance().setDesPath(mp4Handle,desPath);
		}
		else
		{
			Logger.debug("core_","mp4 createFile error:"+mp4[0]);
			int des = Mp4V2Converter.destroy(mp4Handle);
			if(activeChannels !=null){
				activeChannels.remove(mp4Handle);
			}
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			Logger.debug("core_","mp4 createFile error destroy:"+des);
		}
	}

	/**
	 * Like convertToMp4, but it uses converter mode 0, reports an empty path or empty file to
	 * mp4ConvertListener, and also ends easyCamMp4Stream with false when the file cannot be
	 * created. isG726 selects the 16000 setting instead of 8000.
	 */
	public void convertRecordToMp4(String srcPath,boolean isG726){
		if(TextUtils.isEmpty(srcPath)){
			Logger.debug("core_", "convertPrv2Mp4 srcPath nullmp4OverListener onFail");
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			return;
		}
		int pos = srcPath.lastIndexOf(".");
		String desPath= srcPath.substring(0,pos)+".mp4";

		File orgFile = new File(srcPath);
		long fileLength = orgFile.length();
		if(fileLength==0||fileLength==19){
			Logger.debug("core_", "convertPrv2Mp4 mp4OverListener onFail");
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			return;
		}

		int[] mp4 ;
		if(isG726){
			mp4 = Mp4V2Converter.createFile(0 ,srcPath,desPath,1,16000,0L);
		}else{
			mp4 = Mp4V2Converter.createFile(0 ,srcPath,desPath,1,8000,0L);
		}

		Logger.debug("core_","mp4 array:"+mp4[0]+"/"+mp4[1]);
		int mp4Handle = mp4[1];
		if(mp4!=null&&mp4[0]==0)
		{
			if(activeChannels == null){
				activeChannels = new HashSet<>();
			}
			activeChannels.add(mp4Handle);
			//绑定需要转换的文件路径
			Mp4V2Converter.getInstance().setSrcPath(mp4Handle,srcPath);
			Mp4V2Converter.getInstance().setDesPath(mp4Handle,desPath);
		}
		else
		{
			Logger.debug("core_","mp4 createFile error:"+mp4[0]);
			int des = Mp4V2Converter.destroy(mp4Handle);
			if(activeChannels !=null){
				activeChannels.remove(mp4Handle);
			}
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}

			if(easyCamMp4Stream != null){
				easyCamMp4Stream.onMp4End(false);
			}
			Logger.debug("core_","mp4 createFile error destroy:"+des);
		}
	}

	public void setMp4ConvertListener(OnMp4ConvertOver listener){
		this.mp4ConvertListener = listener;
	}

	public void setRecordingListener(OnRecordingListener listener) {
		this.recordingListener = listener;
	}

	public void clearRecordingListener() {
		this.recordingListener = null;
	}

	/**
	 * Returns CONN_ERROR_CODE when the DID was never connected; otherwise PPCS_Check's result for
	 * the stored handle, which is -1 after a close.
	 */
	public synchronized int getSessionStatus(String did){
		DeviceSession vo = sessions.get(did);
		if(vo==null){
			return CONN_ERROR_CODE;
		}
		int session = vo.handleSession ;
		int status = PPCS_APIs.PPCS_Check(session, vo.ppcsSession);
		String TAG="checkStatus_";
		Logger.info(TAG, "did:"+did+" session:"+session+" ret:"+status);
		return status;
	}

	/**
	 * The callback receives the same st_PPCS_Session object passed to PPCS_Check, after the check
	 * has run.
	 */
	public synchronized int checkSessionStatus(String did , IPCallback callback){
		DeviceSession vo = sessions.get(did);
		if(vo==null) {
			return CONN_ERROR_CODE;
		}
		int session = vo.handleSession ;
		st_PPCS_Session ppcsSession = vo.ppcsSession;
		int status = PPCS_APIs.PPCS_Check(session, ppcsSession);
		if(callback !=null){
			callback.onResult(ppcsSession);
		}
		String TAG="checkStatus_";
		Logger.info(TAG, "did:"+did+" session:"+session+" ret:"+status);
		return status;
	}

	/**
	 * DIDs beginning LBCS, LECS or GZIOTB, or whose prefix is in the link list, keep one listener
	 * per DID in avListenerMap2, and ch is ignored. Others go into the session's map under
	 * "did_ch", and nothing is stored when the DID has no session yet.
	 */
	public void registerAVListener(String did, int ch, IAVListener listener){
		String key = did + "_" + ch;
		Logger.debug("core_", "regAVListener" + key + " listener:" + listener);
		if(!did.startsWith("LBCS") && !did.startsWith("LECS") && !did.startsWith("GZIOTB") && !DevicesManage.getInstance().getLinkDidList().contains(getDidPrefix(did))){
			DeviceSession vo = sessions.get(did);
			if(vo==null){
				return;
			}
			ConcurrentHashMap<String, IAVListener> listenerMap = vo.avListeners;
			if(!listenerMap.containsKey(key)){
				Logger.debug("core_", "listenerOne put key:" + key);
				listenerMap.put(key, listener);
			}else if(!listenerMap.containsValue(listener)){
				Logger.debug("core_", "listenerOne put key:" + key);
				listenerMap.put(key, listener);
			}else{
				Logger.debug("core_", "listenerOne put exist");
			}
			return;
		}
		if(avListenerMap2 != null) {
			//一个设备一个监听
			Logger.debug("core_", "easyCamMonitorListenerMap put " + did);
			avListenerMap2.put(did,listener);
		}
	}

	/**
	 * In the session map, the key is removed only when it exists and the listener appears anywhere
	 * among the values, not necessarily under that key. For the per-DID map the DID entry is
	 * removed regardless of the listener passed.
	 */
	public void unregisterAVListener(String did, int ch, IAVListener listener){
		String key = did + "_" + ch;
		Logger.debug("core_", "unregAVListener" + key + " listener:" + listener);
		if(!did.startsWith("LBCS") && !did.startsWith("LECS") && !did.startsWith("GZIOTB") && !DevicesManage.getInstance().getLinkDidList().contains(getDidPrefix(did))){
			DeviceSession vo= sessions.get(did);
			if(vo==null){
				Logger.debug("core_", "unregAVListener p2pvo null");
				return;
			}
			ConcurrentHashMap listenerMap = vo.avListeners;
			if(listenerMap.containsKey(key)&&listenerMap.containsValue(listener)){
				Logger.debug("core_", "listenerOne remove key:" + key);
				listenerMap.remove(key);
			}else{
				Logger.debug("core_", "listener remove fail key:" + key + " size:" + listenerMap.size());
			}
			return;
		}
		if(avListenerMap2 != null) {
			//一个设备一个监听
			Logger.debug("core_", "easyCamMonitorListenerMap remove " + did);
			avListenerMap2.remove(did);
		}
	}

	/**
	 * Only arms recording. The file is opened later, on the first key frame of this channel in
	 * dispatchFrame, or on a streamIndex 1 frame in writeRecordFrame. audioEnabled decides whether
	 * audio frames are written too.
	 */
	public void startRecord(String did, int channel, String path, boolean audioEnabled) {
		Logger.debug("core_","startRecord");
		currentDeviceId = did;
		recordChannel = channel;
		recordPath = path;
		isRecording = true;
		audioOn = audioEnabled;
	}

	/**
	 * The handler is created at once. While isRecording is true, frames of this DID and channel go
	 * to it before the main recording path is tried.
	 */
	public void setPendingFile(String did, int channel, String path) {
		this.pendingFileDid = did;
		this.pendingFileChannel = channel;
		pendingFileWriter = new ChannelFrameHandler(path);
	}


	/**
	 * Clears the pending DID and channel so no more frames reach the handler, then converts its
	 * file with converter mode 1.
	 */
	public void convertPendingFile() {
		// setPendingFile must have been called first, or pendingFileWriter is null; the handler is
		// closed before converting so the file is complete.
		String path = pendingFileWriter.getPath();
		pendingFileWriter.close();
		pendingFileDid = "";
		pendingFileChannel = -1;
		convertToMp4(path);
	}

	public void prepareSegmentRecord(String did, String channelMask, String[] paths) {
		segmentRecording = true;
		this.currentDeviceId = did;
		this.channelMask = channelMask;

		if (this.segmentWriters == null) {
			this.segmentWriters = new HashMap<Integer, ChannelFrameHandler>();
		}
		// Each character of channelMask is one channel digit, and "1" opens a handler for
		// paths[i]. paths must have at least channelMask.length() entries, and any non-digit
		// character throws NumberFormatException.
		for(int i=0;i<channelMask.length();i++){
			if(Integer.parseInt(channelMask.substring(i ,i+1)) == 1){
				ChannelFrameHandler handler = new ChannelFrameHandler(paths[i]);
				segmentWriters.put(i, handler);
			}
		}
	}


	/**
	 * Needs a prior prepareSegmentRecord with the same mask. Each enabled channel's handler is
	 * closed and its file converted, and afterwards the mask is emptied and every handler dropped.
	 */
	public void stopSegmentRecord() {
		this.segmentRecording = false;
		currentDeviceId = "";
		for(int i=0;i<channelMask.length();i++){
			if(Integer.parseInt(channelMask.substring(i ,i+1)) == 1){
				ChannelFrameHandler decoderChannel = segmentWriters.get(i);
				String path = decoderChannel.getPath();
				decoderChannel.close();
				convertToMp4(path);
			}
		}
		this.channelMask = "";
		this.segmentWriters.clear();
	}


	/**
	 * Starts listener-based recording of one channel. The size and init flags are reset so
	 * onVideoInit fires again on the channel's next key frame.
	 */
	public void beginRecordSession(String did, int channel) {
		currentDeviceId=did;
		recordChannel=channel;
		recordSessionActive=true;
		videoInited=false;
		audioInited=false;
		videoWidth=0;
		videoHeight=0;
	}


	public void endRecordSession() {
		currentDeviceId = "";
		recordChannel = -1;
		recordSessionActive = false;
		videoInited = false;
		audioInited = false;
		videoWidth = 0;
		videoHeight = 0;
	}


	/**
	 * 停止录制并转换为Mp4，重置变量
	 *
	 * @return false 录制尚未开始时返回
	 */
	public boolean stopRecord() {
		Logger.debug("core_", "stopRecord");
		if (isRecording && !recordStarted && mp4ConvertListener!=null) {
			Logger.debug("core_", "stopRecord mp4OverListener onFail not Prepared");
			isRecording = false;
			mp4ConvertListener.onFail();
			return false;
		}else{
			Logger.debug("core_", "stopRecord convertPrv2Mp4");
			isRecording = false;
			RecordFileUtil.closeStream(audioOutStream);
			convertRecordToMp4(recordPath,false);
			audioOn = true;
			recordStarted = false;
			currentDeviceId = "";
			recordChannel = -1;
			recordPath = "";
			return true;
		}
	}

	/**
	 * The pushed-frame counterpart of stopRecord: it closes recordStream and converts with the
	 * 16000 setting. connected stays true only while this runs.
	 */
	public void stopRecordForced() {
		Logger.debug("core_", "stopRecord");

		connected= true;

		if (isRecording && !recordStarted && mp4ConvertListener!=null) {
			Logger.debug("core_", "stopRecord mp4OverListener onFail");
			mp4ConvertListener.onFail();
			isRecording = false;
			audioOn = true;
			recordStarted = false;
			connected= false;
		}else{
			RecordFileUtil.closeStream(recordStream);
			convertRecordToMp4(recordPath,true);
			isRecording = false;
			audioOn = true;
			recordStarted = false;
			connected= false;
			recordPath = null;
			lastVideoTimeMs =0;
			lastAudioTimeMs = 0;
		}
	}

	/**
	 * Local playback listeners follow the same replacement rule as registerAVListener, in a map
	 * that VideoPlayThread reads.
	 */
	public void registerVideoListener(String did, int ch, IAVListener l){
		String key = did+"_"+ch;
		if(!avListenerMap.containsKey(key)){
			avListenerMap.put(key, l);
		}else if(!avListenerMap.containsValue(l)){
			avListenerMap.put(key, l);
		}
	}

	public void unregisterVideoListener(String did, int ch, IAVListener l){
		String key=did+"_"+ch;
		if(avListenerMap.containsKey(key)&&avListenerMap.containsValue(l)){
			avListenerMap.remove(key);
		}
	}

	/**
	 * Starts a new local replay only when none is running. It resets pause, audio and seek state
	 * and empties the audio queue first.
	 */
	public void startLocalPlay(String did, String path) {
		if(localPlayback == null){
			localPlayStopped = false;
			isBusy = false;
			localPlayPaused = false;
			localAudioEnabled = false;
			audioEnabled2 = false;
			seekPosition = -1;
			seeking = false;
			localAudioQueue.clear();
			(localPlayback = new LocalPlaybackThread(did, path)).start();
		}
	}

	/**
	 * Only raises flags. LocalPlaybackThread sees isBusy, stops its workers and clears
	 * localPlayback.
	 */
	public void stopLocalPlay() {
		localPlayStopped = true;
		isBusy = true;
	}

	/**
	 * @return 0 未开始回放，1 正在回放，2 已暂停
	 */
	public int getLocalPlayState() {
		LocalPlaybackThread playback = localPlayback;
		if(playback == null){
			return 0;
		}
		if(playback != null && !localPlayPaused){
			return 1;
		}
		return 2;
	}

	public void setLocalPlayPaused(boolean paused) {
		localPlayPaused = paused;
	}

	/**
	 * Turning audio off also drops the audio already queued, so playback does not resume with
	 * stale sound later.
	 */
	public void setLocalAudioEnabled(boolean enabled) {
		localAudioEnabled = enabled;
		audioEnabled2 = enabled;
		if(!enabled){
			localAudioQueue.clear();
		}
	}

	/**
	 * 计算录像文件的时长(秒)：跳过19字节文件头，逐帧读取28字节帧头
	 *
	 * @return 时长，读取失败返回-1
	 */
	public int getRecordDuration(String path) {
		FileChannel channel = null;
		FileInputStream stream = null;
		// The start second is the tv_sec of the first frame of type 1 seen with a nonzero time,
		// and the end second that of the last type 1 or 2 frame after it. Example: start 100 and a
		// last frame at 160 give 60; a file with no video gives 0.
		int duration;
		try {
			stream = new FileInputStream(path);
			channel = stream.getChannel();
			long size = channel.size();
			long position = 19L;
			stream.skip(19L);
			byte[] headBytes = new byte[28];
			int startSec = 0;
			int endSec = 0;
			while (position < size) {
				stream.read(headBytes);
				RealMediaHeader localPlayHead = Protocol_APIs.getLocalPlayHead(headBytes);
				// A header that cannot be parsed ends the scan, and the duration is taken from the
				// frames read so far.
				if (localPlayHead == null) {
					break;
				}
				stream.skip(localPlayHead.media_length);
				position = position + 28L + localPlayHead.media_length;
				if (startSec == 0 && localPlayHead.frametype == 1) {
					startSec = localPlayHead.tv_sec;
					continue;
				}
				if (localPlayHead.frametype != 1 && localPlayHead.frametype != 2) {
					continue;
				}
				endSec = localPlayHead.tv_sec;
			}
			duration = endSec - startSec;
		} catch (Exception e) {
			e.printStackTrace();
			duration = -1;
		} finally {
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return duration;
	}

	/**
	 * The position is a tv_sec value and goes into retryCount, which LocalPlaybackThread treats as
	 * a pending seek while it is not -1.
	 */
	public void setLocalPlayPosition(int position) {
		if(localPlayback == null){
			Logger.debug("test_position", "\u6ca1\u6709\u5f00\u59cb\u56de\u653e");
			return;
		}
		seekPosition = position;
		retryCount = position;
	}

	public void setLocalPlaySeek(boolean seek) {
		if(localPlayback == null){
			Logger.debug("setlocalPlaySeek", "\u6ca1\u6709\u5f00\u59cb\u56de\u653e");
			return;
		}
		seeking = seek;
	}

	/**
	 * The stream is opened in append mode on the first call and kept. Later calls write to it
	 * whatever path they pass, until closeMediaFile.
	 */
	private void writeMediaFile(String path, byte[] data, int offset, int length) {
		try {
			if(mediaStream == null){
				mediaStream = new BufferedOutputStream(new FileOutputStream(path, true));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			mediaStream.write(data, offset, length);
			mediaStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeMediaFile() {
		BufferedOutputStream stream = this.mediaStream;
		if(stream != null){
			try {
				stream.close();
				this.mediaStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same replacement rule as the listener maps: an existing key is overwritten only by a
	 * listener not already stored anywhere in the map.
	 */
	public void registerDownloadListener(String key, IFileDownloadListener listener) {
		if(!downloadListeners.containsKey(key)){
			downloadListeners.put(key, listener);
		}else if(!downloadListeners.containsValue(listener)){
			downloadListeners.put(key, listener);
		}
	}

	public void unregisterDownloadListener(String key, IFileDownloadListener listener) {
		if(downloadListeners.containsKey(key) && downloadListeners.containsValue(listener)){
			downloadListeners.remove(key);
		}
	}

	/**
	 * Copies the payload that follows the header into a new array. The third argument is the
	 * payload length, which handleVideoFrame receives as offSet.
	 */
	private void addVideoFrame(RealMediaHeader header, byte[] data, int[] sizes) {
		handleVideoFrame(header, Arrays.copyOfRange(data, RealMediaHeader.LEN_HEAD, RealMediaHeader.LEN_HEAD + sizes[0]), sizes[0]);
	}

    // size of a single PPCS read chunk

    private LinkedHashMap<String, Integer> indexMap;


    /**
     * Adds the header and payload to audioBuffer2, then takes the head of that queue, strips its
     * 32-byte header and forwards it to recordingListener once audio init has fired.
     */
    private void handleAudioFrame(byte[] buffer, int[] inOutLen) {
        int try_read_size = inOutLen[0];
        if (audioBuffer2 == null) {
            audioBuffer2 = new AudioByteQueue();
        }

        audioBuffer2.add(buffer, try_read_size + RealMediaHeader.LEN_HEAD);
        byte[] frame = audioBuffer2.poll();
        if (null != frame) {
            RealMediaHeader header = new RealMediaHeader();
            header.setData(frame);
            if (recordSessionActive) {
                // Audio is initialised only after video init has set videoInitSent, so the recorder
                // always sees video init before audio init.
                if (null != recordingListener && !audioInited && videoInitSent) {
                    recordingListener.onAudioInit(header.codec_id, 1, 8000, 2);
                    audioInited = true;
                }

            }

            // The payload is everything after the 32-byte header; a frame of exactly 33 bytes
            // gives a one-byte payload.
            int recordingLength = frame.length - 32;
            byte[] recordingData = new byte[recordingLength == 1 ? 1 : recordingLength];
            System.arraycopy(frame, 32, recordingData, 0, recordingData.length);



            // When playbackMode is 1, tv_msec is used as milliseconds; otherwise it is divided
            // by 1000 first. The sum is then scaled by 1000. Example: tv_sec=10, tv_msec=500 with
            // playbackMode 1 gives 10500, and after scaling 10500000.
            long timestamp = (playbackMode == 1 ? header.tv_msec : header.tv_msec / 1000L) + header.tv_sec * 1000L;
            // The milliseconds are scaled by 1000 once more before reaching the listener, as in
            // handleVideoFrame.
            timestamp *= 1000;
            if (audioInited && null != recordingListener) {

                recordingListener.onAudioCallback(header.codec_id, 1, 8000, 2, null, recordingData, recordingData.length, timestamp);
            }
        }
    }


    /**
     * videoWidth and videoHeight are refreshed only on frametype 1 frames from the SPS parse.
     * Every other frame reuses the values from the last such frame.
     */
    private void handleVideoFrame(RealMediaHeader realMediaHeader, byte[] buffer, int offSet) {
        RealMediaHeader header = realMediaHeader;
        int sec = header.tv_sec;
        int msec = header.tv_msec;
        int frametype = header.frametype;

        int[] retSpsLen = new int[3];
        Integer spsOffSet = 0, spsDataLen = 0, spsBufLen = 0;

        // Same time rule as handleAudioFrame: playbackMode 1 adds tv_msec as milliseconds, and
        // playbackMode 0 divides it by 1000 first.
        long timeSecd = (playbackMode == 1 ? msec : msec / 1000L) + sec * 1000L;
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
                        // A key frame whose SPS cannot be found is dropped, and the size from the
                        // previous key frame stays.
                        if (spsRet < 0) {
                            //视频帧SPS数据获取错误，结束本帧处理
                            return;
                        }

                        int[] retDecLen = new int[2];
                        Arrays.fill(retDecLen, 0);
                        int decRet = HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(buffer, spsDataLen, retDecLen, spsOffSet);
                        videoWidth = retDecLen[0];
                        videoHeight = retDecLen[1];
                        if (videoWidth <= 0 || videoHeight <= 0) {
                            videoWidth = 1920;
                            videoHeight = 1080;
                        }
                    }

                    // Frames are forwarded only after a positive size has been seen and video init
                    // has fired for recordChannel.
                    if (videoWidth > 0 && videoHeight > 0) {

                        if (recordSessionActive && null != recordingListener) {
                            // Video init happens once, and only on a frametype 1 frame of the
                            // selected recordChannel. Frames that arrive before it are not
                            // forwarded.
                            if (recordChannel == header.channel && !videoInitSent && frametype == 1) {
                                recordingListener.onVideoInit(header.codec_id, videoWidth, videoHeight);
                                videoInitSent = true;
                            }

                        }

                        if (videoInitSent && null != recordingListener && recordChannel == header.channel) {
                            recordingListener.onVideoCallback(header.codec_id, frametype, timeSecd, videoWidth, videoHeight, buffer, offSet, header.frameno, null);
                        }
                    }
                }
                break;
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
                    videoWidth = retDecLen[0];
                    videoHeight = retDecLen[1];
                }

                int mediaLength = header.media_length;
                // The loop body runs once, because mediaLength is set to 0 at its end.
                while (mediaLength > 0) {
                    try {
                        if (recordSessionActive) {
                            if (null != recordingListener && recordChannel == header.channel && !videoInitSent && frametype == 1) {
                                recordingListener.onVideoInit(header.codec_id, videoWidth, videoHeight);
                                videoInitSent = true;
                            }
                        }

                        if (videoWidth > 0 && videoHeight > 0) {
                            if (videoInitSent && null != recordingListener && recordChannel == header.channel)
                                recordingListener.onVideoCallback(header.codec_id, frametype, timeSecd, videoWidth, videoHeight, buffer, offSet, header.frameno, null);
                        }
                    } catch (Exception e) {
                        Logger.info(TAG, e.toString());
                    }
                    mediaLength = 0;
                }
                break;
        }
    }


    public void setPaused(final boolean isPause) {
        this.audioEnabled = isPause;
    }

    /**
     * Downloads a file on session channel 4 as frames of a 32-byte header plus payload, appending
     * only the payloads to path. It reports progress to the DID's listener and stops on end of
     * file, a read error or a second -3 header result. On completion it signals the settings
     * listener unless cancelled.
     */
    class FileReadTask implements Runnable {

        public boolean running = true;
        public boolean cancelled = false;
        /**
         * Counts -3 results on header reads; the first is tolerated and the second ends the
         * download.
         */
        int retryCount = 0;
        //流名称
        private String did;
        private String path;

        public FileReadTask(String did, String path) {
            this.did = did;
            this.path = path;

            // The listener is taken once from the map; registering one after the task starts has
            // no effect on it.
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
            byte[] buffer = new byte[MAX_MEMORY];
            byte[] bufOneFrm = new byte[MAX_VIDEO_BUFF];
            int ret;

            Logger.info("ThreadReadFile", "test_fileDownload 创建了码流接收线程: " + did + "  handleSession=" + sessionId);
            openOutputFile();
            while (running) {
                int nBuff_Len = 32;
                tmp_iReadLength[0] = nBuff_Len;
                // Header reads wait 20 ms per PPCS_Read, while payload reads below wait 150 ms.
                ret = readVideoData(sessionId, nCodecID, bufOneFrm, 0, buffer, tmp_iReadLength, 20);
                if (ret == 0) {
                    RealMediaHeader header = new RealMediaHeader();
                    header.setData(bufOneFrm);
                    tmp_iReadLength[0] = header.media_length;
                    int i = readVideoData(sessionId, nCodecID, bufOneFrm, nBuff_Len, buffer, tmp_iReadLength, 150);
                    if (i != 0) {
                        continue;
                    }
                    if (tmp_iReadLength[0] <= 0) {
                        // An empty payload with frame type 0x81 marks the end of the file; any
                        // other empty payload is skipped.
                        if (header.frametype == 0x81) {
                            Logger.info("test_fileDownload", "m_realHeader.frametype == 129");

                            running = false;
                        }
                        Logger.info("test_fileDownload", "tmp_iReadLength[0] <= 0" + " continue isReadRun:" + running);
                        continue;
                    } else if (tmp_iReadLength[0] >= MAX_VIDEO_BUFF) {
                        Logger.info("test_fileDownload", "tmp_iReadLength[0] >= MAX_MEMORY" + " continue");

                        continue;
                    }

                    // Payload bytes start after the 32-byte header, which is not written to the
                    // file.
                    writeToFile(bufOneFrm, 32, tmp_iReadLength[0]);
                } else {

                    Logger.info("test_fileDownload", "read head ret:" + ret);
                    if (-3 == ret) {
                        if (++retryCount > 1) {
                            running = false;
                        }
                    } else {

                        running = false;
                    }
                }

                // Closing on cancel makes later writes find fileOutput null and skip, while the
                // loop keeps running.
                if (cancelled) {
                    closeOutputFile();
                }
            }
            closeOutputFile();
            // A cancelled download does not report completion to the settings listener.
            if (!cancelled) {
                DevicesManage.getInstance().mSettingListener.retRemoteImageDownloadFinish();
            }
            // Clears the shared reference so the next 0x6B command sees no running task.
            fileReadTask = null;
            Logger.info("ThreadReadFile", "test_fileDownload 码流接收线程销毁了: " + did);
        }

        private int tmp_iReadLength[] = new int[1];
        private int expectedLength;
        private int currentLength;

        private int tmp_iTimeOutCount;
        private int ret;

        /**
         * Fills szHead from offset nHeadLen until iReadLength[0] bytes have arrived, pulling at
         * most MAX_MEMORY bytes per PPCS_Read into szBuf. Returns 0 on success with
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
                // The running check only happens on this clipping path, so a request that is
                // already small keeps reading after running is cleared.
                if (tmp_iReadLength[0] > MAX_MEMORY) {
                    tmp_iReadLength[0] = MAX_MEMORY;
                    Logger.info(TAG, "readP2PVideoData:  " + tmp_iReadLength[0] + "  " + MAX_MEMORY + " nRet=" + ret + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                    if (!running) return ret;
                }

                ret = PPCS_APIs.PPCS_Read(avIndex, nCodecID, szBuf, tmp_iReadLength, in_iTimeOut_ms);
                Logger.info(TAG, "readP2PVideoData:  nRet:" + ret);
                if (ret < 0 && ret != -3) {
                    iReadLength[0] = this.currentLength;
                    return ret;
                }

                // An empty read with -3 counts as a timeout. After 400 of them, 8 seconds at 20 ms
                // each, the partial count is returned with the error.
                if (tmp_iReadLength[0] == 0) {
                    if (-3 == ret) {
                        tmp_iTimeOutCount++;
                        Logger.info(TAG, "readP2PVideoData:  tmp_iTimeOutCount:" + tmp_iTimeOutCount);
                        if (tmp_iTimeOutCount > 400) {
                            iReadLength[0] = this.currentLength;
                            return ret;
                        } else {
                            if (!running) return ret;
                        }
                    }
                }

                // A positive read appends at nHeadLen + currentLength, so the header prefix
                // already in szHead stays intact.
                if (tmp_iReadLength[0] > 0) {
                    // The header plus the payload must fit in the frame buffer of MAX_VIDEO_BUFF
                    // bytes; a frame that would overflow it aborts with -5000, the same value as
                    // CONN_ERROR_CODE.
                    if (currentLength + nHeadLen + tmp_iReadLength[0] > MAX_VIDEO_BUFF) {
                        Logger.info(TAG, "====nRecvSize>1024000");
                        return -5000;
                    } else {
                        System.arraycopy(szBuf, 0, szHead, nHeadLen + this.currentLength, tmp_iReadLength[0]);
                        this.currentLength += tmp_iReadLength[0];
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
         * Appends to any existing file. If the file cannot be opened, fileOutput stays null and
         * every write is skipped.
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
     * Progress for handles this class did not create is ignored. At exactly 100, and with both
     * paths known, a finish task runs on the shared pool.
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

    /**
     * Each chunk is appended to mp4OutputStream, when there is one, until easyCamPlaybackEnd is
     * set. After that it clears currentMp4Path, destroys the converter handle, reports success to
     * easyCamMp4Stream and closes the stream.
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

        // A chunk arriving after the end flag is set is not written; it only triggers the cleanup.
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
    private BufferedOutputStream mp4OutputStream;


    public void setStreamListener(final IEasyCamStreamListener AVStreamListener) {
        streamListener = AVStreamListener;
    }

    public void setMp4Stream(final IEasyCamMp4Stream easyCamMp4Stream) {
        this.easyCamMp4Stream = easyCamMp4Stream;
    }

    public IEasyCamStreamListener getStreamListener() {
        return streamListener;
    }

    /**
     * The mode value is the playbackSpeed that the decoders divide their sleeps by.
     */
    public int getStreamMode() {
        return playbackSpeed;
    }

    public void setStreamMode(int mode) {
        playbackSpeed = mode;
    }

    public void reset() {
        playbackSpeed = 1;
        playSpeed = 1;
        finished = false;
        isFirstFrame = false;
    }

    public int getPlaybackIndex() {
        return playbackIndex;
    }

    public void setPlaybackIndex(final int index) {
        playbackIndex = index;

    }

    /**
     * A null listener removes the DID's entry, so the receivers then have nobody to notify when
     * the device goes offline.
     */
    public void setOfflineListener(String did, P2POfflineListener listener) {
        if (null == listener) {
            this.offlineListeners.remove(did);
        } else {
            this.offlineListeners.put(did, listener);
        }
    }

    public int getSourceIndex() {
        return audioLimitChannel;
    }

    public void setSourceIndex(int srIndex) {
        this.audioLimitChannel = srIndex;
    }

    private AudioByteQueue audioBuffer2 = new AudioByteQueue();

    /**
     * Builds the string from the lowest bit up by testing whether clearing the low bit changes the
     * value. Example: 5 gives "00000101". The signed shift keeps negatives working, so -1 gives
     * "11111111".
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

    /**
     * Formats in the device's default time zone, so the hours shown depend on where it runs.
     */
    public static String formatTimeWithMs(int second, int ms) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(second * 1000L)) + " mSec:" + ms;

    }

    public static String formatTime(long second) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(second));

    }

    /**
     * Appends the last three digits of the millisecond count, so 1234 ends in ":234". Values below
     * 100 have fewer than three digits, which makes substring throw.
     */
    public static String formatTimeWithMillis(long millis) {
        String mills = String.valueOf(millis);
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(millis)) + ":" + mills.substring(mills.length() - 3);

    }

    public static String formatFileTime(long time) {
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(time));
    }

    /**
     * Expects text of the form "yyyyMMdd HH:mm:ss". When parsing fails, the Calendar keeps the
     * current time, so the current time is returned.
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
     * Returns the text before the first "-": "ABC-123456-XYZ" gives "ABC", and a DID without a
     * dash comes back whole.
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
    }//自定义错误码
    // assigned in the static initializer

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
                    if (localAudioQueue.isEmpty() || localPlayPaused) {
                        sleep(20);
                        continue;
                    }
                    LocalAudioNode localAudioNode = localAudioQueue.poll();
                    if (localAudioNode == null) {
                        continue;
                    }
                    if (!trackStarted) {
                        startTrack(8000, 0, 1);
                    }
                    playAudio(localAudioNode.codeId, localAudioNode.audioData, localAudioNode.nAudioDataSize);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
            localAudioQueue.clear();
            stopTrack();
        }

        public void stopRunning(){
            this.running = false;
        }

        /**
         * Codecs 0x89 and 0x8a are decoded with the G711U and G711A decoders, and other codecs are
         * ignored. At most eight frames per call fit the 5120-byte buffer, and each 320-byte input
         * frame gives 640 bytes of PCM; for example, 1280 bytes give 2560.
         */
        private void playAudio(int codecId, byte[] audioData, int nAudioDataSize) {
            if (codecId == 0x89 || codecId == 0x8a) {
                byte[] audioContent = splitAudioFrames(audioData, nAudioDataSize);
                int audioContentLength = audioContent.length;
                outOffset = 0;
                Arrays.fill(decodeOut, 0);
                int pcmSize = Math.min(audioContentLength / FRAME_SIZE, LOCAL_BUFFER_SIZE / CHUNK_SIZE);
                int pos = 0;
                for (int k = 0; k < pcmSize; k++) {
                    // Frame k is copied to the start of the array before decoding. This overwrites
                    // only frame 0's bytes, which have already been decoded.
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

        /**
         * Input longer than one frame is treated as 320-byte frames each followed by a 28-byte
         * header. Frames are taken every 348 bytes and joined, so 668 bytes give 640 bytes of
         * audio.
         */
        private byte[] splitAudioFrames(byte[] audioData, int nAudioDataSize) {
            if (nAudioDataSize > FRAME_SIZE) {
                frameChunks.clear();
                splitPos = 0;
                int dataLimit = Math.min(nAudioDataSize, audioData.length);
                while (splitPos + FRAME_SIZE <= dataLimit) {
                    byte[] temp = new byte[FRAME_SIZE];
                    System.arraycopy(audioData, splitPos, temp, 0, FRAME_SIZE);
                    frameChunks.add(temp);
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
                if (audioChannel == 1) {
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
                } else {
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                }
                int targetFormat = audioFormat == 1 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
                int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, targetFormat);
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
        private VideoNodeByProtocol videoNode;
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
            // deviceKey is the "did_0" name and streamKey the bare DID passed second, so listeners
            // are matched on either "did_0" or "did_" plus the default channel.
            this.listenerKey = key + "_" + IAVListener.DEFAULT_CHANNEL_ONE;
            startPlaying();
        }

        public void run() {
            baseTime = System.currentTimeMillis();
            while (running) {
                try {
                    if (videoPlaybackBuffer.isEmpty()) {
                        sleep(20);
                        continue;
                    }
                    if (isWaiting || localPlayPaused) {
                        sleep(20);
                        continue;
                    }
                    if (startPending) {
                        if (waitingForIFrame) {
                            VideoNodeByProtocol firstNode = videoPlaybackBuffer.poll();
                            // Frames before the first key frame are discarded without decoding.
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
            releaseDecoder();//销毁解码器
            release();
            DevicesManage.getInstance().mSettingListener.retLocalPlaybackFinish();
        }

        public void startPlaying() {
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
            // tv_msec is divided by 1000, as in playbackMode 0: tv_sec 3 with tv_msec 500000 gives
            // 3500 ms.
            frameTimeLong = (ti_millisec / 1000) + (long) ti_sec * 1000;
            frameType = m_header.frametype;
            switch (m_header.codec_id) {
                case 0x4e:
                    // After a failed decode, only a key frame is accepted again.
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
                                    if (videoWidth <= 0 || videoHeight <= 0) {
                                        videoWidth = 1920;
                                        videoHeight = 1080;
                                    }
                                }
                                if (videoWidth > 0 && videoHeight > 0) {
                                    // A YUV 4:2:0 frame needs width x height x 3/2 bytes;
                                    // 1920x1080 needs 3110400.
                                    frameSize = videoWidth * videoHeight * 3 / 2;
                                    if (videoData.length != frameSize) {
                                        videoData = new byte[frameSize];
                                    }
                                    decodeResult=FfmpegIF.DecodingNewYUVWithStringChannel(decodeKey, videoData, frameSize,framedata, media_length, decodeInfo);
                                    if (decodeResult <= 0) {
                                        media_length = 0;
                                        decodeFailed = true;
                                        decodeErrorCount++;
                                        // From the fifth consecutive failure on, every failure
                                        // rebuilds the FFmpeg decoder, until a decode succeeds and
                                        // resets the count.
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
                                            // The wait between frames is their timestamp gap. It
                                            // is 40 ms (25 fps) on the first frame, for gaps that
                                            // are not positive and for gaps over a second. A break
                                            // in frame numbers plays without waiting and clears
                                            // the lag.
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
                                        // Sleeps for what the gap exceeds of decode time plus lag,
                                        // or otherwise carries the excess as lag. Example: a 40 ms
                                        // gap after 15 ms of work sleeps 25; after 55 ms of work
                                        // it carries 15. Lag over a second is dropped.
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
                    // H.265 frames are decoded only once a decoder exists for index 0 or the frame
                    // is a key frame, and after a failure only a key frame resumes.
                    if ((ConstantsCore.m_nInitH265DecoderMore[decoderIndex] != -1 || frameType == (byte) 0x01) && (!decodeFailed || frameType == (byte) 0x01)) {
                        decodeFailed = false;
                        if (frameType == (byte) 0x01) {
                            HWH265_GetWidth_APIs.getSpsInfoFromFrame(framedata, length,spsValues,m_header.codec_id);
                            spsValue0=spsValues[0];
                            spsValue1=spsValues[1];
                            spsValue2=spsValues[2];
                            Arrays.fill(sizeInfo, 0);
                            HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(framedata, spsValue1,sizeInfo, spsValue0);
                            // The hardware decoder is created with the size parsed from the first
                            // key frame, and rebuilt when a later key frame reports a different
                            // size.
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
                                // A decoded frame whose reported size differs from the current
                                // size is not sent on.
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

        /**
         * Each listener whose key contains deviceKey or listenerKey gets the encoded frame, its
         * time and position, and the decoded YUV image.
         */
        public void dispatchFrame(String did, int channels, byte[] framedata,  int length,  int frameType,
                            int videoWidth, int videoHeight,  int rateValue,  int codecID, int tsSec,byte positionId,int codeId,
                            byte[] YUVDataList) {
            entries = P2PNewDev.this.avListenerMap.entrySet();
            for (Map.Entry<String, IAVListener> entry : entries) {
                key = entry.getKey();
                if (key.contains(deviceKey) || key.contains(listenerKey)) {
                    listener = entry.getValue();
                    listener.updateMoreDataAVInfo(did, channels, framedata, length,
                            frameType, videoWidth, videoHeight, rateValue, codecID);
                    listener.updateMoreDataAVInfoDate(did,channels,tsSec,positionId);
                    listener.updateMoreYUVFrame(did, channels, YUVDataList, videoWidth, videoHeight,codeId,deviceKey);
                }
            }
        }
    }
    /**
     * Pending local seek target in seconds, or -1 when none. Starting at 0, it makes a new replay
     * first position itself at the first key frame.
     */
    private int retryCount;

    /**
     * Reads a record file of a 19-byte header then 28-byte headers and payloads. It queues types 1
     * and 2 for VideoPlayThread and type 8 for LocalAudioPlayer when audio is on, and keeps at
     * most about ten video frames queued. It handles seeks, and at end of file waits for video to
     * drain before stopping its workers.
     */
    class LocalPlaybackThread extends Thread {
        private LocalAudioPlayer frameWorker;
        private VideoPlayThread videoWorker;

        private String baseName;
        private String filePath;
        private FileInputStream fileStream;
        private long position;
        private byte[] headerBuf = new byte[28];
        private byte[] frameBuf = new byte[MAX_VIDEO_BUFF];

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
                    // At end of file the thread keeps running until the video queue is empty,
                    // unless a stop arrives first.
                    if (position >= fileSize) {
                        // whole file read: wait until the queued frames have been played
                        while (videoWorker.videoPlaybackBuffer.getCount() > 0) {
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
                        // While frames are being sent elsewhere, reading pauses and anything
                        // already queued is dropped.
                        while (P2PNewDev.this.isSending) {
                            if (videoWorker.videoPlaybackBuffer.getCount() > 0) {
                                videoWorker.videoPlaybackBuffer.clear();
                                localAudioQueue.clear();
                            }
                            Thread.sleep(20);
                        }
                        // A seek rewinds to just after the file header; FileInputStream.skip moves
                        // backward for a negative count. It then scans for the first key frame at
                        // or after the target second, queues it, resumes from there and resets the
                        // video clock.
                        if (retryCount != -1) {
                            // seek: restart from the first key frame at or after the requested time
                            videoWorker.startPending = true;
                            videoWorker.waitingForIFrame = true;
                            fileStream.skip(-position + 19L);
                            int i = 19;
                            while (i < fileSize) {
                                fileStream.read(headerBuf);
                                RealMediaHeader mtmp = Protocol_APIs.getLocalPlayHead(headerBuf);
                                if (mtmp.media_length < 0 || mtmp.media_length > frameBuf.length) {
                                    break;
                                }
                                // Frames earlier than the target, or that are not key frames, are
                                // skipped by their length. Example: target 30 resumes at the first
                                // key frame with tv_sec 30 or more.
                                if (mtmp.tv_sec < retryCount || mtmp.frametype != 1) {
                                    fileStream.skip(mtmp.media_length);
                                    i += (headerBuf.length + mtmp.media_length);
                                    continue;
                                }
                                fileStream.read(frameBuf, 0, mtmp.media_length);
                                i += (headerBuf.length + mtmp.media_length);
                                if (audioEnabled2) {
                                    if (mtmp.frametype == 1 || mtmp.frametype == 2)
                                        videoWorker.videoPlaybackBuffer.add(
                                                new VideoNodeByProtocol(mtmp, frameBuf, mtmp.media_length, 0));
                                    else if (mtmp.frametype == 8) {
                                        localAudioQueue.add(new LocalAudioNode(frameBuf, mtmp.media_length, 0x89));
                                    }
                                } else {
                                    if (mtmp.frametype == 1 || mtmp.frametype == 2)
                                        videoWorker.videoPlaybackBuffer.add(
                                                new VideoNodeByProtocol(mtmp, frameBuf, mtmp.media_length, 0));
                                }
                                position = (i);
                                retryCount = (-1);
                                videoWorker.baseTime = (0L);
                                break;
                            }
                            // When no key frame reaches the target second, the seek is cleared and
                            // replay stops.
                            if (retryCount != -1) {
                                retryCount = (-1);
                                stopWorkers();
                                return;
                            }
                        }
                        // Backpressure: reading waits while more than ten video frames are queued,
                        // so memory stays bounded.
                        while (videoWorker.videoPlaybackBuffer.getCount() > 10 && !isBusy) {
                            Thread.sleep(20);
                        }
                        fileStream.read(headerBuf);
                        RealMediaHeader mtmp = Protocol_APIs.getLocalPlayHead(headerBuf);
                        // A length that is negative or larger than the frame buffer ends reading,
                        // and the finally block closes the file before the workers stop.
                        if (mtmp.media_length < 0 || mtmp.media_length > frameBuf.length) {
                            break;
                        }
                        fileStream.read(frameBuf, 0, mtmp.media_length);
                        position = (position + headerBuf.length + mtmp.media_length);
                        if (mtmp.frametype == 1 || mtmp.frametype == 2)
                            videoWorker.videoPlaybackBuffer.add(
                                    new VideoNodeByProtocol(mtmp, frameBuf, mtmp.media_length, 0));
                        else if (mtmp.frametype == 8) {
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
            stopWorkers();
        }

        /**
         * Clearing localPlayback is what lets startLocalPlay start another replay.
         */
        public void stopWorkers() {
            if (videoWorker != null) {
                videoWorker.stopPlaying();
            }
            if (frameWorker != null) {
                frameWorker.stopRunning();
            }
            localPlayback = null;
            videoWorker = null;
            frameWorker = null;
        }
    }

    /**
     * Captures the microphone at 8 kHz, optionally echo-processes it, amplifies, encodes to G711U
     * and sends it with a talk header on PPCS channel 3. Both modes send 320 encoded bytes, 40 ms,
     * per packet: two echo-processed 20 ms frames merged, or one 640-byte buffer.
     */
    class AudioSendThread extends Thread {
        private volatile AudioRecord recorder;
        public boolean running = true;
        private boolean initialized = true;

        public boolean aecEnabled = false;
        public boolean processingEnabled = true;

        /**
         * -1 means no session; frames are then encoded but not written.
         */
        private int writeHandle = -1;

        public AudioSendThread() {
        }

        @Override
        public void run() {
            byte[] cache = new byte[320];
            int[] encLen = new int[1];
            int framesFed = 0;
            // The loop keeps running after stopRecording, idling until a new recording and session
            // handle are set.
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
                if (speakStreamOpen && recorder != null && micBuffer != null) {
                    recorder.read(micBuffer, 0, micBuffer.length);
                    // The echo processor works in place on 160 samples; the result is copied back
                    // into micBuffer before encoding.
                    if (aecEnabled && processingEnabled) {
                        // With echo cancellation on but no processor, the loop skips encoding and
                        // sending this buffer.
                        // 160 samples of 16-bit audio equals 320 bytes; this assumes micBuffer
                        // holds at least that much.
                        short[] samples = new short[160];
                        synchronized (apmLock) {
                            if (audioProcessor == null) continue;
                            ByteBuffer.wrap(micBuffer)
                                    .order(ByteOrder.LITTLE_ENDIAN)
                                    .asShortBuffer().get(samples);
                            audioProcessor.SetStreamDelay(30);
                            audioProcessor.ProcessCaptureStream(samples, 0);
                        }
                        ByteBuffer.wrap(micBuffer)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .asShortBuffer().put(samples);
                        framesFed++;
                    }
                    // 编码
                    int samplesCount = micBuffer.length;
                    byte[] output = new byte[samplesCount];
                    // The gain is 10 to the power 0.2, about 1.585, which is 4 dB.
                    double gain = Math.pow(10, 4 * 0.05);
                    amplify(micBuffer, micBuffer.length, output, 16, gain);
                    byte[] encoded = new byte[micBuffer.length];
                    // G711 uses one byte per 16-bit sample, so encLen comes back as half the PCM
                    // length: 320 bytes of PCM give 160.
                    AdpcmCodec.G711U_AudioEncode(encoded, encLen, output, samplesCount);
                    // 分包发带头
                    TalkHeader tHead = new TalkHeader();
                    // With echo processing each 20 ms frame gives 160 encoded bytes. The first
                    // goes into cache at offset 0 and the second at offset 160, and the pair is
                    // sent as one 320-byte packet.
                    if (aecEnabled && processingEnabled) {
                        if (framesFed == 1 || framesFed == 2) {
                            System.arraycopy(encoded, 0, cache, (framesFed - 1) * 160, 160);
                            if (framesFed == 2) {
                                byte[] merged = tHead.getData(cache, cache.length);
                                if (writeHandle > -1) {
                                    PPCS_APIs.PPCS_Write(writeHandle, (byte) 3, merged, merged.length);
                                }
                                framesFed = 0;
                            }
                        } else framesFed = 0;
                    } else {
                        byte[] merged = tHead.getData(encoded, encLen[0]);
                        if (writeHandle > -1) {
                            PPCS_APIs.PPCS_Write(writeHandle, (byte) 3, merged, merged.length);
                        }
                    }
                }
            }
        }

        /**
         * Only 16-bit input is handled. Each little-endian sample is scaled, truncated to int and
         * clamped to the 16-bit range: 10000 becomes 15848, and 25000 saturates at 32767.
         */
        public int amplify(byte[] data, int nSize, byte[] bDecode, int nSizeOfType, double nPower) {
            if (nSizeOfType == 16) {
                for (int i = 0; i < nSize; i += 2) {
                    int value = readShort(data, i);
                    value *= nPower;
                    if (value > 32767) value = 32767;
                    else if (value < -32768) value = -32768;
                    bDecode[i] = (byte) (value & 0xff);
                    bDecode[i + 1] = (byte) ((value >> 8) & 0xff);
                }
            }
            return 0;
        }

        /**
         * The high byte keeps its sign when shifted, so bytes 0x34, 0xF2 read as 0xF234, a
         * negative sample.
         */
        private short readShort(byte[] data, int offset) {
            int b1 = data[offset] & 0xff;
            int b2 = data[offset + 1] << 8;
            return (short) (b2 | b1);
        }

        public synchronized void startRecording() {
            int bufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
            // The literal arguments are Android constants: source 1 is the microphone, channel 2
            // the legacy mono configuration and format 2 16-bit PCM.
            recorder = new AudioRecord(1, 8000, 2, 2, bufferSize);
            Logger.debug("core_", "send audio bufferSize:" + bufferSize);
            recorder.startRecording();
        }

        public synchronized void stopRecording() {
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
    private LinkedHashMap<String, Integer> keyIndexMap;
    private AudioByteQueue auxQueue = new AudioByteQueue();

    /**
     * Plays talk-back audio queued by PlaybackThread on audioTrackBackup. It strips the 76-byte
     * header and decodes the payload as G711U. In full duplex with writeToApm, it passes the
     * output through the echo processor's render side before it is played.
     */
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
                    // After 100 empty polls, about two seconds at 20 ms, idle checks slow to once
                    // a second until data arrives.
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
                // Frames no longer than the header are dropped, and so are all frames while
                // audioEnabled is true.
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
                // The track is opened at 8 kHz mono 16-bit; if opening fails, it is retried on
                // every frame.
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
                // Every talk frame is decoded as type 137, whatever its header says.
                doAudioPlayer(137, frameBuffer, nAudioDataSize);
            }


            releaseMic();
            Logger.debug(TAG, "---ThreadPlayAudio is exit.");
        }

        /**
         * Only in playbackMode 1 is the input split into 320-byte frames separated by 28-byte
         * headers, as in LocalAudioPlayer.splitAudioFrames.
         */
        private byte[] processAudioFrames(byte[] adpcmData, int dataLength) {
            if (1 == P2PNewDev.this.playbackMode && dataLength > FRAME_SIZE) {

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
                int frameCount = nLength / FRAME_SIZE;
                // At most eight decoded frames fit the 5120-byte buffer; any more input in one
                // call is discarded.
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

        /**
         * New PCM is added only while the buffer stays under 4096 bytes. Every full 320-byte chunk
         * is then played and fed to the echo processor, and the remainder is moved to the front.
         * Example: 100 left plus 640 new gives two chunks, leaving 100.
         */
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


    /**
     * Takes device audio from receivedAudioFrames, each a 32-byte header plus payload. It opens
     * the speaker on the first frame and passes each frame to the recording paths. When
     * autoReconnect is set it only paces playback-mode frames by timestamp; otherwise it applies
     * the position and channel filters and plays G711.
     */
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
            receivedAudioFrames.clear();
            byte[] byteVoiceData = null;
            int nAudioDataSize;
            int nNotHaveDataCount = 0;
            boolean isFirstRemotPlayFlag = true;
            RealMediaHeader realHeader = new RealMediaHeader();
            while (audioRunning) {
                if (receivedAudioFrames.isEmpty()) {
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
                // While the user has paused playback, frames stay queued instead of being dropped.
                if (1 == playbackMode && m_isPlaybackPauseByUser) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                byteVoiceData = receivedAudioFrames.poll();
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
                // Here tv_msec is used as milliseconds; the gap between consecutive frames is
                // slept only when it lies between 1 and 1000 ms.
                if (autoReconnect) {
                    if (1 == playbackMode) {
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
                    // While forcing a seek, a frame with the last position id clears the whole
                    // queue. A new id plays without being recorded as the last id, which is
                    // otherwise updated on every frame.
                    if (forceMode) {
                        if (lastPositionId == realHeader.resevered[0]) {
                            receivedAudioFrames.clear();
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


        /**
         * The recording paths are tried in order: segment handlers by channel, the pending-file
         * handler, then the main record file. The main file is used only once it is open, audio is
         * enabled and the channel matches; when no path takes the frame, the audio PTS restarts.
         */
        private void writeAudioFrame(RealMediaHeader header, byte[] data, int length) {
            if (segmentRecording && segmentWriters != null) {
                ChannelFrameHandler fh = segmentWriters.get(header.channel);
                if (fh != null) fh.handleFrame(header, data, length, 1 == playbackMode);
            } else if (isRecording && header.channel == pendingFileChannel && pendingFileWriter != null) {
                pendingFileWriter.handleFrame(header, data, length, 1 == playbackMode);
            } else if (isRecording && recordStarted && audioOn && header.channel == recordChannel) {
                if (1 == playbackMode) {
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
                // Codec 138 is passed as 1 and any other codec as 2. playbackMode 1 multiplies
                // tv_msec by 1000, so the stored value is in the same unit as raw tv_msec in mode
                // 0.
                if (1 == playbackMode) {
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

        /**
         * The loop requires a full frame strictly before the end of the data. Example: 1000 bytes
         * yield frames at 0 and 348, so 640 bytes.
         */
        private byte[] compactFrames(byte[] adpcmData, int dataLength) {
            // 回放数据每帧带28字节附加头，去掉后合并
            if (1 == playbackMode && dataLength > FRAME_SIZE) {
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

        /**
         * 137 uses the G711U decoder and 138 G711A. Up to eight 320-byte frames become 640 bytes
         * of PCM each and are written to the speaker in one call.
         */
        private void decodeAndWritePcm(int nAudioType, byte[] inputData, int dataLength) {
            // 137: G711U, 138: G711A
            if (nAudioType == 137 || nAudioType == 138) {
                byte[] processedData = compactFrames(inputData, dataLength);
                int totalLength = processedData.length;
                bufferOffset = 0;
                Arrays.fill(decodeState, 0);

                int frameCount = totalLength / FRAME_SIZE;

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

    /**
     * Decodes one slotted "did_channel" stream fed by ReceiveTask. It drops frames until the first
     * key frame and waits for a few more, then decodes H.264 via FFmpeg or H.265 via the hardware
     * API and paces output. Each decoded frame goes to the recording paths and listeners; on exit
     * it frees its H.265 decoder slot.
     */
    class ProtocolDecodeThread implements Runnable {
        public boolean enabled = true;
        private int channelNo;
        /**
         * channelIndex is the slot from channelLocations; it indexes ConstantsCore's decoder
         * tables, and its string form is the FFmpeg channel name.
         */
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
        private byte lastPositionId = -1;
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

        public ProtocolDecodeThread(String key, String did, int channelNo, int bufferSize, int channelIndex, String listenerName) {
            decoder = new VideoNodeBuffer(bufferSize);
            channelKey = new String(key);
            // Besides the per-channel listener, frames also go to listeners registered under
            // "did_10002" and "did_10003", and to the one under the listener name passed in.
            listenerKey = did + "_10002";
            avKey = did + "_10003";
            channelKey2 = new String(did);
            this.channelNo = channelNo;
            this.channelIndex = channelIndex;
            channelName = String.valueOf(channelIndex);
            DeviceSession p2pvo = sessions.get(did);
            // Without a session the thread starts disabled, so run leaves its loop at once and
            // releases its buffers.
            if (p2pvo == null) {
                enabled = false;
                Logger.debug("FIFODecode", "p2pvo is null");
                return;
            }
            Logger.debug("core_", "FIFODecode 创建解码线程 key:" + key);
            avListeners = p2pvo.avListeners;
            listener = avListeners.get(listenerName);
        }
        private long lastSyncTime;
        private int width, timeUsed, reSleepTime, remainTime;

        @Override
        public void run() {
            startTime  = System.currentTimeMillis();
            lastSyncTime = 0;
            Logger.debug("FIFODecode", "\u521b\u5efa\u89e3\u7801\u7ebf\u7a0b\uff1a" + channelKey + "  m_location=" + channelIndex);
            boolean isWaitFirstIFrame = true;
            boolean needPause = false;
            try {
                while (enabled) {
                    if (decoder.isEmpty()) {
                        Thread.sleep(20);
                        continue;
                    }
                    if (firstFrame) {
                        if (isWaitFirstIFrame) {// drop frames until the first I-frame arrives
                            VideoNodeByProtocol node = decoder.poll();
                            if (node.m_header.frametype == 1) {
                                Logger.debug("core_", "\u7b2c\u4e00\u4e2aI\u5e27 frameNo:" + node.m_header.frameno);
                                invokeCallback("first I frame");
                                handleFrame(node.m_header, node.pAVData, node.nAVDataSize);

                                isWaitFirstIFrame = false;
                            } else {
                                Logger.debug("core_", "\u5176\u4ed6\u5e27\u7c7b\u578b" + node.m_header.frametype);
                            }
                            continue;
                        } else {// wait for a few buffered frames before steady decoding
                            // Steady decoding starts only once more than 3 frames are buffered, or
                            // 8 while backEnabled is set.
                            if (decoder.getCount() <= (backEnabled ? 8 : 3)) {
                                Thread.sleep(20);
                                continue;
                            } else {
                                firstFrame = false;
                            }
                        }
                    }
                    if (1 == playbackMode) {
                        // Pause the device's stream while the buffer is full, resume once it drains
                        if (!forceMode) {
                            // Hysteresis: the device is asked to pause at 100 queued frames and to
                            // resume at 30, so it is not toggled on every frame.
                            if (decoder.getCount() >= 100 && !needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2, "true");
                                needPause = true;
                            } else if (decoder.getCount() <= 30 && needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2,"false");
                                needPause = false;
                            }
                        } else {
                            if (needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2,"false");
                                needPause = false;
                            }
                        }
						if (m_isPlaybackPauseByUser) {
							Thread.sleep(20);
							continue;
						}
                    }
                    VideoNodeByProtocol node = decoder.poll();
                    if(node != null){
                    	handleFrame(node.m_header, node.pAVData, node.nAVDataSize);
                    }
                }
            } catch (InterruptedException e) {
                Logger.debug("FIFODecode", "InterruptedException " + channelKey + " " + e.getMessage());
            }
            deleteH265Decoder();
            releaseResources();
            Logger.debug("core_","FIFODecode \u9500\u6bc1\u89e3\u7801\u7ebf\u7a0b\uff1a" + channelKey + "  m_location=" + channelIndex);
        }

        public void releaseResources() {
            decoder = null;
            frameBuffer = null;
            speakListener = null;
            listener = null;
            Logger.warn("core_", "listenerOne set null");
        }

        private void deleteH265Decoder() {
            if (ConstantsCore.m_nInitH265DecoderMore[channelIndex] != -1) {
                int nRet = HWH265_APIs.delete(channelIndex);
                if ( nRet ==  0) {
                    ConstantsCore.m_nInitH265DecoderMore[channelIndex] = -1;
                 Logger.debug(TAG,"FIFODecode \u9500\u6bc1H265\u89e3\u7801\u5668\uff1a" + channelKey + "  " + channelIndex);
                }
            }
        }

        /**
         * Recording is routed the same way as audio: segment handlers, then the pending file, then
         * the main file. The main file opens on the first key frame of the selected channel, and
         * when no path matches, the video time base resets.
         */
        private void dispatchFrame(RealMediaHeader header, byte[] buffer, int length) {
        	if (segmentRecording && channelKey2.equals(currentDeviceId) && segmentWriters != null) {
            	ChannelFrameHandler handler = segmentWriters.get(header.channel);
            	if (handler != null) {
            		handler.handleFrame(header, buffer, length, 1 == playbackMode);
            	}
        		return;
        	}
        	
        	if (isRecording && channelKey2.equals(pendingFileDid) && header.channel == pendingFileChannel && pendingFileWriter != null) {
        		pendingFileWriter.handleFrame(header, buffer, length, 1 == playbackMode);
        		return;
        	}
        	
        	if (isRecording && channelKey2.equals(currentDeviceId) && header.channel == recordChannel) {
	        	// Open the record file on the first I-frame
	        	if (!recordStarted && header.frametype == 1 && !TextUtils.isEmpty(recordPath)) {
					recordStarted = true;
					audioOutStream = RecordFileUtil.createOutputStream(recordPath);
				}
	        	
	        	if (recordStarted) {
					if(1 == playbackMode){
						// When playbackMode is 1 the header's tv_msec is already in
						// milliseconds; otherwise it is treated as microseconds and divided by
						// 1000, e.g. tv_sec=5, tv_msec=250000 gives 5250.
						baseTs = (long)header.tv_msec + (long)header.tv_sec * 1000L;
					}else{
						// In playbackMode 0, tv_msec is divided by 1000: tv_sec 5 with tv_msec
						// 250000 gives 5250 ms.
						baseTs = (long)header.tv_msec/1000L + (long)header.tv_sec * 1000L;
					}
	                // Timestamps in 90 kHz units
	                if ( firstTs == 0) {
	                	showVideoTime = 90000;
	                } else {
	                	// firstTs holds the previous frame's time, so each frame adds its own gap:
	                	// frames at 5000 and 5040 ms give 90000 and then 93600.
	                	showVideoTime += (int)(baseTs - firstTs) * 90;
	                }
	                // Codec 78 is passed as 0 and codec 80 as 4; playbackMode 1 again multiplies
	                // tv_msec by 1000.
	                if(header.codec_id == 78 ){
                		if(1 == playbackMode){
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 0, showVideoTime,header.tv_sec,header.tv_msec*1000,header.resevered[0],header.media_length);
                		}else{
                			Logger.info("core_","recording frameno:" + header.frameno + " frameType:" +header.frametype+ " showVideoTime:" + showVideoTime + " tv_sec:" +header.tv_sec+ " tv_msec:" +header.tv_msec);
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 0, showVideoTime,header.tv_sec,header.tv_msec,header.resevered[0],header.media_length);
                		}
		            } else if(header.codec_id == 80 ){
                		if(1 == playbackMode){
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 4, showVideoTime,header.tv_sec,header.tv_msec*1000,header.resevered[0],header.media_length);
                		}else{
                			Logger.info("core_","recording frameno:" + header.frameno + " frameType:" +header.frametype+ " showVideoTime:" + showVideoTime + " tv_sec:" +header.tv_sec+ " tv_msec:" +header.tv_msec);
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 4, showVideoTime,header.tv_sec,header.tv_msec,header.resevered[0],header.media_length);
                		}
		            }
	                firstTs = baseTs;
					if(packetHeader != null){
						RecordFileUtil.write(audioOutStream, packetHeader, 0, 28);
						RecordFileUtil.write(audioOutStream, buffer, 0, length);
	                }
        		}
        	} else {
        		firstTs = 0;
        	}
        }

		/**
		 * Sends a short diagnostic string to the bound sendLog method; when binding failed,
		 * nothing happens.
		 */
		protected void invokeCallback(String message) {
			invokeArgs[0] = message;
			try {
				if (callbackMethod != null) {
					callbackMethod.invoke(callbackClass, invokeArgs);
				}
			} catch (IllegalAccessException e1) {
				Logger.debug(TAG, "---ThreadReceive is IllegalAccessException.");
				e1.printStackTrace();
			} catch (InvocationTargetException e2) {
				Logger.debug(TAG, "---ThreadReceive is InvocationTargetException.");
				e2.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

        /**
         * Listeners are looked up again on every frame, so ones registered after the decoder
         * started are still reached. A missing per-channel listener is reported through sendLog,
         * and the frame still goes to the others.
         */
        public final void updateAllDate(String key, int type, int width, int height, int timestamp, int code, final byte[] data) {
            if (!this.enabled) {
                Logger.debug("core_", "线程销毁 updateAllDate不再执行");
            } else {
                this.speakListener = (IAVListener)this.avListeners.get(this.channelKey);
                this.videoListener = (IAVListener)this.avListeners.get(this.listenerKey);
                this.audioListener = (IAVListener)this.avListeners.get(this.avKey);
                if (this.speakListener != null) {
                    this.speakListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastPositionId);
                    this.speakListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                } else {
                    invokeCallback("listener == null");
                    Logger.debug("core_", "listener null" + this.channelKey);
                }

                if (this.videoListener != null) {
                    this.videoListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastPositionId);
                    this.videoListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

                if (this.audioListener != null) {
                    this.audioListener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastPositionId);
                    this.audioListener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

                if (this.listener != null) {
                    this.listener.updateMoreDataAVInfoDate(key, type, timestamp, this.lastPositionId);
                    this.listener.updateMoreYUVFrame(key, type, data, width, height, code, this.channelKey);
                }

            }
        }

        private void handleFrame(RealMediaHeader header, byte[] data, int frameSize) {
            // Recording sees every frame before the sync, seek and gap checks below, so frames
            // this decoder skips can still be written to a file.
            dispatchFrame(header, data, frameSize);
            readIdx = header.tv_sec;
            tvMsec = header.tv_msec;
            decodeFlag = header.frametype;
            String syncCode = Integer.toHexString(header.sync_code);
            // Frames carrying the sync code for the current playbackMode are passed to the callback
            // only and never decoded: playbackMode 0 skips ff0001a6 and playbackMode 1 skips ff0001a5.
            if (P2PNewDev.this.playbackMode == 0 && "ff0001a6".equalsIgnoreCase(syncCode)
                    || 1 == P2PNewDev.this.playbackMode && "ff0001a5".equalsIgnoreCase(syncCode)) {
                return;
            }
            if (1 == P2PNewDev.this.playbackMode) {
                // In playbackMode 1, tv_msec already holds milliseconds, so tv_sec 12 and tv_msec 345
                // give a frame time of 12345 ms.
                frameTime = tvMsec + readIdx * 1000L;
                P2PNewDev dev = P2PNewDev.this;
                // During a forced seek, a frame with the old position id empties the queue and is
                // dropped. Non-key frames with a new id are dropped too; the first key frame with
                // a new id is accepted and ends the seek.
                if (dev.forceMode) {
                    byte lastPosition = this.lastPositionId;
                    byte reserved = header.resevered[0];
                    if (lastPosition == reserved) {
                        decoder.clear();
                        return;
                    }
                    if (decodeFlag != 1) {
                        return;
                    }
                    this.lastPositionId = reserved;
                    dev.forceMode = false;
                } else {
                    this.lastPositionId = header.resevered[0];
                }
                // In playbackMode 1, any gap in frameno drops the frame unless it is an I-frame.
                if (this.lastFrameNo + 1 != header.frameno && decodeFlag != 1) {
                    return;
                }
            } else {
                // In playbackMode 0, tv_msec is divided by 1000 before it is added, so it is treated as
                // microseconds: tv_sec 12 and tv_msec 345000 give 12345 ms.
                frameTime = tvMsec / 1000L + readIdx * 1000L;
            }
            frameDelay = (decodeStartTime = System.currentTimeMillis()) - startTime;
            int codecId = header.codec_id;
            // Codec 78 takes the H.264 branch at the bottom and codec 80 the H.265 branch; frames
            // of any other codec are dropped.
            if (codecId != 78) {
                if (codecId == 80) {
                    // Without a decoder for this slot, only a key frame can start decoding;
                    // anything else is discarded.
                    if (ConstantsCore.m_nInitH265DecoderMore[this.channelIndex] == -1 && decodeFlag != 1) {
                        Logger.debug(P2PNewDev.TAG,
                                "clear not I frame data key=" + channelKey + ",framteType=" + decodeFlag);
                    } else if (!decodeState || decodeFlag == 1) {
                        decodeState = false;
                        if (decodeFlag == 1) {
                            // spsInfo[0] and spsInfo[1] are passed on in the same positions
                            // handleVideoFrame uses for spsOffSet and spsDataLen. refTimestamps
                            // then receives the parsed width and height.
                            int spsInfoFromFrame = HWH265_GetWidth_APIs.getSpsInfoFromFrame(data, frameSize, spsInfo, 80);
                            idleCount = spsInfo[0];
                            errorCount = spsInfo[1];
                            dropCount = spsInfo[2];
                            if (spsInfoFromFrame < 0) {
                                invokeCallback("265_getSpsInfoFromFrame:" + spsInfoFromFrame);
                                Logger.error("core_",
                                        "getSpsInfoFromFrame 265_I Ret:" + spsInfoFromFrame);
                                return;
                            }
                            Arrays.fill(this.refTimestamps, 0);
                            int h265ParseSequenceParameterSet = HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(data,
                                    errorCount, this.refTimestamps, idleCount);
                            if (h265ParseSequenceParameterSet < 0) {
                                invokeCallback("265_h265ParseSequenceParameterSet:" + h265ParseSequenceParameterSet);
                            }
                            int[] sizes = this.refTimestamps;
                            if (sizes[0] <= 0 || sizes[1] <= 0) {
                                sizes[0] = 1920;
                                sizes[1] = 1080;
                                Logger.verbose("core_", "decodedSize <= 0 resize 1920:1080");
                            }
                            int[] m_nInitH265DecoderMore = ConstantsCore.m_nInitH265DecoderMore;
                            int location = this.channelIndex;
                            // A slot with no decoder gets one at the parsed size. A key frame
                            // whose size differs from the current one rebuilds the decoder at the
                            // new size.
                            if (m_nInitH265DecoderMore[location] == -1) {
                                int[] parsed = this.refTimestamps;
                                m_nInitH265DecoderMore[location] = HWH265_APIs.createWithChannel(location, parsed[0], parsed[1]);
                                int[] created = this.refTimestamps;
                                width = created[0];
                                height = created[1];
                            } else {
                                int[] parsed = this.refTimestamps;
                                if (parsed[0] != width || parsed[1] != height) {
                                    Logger.error("core_", "h265 w h change decode reinit");
                                    HWH265_APIs.delete(this.channelIndex);
                                    int[] decoderHandles = ConstantsCore.m_nInitH265DecoderMore;
                                    int channel = this.channelIndex;
                                    decoderHandles[channel] = -1;
                                    int[] newSizes = this.refTimestamps;
                                    decoderHandles[channel] = HWH265_APIs.createWithChannel(channel, newSizes[0], newSizes[1]);
                                    int[] created = this.refTimestamps;
                                    width = created[0];
                                    height = created[1];
                                }
                            }
                            // The decode clock starts on the first key frame, before any frame
                            // time has been recorded.
                            if (this.lastFrameTime == 0L) {
                                lastTime = System.currentTimeMillis();
                            }
                        }
                        if (P2PNewDev.this.playbackMode == 0) {
                            int frameno = header.frameno;
                            int lastNo = this.lastFrameNo;
                            // In playbackMode 0, a gap in frameno drops non-I frames. A lastFrameNo of
                            // 0 means no frame has been seen yet, so the very first frame is never
                            // treated as a gap.
                            if (frameno != lastNo + 1 && lastNo != 0) {
                                Logger.error("core_",
                                        "\u4e22\u5e27\u6216\u7a9c\u5e27\u540e\u4eceI\u5e27\u5f00\u59cb\u89e3\u7801m_nLastFrameNo:"
                                        + this.lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype
                                        + "key:" + channelKey);
                                if (decodeFlag != 1) {
                                    return;
                                }
                            }
                        }
                        P2PNewDev dev = P2PNewDev.this;
                        // During local playback, frames more than 5 seconds before the seek time
                        // are dropped. Example: seek 60000 ms drops a frame at 50000 but accepts
                        // one at 57000, which also clears the seek time.
                        if (dev.localPlayback != null && dev.aovSeekTime > 0L && P2PNewDev.this.aovSeekTime - frameTime > 5000L) {
                            Logger.error("core_", "aov \u5b9a\u4f4d\u540e\u4e22\u5e27:" + frameTime);
                            invokeCallback("aovSeekTime - CurrentFramenTime > 5 * 1000");
                            return;
                        }
                        P2PNewDev.this.aovSeekTime = 0L;
                        // Runs at most once: the length is reset to 0 after each pass.
                        for (int mediaLength = header.media_length; mediaLength > 0; mediaLength = 0) {
                            try {
                                if (width <= 0) {
                                    return;
                                }
                                if (height <= 0) {
                                    return;
                                }
                                // Sizes above 19200x10800 are treated as a bad parse and reset to
                                // 1920x1080 before buffers are allocated.
                                if (width > 19200 || height > 10800) {
                                    width = 1920;
                                    height = 1080;
                                }
                                // Example: 1280x720 needs 1280 x 720 x 3/2 = 1382400 bytes of YUV
                                // output.
                                int bufferSize = width * height * 3 / 2;
                                decodedSize = bufferSize;
                                if (frameBuffer.length != bufferSize) {
                                    frameBuffer = new byte[bufferSize];
                                }
                                int decodeAU = HWH265_APIs.decodeAU(this.channelIndex, data, mediaLength, frameBuffer, bufferSize, this.decodeBuffer);
                                if (decodeAU <= 0) {
                                    invokeCallback(new StringBuilder().append("265_decodeAU:").append(decodeAU).append(" type:")
                                            .append(decodeFlag).toString());
                                    Logger.error("core_",
                                            new StringBuilder().append("decodeAU 265_ Ret:").append(decodeAU).toString());
                                    // A failed decode makes later non-key frames wait for the next
                                    // key frame.
                                    decodeState = true;
                                    return;
                                }
                                int decodedWidth = width;
                                int[] decodedSizes = this.decodeBuffer;
                                // The decoder's reported size wins over the parsed one for this
                                // and later frames.
                                if (decodedWidth != decodedSizes[0] || height != decodedSizes[1]) {
                                    Logger.error(P2PNewDev.TAG,
                                            new StringBuilder().append("retH265 yuv width or height is chang: ")
                                            .append(width).append(" ").append(height).append(" ").append(this.decodeBuffer[0]).append(" ")
                                            .append(this.decodeBuffer[1]).append(" ").append(channelKey).toString());
                                    int[] newSizes = this.decodeBuffer;
                                    width = newSizes[0];
                                    height = newSizes[1];
                                }
                                currentTime = System.currentTimeMillis();
                                long previousFrameTime = this.lastFrameTime;
                                // The wanted gap is this frame's time minus the previous one, and
                                // 40 ms when that is not positive.
                                if (previousFrameTime != 0L && (this.sleepTime = (int) (frameTime - previousFrameTime)) <= 0) {
                                    this.sleepTime = 40;
                                }
                                // Outside local playback at normal speed, the first frame and gaps
                                // over a second use 40 ms. Fast playback only resets gaps over 8
                                // seconds.
                                if (P2PNewDev.this.localPlayback == null && (this.lastFrameTime == 0L || this.sleepTime > 1000) && P2PNewDev.this.playbackSpeed == 1) {
                                    Logger.verbose("core_", "playbackSpeed:1 sleepTime:40");
                                    this.sleepTime = 40;
                                }
                                if (this.sleepTime > 8000 && P2PNewDev.this.playbackSpeed > 1) {
                                    this.sleepTime = 40;
                                }
                                // At normal speed, a frame that does not follow the previous
                                // number plays immediately and clears the carried time.
                                if (P2PNewDev.this.localPlayback == null && header.frameno != this.lastFrameNo + 1 && P2PNewDev.this.playbackSpeed == 1) {
                                    this.sleepTime = 0;
                                    this.remainTime = 0;
                                }
                                this.lastFrameNo = header.frameno;
                                this.lastFrameTime = frameTime;
                                // Time used is the real time since the last frame, minus the sleep
                                // already taken scaled by speed. It becomes 40 ms when zero,
                                // negative or over a second. Example: 60 ms elapsed after a 25 ms
                                // sleep gives 35.
                                int timeUsed = (int) (currentTime - lastTime - reSleepTime / P2PNewDev.this.playbackSpeed);
                                timeUsed = timeUsed;
                                if (timeUsed > 1000 || lastTime == 0L || timeUsed <= 0) {
                                    timeUsed = 40;
                                }
                                // While playback is starting, the first-play flag keeps
                                // lastTime at 0, so the elapsed time keeps defaulting to 40 ms.
                                if (P2PNewDev.this.backEnabled && firstFrame) {
                                    lastTime = 0L;
                                } else {
                                    lastTime = System.currentTimeMillis();
                                }
                                Logger.verbose("H265_",
                                        new StringBuilder().append("sleepTime:").append(this.sleepTime).append(" nTimeUsed:")
                                        .append(timeUsed).append(" remainTime:").append(this.remainTime)
                                        .append(" sleep reSleepTime: ").append(reSleepTime)
                                        .append(" reSleepTime / playbackSpeed:").append(reSleepTime / P2PNewDev.this.playbackSpeed)
                                        .append("type:").append(decodeFlag).append("size:").append(decoder.getCount()).append(" no:")
                                        .append(header.frameno).append(" type:").append(header.frametype).toString());
                                if (P2PNewDev.this.playbackMode == 0) {
                                    // In playbackMode 0, pacing happens only while the node buffer is
                                    // shallow: 30 frames during playback start, 15 otherwise. A
                                    // deeper backlog plays without sleeping so the buffer can
                                    // drain.
                                    if (decoder.getCount() <= (P2PNewDev.this.backEnabled ? 30 : 15)) {
                                        int sleepTime = this.sleepTime;
                                        int used = timeUsed;
                                        int remain = this.remainTime;
                                        // Sleeps the wanted gap less time used and carried time.
                                        // Example: gap 40, used 10, carry 5 sleeps 25, or 50 when
                                        // doubled. With backEnabled, doubling turns on at three or
                                        // fewer queued frames and off again at six.
                                        if (sleepTime > used + remain) {
                                            reSleepTime = sleepTime - used - remain;
                                            if (P2PNewDev.this.backEnabled && decoder.getCount() <= 3 && !doubleSleep) {
                                                Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                                doubleSleep = true;
                                            }
                                            if (P2PNewDev.this.backEnabled && decoder.getCount() >= 6 && doubleSleep) {
                                                Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                                doubleSleep = false;
                                            }
                                            if (doubleSleep) {
                                                reSleepTime *= 2;
                                            }
                                            Thread.sleep(reSleepTime);
                                            this.remainTime = 0;
                                        } else {
                                            // Time spent beyond the wanted gap is carried to the
                                            // next frame: used 50 with a 40 gap carries 10.
                                            this.remainTime = used + remain - sleepTime;
                                            reSleepTime = 0;
                                        }
                                    } else {
                                        this.remainTime = 0;
                                        reSleepTime = 0;
                                    }
                                } else {
                                    int sleepTime = this.sleepTime;
                                    int used = timeUsed;
                                    int remain = this.remainTime;
                                    // In playbackMode 1 the sleep is divided by the speed: 30 ms
                                    // at speed 2 sleeps 15. During local playback, gaps of 900 ms
                                    // or more are shortened to about 250 ms in total.
                                    if (sleepTime > used + remain) {
                                        if (P2PNewDev.this.localPlayback != null && this.sleepTime >= 900) {
                                            if ((reSleepTime = 250 - timeUsed - this.remainTime) < 0) {
                                                reSleepTime = 0;
                                            }
                                        } else {
                                            reSleepTime = this.sleepTime - timeUsed - this.remainTime;
                                        }
                                        Thread.sleep(reSleepTime / P2PNewDev.this.playbackSpeed);
                                        this.remainTime = 0;
                                    } else {
                                        // Carried time over a second is dropped so that one long
                                        // stall does not skip many later sleeps.
                                        int newRemain = this.remainTime = used + remain - sleepTime;
                                        reSleepTime = 0;
                                        if (newRemain > 1000) {
                                            this.remainTime = 0;
                                        }
                                    }
                                }
                                // readIdx, the frame's tv_sec, goes to the listeners as its
                                // timestamp.
                                updateAllDate(channelKey, channelNo, width, height, readIdx, bitrate, frameBuffer);
                            } catch (Exception e1) {
                                Logger.error(P2PNewDev.TAG, e1.toString());
                            }
                        }
                    }
                }
            } else {
                // H.264 follows the same rules as H.265: after a failure only a key frame resumes,
                // and frames with empty payloads decode nothing.
                if (decodeState && decodeFlag != 1) {
                    return;
                }
                decodeState = false;
                // For H.264, mediaLength holds the media length passed to the decoder. An empty
                // payload decodes nothing.
                if ((mediaLength = header.media_length) > 0) {
                    if (decodeFlag == 1) {
                        int spsInfoFromFrame = HWH265_GetWidth_APIs.getSpsInfoFromFrame(data, frameSize, spsInfo, 78);
                        idleCount = spsInfo[0];
                        errorCount = spsInfo[1];
                        dropCount = spsInfo[2];
                        if (spsInfoFromFrame < 0) {
                            invokeCallback("264_getSpsInfoFromFrame:" + spsInfoFromFrame);
                            Logger.error("core_", "getSpsInfoFromFrame 264_I Ret:" + decodeResult);
                            return;
                        }
                        Arrays.fill(this.refTimestamps, 0);
                        int h264ParseSequenceParameterSet = HWH265_GetWidth_APIs.h264ParseSequenceParameterSet(data, errorCount,
                                this.refTimestamps, idleCount);
                        // A failed parse is only reported; the zeroed sizes then fall back to
                        // 1920x1080 below.
                        if (h264ParseSequenceParameterSet < 0) {
                            Logger.error("core_", "h264ParseSequenceParameterSet 264_I Ret:" + decodeResult);
                            invokeCallback("264_h264ParseSequenceParameterSet:" + h264ParseSequenceParameterSet);
                        }
                        int[] sizes = this.refTimestamps;
                        width = sizes[0];
                        height = sizes[1];
                        if (this.lastFrameTime == 0L) {
                            lastTime = System.currentTimeMillis();
                        }
                        if (width <= 0 || height <= 0) {
                            width = 1920;
                            height = 1080;
                        }
                        if (width > 19200 || height > 10800) {
                            width = 1920;
                            height = 1080;
                        }
                    }
                    if (width > 0 && height > 0) {
                        if (P2PNewDev.this.playbackMode == 0) {
                            int frameno = header.frameno;
                            int lastNo = this.lastFrameNo;
                            if (frameno != lastNo + 1 && lastNo != 0) {
                                Logger.error("core_",
                                        "\u4e22\u5e27\u6216\u7a9c\u5e27\u540e\u4eceI\u5e27\u5f00\u59cb\u89e3\u7801m_nLastFrameNo:"
                                        + this.lastFrameNo + "cur frameno:" + header.frameno + "frametype:" + header.frametype
                                        + "key:" + channelKey);
                                if (decodeFlag != 1) {
                                    return;
                                }
                            }
                        }
                        P2PNewDev dev = P2PNewDev.this;
                        if (dev.localPlayback != null && dev.aovSeekTime > 0L && P2PNewDev.this.aovSeekTime - frameTime > 5000L) {
                            Logger.error("core_", "aov \u5b9a\u4f4d\u540e\u4e22\u5e27:" + frameTime);
                            invokeCallback("264_ovSeekTime - CurrentFramenTime > 5 * 1000");
                            return;
                        }
                        P2PNewDev.this.aovSeekTime = 0L;
                        int bufferSize = width * height * 3 / 2;
                        decodedSize = bufferSize;
                        if (frameBuffer.length != bufferSize) {
                            frameBuffer = new byte[bufferSize];
                        }
                        // The FFmpeg decoder is addressed by the slot number as a string and
                        // reports success only as exactly 1.
                        if ((decodeResult = FfmpegIF.DecodingNewYUVWithStringChannel(channelName, frameBuffer, bufferSize, data, mediaLength, this.decodeBuffer)) != 1) {
                            invokeCallback("264_DecodingNewYUVWithStringChannel:" + decodeResult + " type:" + decodeFlag);
                            Logger.error("doVideoData264",
                                    " ret=" + decodeResult + " width=" + width + " height=" + height + " key=" + channelKey + " decodeBuffer[0]="
                                    + this.decodeBuffer[0] + "  decodeBuffer[1]=" + this.decodeBuffer[1] + " channelIndex=" + this.channelIndex
                                    + " frametype=" + decodeFlag);
                            decodeState = true;
                            // Recreate the decoder after repeated failures.
                            if (++errorCount2 > 5) {
                                FfmpegIF.DecodeReleaseWithStringChannel(channelName);
                                ConstantsCore.m_nInitH264DecoderMore[this.channelIndex] = FfmpegIF.DecodeInitWithStringChannel(channelName,
                                        640, 360, 28);
                                Logger.error("doVideoData",
                                        "\u9500\u6bc1\u89e3\u7801\u5668  channelIndex=" + this.channelIndex + " key=" + channelKey);
                            }
                            return;
                        }
                        errorCount2 = 0;
                        int decodedWidth = width;
                        int[] decodedSizes = this.decodeBuffer;
                        // As in the H.265 branch, the size reported by the decoder replaces the
                        // parsed size.
                        if (decodedWidth != decodedSizes[0] || height != decodedSizes[1]) {
                            Logger.error("doVideoData",
                                    "yuv width and height is change: " + width + " " + height + " " + this.decodeBuffer[0] + " "
                                    + this.decodeBuffer[1] + " " + channelKey);
                            int[] newSizes = this.decodeBuffer;
                            width = newSizes[0];
                            height = newSizes[1];
                        }
                        // Pacing from here on follows the H.265 branch rule for rule.
                        currentTime = System.currentTimeMillis();
                        long previousFrameTime = this.lastFrameTime;
                        if (previousFrameTime != 0L && (this.sleepTime = (int) (frameTime - previousFrameTime)) <= 0) {
                            this.sleepTime = 40;
                        }
                        if (P2PNewDev.this.localPlayback == null && (this.lastFrameTime == 0L || this.sleepTime > 1000) && P2PNewDev.this.playbackSpeed == 1) {
                            this.sleepTime = 40;
                        }
                        if (this.sleepTime > 8000 && P2PNewDev.this.playbackSpeed > 1) {
                            this.sleepTime = 40;
                        }
                        P2PNewDev outer = P2PNewDev.this;
                        if (outer.localPlayback == null && header.frameno != this.lastFrameNo + 1 && outer.playbackSpeed == 1) {
                            this.sleepTime = 0;
                            this.remainTime = 0;
                        }
                        this.lastFrameNo = header.frameno;
                        this.lastFrameTime = frameTime;
                        int timeUsed = (int) (currentTime - lastTime - reSleepTime / P2PNewDev.this.playbackSpeed);
                        timeUsed = timeUsed;
                        if (timeUsed > 1000 || lastTime == 0L || timeUsed <= 0) {
                            Logger.error("core_", "nTimeUsed:" + timeUsed);
                            timeUsed = 40;
                        }
                        Logger.verbose("264_",
                                " sleepTime" + this.sleepTime + " nTimeUsed:" + timeUsed + " remainTime:" + this.remainTime
                                + " key:   width:" + width + " height:" + height + "type:" + decodeFlag + "size:" + decoder.getCount() + " no:"
                                + header.frameno + " type:" + header.frametype);
                        if (P2PNewDev.this.backEnabled && firstFrame) {
                            lastTime = 0L;
                        } else {
                            lastTime = System.currentTimeMillis();
                        }
                        if (P2PNewDev.this.playbackMode == 0) {
                            if (decoder.getCount() <= (P2PNewDev.this.backEnabled ? 30 : 15)) {
                                int sleepTime = this.sleepTime;
                                int used = timeUsed;
                                int remain = this.remainTime;
                                int budget = used + remain;
                                if (sleepTime > budget) {
                                    reSleepTime = sleepTime - used - remain;
                                    if (P2PNewDev.this.backEnabled && decoder.getCount() <= 3 && !doubleSleep) {
                                        Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                        doubleSleep = true;
                                    }
                                    if (P2PNewDev.this.backEnabled && decoder.getCount() >= 6 && doubleSleep) {
                                        Logger.debug("live_H264_", "doubleSleep:" + doubleSleep);
                                        doubleSleep = false;
                                    }
                                    try {
                                        if (doubleSleep) {
                                            reSleepTime *= 2;
                                        }
                                        Thread.sleep(reSleepTime);
                                    } catch (InterruptedException e1) {
                                        e1.printStackTrace();
                                    }
                                    this.remainTime = 0;
                                } else {
                                    this.remainTime = budget - sleepTime;
                                    Logger.debug("live_H264_",
                                            "remainTime: " + this.remainTime + " nTimeUsed:" + timeUsed + " sleepTime" + this.sleepTime);
                                    reSleepTime = 0;
                                }
                            } else {
                                this.remainTime = 0;
                                reSleepTime = 0;
                            }
                        } else {
                            int sleepTime = this.sleepTime;
                            int used = timeUsed;
                            int remain = this.remainTime;
                            int budget = used + remain;
                            if (sleepTime > budget) {
                                if (P2PNewDev.this.localPlayback != null && sleepTime >= 900) {
                                    if ((reSleepTime = 250 - used - remain) < 0) {
                                        reSleepTime = 0;
                                    }
                                } else {
                                    reSleepTime = this.sleepTime - timeUsed - this.remainTime;
                                }
                                try {
                                    Thread.sleep(reSleepTime / P2PNewDev.this.playbackSpeed);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                this.remainTime = 0;
                            } else {
                                int newRemain = this.remainTime = budget - sleepTime;
                                reSleepTime = 0;
                                if (newRemain > 1000) {
                                    this.remainTime = 0;
                                }
                            }
                        }
                        updateAllDate(channelKey, channelNo, width, height, readIdx, bitrate, frameBuffer);
                    } else {
                        invokeCallback("264_m_width <= 0 || height <= 0");
                    }
                }
            }
        }
    }


    /**
     * Decodes frames pushed in through handleFrame or handleFrameRelay for one DID. Every frame
     * goes raw to streamListener, but decoding starts at the first key frame. Payload type 0 goes
     * to FFmpeg and 1 to the hardware decoder, using the frame's own size, and the YUV result goes
     * to the DID's listener.
     */
    class EasyCamDecodeThread implements Runnable {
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

        public EasyCamDecodeThread(String key, String avKey, int channelIndex, int maxCount, int location) {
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
            this.videoBuffer = new EasyCamVideoBuffer(P2PNewDev.this.easyCamHandle, maxCount);
            this.location = location;
            this.channelKey = String.valueOf(location);
            // The listener is read once here, so one registered for the DID after this thread
            // starts is not used.
            this.avListener = (IAVListener)P2PNewDev.this.avListenerMap2.get(avKey);
        }

        @Override
        public void run() {
            try {
                // decoding starts only at the first key frame
                boolean isFirstFrame = true;

                while(this.isRunning) {
                    if (this.videoBuffer.isEmpty()) {
                        Thread.sleep(20L);
                        Logger.info(P2PNewDev.TAG, "  m_fifoVideo.isEmpty()= true key=" + this.key);
                    } else if (P2PNewDev.this.m_isPlaybackPauseByUser) {
                        Thread.sleep(20L);
                    } else {
                        this.currentNode = this.videoBuffer.poll();
                        // Once a history replay has drained below 100 frames, recording on the
                        // device is resumed once and the flag is cleared.
                        if (P2PNewDev.this.isHistory && this.videoBuffer.getCount() < 100) {
                            Logger.debug("core", "SetRecordSuspended+handle:" + P2PNewDev.this.easyCamHandle + " false video");
                            P2PNewDev.this.isHistory = false;
                            EasyCamApi.getInstance().SetRecordSuspended(P2PNewDev.this.easyCamHandle, false);
                        }

                        VideoNodeByEasyCam videoNode = this.currentNode;
                        if (videoNode != null) {
                            int payloadType = videoNode.m_header.codec_id;
                            if (P2PNewDev.this.audioBufferManager != null) {
                                Logger.debug("core_", "doVideoData seq:" + this.currentNode.seq + " fifo_size:" + this.videoBuffer.getCount() + " payloadType:" + payloadType + " frameType:" + this.currentNode.m_header.frametype + " a_size:" + P2PNewDev.this.audioBufferManager.frameQueue.getCount() + " easyCamPBEnd:" + P2PNewDev.this.easyCamPlaybackEnd);
                            } else {
                                Logger.debug("core_", "doVideoData seq:" + this.currentNode.seq + " fifo_size:" + this.videoBuffer.getCount() + " payloadType:" + payloadType + " frameType:" + this.currentNode.m_header.frametype + " easyCamPBEnd:" + P2PNewDev.this.easyCamPlaybackEnd);
                            }

                            if (payloadType == 0 || 1 == payloadType) {
                                boolean playbackEnd = false;
                                // The last node taken from an empty buffer after playback has
                                // ended is flagged to the stream listener as the end.
                                if (this.videoBuffer.isEmpty() && P2PNewDev.this.easyCamPlaybackEnd) {
                                    playbackEnd = true;
                                }

                                // The raw callback comes before the key-frame check, so frames
                                // that are never decoded still reach streamListener.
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
            // The size comes from the node rather than from parsing an SPS; nodes without a
            // positive size or payload are not decoded.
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
                        // From the fifth consecutive failure on, every failure rebuilds the FFmpeg
                        // decoder for this slot; a success resets the count.
                        if (this.decodeErrorCount >= 5) {
                            FfmpegIF.DecodeReleaseWithStringChannel(this.channelKey);
                            ConstantsCore.m_nInitH264DecoderMore[this.location] = FfmpegIF.DecodeInitWithStringChannel(this.channelKey, 640, 360, 28);
                            Logger.debug("doVideoData", "销毁解码器  m_location=" + this.location + " key=" + this.key);
                        }

                    } else {
                        this.decodeErrorCount = 0;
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
                    for (; dataSize > 0; dataSize = 0) {
                        try {
                            // The hardware decoder is addressed by this decoder's slot number and
                            // writes into the buffer sized above.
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
            // Example: timestamps 1000 then 1040 ask for 40 ms. If 15 ms passed since the last
            // sync beyond the previous sleep, it sleeps 25. The first frame asks 40, any wanted
            // gap is capped at a second, and a measured time outside 0 to 1000 counts as 40.
            this.lastSyncTime = System.currentTimeMillis();
            long needSleepTime = 0L;
            if (this.lastTimestamp != 0L) {
                needSleepTime = (long)((int)(timestamp - this.lastTimestamp));
                if (needSleepTime <= 0L) {
                    needSleepTime = 40L;
                }
            }

            if (this.lastTimestamp == 0L) {
                needSleepTime = 40L;
            }

            if (needSleepTime > 1000L) {
                needSleepTime = 1000L;
            }

            long decodeTime = (long)((int)(this.lastSyncTime - this.prevSyncTime - this.syncSleepTime));
            if (decodeTime > 1000L || decodeTime < 0L) {
                decodeTime = 40L;
            }

            long sleepTime;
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

            this.prevSyncTime = this.lastSyncTime;
            this.lastTimestamp = timestamp;
            this.lastSeq = seq;
        }

        public final void callbackFrame(VideoNodeByEasyCam node, boolean playbackEnd) {
            if (P2PNewDev.this.streamListener != null) {
                P2PNewDev.this.streamListener.callback(node.handle, node.pAVData, node.nAVDataSize, node.m_header.codec_id, node.timestamp, node.seq, node.width, node.height, node.wifiQuality, node.ivpType, node.ivpRectNum, node.ivpRects, node.uid, node.pbSessionNo, playbackEnd);
            }

        }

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

    /**
     * Reads talk-back audio from channel 3 of the DID's session. Each packet is a 76-byte header;
     * when it carries sync code ff0001a7, its payload is read and queued for
     * RemoteSpeakPlayThread, but only when audio was enabled at start. Read errors do not end the
     * loop; only clearing isRunning does.
     */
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
                    byte[] tmpBuffer = new byte[MAX_MEMORY];
                    int packetBufSize = MAX_VIDEO_BUFF;
                    byte[] packetBuf = new byte[packetBufSize];

                    while(this.isRunning) {
                        // 76-byte header first, then the payload it announces
                        lenHolder[0] = 76;
                        // The header read waits 20 ms per PPCS_Read, and the payload read below
                        // waits 150 ms.
                        int ret = this.readVideoData(handleSession, (byte)3, packetBuf, 0, tmpBuffer, lenHolder, 20);
                        Logger.trace("core_", "readP2PData ret = " + ret);
                        if (ret == 0) {
                            SpeakHeader speakHead = new SpeakHeader();
                            Logger.trace("core_", "readP2PData mDestBuff = " + packetBufSize);
                            speakHead.setData(packetBuf);
                            if ("ff0001a7".equalsIgnoreCase(Integer.toHexString(speakHead.sync_code))) {
                                lenHolder[0] = speakHead.media_length;
                                ret = this.readVideoData(handleSession, (byte)3, packetBuf, 76, tmpBuffer, lenHolder, 150);
                                Logger.trace("core_", "readP2PData2 ret = " + ret + " tmp_iReadLength[0]" + lenHolder[0]);
                                // The payload must be non-empty and below MAX_VIDEO_BUFF, and
                                // audio must be enabled. The queued length includes the 76-byte
                                // header, so a 320-byte payload queues 396 bytes.
                                if (ret == 0 && lenHolder[0] > 0 && lenHolder[0] < P2PNewDev.MAX_VIDEO_BUFF && this.audioEnabled) {
                                    P2PNewDev.this.audioQueue.add(packetBuf, lenHolder[0] + 76);
                                }
                            }
                        }
                    }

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
                // Each PPCS_Read asks for at most MAX_MEMORY bytes, the size of readBuffer,
                // so one chunk always fits the temporary buffer.
                if (this.remainingLength[0] > P2PNewDev.MAX_MEMORY) {
                    this.remainingLength[0] = P2PNewDev.MAX_MEMORY;
                    Logger.debug(P2PNewDev.TAG, "readP2PVideoData:  " + this.remainingLength[0] + "  " + P2PNewDev.MAX_MEMORY + " nRet=" + this.lastReadResult + " in_iTimeOut_ms=" + timeoutMs);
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
                // Empty reads with -3 are counted as timeouts; after 400 the partial count is
                // returned, and a cleared isRunning returns at once.
                if (readSize == 0 && -3 == ret) {
                    ++this.timeoutCount;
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
                    // Writes that would pass MAX_VIDEO_BUFF, the size of the packet buffer, are
                    // refused with -5000 (CONN_ERROR_CODE) rather than overflowing it.
                    if (readSize + destOffset > P2PNewDev.MAX_VIDEO_BUFF) {
                        Logger.debug(P2PNewDev.TAG, "====nRecvSize>1024000");
                        return -5000;
                    }

                    System.arraycopy(readBuffer, 0, destBuffer, destOffset, this.remainingLength[0]);
                    this.receivedLength += this.remainingLength[0];
                }

                // The next request is whatever is still missing, and it is clipped again to
                // MAX_MEMORY at the top of the loop.
                this.remainingLength[0] = this.expectedLength - this.receivedLength;
            }

            length[0] = this.receivedLength;
            return 0;
        }
    }

    /**
     * Reads command replies on channel 0 of one session while isLoadThread is set. It polls every
     * 40 ms for a 16-byte header, reads the body length at offset 12 (where sendCommand puts it)
     * and passes the buffer to receiveCommand. Timeouts keep it looping, and any other error
     * notifies the offline listener and ends it.
     */
    class DataReceiver implements Runnable {
        /**
         * Replies larger than this buffer, less the 16 header bytes, cannot be read; readPpcsData
         * returns CONN_ERROR_CODE for them.
         */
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
            while (deviceInfo.isLoadThread) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                outNetEvent[0] = 16;
                if (0 == (i = readPpcsData(avIndex, (byte) 0, outBuf, 0, tempBuff, outNetEvent, 20))) {
                    frameLenth = PublicFunction.byteToInt(outBuf, 12);
                    outNetEvent[0] = frameLenth;
                    if (0 == (i = readPpcsData(avIndex, (byte) 0, outBuf, 16, tempBuff, outNetEvent, 20))) {
                        // The whole 256000-byte buffer goes to the callback, which must take the
                        // body length from offset 12. The same array is overwritten by the next
                        // read.
                        invokeDataCallback(deviceInfo.did, outBuf);
                    } else {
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
            Logger.info(TAG, "---ThreadReceive is exit.  " + did);
            if (offlineListeners.containsKey(did)) {
                offlineListeners.remove(did);
            }
        }

        /**
         * Only -3, a timeout, keeps the loop going; every other code is reported once to the DID's
         * offline listener, under the singleton's lock, and stops the loop.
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
         * The argument array is reused for each call, and the Class object is passed as receiver,
         * which is enough for a static target.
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
         * capped at MAX_MEMORY. Return values: 0 on success; a negative PPCS code with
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
                if (readLength[0] > MAX_MEMORY) {
                    readLength[0] = MAX_MEMORY;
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
                // A read that returns nothing asks again for the whole remainder instead of
                // copying.
                if (readLength[0] <= 0) {
                    readLength[0] = expectedLength - receivedLength;
                    continue;
                }
                // Unlike ReceiveTask, the bound here is the real length of the output array.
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
     * Reads media on channel 1 for one DID while reading is true. Each frame is a 32-byte header,
     * resynchronised on its sync code, plus a payload. Frames go by header channel to slotted
     * "did_channel" keys: video to a lazily created ProtocolDecodeThread, audio to
     * receivedAudioFrames, with byte counts per channel kept for getCodeRate.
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
            // The "did_10000" listener name is passed to every decoder this task creates.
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
            byte[] buff = new byte[MAX_MEMORY];
            byte[] media_data1 = new byte[MAX_VIDEO_BUFF];
            HashMap<Integer, String> codeMap = new HashMap<>();
            String syncHex;
            RealMediaHeader header;

            while (reading) {
                // Every loop reads a new 32-byte header with a 20 ms timeout per PPCS_Read.
                outNetEvent[0] = 32;
                if (0 == (nRet = readVideoData(avIndex, (byte) 1, media_data1, 0, buff, outNetEvent, 20))) {
                    header = new RealMediaHeader();
                    header.setData(media_data1);
                    syncHex = Integer.toHexString(header.sync_code);
                    if (!"ff0001a5".equalsIgnoreCase(syncHex) && !"ff0001a6".equalsIgnoreCase(syncHex)) {
                        // header out of step: move the bytes from the frame marker on to the front and read the rest
                        len = findFrameMarker(media_data1);
                        if (len == 0) {
                            continue;
                        }
                        // The bytes from the marker on are moved to the front and the rest of the
                        // header is read after them. Example: a marker at offset 5 keeps bytes 5
                        // to 31 as the first 27 and reads 5 more at offset 27.
                        outNetEvent[0] = len;
                        byte[] buf_data2 = new byte[MAX_VIDEO_BUFF];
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
                    // The body read may still time out with -3 without ending the task; such a
                    // frame is then reported as a body error and skipped.
                    outNetEvent[0] = header.media_length;
                    nRet = readVideoData(avIndex, (byte) 1, media_data1, 32, buff, outNetEvent, 150);
                    if (handleOfflineError(nRet)) {
                        break;
                    }
                    int channelId = header.channel;
                    // The key string is built once per channel and cached.
                    String _did = codeMap.get(channelId);
                    if (_did == null) {
                        _did = did + "_" + channelId;
                        codeMap.put(channelId, _did);
                    }

                    //开启了该通道
                    if (channelLocations.get(_did) != null) {
                        if (nRet == 0) {
                            if (outNetEvent[0] <= 0 || outNetEvent[0] >= MAX_VIDEO_BUFF) {
                                continue;
                            }

                            if (_did != null) {
                                ProtocolDecodeThread subThread2 = protocolDecodeThreads.get(_did);
                                // A pending speed change clears the decoder's queue on the next
                                // frame of this channel and applies the requested speed.
                                if (subThread2 != null && 1 == playbackMode && needsSpeedReset) {
                                    subThread2.decoder.clear();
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
                                    // queue depth 300 for playback (playbackMode 1) and 60
                                    // otherwise. If creation throws, the frame is not queued.
                                    ProtocolDecodeThread t2 = protocolDecodeThreads.get(_did);
                                    if (t2 == null) {
                                        invokeCallback("decode create");
                                        try {
                                            if (1 == playbackMode) {//回放
                                                t2 = new ProtocolDecodeThread(_did, did, channelId, 300, channelLocations.get(_did), streamKey);
                                            } else {
                                                Logger.info("core_", "FIFODecode create");
                                                t2 = new ProtocolDecodeThread(_did, did, channelId, 60, channelLocations.get(_did), streamKey);
                                            }

                                            protocolDecodeThreads.put(_did, t2);
                                            DevicesManage.getInstance().cachedThreadPool.execute(t2);
                                        } catch (Exception e) {
                                            Logger.info("core_", "FIFODecode Integer.intvalue error");
                                        }
                                    }
                                    if (t2 != null) {
                                        // Only frames whose sync code matches the current
                                        // playbackMode are queued: ff0001a5 in mode 0, ff0001a6 in
                                        // mode 1.
                                        if ((0 == playbackMode && "ff0001a5".equalsIgnoreCase(syncHex))
                                                || (1 == playbackMode && "ff0001a6".equalsIgnoreCase(syncHex))) {
                                            // The payload is copied out because media_data1 is
                                            // reused by the next read.
                                            t2.decoder.add(new VideoNodeByProtocol(header, Arrays.copyOfRange(media_data1, RealMediaHeader.LEN_HEAD, RealMediaHeader.LEN_HEAD + outNetEvent[0]), outNetEvent[0], 0));
                                        } else {
                                            Logger.info("core_", "receive sync not match cur playback:" + playbackMode);
                                        }
                                    }
                                    transedsize = outNetEvent[0] + RealMediaHeader.LEN_HEAD;
                                    if (recordSessionActive) {
                                        addVideoFrame(header, media_data1, outNetEvent);
                                    }
                                }
                                break;
                                case 8: {
                                    // In playbackMode 1, only audio whose channel equals currentId
                                    // as a number is queued; a non-numeric currentId drops it all.
                                    if (1 == playbackMode) {//回放
                                        String currentId = P2PNewDev.this.currentId;
                                        if (!TextUtils.isEmpty(currentId)) {
                                            try {
                                                if (Integer.parseInt(currentId) == header.channel) {
                                                    receivedAudioFrames.add(media_data1, outNetEvent[0] + RealMediaHeader.LEN_HEAD);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    } else {
                                        receivedAudioFrames.add(media_data1, outNetEvent[0] + RealMediaHeader.LEN_HEAD);
                                    }
                                    transedsize = outNetEvent[0] + RealMediaHeader.LEN_HEAD;
                                    if (recordSessionActive) {
                                        handleAudioFrame(media_data1, outNetEvent);
                                    }
                                }
                                break;
                                default:
                                    transedsize = 0;
                                    break;
                            }
                            // Counted sizes include the 32-byte header, and frames of other types
                            // count 0 while still creating a counter for their channel.
                            CodeRate currentRate = rateMap.get(channelId);
                            if (currentRate == null) {
                                currentRate = new CodeRate();
                                currentRate.setSumSize(transedsize);
                                currentRate.setLastLong(System.currentTimeMillis());
                                rateMap.put(channelId, currentRate);
                            } else {
                                currentRate.setSumSize(currentRate.getSumSize() + transedsize);
                            }
                            // Channel 1 is also totalled under 10003, which getCodeRate reads as
                            // its own type.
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
            if (offlineListeners.containsKey(did)) {
                offlineListeners.remove(did);
            }
            receiveTasks.remove(did);
            Logger.info("ThreadReadStream", "test_location 码流接收线程销毁了: " + did);
        }

        /**
         * Both 0 and -3 count as not offline here, so a successful or timed-out body read does not
         * end the task.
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
         * Appends to recordPath and writes ConstantsCore.LOCAL_FILE_HEAD first; errors are only
         * printed, leaving recordStream null.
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
         * Closes the task's own record stream and converts recordPath with the 8000 setting; with
         * no stream, it reports failure to mp4ConvertListener.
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
         * MAX_VIDEO_BUFF rather than the array length, and clearing reading ends it early.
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
                if (remainingLength[0] > MAX_MEMORY) {
                    remainingLength[0] = MAX_MEMORY;
                    Logger.info(TAG, "readP2PVideoData:  " + remainingLength[0] + "  " + MAX_MEMORY + " nRet=" + lastReadResult + " in_iTimeOut_ms=" + in_iTimeOut_ms);
                    // As in FileReadTask, a cleared reading flag is only noticed here when the
                    // request is clipped, or on a timeout below.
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
                    if (receivedLength + out_iWritePos + remainingLength[0] > MAX_VIDEO_BUFF) {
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
}
