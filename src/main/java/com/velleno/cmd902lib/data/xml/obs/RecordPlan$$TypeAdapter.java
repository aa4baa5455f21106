/*
 * Converts RecordPlan to and from XML with the tikxml reader and writer. The constructor fills a
 * map from child tag name to a binder. fromXml walks the element's children, hands each known tag
 * to its binder, and skips or rejects the rest depending on the config. toXml writes the non-null
 * fields back in a fixed order. TimeBlockList is handed to whatever adapter the config returns for
 * that class, so both adapters must be reachable through the same config.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.schedule.TimeBlockList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes RecordPlan by hand, one binder per known child tag.
 */
public class RecordPlan$$TypeAdapter implements TypeAdapter<RecordPlan> {
    /**
     * Keys are exact, case-sensitive tag names; the map is filled once in the constructor and only
     * read afterwards.
     */
    private Map<String, ChildElementBinder<RecordPlan>> childElementBinders = new HashMap<>();

    public RecordPlan$$TypeAdapter() {
        childElementBinders.put("TimeBlockList", new ChildElementBinder<RecordPlan>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordPlan value) throws IOException {
                // The nested adapter reads the TimeBlockList element's own attributes and
                // children, and this adapter's loop then consumes its closing tag with endElement.
                value.setTimeBlockList(config.getTypeAdapter(TimeBlockList.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("RecordMode", new ChildElementBinder<RecordPlan>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordPlan value) throws IOException {
                // Attributes come before the text, so they are consumed first, and nextTextContent
                // then reads the value.
                skipAttributes(reader, config);
                value.setRecordMode(reader.nextTextContent());
            }
        });
        childElementBinders.put("StreamMode", new ChildElementBinder<RecordPlan>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, RecordPlan value) throws IOException {
                skipAttributes(reader, config);
                value.setStreamMode(reader.nextTextContent());
            }
        });
    }

    @Override
    public RecordPlan fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Every field whose tag never appears stays null, so each getter of the result must be
        // treated as optional.
        RecordPlan value = new RecordPlan();
        skipAttributes(reader, config);
        // Each pass consumes one child element or one run of text; the loop ends when neither is
        // left, returning before the closing tag so that the caller can end the element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A repeated tag calls the same binder again, so for RecordMode or StreamMode the
                // last occurrence wins.
                ChildElementBinder<RecordPlan> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // In lenient mode unknown children are dropped, so they are lost if the object
                    // is later written back.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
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
    public void toXml(XmlWriter writer, TikXmlConfig config, RecordPlan value, String elementName) throws IOException {
        // A null plan writes nothing, not even an empty element.
        if (value == null) {
            return;
        }
        // A null name falls back to RecordPlan, so a parent can write this element under a tag of
        // its own choosing.
        writer.beginElement(elementName == null ? "RecordPlan" : elementName);
        // Children are always written as TimeBlockList, RecordMode, StreamMode, whatever order
        // they were read in; null fields produce no element at all.
        if (value.getTimeBlockList() != null) {
            config.getTypeAdapter(TimeBlockList.class).toXml(writer, config, value.getTimeBlockList(), "TimeBlockList");
        }
        if (value.getRecordMode() != null) {
            writer.beginElement("RecordMode");
            writer.textContent(value.getRecordMode());
            writer.endElement();
        }
        if (value.getStreamMode() != null) {
            writer.beginElement("StreamMode");
            writer.textContent(value.getStreamMode());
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
