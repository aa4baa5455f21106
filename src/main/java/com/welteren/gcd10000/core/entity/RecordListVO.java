/*
 * Serializable description of one recording entry: channel, type and start/end times kept as
 * strings, plus an optional OBS_FILE and public fileUrl and sub_type fields.
 */
package com.welteren.gcd10000.core.entity;

import java.io.Serializable;

public class RecordListVO implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1225266182953880803L;

	private String channel;

	private String type;

	private String start_time;

	private String end_time;

	/**
	 * Set only through setObs_file; every constructor leaves it null.
	 */
	private OBS_FILE obs_file;
	
	public String fileUrl;
	public String sub_type;
	
	public RecordListVO(){
		
	}
	
	public RecordListVO(String channel, String type,String start_time,String end_time){
		this.channel = channel;
		this.type = type;
		this.start_time = start_time;
		this.end_time = end_time;
	}
	
	/**
	 * Converts the numbers with String.valueOf, so channel 3 and type 1 are stored as "3" and "1".
	 */
	public RecordListVO(int channel, int type,String start_time,String end_time){
		this.channel = String.valueOf(channel);
		this.type = String.valueOf(type);
		this.start_time = start_time;
		this.end_time = end_time;
	}
	
	/**
	 * The only constructor that fills fileUrl; no constructor sets sub_type.
	 */
	public RecordListVO(String channel, String type,String start_time,String end_time,String fileUrl){
		this.channel = channel;
		this.type = type;
		this.start_time = start_time;
		this.end_time = end_time;
		this.fileUrl = fileUrl;
	}
	
	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public OBS_FILE getObs_file() {
		return obs_file;
	}

	public void setObs_file(OBS_FILE obs_file) {
		this.obs_file = obs_file;
	}
}
