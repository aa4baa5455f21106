/*
 * Turns a PirDetect element into a PirDetect object and back without reflection. The constructor
 * fills a map from child tag name to a binder that reads that child's text into one setter.
 * fromXml walks the children and dispatches through that map, while toXml writes each non-null
 * property in a fixed order. The TikXmlConfig strict flag decides whether anything unmapped,
 * including attributes, fails the read or is skipped.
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
 * Reads and writes PirDetect by hand, one binder per known child tag.
 */
public class PirDetect$$TypeAdapter implements TypeAdapter<PirDetect> {
    /**
     * Keys must match the child tag exactly, case included, because lookup is a plain HashMap get;
     * each adapter instance fills its own map once in the constructor and only reads it
     * afterwards.
     */
    private Map<String, ChildElementBinder<PirDetect>> childElementBinders = new HashMap<>();

    public PirDetect$$TypeAdapter() {
        childElementBinders.put("Enable", new ChildElementBinder<PirDetect>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PirDetect value) throws IOException {
                skipAttributes(reader, config);
                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Senstive", new ChildElementBinder<PirDetect>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PirDetect value) throws IOException {
                skipAttributes(reader, config);
                value.setSenstive(reader.nextTextContent());
            }
        });
    }

    @Override
    public PirDetect fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PirDetect value = new PirDetect();
        // The reader starts inside the already opened PirDetect element, so its attributes must be
        // drained before the first child can be reached.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A child that appears twice calls its setter twice, so the last occurrence wins.
                ChildElementBinder<PirDetect> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Binders only read the content, so the child is closed here; the skip branch
                    // below consumes the whole unknown element itself and needs no endElement.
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
                // Neither a child nor text means the closing tag comes next; the loop leaves it
                // unread, and the caller ends the element just as this method does after each
                // child binder.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PirDetect value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "PirDetect" : elementName);
        // A null property produces no tag at all rather than an empty one, so an object with only
        // enable set writes a PirDetect element holding just an Enable child.
        if (value.getEnable() != null) {
            writer.beginElement("Enable");
            writer.textContent(value.getEnable());
            writer.endElement();
        }
        if (value.getSenstive() != null) {
            writer.beginElement("Senstive");
            writer.textContent(value.getSenstive());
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
            // Only the name prefix is checked, so a namespace declaration such as xmlns:x still
            // passes in strict mode.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
