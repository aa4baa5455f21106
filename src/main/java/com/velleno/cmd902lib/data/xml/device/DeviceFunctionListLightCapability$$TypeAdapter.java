/*
 * Reads and writes a LightCapability element that holds an optional boolean Support child for
 * DeviceFunctionListLightCapability. fromXml consumes the element's attributes, then loops over
 * its content. A Support child goes through the binder in childElementBinders, which sets the
 * field from the child's text. Any other child element or text is skipped, or rejected with an
 * IOException when config.exceptionOnUnreadXml() is true. toXml mirrors this and writes Support
 * only when it is non-null.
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

public class DeviceFunctionListLightCapability$$TypeAdapter implements TypeAdapter<DeviceFunctionListLightCapability> {

    /**
     * Holds exactly one binder, for Support, added in the constructor and never changed
     * afterwards.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListLightCapability>> childElementBinders = new HashMap<>();

    public DeviceFunctionListLightCapability$$TypeAdapter() {
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListLightCapability>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListLightCapability deviceFunctionListLightCapability) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    // Only attributes on the Support child are checked here; xmlns-prefixed names
                    // pass even when strict.
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // Runs after fromXml has opened the Support child. fromXml closes it after this
                // call.
                java.lang.Boolean support = reader.nextTextContentAsBoolean();
                deviceFunctionListLightCapability.setSupport(support);
            }
        });
    }

    @Override
    public DeviceFunctionListLightCapability fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        final DeviceFunctionListLightCapability deviceFunctionListLightCapability = new DeviceFunctionListLightCapability();
        // The outer element's attributes must be used up before hasElement can report its
        // children.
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

        // Runs until the reader finds neither a child element nor text. Example:
        // <LightCapability><Support>false</Support></LightCapability> binds Support, closes it,
        // then exits on the next pass with Support set to false.
        while(true) {
            if(reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                ChildElementBinder<DeviceFunctionListLightCapability> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, deviceFunctionListLightCapability);
                    // Without this call the reader would still be inside Support when the loop
                    // checks for the next sibling.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map "
                                + "this xml attribute? Otherwise you can turn this error message off with "
                                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // Drops the unknown child and everything nested in it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text directly under LightCapability has no field, so it is rejected in strict
                // mode and skipped otherwise.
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
        // Support is null unless a Support child was present and parsed.
        return deviceFunctionListLightCapability;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListLightCapability value, String elementName) throws IOException {
        if (value != null) {
            // Defaults to the tag in the class annotation when the caller gives no name.
            if(elementName == null) {
                elementName = "LightCapability";
            }
            writer.beginElement(elementName);

                // Skipping a null Support means the written element has no child, which reads back
                // as null.
                if (value.getSupport() != null) {
                    writer.beginElement("Support");
                    if (value.getSupport() != null) {
                        writer.textContent(value.getSupport());
                    }
                    writer.endElement();
                }

            // Matches the beginElement for the outer tag. Both calls sit inside the non-null
            // check, so a null value leaves the writer untouched.
            writer.endElement();
        }

    }

}
