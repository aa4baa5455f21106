/*
 * Holds one access point record. The seven @PropertyElement fields map to XML child elements with
 * the same names, while savePassword is a plain field with no XML mapping. Instances are ordered
 * by SSID through compareTo.
 */
package com.velleno.cmd902lib.data.xml.wifi;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "WIFIAccessPoint")
public class WifiInfoBean implements Serializable, Comparable<WifiInfoBean> {
    @PropertyElement
    private Integer ID;

    @PropertyElement
    private String SSID;

    @PropertyElement
    private String MACAddress;  // Mac 地址

    @PropertyElement
    private Integer SignalValue; // 信号强度

    @PropertyElement
    private String Authentication;  // 安全模式

    @PropertyElement
    private String EncryptType; // 加密类型
    @PropertyElement
    private Integer WirelessMode; // 无线模式


    /**
     * This field is not annotated, so the XML adapter neither reads nor writes it; it starts as
     * false.
     */
    boolean savePassword = false;            // 是否保存密码

    @Override
    public String toString() {
        return "WifiInfoBean{" +
                "ID=" + ID +
                ", SSID='" + SSID + '\'' +
                ", MACAddress='" + MACAddress + '\'' +
                ", SignalValue=" + SignalValue +
                ", Authentication='" + Authentication + '\'' +
                ", EncryptType='" + EncryptType + '\'' +
                ", WirelessMode=" + WirelessMode +
                ", savePassword=" + savePassword +
                '}';
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getID() {
        return ID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getSSID() {
        return SSID;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setSignalValue(Integer signalValue) {
        this.SignalValue = signalValue;
    }

    public Integer getSignalValue() {
        return SignalValue;
    }

    public void setAuthentication(String authentication) {
        this.Authentication = authentication;
    }

    public String getAuthentication() {
        return Authentication;
    }

    public void setEncryptType(String encryptType) {
        EncryptType = encryptType;
    }

    public String getEncryptType() {
        return EncryptType;
    }

    public void setWirelessMode(Integer wirelessMode) {
        this.WirelessMode = wirelessMode;
    }

    public Integer getWirelessMode() {
        return WirelessMode;
    }

    /**
     * Boxes the primitive field, so this getter never returns null.
     */
    public Boolean getSavePassword() {
        return savePassword;
    }

    /**
     * The argument must not be null, because it is unboxed into the primitive field and a null
     * would throw NullPointerException.
     */
    public void setSavePassword(Boolean savePassword) {
        this.savePassword = savePassword;
    }

    /**
     * Compares the other record's SSID with this one's, which reverses the natural string order,
     * so sorting puts "Beta" before "Alpha". Both SSIDs must be non-null.
     */
    @Override
    public int compareTo(WifiInfoBean o) {
        return o.getSSID().compareTo(getSSID());
    }
}
