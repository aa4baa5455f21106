/*
 * Runs on a pool thread once a recording conversion ends. It destroys the converter handle, drops
 * the handle from dev.activeChannels, and only if the MP4 file exists deletes the .prv source and
 * calls onSuccess.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.util.Logger;

import java.io.File;

/**
 * Finishes a P2PNewDev recording conversion: destroys the converter and, once the MP4 exists,
 * deletes the .prv file and notifies the listener.
 */
class Mp4ConvertFinishTask implements Runnable {
    final P2PNewDev dev;
    final int handle;
    final String mp4Path;
    final String prvPath;

    Mp4ConvertFinishTask(P2PNewDev dev, int handle, String mp4Path, String prvPath) {
        this.dev = dev;
        this.handle = handle;
        this.mp4Path = mp4Path;
        this.prvPath = prvPath;
    }

    @Override
    public void run() {
        // destroy runs before the existence check, and its return value is only logged.
        int ret = Mp4V2Converter.destroy(handle);
        dev.activeChannels.remove(handle);
        Logger.info("onProgress_", "destroy:" + ret);
        // If no MP4 file exists, the .prv source is kept and the listener is not called.
        if (new File(mp4Path).exists()) {
            new File(prvPath).delete();
            if (dev.mp4ConvertListener != null) {
                dev.mp4ConvertListener.onSuccess(mp4Path);
            }
        }
    }
}
