/*
 * Converts between the XML element named "ForFace" and AiCapAudioAlarmAudioAlarmTypeForFace
 * through TikXml. The constructor registers one binder for each known child tag. fromXml consumes
 * the element's attributes, then hands each child to the binder registered for its tag until the
 * content runs out. toXml writes back only the non-null fields. How the nested AudioType is read
 * and written depends on the adapter the config provides for that class.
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

public class AiCapAudioAlarmAudioAlarmTypeForFace$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForFace> {
    /**
     * Lookup table from exact child tag name to binder. It is built in the constructor and only
     * read during parsing.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFace>> childElementBinders = new HashMap();

    public AiCapAudioAlarmAudioAlarmTypeForFace$$TypeAdapter() {
        this.childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFace>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFace instance) throws IOException {
                // Delegates the body of <AudioType> to the config's adapter for AudioType. The
                // surrounding loop closes the element afterwards.
                instance.setAudioType((AudioType)((TypeAdapter)config.getTypeAdapter(AudioType.class)).fromXml(reader, config));
            }
        });
        this.childElementBinders.put("AudioVolume", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFace>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFace instance) throws IOException {
                // Attributes must be drained before the text is read. Names beginning with "xmlns"
                // are always skipped, and others throw only under exceptionOnUnreadXml.
                while(reader.hasAttribute()) {
                    String unreadAttributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + unreadAttributeName + "' at path " + reader.getPath());
                    }

                    reader.skipAttributeValue();
                }

                // XmlReader parses the text as a boolean, and the result is stored boxed.
                instance.setAudioVolume(reader.nextTextContentAsBoolean());
            }
        });
        this.childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForFace>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFace instance) throws IOException {
                while(reader.hasAttribute()) {
                    String unreadAttributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + unreadAttributeName + "' at path " + reader.getPath());
                    }

                    reader.skipAttributeValue();
                }

                // Parsed the same way as AudioVolume; an element whose text is not a valid boolean
                // fails inside the reader.
                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * Called with the reader just past the element's name. It returns a new instance whose missing
     * children stay null, and leaves closing the element to the caller.
     */
    public AiCapAudioAlarmAudioAlarmTypeForFace fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapAudioAlarmAudioAlarmTypeForFace instance = new AiCapAudioAlarmAudioAlarmTypeForFace();

        // No attribute of <ForFace> maps to a field, so each one is skipped or, in strict mode
        // (unless it is an xmlns declaration), raises an error.
        while(reader.hasAttribute()) {
            String unreadAttributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + unreadAttributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
        }

        // Runs until no child element or text remains, then returns. Children are accepted in any
        // order, and a duplicate tag overwrites the earlier value.
        while(true) {
            String qName;
            ChildElementBinder childElementBinder;
            if (reader.hasElement()) {
                reader.beginElement();
                qName = reader.nextElementName();
                childElementBinder = (ChildElementBinder)this.childElementBinders.get(qName);
                // beginElement, the binder, and endElement must stay paired, or later siblings
                // would be read at the wrong depth.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + qName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to " + "map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else {
                // Text outside any child has no target field. After it is skipped, the loop looks
                // again for more children.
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

    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForFace value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("ForFace");
            } else {
                writer.beginElement(elementName);
            }

            // The nested adapter writes its own <AudioType> element under the given name. Like the
            // boolean children, it is omitted when null.
            if (value.getAudioType() != null) {
                config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType");
            }
            if (value.getAudioVolume() != null) {
                writer.beginElement("AudioVolume");
                if (value.getAudioVolume() != null) {
                    writer.textContent(value.getAudioVolume().booleanValue());
                }
                writer.endElement();
            }
            if (value.getSupport() != null) {
                writer.beginElement("support");
                if (value.getSupport() != null) {
                    writer.textContent(value.getSupport().booleanValue());
                }
                writer.endElement();
            }

            // Ends the outer element begun at the top of this method.
            writer.endElement();
        }

    }
}
