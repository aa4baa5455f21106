/*
 * Maps a PassengerLeave XML element to and from an AiCapAudioAlarmAudioAlarmTypePassengerLeave
 * object for TikXml. Reading creates an empty entity and checks the element's own attributes. It
 * then loops over the child elements, looking up each tag name in a map of binders that set
 * Support, AudioType or AudioVolume on the entity. AudioType is read and written by whatever
 * adapter the config returns for the AudioType class, so this adapter never handles that element's
 * inner structure. Writing emits only the non-null fields, in a fixed order.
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

public class AiCapAudioAlarmAudioAlarmTypePassengerLeave$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypePassengerLeave> {

    /**
     * Keyed by exact, case-sensitive tag name. The initializer below fills it once per adapter
     * instance, and it is only read after that.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeave>> childElementBinders = new HashMap<>();

    {
        childElementBinders.put("Support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeave>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeave value) throws IOException {
                // Attributes on the child element carry no data here. An xmlns declaration is
                // always skipped; any other attribute is skipped only when the config tolerates
                // unread XML, and otherwise it aborts the parse.
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // The element's text becomes the Boolean, so <Support>true</Support> sets Support
                // to TRUE. A repeated Support element calls the setter again, and the last one
                // wins.
                Boolean SupportConverted = reader.nextTextContentAsBoolean();

                value.setSupport(SupportConverted);
            }
        });
        childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeave>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeave value) throws IOException {

                // Hands the whole AudioType subtree, attributes included, to the adapter
                // registered for that class. The loop in fromXml still closes the element
                // afterwards with endElement.
                AudioType AudioTypeConverted = config.getTypeAdapter(AudioType.class).fromXml(reader, config);

                value.setAudioType(AudioTypeConverted);
            }
        });
        childElementBinders.put("AudioVolume", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeave>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeave value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                Boolean AudioVolumeConverted = reader.nextTextContentAsBoolean();

                value.setAudioVolume(AudioVolumeConverted);
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmTypePassengerLeave fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A field whose element never appears stays null, so an empty <PassengerLeave/> yields an
        // entity with all three values null.
        AiCapAudioAlarmAudioAlarmTypePassengerLeave entity = new AiCapAudioAlarmAudioAlarmTypePassengerLeave();
        while(reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // Same rule as in the binders: namespace declarations always pass, and any other
            // attribute on PassengerLeave itself fails only when exceptionOnUnreadXml is on.
            if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
            } else {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
        }
        // Runs until the reader reports neither a child element nor text. Children may come in any
        // order.
        while (true) {
            if(reader.hasElement()) {
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeave> binder = childElementBinders.get(tagName);
                if (binder != null) {
                    binder.fromXml(reader, config, entity);
                    // Only the binder branch needs this call, because a binder reads the content
                    // but leaves the closing tag. The skip branch below consumes the unknown
                    // element on its own.
                    reader.endElement();
                } else if(!config.exceptionOnUnreadXml()) {
                    reader.skipRemainingElement();
                } else {
                    throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else if(reader.hasTextContent()) {
                if (!config.exceptionOnUnreadXml()) {
                    reader.skipTextContent();
                } else {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else {
                break;
            }
        }
        // The closing tag of PassengerLeave is not consumed here. The caller ends it, the same way
        // this class ends AudioType after delegating to that adapter.
        return entity;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeave value, String tagName) throws IOException {
        // A null entity writes nothing at all, not even an empty element.
        if(value == null) {
            return;
        }
        // A tag name supplied by the caller wins. Null falls back to PassengerLeave, which matches
        // the @Xml name on the entity class.
        if(tagName == null) {
            writer.beginElement("PassengerLeave");
        } else {
            writer.beginElement(tagName);
        }
        // Null fields are left out rather than written empty, so reading the output back gives
        // null for them again.
        if(value.getSupport() != null) {
            writer.beginElement("Support");
            if(value.getSupport() != null) {
                writer.textContent(value.getSupport());
            }
            writer.endElement();
        }
        if(value.getAudioType() != null) {
            // Passes "AudioType" explicitly, so the nested element keeps this name whatever
            // default that adapter has.
            config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType");
        }
        if(value.getAudioVolume() != null) {
            writer.beginElement("AudioVolume");
            if(value.getAudioVolume() != null) {
                writer.textContent(value.getAudioVolume());
            }
            writer.endElement();
        }


        // Closes the element opened above. Its children are Support, AudioType and AudioVolume, in
        // that order, whatever order they were read in.
        writer.endElement();
    }
}
