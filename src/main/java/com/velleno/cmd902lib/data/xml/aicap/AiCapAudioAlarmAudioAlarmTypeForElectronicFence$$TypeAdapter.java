/*
 * Converts between the XML element named "ForElectronicFence" and
 * AiCapAudioAlarmAudioAlarmTypeForElectronicFence using the TikXml reader and writer. The
 * constructor fills a map from child tag name to a binder, and fromXml uses that map. fromXml
 * first consumes the element's attributes, then sends each child element to its binder until no
 * child or text is left, and returns the filled instance. toXml writes the element back, emitting
 * only the fields that are non-null. The nested AudioType is read and written by whatever adapter
 * the config returns for AudioType.class.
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

public class AiCapAudioAlarmAudioAlarmTypeForElectronicFence$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForElectronicFence> {
    /**
     * Keys are exact, case-sensitive tag names ("AudioType", "AudioVolume", "support"). The map is
     * filled once in the constructor and only read afterwards, so a tag missing from it counts as
     * unmapped XML.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForElectronicFence>> childElementBinders = new HashMap();

    public AiCapAudioAlarmAudioAlarmTypeForElectronicFence$$TypeAdapter() {
        this.childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForElectronicFence>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForElectronicFence instance) throws IOException {
                // The reader is already inside the <AudioType> element. The nested adapter reads
                // its content, and the caller's endElement then closes the element, so this binder
                // must not close it.
                instance.setAudioType((AudioType)((TypeAdapter)config.getTypeAdapter(AudioType.class)).fromXml(reader, config));
            }
        });
        this.childElementBinders.put("AudioVolume", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForElectronicFence>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForElectronicFence instance) throws IOException {
                // Attributes on <AudioVolume> must be consumed before its text can be read. In
                // strict mode any attribute not starting with "xmlns" throws; otherwise it is
                // skipped.
                while(reader.hasAttribute()) {
                    String unreadAttributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + unreadAttributeName + "' at path " + reader.getPath());
                    }

                    reader.skipAttributeValue();
                }

                // The text is turned into a boolean by XmlReader's own parsing, and the result is
                // boxed into the Boolean field.
                instance.setAudioVolume(reader.nextTextContentAsBoolean());
            }
        });
        this.childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForElectronicFence>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForElectronicFence instance) throws IOException {
                // Same attribute handling as for AudioVolume: namespace declarations pass, and
                // other attributes throw only when exceptionOnUnreadXml is on.
                while(reader.hasAttribute()) {
                    String unreadAttributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + unreadAttributeName + "' at path " + reader.getPath());
                    }

                    reader.skipAttributeValue();
                }

                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * Expects the reader to be positioned just after the element's name, with its attributes still
     * unread. Children absent from the XML leave their fields null, and the caller ends the
     * element after this returns.
     */
    public AiCapAudioAlarmAudioAlarmTypeForElectronicFence fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapAudioAlarmAudioAlarmTypeForElectronicFence instance = new AiCapAudioAlarmAudioAlarmTypeForElectronicFence();

        // The root element maps no attributes, so every attribute is either rejected (strict mode,
        // non-xmlns) or skipped.
        while(reader.hasAttribute()) {
            String unreadAttributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !unreadAttributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + unreadAttributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }

            reader.skipAttributeValue();
        }

        // The loop exits only when the reader reports neither a child element nor text content.
        // Children may come in any order, and a repeated tag calls its setter again, so the last
        // one wins.
        while(true) {
            String qName;
            ChildElementBinder childElementBinder;
            if (reader.hasElement()) {
                reader.beginElement();
                qName = reader.nextElementName();
                childElementBinder = (ChildElementBinder)this.childElementBinders.get(qName);
                // Each known child is opened here, filled by its binder, and closed with
                // endElement. This keeps the reader balanced for the next iteration.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + qName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to " + "map this xml attribute? Otherwise you can turn this error message off with " + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else {
                // Loose text between children maps to no field, so it is rejected or skipped. The
                // continue then checks again for more children.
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

    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForElectronicFence value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("ForElectronicFence");
            } else {
                writer.beginElement(elementName);
            }

            // Children are written in the order AudioType, AudioVolume, support. Any null field is
            // left out entirely rather than written as an empty element.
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

            // Closes the element opened at the start of this method, whichever name was used.
            writer.endElement();
        }

    }
}
