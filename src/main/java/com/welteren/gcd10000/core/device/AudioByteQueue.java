package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.util.Logger;

import java.util.LinkedList;

/**
 * FIFO of raw audio byte frames; size tracks queued bytes and count tracks queued frames, both
 * updated under the object lock.
 */
public class AudioByteQueue {
    int size = 0;
    int count = 0;
    LinkedList<byte[]> frames = new LinkedList<byte[]>();
    LinkedList<byte[]> tempFrames = new LinkedList<>();

    public final static int BUFFER_LIMIT = 640 * 1024;

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public synchronized boolean isEmpty() {
        return frames.isEmpty();
    }

    /**
     * Copies the first len bytes of frame, so the caller may reuse its buffer after the call
     * returns.
     */
    public synchronized void add(byte[] frame, int len) {
        // The check runs before the add, so size can pass BUFFER_LIMIT by up to one frame before
        // this branch is taken.
        if (size > BUFFER_LIMIT) {
            Logger.info("FIFO", "audio add last over size" + size);
            // over the limit: drop every queued frame and keep only the new one
            for (byte[] tempFrame : frames) {
                tempFrames.add(tempFrame);
            }
            frames.removeAll(tempFrames);
            tempFrames.clear();
            // This path stores a copy of the first len bytes and resets size and count to match.
            size = len;
            count = 1;
            byte[] f = new byte[len];
            System.arraycopy(frame, 0, f, 0, len);
            frames.add(f);
        } else {
            size += len;
            ++count;
            byte[] f = new byte[len];
            System.arraycopy(frame, 0, f, 0, len);
            frames.addLast(f);
        }
    }

    /**
     * Like add, but frames longer than 352 bytes are queued as several 352-byte packets; once size
     * passes BUFFER_LIMIT, new frames are dropped.
     */
    public synchronized void addSplitFrame(byte[] frame, int len) {
        if (size > BUFFER_LIMIT) {
            Logger.info("FIFO", "audio add last over size");
            return;
        }
        byte[] f = new byte[len];
        System.arraycopy(frame, 0, f, 0, len);
        // frames longer than one packet are split into 352-byte packets
        if (len > 352) {
            byte[] timeStamp = new byte[28];
            // Each packet carries 348 bytes after a 4-byte lead; for len 700, num is (700-4)/348 =
            // 2, and any remainder is not queued.
            int num = (len - 4) / 348;
            for (int i = 0; i < num; i++) {
                byte[] split = new byte[352];
                // The 28-byte block at offset 4 is saved on pass 0, before later packets use it.
                if (0 == i) {
                    System.arraycopy(f, 4, timeStamp, 0, 28);
                    System.arraycopy(f, i * 348 + 4, split, 4, 348);
                } else {
                    System.arraycopy(timeStamp, 0, split, 4, 28);
                    System.arraycopy(f, i * 348 + 32, split, 32, 320);
                }
                size += 352;
                ++count;
                frames.add(split);
            }
        } else {
            size += len;
            ++count;
            frames.addLast(f);
        }
    }

    /**
     * Returns null when empty; subtracts the polled array's length, which for split packets is 352,
     * matching what was added.
     */
    public synchronized byte[] poll() {
        if (frames.isEmpty()) {
            return null;
        }
        byte[] frame = frames.removeFirst();
        size -= frame.length;
        --count;
        return frame;
    }

    public synchronized void clear() {
        if (!frames.isEmpty()) {
            frames.clear();
        }
        size = 0;
        count = 0;
    }
}
