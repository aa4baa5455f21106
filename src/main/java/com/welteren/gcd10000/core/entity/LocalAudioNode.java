/*
 * Holds one audio frame, copied out of the caller's buffer together with its codec id.
 */
package com.welteren.gcd10000.core.entity;

public class LocalAudioNode {
    public byte[] audioData;
    public int nAudioDataSize;
    public int codeId;

    public LocalAudioNode(byte[] data, int size, int codeId) {
        // Only the first size bytes are copied, so the caller may reuse its buffer. A size above
        // data.length throws.
        this.audioData = new byte[size];
        System.arraycopy(data, 0, audioData, 0, size);
        this.nAudioDataSize = size;
        this.codeId = codeId;
    }
}
