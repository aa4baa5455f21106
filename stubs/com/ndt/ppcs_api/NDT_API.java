// Stand-in for the NDT library (native NDT_API) and the WiPN servers behind it: a query server that names one
// subscribe server, and a subscribe server that accepts every ACT= command.
package com.ndt.ppcs_api;

import java.util.HashMap;
import java.util.Map;

public class NDT_API {
    private static final Map<Integer, String> replies = new HashMap<>();
    private static int nextHandle;

    public static int NDT_PPCS_Initialize(String initString, int port, String server, String key) {
        return 0;
    }

    public static int NDT_PPCS_DeInitialize() {
        return 0;
    }

    public static String NDT_PPCS_GetAPIVersion(long[] date) {
        return "NDT 5.0.0 UTCT=0x" + String.format("%08x", System.currentTimeMillis() / 1000);
    }

    public static int NDT_PPCS_NetworkDetect(st_NDT_NetInfo info, int timeoutMs) {
        info.bServerHelloAck = 1;
        return 0;
    }

    public static synchronized int NDT_PPCS_SendTo(String did, byte[] buf, int size, int mode) {
        String cmd = new String(buf, 0, size);
        replies.put(++nextHandle, cmd.contains("ACT=") ? "RET=OK&" : cmd + "Subs=1,WIPNSS-000001-LOCAL&");
        return nextHandle;
    }

    public static int NDT_PPCS_SendToByServer(String did, byte[] buf, int size, int mode, String server, String key) {
        return NDT_PPCS_SendTo(did, buf, size, mode);
    }

    /** -3: nothing to receive on this handle. */
    public static synchronized int NDT_PPCS_RecvFrom(int handle, byte[] buf, int[] size, int timeoutMs) {
        String reply = replies.remove(handle);
        if (reply == null) return -3;
        byte[] b = reply.getBytes();
        System.arraycopy(b, 0, buf, 0, b.length);
        size[0] = b.length;
        return 0;
    }

    public static synchronized int NDT_PPCS_CloseHandle(int handle) {
        replies.remove(handle);
        return 0;
    }
}
