// Stand-in for the native FFmpeg library behind FfmpegIF: Java bodies for its native methods under Robolectric.
// P2PtoP6SHead builds the 28-byte record header (see Protocol_APIs.getLocalPlayHead); the H.264 decoder
// "decodes" the camera stand-in's plain frames (width, height, luma) to a flat YUV420 picture.
package com.welteren.core;

import com.p2p.h265_api.HWH265_APIs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Implements(FfmpegIF.class)
public class ShadowFfmpegIF {
    @Implementation
    protected void __constructor__() {
    }

    /** frametype, frameno, media type (0 H.264, 4 H.265, 2 audio), reserved, pts, tv_sec, tv_msec, length. */
    @Implementation
    protected static byte[] P2PtoP6SHead(int frameNo, int frameType, int mediaType, int pts, int sec, int msec, int reserved, int length) {
        return ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN).putInt(frameType).putInt(frameNo).put((byte) mediaType)
                .put((byte) reserved).putShort((short) 0).putInt(pts).putInt(sec).putInt(msec).putInt(length).array();
    }

    @Implementation
    protected static int DecodeInitWithStringChannel(String channel, int width, int height, int codec) {
        return HWH265_APIs.createWithChannel(channel.hashCode(), width, height);
    }

    @Implementation
    protected static int DecodeReleaseWithStringChannel(String channel) {
        HWH265_APIs.delete(channel.hashCode());
        return 0;
    }

    /** Returns 1 when a picture was decoded into yuv; size = {width, height}. */
    @Implementation
    protected static int DecodingNewYUVWithStringChannel(String channel, byte[] yuv, int yuvLength, byte[] frame, int length, int[] size) {
        HWH265_APIs.createWithChannel(channel.hashCode(), 0, 0);
        return HWH265_APIs.decodeAU(channel.hashCode(), frame, length, yuv, yuvLength, size) > 0 ? 1 : -1;
    }
}
