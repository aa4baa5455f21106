package com.welteren.gcd10000.core.device;

import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.util.Logger;

import java.io.File;

/**
 * Task for cleaning up MP4 conversion resources.
 * <p>
 * Destroys the MP4 converter instance and, once the MP4 file exists,
 * deletes the temporary .prv file and notifies the listener.
 */
class Mp4ConvertCleanupTask implements Runnable {

    final TsPlayManager manager;

    /** Handle to the native MP4 converter instance. */
    final int handle;

    /** Path to the output MP4 file. */
    final String mp4Path;

    /** Path to the temporary .prv file to delete. */
    final String tsPath;

    Mp4ConvertCleanupTask(TsPlayManager manager, int handle, String mp4Path, String tsPath) {
        this.manager = manager;
        this.handle = handle;
        this.mp4Path = mp4Path;
        this.tsPath = tsPath;
    }

    @Override
    public void run() {
        // The converter is destroyed and its index dropped before the file check, so both happen
        // even if the MP4 was never written.
        int ret = Mp4V2Converter.destroy(handle);
        manager.mp4ConvertIndexSet.remove(handle);
        Logger.info("onProgress_", "destroy:" + ret);
        // The .prv file is deleted and success reported only when the MP4 exists. Otherwise no
        // listener call is made at all.
        if (new File(mp4Path).exists()) {
            File prvFile = new File(tsPath);
            if (prvFile.exists()) {
                prvFile.delete();
            }
            Logger.debug("core", "prv_delete" + tsPath);
            if (manager.mp4OverListener != null) {
                manager.mp4OverListener.onSuccess(mp4Path);
            }
        }
    }
}
