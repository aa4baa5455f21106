/*
 * A one-method callback that passes the link status as an int.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface P2PStatusCallback {
    //P2P链接状态回调
    void onStatus(int s);
}
