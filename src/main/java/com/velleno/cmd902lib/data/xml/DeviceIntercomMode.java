/*
 * Holds the IntercomMode text of a DeviceIntercomMode element. DeviceIntercomMode$$TypeAdapter
 * sets it while reading and writes it only when it is non-null. Serializable lets it travel in a
 * Bundle.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/DeviceIntercomMode: FullDuplex or HalfDuplex talk-back.
 */
@Xml(name = "DeviceIntercomMode")
public class DeviceIntercomMode implements Serializable {
    @PropertyElement(name = "IntercomMode")
    private String intercomMode;

    public String getIntercomMode() {
        return intercomMode;
    }

    public void setIntercomMode(String intercomMode) {
        this.intercomMode = intercomMode;
    }
}
