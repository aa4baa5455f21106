/*
 * Callers size out themselves and read the number of bytes written from outLen[0]: decoding turns
 * n codes into 2n bytes, and encoding turns n bytes into n/2 codes.
 */
package com.welteren.core;

/**
 * G.711 A-law / μ-law 编解码 (ITU-T G.711)，PCM 为 16 位小端
 */
public class AdpcmCodec {
    // 解码 n 个 A-law 字节为 2n 字节 PCM
    public static void G711A_AudioDecode(byte[] out, int[] outLen, byte[] in, int n) {
        for (int i = 0; i < n; i++) {
            int a = (in[i] & 0xff) ^ 0x55;
            int seg = (a & 0x70) >> 4;
            int t = (a & 0x0f) << 4;
            // Example: byte 0xD5 gives a=0x80, segment 0 and t=8, and with the sign bit set the
            // sample is +8.
            t = seg == 0 ? t + 8 : ((t + 0x108) << (seg - 1));
            putPcm(out, i, (a & 0x80) != 0 ? t : -t);
        }
        outLen[0] = n * 2;
    }

    // 解码 n 个 μ-law 字节为 2n 字节 PCM
    public static void G711U_AudioDecode(byte[] out, int[] outLen, byte[] in, int n) {
        for (int i = 0; i < n; i++) {
            int u = ~in[i] & 0xff;
            int t = (((u & 0x0f) << 3) + 0x84) << ((u & 0x70) >> 4);
            // Example: byte 0xFF gives u=0 and t=0x84, so the sample is 0; byte 0x00 gives -32124.
            putPcm(out, i, (u & 0x80) != 0 ? 0x84 - t : t - 0x84);
        }
        outLen[0] = n * 2;
    }

    // 编码 n 字节 PCM 为 n/2 个 μ-law 字节
    public static void G711U_AudioEncode(byte[] out, int[] outLen, byte[] in, int n) {
        for (int i = 0; i < n / 2; i++) {
            int pcm = (short) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8));
            int mask = pcm < 0 ? 0x7f : 0xff;
            // The clamp keeps the biased magnitude at most 32635+0x84=32767, inside the bits the
            // segment search covers.
            pcm = Math.min(Math.abs(pcm), 32635) + 0x84;
            int seg = 7;
            while (seg > 0 && (pcm & (0x4000 >> (7 - seg))) == 0) seg--;
            // Example: PCM 0 biases to 0x84, lands in segment 0 with mantissa 0, and the 0xff mask
            // gives 0xFF.
            out[i] = (byte) (((seg << 4) | ((pcm >> (seg + 3)) & 0x0f)) ^ mask);
        }
        outLen[0] = n / 2;
    }

    private static void putPcm(byte[] out, int i, int v) {
        out[2 * i] = (byte) v;
        out[2 * i + 1] = (byte) (v >> 8);
    }
}
