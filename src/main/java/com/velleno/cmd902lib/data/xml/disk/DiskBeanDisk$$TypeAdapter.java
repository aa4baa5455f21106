/*
 * Converts a Disk XML element to a DiskBeanDisk and back. The constructor fills a tag-to-binder
 * map once. fromXml walks the element's children and hands each known tag to its binder, which
 * reads the text and calls the matching setter. Anything else is skipped or rejected according to
 * config.exceptionOnUnreadXml(). toXml writes the non-null properties back as child elements in a
 * fixed order.
 */
package com.velleno.cmd902lib.data.xml.disk;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DiskBeanDisk by hand, one binder per known child tag.
 */
public class DiskBeanDisk$$TypeAdapter implements TypeAdapter<DiskBeanDisk> {
    /**
     * Keyed by exact, case-sensitive tag name and filled only in the constructor. A null lookup
     * result is how fromXml recognises a tag it cannot map.
     */
    private Map<String, ChildElementBinder<DiskBeanDisk>> childElementBinders = new HashMap<>();

    public DiskBeanDisk$$TypeAdapter() {
        // Binders run after the child's name has been read, so each one consumes the child's
        // attributes before reading its text. The child's end tag is left for fromXml to close.
        childElementBinders.put("DiskFormatStatus", new ChildElementBinder<DiskBeanDisk>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DiskBeanDisk value) throws IOException {
                skipAttributes(reader, config);
                value.setDiskFormatStatus(reader.nextTextContent());
            }
        });
        childElementBinders.put("DiskStorageAttribute", new ChildElementBinder<DiskBeanDisk>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DiskBeanDisk value) throws IOException {
                skipAttributes(reader, config);
                value.setDiskStorageAttribute(reader.nextTextContent());
            }
        });
        // Parses the text as a long, so <AvailableCapacity>2048</AvailableCapacity> stores 2048. A
        // repeated tag keeps the last value because the setter overwrites.
        childElementBinders.put("AvailableCapacity", new ChildElementBinder<DiskBeanDisk>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DiskBeanDisk value) throws IOException {
                skipAttributes(reader, config);
                value.setAvailableCapacity(reader.nextTextContentAsLong());
            }
        });
        childElementBinders.put("TotalCapacity", new ChildElementBinder<DiskBeanDisk>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DiskBeanDisk value) throws IOException {
                skipAttributes(reader, config);
                value.setTotalCapacity(reader.nextTextContentAsLong());
            }
        });
    }

    /**
     * Expects the reader just after the Disk element's name, with its attributes unread, and
     * returns before the end tag, which the caller closes. Lenient example:
     * <Disk><TotalCapacity>4096</TotalCapacity><Extra/></Disk> gives totalCapacity 4096, leaves
     * the other three fields null and skips Extra.
     */
    @Override
    public DiskBeanDisk fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DiskBeanDisk value = new DiskBeanDisk();
        skipAttributes(reader, config);
        while (true) {
            // Ends once neither a child element nor text remains, which means the end tag comes
            // next.
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DiskBeanDisk> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // No endElement follows because skipRemainingElement consumes the unknown
                    // child through its end tag.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, DiskBeanDisk value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "Disk" : elementName);
        // Null properties are left out rather than written empty, so reading the output back
        // leaves them null, and no null ever reaches textContent.
        if (value.getDiskFormatStatus() != null) {
            writer.beginElement("DiskFormatStatus");
            writer.textContent(value.getDiskFormatStatus());
            writer.endElement();
        }
        if (value.getDiskStorageAttribute() != null) {
            writer.beginElement("DiskStorageAttribute");
            writer.textContent(value.getDiskStorageAttribute());
            writer.endElement();
        }
        if (value.getAvailableCapacity() != null) {
            writer.beginElement("AvailableCapacity");
            writer.textContent(value.getAvailableCapacity());
            writer.endElement();
        }
        if (value.getTotalCapacity() != null) {
            writer.beginElement("TotalCapacity");
            writer.textContent(value.getTotalCapacity());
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
