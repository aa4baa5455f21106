// Stand-in for the native library bleLibrary behind BleNative: Java bodies for its native methods under
// Robolectric. A setting is framed as [seq, cmd 1 (set), key, length (2 bytes), value] and handed to
// onSendData; a received frame [seq, cmd, key, length, value] is reported through onRecvBLEData with
// value[0] as the code.
package com.velleno.blelibrary.nativeClass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Implements(BleNative.class)
public class ShadowBleNative {
    private static final int CMD_SET_INFO = 1, KEY_SSID = 1, KEY_PASSWORD = 2, KEY_TIMEZONE = 3;
    @RealObject
    private BleNative realObject;
    private int seqId;

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected void initCallback() {
    }

    @Implementation
    protected int setWifiSsid(String ssid) {
        return send(KEY_SSID, text(ssid));
    }

    @Implementation
    protected int setWifiPassword(String password) {
        return send(KEY_PASSWORD, text(password));
    }

    @Implementation
    protected int setTimeZone(int timeZone) {
        return send(KEY_TIMEZONE, ByteBuffer.allocate(4).putInt(timeZone).array());
    }

    @Implementation
    protected void onRecvData(byte[] value) {
        if (value != null && value.length > 5) realObject.onRecvBLEData(value[1], value[2], value[5]);
    }

    private static byte[] text(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    private int send(int keyId, byte[] value) {
        seqId = (seqId + 1) & 0xFF;
        realObject.onSendData(ByteBuffer.allocate(5 + value.length).put((byte) seqId).put((byte) CMD_SET_INFO)
                .put((byte) keyId).putShort((short) value.length).put(value).array());
        return 0;
    }
}
