/*
 * Converts between an IrCutMode XML element and a
 * DeviceFunctionListAboutChannelChannelListChannelIrCutMode holding two nullable booleans,
 * VariableWhite and VariableInfrared. A binder map built in the constructor links each child tag
 * name to code that reads the child's text as a boolean and calls the model's setter. fromXml
 * rejects or skips the element's attributes, routes each child through the map and stops once no
 * child or text remains. toXml writes each non-null flag back as a child element.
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

public class DeviceFunctionListAboutChannelChannelListChannelIrCutMode$$TypeAdapter implements TypeAdapter<DeviceFunctionListAboutChannelChannelListChannelIrCutMode>{

    /**
     * Holds exactly two entries after construction; only VariableWhite and VariableInfrared
     * children are mapped, and they are matched case-sensitively.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelIrCutMode>> childElementBinders;

    public DeviceFunctionListAboutChannelChannelListChannelIrCutMode$$TypeAdapter() {
        this.childElementBinders = new HashMap<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelIrCutMode>>() ;
        // The binder consumes attributes and text but leaves the closing tag to fromXml, which
        // calls endElement once the binder returns.
        this.childElementBinders.put("VariableWhite", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelIrCutMode>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelIrCutMode value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // With exceptionOnUnreadXml off, every attribute is skipped. With it on, only
                    // names starting with xmlns are skipped, and any other attribute stops parsing
                    // with an exception.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setVariableWhite(reader.nextTextContentAsBoolean());
            }
        });
        this.childElementBinders.put("VariableInfrared", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelIrCutMode>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelIrCutMode value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setVariableInfrared(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * The result starts with both flags null. Each matching child sets one flag, a repeated child
     * overwrites it, and an absent child leaves it null.
     */
    public DeviceFunctionListAboutChannelChannelListChannelIrCutMode fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAboutChannelChannelListChannelIrCutMode result = new DeviceFunctionListAboutChannelChannelListChannelIrCutMode();
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name \'" + attributeName
                        + "\' at path " + reader.getPath()
                        + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                        + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }
        // For example, with a VariableInfrared child followed by an unknown Extra child in lenient
        // mode, the loop makes one binder pass, skips one subtree, then returns with VariableWhite
        // still null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementTagName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelIrCutMode> binder = this.childElementBinders.get(elementTagName);
                if (binder != null) {
                    binder.fromXml(reader, config, result);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementTagName
                            + "> at path \'" + reader.getPath()
                            + "\' to java class. Have you annotated such a field in your java class"
                            + " to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else {
                // For stray text directly inside IrCutMode, strict mode throws, and lenient mode
                // skips it and loops again.
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element\'s text content at path \'"
                                + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class"
                                + " to map the xml element\'s text content?"
                                + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipTextContent();
                    continue;
                }
                return result;
            }
        }
    }

    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelIrCutMode value, String tagName) throws IOException {
        if (value != null) {
            if (tagName == null) {
                writer.beginElement("IrCutMode");
            } else {
                writer.beginElement(tagName);
            }
            // Children are written VariableWhite first, then VariableInfrared, and a null flag is
            // left out instead of being written as an empty element.
            if (value.getVariableWhite() != null) {
                writer.beginElement("VariableWhite");
                if (value.getVariableWhite() != null) {
                    writer.textContent(value.getVariableWhite());
                }
                writer.endElement();
            }
            if (value.getVariableInfrared() != null) {
                writer.beginElement("VariableInfrared");
                if (value.getVariableInfrared() != null) {
                    writer.textContent(value.getVariableInfrared());
                }
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
