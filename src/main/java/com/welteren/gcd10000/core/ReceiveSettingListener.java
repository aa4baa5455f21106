/*
 * Turns every device reply into a broadcast whose action is Constants.PACKAGE_NAME plus a fixed
 * suffix, so any component registered for that action receives it. Most callbacks go through send,
 * which parses key=value replies into extras. Status callbacks use sendInt, and binary or JSON
 * payloads are attached directly. The short passed to intent lands in serialNo even where the
 * callback's argument is a channel count, a length or a message type. Only the listener overload
 * of retGetRecordinfoByDay skips broadcasting.
 */
package com.welteren.gcd10000.core;

import android.content.Context;
import android.content.Intent;

import com.welteren.gcd10000.core.P2PInterface.ISettingListener;
import com.welteren.gcd10000.core.entity.NetworkVO;
import com.welteren.gcd10000.core.entity.RecordListVO;
import com.welteren.gcd10000.core.global.Constants;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 把设备命令的应答转成广播(com.welteren.gcd10000.*)。应答内容为 "key=value&..." 时每一项作为字符串附加，
 * 否则整体作为 "result"；所有广播带 DID 与命令序列号 serialNo。
 */
public class ReceiveSettingListener implements ISettingListener {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static ReceiveSettingListener instance;
    private final Context context;

    private ReceiveSettingListener(Context context) {
        // Keeping only the application context means the singleton holds no Activity for the rest
        // of the process.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that two threads racing on first use cannot build two instances; later calls
     * ignore their context argument.
     */
    public static synchronized ReceiveSettingListener getInstance(Context context) {
        if (instance == null) instance = new ReceiveSettingListener(context);
        return instance;
    }

    /**
     * Every broadcast carries DID and serialNo; a null did still adds a DID extra whose value is
     * null.
     */
    private Intent intent(String action, String did, short serial) {
        return new Intent(Constants.PACKAGE_NAME + action).putExtra("DID", did).putExtra("serialNo", serial);
    }

    /**
     * Builds the base intent, attaches the reply and sends it. Parsing runs on the calling thread,
     * and sendBroadcast returns without waiting for receivers.
     */
    private void send(String action, String did, String result, short serial) {
        Intent intent = intent(action, did, serial);
        // Any '=' anywhere switches to key=value parsing, so a plain reply that merely contains
        // '=' is split as well.
        if (result != null && result.contains("=")) {
            Map<String, String> map = new HashMap<>();
            // Example: "enable=1&sens=3&x" gives extras enable="1" and sens="3", and x is dropped
            // because it has no '='.
            for (String item : result.split("&")) {
                int eq = item.indexOf('=');
                // eq > 0 skips items with an empty key. A value keeps any later '=', and a
                // repeated key keeps its last value.
                if (eq > 0) map.put(item.substring(0, eq), item.substring(eq + 1));
            }
            // Parsed values are always attached as strings, numeric ones included.
            for (Map.Entry<String, String> e : map.entrySet()) intent.putExtra(e.getKey(), e.getValue());
            String time = map.get("time");
            // A time value is read as epoch milliseconds; a non-numeric one throws
            // NumberFormatException before anything is broadcast.
            if (time != null) {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(Long.parseLong(time));
                // This uses the same key as the string copy put above, so receivers get a
                // GregorianCalendar under "time", not the text.
                intent.putExtra("time", calendar);
            }
            // Any reply with an ip key also gets a one-element NetworkVO list under "network", and
            // absent fields such as dns2 are passed as null.
            if (map.get("ip") != null) {
                ArrayList<NetworkVO> network = new ArrayList<>();
                network.add(new NetworkVO(map.get("type"), map.get("dhcp"), map.get("ip"), map.get("netmask"), map.get("gateway"),
                        map.get("mac"), map.get("dns1"), map.get("dns2")));
                intent.putExtra("network", network);
            }
        } else {
            // Null replies also end up here and broadcast a null result extra.
            intent.putExtra("result", result);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Status callbacks carry no serial number, so serialNo is always 0 here, and the value goes
     * under the given key as an int.
     */
    private void sendInt(String action, String did, String key, int value) {
        context.sendBroadcast(intent(action, did, (short) 0).putExtra(key, value));
    }

    // 902 命令的 HTTP 应答
    private void sendHttp(String did, String http, short serial) {
        // The raw reply goes under "http" without parsing, and the did is repeated as deviceId
        // besides DID.
        context.sendBroadcast(intent("GET_SET_CONFIG_BY_HTTP", did, serial).putExtra("http", http).putExtra("deviceId", did));
    }

    // "channel,type,start,end;..." -> 录像列表
    private static ArrayList<RecordListVO> parseRecordList(String result) {
        ArrayList<RecordListVO> list = new ArrayList<>();
        // A null result yields an empty list rather than an exception.
        for (String item : result == null ? new String[0] : result.split(";")) {
            String[] f = item.split(",");
            // Entries without exactly four fields are skipped silently, so "1,0,100,200;bad"
            // yields one record.
            if (f.length == 4) list.add(new RecordListVO(f[0], f[1], f[2], f[3]));
        }
        return list;
    }

    /**
     * The channels count travels in the serialNo slot, and the reply text goes through send like
     * any other reply.
     */
    @Override
    public void getChannelList(String did, String type, short channels) {
        send("GET_FRONT_DEVICE_LIST", did, type, channels);
    }

    @Override
    public void startUpgrade(String did, String type, short serial) {
        send("RET_START_UPGRADE", did, type, serial);
    }

    @Override
    public void resumeFactory(String did, String type, short serial) {
        send("RET_RESUME_FACTORY", did, type, serial);
    }

    @Override
    public void remoteReboot(String did, String type, short serial) {
        send("RET_REMOTE_REBOOT", did, type, serial);
    }

    /**
     * Online state is broadcast as an int under "status" with serialNo 0, and the wakeup and
     * server states below use the same key.
     */
    @Override
    public void vRetGetDeviceStatus(String did, int status) {
        sendInt("GET_DEVICES_STATE", did, "status", status);
    }

    @Override
    public void vRetGetWakeupStatus(String did, int status) {
        sendInt("GET_WAKEUP_STATE", did, "status", status);
    }

    @Override
    public void vRetGetDeviceServerStatus(String did, int status) {
        sendInt("GET_DEVICES_SERVER_STATE", did, "status", status);
    }

    /**
     * Unlike the status callbacks, the value here is stored under "offline".
     */
    @Override
    public void vRetGetDeviceServerOffline(String did, int offlineSeconds) {
        sendInt("GET_DEVICES_SERVER_OFFLINE", did, "offline", offlineSeconds);
    }

    @Override
    public void getMotion(String did, String type, short serial) {
        send("RET_GET_MOTION", did, type, serial);
    }

    @Override
    public void setMotion(String did, String type, short serial) {
        send("RET_SET_MOTION", did, type, serial);
    }

    @Override
    public void getEmailSetting(String did, String type, short serial) {
        send("RET_GET_EMAIL_SETTING", did, type, serial);
    }

    @Override
    public void setEmailSetting(String did, String type, short serial) {
        send("RET_SET_EMAIL_SETTING", did, type, serial);
    }

    /**
     * Answered through sendHttp, so this reply is never split into key=value extras.
     */
    @Override
    public void getSetConfigByHttp(String did, String type, short serial) {
        sendHttp(did, type, serial);
    }

    /**
     * The image bytes go under "data" with h and w as ints, and the channel number fills serialNo.
     */
    @Override
    public void getScreenShotByHttp(String did, byte[] type, int h, int w, short channel) {
        context.sendBroadcast(intent("RET_SCREENSHOT_BY_HTTP", did, channel).putExtra("data", type).putExtra("h", h).putExtra("w", w));
    }

    /**
     * Both auth replies use send, so RET_AUTH and RET_AUTHV2 receivers see the same extra layout
     * for the same reply text.
     */
    @Override
    public void retAuth(String did, String result, short serial) {
        send("RET_AUTH", did, result, serial);
    }

    @Override
    public void retAuthV2(String did, String result, short serial) {
        send("RET_AUTHV2", did, result, serial);
    }

    @Override
    public void retDeviceInfo(String did, String result, short serial) {
        // 设备信息是 JSON，CmdDeviceInfo 按 "json" 读取
        context.sendBroadcast(intent("RET_DEVICEINFO", did, serial).putExtra("json", result));
    }

    @Override
    public void retDeviceCap(String did, String result, short serial) {
        send("RET_DEVICECAP", did, result, serial);
    }

    @Override
    public void retSetDeviceQuality(String did, String result, short serial) {
        send("RET_SET_DEVICEQUALITY", did, result, serial);
    }

    @Override
    public void retGetDeviceQuality(String did, String result, short serial) {
        send("RET_GET_DEVICEQUALITY", did, result, serial);
    }

    @Override
    public void retOpenStream(String did, String result, short serial) {
        send("RET_OPENSTREAM", did, result, serial);
    }

    @Override
    public void retCloseStream(String did, String result, short serial) {
        send("RET_CLOSESTREAM", did, result, serial);
    }

    @Override
    public void retAudioStart(String did, String result, short serial) {
        send("RET_AUDIOSTART", did, result, serial);
    }

    @Override
    public void retAudioStop(String did, String result, short serial) {
        send("RET_AUDIOSTOP", did, result, serial);
    }

    /**
     * Snapshot bytes go under "data" without parsing, like the HTTP screenshot but with no
     * dimensions.
     */
    @Override
    public void retSnapshot(String did, byte[] type, short serial) {
        context.sendBroadcast(intent("RET_SNAPSHOT", did, serial).putExtra("data", type));
    }

    @Override
    public void retGetRecordInfoByMonth(String did, String result, short serial) {
        send("RET_GET_RECORDINFO_BY_MONTH", did, result, serial);
    }

    /**
     * This serial overload broadcasts the raw reply; parseRecordList is used only by the listener
     * overload below.
     */
    @Override
    public void retGetRecordinfoByDay(String did, String result, short serial) {
        send("RET_GET_RECORDINFO_BY_DAY", did, result, serial);
    }

    /**
     * Parses the day's records and hands them straight to the caller's listener on this thread,
     * with no broadcast. onSuccess is called even when parsing yields an empty list.
     */
    @Override
    public void retGetRecordinfoByDay(String did, String result, DevRetCallback.GetRecordInfoByDayListener listener) {
        listener.onSuccess(parseRecordList(result));
    }

    @Override
    public void retPlaybackStart(String did, String result, short serial) {
        send("RET_PLAYBACK_START", did, result, serial);
    }

    @Override
    public void retPlaybackClose(String did, String result, short serial) {
        send("RET_PLAYBACK_CLOSE", did, result, serial);
    }

    @Override
    public void retPlaybackSeek(String did, String result, short serial) {
        send("RET_PLAYBACK_SEEK", did, result, serial);
    }

    /**
     * A network config reply with an ip key also carries the parsed NetworkVO list under
     * "network".
     */
    @Override
    public void getNetcfg(String did, String result, short serial) {
        send("RET_GET_NETCFG", did, result, serial);
    }

    @Override
    public void setNetcfg(String did, String result, short serial) {
        send("RET_SET_NETCFG", did, result, serial);
    }

    @Override
    public void getNetcardInfo(String did, String result, short serial) {
        send("RET_GET_NETWORK_INFO", did, result, serial);
    }

    @Override
    public void retEventSub(String did, String type, short serial) {
        send("RET_EVENT_SUB", did, type, serial);
    }

    @Override
    public void retEventUnSub(String did, String type, short serial) {
        send("RET_EVENT_UN_SUB", did, type, serial);
    }

    @Override
    public void retMsgNotify(String did, String type, short serial) {
        send("RET_MSG_NOTIFY", did, type, serial);
    }

    /**
     * The message type takes the serialNo slot, and text containing '=' is split into extras like
     * any command reply.
     */
    @Override
    public void message(String did, String msg, short msg_type) {
        send("RET_MESSAGE", did, msg, msg_type);
    }

    /**
     * This shares the RET_MESSAGE action with message but never parses the JSON text. A receiver
     * of RET_MESSAGE cannot tell the two apart by action alone.
     */
    @Override
    public void messageEx(String did, String json_msg, short msg_type) {
        context.sendBroadcast(intent("RET_MESSAGE", did, msg_type).putExtra("result", json_msg));
    }

    @Override
    public void retPTZNormal(String did, String type, short serial) {
        send("RET_PTZ_NORMAL", did, type, serial);
    }

    @Override
    public void retPTZPreset(String did, String type, short serial) {
        send("RET_PTZ_PRESET", did, type, serial);
    }

    @Override
    public void retPTZCruise(String did, String type, short serial) {
        send("RET_PTZ_CRUISE", did, type, serial);
    }

    @Override
    public void retPTZCap(String did, String type, short serial) {
        send("RET_PTZ_CAP", did, type, serial);
    }

    @Override
    public void retPTZTrack(String did, String type, short serial) {
        send("RET_PTZ_TRACK", did, type, serial);
    }

    /**
     * Broadcast under TOO_MANY_CLIENT, without the RET_ prefix that most replies use.
     */
    @Override
    public void retTooManyClient(String did, String msg, short serial) {
        send("TOO_MANY_CLIENT", did, msg, serial);
    }

    /**
     * If the reply has a time key, receivers read "time" as a GregorianCalendar.
     */
    @Override
    public void retGetDeviceTime(String did, String type, short serial) {
        send("RET_GET_DEVICETIME", did, type, serial);
    }

    @Override
    public void retSetDeviceTime(String did, String type, short serial) {
        send("RET_SET_DEVICETIME", did, type, serial);
    }

    @Override
    public void setOSD(String did, String type, short serial) {
        send("RET_SET_OSD", did, type, serial);
    }

    @Override
    public void getOSD(String did, String type, short serial) {
        send("RET_GET_OSD", did, type, serial);
    }

    @Override
    public void getWifiInfo(String did, String type, short serial) {
        send("RET_GET_WIFI_INFO", did, type, serial);
    }

    @Override
    public void setWifiInfoV2(String did, String type, short serial) {
        send("RET_SET_WIFI_INFO_V2", did, type, serial);
    }

    @Override
    public void setWifiInfo(String did, String type, short serial) {
        send("RET_SET_WIFI_INFO", did, type, serial);
    }

    /**
     * As with the channel list query, the length argument is sent as serialNo.
     */
    @Override
    public void setChannelList(String did, String type, short length) {
        send("SET_FRONT_DEVICE_LIST", did, type, length);
    }

    @Override
    public void getChanelStatusList(String did, String type, short length) {
        send("GET_FRONT_DEVICE_STATUS_LIST", did, type, length);
    }

    @Override
    public void retPlaybackCtl(String did, String type, short serial) {
        send("RET_PLAYBACK_CTL", did, type, serial);
    }

    @Override
    public void retPlaybackInsert(String did, String type, short serial) {
        send("RET_PLAYBACK_INSERT", did, type, serial);
    }

    @Override
    public void retPlaybackRemove(String did, String type, short serial) {
        send("RET_PLAYBACK_REMOVE", did, type, serial);
    }

    @Override
    public void retPlaybackManageChannel(String did, String type, short serial) {
        send("RET_PLAYBACK_MANAGE_CHANNEL", did, type, serial);
    }

    @Override
    public void getCodecCfg(String did, String type, short serial) {
        send("RET_GET_CODEC_CFG", did, type, serial);
    }

    @Override
    public void setCodecCfg(String did, String type, short serial) {
        send("RET_SET_CODEC_CFG", did, type, serial);
    }

    @Override
    public void getDeviceVersion(String did, String type, short serial) {
        send("RET_GET_DEVICE_VERSION", did, type, serial);
    }

    @Override
    public void enterAPMode(String did, String type, short serial) {
        send("RET_ENTER_AP_MODE", did, type, serial);
    }

    @Override
    public void getAPList(String did, String type, short serial) {
        send("RET_GET_AP_LIST", did, type, serial);
    }

    @Override
    public void getDST(String did, String type, short serial) {
        send("RET_GET_DST", did, type, serial);
    }

    @Override
    public void setDST(String did, String type, short serial) {
        send("RET_SET_DST", did, type, serial);
    }

    @Override
    public void getMirrorMode(String did, String type, short serial) {
        send("RET_GET_MIRROR_MODE", did, type, serial);
    }

    @Override
    public void setMirrorMode(String did, String type, short serial) {
        send("RET_SET_MIRROR_MODE", did, type, serial);
    }

    /**
     * Discovery results are broadcast under FIND_DEVICE, also without the RET_ prefix.
     */
    @Override
    public void getDetectedDeviceList(String did, String type, short serial) {
        send("FIND_DEVICE", did, type, serial);
    }

    @Override
    public void speak(String did, String type, short serial) {
        send("RET_SPEAK", did, type, serial);
    }

    @Override
    public void startTalk(String did, String type, short serial) {
        send("RET_START_TALK", did, type, serial);
    }

    @Override
    public void stopTalk(String did, String type, short serial) {
        send("RET_STOP_TALK", did, type, serial);
    }

    @Override
    public void getLight(String did, String type, short serial) {
        send("RET_GET_LIGHT", did, type, serial);
    }

    @Override
    public void setLight(String did, String type, short serial) {
        send("RET_SET_LIGHT", did, type, serial);
    }

    @Override
    public void getVencPrompt(String did, String type, short serial) {
        send("RET_GET_VENC_PROMPT", did, type, serial);
    }

    @Override
    public void setVencPrompt(String did, String type, short serial) {
        send("RET_SET_VENC_PROMPT", did, type, serial);
    }

    @Override
    public void retGetRecordSchedule(String did, String type, short serial) {
        send("RET_GET_RECORD_SCHEDULE", did, type, serial);
    }

    @Override
    public void retSetRecordSchedule(String did, String type, short serial) {
        send("RET_SET_RECORD_SCHEDULE", did, type, serial);
    }

    @Override
    public void retClientStreamList(String did, String type, short serial) {
        send("RET_CLIENT_STREAM_LIST", did, type, serial);
    }

    @Override
    public void setDeviceUpdate(String did, String type, short serial) {
        send("RET_SET_DEVICE_UPDATE", did, type, serial);
    }

    @Override
    public void stopUpgrade(String did, String type, short serial) {
        send("RET_STOP_UPGRADE", did, type, serial);
    }

    @Override
    public void getUpgradeStatus(String did, String type, short serial) {
        send("RET_GET_UPGRADE_STATUS", did, type, serial);
    }

    @Override
    public void retDownload(String did, String type, short serial) {
        send("RET_DOWNLOAD", did, type, serial);
    }

    @Override
    public void retStartDownload(String did, String type, short serial) {
        send("RET_START_DOWNLOAD", did, type, serial);
    }

    @Override
    public void retStopDownload(String did, String type, short serial) {
        send("RET_STOP_DOWNLOAD", did, type, serial);
    }

    /**
     * No device or reply is attached: the DID and result extras are null and serialNo is 0.
     */
    @Override
    public void retRemoteImageDownloadFinish() {
        send("RET_REMOTE_IMAGE_DOWNLOAD_FINISH", null, null, (short) 0);
    }

    /**
     * Same empty broadcast shape as the remote image download finish.
     */
    @Override
    public void retLocalPlaybackFinish() {
        send("RET_LOCAL_PLAYBACK_FINISH", null, null, (short) 0);
    }

    @Override
    public void retGetSDcardInfo(String did, String type, short serial) {
        send("RET_GET_SDCARD_INFO", did, type, serial);
    }

    @Override
    public void retFormatSDcard(String did, String type, short serial) {
        send("RET_FORMAT_SDCARD", did, type, serial);
    }

    @Override
    public void retGetSDcardFormattingProcess(String did, String type, short serial) {
        send("RET_GET_SDCARD_FORMATTING_PROCESS", did, type, serial);
    }

    @Override
    public void retModifyPwd(String did, String type, short serial) {
        send("RET_MODIFY_PWD", did, type, serial);
    }

    @Override
    public void retGetFirewareDescList(String did, String type, short serial) {
        send("RET_GET_FIREWARE_DESC_LIST", did, type, serial);
    }

    @Override
    public void retGetIRcutSetting(String did, String type, short serial) {
        send("RET_GET_IRCUT_SETTING", did, type, serial);
    }

    @Override
    public void retSetIRcutSetting(String did, String type, short serial) {
        send("RET_SET_IRCUT_SETTING", did, type, serial);
    }

    @Override
    public void retPlaybackSpeed(String did, String type, short serial) {
        send("RET_PLAYBACK_SPEED", did, type, serial);
    }

    @Override
    public void retPlaybackPause(String did, String type, short serial) {
        send("RET_PLAYBACK_PAUSE", did, type, serial);
    }

    @Override
    public void retModifyPwdByToken(String did, String type, short serial) {
        send("RET_MODIFY_PWD_BY_TOKEN", did, type, serial);
    }
}
