/*
 * Converts a <P2PList> element to and from a P2PList holding a list of P2P entries. Each <P2P>
 * child goes to whatever adapter the config returns for P2PListP2P. fromXml expects the reader to
 * be already inside the opening tag and stops before the closing tag, leaving endElement to its
 * caller; toXml writes the whole element. Both consult the config's strict flag to decide whether
 * to throw or skip unmapped content.
 */
package com.velleno.cmd902lib.data.xml.p2plist;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes P2PList by hand, one binder per known child tag.
 */
public class P2PList$$TypeAdapter implements TypeAdapter<P2PList> {
    /**
     * Keyed by exact child tag name; any tag not found here counts as unmapped.
     */
    private Map<String, ChildElementBinder<P2PList>> childElementBinders = new HashMap<>();

    public P2PList$$TypeAdapter() {
        childElementBinders.put("P2P", new ChildElementBinder<P2PList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, P2PList value) throws IOException {
                // The list is created lazily, so a <P2PList> with no <P2P> children leaves it null
                // rather than empty.
                if (value.getP2P() == null) {
                    value.setP2P(new ArrayList<P2PListP2P>());
                }
                // Each <P2P> appends to the list, so two children yield a list of two in document
                // order.
                value.getP2P().add(config.getTypeAdapter(P2PListP2P.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public P2PList fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        P2PList value = new P2PList();
        skipAttributes(reader, config);
        // Loops until the reader shows neither a child element nor text, which marks the start of
        // the parent's end tag.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<P2PList> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Closes the child the binder just read; the unknown-tag branch skips the
                    // child whole instead.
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
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, P2PList value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "P2PList" : elementName);
        // A null list still writes an empty <P2PList></P2PList>; each item is written under the
        // fixed tag P2P.
        if (value.getP2P() != null) {
            for (P2PListP2P item : value.getP2P()) {
                config.getTypeAdapter(P2PListP2P.class).toXml(writer, config, item, "P2P");
            }
        }
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            // This is a prefix test, so both xmlns and xmlns:x pass even in strict mode.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
