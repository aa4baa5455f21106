/*
 * Wraps the list of Firmware entries read from a CloudUpgradeFirmwareList element.
 */
package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * /System/CloudUpgradeFirmwareList: firmware the device may upgrade to.
 */
@Xml(name = "CloudUpgradeFirmwareList")
public class FirmwareListBean implements Serializable {
    @Element(name = "Firmware")
    private List<Firmware> firmware;

    public List<Firmware> getFirmware() {
        return firmware;
    }

    public void setFirmware(List<Firmware> firmware) {
        this.firmware = firmware;
    }
}
