/*
 * Serializable holder for the <AboutChannel> capability; its only content is the nested
 * ChannelList object, null when the XML had no <ChannelList> child.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AboutChannel>.
 */
@Xml(name = "AboutChannel")
public class DeviceFunctionListAboutChannel implements Serializable {
    /**
     * A single object, not a list: one ChannelList per AboutChannel.
     */
    @Element(name = "ChannelList")
    private DeviceFunctionListAboutChannelChannelList channelList;

    public DeviceFunctionListAboutChannelChannelList getChannelList() {
        return channelList;
    }

    public void setChannelList(DeviceFunctionListAboutChannelChannelList channelList) {
        this.channelList = channelList;
    }
}
