/*
 * Converts MultiLineOSD to and from XML. Reading collects every OSD child, in document order, into
 * a list through the OSDMulti adapter, and hands DisplayTime to the OSDDisplayTime adapter; both
 * adapters come from the shared config. Writing emits one OSD element per list item, then
 * DisplayTime. Unknown tags are skipped in lenient mode and raise IOException in strict mode.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes MultiLineOSD by hand, one binder per known child tag.
 */
public class MultiLineOSD$$TypeAdapter implements TypeAdapter<MultiLineOSD> {
    /**
     * Filled once in the constructor; repeated OSD tags reuse the same entry, which appends
     * instead of replacing.
     */
    private Map<String, ChildElementBinder<MultiLineOSD>> childElementBinders = new HashMap<>();

    public MultiLineOSD$$TypeAdapter() {
        childElementBinders.put("OSD", new ChildElementBinder<MultiLineOSD>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, MultiLineOSD value) throws IOException {
                // The list is created only on the first OSD child, so input with no OSD elements
                // leaves getOSD null rather than empty. For example, two OSD children give a
                // two-item list in their input order.
                if (value.getOSD() == null) {
                    value.setOSD(new ArrayList<OSDMulti>());
                }
                // The OSD tag here is read as OSDMulti, not as the OSD class of this package.
                value.getOSD().add(config.getTypeAdapter(OSDMulti.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("DisplayTime", new ChildElementBinder<MultiLineOSD>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, MultiLineOSD value) throws IOException {
                // A second DisplayTime child replaces the first one.
                value.setDisplayTime(config.getTypeAdapter(OSDDisplayTime.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public MultiLineOSD fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Starts with every field null; only the tags present in the input are set.
        MultiLineOSD value = new MultiLineOSD();
        skipAttributes(reader, config);
        // Returns once no child element or text remains, leaving the closing tag for the caller to
        // consume.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<MultiLineOSD> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Loose text between children raises IOException in strict mode and is discarded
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
    public void toXml(XmlWriter writer, TikXmlConfig config, MultiLineOSD value, String elementName) throws IOException {
        // A null value writes no element at all.
        if (value == null) {
            return;
        }
        // A null name falls back to MultiLineOSD.
        writer.beginElement(elementName == null ? "MultiLineOSD" : elementName);
        // A null list and an empty list both produce no OSD elements.
        if (value.getOSD() != null) {
            // Each item is written under the tag OSD; a null item writes nothing, because the
            // OSDMulti adapter returns early on null.
            for (OSDMulti item : value.getOSD()) {
                config.getTypeAdapter(OSDMulti.class).toXml(writer, config, item, "OSD");
            }
        }
        if (value.getDisplayTime() != null) {
            // DisplayTime always follows the OSD elements, whatever order the input had.
            config.getTypeAdapter(OSDDisplayTime.class).toXml(writer, config, value.getDisplayTime(), "DisplayTime");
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
