/*
 * Single callback fired when OBS playback begins.
 */
package com.welteren.gcd10000.core.P2PInterface.obs;

public interface ObsPlayListener {
    void onPlay();
}
