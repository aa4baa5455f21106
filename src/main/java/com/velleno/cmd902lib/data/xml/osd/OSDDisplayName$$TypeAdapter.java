/*
 * Converts OSDDisplayName to and from XML. Name is read as text, PosX and PosY as integers, and
 * Enable as a boolean, each after its attributes have been skipped. Writing emits Name, PosX, PosY
 * and Enable in that order and leaves out null fields. For example, input containing only Name and
 * PosX with the value 10 gives an object with posX 10 and with posY and enable null, and writing
 * that object back yields just those two children.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes OSDDisplayName by hand, one binder per known child tag.
 */
public class OSDDisplayName$$TypeAdapter implements TypeAdapter<OSDDisplayName> {
    /**
     * Maps each property tag to the code that parses its text into the matching setter.
     */
    private Map<String, ChildElementBinder<OSDDisplayName>> childElementBinders = new HashMap<>();

    public OSDDisplayName$$TypeAdapter() {
        childElementBinders.put("Name", new ChildElementBinder<OSDDisplayName>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDDisplayName value) throws IOException {
                // Attributes on the Name element must be consumed before its text can be read.
                skipAttributes(reader, config);
                value.setName(reader.nextTextContent());
            }
        });
        childElementBinders.put("PosX", new ChildElementBinder<OSDDisplayName>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDDisplayName value) throws IOException {
                skipAttributes(reader, config);
                // The parsed int is boxed into an Integer; an absent PosX stays null, which is
                // different from 0.
                value.setPosX(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("PosY", new ChildElementBinder<OSDDisplayName>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDDisplayName value) throws IOException {
                skipAttributes(reader, config);
                // The same parsing as PosX; the two values are independent, so either one may be
                // missing.
                value.setPosY(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<OSDDisplayName>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDDisplayName value) throws IOException {
                skipAttributes(reader, config);
                // The parsed boolean is boxed; a missing Enable stays null rather than false.
                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public OSDDisplayName fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Starts with every field null, so only the tags present in the input are filled in.
        OSDDisplayName value = new OSDDisplayName();
        skipAttributes(reader, config);
        // Stops when no child or text is left, so the caller can consume the closing tag.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<OSDDisplayName> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Unknown children are skipped in lenient mode and are not kept.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text outside the property children is rejected in strict mode and skipped
                // otherwise.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, OSDDisplayName value, String elementName) throws IOException {
        // A null value writes nothing.
        if (value == null) {
            return;
        }
        // The default tag is DisplayName, the same tag that OSD uses for this child.
        writer.beginElement(elementName == null ? "DisplayName" : elementName);
        if (value.getName() != null) {
            writer.beginElement("Name");
            writer.textContent(value.getName());
            writer.endElement();
        }
        // The null check matters because passing the Integer to the writer unboxes it, and
        // unboxing null throws NullPointerException.
        if (value.getPosX() != null) {
            writer.beginElement("PosX");
            writer.textContent(value.getPosX());
            writer.endElement();
        }
        if (value.getPosY() != null) {
            writer.beginElement("PosY");
            writer.textContent(value.getPosY());
            writer.endElement();
        }
        // The same unboxing reason applies to the Boolean Enable.
        if (value.getEnable() != null) {
            writer.beginElement("Enable");
            writer.textContent(value.getEnable());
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
