/*
 * Builds an outgoing talk packet: a zero-filled 76-byte header holding the sync code, codec id and
 * media length in little-endian form, followed by the media bytes.
 */
package com.welteren.gcd10000.core.entity;

import java.util.Arrays;

public class TalkHeader {
    private int sync_code = -16776793;
    private int codec_id = 0x89;
    private int length;
    private String reseved;

    public TalkHeader() {
    }


    /**
     * Returns 76 + mediaLength bytes; for mediaLength 100 that is 176, with the length field 64 00
     * 00 00. With null data the length field and body stay zero. Otherwise data must hold at least
     * mediaLength bytes or arraycopy throws.
     */
    public byte[] getData(byte[] data,int mediaLength) {
        int headLength = 76;
        byte[] byteValue = new byte[headLength + mediaLength];
        Arrays.fill(byteValue, (byte) 0);

        System.arraycopy(intToByteArray_Little(getSync_code()), 0, byteValue, 0, 4);
        System.arraycopy(intToByteArray_Little(getCodec_id()), 0, byteValue, 4, 4);
        if(data!=null){
            System.arraycopy(intToByteArray_Little(mediaLength), 0, byteValue, 8, 4);
            System.arraycopy(data, 0, byteValue, headLength, mediaLength);
        }

        return byteValue;
    }

    public int getSync_code() {
        return sync_code;
    }

    public void setSync_code(int sync_code) {
        this.sync_code = sync_code;
    }

    public int getCodec_id() {
        return codec_id;
    }

    public void setCodec_id(int codec_id) {
        this.codec_id = codec_id;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getReseved() {
        return reseved;
    }

    public void setReseved(String reseved) {
        this.reseved = reseved;
    }

    /**
     * Writes the least significant byte first: 0x12345678 becomes 78 56 34 12.
     */
    private  static final byte[] intToByteArray_Little(int i) {
        return new byte[] {
                (byte)(i),
                (byte)(i >>> 8),
                (byte)(i >>> 16),
                (byte)(i >>> 24)
                };
    }

}
