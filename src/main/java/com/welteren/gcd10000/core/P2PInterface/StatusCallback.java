/*
 * A one-method callback that delivers an int status value.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface StatusCallback {
    //设备操作成功与否的回调
    void onResult(int status);
}
