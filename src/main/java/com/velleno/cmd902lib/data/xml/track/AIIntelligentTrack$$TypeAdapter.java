/*
 * Converts AIIntelligentTrack objects to and from XML with the TikXml reader and writer. The
 * constructor fills a map from child tag name to a binder that reads one child into the object
 * being built. fromXml walks the element's attributes, then its children, and sends each child
 * through that map. Trigger and Schedule children go to the adapters the config returns for those
 * classes, while the other five children are read as text. toXml writes the same tags back and
 * leaves out every property that is null.
 */
package com.velleno.cmd902lib.data.xml.track;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AIIntelligentTrack$$TypeAdapter implements TypeAdapter<AIIntelligentTrack> {

    /**
     * Keyed by exact, case-sensitive tag name and filled once in the constructor, then only read;
     * a tag with no entry counts as unmapped in fromXml.
     */
    private Map<String, ChildElementBinder<AIIntelligentTrack>> childElementBinders = new HashMap<>();


    public  AIIntelligentTrack$$TypeAdapter() {
        // Each text binder first drains the child's own attributes, so the reader is past every
        // attribute before nextTextContent reads the text. In strict mode any attribute not
        // starting with xmlns throws; otherwise its value is skipped.
        this.childElementBinders.put("Sensitivity", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                // Runs once per <Sensitivity> child, so if the tag appears twice the second text
                // overwrites the first.
                value.setSensitivity(xmlReader.nextTextContent());
            }
        });

        this.childElementBinders.put("VoiceAlarm", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                value.setVoiceAlarm(xmlReader.nextTextContent());
            }
        });

        // There is no attribute loop here because the <Trigger> element's attributes and children
        // are left to the Trigger adapter from the config. That adapter must stop at the end of
        // the element so that the caller's endElement closes it.
        this.childElementBinders.put("Trigger", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                value.setTrigger(config
                        .getTypeAdapter(Trigger.class).fromXml(xmlReader, config));
            }
        });

        // Same delegation as Trigger, using the Schedule adapter; a missing <Schedule> leaves the
        // field null.
        this.childElementBinders.put("Schedule", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                value.setSchedule(config
                        .getTypeAdapter(Schedule.class).fromXml(xmlReader, config));
            }
        });

        this.childElementBinders.put("DetectTarget", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                value.setDetectTarget(xmlReader.nextTextContent());
            }
        });

        this.childElementBinders.put("Enable", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                // The only text property not kept as a string: nextTextContentAsBoolean parses it,
                // and the result is boxed into the Boolean field.
                value.setEnable(xmlReader.nextTextContentAsBoolean());
            }
        });

        this.childElementBinders.put("Polygon", new ChildElementBinder<AIIntelligentTrack>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, AIIntelligentTrack value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                value.setPolygon(xmlReader.nextTextContent());
            }
        });

    }

    @Override
    public AIIntelligentTrack fromXml(XmlReader xmlReader, TikXmlConfig config) throws IOException {
        AIIntelligentTrack result = new AIIntelligentTrack();

        while (xmlReader.hasAttribute()) {
            final String attrName = xmlReader.nextAttributeName();
            // Namespace declarations such as xmlns or xmlns:xsi pass even in strict mode; any
            // other attribute on this element has no mapping, since the class binds none.
            if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '"
                        + attrName + "' at path " + xmlReader.getPath() +" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                xmlReader.skipAttributeValue();
            }
        }

        // Now process child elements

        while (true) {
            if (xmlReader.hasElement()) {
                // The child is entered before its name is looked up, so a matched binder runs
                // inside it and the endElement below closes it before the next sibling is
                // examined.
                xmlReader.beginElement();
                final String nextElementName = xmlReader.nextElementName();

                ChildElementBinder<AIIntelligentTrack> elementBinder = this.childElementBinders.get(nextElementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(xmlReader, config, result);
                    xmlReader.endElement();
                    // After child element has been processed, continue with next child element (if exists)
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <"
                                + nextElementName + "> at path '" + xmlReader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Discards the unknown child with all its contents, so parsing resumes at
                        // the next sibling.
                        xmlReader.skipRemainingElement();
                    }
                }
            } else if (xmlReader.hasTextContent()) {
                // Text lying directly inside the element, outside any child, has no field to go
                // to: strict mode rejects it, otherwise it is skipped.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipTextContent();
                }
            } else {
                // Neither a child nor text remains, which ends the element's content and the loop.
                break;
            }
        }

        return result;
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig config, AIIntelligentTrack value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                xmlWriter.beginElement("AIIntelligentTrack");
            } else {
                xmlWriter.beginElement(elementName);
            }
            // A null property writes no tag at all, so reading the output back leaves it null
            // again rather than empty.
            if (value.getSensitivity() != null) {
                xmlWriter.beginElement("Sensitivity");
                if (value.getSensitivity() != null) {
                    xmlWriter.textContent(value.getSensitivity());
                }
                xmlWriter.endElement();
            }
            if (value.getVoiceAlarm() != null) {
                xmlWriter.beginElement("VoiceAlarm");
                if (value.getVoiceAlarm() != null) {
                    xmlWriter.textContent(value.getVoiceAlarm());
                }
                xmlWriter.endElement();
            }
            if (value.getTrigger() != null) {
                // On writing, the nested adapter opens and closes its own <Trigger> element. On
                // reading, this class opens and closes that element around the nested adapter's
                // fromXml.
                config.getTypeAdapter(Trigger.class).toXml(xmlWriter, config, value.getTrigger(), "Trigger");
            }
            if (value.getSchedule() != null) {
                config.getTypeAdapter(Schedule.class).toXml(xmlWriter, config, value.getSchedule(), "Schedule");
            }
            if (value.getDetectTarget() != null) {
                xmlWriter.beginElement("DetectTarget");
                if (value.getDetectTarget() != null) {
                    xmlWriter.textContent(value.getDetectTarget());
                }
                xmlWriter.endElement();
            }
            if (value.getEnable() != null) {
                xmlWriter.beginElement("Enable");
                if (value.getEnable() != null) {
                    xmlWriter.textContent(value.getEnable());
                }
                xmlWriter.endElement();
            }
            if (value.getPolygon() != null) {
                xmlWriter.beginElement("Polygon");
                if (value.getPolygon() != null) {
                    xmlWriter.textContent(value.getPolygon());
                }
                xmlWriter.endElement();
            }
            // Closes the outer element opened at the top.
            xmlWriter.endElement();
        }
    }

}
