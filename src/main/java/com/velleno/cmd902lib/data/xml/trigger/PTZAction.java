/*
 * Holds one PTZAction XML element's ActionName, ActionNum and ChannelID as a Serializable object
 * for PTZAction$$TypeAdapter. The fields are object types, so a tag absent from the XML stays
 * null, and the field names match the tag names the adapter binds.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PTZAction")
public class PTZAction implements Serializable {
    @PropertyElement
    private String ActionName;
    @PropertyElement
    private Integer ActionNum;
    @PropertyElement
    private Integer ChannelID;

    public void setChannelID(Integer channelID) {
        ChannelID = channelID;
    }

    public Integer getChannelID() {
        return ChannelID;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public String getActionName() {
        return ActionName;
    }

    public void setActionNum(Integer actionNum) {
        ActionNum = actionNum;
    }

    public Integer getActionNum() {
        return ActionNum;
    }
}
