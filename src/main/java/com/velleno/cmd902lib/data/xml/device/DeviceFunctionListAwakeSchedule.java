/*
 * Holds whether the device reports <AwakeSchedule> support; the Boolean stays null when the
 * <Support> tag is missing, and the adapter then writes nothing for it.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AwakeSchedule>.
 */
@Xml(name = "AwakeSchedule")
public class DeviceFunctionListAwakeSchedule implements Serializable {
    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
