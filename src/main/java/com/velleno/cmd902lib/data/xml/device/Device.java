/*
 * Holds the fields of a device element as nullable wrappers and nested objects, each mapped by a
 * TikXml annotation to a child tag of the same name. Null marks a field that was absent from the
 * XML, and the adapter writes only non-null fields back out.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Device")
public class Device implements Serializable {


    /**
     * PropertyElement fields hold plain text children; the Element fields below hold nested
     * objects that have their own adapters.
     */
    @PropertyElement
    private Integer StreamCount;
    @PropertyElement
    private Integer AlarmOutCount;
    @PropertyElement
    private Integer AlarmInCount;
    @Element
    private DeviceFunctionList FunctionList;
    @Element
    private DeviceFunctionListAboutChannel FunctionListAboutChannel;
    @Element
    private DeviceXVRChnResource XVRChnResource;
    @PropertyElement
    private Boolean SubHistoryStreamSupport;

    /**
     * Builds the text from the three counts and both function lists; the nested objects contribute
     * through their own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "Device{" +
                "StreamCount=" + StreamCount +
                ", AlarmOutCount=" + AlarmOutCount +
                ", AlarmInCount=" + AlarmInCount +
                ", FunctionList=" + FunctionList +
                ", FunctionListAboutChannel=" + FunctionListAboutChannel +
                '}';
    }

    public DeviceXVRChnResource getXVRChnResource() {
        return XVRChnResource;
    }

    public void setXVRChnResource(DeviceXVRChnResource XVRChnResource) {
        this.XVRChnResource = XVRChnResource;
    }

    public Boolean getSubHistoryStreamSupport() {
        return SubHistoryStreamSupport;
    }

    public void setSubHistoryStreamSupport(Boolean subHistoryStreamSupport) {
        SubHistoryStreamSupport = subHistoryStreamSupport;
    }

    public void setStreamCount(Integer streamCount){
        StreamCount = streamCount;
    }

    public Integer getStreamCount() {
        return StreamCount;
    }

    public void setAlarmOutCount(Integer alarmOutCount) {
        AlarmOutCount = alarmOutCount;
    }

    public Integer getAlarmOutCount() {
        return AlarmOutCount;
    }

    public void setAlarmInCount(Integer alarmInCount) {
        AlarmInCount = alarmInCount;
    }

    public Integer getAlarmInCount() {
        return AlarmInCount;
    }

    public void setFunctionList(DeviceFunctionList FunctionList) {
        this.FunctionList = FunctionList;
    }

    public DeviceFunctionList getFunctionList() {
        return FunctionList;
    }

    public void setFunctionListAboutChannel(DeviceFunctionListAboutChannel FunctionListAboutChannel) {
        this.FunctionListAboutChannel = FunctionListAboutChannel;
    }

    public DeviceFunctionListAboutChannel getFunctionListAboutChannel() {
        return FunctionListAboutChannel;
    }
}
