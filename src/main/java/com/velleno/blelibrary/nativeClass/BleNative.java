/*
 * JNI binding to the bleLibrary native library, with two Java methods that pass calls on to the
 * OnNativeCallback set by setCallback. onSendData forwards bytes unchanged, and onRecvBLEData
 * wraps the code in a map under "code". Both only log when no callback is set.
 */
package com.velleno.blelibrary.nativeClass;

import android.util.Log;

import com.velleno.blelibrary.callback.OnNativeCallback;

import java.util.HashMap;

public class BleNative {
    private OnNativeCallback callback;

    /**
     * A failed load is only printed, so the object still builds, but its native methods would then
     * throw UnsatisfiedLinkError.
     */
    public BleNative() {
        try {
            System.loadLibrary("bleLibrary");
        }catch (UnsatisfiedLinkError e){
            e.printStackTrace();
        }
    }
    public void setCallback(OnNativeCallback callback){
        this.callback = callback;
    }

    public void onSendData(byte[] value){
        Log.e("TAG", "onSendData  bleNative");
        if(callback != null){
            callback.onSendData(value);
        }
    }

    public void onRecvBLEData(int cmd, int keyId, int code){
        Log.e("TAG","cmd = " + cmd+"  keyId = " + keyId + " code = " + code);
        if(callback != null){
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("code", code);
            callback.onRecvData(cmd, keyId, maps);
        }
    }

    public native int init();
    public native int unInit();

    public native void initCallback();
    public native int getVersion(byte[]  value);

    public native int getBle5GInfo();
    public native int setWifiSsid(String ssid);
    public native int setWifiPassword(String ssid);
    public native int setTimeZone(int timeZone);
    public native void onRecvData(byte[] value);
}
