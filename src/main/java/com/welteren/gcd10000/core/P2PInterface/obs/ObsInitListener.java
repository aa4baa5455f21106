/*
 * Reports whether OBS initialisation succeeded or failed, with no further detail.
 */
package com.welteren.gcd10000.core.P2PInterface.obs;

public interface ObsInitListener {
    void onSuccess();

    void onFail();
}
