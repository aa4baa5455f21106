// Stand-in for the native stream parser behind ObsStreamParse: Java bodies for its native methods under Robolectric.
// A cloud file is a sequence of records, each a 28-byte header (FfmpegIF.P2PtoP6SHead's layout) and its
// payload, optionally after the 19-byte local file head; each whole record goes to getFrame.
package com.welteren.core;

import com.welteren.gcd10000.core.global.ConstantsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(ObsStreamParse.class)
public class ShadowObsStreamParse {
    private static final AtomicInteger nextId = new AtomicInteger();
    private static final Map<Integer, ByteArrayOutputStream> pending = new ConcurrentHashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int initCallback() {
        return 0;
    }

    @Implementation
    protected static int initialize() {
        return 0;
    }

    @Implementation
    protected static int release() {
        pending.clear();
        return 0;
    }

    @Implementation
    protected static int destroy(int id) {
        return pending.remove(id) == null ? -1 : 0;
    }

    @Implementation
    protected static int[] createStreamParse(int serverType, String fileName) {
        int id = nextId.incrementAndGet();
        pending.put(id, new ByteArrayOutputStream());
        return new int[]{0, id};
    }

    @Implementation
    protected static synchronized int input(int id, byte[] buffer, int length) {
        ByteArrayOutputStream out = pending.get(id);
        if (out == null) return -1;
        out.write(buffer, 0, length);
        byte[] data = out.toByteArray();
        int pos = data.length >= 19 && Arrays.equals(Arrays.copyOf(data, 19), ConstantsCore.LOCAL_FILE_HEAD) ? 19 : 0;
        while (data.length - pos >= 28) {
            ByteBuffer head = ByteBuffer.wrap(data, pos, 28).order(ByteOrder.LITTLE_ENDIAN);
            int len = head.getInt(pos + 24);
            if (len < 0 || data.length - pos - 28 < len) break;
            byte[] record = Arrays.copyOfRange(data, pos, pos + 28 + len);
            ObsStreamParse.getInstance().getFrame(record, record.length, id, head.getInt(pos + 4), head.getInt(pos + 16),
                    head.getInt(pos + 20), head.getInt(pos + 12), (char) head.getInt(pos), (char) data[pos + 8]);
            pos += 28 + len;
        }
        out.reset();
        out.write(data, pos, data.length - pos);
        return 0;
    }
}
