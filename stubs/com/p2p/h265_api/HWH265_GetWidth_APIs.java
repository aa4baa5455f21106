// Stand-in for the native SPS parser (com.p2p.h265_api): reads the camera stand-in's plain frames.
package com.p2p.h265_api;

/** A plain frame starts with width and height (little-endian shorts); that is its "SPS". */
public class HWH265_GetWidth_APIs {
    /** info = {sps offset, sps length, flag}. */
    public static int getSpsInfoFromFrame(byte[] frame, int length, int[] info, int codecId) {
        if (frame == null || length < 4) return -1;
        info[0] = 0;
        info[1] = 4;
        info[2] = 1;
        return 0;
    }

    public static int h264ParseSequenceParameterSet(byte[] frame, int spsLength, int[] size, int spsOffset) {
        if (frame == null || frame.length < spsOffset + 4) return -1;
        size[0] = (frame[spsOffset] & 0xff) | (frame[spsOffset + 1] & 0xff) << 8;
        size[1] = (frame[spsOffset + 2] & 0xff) | (frame[spsOffset + 3] & 0xff) << 8;
        return 0;
    }

    public static int h265ParseSequenceParameterSet(byte[] frame, int spsLength, int[] size, int spsOffset) {
        return h264ParseSequenceParameterSet(frame, spsLength, size, spsOffset);
    }
}
