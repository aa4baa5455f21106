/*
 * Bounded first-in-first-out buffer of VideoNodeByProtocol. When the size limit is passed, add
 * trims nodes from the front before appending, and poll returns the oldest node, or null when the
 * buffer is empty.
 */
package com.welteren.gcd10000.core.device;

import android.util.Log;

import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;

import java.util.ArrayList;
import java.util.List;

public class VideoNodeBuffer {
    public int capacity = 60;

    private List<VideoNodeByProtocol> nodes = new ArrayList<VideoNodeByProtocol>();
    private List<VideoNodeByProtocol> delList = new ArrayList<VideoNodeByProtocol>();

    public VideoNodeBuffer(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return this.nodes.size();
    }

    public synchronized boolean isEmpty() {
        return this.nodes.isEmpty();
    }

    public synchronized void add(VideoNodeByProtocol node) {
        // Uses > rather than >=, so the list can hold capacity + 1 nodes. With capacity 60, the
        // trim runs on the add after the 61st: the head goes, then each following node before the
        // first with frametype 1.
        if (this.nodes.size() > this.capacity) {
            Log.e("test_node", "buffer is over " + this.nodes.size());
            nodes.remove(0);
            // delList holds the nodes to drop until the loop ends, because removing from nodes
            // during the for-each loop would throw ConcurrentModificationException.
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
        // Removing the head from an ArrayList shifts every remaining node down one slot.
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
