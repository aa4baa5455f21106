/*
 * Converts between the ForVideoShelter XML element and
 * AiCapAudioAlarmAudioAlarmTypeForVideoShelter for TikXml, covering a nested AudioType element and
 * a support flag. The constructor sets up binders in a tag-name map, which lets fromXml fill the
 * object from children in any order, while toXml writes AudioType before support. The nested
 * AudioType is read and written by the adapter the config supplies for that type. The
 * exceptionOnUnreadXml flag decides whether unmapped input throws or is skipped.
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

public class AiCapAudioAlarmAudioAlarmTypeForVideoShelter$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForVideoShelter> {
    /**
     * Holds binders only for AudioType and support. Any other tag name, including AudioVolume,
     * returns null here and is treated as unknown by fromXml.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForVideoShelter>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarmAudioAlarmTypeForVideoShelter$$TypeAdapter() {
        childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForVideoShelter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForVideoShelter aiCapAudioAlarmForVideoShelter) throws IOException {

                // The AudioType adapter reads the element from just after its tag name, and
                // fromXml then closes it with endElement.
                aiCapAudioAlarmForVideoShelter.setAudioType(config.getTypeAdapter(AudioType.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForVideoShelter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForVideoShelter aiCapAudioAlarmForVideoShelter) throws IOException {

                // Attributes on support are consumed first so its text can be read. Names starting
                // with xmlns always pass; others throw only when exceptionOnUnreadXml is on.
                while (reader.hasAttribute()) {
                    String currentAttribute = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + currentAttribute + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                aiCapAudioAlarmForVideoShelter.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmTypeForVideoShelter fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A fresh instance is made on each call, so absent tags leave their fields null.
        AiCapAudioAlarmAudioAlarmTypeForVideoShelter aiCapAudioAlarmForVideoShelter = new AiCapAudioAlarmAudioAlarmTypeForVideoShelter();
        while (reader.hasAttribute()) {
            String currentAttribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + currentAttribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        // Runs until the reader has neither another child element nor text left in this element.
        // For example, a ForVideoShelter holding one support child takes one pass through the
        // binder branch and then stops.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String currentXmlName = reader.nextElementName();
                ChildElementBinder childElementBinder = childElementBinders.get(currentXmlName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, aiCapAudioAlarmForVideoShelter);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    // An unknown child such as AudioVolume fails here when the flag is on; with it
                    // off, the next branch skips that child and everything inside it.
                    throw new IOException("Could not map the xml element with the tag name <" + currentXmlName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // Loose text has no field to go to.
                reader.skipTextContent();
            } else {
                break;
            }

        }

        return aiCapAudioAlarmForVideoShelter;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForVideoShelter value, String overridePath) throws IOException {
        // A null value writes nothing.
        if (value != null) {
            // Without overridePath the tag name is ForVideoShelter; a parent may supply another
            // name.
            if (overridePath == null) {
                writer.beginElement("ForVideoShelter");
            } else {
                writer.beginElement(overridePath);
            }

            // Each field is written only when non-null, so reading and then writing drops absent
            // tags rather than emitting empty ones.
            if (value.getAudioType() != null) {
                config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType");
            }

            if (value.getSupport() != null) {
                writer.beginElement("support");
                if (value.getSupport() != null) {
                    writer.textContent(value.getSupport());

                }
                writer.endElement();
            }

            writer.endElement();
        }
    }
}
