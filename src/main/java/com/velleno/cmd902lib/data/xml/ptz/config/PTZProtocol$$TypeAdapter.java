/*
 * Converts a PTZProtocol to and from XML with the TikXml reader and writer, mapping one String
 * child, ProtocolName. fromXml skips the element's attributes, then walks its children, sending
 * ProtocolName to the binder in the tag-name map and throwing on or skipping anything else
 * according to exceptionOnUnreadXml. toXml writes the element, including ProtocolName only when
 * that value is not null.
 */
package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PTZProtocol$$TypeAdapter implements TypeAdapter<PTZProtocol> {

    /**
     * Single-entry map from the tag ProtocolName to its binder, filled in the constructor.
     */
    private Map<String, ChildElementBinder<PTZProtocol>>  childElementBinders = new HashMap<>();

    public PTZProtocol$$TypeAdapter() {
         childElementBinders.put("ProtocolName", new ChildElementBinder<PTZProtocol>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZProtocol value) throws IOException {
                // Attributes of ProtocolName are dropped; a name not starting with xmlns throws
                // when strict mode is on.
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                // Stores the text unchanged as a String; a repeated ProtocolName
                                // overwrites the previous one.
                                value.setProtocolName(reader.nextTextContent());
            }
        });
     }

    @Override
    public PTZProtocol fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PTZProtocol resultValue = new PTZProtocol();

        while (reader.hasAttribute()) {
            String attrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

                        // Example with strict mode off: ProtocolName holding abc, then an unknown
                        // Note child, sets the name to abc and skips Note; the loop breaks once no
                        // element or text is left.
                        while(true) {
                if (reader.hasElement()) {
                    reader.beginElement();
                    String elementName = reader.nextElementName();
                    ChildElementBinder<PTZProtocol> childElementBinder = childElementBinders.get(elementName);
                    if (childElementBinder != null) {
                        childElementBinder.fromXml(reader, config, resultValue);
                        reader.endElement();
                    } else {
                        if (config.exceptionOnUnreadXml()) {
                            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            reader.skipRemainingElement();
                        }
                    }
                } else if (reader.hasTextContent()) {
                    // Text directly inside PTZProtocol maps to no field, so strict mode rejects it
                    // and lenient mode skips it.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, PTZProtocol value, String elementName) throws IOException {

        // A null value writes nothing; otherwise the tag is elementName or, when that is null,
        // PTZProtocol.
        if (value != null) {
            if (elementName == null) {
                                writer.beginElement("PTZProtocol");
                                            } else {
                writer.beginElement(elementName);
            }

                         // A null ProtocolName yields an empty PTZProtocol element rather than an
                         // empty ProtocolName child.
                         if (value.getProtocolName() != null) {
                 writer.beginElement("ProtocolName");
                if (value.getProtocolName() != null) {
                    writer.textContent(value.getProtocolName());
                }
             writer.endElement();
            }

            writer.endElement();
        }
    }
}
