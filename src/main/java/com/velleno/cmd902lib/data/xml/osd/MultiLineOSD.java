/*
 * Holds several overlay text lines and one time overlay. The list keeps the order of the OSD
 * elements read and is null when none were present.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * /Pictures/%s/MultiOSDV2: text lines and the time overlay.
 */
@Xml(name = "MultiLineOSD")
public class MultiLineOSD implements Serializable {
    /**
     * Each entry is an OSDMulti although the tag is OSD; setOSD stores the given list itself, so
     * the caller and this object share it.
     */
    @Element(name = "OSD")
    private List<OSDMulti> OSD;
    @Element(name = "DisplayTime")
    private OSDDisplayTime displayTime;

    public List<OSDMulti> getOSD() {
        return OSD;
    }

    public void setOSD(List<OSDMulti> OSD) {
        this.OSD = OSD;
    }

    public OSDDisplayTime getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(OSDDisplayTime displayTime) {
        this.displayTime = displayTime;
    }
}
