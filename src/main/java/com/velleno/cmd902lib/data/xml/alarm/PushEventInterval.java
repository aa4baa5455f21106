/*
 * Holds one optional Motion value as an Integer, set by its type adapter from the Motion child.
 * Null means the tag was absent, and toXml then omits it.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/1/PushEventInterval: seconds between two motion pushes.
 */
@Xml(name = "PushEventInterval")
public class PushEventInterval implements Serializable {
    @PropertyElement(name = "Motion")
    private Integer motion;

    public Integer getMotion() {
        return motion;
    }

    public void setMotion(Integer motion) {
        this.motion = motion;
    }
}
