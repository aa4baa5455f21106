/*
 * Reports an MP4 conversion's failure, its output file path, or its progress.
 */
package com.welteren.gcd10000.core.P2PInterface;

public interface OnMp4ConvertOver {
    void onFail();

    void onSuccess(String mp4Path);

    //转换进度 0-100
    void onProgress(int progress);
}
