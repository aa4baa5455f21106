/*
 * Reads and writes a PeoplePolygonRegion XML element as a
 * DeviceFunctionListAppUIPeoplePolygonRegion with one Boolean, Support. One binder is registered
 * in the constructor. fromXml loops over the element's attributes, children and text, sending
 * <Support> to that binder. toXml emits the element with Support only when it is non-null.
 * Unmapped input either throws an IOException or is skipped, depending on
 * config.exceptionOnUnreadXml(). Unlike accessor-based mapping, this adapter reads and writes the
 * model's package-private field directly.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @see DeviceFunctionListAppUIPeoplePolygonRegion
 */
public class DeviceFunctionListAppUIPeoplePolygonRegion$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUIPeoplePolygonRegion> {

    /**
     * Tag name to binder lookup, built once in the constructor. Only Support is present, so any
     * other child counts as unmapped.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAppUIPeoplePolygonRegion>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAppUIPeoplePolygonRegion$$TypeAdapter() {

        // Runs with the reader just past the <Support> tag name, positioned on its attributes.
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListAppUIPeoplePolygonRegion>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPeoplePolygonRegion value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // Namespace declarations (names starting with xmlns) always pass; other
                    // attributes abort only in strict mode.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Assigns the package-private field directly rather than calling setSupport. This
                // compiles only because adapter and model share a package.
                value.Support = reader.nextTextContentAsBoolean();

            }
        });
    }

    @Override
    public DeviceFunctionListAppUIPeoplePolygonRegion fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Each call builds a new object, so a missing <Support> leaves the field null.
        DeviceFunctionListAppUIPeoplePolygonRegion value = new DeviceFunctionListAppUIPeoplePolygonRegion();

        // Attributes
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                String errorMessage = "Could not map the xml attribute with the name '" + attributeName
                        + "' at path " + reader.getPath() + " to java class. "
                        + "Have you annotated such a field in your java class to map this xml attribute? "
                        + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                throw new IOException(errorMessage);
            } else {
                reader.skipAttributeValue();
            }
        }


        // Element content
        while (true) {
            // Each pass handles one child element or one run of text. When neither is left, the
            // loop exits without consuming the closing tag.
            if (reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                // A repeated <Support> finds the same binder again and overwrites the earlier
                // value, so <Support>true</Support><Support>false</Support> ends as false.
                ChildElementBinder<DeviceFunctionListAppUIPeoplePolygonRegion> elementBinder = childElementBinders.get(elementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, value);
                    // Skip rest of element (e.g. subelements of <value>text<sub/>text</value>) and make sure we move on
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        String errorMessage = "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. "
                                + "Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                        throw new IOException(errorMessage);
                    } else {
                        // In lenient mode, unknown children and everything nested in them are
                        // skipped.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    String errorMessage = "Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
                            + "Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                    throw new IOException(errorMessage);
                } else {
                    // In lenient mode, text lying directly inside PeoplePolygonRegion is thrown
                    // away.
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAppUIPeoplePolygonRegion value, String elementName) throws IOException {
        // A null object writes no element at all.
        if (value == null) {
            return;
        }

        // Without an explicit elementName, the tag defaults to PeoplePolygonRegion, the same name
        // given in the model's @Xml annotation.
        if (elementName == null) {
            writer.beginElement("PeoplePolygonRegion");
        } else {
            writer.beginElement(elementName);
        }


        // A null Support is left out entirely rather than written as empty text.
        if (value.Support != null) {
            writer.beginElement("Support");

            if (value.Support != null) {
                writer.textContent(value.Support);
            }


            writer.endElement();
        }


        // Closes the outer element opened above.
        writer.endElement();
    }
}
