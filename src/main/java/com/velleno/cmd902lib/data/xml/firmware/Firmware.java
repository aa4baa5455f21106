/*
 * Four properties of one firmware entry: name, version and LangCn as text, and total size as an
 * integer. Instances are built by Firmware$$TypeAdapter and collected in FirmwareListBean.
 */
package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * One firmware of the upgrade list; TotalSize is in bytes.
 */
@Xml(name = "Firmware")
public class Firmware implements Serializable {
    /**
     * These tag names must stay equal to the keys in Firmware$$TypeAdapter for each property to
     * round-trip.
     */
    @PropertyElement(name = "Name")
    private String name;
    @PropertyElement(name = "Version")
    private String version;
    @PropertyElement(name = "LangCn")
    private String langCn;
    /**
     * Integer, so an entry without TotalSize keeps null rather than 0.
     */
    @PropertyElement(name = "TotalSize")
    private Integer totalSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLangCn() {
        return langCn;
    }

    public void setLangCn(String langCn) {
        this.langCn = langCn;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }
}
