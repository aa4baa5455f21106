/*
 * Reads and writes DeviceFunctionList4GConfig objects as XML through TikXml, covering a Boolean
 * Support child and an Integer UIVersion child. fromXml looks up each child tag in a map built
 * once per instance and lets the binder store the child's text, while toXml writes non-null fields
 * under whatever element name the caller supplies, falling back to _4GConfig. The config's
 * exceptionOnUnreadXml flag decides whether attributes, tags or text with no field raise an
 * IOException or are skipped.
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

public class DeviceFunctionList4GConfig$$TypeAdapter implements TypeAdapter<DeviceFunctionList4GConfig> {

    /**
     * Keyed by exact tag name; Support and UIVersion are the only entries, and any other child is
     * unread XML.
     */
    private Map<String, ChildElementBinder<DeviceFunctionList4GConfig>> childElementBinders;

    {
        this.childElementBinders = new HashMap<String, ChildElementBinder<DeviceFunctionList4GConfig>>();

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig> SupportBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig object
                    ) throws java.io.IOException {
                        // Attributes on the child come before its text and must be consumed first;
                        // only xmlns declarations get past strict mode.
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        // A repeated Support tag overwrites the earlier value.
                        object.setSupport(reader.nextTextContentAsBoolean());
                    }
                };
        this.childElementBinders.put("Support", SupportBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig> UIVersionBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        // UIVersion text is parsed as an int and boxed into the Integer field.
                        object.setUIVersion(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("UIVersion", UIVersionBinder);

    }

    @Override
    public DeviceFunctionList4GConfig fromXml(XmlReader reader, TikXmlConfig config)
            throws IOException {
        // Both fields start null and stay null unless their tags appear.
        DeviceFunctionList4GConfig result = new DeviceFunctionList4GConfig();
        while (reader.hasAttribute()) {
            String currentAttributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() &&
                    !currentAttributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '"
                        + currentAttributeName + "' at path " + reader.getPath() + " to java class."
                        + " Have you annotated such a field in your java class to map this xml attribute?"
                        + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }

        // Stops when no child element or text remains, leaving this element's closing tag for the
        // caller to consume.
        while (true) {
            if (reader.hasElement()) {

                reader.beginElement();

                String elementName = reader.nextElementName();

                ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionList4GConfig> binder =
                        childElementBinders.get(elementName);

                if (binder != null) {
                    binder.fromXml(reader, config, result);
                    // Closes the child the binder read; the skip path below consumes the child
                    // whole and so needs no close.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to map this xml attribute?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }

            } else if (reader.hasTextContent()) {
                // Text sitting directly in this element, outside Support or UIVersion, has nowhere
                // to go.
                if (config.exceptionOnUnreadXml()) {
                    throw new java.io.IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class." + " Have you annotated such a field in your java class to map the xml element's text content?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                //no more element and textContent
                break;
            }
        }

        return result;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config,
                      DeviceFunctionList4GConfig value, String elementName) throws IOException {
        // A null value writes nothing, not even an empty element.
        if (value == null) {
            return;
        }

        // With no name from the caller, the tag from the class's Xml annotation is used; a parent
        // writing this as a field passes its own tag name.
        if (elementName == null) {
            writer.beginElement("_4GConfig");
        } else {
            writer.beginElement(elementName);
        }

        // Support is always written before UIVersion; with Support null and UIVersion=3 the output
        // is <_4GConfig><UIVersion>3</UIVersion></_4GConfig>.
        if (value.getSupport() != null) {
            writer.beginElement("Support");

            //Text Content
            if (value.getSupport() != null) {
                writer.textContent(value.getSupport());
            }

            writer.endElement();
        }

        if (value.getUIVersion() != null) {
            writer.beginElement("UIVersion");

            //Text Content
            if (value.getUIVersion() != null) {
                writer.textContent(value.getUIVersion());
            }

            writer.endElement();
        }

        // Closes the element opened above, so when both fields are null the result is an empty
        // element rather than nothing.
        writer.endElement();
    }
}
