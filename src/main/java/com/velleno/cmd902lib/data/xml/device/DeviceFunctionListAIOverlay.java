/*
 * Serializable holder for the <AIOverlay> capability; the Boolean mirrors the <Human> child's text
 * and is null when that child was not in the XML.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AIOverlay>.
 */
@Xml(name = "AIOverlay")
public class DeviceFunctionListAIOverlay implements Serializable {
    @PropertyElement(name = "Human")
    private Boolean human;

    public Boolean getHuman() {
        return human;
    }

    public void setHuman(Boolean human) {
        this.human = human;
    }
}
