/*
 * Converts Region objects to and from XML with the TikXml reader and writer. Reading starts in
 * fromXml, which creates an empty Region and handles the element's own attributes. It then walks
 * the children and hands each named child to its binder in childElementBinders, which parses the
 * text as an int and calls the matching setter. Writing runs the other way in toXml: it emits one
 * child element for each non-null coordinate or ID inside a wrapper element. The binder map is the
 * only state; it is built once per adapter instance and only read after that.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Region$$TypeAdapter implements TypeAdapter<Region> {

    /**
     * Maps each recognised child tag name, matched exactly and case-sensitively, to the code that
     * fills the matching Region field. fromXml treats any tag not in this map as unknown.
     */
    private Map<String, ChildElementBinder<Region>> childElementBinders = new HashMap<>();

    {
        // The five binders work the same way. Each first goes through the child element's own
        // attributes: a name not starting with xmlns throws when the config asks for all XML to be
        // read, and is skipped otherwise. Only then is the element's text read as an int and
        // stored.
        childElementBinders.put("BottomRightY", new ChildElementBinder<Region>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Region value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // If BottomRightY appears more than once, each occurrence calls the setter again,
                // so the last value read is the one kept.
                value.setBottomRightY(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("BottomRightX", new ChildElementBinder<Region>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Region value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setBottomRightX(reader.nextTextContentAsInt());
            }
        });
        // ID is parsed exactly like the coordinates, so its text has to be an integer, not free
        // text.
        childElementBinders.put("ID", new ChildElementBinder<Region>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Region value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setID(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("TopLeftY", new ChildElementBinder<Region>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Region value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setTopLeftY(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("TopLeftX", new ChildElementBinder<Region>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Region value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setTopLeftX(reader.nextTextContentAsInt());
            }
        });
    }

    @Override
    public Region fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Any field whose child element never appears stays null, and toXml relies on that to
        // leave it out.
        Region instance = new Region();
        // No field maps to an attribute on the Region element itself, so each attribute is either
        // rejected or skipped. Names starting with xmlns are always skipped, so namespace
        // declarations never raise the error.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() +
                        " to java class. " +
                        "Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with " +
                        "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }
        // Runs until the content holds neither another child element nor text, which marks the end
        // of this Region. The method does not close the Region element itself; that is left to the
        // caller.
        while (true) {
            if (reader.hasElement()) {
                // beginElement has to come before nextElementName. The binder reads only the
                // child's content, so endElement is called here after it returns to close that
                // child before the next one is examined.
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<Region> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else {
                    // An unknown child element throws only when exceptionOnUnreadXml is set.
                    // Otherwise the rest of that child, including anything nested inside it, is
                    // skipped and the loop carries on.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + ">" +
                                " at path '" + reader.getPath() + "' to java class. " +
                                "Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Region has no field for loose text, so text placed directly inside the Region
                // element is treated like an unknown element: it is an error or it is discarded.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to " +
                            "map the xml element's text content? Otherwise you can turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else { // no field with TEXT_CONTENT_TAG found but skip content as it is turned off
                    reader.skipTextContent();
                }
            } else {
                return instance;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Region value, String elementName) throws IOException {
        // A null Region writes nothing at all, not even an empty element.
        if (value == null) {
            return;
        }
        // A null elementName falls back to the tag Region, so a parent adapter can pass its own
        // tag name instead.
        if (elementName == null) {
            writer.beginElement("Region");
        } else {
            writer.beginElement(elementName);
        }
        // Children are written in a fixed order, BottomRightY, BottomRightX, ID, TopLeftY,
        // TopLeftX, whatever order they were read in, and null fields are left out. For example,
        // ID 3 and TopLeftX 10 with the rest null give
        // <Region><ID>3</ID><TopLeftX>10</TopLeftX></Region>.
        if (value.getBottomRightY() != null) {
            writer.beginElement("BottomRightY");
            if (value.getBottomRightY() != null) {
                writer.textContent(value.getBottomRightY());
            }
            writer.endElement();
        }
        if (value.getBottomRightX() != null) {
            writer.beginElement("BottomRightX");
            if (value.getBottomRightX() != null) {
                writer.textContent(value.getBottomRightX());
            }
            writer.endElement();
        }
        if (value.getID() != null) {
            writer.beginElement("ID");
            if (value.getID() != null) {
                writer.textContent(value.getID());
            }
            writer.endElement();
        }
        if (value.getTopLeftY() != null) {
            writer.beginElement("TopLeftY");
            if (value.getTopLeftY() != null) {
                writer.textContent(value.getTopLeftY());
            }
            writer.endElement();
        }
        if (value.getTopLeftX() != null) {
            writer.beginElement("TopLeftX");
            if (value.getTopLeftX() != null) {
                writer.textContent(value.getTopLeftX());
            }
            writer.endElement();
        }
        // Closes the wrapper opened above, so every beginElement in this method is matched by an
        // endElement.
        writer.endElement();
    }

}
