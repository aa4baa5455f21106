/*
 * Network configuration; wired and wireless addresses are kept in different fields.
 */
package com.welteren.gcd10000.core.entity;

public class NetcfcVO {
    // 1=有线，其他=无线
    public int type;
    public int dhcp;
    // 有线地址为数值
    public long ip, netmask, gw, dns1, dns2;
    public String mac;
    // 无线地址为字符串
    public String s_ip, s_netmask, s_gw, s_dns1, s_dns2;
}
