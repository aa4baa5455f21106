/*
 * Carries the three integers of a download status reply. DownloadFirmwareBean$$TypeAdapter reads
 * and writes it, leaving any property whose element is missing as null.
 */
package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/CloudUpgradeDownloadStatus: 0 cancelled, 1 downloading, 2 done, 3 failed.
 */
@Xml(name = "CloudUpgradeDownloadStatus")
public class DownloadFirmwareBean implements Serializable {
    /**
     * Integer rather than int, so an absent Status stays null instead of reading as 0, a value
     * that has its own meaning here.
     */
    @PropertyElement(name = "Status")
    private Integer status;
    @PropertyElement(name = "SentSize")
    private Integer sentSize;
    @PropertyElement(name = "TotalSize")
    private Integer totalSize;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSentSize() {
        return sentSize;
    }

    public void setSentSize(Integer sentSize) {
        this.sentSize = sentSize;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }
}
