/*
 * Splits numbers into little-endian byte arrays.
 */
package com.welteren.gcd10000.core.util;

public class Tools {
    // 小端序
    public static byte[] intToBytes(int value) {
        // For example, 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >>> 8)};
    }
}
