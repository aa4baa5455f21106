/*
 * Holds a track capability with an optional support flag and an optional count, each null when its
 * tag was not present in the XML.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Track")
public class Track implements Serializable {
    @PropertyElement
    private Boolean Support;
    /**
     * Boxed so that a missing <Count> stays null instead of becoming 0.
     */
    @PropertyElement
    private Integer Count;

    public void setSupport(Boolean support) {
        this.Support = support;
    }

    public Boolean getSupport() {
        return this.Support;
    }

    public void setCount(Integer count) {
        this.Count = count;
    }

    public Integer getCount() {
        return this.Count;
    }

}
