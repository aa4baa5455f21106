/*
 * Wraps java.util.Base64; decoding uses the MIME decoder, which skips line breaks and other
 * non-alphabet characters.
 */
package com.velleno.commons.codec.binary;

/**
 * Base64 编解码（标准字母表，带填充）
 */
public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
