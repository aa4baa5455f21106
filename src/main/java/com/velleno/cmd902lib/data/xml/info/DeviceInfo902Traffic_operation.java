/*
 * Holds the three values of a traffic_operation element: a Boolean flag and two strings, all
 * nullable and null until set. The tag names in its annotations are the same strings the matching
 * TypeAdapter uses for lookup and output.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "traffic_operation")
public class DeviceInfo902Traffic_operation implements Serializable {
    /**
     * Null after reading when the tag was absent; a null value is left out when written.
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
