/*
 * Converts the wired card's <IPAddress> element to an IPAddress and back. The root and a child
 * share the tag name: the outer element is handled by fromXml, and the inner one by the binder for
 * the text property. A <DHCP> child is handed to the IPAddressDHCP adapter fetched from the
 * config, which must have one registered. Writing mirrors reading, emitting DHCP before the inner
 * IPAddress and leaving out whichever field is null.
 */
package com.velleno.cmd902lib.data.xml.ipaddress;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes IPAddress by hand, one binder per known child tag.
 */
public class IPAddress$$TypeAdapter implements TypeAdapter<IPAddress> {
    /**
     * Filled once in the constructor. Keys are exact, case-sensitive tag names looked up for each
     * child of the root.
     */
    private Map<String, ChildElementBinder<IPAddress>> childElementBinders = new HashMap<>();

    public IPAddress$$TypeAdapter() {
        childElementBinders.put("DHCP", new ChildElementBinder<IPAddress>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, IPAddress value) throws IOException {
                // The nested adapter reads until the DHCP element's content ends. The surrounding
                // loop then calls endElement to close <DHCP>.
                value.setDhcp(config.getTypeAdapter(IPAddressDHCP.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("IPAddress", new ChildElementBinder<IPAddress>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, IPAddress value) throws IOException {
                // The inner tag's attributes must be consumed before its text can be read.
                skipAttributes(reader, config);
                value.setIpAddress(reader.nextTextContent());
            }
        });
    }

    @Override
    public IPAddress fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        IPAddress value = new IPAddress();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A repeated child tag runs its binder again, so the last occurrence overwrites
                // earlier ones.
                ChildElementBinder<IPAddress> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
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
    public void toXml(XmlWriter writer, TikXmlConfig config, IPAddress value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "IPAddress" : elementName);
        if (value.getDhcp() != null) {
            // Passes "DHCP" explicitly, so the nested element keeps the tag that the constructor's
            // binder key expects when read back.
            config.getTypeAdapter(IPAddressDHCP.class).toXml(writer, config, value.getDhcp(), "DHCP");
        }
        if (value.getIpAddress() != null) {
            // Writes the inner tag with the same name as the root, matching the "IPAddress" binder
            // key.
            writer.beginElement("IPAddress");
            writer.textContent(value.getIpAddress());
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
