/*
 * Reads and writes AudioStreamBean as XML with the TikXml reader and writer. The constructor fills
 * a map from child element name to a binder that reads that element's text as a Boolean, Integer
 * or String and calls the matching bean setter. fromXml walks the children of the current element
 * and dispatches each one by name through this map, while toXml writes one child per non-null bean
 * field. Unknown attributes, stray text and unmapped children throw when
 * config.exceptionOnUnreadXml() is on and are skipped when it is off.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AudioStreamBean$$TypeAdapter implements TypeAdapter<AudioStreamBean> {

    /**
     * Keys are exact, case-sensitive element names, nine in all, one per bean property; filled
     * once in the constructor and only read afterwards.
     */
    private Map<String, ChildElementBinder<AudioStreamBean>>
                childElementBinders =
            new HashMap<String, ChildElementBinder<AudioStreamBean>>();

    /**
     * Every binder follows the same pattern: drain the child's attributes, then read its text and
     * call one setter. The binder leaves the reader inside the child element; fromXml closes it
     * with endElement afterwards.
     */
    public AudioStreamBean$$TypeAdapter() {
        childElementBinders.put("EnableAlarmFlashLight",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Boolean value = null;

                        // Attributes must be consumed before the text content can be read. Names
                        // starting with xmlns are namespace declarations and are skipped even in
                        // strict mode.
                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        // The reader converts the text to a boolean; the boxed result is passed
                        // on, so a child that was read leaves the field non-null.
                        value = reader.nextTextContentAsBoolean();
                        bean.setEnableAlarmFlashLight(value);
                    }
                });
        // Same pattern, converting the text to an int for the alarm duration.
        childElementBinders.put("AlarmDuration",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Integer value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        // The int from the reader is boxed into the Integer setter, so this field
                        // is null only when the element was absent.
                        value = reader.nextTextContentAsInt();
                        bean.setAlarmDuration(value);
                    }
                });
        // Same pattern, converting the text to an int for the alarm volume.
        childElementBinders.put("AlarmVolume",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Integer value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContentAsInt();
                        bean.setAlarmVolume(value);
                    }
                });
        // Same pattern, converting the text to an int for the output volume.
        childElementBinders.put("AudioOutVolume",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Integer value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContentAsInt();
                        bean.setAudioOutVolume(value);
                    }
                });
        // Same pattern, converting the text to a boolean for the alarm audio flag.
        childElementBinders.put("EnableAlarmAudio",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Boolean value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContentAsBoolean();
                        bean.setEnableAlarmAudio(value);
                    }
                });
        // Same pattern for a String field: no conversion is applied.
        childElementBinders.put("AudioInMethod",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        String value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        // The text is stored as the reader returns it, with no trimming or parsing
                        // here.
                        value = reader.nextTextContent();
                        bean.setAudioInMethod(value);
                    }
                });
        // Same String pattern for the voice type.
        childElementBinders.put("VoiceType",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        String value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContent();
                        bean.setVoiceType(value);
                    }
                });
        // Same int pattern for the input volume.
        childElementBinders.put("AudioInVolume",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        Integer value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContentAsInt();
                        bean.setAudioInVolume(value);
                    }
                });
        // Same String pattern for the input codec.
        childElementBinders.put("AudioInCodec",
                new ChildElementBinder<AudioStreamBean>() {
                    @Override
                    public void fromXml(XmlReader reader, TikXmlConfig config, AudioStreamBean bean)
                            throws IOException {
                        String value = null;

                        while (reader.hasAttribute()) {
                            String attributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                            }
                            reader.skipAttributeValue();
                        }

                        value = reader.nextTextContent();
                        bean.setAudioInCodec(value);
                    }
                });
    }

    /**
     * Builds a fresh bean on each call; a field stays null unless its child appears, and a child
     * that appears twice overwrites the earlier value. For <AudioStream
     * ><AlarmVolume>5</AlarmVolume><Foo/></AudioStream > with exceptionOnUnreadXml off, the binder
     * sets AlarmVolume to 5, Foo is skipped, and the other eight fields stay null. The method
     * returns without calling endElement for its own element, which is left to the caller.
     */
    @Override
    public AudioStreamBean fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AudioStreamBean bean = new AudioStreamBean();

        // The element's own attributes have no mapping: in strict mode any non-xmlns one throws,
        // otherwise each is skipped.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        // Each pass either opens the next child or deals with stray text; the loop ends when
        // neither is left, which is the close of the current element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
            }
            else if (reader.hasTextContent()) {

                // Cannot read and map textcontent of element <AudioStream > because this element has already been mapped in this adapter
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map " + "the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder()" + ".exceptionOnUnreadXml(false).build().");
                }
                else {
                    // In lenient mode stray text is dropped before the next pass.
                    reader.skipTextContent();
                    // continue skips the name lookup below, which is valid only after beginElement
                    // has opened a child.
                    continue;
                }
            }
            else {
                break;
            }

            // Reached only after beginElement, so this is the name of the child just opened.
            String elementName = reader.nextElementName();
            ChildElementBinder<AudioStreamBean>
                    childBinder =
                    childElementBinders.get(elementName);
            if (childBinder != null) {
                // The binder consumes the child's attributes and text; endElement then closes the
                // child so the next pass starts at its sibling.
                childBinder.fromXml(reader, config, bean);
                reader.endElement();
            }
            else if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element with the tag name <"
                        + elementName
                        + "> at path '"
                        + reader.getPath()
                        + "' to java class. Have you annotated such a field in your java class to map this "
                        + "xml attribute? Otherwise you can turn this error message off with TikXml.Builder()" + ".exceptionOnUnreadXml(false).build().");
            }
            else {
                // Skips the rest of the unknown child, including nested content, so no separate
                // endElement call follows.
                reader.skipRemainingElement();
            }
        }
        return bean;
    }

    /**
     * A null bean writes nothing at all, not even an empty element.
     */
    @Override
    public void toXml(XmlWriter writer,
            TikXmlConfig config,
            AudioStreamBean value,
            String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // With no name given, the element is written exactly as named in the @Xml annotation,
        // trailing space included.
        if (elementName == null) {
            writer.beginElement("AudioStream ");
        }
        else {
            writer.beginElement(elementName);
        }

        // Each field is written only when non-null, so a missing setting produces no empty child
        // element. Fields appear in this fixed order, not in the declaration order of
        // AudioStreamBean.
        if (value.getEnableAlarmFlashLight() != null) {
            writer.beginElement("EnableAlarmFlashLight");
            if (value.getEnableAlarmFlashLight() != null) {
                // Booleans use the writer's boolean overload, Integers are unboxed for its int
                // overload, and Strings are written as text.
                writer.textContent(value.getEnableAlarmFlashLight().booleanValue());
            }
            writer.endElement();
        }

        if (value.getAlarmDuration() != null) {
            writer.beginElement("AlarmDuration");
            if (value.getAlarmDuration() != null) {
                writer.textContent(value.getAlarmDuration().intValue());
            }
            writer.endElement();
        }

        if (value.getAlarmVolume() != null) {
            writer.beginElement("AlarmVolume");
            if (value.getAlarmVolume() != null) {
                writer.textContent(value.getAlarmVolume().intValue());
            }
            writer.endElement();
        }

        if (value.getAudioOutVolume() != null) {
            writer.beginElement("AudioOutVolume");
            if (value.getAudioOutVolume() != null) {
                writer.textContent(value.getAudioOutVolume().intValue());
            }
            writer.endElement();
        }

        if (value.getEnableAlarmAudio() != null) {
            writer.beginElement("EnableAlarmAudio");
            if (value.getEnableAlarmAudio() != null) {
                writer.textContent(value.getEnableAlarmAudio().booleanValue());
            }
            writer.endElement();
        }

        if (value.getAudioInMethod() != null) {
            writer.beginElement("AudioInMethod");
            if (value.getAudioInMethod() != null) {
                writer.textContent(value.getAudioInMethod());
            }
            writer.endElement();
        }

        if (value.getVoiceType() != null) {
            writer.beginElement("VoiceType");
            if (value.getVoiceType() != null) {
                writer.textContent(value.getVoiceType());
            }
            writer.endElement();
        }

        if (value.getAudioInVolume() != null) {
            writer.beginElement("AudioInVolume");
            if (value.getAudioInVolume() != null) {
                writer.textContent(value.getAudioInVolume().intValue());
            }
            writer.endElement();
        }

        if (value.getAudioInCodec() != null) {
            writer.beginElement("AudioInCodec");
            if (value.getAudioInCodec() != null) {
                writer.textContent(value.getAudioInCodec());
            }
            writer.endElement();
        }
        // Closes the AudioStream or caller-named element opened at the top.
        writer.endElement();
    }
}
