/*
 * Converts a Wipe object to and from XML through the TikXml reader and writer. The constructor
 * fills a tag-name map with one binder for the Support child. fromXml skips the element's own
 * attributes, then loops over its children, handing each known tag to its binder and either
 * skipping or rejecting the rest according to exceptionOnUnreadXml. toXml writes the element back
 * and leaves out Support when it is null, so a Wipe read from a document without Support is
 * written back without it.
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

public class Wipe$$TypeAdapter implements TypeAdapter<Wipe> {

    /**
     * Keyed by exact, case-sensitive child tag name; filled once in the constructor and only
     * looked up afterwards.
     */
    private Map<String, ChildElementBinder<Wipe>>  childElementBinders = new HashMap<>();

    public Wipe$$TypeAdapter() {
         childElementBinders.put("Support", new ChildElementBinder<Wipe>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, Wipe value) throws IOException {
                // Attributes on Support carry no data; names starting with xmlns are skipped even
                // in strict mode, and any other name throws when exceptionOnUnreadXml is set.
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                // Reads the element's text as a Boolean; a repeated Support child
                                // simply overwrites the earlier value.
                                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
     }

    @Override
    public Wipe fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        Wipe resultValue = new Wipe();

        while (reader.hasAttribute()) {
            String attrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

                        // Child order does not matter. Example with exceptionOnUnreadXml off: a
                        // Support child holding true followed by an unknown Other child sets
                        // Support to true and skips Other whole; the loop then finds neither
                        // element nor text and breaks, returning the Wipe.
                        while(true) {
                if (reader.hasElement()) {
                    reader.beginElement();
                    String elementName = reader.nextElementName();
                    ChildElementBinder<Wipe> childElementBinder = childElementBinders.get(elementName);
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
    public void toXml(XmlWriter writer, TikXmlConfig config, Wipe value, String elementName) throws IOException {

        if (value != null) {
            if (elementName == null) {
                                // With no elementName given, the tag falls back to Wipe; a parent
                                // adapter passes its own tag name.
                                writer.beginElement("Wipe");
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

            writer.endElement();
        }
    }
}
