/*
 * First-in-first-out queue of LocalAudioNode entries in which size tracks the total length of
 * their audioData. add rejects a node whenever size already exceeds MAX_SIZE, and poll subtracts
 * the length of the node it returns.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.LocalAudioNode;

import java.util.LinkedList;

public class LocalAudioQueue {
	int size = 0;
	int count = 0;
	LinkedList<LocalAudioNode> nodes = new LinkedList<LocalAudioNode>();

	public final static int MAX_SIZE = 1024 * 64;

	public LocalAudioQueue() {
	}

	public int getSize() {
		return this.size;
	}

	public int getCount() {
		return this.nodes.size();
	}

	public synchronized boolean isEmpty() {
		return nodes.isEmpty();
	}

	public synchronized void add(LocalAudioNode audioNode) {
		// The check runs before adding, so one node can push size past MAX_SIZE: at 65000 a
		// 2048-byte node is accepted, giving 67048, and then nodes are dropped until poll brings
		// size to 65536 or below.
		if (this.size > MAX_SIZE) {
			return;
		}
		this.size += audioNode.audioData.length;
		++this.count;
		this.nodes.addLast(audioNode);
	}

	public synchronized LocalAudioNode poll() {
		if (this.nodes.isEmpty()) {
			return null;
		}
		LocalAudioNode audioNode = this.nodes.removeFirst();
		this.size -= audioNode.audioData.length;
		--this.count;
		return audioNode;
	}

	public synchronized void clear() {
		if (!this.nodes.isEmpty()) {
			this.nodes.clear();
		}
		this.size = 0;
		this.count = 0;
	}
}
