/*
 * Converts between a DigitZoom XML element and a DeviceFunctionListAppUIDigitZoom object whose
 * only value is the Boolean held in a Support child element. The constructor fills a map from
 * child tag name to a reading routine. fromXml checks the current element's attributes, then loops
 * over its children and text, passing each known child to its routine. toXml writes the same shape
 * back. In both the routine and the main loop, config.exceptionOnUnreadXml() decides whether an
 * unmapped attribute, element or text raises an IOException or is skipped.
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
 * @see DeviceFunctionListAppUIDigitZoom
 */
public class DeviceFunctionListAppUIDigitZoom$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUIDigitZoom> {

    /**
     * Maps child tag names to the code that reads them. It is filled once in the constructor and
     * only read afterwards, and lookups are exact and case-sensitive, so <support> finds no
     * binder.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAppUIDigitZoom>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAppUIDigitZoom$$TypeAdapter() {

        // Binder for <Support>. fromXml calls it after opening the element and consuming its name,
        // so the reader is positioned on the element's attributes.
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListAppUIDigitZoom>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIDigitZoom value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // Attributes whose names start with xmlns are namespace declarations and are
                    // skipped even in strict mode; any other attribute fails only when strict.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Reads the element's text as a Boolean and stores it through the setter. The
                // closing tag is consumed afterwards by fromXml's endElement call.
                value.setSupport(reader.nextTextContentAsBoolean());

            }
        });
    }

    @Override
    public DeviceFunctionListAppUIDigitZoom fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new object is made for each call, so Support stays null when the input has no
        // <Support> child.
        DeviceFunctionListAppUIDigitZoom value = new DeviceFunctionListAppUIDigitZoom();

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
            // Runs until neither a child element nor text remains. The break then leaves the
            // enclosing end tag for the caller to consume.
            if (reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                // An unknown tag returns null here and falls through to the strict-or-skip choice
                // below.
                ChildElementBinder<DeviceFunctionListAppUIDigitZoom> elementBinder = childElementBinders.get(elementName);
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
                        // In lenient mode, an unknown element is dropped together with all its
                        // nested content, and reading continues at the next sibling.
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
                    // In lenient mode, stray text placed directly inside DigitZoom is discarded
                    // instead of failing the read.
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAppUIDigitZoom value, String elementName) throws IOException {
        // A null object writes nothing, not even an empty element.
        if (value == null) {
            return;
        }

        // A null elementName falls back to DigitZoom, which matches the model's @Xml name. A
        // caller nesting the object under another tag passes that tag name instead.
        if (elementName == null) {
            writer.beginElement("DigitZoom");
        } else {
            writer.beginElement(elementName);
        }


        // Support is written only when set. A null Support therefore produces an element with no
        // children, and reading that back leaves Support null again.
        if (value.getSupport() != null) {
            writer.beginElement("Support");

            if (value.getSupport() != null) {
                writer.textContent(value.getSupport());
            }


            writer.endElement();
        }


        // Closes the element opened above; every beginElement here must be matched by an
        // endElement.
        writer.endElement();
    }
}
