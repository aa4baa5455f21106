/*
 * Carries one device channel's connection and status details as plain strings, including
 * numeric-looking values such as port and ch, which callers must parse themselves. The short
 * constructor fills only UID, deviceName and status, and the long one adds the address,
 * credentials and proto. DevType, SoftwareVersion, the Tutk flags and SubnetMask are filled only
 * through their setters.
 */
package com.welteren.gcd10000.core.entity;

import java.io.Serializable;

public class ChannalInfo implements Serializable {
	private String deviceName;
	private String UID;
	private String ip;
	private String ch;
	private String port;
	private String username;
	/**
	 * Held as a plain string both in memory and in any serialized copy of this object.
	 */
	private String password;

	private String proto;
	private String status;
	private String DevType;
	private String SoftwareVersion;
	private String TutkEnable;
	private String TutkStatus;
	private String SubnetMask;

	/**
	 * Leaves ip, ch, port, username, password and proto null, so code that reads them must check
	 * for null.
	 */
	public ChannalInfo(String uid, String deviceName, String status) {
		this.UID = uid;
		this.deviceName = deviceName;
		this.status = status;
	}

	/**
	 * Note the argument order: devName comes first here, while the short constructor takes uid
	 * first.
	 */
	public ChannalInfo(String devName, String uid, String ip, String ch,
			String port, String username, String password, String proto,
			String status) {
		UID = uid;
		this.deviceName = devName;
		this.status = status;
		this.ip = ip;
		this.ch = ch;
		this.port = port;
		this.username = username;
		this.password = password;
		this.proto = proto;
	}

	public String getUID() {
		return UID;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setUID(String uID) {
		UID = uID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCh() {
		return ch;
	}

	public void setCh(String ch) {
		this.ch = ch;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getProto() {
		return proto;
	}

	public void setProto(String proto) {
		this.proto = proto;
	}

	public String getDevType() {
		return DevType;
	}

	public void setDevType(String devType) {
		DevType = devType;
	}

	public String getSoftwareVersion() {
		return SoftwareVersion;
	}

	public void setSoftwareVersion(String softwareVersion) {
		SoftwareVersion = softwareVersion;
	}

	public String getTutkEnable() {
		return TutkEnable;
	}

	public void setTutkEnable(String tutkEnable) {
		TutkEnable = tutkEnable;
	}

	public String getTutkStatus() {
		return TutkStatus;
	}

	public void setTutkStatus(String tutkStatus) {
		TutkStatus = tutkStatus;
	}

	public String getSubnetMask() {
		return SubnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		SubnetMask = subnetMask;
	}
}
