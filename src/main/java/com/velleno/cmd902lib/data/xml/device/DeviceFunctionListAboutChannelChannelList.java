/*
 * Serializable bean that carries one nested Channel element for the XML binding. The getter and
 * setter store and return that reference unchanged.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AboutChannelChannelList>.
 */
@Xml(name = "AboutChannelChannelList")
public class DeviceFunctionListAboutChannelChannelList implements Serializable {
    /**
     * Null until a Channel child is bound or the setter is called.
     */
    @Element(name = "Channel")
    private DeviceFunctionListAboutChannelChannelListChannel channel;

    public DeviceFunctionListAboutChannelChannelListChannel getChannel() {
        return channel;
    }

    public void setChannel(DeviceFunctionListAboutChannelChannelListChannel channel) {
        this.channel = channel;
    }
}
