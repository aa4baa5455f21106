/*
 * Reads and writes AiCapAudioAlarmAudioAlarmAudioFormat objects, which hold two nullable Boolean
 * flags under the tags AMR and G711u. fromXml creates an empty instance and passes over its
 * attributes. It then walks the child tags, routing each known one to a binder from the
 * constructor-filled map, which parses the text as a boolean and calls the setter. toXml emits an
 * outer tag, by default AudioAlarmAudioFormat, with AMR and then G711u inside, leaving out null
 * flags. It has no nested object children, so it never asks the config for another adapter.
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

public class AiCapAudioAlarmAudioAlarmAudioFormat$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmAudioFormat> {

    /**
     * Holds two entries, AMR and G711u. Matching is exact, so a tag such as <amr> is not found and
     * counts as an unknown element.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmAudioFormat>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarmAudioAlarmAudioFormat$$TypeAdapter() {
    // Attributes are consumed before the text is read. With exceptionOnUnreadXml on, any attribute
    // whose name does not start with "xmlns" ends the read with an IOException.
    childElementBinders.put("AMR", new ChildElementBinder<AiCapAudioAlarmAudioAlarmAudioFormat>() {
            @Override
            public void fromXml(XmlReader __reader, TikXmlConfig __config, AiCapAudioAlarmAudioAlarmAudioFormat instance) throws IOException {
                while(__reader.hasAttribute()) {
                    String attributeName = __reader.nextAttributeName();
                    if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + __reader.getPath());
                    }
                    __reader.skipAttributeValue();
                }
                // property element
                instance.setAMR(__reader.nextTextContentAsBoolean());
            }
        });
        // Same pattern for <G711u>. A second <G711u> tag replaces the value from the first.
        childElementBinders.put("G711u", new ChildElementBinder<AiCapAudioAlarmAudioAlarmAudioFormat>() {
            @Override
            public void fromXml(XmlReader __reader, TikXmlConfig __config, AiCapAudioAlarmAudioAlarmAudioFormat instance) throws IOException {
                while(__reader.hasAttribute()) {
                    String attributeName = __reader.nextAttributeName();
                    if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + __reader.getPath());
                    }
                    __reader.skipAttributeValue();
                }
                // property element
                instance.setG711u(__reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmAudioFormat fromXml(XmlReader __reader, TikXmlConfig __config) throws IOException {
        // Both flags start null, so input with only <AMR> leaves getG711u() returning null, not
        // false.
        AiCapAudioAlarmAudioAlarmAudioFormat __newObject = new AiCapAudioAlarmAudioAlarmAudioFormat();
        // Attributes whose names start with "xmlns" are always skipped; all others are skipped
        // only when exceptionOnUnreadXml is off.
        while(__reader.hasAttribute()) {
            String attributeName = __reader.nextAttributeName();
            if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            __reader.skipAttributeValue();
        }

        // Loops until the reader reports neither a child element nor text at this level. The outer
        // closing tag is not consumed here; the caller closes it.
        while(true) {
            if(__reader.hasElement()) {
                __reader.beginElement();
                String elementName = __reader.nextElementName();
                ChildElementBinder<AiCapAudioAlarmAudioAlarmAudioFormat> childElementBinder = childElementBinders.get(elementName);
                if(childElementBinder != null) {
                    childElementBinder.fromXml(__reader, __config, __newObject);
                    // Needed after every bound child, because the binders read only attributes and
                    // text and never close the tag.
                    __reader.endElement();
                } else {
                    if(__config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + __reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // Drops the unknown tag and everything inside it, so reading carries on with
                    // the next sibling.
                    __reader.skipRemainingElement();
                }
            } else if(__reader.hasTextContent()) {
                if(__config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                // Text directly inside the outer element maps to no field, so it is discarded when
                // exceptions are off.
                __reader.skipTextContent();
            } else {
                return __newObject;
            }
        }
    }


    @Override
    public void toXml(XmlWriter __writer, TikXmlConfig __config, AiCapAudioAlarmAudioAlarmAudioFormat __value, String elementName) throws IOException {
        // A null value produces no output, so a parent with no format set writes no
        // AudioAlarmAudioFormat tag.
        if(__value == null) {
            return;
        }

        // The default tag is used only when no name is passed; the AiCapAudioAlarm adapter passes
        // "AudioAlarmAudioFormat" explicitly.
        if(elementName == null) {
            __writer.beginElement("AudioAlarmAudioFormat");
        } else {
            __writer.beginElement(elementName);
        }
        // begin Property AMR
        if(__value.getAMR() != null) {
            __writer.beginElement("AMR");
            if(__value.getAMR() != null) {
                __writer.textContent(__value.getAMR());
            }
            __writer.endElement();
        }
        // end Property AMR

        // begin Property G711u
        if(__value.getG711u() != null) {
            __writer.beginElement("G711u");
            if(__value.getG711u() != null) {
                __writer.textContent(__value.getG711u());
            }
            __writer.endElement();
        }
        // end Property G711u

        __writer.endElement();
    }
}
