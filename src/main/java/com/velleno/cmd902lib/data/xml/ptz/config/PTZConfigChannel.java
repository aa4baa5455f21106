/*
 * Holds channel settings as nullable fields: Integer Speed, Address and Bitrate, Boolean Enable,
 * String Protocol, and nested PTZProtocolList and PTZWatch objects. PTZConfigChannel$$TypeAdapter
 * fills them through the setters when reading and reads them through the getters when writing.
 */
package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PTZConfigChannel")
public class PTZConfigChannel implements Serializable {

    @PropertyElement
    private Integer Speed;



    @PropertyElement
    private Integer Address;


    /**
     * Nested object read and written by its own adapter; null when the XML lacks that child.
     */
    @Element
    private PTZProtocolList PTZProtocolList;

    @PropertyElement
    private Boolean Enable;


    @PropertyElement
    private Integer Bitrate;

    /**
     * Kept as the raw element text, with no parsing.
     */
    @PropertyElement
    private String Protocol;

    /**
     * Also nested and optional; a null value is left out of the written XML.
     */
    @Element
    private PTZWatch PTZWatch;

    public PTZProtocolList getPTZProtocolList() {
        return PTZProtocolList;
    }

    public void setPTZProtocolList(PTZProtocolList PTZProtocolList) {
        this.PTZProtocolList = PTZProtocolList;
    }

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setAddress(Integer address) {
        Address = address;
    }

    public Integer getAddress() {
        return Address;
    }

    public Integer getBitrate() {
        return Bitrate;
    }

    public void setBitrate(Integer bitrate) {
        Bitrate = bitrate;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }

    public String getProtocol() {
        return Protocol;
    }

    public void setSpeed(Integer speed) {
        Speed = speed;
    }

    public Integer getSpeed() {
        return Speed;
    }

    public void setPTZWatch(PTZWatch PTZWatch) {
        this.PTZWatch = PTZWatch;
    }

    public PTZWatch getPTZWatch() {
        return PTZWatch;
    }
}
