/*
 * Wraps one media frame with its parsed header and copies bytes out of the caller's buffer in one
 * of two layouts, chosen by constructor.
 */
package com.welteren.gcd10000.core.entity;

public class VideoNodeByProtocol {

    public RealMediaHeader m_header;

    public byte[] pAVData;

    public byte[] allData;

    public int nAVDataSize;

    /**
     * 复制带头部的完整数据以及头部之后的媒体数据
     */
    public VideoNodeByProtocol(RealMediaHeader m_header, byte[] pAVData, int nAVDataSize) {
        super();

        this.m_header = m_header;
        // The source starts with LENGTH_HEAD header bytes; with nAVDataSize 100, allData gets
        // bytes 0–127 and pAVData gets bytes 28–127.
        this.allData = new byte[RealMediaHeader.LENGTH_HEAD + nAVDataSize];
        System.arraycopy(pAVData, 0, allData, 0, RealMediaHeader.LENGTH_HEAD + nAVDataSize);
        this.pAVData = new byte[nAVDataSize];
        System.arraycopy(pAVData, RealMediaHeader.LENGTH_HEAD, this.pAVData, 0, nAVDataSize);

        this.nAVDataSize = nAVDataSize;
    }

    /**
     * 仅复制媒体数据，不含头部
     */
    public VideoNodeByProtocol(RealMediaHeader m_header, byte[] pAVData, int nAVDataSize, int j) {
        super();
        this.m_header = m_header;
        // Here the source holds media only, copied from offset 0, and allData stays null.
        this.pAVData = new byte[nAVDataSize];
        System.arraycopy(pAVData, 0, this.pAVData, 0, nAVDataSize);
        this.nAVDataSize = nAVDataSize;
    }

    @Override
    public String toString() {
        return "VideoNodeByProtocol [" + ", frametype=" + m_header.frametype + ", tv_sec=" + m_header.getTv_sec() + ", tv_msec=" + m_header.getTv_msec() + ", nAVDataSize=" + nAVDataSize + "]";
    }

}
