/*
 * Holds the SrcWidth, SrcHeight, DstWidth and DstHeight values of a Resolution element as boxed
 * integers. The paired type adapter fills them through the setters while reading and reads them
 * through the getters while writing.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Resolution")
public class DeviceFunctionListAppUISnapshotResListResolution implements Serializable {
    /**
     * Integer rather than int, so a missing element stays null; toXml then omits it instead of
     * writing 0.
     */
    @PropertyElement(name = "SrcWidth")
    private Integer SrcWidth;

    @PropertyElement(name = "SrcHeight")
    private Integer SrcHeight;

    @PropertyElement(name = "DstWidth")
    private Integer DstWidth;

    @PropertyElement(name = "DstHeight")
    private Integer DstHeight;

    /**
     * Lists all four values and prints null for any that were not present in the parsed XML.
     */
    @Override
    public String toString() {
        return "DeviceFunctionListAppUISnapshotResListResolution{" +
                "SrcWidth=" + SrcWidth +
                ", SrcHeight=" + SrcHeight +
                ", DstWidth=" + DstWidth +
                ", DstHeight=" + DstHeight +
                '}';
    }

    public void setSrcWidth(Integer SrcWidth) {
        this.SrcWidth = SrcWidth;
    }

    public Integer getSrcWidth() {
        return SrcWidth;
    }

    public void setSrcHeight(Integer SrcHeight) {
        this.SrcHeight = SrcHeight;
    }

    public Integer getSrcHeight() {
        return SrcHeight;
    }

    public void setDstWidth(Integer DstWidth) {
        this.DstWidth = DstWidth;
    }

    public Integer getDstWidth() {
        return DstWidth;
    }

    public void setDstHeight(Integer DstHeight) {
        this.DstHeight = DstHeight;
    }

    public Integer getDstHeight() {
        return DstHeight;
    }
}
