/*
 * Reports a length value for a device file download, keyed by the device's did.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface IFileDownloadListener {
    void updateFileDownProgress(String did, int length);
}
