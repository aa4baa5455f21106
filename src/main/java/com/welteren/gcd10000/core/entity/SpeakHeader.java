/*
 * Reads or builds a speech header's sync code, codec id and media length. setData takes them from
 * offsets 0, 4 and 8 and skips a null buffer.
 */
package com.welteren.gcd10000.core.entity;

import com.welteren.core.utils.PublicFunction;

public class SpeakHeader {
	public static final int LEN_HEAD = 76;

	public int sync_code;
	public int codec_id;
	public int media_length;

	public SpeakHeader() {

	}

	public SpeakHeader(int type, int codec_id, int media_length) {
		// Writes the same fixed sync value as RealMediaHeader's constructors.
		this.sync_code = -16776795;
		this.codec_id = codec_id;
		this.media_length = media_length;
	}

	public void setData(byte[] m_Buffer) {
		if (m_Buffer != null) {
			sync_code = PublicFunction.byteToInt(m_Buffer, 0);
			codec_id = PublicFunction.byteToInt(m_Buffer, 4);
			media_length = PublicFunction.byteToInt(m_Buffer, 8);
		}
	}

	public int getMedia_length() {
		return media_length;
	}

}
