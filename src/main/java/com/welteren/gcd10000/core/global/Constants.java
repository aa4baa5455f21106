/*
 * Holds shared constants in three static nested classes: action name strings, each made by
 * appending a suffix to one common prefix, and two separate sets of integer state codes. Every
 * value is a compile-time constant, so code that reads one gets the value copied in when it is
 * compiled. After a change here, every class that uses the value must be recompiled too. Nothing
 * here holds state or behavior, and no instance is needed.
 */
package com.welteren.gcd10000.core.global;

public class Constants {
	/**
	 * The trailing dot is part of the prefix, so each action reads like
	 * "com.welteren.gcd10000.FIND_DEVICE". Removing it would change every action string below, and
	 * any receiver matching on the old value would stop matching.
	 */
	public static final String PACKAGE_NAME = "com.welteren.gcd10000.";
	
	/**
	 * Each value is the prefix followed by a suffix that, for all but two fields, equals the field
	 * name: FIND_DEVICE becomes com.welteren.gcd10000.FIND_DEVICE. All values in this class are
	 * distinct. Any new suffix must also be unique, or string comparisons could no longer tell two
	 * entries apart.
	 */
	public static class Action {
		public static final String FIND_DEVICE = PACKAGE_NAME + "FIND_DEVICE";
		
		/**
		 * The GET and SET versions of the front device list differ only in their first word, and
		 * both keep that word in the suffix.
		 */
		public static final String GET_FRONT_DEVICE_LIST = PACKAGE_NAME + "GET_FRONT_DEVICE_LIST";
		public static final String SET_FRONT_DEVICE_LIST = PACKAGE_NAME + "SET_FRONT_DEVICE_LIST";
		
		public static final String GET_FRONT_DEVICE_STATUS_LIST = PACKAGE_NAME + "GET_FRONT_DEVICE_STATUS_LIST";
		public static final String GET_DEVICES_STATE = PACKAGE_NAME + "GET_DEVICES_STATE";
		
		public static final String RET_DEVICECAP = PACKAGE_NAME + "RET_DEVICECAP";
		public static final String RET_PTZ_NORMAL = PACKAGE_NAME + "RET_PTZ_NORMAL";
		public static final String RET_PTZ_PRESET = PACKAGE_NAME + "RET_PTZ_PRESET";
		public static final String RET_PTZ_CRUISE = PACKAGE_NAME + "RET_PTZ_CRUISE";
		public static final String RET_PTZ_TRACK = PACKAGE_NAME + "RET_PTZ_TRACK";
		public static final String RET_OPENSTREAM = PACKAGE_NAME + "RET_OPENSTREAM";
		public static final String RET_CLOSESTREAM = PACKAGE_NAME + "RET_CLOSESTREAM";
		public static final String RET_AUTH = PACKAGE_NAME + "RET_AUTH";
		public static final String RET_AUTHV2 = PACKAGE_NAME + "RET_AUTHV2";
		public static final String RET_START_TALK = PACKAGE_NAME + "RET_START_TALK";
		public static final String RET_STOP_TALK = PACKAGE_NAME + "RET_STOP_TALK";
		public static final String RET_AUDIOSTART = PACKAGE_NAME + "RET_AUDIOSTART";
		public static final String RET_AUDIOSTOP = PACKAGE_NAME + "RET_AUDIOSTOP";
		public static final String RET_SPEAK = PACKAGE_NAME + "RET_SPEAK";
		public static final String RET_DEVICEINFO = PACKAGE_NAME + "RET_DEVICEINFO";
		public static final String RET_SNAPSHOT = PACKAGE_NAME + "RET_SNAPSHOT";
		public static final String RET_PTZ_CAP = PACKAGE_NAME + "RET_PTZ_CAP";
		public static final String RET_MESSAGE = PACKAGE_NAME + "RET_MESSAGE";
		public static final String RET_RESUME_FACTORY = PACKAGE_NAME + "RET_RESUME_FACTORY";
		public static final String RET_MODIFY_PWD = PACKAGE_NAME + "RET_MODIFY_PWD";
		/**
		 * The value drops the RET_ that the field name has, giving
		 * com.welteren.gcd10000.TOO_MANY_CLIENT. Anything that compares strings must use this
		 * value, not one rebuilt from the field name.
		 */
		public static final String RET_TOO_MANY_CLIENT = PACKAGE_NAME + "TOO_MANY_CLIENT";
		public static final String RET_REMOTE_REBOOT = PACKAGE_NAME + "RET_REMOTE_REBOOT";
		
		public static final String RET_GET_MIRROR_MODE = PACKAGE_NAME + "RET_GET_MIRROR_MODE";
		public static final String RET_SET_MIRROR_MODE = PACKAGE_NAME + "RET_SET_MIRROR_MODE";
		public static final String RET_GET_FIREWARE_DESC_LIST = PACKAGE_NAME + "RET_GET_FIREWARE_DESC_LIST";
		public static final String RET_START_UPGRADE = PACKAGE_NAME + "RET_START_UPGRADE";
		public static final String RET_STOP_UPGRADE = PACKAGE_NAME + "RET_STOP_UPGRADE";
		public static final String RET_GET_UPGRADE_STATUS = PACKAGE_NAME + "RET_GET_UPGRADE_STATUS";
		public static final String RET_SET_CODEC_CFG = PACKAGE_NAME + "RET_SET_CODEC_CFG";
		public static final String RET_GET_CODEC_CFG = PACKAGE_NAME + "RET_GET_CODEC_CFG";
		public static final String RET_SET_EMAIL_SETTING = PACKAGE_NAME + "RET_SET_EMAIL_SETTING";
		public static final String RET_GET_EMAIL_SETTING = PACKAGE_NAME + "RET_GET_EMAIL_SETTING";
		public static final String RET_SET_IRCUT_SETTING = PACKAGE_NAME + "RET_SET_IRCUT_SETTING";
		public static final String RET_GET_IRCUT_SETTING = PACKAGE_NAME + "RET_GET_IRCUT_SETTING";
		public static final String RET_GET_SDCARD_INFO = PACKAGE_NAME + "RET_GET_SDCARD_INFO";
		public static final String RET_FORMAT_SDCARD = PACKAGE_NAME + "RET_FORMAT_SDCARD";
		public static final String RET_GET_SDCARD_FORMATTING_PROCESS = PACKAGE_NAME + "RET_GET_SDCARD_FORMATTING_PROCESS";
		public static final String RET_GET_RECORDINFO_BY_MONTH = PACKAGE_NAME + "RET_GET_RECORDINFO_BY_MONTH";
		public static final String RET_GET_RECORDINFO_BY_DAY = PACKAGE_NAME + "RET_GET_RECORDINFO_BY_DAY";
		public static final String RET_GET_RECORD_SCHEDULE = PACKAGE_NAME+"RET_GET_RECORD_SCHEDULE";
		public static final String RET_SET_RECORD_SCHEDULE = PACKAGE_NAME+"RET_SET_RECORD_SCHEDULE";
		public static final String RET_GET_NETCFG = PACKAGE_NAME+"RET_GET_NETCFG";
		public static final String RET_SET_NETCFG = PACKAGE_NAME+"RET_SET_NETCFG";
		public static final String RET_GET_WIFI_INFO = PACKAGE_NAME+"RET_GET_WIFI_INFO";
		/**
		 * The suffix here is RET_GET_NETWORK_INFO rather than the field name, so the full string
		 * is com.welteren.gcd10000.RET_GET_NETWORK_INFO.
		 */
		public static final String RET_GET_NETCARD_INFO = PACKAGE_NAME+"RET_GET_NETWORK_INFO";
		public static final String RET_SET_WIFI_INFO = PACKAGE_NAME+"RET_SET_WIFI_INFO";
		public static final String RET_SET_WIFI_INFO_V2 = PACKAGE_NAME+"RET_SET_WIFI_INFO_V2";
		public static final String RET_GET_MOTION = PACKAGE_NAME+"RET_GET_MOTION";
		public static final String RET_SET_MOTION = PACKAGE_NAME+"RET_SET_MOTION";
		public static final String RET_SET_DST = PACKAGE_NAME + "RET_SET_DST";
		public static final String RET_GET_DST = PACKAGE_NAME + "RET_GET_DST";
		public static final String RET_GET_DEVICETIME = PACKAGE_NAME + "RET_GET_DEVICETIME";
		public static final String RET_SET_DEVICETIME = PACKAGE_NAME + "RET_SET_DEVICETIME";
		public static final String RET_GET_DEVICEQUALITY = PACKAGE_NAME + "RET_GET_DEVICEQUALITY";
		public static final String RET_SET_DEVICEQUALITY = PACKAGE_NAME + "RET_SET_DEVICEQUALITY";
		public static final String RET_GET_OSD = PACKAGE_NAME + "RET_GET_OSD";
		public static final String RET_SET_OSD = PACKAGE_NAME + "RET_SET_OSD";
	
		/**
		 * The suffix keeps the ACTION_ word as well, giving
		 * com.welteren.gcd10000.ACTION_COUNTRY_CHOOSE.
		 */
		public static final String ACTION_COUNTRY_CHOOSE = PACKAGE_NAME + "ACTION_COUNTRY_CHOOSE";
		
		public static final String GET_SET_CONFIG_BY_HTTP = PACKAGE_NAME+"GET_SET_CONFIG_BY_HTTP";
		public static final String RET_ENTER_AP_MODE = PACKAGE_NAME+"RET_ENTER_AP_MODE";
		public static final String RET_GET_AP_LIST = PACKAGE_NAME+"RET_GET_AP_LIST";
		
		/**
		 * The eight playback entries, down to RET_PLAYBACK_CLOSE, are the only values here whose
		 * suffix starts with RET_PLAYBACK_. A prefix check on that string therefore picks out
		 * exactly these eight.
		 */
		public static final String RET_PLAYBACK_START = PACKAGE_NAME +"RET_PLAYBACK_START";
		public static final String RET_PLAYBACK_SEEK = PACKAGE_NAME +"RET_PLAYBACK_SEEK";
		public static final String RET_PLAYBACK_SPEED = PACKAGE_NAME +"RET_PLAYBACK_SPEED";
		public static final String RET_PLAYBACK_MANAGE_CHANNEL= PACKAGE_NAME +"RET_PLAYBACK_MANAGE_CHANNEL";
		public static final String RET_PLAYBACK_PAUSE= PACKAGE_NAME +"RET_PLAYBACK_PAUSE";
		public static final String RET_PLAYBACK_REMOVE= PACKAGE_NAME +"RET_PLAYBACK_REMOVE";
		public static final String RET_PLAYBACK_INSERT= PACKAGE_NAME +"RET_PLAYBACK_INSERT";
		public static final String RET_PLAYBACK_CLOSE=  PACKAGE_NAME +"RET_PLAYBACK_CLOSE";
	}
	
	/**
	 * Codes 0, 1 and 2 for a device's state. They overlap DeviceServerState, where ONLINE is also
	 * 1, so an int on its own does not show which set it came from.
	 */
	public static class DeviceState {
		/**
		 * Zero is ONLINING, so an int field left at its Java default of 0 reads as this state
		 * rather than OFFLINE.
		 */
		public static final int ONLINING = 0;
		public static final int ONLINE = 1;
		public static final int OFFLINE = 2;
	}
	
	/**
	 * The failure codes here are negative and the success code is 1, so a test such as value < 0
	 * separates both failures from ONLINE. Values other than these three are not defined by this
	 * class.
	 */
	public static class DeviceServerState {
		public static final int ONLINE = 1;   //在线
		public static final int TIME_OUT = -3; //请求超时
		public static final int OFFLINE = -6; //其他情况  告诉用 设备服务器不可用
	}
}
