/*
 * A single no-argument callback, so implementers receive no device id with it.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface LowPowwerSleepListener {
    //当设备进入休眠模式，这个接口会回调
    void onSleep();
}
