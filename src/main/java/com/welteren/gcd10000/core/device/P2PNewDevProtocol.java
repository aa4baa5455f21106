/*
 * Session registry for devices logged in by IP. Each device id maps to a DeviceSession that holds
 * its address, credentials and handles. Shared volatile flags track talk, play, seek and PTZ state
 * across threads. Operations such as playbackSeek look up the session and run a task on
 * DevicesManage's cached thread pool.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.DeviceInfoVO;
import com.welteren.gcd10000.core.global.DevicesManage;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IP 登录设备（Protocol_APIs）：会话与状态，各操作由 *Task 在线程池中执行。
 */
public class P2PNewDevProtocol {
    private static P2PNewDevProtocol instance;

    public boolean m_isPlaybackPauseByUser = false;
    /**
     * Keyed by device id; a device with no entry is treated as not logged in by the methods here.
     */
    public final Map<String, DeviceSession> sessions = new ConcurrentHashMap<>();
    public final Set<String> pendingLogins = ConcurrentHashMap.newKeySet();
    public final Map<Integer, String> historyStreamKeys = new ConcurrentHashMap<>();
    /**
     * Volatile, so flags set by one worker thread are seen by the others.
     */
    public volatile boolean isSendingAudio, isPlaying, isSeeked, isPlaybackStarted, isPtzRunning;
    public SendAudioThread sendAudioThread;

    /**
     * Lazily created singleton, guarded by the synchronized method.
     */
    public static synchronized P2PNewDevProtocol getInstance() {
        if (instance == null) instance = new P2PNewDevProtocol();
        return instance;
    }

    /**
     * An inner, non-static class, so every session belongs to the singleton instance.
     */
    public class DeviceSession {
        public String did, userName, password;
        public byte[] ip;
        /**
         * The user, talk and history handles start at -1 until assigned.
         */
        public int port, hUser = -1, hTalk = -1, hHistory = -1;
        public final Map<String, Integer> hStreams = new ConcurrentHashMap<>();
        public final Map<String, Integer> eMediaType = new ConcurrentHashMap<>();
        public DeviceInfoVO deviceInfoVO;
    }

    /** 对讲发送线程：语音由 Protocol_APIs 的语音流(VoiceStream)收发，线程只标记对讲进行中 */
    public class SendAudioThread extends Thread {
    }

    public void playbackSeek(String did, String time) {
        // An unknown device id does nothing, and no task is queued for it.
        DeviceSession session = sessions.get(did);
        if (session != null) {
            DevicesManage.getInstance().cachedThreadPool.execute(new PlaybackSeekTask(this, time, session, did));
        }
    }
}
