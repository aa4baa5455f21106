/*
 * Bounded first-in-first-out buffer of VideoNodeByProtocol. When the buffer is full, add trims
 * nodes from the front before appending, and poll returns nodes oldest first, or null when the
 * buffer is empty.
 */
package com.welteren.gcd10000.core.device;

import android.util.Log;

import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;

import java.util.ArrayList;
import java.util.List;

public class LocalPlayBackBuffer {
    public int capacity = 60;

    private List<VideoNodeByProtocol> nodes = new ArrayList<VideoNodeByProtocol>();
    private List<VideoNodeByProtocol> delList = new ArrayList<VideoNodeByProtocol>();

    public LocalPlayBackBuffer(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return this.nodes.size();
    }

    public synchronized boolean isEmpty() {
        return this.nodes.isEmpty();
    }

    public synchronized void add(VideoNodeByProtocol node) {
        // The trim starts at capacity because the test is >=. With capacity 60, an add when 60
        // nodes are held removes the head, then each following node before the first with
        // frametype 1, then appends the new node, so the count never exceeds capacity.
        if (nodes.size() >= capacity) {
            Log.e("test_node", "buffer is over " + this.nodes.size());
            nodes.remove(0);
            // Collected into delList and removed afterwards, because removing inside the for-each
            // loop would throw ConcurrentModificationException.
            for (VideoNodeByProtocol tempNode : nodes) {
                if (tempNode.m_header.frametype == 1) {
                    break;
                } else {
                    delList.add(tempNode);
                }
            }
            nodes.removeAll(delList);
            delList.clear();
            this.nodes.add(node);
        } else {
            this.nodes.add(node);
        }
    }

    public synchronized VideoNodeByProtocol poll() {
        if (this.nodes.isEmpty()) {
            return null;
        }
        VideoNodeByProtocol node = this.nodes.get(0);
        this.nodes.remove(node);
        return node;
    }

    public synchronized void clear() {
        if (!this.nodes.isEmpty()) {
            this.nodes.clear();
        }
    }
}
