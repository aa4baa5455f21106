/*
 * First-in-first-out queue of byte arrays in which each entry is a copy of the first len bytes
 * passed to add. size is the running byte total and count the number of entries. add ignores
 * frames once size exceeds MAX_SIZE, and poll subtracts the length of each array it returns.
 */
package com.welteren.gcd10000.core.device;

import java.util.LinkedList;

public class SimpleAudioQueue {
    int size = 0;
    int count = 0;
    LinkedList<byte[]> frames = new LinkedList<>();

    public final static int MAX_SIZE = 1024 * 64;

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public synchronized boolean isEmpty() {
        return frames.isEmpty();
    }

    public synchronized void add(byte[] frame, int len) {
        // The check runs before adding, so size can pass MAX_SIZE by one frame: at 65536 a frame
        // is still accepted, and at 65537 it is dropped.
        if (size > MAX_SIZE) {
            return;
        }
        size += len;
        ++count;
        // The copy lets the caller reuse frame as soon as add returns.
        byte[] f = new byte[len];
        System.arraycopy(frame, 0, f, 0, len);
        frames.addLast(f);
    }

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
