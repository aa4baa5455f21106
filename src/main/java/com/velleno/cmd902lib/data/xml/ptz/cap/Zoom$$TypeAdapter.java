/*
 * Converts a Zoom object to and from XML with the TikXml reader and writer, mapping a Boolean
 * Support child and a nested AFTrack element. Plain values are read in place by binders in a
 * tag-name map, while AFTrack is handed to whatever adapter the config supplies for that class, in
 * both directions. fromXml skips the element's own attributes and dispatches each child by name.
 * For unknown children or loose text it throws or skips, depending on exceptionOnUnreadXml. toXml
 * writes only the fields that are not null.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Zoom$$TypeAdapter implements TypeAdapter<Zoom> {

    /**
     * Per-instance map from exact child tag name to binder; its two entries are set once in the
     * constructor.
     */
    private Map<String, ChildElementBinder<Zoom>>  childElementBinders = new HashMap<>();

    public Zoom$$TypeAdapter() {
         childElementBinders.put("Support", new ChildElementBinder<Zoom>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Zoom value) throws IOException {
                // Attributes of Support are discarded; only names not starting with xmlns make
                // strict mode throw.
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
         childElementBinders.put("AFTrack", new ChildElementBinder<Zoom>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Zoom value) throws IOException {
                // The AFTrack adapter reads the nested element's attributes and children itself;
                // the loop in fromXml closes the element after this returns.
                value.setAFTrack(config.getTypeAdapter(AFTrack.class).fromXml(reader, config));
            }
        });
     }

    @Override
    public Zoom fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        Zoom resultValue = new Zoom();

        while (reader.hasAttribute()) {
            String attrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

                        // Loops until the reader shows neither a child element nor text. For a
                        // Support child holding false followed by an AFTrack child, the result has
                        // Support false and AFTrack set; if AFTrack is missing it stays null.
                        while(true) {
                if (reader.hasElement()) {
                    reader.beginElement();
                    String elementName = reader.nextElementName();
                    ChildElementBinder<Zoom> childElementBinder = childElementBinders.get(elementName);
                    if (childElementBinder != null) {
                        childElementBinder.fromXml(reader, config, resultValue);
                        reader.endElement();
                    } else {
                        // In strict mode an unknown tag aborts the whole read; otherwise
                        // skipRemainingElement discards it with everything it contains.
                        if (config.exceptionOnUnreadXml()) {
                            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            reader.skipRemainingElement();
                        }
                    }
                } else if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipTextContent();
                    }
                } else {
                    break;
                }
            }
return resultValue;
                }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Zoom value, String elementName) throws IOException {

        if (value != null) {
            if (elementName == null) {
                                // Falls back to the tag Zoom when the caller gives no element
                                // name.
                                writer.beginElement("Zoom");
                                            } else {
                writer.beginElement(elementName);
            }

                         if (value.getSupport() != null) {
                 writer.beginElement("Support");
                if (value.getSupport() != null) {
                    writer.textContent(value.getSupport());
                }
             writer.endElement();
            }

                         if (value.getAFTrack() != null) {
                // Passes AFTrack as the tag so the nested adapter writes the same name that the
                // binder map expects on reading.
                config.getTypeAdapter(AFTrack.class).toXml(writer, config, value.getAFTrack(), "AFTrack");
            }

            writer.endElement();
        }
    }
}
