/*
 * Serializable holder for one Boolean, which TikXml binds to the <Support> child element.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Maps a <FireDetect> element whose only child is <Support>.
 */
@Xml(name = "FireDetect")
public class FireDetect implements Serializable {
    /**
     * Boxed Boolean, so it remains null when no <Support> child is present.
     */
    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
