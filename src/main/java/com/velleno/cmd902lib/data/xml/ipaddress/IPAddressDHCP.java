/*
 * Carries one tri-state flag: null when <Enable> was absent, otherwise the true or false that
 * IPAddressDHCP$$TypeAdapter parsed.
 */
package com.velleno.cmd902lib.data.xml.ipaddress;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Whether the address comes from DHCP.
 */
@Xml(name = "DHCP")
public class IPAddressDHCP implements Serializable {
    @PropertyElement(name = "Enable")
    private Boolean enable;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
