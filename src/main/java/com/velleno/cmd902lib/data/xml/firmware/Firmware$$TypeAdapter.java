/*
 * Maps one Firmware element to a Firmware bean and back. Name, Version and LangCn are copied as
 * text and TotalSize is parsed as an int, each by its own binder that fromXml selects by tag name.
 * FirmwareListBean$$TypeAdapter obtains this adapter through config.getTypeAdapter for every
 * Firmware entry, so the same rules apply to each list item.
 */
package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes Firmware by hand, one binder per known child tag.
 */
public class Firmware$$TypeAdapter implements TypeAdapter<Firmware> {
    /**
     * Four entries, added once in the constructor and consulted for every child tag.
     */
    private Map<String, ChildElementBinder<Firmware>> childElementBinders = new HashMap<>();

    public Firmware$$TypeAdapter() {
        // Each binder consumes the child's attributes before its text. In strict mode a non-xmlns
        // attribute on Name aborts the read.
        childElementBinders.put("Name", new ChildElementBinder<Firmware>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Firmware value) throws IOException {
                skipAttributes(reader, config);
                value.setName(reader.nextTextContent());
            }
        });
        childElementBinders.put("Version", new ChildElementBinder<Firmware>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Firmware value) throws IOException {
                skipAttributes(reader, config);
                value.setVersion(reader.nextTextContent());
            }
        });
        childElementBinders.put("LangCn", new ChildElementBinder<Firmware>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Firmware value) throws IOException {
                skipAttributes(reader, config);
                value.setLangCn(reader.nextTextContent());
            }
        });
        // The text must parse as an int, so <TotalSize>1048576</TotalSize> stores 1048576. This is
        // the only numeric field of the bean.
        childElementBinders.put("TotalSize", new ChildElementBinder<Firmware>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Firmware value) throws IOException {
                skipAttributes(reader, config);
                value.setTotalSize(reader.nextTextContentAsInt());
            }
        });
    }

    /**
     * When called from FirmwareListBean$$TypeAdapter, the reader stands after a Firmware name, and
     * that caller closes the element with endElement after this returns. Properties without a
     * child stay null. A repeated child, such as two Version tags, keeps the second value.
     */
    @Override
    public Firmware fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        Firmware value = new Firmware();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<Firmware> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Binders stop after the text, so the child's end tag is consumed here.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Skips the unknown child through its end tag, so no endElement call is
                    // needed.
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

    /**
     * Writes nothing for a null bean, which also covers null entries in a firmware list. Children
     * come out in the order Name, Version, LangCn, TotalSize, each only when non-null.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Firmware value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // The list adapter passes "Firmware" explicitly, so the default applies only when the name
        // is null.
        writer.beginElement(elementName == null ? "Firmware" : elementName);
        if (value.getName() != null) {
            writer.beginElement("Name");
            writer.textContent(value.getName());
            writer.endElement();
        }
        if (value.getVersion() != null) {
            writer.beginElement("Version");
            writer.textContent(value.getVersion());
            writer.endElement();
        }
        if (value.getLangCn() != null) {
            writer.beginElement("LangCn");
            writer.textContent(value.getLangCn());
            writer.endElement();
        }
        if (value.getTotalSize() != null) {
            writer.beginElement("TotalSize");
            writer.textContent(value.getTotalSize());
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
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
