/*
 * Handles XML for <Snapshot>, mapping it to a TriggerSnapshot that has no fields. fromXml creates
 * the object, skips its attributes, and loops through child elements and text, looking children up
 * by name. The map is empty, so strict configs fail on the first child or text and lenient ones
 * skip everything. toXml writes the tag alone, or nothing for null.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes TriggerSnapshot by hand, one binder per known child tag.
 */
public class TriggerSnapshot$$TypeAdapter implements TypeAdapter<TriggerSnapshot> {
    /**
     * Never receives an entry, so child lookup always yields null.
     */
    private Map<String, ChildElementBinder<TriggerSnapshot>> childElementBinders = new HashMap<>();

    public TriggerSnapshot$$TypeAdapter() {
    }

    @Override
    public TriggerSnapshot fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        TriggerSnapshot value = new TriggerSnapshot();
        // Runs once, before the content loop, which handles only elements and text.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                // Name of the child just entered; used as the map key.
                String elementName = reader.nextElementName();
                ChildElementBinder<TriggerSnapshot> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    // Strict mode reports the unmatched tag and its path instead of dropping it.
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Otherwise the child is skipped with everything inside it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // Returned when the reader shows neither child nor text, meaning the content is
                // done.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TriggerSnapshot value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // The tag name defaults to "Snapshot"; the element is left empty.
        writer.beginElement(elementName == null ? "Snapshot" : elementName);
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
            // Only reached when the name passed the strict check or strict mode is off.
            reader.skipAttributeValue();
        }
    }
}
