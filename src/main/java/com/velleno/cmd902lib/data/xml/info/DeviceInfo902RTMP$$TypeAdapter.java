/*
 * Maps the <RTMP> element of device info to an empty DeviceInfo902RTMP and back. Reading consumes
 * the element's attributes first and then loops over its content. No binders are registered, so
 * every child element and any text is either skipped or, when the config asks for exceptions on
 * unread XML, rejected with an IOException. Writing emits only an empty element.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DeviceInfo902RTMP by hand, one binder per known child tag.
 */
public class DeviceInfo902RTMP$$TypeAdapter implements TypeAdapter<DeviceInfo902RTMP> {
    /**
     * Stays empty, so the lookup in fromXml always misses. For example, <RTMP><Url>x</Url></RTMP>
     * yields an empty object in lenient mode and an IOException naming <Url> in strict mode.
     */
    private Map<String, ChildElementBinder<DeviceInfo902RTMP>> childElementBinders = new HashMap<>();

    public DeviceInfo902RTMP$$TypeAdapter() {
    }

    @Override
    public DeviceInfo902RTMP fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceInfo902RTMP value = new DeviceInfo902RTMP();
        // Attributes come before any content in the stream, so they are consumed before the loop
        // looks for children.
        skipAttributes(reader, config);
        // Runs until the reader is at neither a child element nor text, which is the closing tag
        // of <RTMP>; the caller then ends that element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceInfo902RTMP> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Consumes the whole unknown child including its end tag, so no endElement
                    // call follows on this path.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceInfo902RTMP value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // A null name falls back to "RTMP", so a caller writing the root element can pass null.
        writer.beginElement(elementName == null ? "RTMP" : elementName);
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
