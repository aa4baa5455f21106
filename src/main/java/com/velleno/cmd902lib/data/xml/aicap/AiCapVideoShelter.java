/*
 * Carries one nullable flag, support, for the VideoShelter element. Null means the support child
 * was absent from the XML, not that it was false.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "VideoShelter")
public class AiCapVideoShelter implements Serializable {
    @PropertyElement
    private Boolean support;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }
}
