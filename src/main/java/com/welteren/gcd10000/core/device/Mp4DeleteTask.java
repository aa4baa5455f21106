/*
 * Runnable that destroys one Mp4V2Converter handle and removes that handle from the owner's
 * converterHandles. Then, only if a file exists at savePath, it deletes the file at recordPath and
 * reports savePath to the owner's deleteListener.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.util.Logger;

import java.io.File;

class Mp4DeleteTask implements Runnable {
    final ObsManager owner;

    final int converterHandle;
    final String savePath;
    final String recordPath;

    Mp4DeleteTask(ObsManager owner, int converter, String savePath, String recordPath) {
        this.owner = owner;
        this.converterHandle = converter;
        this.savePath = savePath;
        this.recordPath = recordPath;
    }


    @Override
    public void run() {
        int ret = Mp4V2Converter.destroy(converterHandle);
        owner.converterHandles.remove(converterHandle);
        Logger.info("record_", "destroy:" + ret);
        File prv = new File(savePath);
        // When savePath is missing, the recordPath file is kept and no listener is notified.
        if (prv.exists()) {
            File tempFile = new File(recordPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            Logger.debug("record_", "prv_delete" + recordPath);
            if (owner.deleteListener != null) {
                owner.deleteListener.onSuccess(savePath);
            }
        }
    }
}
