/*
 * Turns a RecordScheduleV2 element into a RecordScheduleV2 object and back without reflection. The
 * constructor maps the three known child tags to binders, and each binder passes that child's text
 * unchanged into a setter. fromXml dispatches every child through the map until no child or text
 * remains. toXml writes the non-null properties in a fixed order. The config's strict flag decides
 * whether unknown tags, stray text and attributes throw or are skipped.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes RecordScheduleV2 by hand, one binder per known child tag.
 */
public class RecordScheduleV2$$TypeAdapter implements TypeAdapter<RecordScheduleV2> {
    /**
     * Filled once in the constructor and only read afterwards; lookup is by exact tag name.
     */
    private Map<String, ChildElementBinder<RecordScheduleV2>> childElementBinders = new HashMap<>();

    public RecordScheduleV2$$TypeAdapter() {
        childElementBinders.put("RecordType", new ChildElementBinder<RecordScheduleV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordScheduleV2 value) throws IOException {
                skipAttributes(reader, config);
                value.setRecordType(reader.nextTextContent());
            }
        });
        childElementBinders.put("StreamType", new ChildElementBinder<RecordScheduleV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordScheduleV2 value) throws IOException {
                skipAttributes(reader, config);
                value.setStreamType(reader.nextTextContent());
            }
        });
        // Only TimeBlock_0 is mapped; any other TimeBlock child takes the unknown-element path and
        // either throws or is skipped.
        childElementBinders.put("TimeBlock_0", new ChildElementBinder<RecordScheduleV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordScheduleV2 value) throws IOException {
                skipAttributes(reader, config);
                // The range is stored as read, with no parsing, so text such as 08:00-18:00
                // reaches the model and goes back out unchanged.
                value.setTimeBlock0(reader.nextTextContent());
            }
        });
    }

    @Override
    public RecordScheduleV2 fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        RecordScheduleV2 value = new RecordScheduleV2();
        // Attributes on the RecordScheduleV2 element come before its children and must be consumed
        // before the loop starts.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<RecordScheduleV2> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // The binder has read the text, so the child is closed here; a repeated child
                    // overwrites the earlier value.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // With strict mode off, a schedule holding RecordType EventRecord and an
                    // unknown Extra child returns an object with only recordType set, because
                    // Extra is skipped whole.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // No child and no text left means the closing tag is next; it stays unread for the
                // caller to end.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, RecordScheduleV2 value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // A null element name falls back to RecordScheduleV2, the same root name the model's @Xml
        // annotation declares.
        writer.beginElement(elementName == null ? "RecordScheduleV2" : elementName);
        // Null properties produce no tag, and the order is always RecordType, StreamType,
        // TimeBlock_0, whatever order the input used.
        if (value.getRecordType() != null) {
            writer.beginElement("RecordType");
            writer.textContent(value.getRecordType());
            writer.endElement();
        }
        if (value.getStreamType() != null) {
            writer.beginElement("StreamType");
            writer.textContent(value.getStreamType());
            writer.endElement();
        }
        if (value.getTimeBlock0() != null) {
            writer.beginElement("TimeBlock_0");
            writer.textContent(value.getTimeBlock0());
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
            // Namespace declarations pass strict mode because only the xmlns prefix is tested.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
