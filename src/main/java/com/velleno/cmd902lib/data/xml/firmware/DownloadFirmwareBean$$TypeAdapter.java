/*
 * Maps a CloudUpgradeDownloadStatus element to a DownloadFirmwareBean and back. Three binders,
 * keyed by Status, SentSize and TotalSize, each parse the child's text as an int and store it
 * through a setter. fromXml drives the binders over the children, and toXml writes the set values
 * back. Unknown children, stray text and attributes are skipped, or raise an IOException when
 * config.exceptionOnUnreadXml() is on.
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
 * Reads and writes DownloadFirmwareBean by hand, one binder per known child tag.
 */
public class DownloadFirmwareBean$$TypeAdapter implements TypeAdapter<DownloadFirmwareBean> {
    /**
     * Tag-name lookup for fromXml; it holds exactly the three entries added in the constructor.
     */
    private Map<String, ChildElementBinder<DownloadFirmwareBean>> childElementBinders = new HashMap<>();

    public DownloadFirmwareBean$$TypeAdapter() {
        // The child's attributes are consumed first because they precede its text. In strict mode
        // any non-xmlns attribute on the child fails the whole read.
        childElementBinders.put("Status", new ChildElementBinder<DownloadFirmwareBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DownloadFirmwareBean value) throws IOException {
                skipAttributes(reader, config);
                value.setStatus(reader.nextTextContentAsInt());
            }
        });
        // Parsed as an int, so <SentSize>512</SentSize> stores the Integer 512. A second SentSize
        // replaces the first.
        childElementBinders.put("SentSize", new ChildElementBinder<DownloadFirmwareBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DownloadFirmwareBean value) throws IOException {
                skipAttributes(reader, config);
                value.setSentSize(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("TotalSize", new ChildElementBinder<DownloadFirmwareBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DownloadFirmwareBean value) throws IOException {
                skipAttributes(reader, config);
                value.setTotalSize(reader.nextTextContentAsInt());
            }
        });
    }

    /**
     * Starts just after the element name and stops before the end tag, which its caller closes.
     * Any of the three children may be absent and then stays null, so
     * <CloudUpgradeDownloadStatus><Status>1</Status></CloudUpgradeDownloadStatus> leaves sentSize
     * and totalSize null.
     */
    @Override
    public DownloadFirmwareBean fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DownloadFirmwareBean value = new DownloadFirmwareBean();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DownloadFirmwareBean> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Binders leave the child's end tag unread, so it is consumed here.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // In lenient mode the unknown child is skipped whole, end tag included, so no
                    // endElement is needed.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly in the root rather than in a child cannot be mapped to any
                // field.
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
     * Returns without writing for a null bean. The root defaults to "CloudUpgradeDownloadStatus"
     * when no name is given, and the children appear in the order Status, SentSize, TotalSize.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DownloadFirmwareBean value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "CloudUpgradeDownloadStatus" : elementName);
        // Only set values are written, so an unset status produces no Status element at all.
        if (value.getStatus() != null) {
            writer.beginElement("Status");
            writer.textContent(value.getStatus());
            writer.endElement();
        }
        if (value.getSentSize() != null) {
            writer.beginElement("SentSize");
            writer.textContent(value.getSentSize());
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
