/*
 * Holds a media frame header and fills it either from a received byte buffer through setData or
 * from constructor arguments when a header is built locally. Both field-setting constructors write
 * the same fixed sync_code with stream_id 0.
 */
package com.welteren.gcd10000.core.entity;

import com.welteren.core.utils.PublicFunction;

import java.util.Arrays;

public class RealMediaHeader {
	public static final int LENGTH_HEAD = 28;
	public static final int LEN_HEAD = 32;
	public int sync_code;
	public int frametype;
	public int frameno;
	public int channel;
	public byte stream_id;
	public int codec_id;
	public int tv_sec;
	public int tv_msec;
	public byte resevered[] = new byte[4];
	public int media_length;
	
	public RealMediaHeader() {
		
	}

	public RealMediaHeader(int frametype, int frameno, int codec_id,
			int tv_sec, int tv_msec, int media_length) {
		this.sync_code = -16776795;
		this.stream_id = 0;
		this.frametype = frametype;
		this.frameno = frameno;
		this.channel = 0;
		// Codec 2 is stored as 1, and any other id passes through unchanged, e.g. 5 stays 5.
		// Channel is always 0 in this form.
		if (2 == codec_id) {
			this.codec_id = 1;
		} else {
			this.codec_id = codec_id;
		}
		this.tv_sec = tv_sec;
		this.tv_msec = tv_msec;
		this.media_length = media_length;
	}
	 
	public RealMediaHeader(int frametype, int frameno, int channel, int codec_id,
			int tv_sec, int tv_msec, int media_length) {
		this.sync_code = -16776795;
		this.stream_id = 0;
		this.frametype = frametype;
		this.frameno = frameno;
		this.channel = channel;
		this.codec_id = codec_id;
		this.tv_sec = tv_sec;
		this.tv_msec = tv_msec;
		this.media_length = media_length;
	}

	/**
	 * A null buffer leaves every field unchanged. Otherwise fields are read at fixed offsets, with
	 * the four reserved bytes at 24–27 and media_length at 28.
	 */
	public void setData(byte[] m_Buffer) {
		if (m_Buffer != null) {
			sync_code = PublicFunction.byteToInt(m_Buffer, 0);
			frametype = PublicFunction.byteToInt(m_Buffer, 4);
			frameno = PublicFunction.byteToInt(m_Buffer, 8);
			channel = PublicFunction.getLong(m_Buffer, 12, 13);
			stream_id = m_Buffer[14];
			byte tmpCodeId = m_Buffer[15];
			// codec_id is an unsigned byte
			if (tmpCodeId < 0) {
				// Adds 256 to negative values, so byte -1 becomes 255 and -128 becomes 128.
				codec_id = tmpCodeId + 256;
			} else {
				codec_id = tmpCodeId;
			}
			tv_sec = PublicFunction.byteToInt(m_Buffer, 16);
			tv_msec = PublicFunction.byteToInt(m_Buffer, 20);
			// Copies into the existing reserved array, so references obtained from getResevered
			// see the new bytes.
			System.arraycopy(m_Buffer, 24, resevered, 0, 4);
			media_length = PublicFunction.byteToInt(m_Buffer, 28);
		}
	}

	public int getFrameno() {
		return frameno;
	}

	public int getTv_sec() {
		return tv_sec;
	}

	public int getTv_msec() {
		return tv_msec;
	}

	/**
	 * Returns the internal array itself; changes the caller makes alter this header.
	 */
	public byte[] getResevered() {
		return resevered;
	}

	public int getMedia_length() {
		return media_length;
	}

	@Override
	public String toString() {
		return "RealMediaHeader{" +
				"sync_code=" + sync_code +
				", frametype=" + frametype +
				", frameno=" + frameno +
				", channel=" + channel +
				", stream_id=" + stream_id +
				", codec_id=" + codec_id +
				", tv_sec=" + tv_sec +
				", tv_msec=" + tv_msec +
				", resevered=" + Arrays.toString(resevered) +
				", media_length=" + media_length +
				'}';
	}
}
