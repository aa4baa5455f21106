/*
 * Holds the <DualBand> flag of a <WiFiCap> element; null means the tag was absent.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <WiFiCap>.
 */
@Xml(name = "WiFiCap")
public class DeviceFunctionListWiFiCap implements Serializable {
    @PropertyElement(name = "DualBand")
    private Boolean dualBand;

    public Boolean getDualBand() {
        return dualBand;
    }

    public void setDualBand(Boolean dualBand) {
        this.dualBand = dualBand;
    }
}
