/*
 * Holds the three values of a vehicle_registration_plate element: one Boolean flag and two
 * strings, each null until a setter runs. Its annotation names are the same tag strings the
 * matching TypeAdapter uses when reading and writing.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "vehicle_registration_plate")
public class DeviceInfo902Vehicle_registration_plate implements Serializable {
    /**
     * Stays null when the tag is missing from the input, and is then omitted on output.
     */
    @PropertyElement(name = "IsSupportActiveCode")
    private Boolean IsSupportActiveCode;

    public void setIsSupportActiveCode(Boolean IsSupportActiveCode) {
        this.IsSupportActiveCode = IsSupportActiveCode;
    }

    public Boolean getIsSupportActiveCode() {
        return this.IsSupportActiveCode;
    }




    @PropertyElement(name = "ActiveStatus")
    private String ActiveStatus;

    public void setActiveStatus(String ActiveStatus) {
        this.ActiveStatus = ActiveStatus;
    }

    public String getActiveStatus() {
        return this.ActiveStatus;
    }




    @PropertyElement(name = "ActiveFunction")
    private String ActiveFunction;

    public void setActiveFunction(String ActiveFunction) {
        this.ActiveFunction = ActiveFunction;
    }

    public String getActiveFunction() {
        return this.ActiveFunction;
    }
}
