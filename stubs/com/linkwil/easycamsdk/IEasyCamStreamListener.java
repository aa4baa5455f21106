// Stand-in for the EasyCam SDK's stream callback (com.linkwil.easycamsdk).
package com.linkwil.easycamsdk;

public interface IEasyCamStreamListener {
    void callback(int handle, byte[] data, int size, int codecId, long timestamp, int seq, int width, int height,
                  int wifiQuality, int ivpType, int ivpRectNum, IVPRect[] rects, String uid, int pbSessionNo, boolean playbackEnd);
}
