/*
 * Forwards transfer percentages to the convert listener held by the ObsPlayManager singleton. The
 * listener is looked up on every call, so one set after the download starts still receives later
 * progress.
 */
package com.welteren.gcd10000.core.device;

import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.welteren.gcd10000.core.util.Logger;

/**
 * Download progress of a cloud file being converted; 100 is reported by the thread itself once
 * the conversion ends.
 */
class DownloadProgressListener implements ProgressListener {
    final Thread thread;

    DownloadProgressListener(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void progressChanged(ProgressStatus status) {
        int percent = status.getTransferPercentage();
        // The thread is used only for its name in this log line.
        Logger.debug("download_", thread.getName() + " progress:" + percent);
        ObsPlayManager manager = ObsPlayManager.getInstance();
        // A value of 100 is held back here, so the listener sees 100 only once, after conversion.
        if (manager.convertListener != null && percent < 100) {
            manager.convertListener.onProgress(percent);
        }
    }
}
