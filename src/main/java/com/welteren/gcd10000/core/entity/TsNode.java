/*
 * Pairs a file path with a timestamp and orders nodes by ascending timestamp, so sorting a list
 * arranges the files oldest first.
 */
package com.welteren.gcd10000.core.entity;

public class TsNode implements Comparable<TsNode>{
	public TsNode(String filePath, long timeMills) {
		this.filePath = filePath;
		this.timeMills = timeMills;
	}

	public String filePath;
	public long timeMills;

	@Override
	public int compareTo(TsNode tsNode) {
		// Explicit comparisons avoid the overflow that subtracting two longs could cause.
		if(this.timeMills < tsNode.timeMills){
			return -1;
		}else if(this.timeMills > tsNode.timeMills){
			return 1;
		}else{
			return 0;
		}
	}

	@Override
	public String toString() {
		return "TsNode{" +
				"filePath='" + filePath + '\'' +
				", timeMills=" + timeMills +
				'}';
	}
}
