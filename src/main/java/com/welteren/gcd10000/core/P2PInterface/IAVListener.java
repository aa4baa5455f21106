package com.welteren.gcd10000.core.P2PInterface;

import android.graphics.Bitmap;

/**
 * Receives decoded audio and video frames and stream info for each device channel.
 */
public interface IAVListener {
	//默认通道串码：主码流通道
	public static int DEFAULT_CHANNEL_ONE = 10000;
	//默认通道串码：辅码流通道
	public static int DEFAULT_CHANNEL_TWO = 10002;
	//默认通道串码：JPEG编码的通道
	public static int DEFAULT_CHANNEL_THREE = 10003;
	//与主码流通道同时使用的时候，区别通道连接使用
	public static String DEFAULT_CHANNEL_LINK = "_";
	
	/**
	 * 视频图像
	 */
	void updateMoreDataAVInfo(String u32DID, int u32Channel, byte[] dscRGBbuf,
			int len, int nRetValue, int u32Width, int u32Height, int type, int u32TimeStamp);
	
	/**
	 * The frame's time in seconds and the first reserved byte of its header, the playback
	 * position id.
	 */
	void updateMoreDataAVInfoDate(String u32DID, int u32Channel, int timestampSec, byte positionId);
	
	void updateMoreYUVFrame(String u32DID, int u32Channel, byte[] yuvData,
			int width, int height, int nPCMLen, String mPlayBackName);
	
	void updateAVInfo(String u32DID,int u32Channel, int codecId, int type, String name);
	
	void updateMoreVFrame(String u32DID,int channel,Bitmap bytes);
}
