/*
 * Maps an NtpBean to and from an NTP XML element with four children: TimeSyncInterval as an
 * integer, TimeZone and ServerName as text, and Enable as a boolean. The constructor maps each
 * exact tag name to a binder. fromXml is called with the parent already open; it drains the
 * parent's attributes, then loops over the children, and each binder rejects or skips stray
 * attributes and sets one field from the converted text. toXml writes the parent and a child for
 * each non-null field. TimeZone passes through unchanged here; NtpBean's static helpers convert
 * its form.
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
 * TypeAdapter for reading and writing {@link NtpBean} to xml via the TikXml library.
 *
 * @see TypeAdapter
 * @see com.tickaroo.tikxml.TikXml TikXml
 */
public class NtpBean$$TypeAdapter implements TypeAdapter<NtpBean> {
    // Binder map for children elements
    private Map<String, ChildElementBinder<NtpBean>> childElementBinders;


    // Constructor for binding element names to their binders
    public NtpBean$$TypeAdapter() {
        // Built once per adapter and only read afterwards. Four tags are registered, and a name
        // that differs only in case does not match.
        childElementBinders = new HashMap<String, ChildElementBinder<NtpBean>>();
        childElementBinders.put("TimeSyncInterval", new ChildElementBinder<NtpBean>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NtpBean value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    // A property child has no field for attributes. With exceptionOnUnreadXml on,
                    // any name not starting with xmlns throws; otherwise each is skipped.
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // The reader parses the text to an int, which is boxed into the Integer field.
                value.setTimeSyncInterval(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("TimeZone", new ChildElementBinder<NtpBean>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NtpBean value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // TimeZone is stored in its raw CST form, such as CST-08:00:00; NtpBean.getGMTZone
                // turns that into GMT +08:00.
                value.setTimeZone(reader.nextTextContent());
            }
        });
        childElementBinders.put("ServerName", new ChildElementBinder<NtpBean>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NtpBean value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // ServerName is kept as the raw text, with no trimming or validation in this
                // binder.
                value.setServerName(reader.nextTextContent());
            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<NtpBean>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, NtpBean value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // Parsed as a boolean and boxed into the Enable field.
                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });

    }

    /**
     * Returns a new NtpBean on each call. A field stays null when its child is absent, and a
     * repeated child overwrites the earlier value. The parent must already be open, and the method
     * stops at its end tag without consuming it.
     */
    @Override
    public NtpBean fromXml(XmlReader reader, final TikXmlConfig config) throws IOException {

        NtpBean value = new NtpBean();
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

            // Each pass sees one child, one run of stray text, or the parent's end, where the loop
            // breaks.
            if(reader.hasElement()) {
                reader.beginElement();

                    String elementName = reader.nextElementName();

                    ChildElementBinder<NtpBean> binder = childElementBinders.get(elementName);

                    // A matched child is closed here after its binder has consumed its attributes
                    // and text.
                    if(binder != null) {
                        binder.fromXml(reader, config, value);
                        reader.endElement();
                        continue;
                    }

                    // An unmatched child either aborts with its path in the message or is skipped
                    // whole, so the next sibling can still be read.
                    if(config.exceptionOnUnreadXml()) {
                        currentXmlPath = reader.getPath();
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + currentXmlPath + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }

            } else if(reader.hasTextContent()) {
                // Text directly in the NTP element, outside any child, is rejected or skipped
                // under the same setting.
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
    public void toXml(XmlWriter writer, final TikXmlConfig config, NtpBean value, String elementName) throws IOException {
        if(value == null) { return; }
        if(elementName == null) {
            writer.beginElement("NTP");
        } else {
            writer.beginElement(elementName);
        }
        
        
        
        // Children are written in the order TimeSyncInterval, TimeZone, ServerName, Enable. A null
        // field is left out, so an instance with only Enable set writes an NTP element holding
        // just an Enable child.
        if(value.getTimeSyncInterval() != null) {
            writer.beginElement("TimeSyncInterval");


            if(value.getTimeSyncInterval() != null) {
                writer.textContent(value.getTimeSyncInterval());
            }



            writer.endElement();
        }
        
        
        if(value.getTimeZone() != null) {
            writer.beginElement("TimeZone");


            if(value.getTimeZone() != null) {
                writer.textContent(value.getTimeZone());
            }



            writer.endElement();
        }
        
        
        if(value.getServerName() != null) {
            writer.beginElement("ServerName");


            if(value.getServerName() != null) {
                writer.textContent(value.getServerName());
            }



            writer.endElement();
        }
        
        
        if(value.getEnable() != null) {
            writer.beginElement("Enable");


            if(value.getEnable() != null) {
                writer.textContent(value.getEnable());
            }



            writer.endElement();
        }
        
        // Closes the NTP element opened at the top; each child block has already closed its own
        // element.
        writer.endElement();
    }
}
