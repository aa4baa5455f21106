/*
 * Singleton facade over P2PNewDev and ObsPlayManager. Command methods build a key=value body,
 * encode it as UTF-8 and pass it to P2PNewDev.sendCommand, returning its serial. Status checks run
 * connect() on cachedThreadPool and report through mSettingListener, so setCallBack must be called
 * before them. Per-device locks serialize connects, and offlineSince records when failures began.
 * Cloud calls go through obs(), which refreshes the login token before handing back
 * ObsPlayManager.
 */
package com.welteren.gcd10000.core.global;

import android.content.Context;
import android.text.TextUtils;

import com.welteren.gcd10000.core.DevRetCallback;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.ISettingListener;
import com.welteren.gcd10000.core.P2PInterface.ISettingListenerByProtocol;
import com.welteren.gcd10000.core.P2PInterface.LowPowwerSleepListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.P2PStatusCallback;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsNetCallback;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsPlayListener;
import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.SettingListenerByProcotol;
import com.welteren.gcd10000.core.device.ObsPlayManager;
import com.welteren.gcd10000.core.device.P2PNewDev;
import com.welteren.gcd10000.core.device.SearchCodeCache;
import com.welteren.gcd10000.core.entity.ObsOkhttpManager;
import com.velleno.httplib.LoginSpUtil;
import com.velleno.httplib.base.Urls;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 入口：设备连接、命令、音视频、回放、录像与云存储。命令方法返回命令序列号，负数表示设备离线。
 * 命令内容为 "key=value&..."，应答由 DevicesOperate 按命令码分发到 mSettingListener。
 */
public class DevicesManage {
    // 命令码
    public static final int CMD_AUTH = 0x10, CMD_AUTH_V2 = 0x11, CMD_DEVICE_INFO = 0x12, CMD_MODIFY_PWD = 0x13,
            CMD_MODIFY_PWD_BY_TOKEN = 0x14, CMD_GET_DEVICE_TIME = 0x15, CMD_GET_NETCFG = 0x16, CMD_GET_NETCARD_INFO = 0x17,
            CMD_GET_WIFI_INFO = 0x18, CMD_SET_WIFI_INFO = 0x19, CMD_SET_WIFI_INFO_V2 = 0x1A, CMD_GET_MIRROR_MODE = 0x1B,
            CMD_SET_MIRROR_MODE = 0x1C, CMD_PTZ_NORMAL = 0x1D, CMD_MSG_NOTIFY = 0x1E, CMD_SPEAK = 0x1F, CMD_START_TALK = 0x68,
            CMD_STOP_TALK = 0x6A, CMD_OPEN_STREAM = 0x64, CMD_CLOSE_STREAM = 0x65, CMD_SET_QUALITY = 0x66,
            CMD_AUDIO_START = 0x20, CMD_AUDIO_STOP = 0x21, CMD_PLAYBACK_START = 0x192, CMD_RECORD_MONTH = 0x193,
            CMD_RECORD_DAY = 0x194, CMD_PLAYBACK_SEEK = 0x195, CMD_PLAYBACK_CLOSE = 0x196, CMD_PLAYBACK_SPEED = 0x197,
            CMD_PLAYBACK_PAUSE = 0x198, CMD_PLAYBACK_INSERT = 0x199, CMD_PLAYBACK_REMOVE = 0x19A, CMD_HTTP = 0x902;

    /**
     * Lazily created in getInstance, guarded by the synchronized method.
     */
    private static DevicesManage instance;
    private static LowPowwerSleepListener sleepListener;

    /**
     * Shared pool; ObsManager, TsPlayManager and P2PNewDevProtocol also submit their tasks here.
     */
    public ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public ISettingListener mSettingListener;
    public ISettingListenerByProtocol mSettingListenerByProtocol;
    // 按天查询录像的回调，按命令序列号保存
    public final Map<Short, DevRetCallback.GetRecordInfoByDayListener> recordDayListeners = new ConcurrentHashMap<>();
    private final List<String> lowPowerDidList = new ArrayList<>();
    private final List<String> linkDidList = new ArrayList<>();
    /**
     * Copy-on-write, so it can be read and changed from pool threads without extra locking.
     */
    private final List<String> connectedDids = new CopyOnWriteArrayList<>();
    // 每台设备一把连接锁：同一设备的连接依次进行，后来者见到已打开的会话
    private final Map<String, Object> connectLocks = new ConcurrentHashMap<>();
    // 设备自上次连接成功后首次连接失败的时刻(毫秒)，连接成功时清除
    private final Map<String, Long> offlineSince = new ConcurrentHashMap<>();

    public static synchronized DevicesManage getInstance() {
        if (instance == null) instance = new DevicesManage();
        return instance;
    }

    public static void setSleepListener(LowPowwerSleepListener listener) {
        sleepListener = listener;
    }

    public List<String> getLowPowerDidList() {
        return lowPowerDidList;
    }

    public List<String> getLinkDidList() {
        return linkDidList;
    }

    private P2PNewDev dev() {
        return P2PNewDev.getInstance();
    }

    /**
     * The byte length, not the char count, is sent: "user=张" is 6 chars but 8 bytes. Any extra
     * strings are passed through unchanged.
     */
    private short send(String did, int code, String body, String... extra) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        return dev().sendCommand(did, code, data, data.length, extra);
    }

    // ============ 初始化与连接 ============
    public void initAll() {
        dev().bindDevicesOperate();
    }

    public void deinitAll() {
        // Every device is disconnected before P2PNewDev is stopped.
        breakConnect();
        dev().stop();
    }

    // 启动时只初始化播放；主机与授权在首次使用云存储时取(见 obs())，那时设置已生效
    public void initObsClient() {
        ObsPlayManager.getInstance().init();
    }

    public void setCallBack(ISettingListener listener) {
        mSettingListener = listener;
    }

    public void initSearchCodeManager(Context context) {
        SearchCodeCache.getInstance().init(context);
        // The search-code cache is initialized before the protocol listener is fetched with the
        // same context.
        mSettingListenerByProtocol = SettingListenerByProcotol.getInstance(context);
    }

    // 连接设备，返回 >=0 表示在线；链路断开(低功耗设备休眠)时通知 sleepListener
    private int connect(String did) {
        int ret;
        // Only the connect call and the offline bookkeeping are held under the lock, so different
        // devices connect in parallel.
        synchronized (connectLocks.computeIfAbsent(did, k -> new Object())) {
            ret = dev().connectDevice(did, false);
            // putIfAbsent keeps the first failure time: failures at 1000 and 5000 ms leave 1000,
            // and the next success removes it.
            if (ret < 0) offlineSince.putIfAbsent(did, System.currentTimeMillis());
            else offlineSince.remove(did);
        }
        // A device is added at most once, so breakConnect later disconnects it exactly once.
        if (ret >= 0 && !connectedDids.contains(did)) connectedDids.add(did);
        // The offline listener is registered again after every successful connect. It ignores its
        // result and calls sleepListener only when one is set.
        if (ret >= 0) dev().setOfflineListener(did, result -> {
            if (sleepListener != null) sleepListener.onSleep();
        });
        return ret;
    }

    public void checkStatus(String did) {
        // connect blocks, so it runs on the pool, and the status is reported from that pool
        // thread. A null mSettingListener throws inside the task.
        cachedThreadPool.execute(() -> mSettingListener.vRetGetDeviceStatus(did, connect(did) >= 0 ? Constants.DeviceState.ONLINE : Constants.DeviceState.OFFLINE));
    }

    public void checkStatusForDirectTraffic(String did, P2PStatusCallback callback, boolean isAdd) {
        cachedThreadPool.execute(() -> {
            int ret = connect(did);
            // The caller's callback receives the raw connect result before the state is reported
            // to mSettingListener.
            if (callback != null) callback.onStatus(ret);
            mSettingListener.vRetGetDeviceStatus(did, ret >= 0 ? Constants.DeviceState.ONLINE : Constants.DeviceState.OFFLINE);
        });
    }

    public void checkServerStatus(String did) {
        cachedThreadPool.execute(() -> mSettingListener.vRetGetDeviceServerStatus(did,
                connect(did) >= 0 ? Constants.DeviceServerState.ONLINE : Constants.DeviceServerState.OFFLINE));
    }

    // 离线时长(秒)：自上次连接成功后首次连接失败起；未见失败时为0
    public void checkServerOffline(String did) {
        // Reads only recorded state and never connects. A failure recorded 90500 ms ago reports
        // 90.
        Long since = offlineSince.get(did);
        mSettingListener.vRetGetDeviceServerOffline(did, since == null ? 0 : (int) ((System.currentTimeMillis() - since) / 1000));
    }

    public void disconnectDevice(String did) {
        // The device leaves the list and loses its offline listener before disconnectDevices is
        // called.
        connectedDids.remove(did);
        dev().setOfflineListener(did, null);
        dev().disconnectDevices(did);
    }

    public void breakConnect() {
        // Iterates over a snapshot array, because disconnectDevice removes entries from the list.
        for (String did : connectedDids.toArray(new String[0])) disconnectDevice(did);
    }

    // ============ 命令 ============
    public short cmd902(String did, String request, String tag) {
        // The request string is the whole body, sent with CMD_HTTP and no extra arguments.
        return send(did, CMD_HTTP, request);
    }

    public short cmd902(String did, String request, byte[] payload) {
        // The request bytes are followed directly by the payload with no separator: "GET" plus a
        // 10-byte payload gives 13 bytes, with the payload at offset 3.
        byte[] head = request.getBytes(StandardCharsets.UTF_8), data = java.util.Arrays.copyOf(head, head.length + payload.length);
        System.arraycopy(payload, 0, data, head.length, payload.length);
        return dev().sendCommand(did, CMD_HTTP, data, data.length);
    }

    public short verification(String did, String user, String pwd) {
        // Fields are joined into the body as given, for example user=admin&pwd=<password>.
        return send(did, CMD_AUTH, "user=" + user + "&pwd=" + pwd);
    }

    public short verificationV2(String did, String user, String pwd, String attr1, String attr3) {
        return send(did, CMD_AUTH_V2, "user=" + user + "&pwd=" + pwd + "&attr1=" + attr1 + "&attr3=" + attr3);
    }

    public short modifyPwd(String did, String user, String oldPwd, String newPwd) {
        return send(did, CMD_MODIFY_PWD, "user=" + user + "&oldPwd=" + oldPwd + "&pwd=" + newPwd);
    }

    public short modifyPwdByToken(String did, String token, String newPwd) {
        return send(did, CMD_MODIFY_PWD_BY_TOKEN, "token=" + token + "&pwd=" + newPwd);
    }

    public short getDeviceInfo(String did) {
        // An empty body encodes to zero bytes, so only the command code is sent.
        return send(did, CMD_DEVICE_INFO, "");
    }

    public short getDeviceSysTime(String did) {
        return send(did, CMD_GET_DEVICE_TIME, "");
    }

    public short getNetcfg(String did) {
        return send(did, CMD_GET_NETCFG, "");
    }

    public short getNetcardInfo(String did) {
        return send(did, CMD_GET_NETCARD_INFO, "");
    }

    public short getWifiInfo(String did, String mac) {
        return send(did, CMD_GET_WIFI_INFO, "mac=" + mac);
    }

    public short setWifiInfo(String did, String mac, String ssid, String random, String data) {
        return send(did, CMD_SET_WIFI_INFO, "mac=" + mac + "&ssid=" + ssid + "&random=" + random + "&data=" + data);
    }

    public short setWifiInfoV2(String did, String mac, String ssid, String random, String data) {
        return send(did, CMD_SET_WIFI_INFO_V2, "mac=" + mac + "&ssid=" + ssid + "&random=" + random + "&data=" + data);
    }

    public short getMirrorMode(String did, String channel) {
        return send(did, CMD_GET_MIRROR_MODE, "channel=" + channel);
    }

    public short setMirrorMode(String did, String channel, String mode) {
        return send(did, CMD_SET_MIRROR_MODE, "channel=" + channel + "&mode=" + mode);
    }

    public short ptzNormal(String did, String channel, String cmd, String speed, String time, String action) {
        return send(did, CMD_PTZ_NORMAL, "channel=" + channel + "&cmd=" + cmd + "&speed=" + speed + "&time=" + time + "&action=" + action);
    }

    public short pushNotify(String did, String action) {
        return send(did, CMD_MSG_NOTIFY, "action=" + action);
    }

    // ============ 实时流与对讲 ============
    public short openVideoStream(String did, String channel, String quality, String extra) {
        // The channel goes both in the body and as an extra argument. The extra parameter is not
        // sent.
        return send(did, CMD_OPEN_STREAM, "channel=" + channel + "&quality=" + quality, channel);
    }

    public short closeVideoStream(String did, String channel) {
        return send(did, CMD_CLOSE_STREAM, "channel=" + channel, channel);
    }

    public short setDeviceImageQuality(String did, int channel, String quality) {
        // Unlike the stream calls, the quality string, not the channel, is passed as the extra
        // argument.
        return send(did, CMD_SET_QUALITY, "channel=" + channel + "&quality=" + quality, quality);
    }

    public short openAudioStream(String did, String channel) {
        return send(did, CMD_AUDIO_START, "channel=" + channel, channel);
    }

    public short closeAudioStream(String did, String channel) {
        return send(did, CMD_AUDIO_STOP, "channel=" + channel, channel);
    }

    // 实时音频：autoReconnect 为 true 时音频播放线程只取帧不解码(静音)
    public void openAudioDecode(String did) {
        // The mirror of closeAudioDecode: sound is enabled and autoReconnect is cleared.
        dev().setSoundEnabled(true);
        dev().autoReconnect = false;
    }

    public void closeAudioDecode(String did) {
        dev().setSoundEnabled(false);
        dev().autoReconnect = true;
    }

    public void playAudioClose(String did, String channel, boolean close) {
        // close=true both mutes sound and passes true to switchDevice for the channel.
        dev().setSoundEnabled(!close);
        dev().switchDevice(channel, close);
    }

    public short speak(String did, String action) {
        return send(did, CMD_SPEAK, "action=" + action);
    }

    public short startTalkByChannel(String did, int channel) {
        return send(did, CMD_START_TALK, "channel=" + channel);
    }

    public short stopTalkByChannel(String did, int channel) {
        return send(did, CMD_STOP_TALK, "channel=" + channel);
    }

    public void openRemoteSpeakStream(String did, int maxSize, boolean fullDuplex) {
        // The open flag is set before the stream starts; closeRemoteSpeakStream clears it before
        // the stream stops.
        dev().setSpeakStreamOpen(true);
        dev().startStream(did, maxSize, fullDuplex);
    }

    public void closeRemoteSpeakStream(String did, boolean fullDuplex) {
        dev().setSpeakStreamOpen(false);
        dev().stopStream(did, fullDuplex);
    }

    public void regAVListener(String did, int channel, IAVListener listener) {
        // Registration is keyed by device and channel, so the same listener can serve several
        // channels.
        dev().registerAVListener(did, channel, listener);
    }

    public void unregAVListener(String did, int channel, IAVListener listener) {
        dev().unregisterAVListener(did, channel, listener);
    }

    // ============ SD 卡回放 ============
    public short playbackStart(String did, int channel, int maxChannel, String type, String start, String end, String quality) {
        return send(did, CMD_PLAYBACK_START, "channel=" + channel + "&maxChannel=" + maxChannel + "&type=" + type
                + "&start=" + start + "&end=" + end + "&quality=" + quality, String.valueOf(channel));
    }

    public short playbackClose(String did, int channel) {
        return send(did, CMD_PLAYBACK_CLOSE, "channel=" + channel, String.valueOf(channel));
    }

    public short playbackInsert(String did, int channel) {
        return send(did, CMD_PLAYBACK_INSERT, "channel=" + channel, String.valueOf(channel));
    }

    public short playbackRemove(String did, int channel) {
        return send(did, CMD_PLAYBACK_REMOVE, "channel=" + channel, String.valueOf(channel));
    }

    public short playbackSeek(String did, String time) {
        return send(did, CMD_PLAYBACK_SEEK, "time=" + time);
    }

    public short playbackSpeed(String did, int speed, String time) {
        return send(did, CMD_PLAYBACK_SPEED, "speed=" + speed + "&time=" + time);
    }

    public void changePlaybackSpeedSuccess(String did, int handle, int speed) {
        // Applies a speed the device has already accepted, locally, for the given handle.
        dev().setPlaybackSpeedAndClear(did, handle, speed);
    }

    public short playbackPause(String did, String pause) {
        return send(did, CMD_PLAYBACK_PAUSE, "pause=" + pause);
    }

    public void playbackPauseControl(String did, boolean pause) {
        // The user-pause flag is set before the command is sent. The returned serial is discarded.
        dev().m_isPlaybackPauseByUser = pause;
        playbackPause(did, String.valueOf(pause));
    }

    public short getRecordinfoByMonth(String did, int channel, int size, String type, String year, String month) {
        return send(did, CMD_RECORD_MONTH, "channel=" + channel + "&size=" + size + "&type=" + type + "&year=" + year + "&month=" + month);
    }

    public short getRecordInfoByDay(String did, int channel, int size, String type, String year, String month, String day,
                                    DevRetCallback.GetRecordInfoByDayListener listener) {
        // The serial is checked before the listener is used.
        short serial = send(did, CMD_RECORD_DAY, "channel=" + channel + "&size=" + size + "&type=" + type
                + "&year=" + year + "&month=" + month + "&day=" + day);
        // A negative serial fails at once with its text, for example -3 gives "-3". Otherwise the
        // listener is kept under that serial.
        if (serial < 0) listener.onFail(String.valueOf(serial));
        else recordDayListeners.put(serial, listener);
        return serial;
    }

    // ============ 本地录像 ============
    public void startRecord(String did, int channel, String path, boolean audio, OnMp4ConvertOver listener) {
        // The listener is set before recording starts, so it receives that recording's conversion
        // events.
        dev().setMp4ConvertListener(listener);
        dev().startRecord(did, channel, path, audio);
    }

    public void stopRecord(String did) {
        dev().stopRecord();
    }

    public void startDualRecord(String did, String path0, String path1, boolean audio, OnMp4ConvertOver listener) {
        dev().setMp4ConvertListener(listener);
        // Both paths go to prepareSegmentRecord with "11" as given. The audio flag is not passed.
        dev().prepareSegmentRecord(did, "11", new String[]{path0, path1});
    }

    public void stopDualRecord() {
        dev().stopSegmentRecord();
    }

    // ============ 云存储 ============
    // 云存储服务地址取自应用自己的主机 Urls.Base.baseUrl，请求头带当前登录的 token 与 userId
    private ObsPlayManager obs() {
        // Token and user id are reloaded on every cloud call, so a change of login is picked up at
        // once.
        ObsPlayManager.cloudToken = LoginSpUtil.INSTANCE.getToken();
        ObsPlayManager.cloudUserId = String.valueOf(LoginSpUtil.INSTANCE.getUserId());
        if (TextUtils.isEmpty(ObsPlayManager.serverUrl)) {
            // Trailing slashes are stripped, so host/api// becomes host/api. The URL is set, and
            // obs_auth called, only while serverUrl is empty.
            ObsPlayManager.serverUrl = Urls.Base.INSTANCE.getBaseUrl().replaceAll("/+$", "");
            ObsOkhttpManager.obs_auth();
        }
        return ObsPlayManager.getInstance();
    }

    public int obsPlaybackPrepare(String channel, String didMid) {
        // Returns ObsPlayManager's openStream result as is.
        return obs().openStream(channel, didMid);
    }

    public void obsPlaybackStart(String did, String channel, ObsPlayListener listener) {
        obs().startPlay(did, channel, listener);
    }

    public void obsPlaybackStop(String did, String channel) {
        obs().stopPlay(did, channel);
    }

    public void obsPlaybackPause(String did, String channel, boolean pause) {
        // did and channel are ignored; the pause applies to whatever is playing.
        obs().setPaused(pause);
    }

    public void obsSeekPrepare() {
        // Call before a seek and follow with obsSeekPlaybackStart, which resumes play.
        obs().stopCurrent();
    }

    public void obsSeekPlaybackStart() {
        obs().resumePlay();
    }

    public void obsIsAudioPlayEnable(boolean enable) {
        obs().setPlayStarted(enable);
    }

    public void obsRegAVListener(String did, int channel, IAVListener listener) {
        obs().addListener(did, channel, listener);
    }

    public void obsUnregAVListener() {
        obs().clearListeners();
    }

    public void obsGetRecordInfoByDay(String start, String end, String did, String channel, String stream, long userId, ObsRetListener listener) {
        // This overload reports through an ObsRetListener; the next one takes an ObsNetCallback
        // instead.
        obs().queryResourceList(start, end, did, channel, stream, userId, listener);
    }

    public void obsGetRecordInfoByDay(String start, String end, String did, String channel, String stream, long userId, ObsNetCallback callback) {
        obs().queryResourceCallback(start, end, did, channel, stream, userId, callback);
    }

    public void obsGetRecordInfoByDayWithType(String start, String end, String did, String channel, String type, String stream, long userId, ObsRetListener listener) {
        obs().queryResourceByType(start, end, did, channel, type, stream, userId, listener);
    }

    public void obsGetIFrameByTime(String did, String channel, String stream, String time, String min, String max, long userId, ObsRetListener listener) {
        // Results go through IFrameQueryCallback, which also sets ObsPlayManager's current file.
        obs().queryIFrames(did, channel, stream, time, min, max, userId, listener);
    }

    public void obsGetRecordInfoByMonth(String month, String timeZone, String did, String channel, String type, String stream, ObsRetListener listener) {
        obs().queryCalendar(month, timeZone, did, channel, type, stream, listener);
    }

    public void obsStartRecord(String path, OnMp4ConvertOver listener) {
        // obs() is called twice here, so the token is refreshed twice. The listener is set before
        // recording starts.
        obs().setConvertListener(listener);
        obs().startRecord(path);
    }

    public void obsStopRecord() {
        obs().stopRecord();
    }

    public void obsDownloadFile(String url, String name, String didMid, OnMp4ConvertOver listener) {
        // Download progress below 100 reaches the listener, and completion is reported after
        // conversion.
        obs().downloadAndConvert(url, name, didMid, listener);
    }

    public void obsConvertDownload(String name) {
        // Converts an already downloaded file, identified by name, to MP4.
        obs().convertToMp4(name);
    }
}
