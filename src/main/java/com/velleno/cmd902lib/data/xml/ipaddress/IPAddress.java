/*
 * Holds the wired card's address text and its DHCP settings as read and written by
 * IPAddress$$TypeAdapter. Each field stays null when its child element is absent, and null fields
 * are left out when the bean is written back.
 */
package com.velleno.cmd902lib.data.xml.ipaddress;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Network/Interfaces/1/IPAddress of the wired card.
 */
@Xml(name = "IPAddress")
public class IPAddress implements Serializable {
    @Element(name = "DHCP")
    private IPAddressDHCP dhcp;
    @PropertyElement(name = "IPAddress")
    private String ipAddress;

    public IPAddressDHCP getDhcp() {
        return dhcp;
    }

    public void setDhcp(IPAddressDHCP dhcp) {
        this.dhcp = dhcp;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
