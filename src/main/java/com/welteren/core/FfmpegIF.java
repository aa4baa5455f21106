/*
 * Java front end to native decoding and TS parsing code. The instance constructor loads the FFmpeg
 * libraries and StreamerClient. The static native methods then expose decoder setup, frame
 * decoding, color conversion, header building and TS parsing. Decoder calls come in three
 * families, keyed by no id, an int channel id or a String channel id, and each family has init,
 * decode and release entry points. getTsFrame and getTsFrameByRecord pass frame data and all its
 * metadata on to TsPlayManager.
 */
package com.welteren.core;

import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.device.TsPlayManager;

public class FfmpegIF {

    private static FfmpegIF mFfmpeg;

    /**
     * The libraries load here rather than in a static block. An instance must therefore be
     * created, for example through getInstance, before any native method is called.
     */
    public FfmpegIF() {
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("avfilter");
        System.loadLibrary("postproc");
        System.loadLibrary("StreamerClient");
    }

    /**
     * Lazily creates the single instance on the first call, and that first call is also what loads
     * the native libraries.
     */
    public static FfmpegIF getInstance() {
        if (mFfmpeg == null) {
            mFfmpeg = new FfmpegIF();
        }
        return mFfmpeg;
    }

    public static native int getffmpegv();

    public static native int Decoding(byte[] in, int input_len, byte[] out);

    public static native int DecodeInit(int type, int code_id, int width_height);

    public static native int DecodingNew(byte[] in, byte[] out, int input_len, int[] outlen);

    public static native int DecodeRelease();

    public static native byte[] nativeGetByteArray(int size);

    public static native int changeYUV2RGB565(byte[] yuvbuf, byte[] rgbbuf, int width_height, int code_id);

    public static native byte[] P2PtoP6SHead(int h_265, int data_size, int framentype, int frametype, int framerate,
                                             int width, int height, int Frameno);

    public static native int parseTS(String did, int video, String filename, long starTimeStamp);

    public static native int parseTSByRecord(String did, int video, String filename, long starTimeStamp);

    public static native int parseTSForWidth(String buffer, int[] width);

    public static native int DecodeInitWithChannel(int channelId, int type, int code_id, int width_height);

    public static native int DecodingNewWithChannel(int channelId, byte[] in, byte[] out, int input_len, int[] outlen);

    public static native int DecodeReleaseWithChannel(int channelId);

    public static native int DecodeInitWithStringChannel(String channelId, int type, int code_id, int width_height);

    public static native int DecodingNewWithStringChannel(String channelId, byte[] in, byte[] out, int input_len, int[] outlen);

    public static native int DecodingNewYUVWithStringChannel(String channelId, byte[] in, int input_len, byte[] outY, int outYLen, int[] outlen);

    public static native int DecodingSizeWithStringChannel(String channelId, int[] outlen, byte[] out, int outLen, int flag);

    public static native int DecodeReleaseWithStringChannel(String channelId);

    public static native int testCallback(String did, long str);

    /**
     * Instance native method, so it must be invoked on the object from getInstance rather than on
     * the class.
     */
    public native int initTsCallback();

    public static short TYPE_MODE_DATA = 0;
    public static short TYPE_MODE_COM = 1;
    static public int VIDEO_COM_POSE = 1;
    static public int VIDEO_COM_START = 0;
    static public int VIDEO_COM_RUN = 2;
    static public int VIDEO_COM_ACK = 3;
    static public int VIDEO_COM_STOP = 4;

    /**
     * Logs every argument, then forwards them unchanged to TsPlayManager.readStream. The log
     * labels offset as dataSize and filetotallength as timeMill.
     */
    public void getTsFrame(byte[] datas, int offset, String did, int video, long filetotallength,
                           long offsetinfile, int frameno, int frametype, int code_id, int samplerate) {
        Logger.debug("ffmpeg_", "getTsFrame datas length:" + datas.length + " dataSize:" + offset + " did:" + did
                + " channel:" + video + " timeMill:" + filetotallength + " intervalAdded:" + offsetinfile + " frameno:"
                + frameno + " frametype:" + frametype + " code_id:" + code_id + " samplerate:" + samplerate);

        TsPlayManager.getInstance().readStream(datas, offset, did, video, filetotallength, offsetinfile, frameno,
                frametype, code_id, samplerate);
    }

    /**
     * Same forwarding as getTsFrame, but to readStreamByRecord and without logging.
     */
    public void getTsFrameByRecord(byte[] datas, int offset, String did, int video, long filetotallength,
                                   long offsetinfile, int frameno, int frametype, int code_id, int samplerate) {
        TsPlayManager.getInstance().readStreamByRecord(datas, offset, did, video, filetotallength, offsetinfile,
                frameno, frametype, code_id, samplerate);
    }
}
