// Stand-in for the native H.265 decoder (com.p2p.h265_api): "decodes" the camera stand-in's plain frames.
package com.p2p.h265_api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A plain frame is width, height (little-endian shorts) and one luma value; it decodes to a flat YUV420 picture. */
public class HWH265_APIs {
    private static final Map<Integer, int[]> decoders = new ConcurrentHashMap<>();

    public static int createWithChannel(int channel, int width, int height) {
        decoders.put(channel, new int[]{width, height});
        return channel;
    }

    public static int delete(int channel) {
        return decoders.remove(channel) == null ? -1 : 0;
    }

    /** Returns the decoded size in bytes (<= 0 on failure); size = {width, height}. */
    public static int decodeAU(int channel, byte[] frame, int length, byte[] yuv, int yuvLength, int[] size) {
        int[] wh = new int[2];
        if (decoders.get(channel) == null || HWH265_GetWidth_APIs.h265ParseSequenceParameterSet(frame, 4, wh, 0) < 0) return -1;
        int ySize = wh[0] * wh[1], total = ySize * 3 / 2;
        if (total > yuvLength || length < 5) return -1;
        java.util.Arrays.fill(yuv, 0, ySize, frame[4]);
        java.util.Arrays.fill(yuv, ySize, total, (byte) 128);
        size[0] = wh[0];
        size[1] = wh[1];
        return total;
    }
}
