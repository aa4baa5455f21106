/*
 * Converts AudioAlarmConfig objects to and from XML through TikXml's XmlReader and XmlWriter. The
 * constructor fills a map from child tag name to a small binder, and each binder checks that
 * child's attributes and then stores its text through the matching setter. fromXml walks the
 * element's own attributes and then its children, dispatching each child by tag name through that
 * map, and returns once neither a child element nor text is left. toXml goes the other way: it
 * writes one child element per non-null property, in a fixed order, inside an element named by the
 * caller or "AudioAlarmConfig". The only shared state is the binder map, which is built once and
 * afterwards only read; config.exceptionOnUnreadXml() decides whether unknown attributes, elements
 * or text throw IOException or are skipped.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One adapter instance can read many documents, because fromXml creates a fresh AudioAlarmConfig
 * on every call and the binder map is not changed after construction.
 */
public class AudioAlarmConfig$$TypeAdapter implements TypeAdapter<AudioAlarmConfig> {

    /**
     * Keyed by the exact, case-sensitive tag name. A child whose name has no entry goes to the
     * unknown-element branch of fromXml, so a tag spelled "channelId" is not bound to ChannelID.
     */
    private Map<String, ChildElementBinder<AudioAlarmConfig>> childElementBinders;

    public  AudioAlarmConfig$$TypeAdapter() {
        // Thirteen entries follow, one per property of AudioAlarmConfig. Their insertion order is
        // irrelevant because lookup is by key, so parsing accepts children in any order.
        childElementBinders = new HashMap<>();
        childElementBinders.put("CryScreamAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                // Attributes of a child must be consumed before its text can be read. A name
                // starting with "xmlns" (a namespace declaration) is always skipped, and any other
                // name is skipped only in lenient mode. With strict config, <CryScreamAudioType
                // a="1">x</CryScreamAudioType> throws "Unread attribute 'a' at path ..." before
                // any value is set.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The text is stored as a String without any check, so whatever value the XML
                // carries becomes the audio type.
                inst.setCryScreamAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("IntelligenceTrackAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setIntelligenceTrackAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("ChannelID", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The reader converts the text to an int, so the element must hold an integer such
                // as 2. The result is boxed into the Integer field.
                inst.setChannelID(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("AudioVolume", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // Same integer conversion as ChannelID. The setter applies no range, so any int
                // the reader produces is stored.
                inst.setAudioVolume(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("FireAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setFireAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("PassengerOutAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setPassengerOutAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("AudioOutputDelay", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The delay is read as a plain integer. No unit conversion happens here, so the
                // number in the XML is stored unchanged.
                inst.setAudioOutputDelay(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("PassengerInAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setPassengerInAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("CarAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setCarAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("AudioPlayCustomTimes", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setAudioPlayCustomTimes(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The reader turns the text into a boolean, which is boxed into the Boolean field.
                // Before this binder runs, Enable is null rather than false.
                inst.setEnable(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("PeopleAudioType", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setPeopleAudioType(reader.nextTextContent());
            }
        });
        childElementBinders.put("AudioPlayTimes", new ChildElementBinder<AudioAlarmConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmConfig inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The text is read as an int into AudioPlayTimes. It is kept separate from
                // AudioPlayCustomTimes, which has its own tag and binder above.
                inst.setAudioPlayTimes(reader.nextTextContentAsInt());
            }
        });
    }


    /**
     * Reads one AudioAlarmConfig element whose start tag has already been opened by the caller. It
     * consumes the attributes and children of that element, and leaves the end tag unread.
     */
    @Override
    public AudioAlarmConfig fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Each call starts from a new instance. Any property whose tag is absent from the XML
        // stays null, and toXml later omits it.
        AudioAlarmConfig inst = new AudioAlarmConfig();

        // No attributes are mapped on the AudioAlarmConfig element itself. In strict mode,
        // therefore, its first attribute not starting with "xmlns" aborts the read.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
                continue;
            }
            throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath()
                    + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Children are handled in document order. If a tag appears twice, its setter runs twice
        // and the later value wins; for example,
        // <AudioVolume>3</AudioVolume><AudioVolume>7</AudioVolume> leaves 7.
        while (true) {

            if (reader.hasElement()) {
                // The order matters: beginElement opens the child, nextElementName supplies the
                // lookup key, the binder reads the attributes and text, and endElement closes the
                // child. A binder must therefore not consume the child's end tag itself.
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<AudioAlarmConfig> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, inst);
                    reader.endElement();
                } else {
                    // In strict mode, an unknown child fails the whole read instead of being
                    // ignored.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

                    }
                    // Discards the unknown element together with everything nested inside it. The
                    // loop then continues at the next sibling, which keeps unmapped tags from
                    // breaking the parse in lenient mode.
                    reader.skipRemainingElement();
                }
            } else {
                // Text directly inside AudioAlarmConfig, between children, has no field to go to.
                // It throws in strict mode and is otherwise skipped.
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipTextContent();
                } else {
                    // With no child and no text left, only the enclosing end tag remains. It is
                    // left for the caller to close, just as this method closes each child after
                    // its binder returns.
                    return inst;
                }
            }
        }

    }

    /**
     * Writes instance as one element with a child per non-null property. The writer must be
     * positioned where an element may start.
     */
    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig config, AudioAlarmConfig instance, String elementName) throws IOException {
        // A null instance produces no output at all, not even an empty element.
        if(instance == null){
            return ;
        }
        // A null elementName falls back to "AudioAlarmConfig". A caller embedding the object under
        // another tag passes that tag name instead.
        if (elementName == null) {
            xmlWriter.beginElement("AudioAlarmConfig");
        }else{
            xmlWriter.beginElement(elementName);
        }
        // Only non-null properties are written, so a null field disappears from the output instead
        // of becoming an empty element. For example, ChannelID=1 and AudioVolume=5 with everything
        // else null gives
        // <AudioAlarmConfig><ChannelID>1</ChannelID><AudioVolume>5</AudioVolume></AudioAlarmConfig>.
        if(instance.getCryScreamAudioType() != null){
            xmlWriter.beginElement("CryScreamAudioType");
            if(instance.getCryScreamAudioType() != null){

                xmlWriter.textContent(instance.getCryScreamAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getIntelligenceTrackAudioType() != null){
            xmlWriter.beginElement("IntelligenceTrackAudioType");
            if(instance.getIntelligenceTrackAudioType() != null){

                xmlWriter.textContent(instance.getIntelligenceTrackAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getChannelID() != null){
            xmlWriter.beginElement("ChannelID");
            if(instance.getChannelID() != null){

                // The Integer is passed to the writer's numeric textContent, which writes it as
                // text that the int binder can read back.
                xmlWriter.textContent(instance.getChannelID());
            }
            xmlWriter.endElement();
        }
        if(instance.getAudioVolume() != null){
            xmlWriter.beginElement("AudioVolume");
            if(instance.getAudioVolume() != null){

                xmlWriter.textContent(instance.getAudioVolume());
            }
            xmlWriter.endElement();
        }
        if(instance.getFireAudioType() != null){
            xmlWriter.beginElement("FireAudioType");
            if(instance.getFireAudioType() != null){

                xmlWriter.textContent(instance.getFireAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getPassengerOutAudioType() != null){
            xmlWriter.beginElement("PassengerOutAudioType");
            if(instance.getPassengerOutAudioType() != null){

                xmlWriter.textContent(instance.getPassengerOutAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getAudioOutputDelay() != null){
            xmlWriter.beginElement("AudioOutputDelay");
            if(instance.getAudioOutputDelay() != null){

                xmlWriter.textContent(instance.getAudioOutputDelay());
            }
            xmlWriter.endElement();
        }
        if(instance.getPassengerInAudioType() != null){
            xmlWriter.beginElement("PassengerInAudioType");
            if(instance.getPassengerInAudioType() != null){

                xmlWriter.textContent(instance.getPassengerInAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getCarAudioType() != null){
            xmlWriter.beginElement("CarAudioType");
            if(instance.getCarAudioType() != null){

                xmlWriter.textContent(instance.getCarAudioType());
            }
            xmlWriter.endElement();
        }
        if(instance.getAudioPlayCustomTimes() != null){
            xmlWriter.beginElement("AudioPlayCustomTimes");
            if(instance.getAudioPlayCustomTimes() != null){

                xmlWriter.textContent(instance.getAudioPlayCustomTimes());
            }
            xmlWriter.endElement();
        }
        if(instance.getEnable() != null){
            xmlWriter.beginElement("Enable");
            if(instance.getEnable() != null){

                // Enable is written through the writer's boolean textContent, which matches the
                // boolean conversion its binder uses when reading.
                xmlWriter.textContent(instance.getEnable());
            }
            xmlWriter.endElement();
        }
        if(instance.getPeopleAudioType() != null){
            xmlWriter.beginElement("PeopleAudioType");
            if(instance.getPeopleAudioType() != null){

                xmlWriter.textContent(instance.getPeopleAudioType());
            }
            xmlWriter.endElement();
        }
        // The fixed output order used here differs from the field declaration order. This is
        // harmless, because fromXml accepts children in any order.
        if(instance.getAudioPlayTimes() != null){
            xmlWriter.beginElement("AudioPlayTimes");
            if(instance.getAudioPlayTimes() != null){

                xmlWriter.textContent(instance.getAudioPlayTimes());
            }
            xmlWriter.endElement();
        }
        // Closes the outer element opened above. Each property block closes its own element, so
        // the writer's nesting is balanced after every call.
        xmlWriter.endElement();
    }
}
