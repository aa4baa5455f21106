/*
 * Holds the device ID and domain name strings that CloudStorageBean$$TypeAdapter fills from and
 * writes to <CloudStorage>. Each stays null when its child is missing and is then omitted from
 * output.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Network/CloudStorage: the cloud storage binding of the device.
 */
@Xml(name = "CloudStorage")
public class CloudStorageBean implements Serializable {
    @PropertyElement(name = "DeviceID")
    private String deviceID;
    @PropertyElement(name = "DomainName")
    private String domainName;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
}
