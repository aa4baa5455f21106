/*
 * Serializable network settings in string form, all set by one constructor.
 */
package com.welteren.gcd10000.core.entity;

import java.io.Serializable;

public class NetworkVO implements Serializable {
    // wire|wireless
    public String type;
    public String dhcp;
    public String ip;
    public String netmask;
    public String gateway;
    public String mac;
    public String dns1;
    public String dns2;

    /**
     * Arguments follow the field order, gateway sits between netmask and mac, and nothing is
     * validated.
     */
    public NetworkVO(String type, String dhcp, String ip, String netmask, String gateway, String mac, String dns1, String dns2) {
        this.type = type;
        this.dhcp = dhcp;
        this.ip = ip;
        this.netmask = netmask;
        this.gateway = gateway;
        this.mac = mac;
        this.dns1 = dns1;
        this.dns2 = dns2;
    }
}
