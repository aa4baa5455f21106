/*
 * Converts PassengerFlowUpperLimit to and from XML through TikXml. The constructor registers one
 * binder per child tag. fromXml loops over the element's content and routes known tags to their
 * binder; the config's strict flag decides whether everything else throws or is skipped. toXml
 * mirrors this and writes <Support> only when it is set. Attributes are never kept, at the root or
 * on <Support>.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes PassengerFlowUpperLimit by hand, one binder per known child tag.
 */
public class PassengerFlowUpperLimit$$TypeAdapter implements TypeAdapter<PassengerFlowUpperLimit> {
    /**
     * Filled once in the constructor and only read after that; lookups match tag names exactly.
     */
    private Map<String, ChildElementBinder<PassengerFlowUpperLimit>> childElementBinders = new HashMap<>();

    public PassengerFlowUpperLimit$$TypeAdapter() {
        childElementBinders.put("Support", new ChildElementBinder<PassengerFlowUpperLimit>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PassengerFlowUpperLimit value) throws IOException {
                skipAttributes(reader, config);
                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public PassengerFlowUpperLimit fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // support stays null if no <Support> child arrives; a repeated <Support> overwrites the
        // earlier value.
        PassengerFlowUpperLimit value = new PassengerFlowUpperLimit();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<PassengerFlowUpperLimit> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Closes the child the binder read, so the loop continues at the next sibling.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Lenient mode drops the unknown child with its whole subtree.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // No child or text is left; the caller ends this element, as the loop does for its
                // own children.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PassengerFlowUpperLimit value, String elementName) throws IOException {
        // Null writes nothing, not even an empty element.
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "PassengerFlowUpperLimit" : elementName);
        // A null flag omits <Support> rather than writing empty text.
        if (value.getSupport() != null) {
            writer.beginElement("Support");
            writer.textContent(value.getSupport());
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
            // Namespace declarations pass even in strict mode: xmlns:xsi is skipped, while id
            // throws.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
