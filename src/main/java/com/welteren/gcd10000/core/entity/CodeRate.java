package com.welteren.gcd10000.core.entity;

/**
 * Accumulates received bytes and turns them into a rate each time the rate is read.
 */
public class CodeRate {
	private int sumSize;
	private long lastLong;
	
	public CodeRate() {
		this.lastLong = 0;
		this.sumSize = 0;
	}
	
	public synchronized int getSumSize() {
		return sumSize;
	}
	
	public synchronized void setSumSize(int sumSize) {
		this.sumSize = sumSize;
	}
	
	public synchronized long getLastLong() {
		return lastLong;
	}
	
	public synchronized void setLastLong(long lastLong) {
		this.lastLong = lastLong;
	}
	
	/**
	 * Returns kbit/s since the last call and resets the counter; 0 if called twice in the same
	 * millisecond, which also avoids dividing by zero.
	 */
	public synchronized int getAndSetRate() {
		long curLong = System.currentTimeMillis();
		if (curLong == this.lastLong) {
			return 0;
		}
		// Example: 128000 bytes over 1000 ms gives 128000*8*1000/1024/1000 = 1000. The product is
		// long, so large sumSize values do not overflow before dividing.
		int back = (int)(sumSize * 8L * 1000 / 1024 / (curLong - lastLong));
		this.sumSize = 0;
		this.lastLong = curLong;
		return back;
	}
}
