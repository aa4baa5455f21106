/*
 * Creates a DeviceInfo902Megvii_face_snapshot from a Megvii_face_snapshot element while discarding
 * that element's content, and writes such an object as an empty element. fromXml calls
 * skipAttributes once, then loops over children and text until neither is present. With
 * exceptionOnUnreadXml enabled, unmapped content causes an IOException that quotes the tag or
 * path; with it disabled, that content is silently skipped. The outer element is never closed
 * inside fromXml.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DeviceInfo902Megvii_face_snapshot by hand, one binder per known child tag.
 */
public class DeviceInfo902Megvii_face_snapshot$$TypeAdapter implements TypeAdapter<DeviceInfo902Megvii_face_snapshot> {
    /**
     * Tag-to-binder lookup table; it stays empty, so no child element is ever bound to a field.
     */
    private Map<String, ChildElementBinder<DeviceInfo902Megvii_face_snapshot>> childElementBinders = new HashMap<>();

    public DeviceInfo902Megvii_face_snapshot$$TypeAdapter() {
    }

    @Override
    public DeviceInfo902Megvii_face_snapshot fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceInfo902Megvii_face_snapshot value = new DeviceInfo902Megvii_face_snapshot();
        // Runs before the loop because the reader offers attributes ahead of any child or text.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // Returns null for every tag, which sends each child to one of the two branches
                // below.
                ChildElementBinder<DeviceInfo902Megvii_face_snapshot> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Skips the unknown child, including anything nested in it, and keeps the loop
                    // going.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                // Reached only in lenient mode; the text is dropped and the loop checks again.
                reader.skipTextContent();
            } else {
                // Exits once no content remains, for example at once for an empty
                // Megvii_face_snapshot element.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceInfo902Megvii_face_snapshot value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // A null elementName gives an empty element named "Megvii_face_snapshot"; a supplied name
        // replaces it.
        writer.beginElement(elementName == null ? "Megvii_face_snapshot" : elementName);
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            // In strict mode "xmlns" and "xmlns:m" are accepted, and any other name throws before
            // its value is skipped.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
