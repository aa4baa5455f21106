/*
 * Little-endian int readers, plus a file check that treats a null path as absent.
 */
package com.welteren.core.utils;

import java.io.File;

public class PublicFunction {
    // 小端序读取4字节整数
    public static int byteToInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    // 小端序读取 start..end(含) 字节
    public static int getLong(byte[] b, int start, int end) {
        int v = 0;
        // b[end] ends up most significant: bytes 0x10,0x27 at start..end give 0x2710 = 10000, and
        // end < start returns 0.
        for (int i = end; i >= start; i--) v = (v << 8) | (b[i] & 0xff);
        return v;
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }
}
