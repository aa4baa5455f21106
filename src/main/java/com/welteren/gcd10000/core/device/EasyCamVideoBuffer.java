/*
 * Holds EasyCam frames in arrival order between a producer and a consumer, under a capacity that
 * can be changed at runtime. When more than capacity nodes are held, add trims from the front, and
 * a video buffer then discards incoming nodes until one with frametype 1 arrives. Above
 * PLAYBACK_LIMIT entries, playback nodes also make add ask the SDK to suspend recording on handle.
 * That request is guarded by two flags on the P2PNewDev singleton, which the audio and video
 * instances both read and set.
 */
package com.welteren.gcd10000.core.device;

import android.util.Log;

import com.welteren.gcd10000.core.entity.VideoNodeByEasyCam;
import com.welteren.gcd10000.core.util.Logger;
import com.linkwil.easycamsdk.EasyCamApi;

import java.util.ArrayList;
import java.util.List;

public class EasyCamVideoBuffer {

    public static final int MAX_CAPACITY = 240;
    public static final int PLAYBACK_LIMIT = 200;

    public static final int DEFAULT_CAPACITY = 60;
    public static final int SMALL_CAPACITY = 100;

    /**
     * A trim starts only once more than this many nodes are held, so the list can reach capacity +
     * 1.
     */
    private int capacity = DEFAULT_CAPACITY;
    private List<VideoNodeByEasyCam> nodes = new ArrayList<VideoNodeByEasyCam>();
    /**
     * Scratch list reused by add to collect the nodes for one removeAll call; it is cleared after
     * each trim.
     */
    private List<VideoNodeByEasyCam> delList = new ArrayList<VideoNodeByEasyCam>();

    /**
     * Set only by the three-argument constructor; it picks which P2PNewDev flag add sets and turns
     * off frame dropping for audio.
     */
    private boolean isAudio = false;
    /**
     * True while a video buffer is discarding new nodes after a trim; the first incoming node with
     * frametype 1 resets it.
     */
    private boolean dropPFrame = false;
    private int handle;


    public EasyCamVideoBuffer(int handle, int capacity) {
        this.capacity = capacity;
        this.handle = handle;
    }

    public EasyCamVideoBuffer(int handle, int capacity, boolean isAudio) {
        this.capacity = capacity;
        this.handle = handle;
        this.isAudio = isAudio;
    }

    public int getCount() {
        return this.nodes.size();
    }

    public synchronized boolean isEmpty() {
        return this.nodes.isEmpty();
    }

    public synchronized void add(VideoNodeByEasyCam node) {

        Logger.debug("core_", "FIFOVideoByEasyCam is Audio:" + isAudio + " node size:" + nodes.size());
        // Example: 201 nodes are held and a playback node arrives; if both flags are false, this
        // buffer calls SetRecordSuspended and sets its own flag, after which the check fails for
        // both instances while either flag stays set.
        if (nodes.size() > PLAYBACK_LIMIT && node.isPlayback) {
            if (!P2PNewDev.getInstance().isStarted && !P2PNewDev.getInstance().isHistory) {
                Logger.info("core_", "SetRecordSuspended+handle:" + handle + " true PLAYBACK_LIMIT_MAX:" + PLAYBACK_LIMIT + " isAudio:" + isAudio);
                EasyCamApi.getInstance().SetRecordSuspended(handle, true);
                if (isAudio) {
                    P2PNewDev.getInstance().isStarted = true;
                } else {
                    P2PNewDev.getInstance().isHistory = true;
                }
            }
        }
        // Example with capacity 60: at 61 nodes, the head is removed, then every following node
        // before the first with frametype 1, and the new node is appended whatever its type.
        if (this.nodes.size() > this.capacity) {
            Log.e("test_node", "buffer is over " + this.nodes.size());
            if (!isAudio)
                dropPFrame = true;
            nodes.remove(0);
            // Nodes are gathered into delList and removed afterwards, because removing from nodes
            // inside this for-each loop would throw ConcurrentModificationException.
            for (VideoNodeByEasyCam tempNode : nodes) {
                if (tempNode.m_header.frametype == 1) {
                    break;
                } else {
                    delList.add(tempNode);
                }
            }
            Log.e("test_node", "buffer is over  deleteNodes:" + delList.size());
            nodes.removeAll(delList);
            delList.clear();
            if (!isAudio && node.m_header.frametype == 1) {
                dropPFrame = false;
                this.nodes.add(node);
            } else {
                this.nodes.add(node);
            }
        } else {
            // after an overflow, video frames are dropped until the next key frame
            if (dropPFrame &&
                    !isAudio) {
                // Other video nodes are discarded here without being counted or logged.
                if (node.m_header.frametype == 1) {
                    this.dropPFrame = false;
                    this.nodes.add(node);
                }
            } else {
                this.nodes.add(node);
            }
        }
    }

    public synchronized VideoNodeByEasyCam poll() {
        if (this.nodes.isEmpty()) {
            return null;
        }
        VideoNodeByEasyCam node = this.nodes.get(0);
        this.nodes.remove(node);
        return node;
    }


    public synchronized void clear() {
        if (!this.nodes.isEmpty()) {
            this.nodes.clear();
        }
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * A new value takes effect at the next add; nodes already above it are not removed at once.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
