/*
 * Gives empty bodies for every P2P IAVListener callback, so a subclass overrides only the frames
 * it needs; YUV frames are also turned into an updateMonitorSize call.
 */
package com.synevex.guangchun.ui.listener;

import android.graphics.Bitmap;

import com.welteren.gcd10000.core.P2PInterface.IAVListener;

public class IAVListenerWrapper implements IAVListener {
    @Override
    public void updateAVInfo(String did, int frameType, int length, int width, String strDate) {

    }

    @Override
    public void updateMoreYUVFrame(String did, int frameType, byte[] y, int yStride, int uvStride, int width, String time) {
        // yStride becomes the width argument of updateMonitorSize and uvStride becomes the height
        // argument, in that order.
        updateMonitorSize(yStride,uvStride);
    }

    public void updateMonitorSize(int width, int height) {

    }

    @Override
    public void updateMoreDataAVInfo(String did, int channel, byte[] data, int length, int frameFlag, int width, int height, int dataType, int flag) {

    }

    @Override
    public void updateMoreVFrame(String did, int channel, Bitmap bitmap) {

    }

    @Override
    public void updateMoreDataAVInfoDate(String did, int channel, int length, byte place) {
    }

}
