/*
 * Holds whether the focus capability is supported. Null means the <Support> tag was absent, so
 * unboxing it directly can throw.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <Focus>.
 */
@Xml(name = "Focus")
public class Focus implements Serializable {
    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
