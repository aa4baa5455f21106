/*
 * A one-method callback that receives the device server status as an int code.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface DeviceServerStatusCallback {
    //设备服务器状态回调
    void onResult(int code);
}
