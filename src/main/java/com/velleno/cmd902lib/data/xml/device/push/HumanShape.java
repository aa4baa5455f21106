/*
 * Holds one nullable Boolean taken from the Support child of a HumanShape element. It stays null
 * until it is set, and being Serializable lets the whole object be passed on.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Maps a <HumanShape> element whose only child is <Support>.
 */
@Xml(name = "HumanShape")
public class HumanShape implements Serializable {
    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
