/*
 * Wraps a native stream parser as a lazily created singleton and routes each parsed frame back
 * out. When isMulti is set, getFrame sends a frame to ObsManager through a MultiStream registered
 * for its index. Otherwise the frame goes to ObsPlayManager.
 */
package com.welteren.core;

import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.device.ObsManager;
import com.welteren.gcd10000.core.device.ObsPlayManager;

import java.util.concurrent.ConcurrentHashMap;

public class ObsStreamParse {

    /**
     * Keyed by parser index; a frame uses its index's entry only while isMulti is true.
     */
    public ConcurrentHashMap<Integer, MultiStream> multiMap = new ConcurrentHashMap<Integer, MultiStream>();
    /**
     * Static and shared by all indices, so switching it changes routing for every stream at once.
     */
    public static boolean isMulti = false;
    private static ObsStreamParse obsStreamParse;

    static {
        System.loadLibrary("streamparse");
    }

    public static ObsStreamParse getInstance() {
        if (obsStreamParse == null)
            obsStreamParse = new ObsStreamParse();
        return obsStreamParse;
    }

    private ObsStreamParse() {
    }

    public native int initCallback();

    public static native int initialize();

    public static native int release();

    public static native int destroy(int id);

    /**
     * Synchronized on the singleton, so a destroy through this wrapper cannot overlap a syncInput
     * call.
     */
    public synchronized int syncDestroy(int id) {
        return destroy(id);
    }

    public static native int[] createStreamParse(int serverType, String fileName);

    public static native int input(int id, byte[] buffer, int length);

    public synchronized int syncInput(int id, byte[] buffer, int length) {
        return input(id, buffer, length);
    }

    public void getFrame(byte[] datas, int offset, int index, int frameno, int sec, int mSec, int ShowTime,
            char frametype, char code_id) {
        Logger.trace("obs_", " index:" + index + " dataSize:" + offset + " frameno:"
                + frameno + " sec:" + sec + " mSec:" + mSec + " ShowTime:" + ShowTime + " code_id:" + (int) code_id
                + " frametype:" + (int) frametype);
        MultiStream ms = multiMap.get(index);
        // An index with no MultiStream entry falls back to ObsPlayManager even when isMulti is
        // true. Both paths pass 0 as the fourth argument.
        if (ms != null && isMulti){
            ms.dispatchFrame(datas, offset, index, frameno, sec, mSec, ShowTime,
                    frametype, code_id);
        }else {
            ObsPlayManager.getInstance().onStreamData(index, datas, offset, 0, frametype,
                    frameno, sec, mSec, ShowTime, code_id);
        }
    }

    public static class MultiStream{
        public  boolean enabled = false;

        void dispatchFrame(byte[] datas, int offset, int index, int frameno, int sec, int mSec, int ShowTime,
                char frametype, char code_id){
            ObsManager.getInstance().onStreamData(index, datas, offset, 0, frametype,
                    frameno, sec, mSec, ShowTime, code_id);
        }
    }

}
