/*
 * Maps the DevicePowerManageCfg element to and from its object through TikXml's TypeAdapter.
 * fromXml creates an empty object, handles the root's attributes, then routes each child tag to
 * its binder, which parses the text as an integer. toXml writes the root with a DeviceWorkMode
 * child only when a mode is set. config.exceptionOnUnreadXml() chooses between throwing
 * IOException and skipping for anything unmapped.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DevicePowerManageCfg by hand, one binder per known child tag.
 */
public class DevicePowerManageCfg$$TypeAdapter implements TypeAdapter<DevicePowerManageCfg> {
    /**
     * Keys are exact, case-sensitive tag names, and only DeviceWorkMode is registered.
     */
    private Map<String, ChildElementBinder<DevicePowerManageCfg>> childElementBinders = new HashMap<>();

    public DevicePowerManageCfg$$TypeAdapter() {
        childElementBinders.put("DeviceWorkMode", new ChildElementBinder<DevicePowerManageCfg>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DevicePowerManageCfg value) throws IOException {
                // The child's attributes must be passed before its text is read.
                skipAttributes(reader, config);
                // The text is read as an int and boxed into the Integer field, so
                // <DeviceWorkMode>2</DeviceWorkMode> gives 2. A repeated tag keeps the last value.
                value.setDeviceWorkMode(reader.nextTextContentAsInt());
            }
        });
    }

    @Override
    public DevicePowerManageCfg fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DevicePowerManageCfg value = new DevicePowerManageCfg();
        skipAttributes(reader, config);
        // The loop returns only when no child element or text is left inside this element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DevicePowerManageCfg> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // This closes the child the binder read, so the next pass starts at its next
                    // sibling.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // In lenient mode an unknown element is dropped with everything nested inside
                    // it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                // In lenient mode, text directly inside the root is dropped.
                reader.skipTextContent();
            } else {
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DevicePowerManageCfg value, String elementName) throws IOException {
        // A null value writes nothing, not even an empty element.
        if (value == null) {
            return;
        }
        // A caller can give the root another tag name; null falls back to DevicePowerManageCfg.
        writer.beginElement(elementName == null ? "DevicePowerManageCfg" : elementName);
        // A null mode omits the child, so reading the output back leaves the field null again.
        if (value.getDeviceWorkMode() != null) {
            writer.beginElement("DeviceWorkMode");
            writer.textContent(value.getDeviceWorkMode());
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            // In strict mode "xmlns:xsi" is still skipped, while any other attribute throws.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
