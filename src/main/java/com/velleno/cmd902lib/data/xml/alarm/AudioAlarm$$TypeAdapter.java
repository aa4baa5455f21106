/*
 * Converts AudioAlarm objects to and from XML using the TikXml reader and writer. The constructor
 * fills a map from child tag name to a binder, and each binder reads that tag's text into one
 * AudioAlarm setter. fromXml walks the element's children and looks up each tag name in that map.
 * When exceptionOnUnreadXml is on, any non-xmlns attribute, unknown child tag or loose text throws
 * IOException; when it is off, such input is skipped. toXml writes the four properties back as
 * child elements and leaves out any that are null.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioAlarm$$TypeAdapter implements TypeAdapter<AudioAlarm> {

    /**
     * Keys are exact, case-sensitive tag names. The map is filled once in the constructor and only
     * read afterwards, so "Type", "Volume", "Enable" and "Delay" are the only child elements
     * fromXml can map.
     */
    private Map<String, ChildElementBinder<AudioAlarm>> childElementBinders = new HashMap<>();

    public AudioAlarm$$TypeAdapter() {
        childElementBinders.put("Type", new ChildElementBinder<AudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarm value) throws IOException {
                // Attributes must be consumed before the text content can be read. Names starting
                // with xmlns pass even in strict mode, so an attribute xmlns:a is skipped while
                // one named unit throws.
                while (reader.hasAttribute()) {
                    String key = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + key + "' at path " + reader.getPath() );
                    }
                    reader.skipAttributeValue();
                }

                String Type = reader.nextTextContent();

                value.setType( Type );

            }
        });
        childElementBinders.put("Volume", new ChildElementBinder<AudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarm value) throws IOException {
                while (reader.hasAttribute()) {
                    String key = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + key + "' at path " + reader.getPath() );
                    }
                    reader.skipAttributeValue();
                }

                // Conversion of the text to an int is left to the reader; the boxed result is
                // handed straight to the setter.
                Integer Volume = reader.nextTextContentAsInt();

                value.setVolume( Volume );

            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<AudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarm value) throws IOException {
                while (reader.hasAttribute()) {
                    String key = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + key + "' at path " + reader.getPath() );
                    }
                    reader.skipAttributeValue();
                }

                // Conversion of the text to a boolean is likewise left to the reader.
                Boolean Enable = reader.nextTextContentAsBoolean();

                value.setEnable( Enable );

            }
        });
        childElementBinders.put("Delay", new ChildElementBinder<AudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarm value) throws IOException {
                while (reader.hasAttribute()) {
                    String key = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + key + "' at path " + reader.getPath() );
                    }
                    reader.skipAttributeValue();
                }

                Integer Delay = reader.nextTextContentAsInt();

                value.setDelay( Delay );

            }
        });
    }

    @Override
    public AudioAlarm fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

        // A fresh instance is built on each call. Fields with no matching child stay null, so an
        // empty AudioAlarm element gives four null getters.
        AudioAlarm value = new AudioAlarm();

        // No field maps an attribute of the AudioAlarm element itself, so each one is either
        // rejected in strict mode or skipped.
        while (reader.hasAttribute()) {
            String key = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !key.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + key + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        // The loop runs until the reader reports neither a child element nor text, which is the
        // end of this element's content.
        while(true) {
            if(reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();

                ChildElementBinder<AudioAlarm> childBinder = childElementBinders.get(elementName);
                if (childBinder != null) {
                    // The binder consumes the child's attributes and text, and endElement then
                    // closes that child so the loop resumes at the next sibling. If a tag repeats,
                    // for example two Volume children, the setter runs twice and the last value
                    // wins.
                    childBinder.fromXml(reader, config, value);
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // ok, just skip the rest
                        reader.skipRemainingElement();
                    }
                }
            } else if(reader.hasTextContent()) {
                // Text placed directly inside AudioAlarm rather than inside a child has no field
                // to go to.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // just skip
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AudioAlarm value, String elementName) throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {

            // A caller-supplied name replaces the default tag, so the same object can be written
            // under a different enclosing tag.
            if (elementName != null) {
                writer.beginElement(elementName);
            } else {
                writer.beginElement("AudioAlarm");
            }

            // Null properties are left out rather than written as empty elements, so reading the
            // output back leaves them null again. Children are written in the fixed order Type,
            // Volume, Enable, Delay, while fromXml accepts any order because it looks up each tag
            // by name.
            if (value.getType() != null) {
                writer.beginElement("Type");
                if (value.getType() != null) {
                    writer.textContent( value.getType() );
                }
                writer.endElement();
            }
            if (value.getVolume() != null) {
                writer.beginElement("Volume");
                if (value.getVolume() != null) {
                    writer.textContent( value.getVolume() );
                }
                writer.endElement();
            }
            if (value.getEnable() != null) {
                writer.beginElement("Enable");
                if (value.getEnable() != null) {
                    writer.textContent( value.getEnable() );
                }
                writer.endElement();
            }
            if (value.getDelay() != null) {
                writer.beginElement("Delay");
                if (value.getDelay() != null) {
                    writer.textContent( value.getDelay() );
                }
                writer.endElement();
            }

            // Closes whichever element was opened above, either the caller's name or AudioAlarm.
            writer.endElement();
        }
    }
}
