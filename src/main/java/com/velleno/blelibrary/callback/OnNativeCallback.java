/*
 * Interface through which BleNative hands outgoing bytes and received command results to its
 * owner.
 */
package com.velleno.blelibrary.callback;

import java.util.HashMap;

public interface OnNativeCallback {
    void onSendData(byte[] value);
    void onRecvData(int cmd, int keyId, HashMap<String, Object> extraData);
}
