/*
 * Bounded first-in-first-out buffer of TsNode that refuses new nodes when full. add returns -1 and
 * leaves the list unchanged in that case, and returns 0 after appending. poll returns the oldest
 * node, or null when the buffer is empty.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.TsNode;

import java.util.ArrayList;
import java.util.List;

public class TsNodeBuffer {
    public int capacity = 600;

    private List<TsNode> nodes = new ArrayList<TsNode>();

    /**
     * Keeps the default capacity of 600.
     */
    public TsNodeBuffer() {

    }

    public TsNodeBuffer(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return this.nodes.size();
    }

    public synchronized boolean isEmpty() {
        return this.nodes.isEmpty();
    }

    public synchronized int add(TsNode node) {
        // Uses >, so with capacity 600 the list accepts up to 601 nodes before add starts
        // returning -1.
        if (this.nodes.size() > this.capacity) {
            return -1;
        }

        this.nodes.add(node);
        return 0;
    }

    public synchronized TsNode poll() {
        if (this.nodes.isEmpty()) {
            return null;
        }
        TsNode node = this.nodes.get(0);
        this.nodes.remove(node);
        return node;
    }

    public synchronized void clear() {
        if (!this.nodes.isEmpty()) {
            this.nodes.clear();
        }
    }
}
