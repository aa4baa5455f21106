/*
 * Reads an <AwakeSchedule> element into a DeviceFunctionListAwakeSchedule and writes it back. The
 * constructor registers one binder, for <Support>. fromXml walks the children, hands <Support> to
 * that binder, and skips or rejects everything else per config.exceptionOnUnreadXml(). toXml
 * mirrors this, emitting <Support> only when it holds a value, so an absent tag round-trips as
 * absent.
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
 * Reads and writes DeviceFunctionListAwakeSchedule by hand, one binder per known child tag.
 */
public class DeviceFunctionListAwakeSchedule$$TypeAdapter implements TypeAdapter<DeviceFunctionListAwakeSchedule> {
    /**
     * Built once per adapter and only read afterwards, so the same binders serve every fromXml
     * call.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAwakeSchedule>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAwakeSchedule$$TypeAdapter() {
        // The binder is entered with the reader on <Support>'s attributes. It consumes those, then
        // parses the text as a Boolean into the setter. A repeated <Support> calls it again, so
        // the last one wins.
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListAwakeSchedule>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAwakeSchedule value) throws IOException {
                skipAttributes(reader, config);
                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public DeviceFunctionListAwakeSchedule fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAwakeSchedule value = new DeviceFunctionListAwakeSchedule();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAwakeSchedule> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // The binder leaves the closing </Support> unread; this call consumes it
                    // before the next sibling.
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
                // Neither a child nor text remains; the caller closes <AwakeSchedule> itself.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAwakeSchedule value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "AwakeSchedule" : elementName);
        // Null means <Support> was absent or never set, and then no Support child is written at
        // all. Example: setSupport(true) yields a Support child, while null yields <AwakeSchedule>
        // with no children.
        if (value.getSupport() != null) {
            writer.beginElement("Support");
            writer.textContent(value.getSupport());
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
            // Strict mode still lets namespace declarations through, e.g. "xmlns:x". This also
            // applies on <Support>, since its binder calls this method.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
