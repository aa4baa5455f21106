// Stand-in for the DPS push client library (native DPS_API): one connection to the push server and the alarm messages it delivers to this phone.
package com.torbemex.ppcs_api;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DPS_API {
    private static final LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<>();
    private static volatile boolean connected;
    private static final String token = UUID.randomUUID().toString().replace("-", "");

    /** The server side: a device's alarm (event code, channel 0) for this phone, as the push server words it. */
    public static void postAlarm(String did, String event) {
        postAlarm(did, event, "");
    }

    /** The same with the link the alarm's picture downloads from (SPS DLInfo). */
    public static void postAlarm(String did, String event, String picture) {
        String tm = new SimpleDateFormat("yyyyMMdd HHmmss EEE", Locale.US).format(new Date());
        String payload = "DID=" + did + "#TM=" + tm + "#ET=" + event + "#CH=0#";
        messages.add("{\"CH\":0,\"DID\":\"" + did + "\",\"title\":\"\",\"content\":\"[" + did + "][" + did + "][CH1]\","
                + "\"custom_content\":\"" + Base64.getEncoder().encodeToString(payload.getBytes()) + "\",\"ring_raw\":\"\","
                + "\"SPS\":{\"DLInfo\":\"" + picture + "\",\"FileName\":\"\",\"FileSize\":0}}");
    }

    /** -2: already connected. */
    public static int DPS_Initialize(String server, int port, String key, int flag) {
        if (connected) return -2;
        connected = true;
        return 0;
    }

    public static int DPS_DeInitialize() {
        connected = false;
        return 0;
    }

    public static int DPS_TokenAcquire(byte[] buf, int size) {
        if (!connected) return -1;
        System.arraycopy(token.getBytes(), 0, buf, 0, Math.min(32, size));
        return 0;
    }

    /** Seconds since the server was last heard: 0 while connected. */
    public static int DPS_GetLastAliveTime(int[] time) {
        time[0] = 0;
        return connected ? 0 : -1;
    }

    /** Length of the next message written into buf, 0 when none came within timeoutMs, -1 when not connected. */
    public static int DPS_RecvMessage(byte[] buf, int timeoutMs) {
        if (!connected) return -1;
        String msg;
        try {
            msg = messages.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return 0;
        }
        if (msg == null) return 0;
        byte[] b = msg.getBytes();
        System.arraycopy(b, 0, buf, 0, b.length);
        return b.length;
    }
}
