/*
 * Converts between a SleepEndTime object and its XML element for TikXml. Two handlers, keyed by
 * tag name, each read one integer child. fromXml walks the attributes, then the children and any
 * loose text, and returns once none is left. toXml writes the element back with each non-null
 * value as its own child tag. The strict setting in config decides whether unmapped input throws
 * or is skipped.
 */
package com.velleno.cmd902lib.data.xml.sleep;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SleepEndTime$$TypeAdapter implements TypeAdapter<SleepEndTime> {
    /**
     * Holds only the tags "Lweekday" and "Lhour", with case-sensitive keys. The map is filled in
     * the constructor and only read afterwards.
     */
    private Map<String, ChildElementBinder<SleepEndTime>> childElementBinders = new HashMap<>();

    public SleepEndTime$$TypeAdapter() {
        // Non-namespace attributes on this child throw in strict mode and are skipped otherwise.
        // The text is then parsed as an int.
        this.childElementBinders.put("Lweekday", new ChildElementBinder<SleepEndTime>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, SleepEndTime object) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                object.setLweekday(reader.nextTextContentAsInt());
            }
        });
        // Works like the Lweekday handler, storing the value through setLhour.
        this.childElementBinders.put("Lhour", new ChildElementBinder<SleepEndTime>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, SleepEndTime object) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                object.setLhour(reader.nextTextContentAsInt());
            }
        });
    }

    /**
     * Always returns a new instance, even for an empty element, in which case both fields stay
     * null.
     */
    public SleepEndTime fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        SleepEndTime newInstance = new SleepEndTime();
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
                // Tag order is free. A repeated Lweekday or Lhour overwrites the earlier value.
                ChildElementBinder<SleepEndTime> binder = this.childElementBinders.get(name2);
                if (binder != null) {
                    binder.fromXml(reader, config, newInstance);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + name2 + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // In lenient mode the unknown child is skipped and reading goes on with the
                    // next one.
                    reader.skipRemainingElement();
                }
            }
            // No child and no text left means the closing tag is next, so the object is complete.
            if (!reader.hasTextContent()) {
                return newInstance;
            }
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipTextContent();
        }
    }

    /**
     * A null value emits nothing. A null elementName falls back to "SleepEndTime", and
     * DeviceSleepInfo$$TypeAdapter passes that same name. Lweekday comes before Lhour, and each is
     * left out when null. For example, Lweekday 3 with Lhour null writes
     * <SleepEndTime><Lweekday>3</Lweekday></SleepEndTime>.
     */
    public void toXml(XmlWriter writer, TikXmlConfig config, SleepEndTime value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("SleepEndTime");
            } else {
                writer.beginElement(elementName);
            }
            if (value.getLweekday() != null) {
                writer.beginElement("Lweekday");
                if (value.getLweekday() != null) {
                    writer.textContent(value.getLweekday().intValue());
                }
                writer.endElement();
            }
            if (value.getLhour() != null) {
                writer.beginElement("Lhour");
                if (value.getLhour() != null) {
                    writer.textContent(value.getLhour().intValue());
                }
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
