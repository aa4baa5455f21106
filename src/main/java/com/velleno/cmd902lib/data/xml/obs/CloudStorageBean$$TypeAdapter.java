/*
 * Maps the <CloudStorage> element to a CloudStorageBean with two text children, <DeviceID> and
 * <DomainName>, and writes it back. fromXml skips the root's attributes, then dispatches each
 * child by exact tag name to a binder that skips the child's attributes and stores its text.
 * Unmatched children and loose text are dropped, or cause an IOException in strict mode. toXml
 * writes the root, then DeviceID, then DomainName, leaving out any that are null.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes CloudStorageBean by hand, one binder per known child tag.
 */
public class CloudStorageBean$$TypeAdapter implements TypeAdapter<CloudStorageBean> {
    /**
     * Holds two binders registered in the constructor. Lookups are case-sensitive, so <DeviceId>
     * would not match.
     */
    private Map<String, ChildElementBinder<CloudStorageBean>> childElementBinders = new HashMap<>();

    public CloudStorageBean$$TypeAdapter() {
        childElementBinders.put("DeviceID", new ChildElementBinder<CloudStorageBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, CloudStorageBean value) throws IOException {
                skipAttributes(reader, config);
                // Stores the text unchanged. An element with no text leaves whatever value the
                // reader returns for empty content.
                value.setDeviceID(reader.nextTextContent());
            }
        });
        childElementBinders.put("DomainName", new ChildElementBinder<CloudStorageBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, CloudStorageBean value) throws IOException {
                skipAttributes(reader, config);
                // Like DeviceID, the domain name is taken as raw text without validation.
                value.setDomainName(reader.nextTextContent());
            }
        });
    }

    @Override
    public CloudStorageBean fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        CloudStorageBean value = new CloudStorageBean();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A second <DomainName> child runs the same binder and replaces the first value.
                ChildElementBinder<CloudStorageBean> binder = childElementBinders.get(elementName);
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
    public void toXml(XmlWriter writer, TikXmlConfig config, CloudStorageBean value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // Defaults to "CloudStorage", the name declared on CloudStorageBean, when the caller
        // passes no element name.
        writer.beginElement(elementName == null ? "CloudStorage" : elementName);
        if (value.getDeviceID() != null) {
            writer.beginElement("DeviceID");
            writer.textContent(value.getDeviceID());
            writer.endElement();
        }
        // Each string is written only when set, so a bean with just a device ID produces a single
        // child.
        if (value.getDomainName() != null) {
            writer.beginElement("DomainName");
            writer.textContent(value.getDomainName());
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
