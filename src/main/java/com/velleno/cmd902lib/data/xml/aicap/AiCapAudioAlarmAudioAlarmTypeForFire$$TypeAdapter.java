/*
 * Converts between the XML element named "ForFire" and AiCapAudioAlarmAudioAlarmTypeForFire. Only
 * two children are known: AudioType and support. The constructor registers a binder for each, and
 * fromXml consumes the element's attributes before dispatching each child to its binder until none
 * remain. toXml writes the non-null fields back in a fixed order. There is no AudioVolume mapping
 * here, so an <AudioVolume> child counts as unmapped.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AiCapAudioAlarmAudioAlarmTypeForFire$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForFire> {
    /**
     * Holds exactly two entries, "AudioType" and "support". Any other tag, including
     * "AudioVolume", finds no binder.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFire>> childElementBinders = new HashMap();

    public AiCapAudioAlarmAudioAlarmTypeForFire$$TypeAdapter() {
        this.childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFire>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFire instance) throws IOException {
                // The config's AudioType adapter consumes the element's body, and the caller's
                // endElement closes it.
                instance.setAudioType((AudioType)((TypeAdapter)config.getTypeAdapter(AudioType.class)).fromXml(reader, config));
            }
        });
        this.childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFire>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFire instance) throws IOException {
                // Drains the attributes of <support> before its text. Only xmlns-prefixed names
                // survive strict mode.
                while(reader.hasAttribute()) {
                    String unreadAttributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + unreadAttributeName + "' at path " + reader.getPath());
                    }

                    reader.skipAttributeValue();
                }

                // The text is parsed to a boolean by XmlReader and boxed into the field.
                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * The reader starts just after the element's name with its attributes unread. Children that
     * never appear leave their fields null.
     */
    public AiCapAudioAlarmAudioAlarmTypeForFire fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapAudioAlarmAudioAlarmTypeForFire instance = new AiCapAudioAlarmAudioAlarmTypeForFire();

        // No attributes are mapped on <ForFire>, so each is either rejected or skipped, depending
        // on exceptionOnUnreadXml.
        while(reader.hasAttribute()) {
            String unreadAttributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + unreadAttributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
        }

        // Stops only when neither a child element nor text content is left. The order of children
        // is free, and a repeated tag keeps its last value.
        while(true) {
            String qName;
            ChildElementBinder childElementBinder;
            if (reader.hasElement()) {
                reader.beginElement();
                qName = reader.nextElementName();
                childElementBinder = (ChildElementBinder)this.childElementBinders.get(qName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + qName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to " + "map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else {
                // Text directly inside <ForFire> is skipped or rejected. The continue then resumes
                // the scan for children.
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class." + " Have you annotated such a field in your java class to " + "map the xml element's text content? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }

                    reader.skipTextContent();
                    continue;
                }

                return instance;
            }
        }
    }

    /**
     * Null produces no output. A null elementName defaults to "ForFire".
     */
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFire value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("ForFire");
            } else {
                writer.beginElement(elementName);
            }

            // AudioType is written before support, and each is left out when null.
            if (value.getAudioType() != null) {
                config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType");
            }
            if (value.getSupport() != null) {
                writer.beginElement("support");
                if (value.getSupport() != null) {
                    writer.textContent(value.getSupport().booleanValue());
                }
                writer.endElement();
            }

            // Closes the element opened at the top of this method.
            writer.endElement();
        }

    }
}
