/*
 * Holds the <Support> flag of the <LeftRight> PTZ capability; a null Boolean means the tag was
 * absent when the element was read.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <LeftRight>.
 */
@Xml(name = "LeftRight")
public class LeftRight implements Serializable {
    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
