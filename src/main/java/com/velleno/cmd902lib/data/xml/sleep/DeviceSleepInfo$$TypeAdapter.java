/*
 * Converts between a DeviceSleepInfo object and its XML element for the TikXml library, reading
 * with fromXml and writing with toXml. Each known child tag maps to one handler in a name-keyed
 * table. Two handlers read plain text values and two pass nested elements to the adapters that
 * config holds for SleepEndTime and Schedule. The strict-or-lenient setting in config decides
 * whether unknown attributes, tags or text raise an IOException or are skipped.
 */
package com.velleno.cmd902lib.data.xml.sleep;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceSleepInfo$$TypeAdapter implements TypeAdapter<DeviceSleepInfo> {
    /**
     * Keys are exact, case-sensitive tag names. The map is filled once in the constructor and only
     * read after that.
     */
    private Map<String, ChildElementBinder<DeviceSleepInfo>> childElementBinders = new HashMap<>();

    public DeviceSleepInfo$$TypeAdapter() {
        // Attributes on the child tag are skipped, or rejected in strict mode unless their name
        // starts with "xmlns". The element text is then read as an int and boxed into the Integer
        // field.
        this.childElementBinders.put("SleepStatus", new ChildElementBinder<DeviceSleepInfo>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceSleepInfo object) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                object.setSleepStatus(reader.nextTextContentAsInt());
            }
        });
        // Works like the SleepStatus handler, but reads the text as a boolean.
        this.childElementBinders.put("Enable", new ChildElementBinder<DeviceSleepInfo>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceSleepInfo object) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                object.setEnable(reader.nextTextContentAsBoolean());
            }
        });
        // The nested adapter consumes the child's attributes and content itself, so no attribute
        // loop is needed here. The caller closes the element afterwards with endElement.
        this.childElementBinders.put("SleepEndTime", new ChildElementBinder<DeviceSleepInfo>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceSleepInfo object) throws IOException {
                object.setSleepEndTime(config.getTypeAdapter(SleepEndTime.class).fromXml(reader, config));
            }
        });
        this.childElementBinders.put("Schedule", new ChildElementBinder<DeviceSleepInfo>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceSleepInfo object) throws IOException {
                object.setSchedule(config.getTypeAdapter(Schedule.class).fromXml(reader, config));
            }
        });
    }

    public DeviceSleepInfo fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceSleepInfo newInstance = new DeviceSleepInfo();
        // Attributes on the DeviceSleepInfo tag itself are never mapped to fields.
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        // Child elements and text content may be interleaved, so keep reading until neither is left
        while (true) {
            while (reader.hasElement()) {
                reader.beginElement();
                String name2 = reader.nextElementName();
                // Children may come in any order. A repeated tag calls its setter again, so the
                // last value wins, and a tag that never appears leaves its field null.
                ChildElementBinder<DeviceSleepInfo> binder = this.childElementBinders.get(name2);
                if (binder != null) {
                    binder.fromXml(reader, config, newInstance);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + name2 + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // The unknown element is skipped as a whole instead of being bound, and the
                    // loop moves on to the next sibling.
                    reader.skipRemainingElement();
                }
            }
            // Reached when neither a child element nor text is left at this level, so the parent's
            // closing tag comes next.
            if (!reader.hasTextContent()) {
                return newInstance;
            }
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            // Loose text between children is dropped in lenient mode, and the outer loop then
            // looks for more children.
            reader.skipTextContent();
        }
    }

    /**
     * A null value writes nothing at all. A null elementName falls back to "DeviceSleepInfo", and
     * a name given by a caller wraps the content in that tag instead. Children are written only
     * when non-null, in a fixed order: Schedule, Enable, SleepEndTime, SleepStatus. For example,
     * enable TRUE and status 1 with the other two fields null produce
     * <DeviceSleepInfo><Enable>true</Enable><SleepStatus>1</SleepStatus></DeviceSleepInfo>.
     */
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceSleepInfo value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("DeviceSleepInfo");
            } else {
                writer.beginElement(elementName);
            }
            if (value.getSchedule() != null) {
                config.getTypeAdapter(Schedule.class).toXml(writer, config, value.getSchedule(), "Schedule");
            }
            if (value.getEnable() != null) {
                writer.beginElement("Enable");
                if (value.getEnable() != null) {
                    writer.textContent(value.getEnable().booleanValue());
                }
                writer.endElement();
            }
            if (value.getSleepEndTime() != null) {
                config.getTypeAdapter(SleepEndTime.class).toXml(writer, config, value.getSleepEndTime(), "SleepEndTime");
            }
            if (value.getSleepStatus() != null) {
                writer.beginElement("SleepStatus");
                if (value.getSleepStatus() != null) {
                    writer.textContent(value.getSleepStatus().intValue());
                }
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
