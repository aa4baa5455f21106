/*
 * Converts PolygonDetectPlan objects to and from XML with TikXml. fromXml makes an empty plan,
 * rejects or skips its attributes, then dispatches each child by tag name. AllDay is parsed in
 * place as a boolean, while TimeBlockList is handed to the adapter the config provides for that
 * type. toXml writes the same two children, leaving out null ones, inside a wrapper element whose
 * name the caller may choose.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.schedule.TimeBlockList;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolygonDetectPlan$$TypeAdapter implements TypeAdapter<PolygonDetectPlan> {

    /**
     * Keyed by exact child tag name; fromXml treats any other tag as unknown.
     */
    private Map<String, ChildElementBinder<PolygonDetectPlan>> childElementBinders = new HashMap<>();

    {
        // Attributes on AllDay are rejected or skipped as for any property element, then the text
        // is read as a boolean. If AllDay repeats, the last value is kept.
        childElementBinders.put("AllDay", new ChildElementBinder<PolygonDetectPlan>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonDetectPlan value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setAllDay(reader.nextTextContentAsBoolean());
            }
        });
        // The whole TimeBlockList child, attributes and content, is parsed by the TimeBlockList
        // adapter, and a repeated element replaces the earlier result.
        childElementBinders.put("TimeBlockList", new ChildElementBinder<PolygonDetectPlan>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonDetectPlan value) throws IOException {
                value.setTimeBlockList(config.getTypeAdapter(TimeBlockList.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public PolygonDetectPlan fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Either field stays null if its child element never appears.
        PolygonDetectPlan instance = new PolygonDetectPlan();
        // No field maps to an attribute on the plan element itself, so each attribute is rejected
        // or skipped. Names starting with xmlns are always skipped.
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
        // Runs until neither a child element nor text is left, then returns without closing the
        // plan element itself.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<PolygonDetectPlan> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else {
                    // An unknown child throws only when exceptionOnUnreadXml is set. Otherwise it
                    // is skipped together with everything nested inside it.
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
                // Loose text inside the plan element has no field, so it is either an error or
                // discarded.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, PolygonDetectPlan value, String elementName) throws IOException {
        // A null plan writes nothing, not even an empty element.
        if (value == null) {
            return;
        }
        // A null elementName falls back to the tag PolygonDetectPlan.
        if (elementName == null) {
            writer.beginElement("PolygonDetectPlan");
        } else {
            writer.beginElement(elementName);
        }
        // AllDay is written before TimeBlockList. For example, AllDay set with a null
        // TimeBlockList gives only one AllDay element inside the wrapper.
        if (value.getAllDay() != null) {
            writer.beginElement("AllDay");
            if (value.getAllDay() != null) {
                writer.textContent(value.getAllDay());
            }
            writer.endElement();
        }
        if (value.getTimeBlockList() != null) {
            config.getTypeAdapter(TimeBlockList.class).toXml(writer, config, value.getTimeBlockList(), "TimeBlockList");
        }
        // Closes the wrapper opened at the start.
        writer.endElement();
    }

}
