/*
 * A one-method callback that carries an int result code.
 */
package com.welteren.gcd10000.core.P2PInterface;

//P2P链路离线时通知上层
public interface P2POfflineListener {
    void onOffline(int result);
}
