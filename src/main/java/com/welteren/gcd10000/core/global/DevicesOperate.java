/*
 * Turns a raw device reply into a call on the settings listener that DevicesManage holds.
 * receiveCommand reads the command code and the serial number as little-endian 16-bit values and
 * decodes the body as UTF-8. It then picks the listener method by code and passes the device id,
 * body and serial, so the listener can match the reply to its request. Day-record replies instead
 * go to a one-shot callback stored under the serial in recordDayListeners.
 */
package com.welteren.gcd10000.core.global;

import com.welteren.core.utils.PublicFunction;
import com.welteren.gcd10000.core.DevRetCallback;
import com.welteren.gcd10000.core.P2PInterface.ISettingListener;
import com.welteren.gcd10000.core.util.Logger;

import java.nio.charset.StandardCharsets;

import static com.welteren.gcd10000.core.global.DevicesManage.*;

/**
 * 设备命令应答的入口(P2PNewDev 通过反射调用)：16 字节包头(命令码@4，序列号@6，长度@12)+内容，按命令码分发。
 */
public class DevicesOperate {
    public static void receiveCommand(String did, byte[] data) {
        // Low byte first, each byte masked with 0xff so a negative byte does not sign-extend. For
        // example, bytes 0x10, 0x02 give 0x0210 = 528.
        int code = (data[4] & 0xff) | (data[5] & 0xff) << 8;
        // This is the same little-endian read, narrowed to short, so values above 0x7fff wrap:
        // bytes 0xff, 0xff give -1.
        short serial = (short) ((data[6] & 0xff) | (data[7] & 0xff) << 8);
        // The body length is read from the bytes at offset 12 and the text starts at offset 16. A
        // length that runs past the array makes the String constructor throw.
        String body = new String(data, 16, PublicFunction.byteToInt(data, 12), StandardCharsets.UTF_8);
        ISettingListener l = DevicesManage.getInstance().mSettingListener;
        switch (code) {
            case CMD_HTTP: l.getSetConfigByHttp(did, body, serial); break;
            case CMD_AUTH: l.retAuth(did, body, serial); break;
            case CMD_AUTH_V2: l.retAuthV2(did, body, serial); break;
            case CMD_DEVICE_INFO: l.retDeviceInfo(did, body, serial); break;
            case CMD_MODIFY_PWD: l.retModifyPwd(did, body, serial); break;
            case CMD_MODIFY_PWD_BY_TOKEN: l.retModifyPwdByToken(did, body, serial); break;
            case CMD_GET_DEVICE_TIME: l.retGetDeviceTime(did, body, serial); break;
            case CMD_GET_NETCFG: l.getNetcfg(did, body, serial); break;
            case CMD_GET_NETCARD_INFO: l.getNetcardInfo(did, body, serial); break;
            case CMD_GET_WIFI_INFO: l.getWifiInfo(did, body, serial); break;
            case CMD_SET_WIFI_INFO: l.setWifiInfo(did, body, serial); break;
            case CMD_SET_WIFI_INFO_V2: l.setWifiInfoV2(did, body, serial); break;
            case CMD_GET_MIRROR_MODE: l.getMirrorMode(did, body, serial); break;
            case CMD_SET_MIRROR_MODE: l.setMirrorMode(did, body, serial); break;
            case CMD_PTZ_NORMAL: l.retPTZNormal(did, body, serial); break;
            case CMD_MSG_NOTIFY: l.retMsgNotify(did, body, serial); break;
            case CMD_SPEAK: l.speak(did, body, serial); break;
            case CMD_START_TALK: l.startTalk(did, body, serial); break;
            case CMD_STOP_TALK: l.stopTalk(did, body, serial); break;
            case CMD_OPEN_STREAM: l.retOpenStream(did, body, serial); break;
            case CMD_CLOSE_STREAM: l.retCloseStream(did, body, serial); break;
            case CMD_SET_QUALITY: l.retSetDeviceQuality(did, body, serial); break;
            case CMD_AUDIO_START: l.retAudioStart(did, body, serial); break;
            case CMD_AUDIO_STOP: l.retAudioStop(did, body, serial); break;
            case CMD_PLAYBACK_START: l.retPlaybackStart(did, body, serial); break;
            case CMD_RECORD_MONTH: l.retGetRecordInfoByMonth(did, body, serial); break;
            case CMD_RECORD_DAY:
                // remove is used rather than get, so each serial's callback fires at most once and
                // a repeated reply with the same serial finds nothing.
                DevRetCallback.GetRecordInfoByDayListener listener = DevicesManage.getInstance().recordDayListeners.remove(serial);
                // With no callback for this serial the reply is dropped, and nothing is logged.
                if (listener != null) l.retGetRecordinfoByDay(did, body, listener);
                break;
            case CMD_PLAYBACK_SEEK: l.retPlaybackSeek(did, body, serial); break;
            case CMD_PLAYBACK_CLOSE: l.retPlaybackClose(did, body, serial); break;
            case CMD_PLAYBACK_SPEED: l.retPlaybackSpeed(did, body, serial); break;
            case CMD_PLAYBACK_PAUSE: l.retPlaybackPause(did, body, serial); break;
            case CMD_PLAYBACK_INSERT: l.retPlaybackInsert(did, body, serial); break;
            case CMD_PLAYBACK_REMOVE: l.retPlaybackRemove(did, body, serial); break;
            // Any code not listed above is only logged; no listener method is called.
            default: Logger.info("core_", "unknown command " + code); break;
        }
    }

    public static void sendLog(String log) {
        Logger.debug("core_", log);
    }
}
