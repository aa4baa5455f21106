/*
 * Maps a NightLedInfo to and from an XML element with an Enable child holding a boolean and a
 * Duration child holding an integer. The constructor registers one binder per tag name. fromXml is
 * entered with the parent already open; it drains the parent's attributes, then passes each child
 * to its binder, which checks the child's attributes and has the reader convert the text. toXml
 * writes the parent and one child per non-null field. exceptionOnUnreadXml decides whether an
 * unmatched attribute, element or text throws IOException or is skipped.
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
 * TypeAdapter for reading and writing {@link NightLedInfo} to xml via the TikXml library.
 *
 * @see TypeAdapter
 * @see com.tickaroo.tikxml.TikXml TikXml
 */
public class NightLedInfo$$TypeAdapter implements TypeAdapter<NightLedInfo> {
    // Binder map for children elements
    private Map<String, ChildElementBinder<NightLedInfo>> childElementBinders;


    // Constructor for binding element names to their binders
    public NightLedInfo$$TypeAdapter() {
        // Only Enable and Duration are registered, and they match by case. Any other child takes
        // the unknown-element branch in fromXml.
        childElementBinders = new HashMap<String, ChildElementBinder<NightLedInfo>>();
        childElementBinders.put("Enable", new ChildElementBinder<NightLedInfo>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NightLedInfo value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    // With exceptionOnUnreadXml on, any attribute on the child whose name does not
                    // start with xmlns throws; otherwise each is skipped.
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // The reader parses the text as a boolean, which is boxed into the Boolean field.
                // After a successful read the field is non-null even when the text meant false.
                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Duration", new ChildElementBinder<NightLedInfo>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NightLedInfo value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // The text is parsed as an int and boxed into Integer. A repeated Duration child
                // overwrites the earlier value.
                value.setDuration(reader.nextTextContentAsInt());
            }
        });

    }

    /**
     * Returns a new NightLedInfo; a field stays null when its child is not present. The parent
     * must already be open, and the loop stops at the parent's end without closing it.
     */
    @Override
    public NightLedInfo fromXml(XmlReader reader, final TikXmlConfig config) throws IOException {

        NightLedInfo value = new NightLedInfo();
        // check if all attributes are read
        while(reader.hasAttribute()) {
            String attributeKey = reader.nextAttributeName();
            if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeKey + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
        }

        String currentXmlPath;

        while(true) {

            // Each pass handles one child or one run of stray text, or reaches the parent's end
            // and breaks.
            if(reader.hasElement()) {
                reader.beginElement();

                    String elementName = reader.nextElementName();

                    ChildElementBinder<NightLedInfo> binder = childElementBinders.get(elementName);

                    // A bound child is closed right after its binder reads the text.
                    if(binder != null) {
                        binder.fromXml(reader, config, value);
                        reader.endElement();
                        continue;
                    }

                    // With exceptionOnUnreadXml off, an unknown child is skipped whole, so
                    // siblings after it are still read.
                    if(config.exceptionOnUnreadXml()) {
                        currentXmlPath = reader.getPath();
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + currentXmlPath + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }

            } else if(reader.hasTextContent()) {
                if(config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }




        return value;
    }
    @Override
    public void toXml(XmlWriter writer, final TikXmlConfig config, NightLedInfo value, String elementName) throws IOException {
        if(value == null) { return; }
        if(elementName == null) {
            writer.beginElement("NightLedInfo");
        } else {
            writer.beginElement(elementName);
        }
        
        
        
        // A null field is left out rather than written empty, so an instance with only Duration
        // set writes a NightLedInfo element holding just a Duration child.
        if(value.getEnable() != null) {
            writer.beginElement("Enable");


            if(value.getEnable() != null) {
                writer.textContent(value.getEnable());
            }



            writer.endElement();
        }
        
        
        // Duration is written after Enable; reading does not depend on this order.
        if(value.getDuration() != null) {
            writer.beginElement("Duration");


            if(value.getDuration() != null) {
                writer.textContent(value.getDuration());
            }



            writer.endElement();
        }
        
        writer.endElement();
    }
}
