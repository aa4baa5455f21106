/*
 * Converts PolygonConfig objects to and from XML, mixing plain number and text elements with
 * nested objects whose own TikXml adapters are looked up from the config. fromXml creates an empty
 * PolygonConfig and handles the element's attributes. It then dispatches each child by tag name to
 * a binder in childElementBinders: the Trigger, PolygonUseful and Point binders hand the whole
 * child to that type's adapter, while the others read text directly. toXml writes the nested
 * objects through the same adapters first, then the plain fields. The binder map is the only state
 * and is filled once per adapter instance.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.basic.Point;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolygonConfig$$TypeAdapter implements TypeAdapter<PolygonConfig> {

    /**
     * Keyed by child tag name, matched exactly. Any tag not listed here counts as unknown in
     * fromXml.
     */
    private Map<String, ChildElementBinder<PolygonConfig>> childElementBinders = new HashMap<>();

    {
        // Nested types go to the adapter the config returns for that class, and this binder has no
        // attribute loop of its own. The result is set on the PolygonConfig, so a second Trigger
        // element replaces the first.
        childElementBinders.put("Trigger", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                value.setTrigger(config.getTypeAdapter(Trigger.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("PolygonUseful", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                value.setPolygonUseful(config.getTypeAdapter(PolygonUseful.class).fromXml(reader, config));
            }
        });
        // Point may repeat. The list is created on the first Point element and each later one is
        // appended in document order, so three Point children give a list of size three. With no
        // Point children, getPoint stays null.
        childElementBinders.put("Point", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                if (value.getPoint() == null) {
                    value.setPoint(new ArrayList<Point>());
                }
                value.getPoint().add(config.getTypeAdapter(Point.class).fromXml(reader, config));
            }
        });
        // This and the next two binders are plain property elements. Non-xmlns attributes throw
        // when exceptionOnUnreadXml is set and are skipped otherwise; then the text is read.
        // ChannelID and PolygonLineNum are parsed as int.
        childElementBinders.put("ChannelID", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setChannelID(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("Direction", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Direction is stored as the raw text, with no parsing or check of its value.
                value.setDirection(reader.nextTextContent());
            }
        });
        childElementBinders.put("PolygonLineNum", new ChildElementBinder<PolygonConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PolygonConfig value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setPolygonLineNum(reader.nextTextContentAsInt());
            }
        });
    }

    @Override
    public PolygonConfig fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Any field whose child element never appears stays null, which toXml uses to omit it.
        PolygonConfig instance = new PolygonConfig();
        // No field maps to an attribute on the PolygonConfig element itself, so each one is
        // rejected or skipped. Names starting with xmlns are always skipped.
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
        // Runs until the content holds neither a child element nor text, then returns without
        // closing the PolygonConfig element, which is left to the caller.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<PolygonConfig> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    // The binder consumes the child's content, including whatever a nested adapter
                    // reads. endElement then closes that child before the next one is looked at.
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else {
                    // An unknown child throws only when exceptionOnUnreadXml is set. Otherwise the
                    // rest of it, nested content included, is skipped.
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
                // No field takes loose text, so text directly inside PolygonConfig is either an
                // error or discarded.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, PolygonConfig value, String elementName) throws IOException {
        // A null PolygonConfig writes nothing, not even an empty element.
        if (value == null) {
            return;
        }
        // A null elementName falls back to the tag PolygonConfig.
        if (elementName == null) {
            writer.beginElement("PolygonConfig");
        } else {
            writer.beginElement(elementName);
        }
        // Nested objects are written first, each by its own adapter under a fixed tag name. The
        // Points follow, then the plain fields, and null values are skipped.
        if (value.getTrigger() != null) {
            config.getTypeAdapter(Trigger.class).toXml(writer, config, value.getTrigger(), "Trigger");
        }
        if (value.getPolygonUseful() != null) {
            config.getTypeAdapter(PolygonUseful.class).toXml(writer, config, value.getPolygonUseful(), "PolygonUseful");
        }
        // One Point element is written per list entry, in list order, each by the Point adapter.
        // An empty list writes no Point elements, the same output as a null list, and reading that
        // output back leaves the field null.
        if (value.getPoint() != null) {
            List<Point> pointLocal = value.getPoint();
            int pointLocalCount = pointLocal.size();
            for (int pointLocalIndex = 0; pointLocalIndex < pointLocalCount; pointLocalIndex++) {
                Point pointLocalItem = pointLocal.get(pointLocalIndex);
                config.getTypeAdapter(Point.class).toXml(writer, config, pointLocalItem, "Point");
            }
        }
        // ChannelID, Direction and PolygonLineNum each become one text element when non-null. For
        // example, ChannelID 2 with the other two null adds only <ChannelID>2</ChannelID> after
        // any Points.
        if (value.getChannelID() != null) {
            writer.beginElement("ChannelID");
            if (value.getChannelID() != null) {
                writer.textContent(value.getChannelID());
            }
            writer.endElement();
        }
        if (value.getDirection() != null) {
            writer.beginElement("Direction");
            if (value.getDirection() != null) {
                writer.textContent(value.getDirection());
            }
            writer.endElement();
        }
        if (value.getPolygonLineNum() != null) {
            writer.beginElement("PolygonLineNum");
            if (value.getPolygonLineNum() != null) {
                writer.textContent(value.getPolygonLineNum());
            }
            writer.endElement();
        }
        // Closes the wrapper opened at the start, after all nested and plain children have been
        // written.
        writer.endElement();
    }

}
