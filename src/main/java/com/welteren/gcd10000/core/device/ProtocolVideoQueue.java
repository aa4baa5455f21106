/*
 * First-in-first-out queue of VideoNodeByProtocol with a capacity set by the constructor. When the
 * queue is full, add drops the head and any following nodes before the first with frametype 1,
 * then appends the new node. poll returns the oldest node, or null when the queue is empty.
 */
package com.welteren.gcd10000.core.device;

import android.util.Log;

import com.welteren.gcd10000.core.entity.VideoNodeByProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Same trimming as ProtocolVideoBuffer; add, poll and clear are synchronized.
 */
public class ProtocolVideoQueue {
    /**
     * This field is public and not guarded by the lock; a new value applies from the next add.
     */
    public int capacity = 60;
    private List<VideoNodeByProtocol> nodes = new ArrayList<VideoNodeByProtocol>();
    private List<VideoNodeByProtocol> delList = new ArrayList<VideoNodeByProtocol>();

    public ProtocolVideoQueue(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return this.nodes.size();
    }

    public synchronized boolean isEmpty() {
        return this.nodes.isEmpty();
    }

    /**
     * Holds the object lock, so it does not interleave with poll or clear on the ArrayList.
     */
    public synchronized void add(VideoNodeByProtocol node) {
        // Example with capacity 4 and frametypes [1,2,2,1]: removing the head leaves [2,2,1],
        // dropping the two leading 2s leaves [1], and appending gives [1,new].
        if (this.nodes.size() >= this.capacity) {
            Log.e("test_node", "buffer is over " + this.nodes.size());
            nodes.remove(0);
            // If no node has frametype 1, the loop collects every remaining node and the queue
            // keeps only the new one.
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

    /**
     * get(0) followed by remove(node) removes the first element equal to node, which is the head,
     * and every remaining element shifts down.
     */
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
