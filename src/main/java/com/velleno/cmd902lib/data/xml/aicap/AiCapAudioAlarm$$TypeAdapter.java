/*
 * Converts AiCapAudioAlarm objects to and from XML through the TikXml reader and writer. Reading
 * fills a fresh instance: attributes on the opening tag are skipped, and each child tag is looked
 * up in a name-to-binder map that the constructor fills. Nested object children are handed to
 * whatever adapter the TikXmlConfig returns for their class. Writing emits the same four child
 * tags in a fixed order and leaves out any whose value is null. The binder map is filled once in
 * the constructor and after that is only read.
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

public class AiCapAudioAlarm$$TypeAdapter implements TypeAdapter<AiCapAudioAlarm> {

    /**
     * Keys are exact, case-sensitive tag names, and fromXml treats any tag missing from this map
     * as unknown. A new field in AiCapAudioAlarm needs an entry here and a block in toXml;
     * otherwise its tag is rejected or skipped when reading, or never written.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarm>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarm$$TypeAdapter() {
    // Handles the inner <AudioAlarm> boolean child, which shares its tag name with the default
    // outer element. The outer tag is opened by the caller, so only the child ever reaches this
    // map. If the tag appears twice, the second value overwrites the first.
    childElementBinders.put("AudioAlarm", new ChildElementBinder<AiCapAudioAlarm>() {
            @Override
            public void fromXml(XmlReader __reader, TikXmlConfig __config, AiCapAudioAlarm instance) throws IOException {
                // The property tag's attributes hold nothing the object stores. With
                // exceptionOnUnreadXml on, any name not starting with "xmlns" aborts the read with
                // an IOException; otherwise each value is skipped so the reader can reach the
                // text.
                while(__reader.hasAttribute()) {
                    String attributeName = __reader.nextAttributeName();
                    if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + __reader.getPath());
                    }
                    __reader.skipAttributeValue();
                }
                // property element
                instance.setAudioAlarm(__reader.nextTextContentAsBoolean());
            }
        });
        // The nested object is parsed by the adapter the config returns for the child class. That
        // adapter returns once the child's content is used up, and the loop in fromXml below then
        // calls endElement to close the tag.
        childElementBinders.put("AudioAlarmAudioFormat", new ChildElementBinder<AiCapAudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarm ai) throws IOException {
                ai.setAudioAlarmAudioFormat(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmAudioFormat.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("AudioAlarmPara", new ChildElementBinder<AiCapAudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarm ai) throws IOException {
                ai.setAudioAlarmPara(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmPara.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("AudioAlarmType", new ChildElementBinder<AiCapAudioAlarm>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarm ai) throws IOException {
                ai.setAudioAlarmType(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmType.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public AiCapAudioAlarm fromXml(XmlReader __reader, TikXmlConfig __config) throws IOException {
        // Fields never seen in the input stay null, so an empty <AudioAlarm/> yields an object
        // whose four getters all return null.
        AiCapAudioAlarm __newObject = new AiCapAudioAlarm();
        while(__reader.hasAttribute()) {
            String attributeName = __reader.nextAttributeName();
            if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            __reader.skipAttributeValue();
        }

        // Each pass handles one child tag or one run of text at this level. The loop ends when
        // neither is left, and the element's own closing tag is left for the caller to close.
        while(true) {
            if(__reader.hasElement()) {
                __reader.beginElement();
                String elementName = __reader.nextElementName();
                ChildElementBinder<AiCapAudioAlarm> childElementBinder = childElementBinders.get(elementName);
                if(childElementBinder != null) {
                    childElementBinder.fromXml(__reader, __config, __newObject);
                    // The binders read only attributes and content and never close their tag, so
                    // this call is what moves the reader on to the next sibling.
                    __reader.endElement();
                } else {
                    if(__config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + __reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // With exceptionOnUnreadXml off, an unknown child is dropped together with
                    // everything nested in it, and the known siblings around it are still read.
                    __reader.skipRemainingElement();
                }
            } else if(__reader.hasTextContent()) {
                // Loose text directly inside the element has no field to go to, so it is either an
                // error or discarded.
                if(__config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                __reader.skipTextContent();
            } else {
                // The object may be only partly filled if some children were absent from the
                // input.
                return __newObject;
            }
        }
    }


    @Override
    public void toXml(XmlWriter __writer, TikXmlConfig __config, AiCapAudioAlarm __value, String elementName) throws IOException {
        // A null value writes nothing at all, not even an empty tag, which is how an absent child
        // is left out of its parent's output.
        if(__value == null) {
            return;
        }

        // Callers that pass no name get "AudioAlarm", matching the @Xml name; nested callers pass
        // their own tag name instead.
        if(elementName == null) {
            __writer.beginElement("AudioAlarm");
        } else {
            __writer.beginElement(elementName);
        }
        // begin Property AudioAlarm
        if(__value.getAudioAlarm() != null) {
            // Property tags are written only for non-null values, so false is still written while
            // null leaves the tag out. For example, AudioAlarm set with only AudioAlarmType also
            // set gives
            // <AudioAlarm><AudioAlarm>…</AudioAlarm><AudioAlarmType>…</AudioAlarmType></AudioAlarm>.
            __writer.beginElement("AudioAlarm");
            if(__value.getAudioAlarm() != null) {
                __writer.textContent(__value.getAudioAlarm());
            }
            __writer.endElement();
        }
        // end Property AudioAlarm

        // begin Element AudioAlarmAudioFormat
        if(__value.getAudioAlarmAudioFormat() != null) {

            // Children are written in this fixed order whatever order they were read in. Each
            // child adapter receives its tag name explicitly and writes its own opening and
            // closing tags.
            __config.getTypeAdapter(AiCapAudioAlarmAudioAlarmAudioFormat.class).toXml(__writer, __config, __value.getAudioAlarmAudioFormat(), "AudioAlarmAudioFormat");
        }
        // end Element AudioAlarmAudioFormat

        // begin Element AudioAlarmPara
        if(__value.getAudioAlarmPara() != null) {

            __config.getTypeAdapter(AiCapAudioAlarmAudioAlarmPara.class).toXml(__writer, __config, __value.getAudioAlarmPara(), "AudioAlarmPara");
        }
        // end Element AudioAlarmPara

        // begin Element AudioAlarmType
        if(__value.getAudioAlarmType() != null) {

            __config.getTypeAdapter(AiCapAudioAlarmAudioAlarmType.class).toXml(__writer, __config, __value.getAudioAlarmType(), "AudioAlarmType");
        }
        // end Element AudioAlarmType

        __writer.endElement();
    }
}
