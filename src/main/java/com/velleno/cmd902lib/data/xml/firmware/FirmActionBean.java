/*
 * Two text values, a passport and a firmware name, that FirmActionBean$$TypeAdapter writes as
 * Passport and FirmwareName children of a CloudUpgradeDownload element.
 */
package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Body of the firmware download start and terminate commands.
 */
@Xml(name = "CloudUpgradeDownload")
public class FirmActionBean implements Serializable {
    /**
     * A property left null is omitted from the written XML instead of being sent as an empty
     * element.
     */
    @PropertyElement(name = "Passport")
    private String passport;
    @PropertyElement(name = "FirmwareName")
    private String firmwareName;

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }
}
