/*
 * Holds two nullable Boolean flags taken from the Support and OffDutyCount children of an
 * OffDutyDetect element. Each stays null until its own child is read or its setter is called.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Maps an <OffDutyDetect> push capability.
 */
@Xml(name = "OffDutyDetect")
public class OffDutyDetect implements Serializable {
    @PropertyElement(name = "Support")
    private Boolean support;
    /**
     * Declared Boolean like Support, so the adapter parses this child's text with the same Boolean
     * conversion.
     */
    @PropertyElement(name = "OffDutyCount")
    private Boolean offDutyCount;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getOffDutyCount() {
        return offDutyCount;
    }

    public void setOffDutyCount(Boolean offDutyCount) {
        this.offDutyCount = offDutyCount;
    }
}
