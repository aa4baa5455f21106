/*
 * Wraps native MP4 conversion libraries as a lazily created singleton and relays their results
 * back into Java. onStream passes stream data to P2PNewDev. onProgress reports conversion progress
 * to four managers, but only for an index whose source and destination paths were registered
 * through setSrcPath and setDesPath.
 */
package com.welteren.core;

import android.text.TextUtils;

import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.device.P2PNewDev;
import com.welteren.gcd10000.core.device.TsPlayManager;
import com.welteren.gcd10000.core.device.ObsManager;
import com.welteren.gcd10000.core.device.ObsPlayManager;

import java.util.HashMap;
import java.util.Map;

public class Mp4V2Converter {
    private Map<Integer, String> srcPathMap = new HashMap<Integer, String>();
    private Map<Integer, String> desPathMap = new HashMap<Integer, String>();
    private static Mp4V2Converter mp4V2Converter;
    static {
        System.loadLibrary("mp4v2");
        System.loadLibrary("converter");
        System.loadLibrary("faac");
        System.loadLibrary("fdk-aac");
    }

    /**
     * Instance native method, so it is called on the object from getInstance.
     */
    public native int initCallback();

    public static Mp4V2Converter getInstance() {
        if (mp4V2Converter == null)
            mp4V2Converter = new Mp4V2Converter();
        return mp4V2Converter;
    }

    /*
     * 初始化工作
     */
    public static native int initialize();

    /*
     * 反初始化工作
     */
    public static native int release();

    public static native int[] createStream(int id, int width, int height, long helpTime);

    public static native int[] createFile(int id, String srcPath, String desPath, int width, int height, long helpTime);

    public static native int inputStream(int id, byte[] collect);

    public static native int destroy(int id);

    private Mp4V2Converter() {
    }

    public void onStream(int index, double timeStamp, byte[] data, long offset, long startLen) {
        P2PNewDev.getInstance().onMp4Stream(index, timeStamp, data, offset, startLen);
    }

    public void onProgress(int index, double timeStamp) {
        String srcpath = srcPathMap.get(index);
        String despath = desPathMap.get(index);
        // Both paths must be non-empty for the index. Otherwise progress is only logged and no
        // manager hears of it, so register the paths before conversion reports progress.
        if (!TextUtils.isEmpty(srcpath) && !TextUtils.isEmpty(despath)) {
            P2PNewDev.getInstance().onConvertProgress(index, timeStamp, srcpath, despath);
            ObsPlayManager.getInstance().onConvertProgress(index, timeStamp, srcpath, despath);
            TsPlayManager.getInstance().onMp4ConvertProgress(index, timeStamp, srcpath, despath);
            ObsManager.getInstance().onConvertProgress(index, timeStamp, srcpath, despath);
        } else {
            Logger.debug("core_", "onProgress path null");
        }

    }

    /**
     * A later call with the same index replaces the earlier path.
     */
    public void setSrcPath(int index, String src) {
        srcPathMap.put(index, src);
    }

    public void setDesPath(int index, String des) {
        desPathMap.put(index, des);
    }

}
