/*
 * Converts between a FullDuplexTalkback element, which has one optional Config child holding a
 * boolean, and a DeviceFunctionListFullDuplexTalkback. Reading creates an empty object, skips the
 * element's own attributes, then walks its content. A Config child goes to the binder registered
 * in the constructor, and any other element or loose text is skipped, or raises an IOException
 * when exceptionOnUnreadXml is enabled. Writing opens the element, adds Config only when it is
 * non-null, and closes the element.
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

public class DeviceFunctionListFullDuplexTalkback$$TypeAdapter implements TypeAdapter<DeviceFunctionListFullDuplexTalkback> {

    /**
     * Holds one entry, for the tag Config. Lookups are exact, so <config> counts as an unknown
     * element.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListFullDuplexTalkback>> childElementBinders = new HashMap<>();

    public DeviceFunctionListFullDuplexTalkback$$TypeAdapter() {
        childElementBinders.put("Config", new ChildElementBinder<DeviceFunctionListFullDuplexTalkback>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListFullDuplexTalkback deviceFunctionListFullDuplexTalkback) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    // A namespace declaration passes even in strict mode; any other attribute on
                    // Config is rejected or dropped depending on the config.
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // The reader sits in Config's body when this runs, and fromXml closes the element
                // once it returns.
                java.lang.Boolean configValue = reader.nextTextContentAsBoolean();
                deviceFunctionListFullDuplexTalkback.setConfig(configValue);
            }
        });
    }

    @Override
    public DeviceFunctionListFullDuplexTalkback fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        final DeviceFunctionListFullDuplexTalkback deviceFunctionListFullDuplexTalkback = new DeviceFunctionListFullDuplexTalkback();
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + ""
                        + " to java class. Have you annotated such a field in your java class to map "
                        + "this xml attribute? Otherwise you can turn this error message off with "
                        + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        // The loop ends at the parent's closing tag, which the caller handles. An empty
        // <FullDuplexTalkback/> breaks on the first pass and returns an object whose Config is
        // null.
        while(true) {
            if(reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                ChildElementBinder<DeviceFunctionListFullDuplexTalkback> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, deviceFunctionListFullDuplexTalkback);
                    // Must follow the binder so the next pass starts at the sibling level, not
                    // inside Config.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map "
                                + "this xml attribute? Otherwise you can turn this error message off with "
                                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // In lenient mode the whole unknown subtree is discarded, nested children
                    // included.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly in the parent rather than inside Config has no field.
                // Strict mode rejects it and lenient mode drops it.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map "
                            + "the xml element's text content? Otherwise you can turn this error message off with "
                            + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

                reader.skipTextContent();
            } else {
                // No more children; the caller reads the closing element
                break;
            }
        }
        // Config stays null when no Config child was present.
        return deviceFunctionListFullDuplexTalkback;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListFullDuplexTalkback value, String elementName) throws IOException {
        if (value != null) {
            // The default tag matches the class annotation. Callers nesting this object under
            // another tag pass that name.
            if(elementName == null) {
                elementName = "FullDuplexTalkback";
            }
            writer.beginElement(elementName);

                // A null Config produces an element with no child, which reads back as null rather
                // than false.
                if (value.getConfig() != null) {
                    writer.beginElement("Config");
                    if (value.getConfig() != null) {
                        writer.textContent(value.getConfig());
                    }
                    writer.endElement();
                }

            // Closes the outer element. It sits inside the non-null check, so a null value leaves
            // the writer untouched.
            writer.endElement();
        }

    }

}
