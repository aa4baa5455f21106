/*
 * Holds one AssistantInterface entry (a channel number, a type and a status), with each field
 * mapped by TikXml from a child element of the same name.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AssistantInterface")
public class PilotLampBeanAssistantInterface implements Serializable {

    /**
     * Declared as Integer rather than int, so a missing ChannelID child stays null and toXml then
     * omits it.
     */
    @PropertyElement
    private Integer ChannelID;
    @PropertyElement
    private String AssistantInterfaceType;
    @PropertyElement
    private String Status;

    /**
     * Renders every field, including null ones, and puts quotes around the two strings.
     */
    @Override
    public String toString() {
        return "PilotLampBeanAssistantInterface{" +
                "ChannelID=" + ChannelID +
                ", AssistantInterfaceType='" + AssistantInterfaceType + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }

    public void setChannelID(Integer ChannelID) {
        this.ChannelID = ChannelID;
    }

    public Integer getChannelID() {
        return ChannelID;
    }

    public void setAssistantInterfaceType(String AssistantInterfaceType) {
        this.AssistantInterfaceType = AssistantInterfaceType;
    }

    public String getAssistantInterfaceType() {
        return AssistantInterfaceType;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }
}
