/*
 * Maps the PassengerEnter XML element to and from AiCapAudioAlarmAudioAlarmTypePassengerEnter for
 * TikXml. The constructor builds a tag-name map that gives fromXml one binder per known child
 * (AudioType, AudioVolume and support), so children are accepted in any order. toXml always emits
 * them in that order and skips null fields. The nested AudioType is delegated in both directions
 * to the adapter the config returns for that class. When exceptionOnUnreadXml is on, unmapped
 * attributes, child tags or text throw an IOException instead of being skipped.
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

public class AiCapAudioAlarmAudioAlarmTypePassengerEnter$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypePassengerEnter> {
    /**
     * Filled once per adapter instance in the constructor. Matching is exact, so audiovolume would
     * not reach the AudioVolume binder.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerEnter>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarmAudioAlarmTypePassengerEnter$$TypeAdapter() {
        childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerEnter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerEnter aiCapAudioAlarmPassengerEnter) throws IOException {

                // The nested adapter starts after the AudioType name has been read and consumes
                // the element's attributes and children; the caller's endElement then closes the
                // tag.
                aiCapAudioAlarmPassengerEnter.setAudioType(config.getTypeAdapter(AudioType.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("AudioVolume", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerEnter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerEnter aiCapAudioAlarmPassengerEnter) throws IOException {

                // Consumes every attribute of AudioVolume so the text after it can be read; names
                // starting with xmlns never throw.
                while (reader.hasAttribute()) {
                    String currentAttribute = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + currentAttribute + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // A second AudioVolume tag replaces the value from the first.
                aiCapAudioAlarmPassengerEnter.setAudioVolume(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerEnter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerEnter aiCapAudioAlarmPassengerEnter) throws IOException {

                // Same handling, here for the attributes of support.
                while (reader.hasAttribute()) {
                    String currentAttribute = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + currentAttribute + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                aiCapAudioAlarmPassengerEnter.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmTypePassengerEnter fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapAudioAlarmAudioAlarmTypePassengerEnter aiCapAudioAlarmPassengerEnter = new AiCapAudioAlarmAudioAlarmTypePassengerEnter();
        // With exceptionOnUnreadXml on, xmlns:p="x" on PassengerEnter is skipped but any other
        // attribute, such as id="2", throws. With the flag off, every attribute is skipped.
        while (reader.hasAttribute()) {
            String currentAttribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !currentAttribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + currentAttribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        // Each pass handles one child element or one run of text. When neither remains, this
        // element's content is finished and the loop breaks.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String currentXmlName = reader.nextElementName();
                ChildElementBinder childElementBinder = childElementBinders.get(currentXmlName);
                if (childElementBinder != null) {
                    // The binder reads the child's content, and endElement then moves past its
                    // closing tag.
                    childElementBinder.fromXml(reader, config, aiCapAudioAlarmPassengerEnter);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + currentXmlName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // When the flag is off, this skips the unknown child and everything it
                    // contains.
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

        return aiCapAudioAlarmPassengerEnter;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerEnter value, String overridePath) throws IOException {
        // Nothing is written for a null value.
        if (value != null) {
            // overridePath replaces the PassengerEnter tag when a parent wants this object under
            // another name.
            if (overridePath == null) {
                writer.beginElement("PassengerEnter");
            } else {
                writer.beginElement(overridePath);
            }

            // Children are written as AudioType, then AudioVolume, then support, each only if
            // non-null. With AudioVolume null, only AudioType and support appear.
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

            // Closes the element opened at the start, under whichever name was used.
            writer.endElement();
        }
    }
}
