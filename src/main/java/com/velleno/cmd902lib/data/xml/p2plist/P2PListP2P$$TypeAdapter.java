/*
 * Converts a single <P2P> element to and from P2PListP2P, mapping the <ID>, <UUID> and <SubKey>
 * children onto its three fields. Reading is driven by a tag-to-binder table built once in the
 * constructor. fromXml walks the children, hands each known tag to its binder, and returns when no
 * child or text remains, leaving the closing tag to its caller. toXml writes the fields back in a
 * fixed order and omits any that are null. Unmapped attributes, tags or text raise IOException
 * only when the config asks for strict reading.
 */
package com.velleno.cmd902lib.data.xml.p2plist;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes P2PListP2P by hand, one binder per known child tag.
 */
public class P2PListP2P$$TypeAdapter implements TypeAdapter<P2PListP2P> {
    private Map<String, ChildElementBinder<P2PListP2P>> childElementBinders = new HashMap<>();

    public P2PListP2P$$TypeAdapter() {
        // Each binder first drops the child's own attributes, then reads its text. A repeated tag
        // overwrites the earlier value, so <ID>1</ID><ID>2</ID> leaves id 2.
        childElementBinders.put("ID", new ChildElementBinder<P2PListP2P>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, P2PListP2P value) throws IOException {
                skipAttributes(reader, config);
                // The text is parsed as an int here; the field remains null only when no <ID> tag
                // appears.
                value.setId(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("UUID", new ChildElementBinder<P2PListP2P>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, P2PListP2P value) throws IOException {
                skipAttributes(reader, config);
                value.setUuid(reader.nextTextContent());
            }
        });
        childElementBinders.put("SubKey", new ChildElementBinder<P2PListP2P>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, P2PListP2P value) throws IOException {
                skipAttributes(reader, config);
                value.setSubKey(reader.nextTextContent());
            }
        });
    }

    @Override
    public P2PListP2P fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        P2PListP2P value = new P2PListP2P();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<P2PListP2P> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Non-strict mode drops the unknown child with all its content and keeps
                    // reading the siblings.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, P2PListP2P value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // Fields go out in the order ID, UUID, SubKey, whatever order they were read in. A null
        // field leaves no tag at all, not an empty one.
        writer.beginElement(elementName == null ? "P2P" : elementName);
        if (value.getId() != null) {
            writer.beginElement("ID");
            writer.textContent(value.getId());
            writer.endElement();
        }
        if (value.getUuid() != null) {
            writer.beginElement("UUID");
            writer.textContent(value.getUuid());
            writer.endElement();
        }
        if (value.getSubKey() != null) {
            writer.beginElement("SubKey");
            writer.textContent(value.getSubKey());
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
            // Because skipAttributes runs on this element and on each known child, strict mode
            // rejects attributes at either level.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            // The value must be consumed before hasAttribute can move on to the next attribute.
            reader.skipAttributeValue();
        }
    }
}
