/*
 * Maps between a GasDetection XML element and DeviceFunctionListGasDetection, whose only field is
 * the boolean Support. The constructor registers one child binder under the tag Support. fromXml
 * builds the object and discards the element's attributes. It then either runs that binder on each
 * child and closes it, or skips the child, and stops when no child or text remains. Whether
 * unmatched attributes, elements and text throw is taken from config.exceptionOnUnreadXml().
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

public class DeviceFunctionListGasDetection$$TypeAdapter implements TypeAdapter<DeviceFunctionListGasDetection> {

    /**
     * Maps tag names to binders. It is built in the constructor and only read by fromXml.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListGasDetection>> childElementBinders = new HashMap<>();

    public DeviceFunctionListGasDetection$$TypeAdapter() {
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListGasDetection>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListGasDetection deviceFunctionListGasDetection) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    // Strict mode rejects any attribute on Support except those whose names begin
                    // with xmlns. Lenient mode drops them all.
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // The binder reads only the text and leaves closing the element to fromXml.
                java.lang.Boolean support = reader.nextTextContentAsBoolean();
                deviceFunctionListGasDetection.setSupport(support);
            }
        });
    }

    @Override
    public DeviceFunctionListGasDetection fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        final DeviceFunctionListGasDetection deviceFunctionListGasDetection = new DeviceFunctionListGasDetection();
        // Attributes on GasDetection itself have no field. They are consumed here so the child
        // loop starts at the content.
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

        while(true) {
            if(reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                // A null lookup means the tag is not Support. Example: <Other>1</Other> is skipped
                // when lenient and throws when strict.
                ChildElementBinder<DeviceFunctionListGasDetection> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, deviceFunctionListGasDetection);
                    // Balances the beginElement above once the binder has finished.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map "
                                + "this xml attribute? Otherwise you can turn this error message off with "
                                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Loose text in the parent is unread content and, like an unknown element, is
                // rejected only in strict mode.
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
        // Each call returns a new object, and Support is null unless a Support child was read.
        return deviceFunctionListGasDetection;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListGasDetection value, String elementName) throws IOException {
        // Nothing at all is written for a null value.
        if (value != null) {
            if(elementName == null) {
                elementName = "GasDetection";
            }
            writer.beginElement(elementName);

                // Leaving out a null Support keeps the round trip exact, because a missing child
                // reads back as null.
                if (value.getSupport() != null) {
                    writer.beginElement("Support");
                    if (value.getSupport() != null) {
                        writer.textContent(value.getSupport());
                    }
                    writer.endElement();
                }

            writer.endElement();
        }

    }

}
