/*
 * Holds one audio/video frame with its header, size, dimensions, timing and IVP rectangles. The
 * data and rectangle arrays are copied, so later changes to the caller's arrays do not affect the
 * node.
 */
package com.welteren.gcd10000.core.entity;

import com.linkwil.easycamsdk.IVPRect;

public class VideoNodeByEasyCam {
	public boolean isPlayback;// 是否是回放 true：是，false：否

	public int pbSessionNo;// 回放sessionNo

	public RealMediaHeader m_header;

	public byte[] pAVData;

	public int nAVDataSize;// 音视频数据长度

	public String uid;

	public int seq;

	public int width;

	public int height;

	public int handle;

	public long timestamp;

	public int wifiQuality;

	public int ivpType;

	public int ivpRectNum;// ivpRect个数

	public IVPRect[] ivpRects;

	public VideoNodeByEasyCam(RealMediaHeader mediaHead, byte[] pAVData, int nAVDataSize, int handle, long timestamp,
			int seq, int width, int height, int wifiQuality, int ivpType, int ivpRectNum, IVPRect[] ivpRects, String uid,
			int pbSessionNo, boolean isPlayback) {
		super();

		this.m_header = mediaHead;
		// Copies exactly nAVDataSize bytes; the source must be at least that long, and a null
		// source throws.
		this.pAVData = new byte[nAVDataSize];
		System.arraycopy(pAVData, 0, this.pAVData, 0, nAVDataSize);
		this.nAVDataSize = nAVDataSize;
		this.width = width;
		this.height = height;
		this.handle = handle;
		this.timestamp = timestamp;
		this.seq = seq;
		this.wifiQuality = wifiQuality;
		this.ivpType = ivpType;
		this.ivpRectNum = ivpRectNum;
		// A null or empty array leaves ivpRects null. The copy is shallow, so the IVPRect objects
		// are shared, and ivpRectNum is kept as passed.
		if (ivpRects != null && ivpRects.length > 0) {
			this.ivpRects = new IVPRect[ivpRects.length];
			System.arraycopy(ivpRects, 0, this.ivpRects, 0, ivpRects.length);
		}
		this.uid = uid;
		this.pbSessionNo = pbSessionNo;
		this.isPlayback = isPlayback;
	}

	@Override
	public String toString() {
		// Reads m_header, so a node built with a null header throws here.
		return "VideoNode [" + ", frametype=" + m_header.frametype + ", tv_sec=" + m_header.getTv_sec() + ", tv_msec="
				+ m_header.getTv_msec() + ", nAVDataSize=" + nAVDataSize + "]";
	}

}
