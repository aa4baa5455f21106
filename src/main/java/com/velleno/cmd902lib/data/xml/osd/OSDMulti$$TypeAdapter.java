/*
 * Converts one line of a multi-line overlay, OSDMulti, to and from XML. Text is read as a string,
 * X and Y as integers, and Enable as a boolean, each after skipping attributes. Writing emits
 * Text, X, Y and Enable in that order and leaves out null fields. MultiLineOSD calls this adapter
 * once for every OSD child, so each call builds a fresh object.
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
 * Reads and writes OSDMulti by hand, one binder per known child tag.
 */
public class OSDMulti$$TypeAdapter implements TypeAdapter<OSDMulti> {
    /**
     * Maps the four property tags to the code that parses and stores them; the tags differ from
     * OSDDisplayName, which uses Name, PosX and PosY.
     */
    private Map<String, ChildElementBinder<OSDMulti>> childElementBinders = new HashMap<>();

    public OSDMulti$$TypeAdapter() {
        childElementBinders.put("Text", new ChildElementBinder<OSDMulti>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDMulti value) throws IOException {
                // Attributes precede the text and must be consumed before nextTextContent.
                skipAttributes(reader, config);
                value.setText(reader.nextTextContent());
            }
        });
        childElementBinders.put("X", new ChildElementBinder<OSDMulti>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDMulti value) throws IOException {
                skipAttributes(reader, config);
                // Boxed into an Integer, so an absent X stays null rather than 0.
                value.setX(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("Y", new ChildElementBinder<OSDMulti>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDMulti value) throws IOException {
                skipAttributes(reader, config);
                // Parsed the same way as X and set independently, so either value may be missing.
                value.setY(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<OSDMulti>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSDMulti value) throws IOException {
                skipAttributes(reader, config);
                // A missing Enable stays null, which is not the same as false.
                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public OSDMulti fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new object is built for each call, so the lines in MultiLineOSD's list never share
        // state.
        OSDMulti value = new OSDMulti();
        skipAttributes(reader, config);
        // Returns when no child or text is left, so MultiLineOSD's loop can end the OSD element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<OSDMulti> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Unknown children are skipped in lenient mode and are not kept for writing.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text outside the property children raises IOException in strict mode and is
                // skipped otherwise.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, OSDMulti value, String elementName) throws IOException {
        // A null value writes nothing, which is how null items in MultiLineOSD's list end up
        // omitted.
        if (value == null) {
            return;
        }
        // The default tag OSD matches the tag that MultiLineOSD passes for each item.
        writer.beginElement(elementName == null ? "OSD" : elementName);
        if (value.getText() != null) {
            writer.beginElement("Text");
            writer.textContent(value.getText());
            writer.endElement();
        }
        // The null check also prevents a NullPointerException when the Integer is unboxed for the
        // writer.
        if (value.getX() != null) {
            writer.beginElement("X");
            writer.textContent(value.getX());
            writer.endElement();
        }
        if (value.getY() != null) {
            writer.beginElement("Y");
            writer.textContent(value.getY());
            writer.endElement();
        }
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
