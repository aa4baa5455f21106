/*
 * Converts an <AboutChannel> element to a DeviceFunctionListAboutChannel and back, with one nested
 * <ChannelList> child. Its binder reads no text itself but hands the reader to the adapter the
 * config returns for DeviceFunctionListAboutChannelChannelList, which parses that whole subtree,
 * attributes included. toXml mirrors this, asking the same adapter to write the nested object
 * under the tag name "ChannelList".
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DeviceFunctionListAboutChannel by hand, one binder per known child tag.
 */
public class DeviceFunctionListAboutChannel$$TypeAdapter implements TypeAdapter<DeviceFunctionListAboutChannel> {
    /**
     * Only "ChannelList" is registered; any other child is unmapped.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAboutChannel>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAboutChannel$$TypeAdapter() {
        childElementBinders.put("ChannelList", new ChildElementBinder<DeviceFunctionListAboutChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannel value) throws IOException {
                // Builds a fresh object per <ChannelList>, so a repeated element replaces the
                // earlier one instead of merging with it.
                value.setChannelList(config.getTypeAdapter(DeviceFunctionListAboutChannelChannelList.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public DeviceFunctionListAboutChannel fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAboutChannel value = new DeviceFunctionListAboutChannel();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAboutChannel> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // The nested adapter returns when its element has no more children, leaving
                    // this adapter to close <ChannelList> here.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // End of <AboutChannel>; channelList is still null if no <ChannelList> came.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAboutChannel value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // The default "AboutChannel" is used only when the caller gives no name.
        writer.beginElement(elementName == null ? "AboutChannel" : elementName);
        if (value.getChannelList() != null) {
            // Passing "ChannelList" explicitly matters: the nested adapter's own default tag is
            // "AboutChannelChannelList", which would not match this class's binder key when read
            // back.
            config.getTypeAdapter(DeviceFunctionListAboutChannelChannelList.class).toXml(writer, config, value.getChannelList(), "ChannelList");
        }
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
