/*
 * Carries the BeepAlert section's single enable flag, which stays null when the Enable element was
 * absent.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "BeepAlert")
public class TriggerBeepAlert implements Serializable {
    @PropertyElement
    private Boolean Enable;

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }
}
