/*
 * Records one channel to a local file. The file is created on the first frame whose frametype is
 * 1, and each frame is written after a header from FfmpegIF.P2PtoP6SHead. showTime adds up the
 * gaps between frame timestamps in 90 kHz ticks.
 */
package com.welteren.gcd10000.core.util;

import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.entity.RealMediaHeader;

import java.io.BufferedOutputStream;

/**
 * 单通道录像：从第一个 I 帧开始把帧写入 .prv 文件
 */
public class ChannelFrameHandler {
    private final String path;
    private BufferedOutputStream out;
    private long lastTs = 0;
    private int showTime = 90000;

    public ChannelFrameHandler(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized void handleFrame(RealMediaHeader header, byte[] data, int length, boolean playback) {
        if (out == null) {
            if (header.frametype != 1) return;
            // If creation fails, out stays null, this frame's writes are skipped, and the next
            // frametype 1 frame tries again.
            out = RecordFileUtil.createOutputStream(path);
        }
        // 回放时 tv_msec 为毫秒，实时流为微秒
        long ts = header.tv_sec * 1000L + (playback ? header.tv_msec : header.tv_msec / 1000);
        // The gap in ms times 90: timestamps of 1000 ms and then 1040 ms add 3600 ticks.
        if (lastTs != 0) showTime += (int) (ts - lastTs) * 90;
        lastTs = ts;
        // Playback tv_msec is multiplied by 1000 so that the header gets the live-stream unit.
        // codec_id 80 maps to 4 and anything else maps to 0.
        byte[] head = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, header.codec_id == 80 ? 4 : 0, showTime,
                header.tv_sec, playback ? header.tv_msec * 1000 : header.tv_msec, header.resevered[0], header.media_length);
        RecordFileUtil.write(out, head, 0, RealMediaHeader.LENGTH_HEAD);
        RecordFileUtil.write(out, data, 0, length);
    }

    public synchronized void close() {
        RecordFileUtil.close(out);
        // With out cleared, the next handleFrame waits for a frametype 1 frame and recreates the
        // file, truncating it.
        out = null;
    }
}
