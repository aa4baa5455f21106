/*
 * Groups the name overlay and the time overlay of a picture; either one stays null when its
 * element is missing.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Pictures/%s/OSD: the name and time overlays.
 */
@Xml(name = "OSD")
public class OSD implements Serializable {
    /**
     * Both fields are null until their tags are read or a setter is called, and a null field is
     * left out on output.
     */
    @Element(name = "DisplayName")
    private OSDDisplayName displayName;
    @Element(name = "DisplayTime")
    private OSDDisplayTime displayTime;

    public OSDDisplayName getDisplayName() {
        return displayName;
    }

    public void setDisplayName(OSDDisplayName displayName) {
        this.displayName = displayName;
    }

    public OSDDisplayTime getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(OSDDisplayTime displayTime) {
        this.displayTime = displayTime;
    }
}
