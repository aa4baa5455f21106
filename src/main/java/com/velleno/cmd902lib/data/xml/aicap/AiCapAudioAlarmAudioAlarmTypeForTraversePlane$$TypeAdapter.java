/*
 * Reads and writes the ForTraversePlane XML element as an
 * AiCapAudioAlarmAudioAlarmTypeForTraversePlane through the TikXml TypeAdapter interface. The
 * constructor fills a map from child tag name to a binder that sets one field. fromXml walks the
 * element's children and dispatches each one by that name, while toXml writes the non-null fields
 * back in a fixed order. Both directions hand the nested AudioType element to the adapter the
 * config returns for AudioType. The config's exceptionOnUnreadXml flag decides whether unmapped
 * attributes, tags or text throw an IOException or are skipped.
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

public class AiCapAudioAlarmAudioAlarmTypeForTraversePlane$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForTraversePlane> {
    /**
     * Lookup is by exact, case-sensitive tag name, so a child spelled audioType finds no binder
     * and goes to the unknown-element branch of fromXml; the map is filled only in the
     * constructor.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForTraversePlane>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarmAudioAlarmTypeForTraversePlane$$TypeAdapter() {
        childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForTraversePlane>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForTraversePlane aiCapAudioAlarmForTraversePlane) throws IOException {

                // By the time this runs, fromXml has already read the AudioType tag name. The
                // AudioType adapter consumes the element's attributes and children, and fromXml
                // closes the element afterward with endElement.
                aiCapAudioAlarmForTraversePlane.setAudioType(config.getTypeAdapter(AudioType.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("AudioVolume", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForTraversePlane>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForTraversePlane aiCapAudioAlarmForTraversePlane) throws IOException {

                // Attributes must be consumed before the text content can be read. A name starting
                // with xmlns is always skipped; any other name throws when exceptionOnUnreadXml is
                // on and is otherwise skipped too.
                while (reader.hasAttribute()) {
                    String currentAttribute = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + currentAttribute + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // If the tag appears twice, the later value overwrites the earlier one.
                aiCapAudioAlarmForTraversePlane.setAudioVolume(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForTraversePlane>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForTraversePlane aiCapAudioAlarmForTraversePlane) throws IOException {

                // Same attribute handling as the AudioVolume binder, here for the support tag.
                while (reader.hasAttribute()) {
                    String currentAttribute = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + currentAttribute + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                aiCapAudioAlarmForTraversePlane.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmTypeForTraversePlane fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new object is made on each call, so a field whose tag is absent stays null.
        AiCapAudioAlarmAudioAlarmTypeForTraversePlane aiCapAudioAlarmForTraversePlane = new AiCapAudioAlarmAudioAlarmTypeForTraversePlane();
        // Attributes on this element map to no field. With exceptionOnUnreadXml on, xmlns:a="x" is
        // let through but mode="1" throws.
        while (reader.hasAttribute()) {
            String currentAttribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + currentAttribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        // Children may come in any order because each is found by name. The loop ends only when
        // the reader reports neither another child element nor text, which is the end of this
        // element's content.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String currentXmlName = reader.nextElementName();
                ChildElementBinder childElementBinder = childElementBinders.get(currentXmlName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, aiCapAudioAlarmForTraversePlane);
                    // Closes the child the binder read, so the next pass starts at its next
                    // sibling.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + currentXmlName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // With the flag off, an unknown child such as Extra is skipped whole, along
                    // with anything nested inside it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.skipTextContent();
            } else {
                break;
            }

        }

        return aiCapAudioAlarmForTraversePlane;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForTraversePlane value, String overridePath) throws IOException {
        // A null value writes nothing, not even an empty element.
        if (value != null) {
            // A parent can pass overridePath to write this object under its own tag name instead
            // of ForTraversePlane.
            if (overridePath == null) {
                writer.beginElement("ForTraversePlane");
            } else {
                writer.beginElement(overridePath);
            }

            // AudioType is written first, under the fixed tag AudioType, by the config's AudioType
            // adapter. This field and each one below appear only when non-null, so an object with
            // all three null yields an element with no children.
            if (value.getAudioType() != null) {
                config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType");
            }

            if (value.getAudioVolume() != null) {
                writer.beginElement("AudioVolume");
                if (value.getAudioVolume() != null) {
                    writer.textContent(value.getAudioVolume());

                }
                writer.endElement();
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
