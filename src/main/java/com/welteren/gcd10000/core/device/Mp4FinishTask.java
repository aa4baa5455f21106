/*
 * Runs on a pool thread once a cloud-file conversion ends. It destroys the converter handle, drops
 * the handle from owner.convertingIndexes, and only if the MP4 file exists deletes the downloaded
 * source and calls onSuccess.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.util.Logger;

import java.io.File;

/**
 * Finishes a cloud recording conversion: destroys the converter and, once the MP4 exists,
 * deletes the source file and notifies the listener.
 */
class Mp4FinishTask implements Runnable {
    final ObsPlayManager owner;
    final int handle;
    final String mp4Path;
    final String srcPath;

    Mp4FinishTask(ObsPlayManager owner, int handle, String mp4Path, String srcPath) {
        this.owner = owner;
        this.handle = handle;
        this.mp4Path = mp4Path;
        this.srcPath = srcPath;
    }

    @Override
    public void run() {
        int ret = Mp4V2Converter.destroy(handle);
        // Removing the handle here stops later progress for this handle from being treated as an
        // active conversion.
        owner.convertingIndexes.remove(handle);
        Logger.info("onProgress_", "destroy:" + ret);
        // A missing MP4 keeps the source file and skips the listener, so a failed conversion can
        // be retried from the same file.
        if (new File(mp4Path).exists()) {
            new File(srcPath).delete();
            if (owner.convertListener != null) {
                owner.convertListener.onSuccess(mp4Path);
            }
        }
    }
}
