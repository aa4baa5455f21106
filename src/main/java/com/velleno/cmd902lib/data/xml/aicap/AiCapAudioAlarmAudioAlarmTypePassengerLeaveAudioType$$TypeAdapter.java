/*
 * Converts an AudioType element, with ThankYou, Custom and welcome Boolean children, to and from
 * AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType for TikXml. fromXml builds an empty entity
 * and checks its attributes. It then reads the children one at a time, sending each known tag to
 * its binder in a map and skipping or rejecting the rest according to the config's
 * exceptionOnUnreadXml flag. All binders share the one reader, and each moves it on in turn. toXml
 * writes an element named by the caller, or AudioType by default, with one child per non-null
 * field.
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

public class AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType> {

    /**
     * Case-sensitive lookup table from child tag name to binder, one per adapter instance. The
     * instance initializer fills it, and nothing in this class changes it afterwards.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType>> childElementBinders = new HashMap<>();

    {
        childElementBinders.put("ThankYou", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType value) throws IOException {
                // Attributes on ThankYou are not mapped. An xmlns attribute is always skipped; the
                // rest are skipped only when exceptionOnUnreadXml is off, and otherwise the read
                // stops with an IOException naming the path.
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // A second ThankYou element overwrites the first through the setter, so the last
                // one decides.
                Boolean ThankYouConverted = reader.nextTextContentAsBoolean();

                value.setThankYou(ThankYouConverted);
            }
        });
        childElementBinders.put("Custom", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                Boolean CustomConverted = reader.nextTextContentAsBoolean();

                value.setCustom(CustomConverted);
            }
        });
        // The key is lowercase, unlike ThankYou and Custom, so <Welcome> does not reach this
        // binder and is treated as an unknown element.
        childElementBinders.put("welcome", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                Boolean welcomeConverted = reader.nextTextContentAsBoolean();

                value.setWelcome(welcomeConverted);
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Starts with all three fields null, and any child that never appears leaves its field
        // null.
        AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType entity = new AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType();
        while(reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
            } else {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
        }
        // Example: take <AudioType><ThankYou>true</ThankYou><Welcome>false</Welcome></AudioType>.
        // With exceptionOnUnreadXml on, ThankYou is set to TRUE and then Welcome throws. With it
        // off, Welcome is skipped, leaving ThankYou TRUE and Custom and welcome null.
        while (true) {
            if(reader.hasElement()) {
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType> binder = childElementBinders.get(tagName);
                if (binder != null) {
                    binder.fromXml(reader, config, entity);
                    // A binder leaves the reader inside the child, so the closing tag is consumed
                    // here. The skip branch below does not need this call.
                    reader.endElement();
                } else if(!config.exceptionOnUnreadXml()) {
                    reader.skipRemainingElement();
                } else {
                    throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else if(reader.hasTextContent()) {
                // Stray text inside AudioType has no field, so it follows the same skip-or-throw
                // rule as an unknown tag.
                if (!config.exceptionOnUnreadXml()) {
                    reader.skipTextContent();
                } else {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else {
                break;
            }
        }
        // Returns without consuming the AudioType end tag, which the enclosing reader code closes.
        return entity;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType value, String tagName) throws IOException {
        // Null writes no element at all, so in the output a missing value and a null one look the
        // same.
        if(value == null) {
            return;
        }
        // A null tag name falls back to AudioType, the name in the entity's @Xml annotation.
        // Otherwise the caller's name is used.
        if(tagName == null) {
            writer.beginElement("AudioType");
        } else {
            writer.beginElement(tagName);
        }
        // Each child is written only when non-null, in the order ThankYou, Custom, welcome,
        // whatever order they were read in.
        if(value.getThankYou() != null) {
            writer.beginElement("ThankYou");
            if(value.getThankYou() != null) {
                writer.textContent(value.getThankYou());
            }
            writer.endElement();
        }
        if(value.getCustom() != null) {
            writer.beginElement("Custom");
            if(value.getCustom() != null) {
                writer.textContent(value.getCustom());
            }
            writer.endElement();
        }
        if(value.getWelcome() != null) {
            writer.beginElement("welcome");
            if(value.getWelcome() != null) {
                writer.textContent(value.getWelcome());
            }
            writer.endElement();
        }


        // Closes the element opened at the top of this method.
        writer.endElement();
    }
}
