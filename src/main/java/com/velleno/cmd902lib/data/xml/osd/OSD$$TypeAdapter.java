/*
 * Converts OSD to and from XML by delegating both children: DisplayName goes to the OSDDisplayName
 * adapter and DisplayTime goes to the OSDDisplayTime adapter, each looked up in the config.
 * Reading loops over children until none remain; writing emits DisplayName, then DisplayTime, and
 * leaves out whichever is null.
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
 * Reads and writes OSD by hand, one binder per known child tag.
 */
public class OSD$$TypeAdapter implements TypeAdapter<OSD> {
    private Map<String, ChildElementBinder<OSD>> childElementBinders = new HashMap<>();

    public OSD$$TypeAdapter() {
        childElementBinders.put("DisplayName", new ChildElementBinder<OSD>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSD value) throws IOException {
                // The nested adapter consumes the DisplayName content, and endElement in the loop
                // below closes the element.
                value.setDisplayName(config.getTypeAdapter(OSDDisplayName.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("DisplayTime", new ChildElementBinder<OSD>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, OSD value) throws IOException {
                // A repeated DisplayTime overwrites the earlier one.
                value.setDisplayTime(config.getTypeAdapter(OSDDisplayTime.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public OSD fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        OSD value = new OSD();
        skipAttributes(reader, config);
        // Each pass handles one child or one run of text, and returns when neither is left.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<OSD> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Unmapped children are skipped whole in lenient mode, so they are not kept
                    // for writing back.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text directly under OSD is an error in strict mode and is ignored otherwise.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, OSD value, String elementName) throws IOException {
        // A null value writes nothing.
        if (value == null) {
            return;
        }
        // The default tag OSD is also the default of the OSDMulti adapter, so which shape is read
        // or written depends only on which adapter the caller picks.
        writer.beginElement(elementName == null ? "OSD" : elementName);
        if (value.getDisplayName() != null) {
            config.getTypeAdapter(OSDDisplayName.class).toXml(writer, config, value.getDisplayName(), "DisplayName");
        }
        if (value.getDisplayTime() != null) {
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
