/*
 * Converts between a HumanSensitivity XML element and a
 * DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity object holding integer LevelMin
 * and LevelMax values and a boolean Support value. The constructor fills a map from child tag name
 * to a binder. fromXml creates an empty result, handles the element's own attributes, then loops
 * over the child elements, looking up each tag in that map and letting the matching binder fill
 * one field. toXml walks the same three fields in a fixed order and writes one child element for
 * each non-null value. The binder map is the adapter's only state; it is built once and only read
 * afterwards.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity$$TypeAdapter implements TypeAdapter<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity> {
    /**
     * Keyed by exact, case-sensitive child tag name; fromXml treats any tag missing from this map
     * as unread XML.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity>> childElementBinders;

    public DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity$$TypeAdapter() {
        this.childElementBinders = new HashMap();
        // Each binder first consumes the child element's attributes, then its text content. It
        // does not close the element, because fromXml calls endElement right after the binder
        // returns. The fields are assigned directly, which works because they are package-private
        // and this adapter shares their package.
        this.childElementBinders.put("LevelMin", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // Attributes are never mapped here. With exceptionOnUnreadXml off, every
                    // attribute is skipped. With it on, only names starting with xmlns are
                    // skipped, and any other attribute throws.
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // A repeated LevelMin child runs this binder again, so the last occurrence wins.
                value.LevelMin = reader.nextTextContentAsInt();
            }
        });
        this.childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                value.Support = reader.nextTextContentAsBoolean();
            }
        });
        this.childElementBinders.put("LevelMax", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity value) throws IOException {
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                value.LevelMax = reader.nextTextContentAsInt();
            }
        });
    }

    /**
     * The order of children in the input does not matter, and any field whose element is absent
     * keeps its default of null.
     */
    public DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity result = new DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity();

        while(reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
                continue;
            }
            throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Loops until the reader reports neither a further child element nor text content inside
        // this element, then returns the filled result.
        while(true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementTagName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity> binder = this.childElementBinders.get(elementTagName);
                if (binder != null) {
                    binder.fromXml(reader, config, result);
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class" + " to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }

                    reader.skipRemainingElement();
                }
            } else {
                // Text directly inside HumanSensitivity, outside any child, has no target field:
                // strict mode throws, and lenient mode skips it so the loop can check again.
                if (reader.hasTextContent()) {
                    if (!config.exceptionOnUnreadXml()) {
                        reader.skipTextContent();
                        continue;
                    }
                    throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

                return result;
            }
        }
    }

    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity value, String tagName) throws IOException {
        if (value != null) {
            if (tagName == null) {
                writer.beginElement("HumanSensitivity");
            } else {
                writer.beginElement(tagName);
            }

            // Null fields are left out rather than written empty. For LevelMin 1, Support null and
            // LevelMax 5, the output holds a LevelMin child and a LevelMax child, in that order,
            // and no Support child.
            if (value.LevelMin != null) {
                writer.beginElement("LevelMin");
                if (value.LevelMin != null) {
                    writer.textContent(value.LevelMin);
                }

                writer.endElement();
            }

            if (value.Support != null) {
                writer.beginElement("Support");
                if (value.Support != null) {
                    writer.textContent(value.Support);
                }

                writer.endElement();
            }

            if (value.LevelMax != null) {
                writer.beginElement("LevelMax");
                if (value.LevelMax != null) {
                    writer.textContent(value.LevelMax);
                }

                writer.endElement();
            }

            // Closes the outer element opened above, so the begin and end calls stay balanced.
            writer.endElement();
        }
    }
}
