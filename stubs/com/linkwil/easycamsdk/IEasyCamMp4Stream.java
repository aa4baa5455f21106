// Stand-in for the EasyCam SDK's MP4 stream callback (com.linkwil.easycamsdk).
package com.linkwil.easycamsdk;

public interface IEasyCamMp4Stream {
    void onMp4Receive(int handle, byte[] data, int dataLen, int bufLen, long sysTime, int audioFormat, int audioChannel,
                      int audioBit, int width, int height, int encode, int frameRate, IVPRect[] rects, String did);

    void onPBEnd(boolean end);

    void onMp4End(boolean ok);
}
