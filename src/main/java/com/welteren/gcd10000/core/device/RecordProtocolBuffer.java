/*
 * Bounded first-in-first-out buffer of VideoNodeByProtocol. An add at capacity ignores frametype
 * and discards every buffered frame, keeping only the new one, so the buffer starts again from
 * that frame.
 */
package com.welteren.gcd10000.core.device;

import android.util.Log;

import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;

import java.util.ArrayList;
import java.util.List;

public class RecordProtocolBuffer {
    public int capacity = 300;

    private List<VideoNodeByProtocol> frames = new ArrayList<VideoNodeByProtocol>();
    private List<VideoNodeByProtocol> delList = new ArrayList<VideoNodeByProtocol>();

    public RecordProtocolBuffer(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return this.frames.size();
    }

    public synchronized boolean isEmpty() {
        return this.frames.isEmpty();
    }

    public synchronized void add(VideoNodeByProtocol frame) {
        // Example: with capacity 300 and 300 frames held, the next add empties the list, leaving
        // one frame.
        if (this.frames.size() >= this.capacity) {
            Log.e("core_", "record buffer is over " + this.frames.size());
            // Copying every frame into delList and calling removeAll empties the list.
            for (VideoNodeByProtocol node : this.frames) {
                this.delList.add(node);
            }
            this.frames.removeAll(this.delList);
            this.delList.clear();
            this.frames.add(frame);
        } else {
            this.frames.add(frame);
        }
    }

    public synchronized VideoNodeByProtocol poll() {
        if (this.frames.isEmpty()) {
            return null;
        }
        // Returns the oldest frame; removing from the front shifts the remaining ArrayList
        // elements.
        VideoNodeByProtocol frame = this.frames.get(0);
        this.frames.remove(frame);
        return frame;
    }

    public synchronized void clear() {
        if (!this.frames.isEmpty()) {
            this.frames.clear();
        }
    }
}
