/*
 * Reads and writes an ImageMode XML element as a
 * DeviceFunctionListAboutChannelChannelListChannelImageMode holding three nullable booleans:
 * Normal, FaceNoExposure and LicensePlate. The constructor registers one binder per child tag
 * name. fromXml builds an empty object, deals with the element's attributes, then dispatches each
 * child element through that map, with each binder storing its parsed boolean through the model's
 * setter. toXml reverses this, writing a child element for each non-null flag in a fixed order.
 * The binder map is the adapter's only state and is not changed after construction.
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

public class DeviceFunctionListAboutChannelChannelListChannelImageMode$$TypeAdapter implements TypeAdapter<DeviceFunctionListAboutChannelChannelListChannelImageMode>{

    /**
     * Lookup is by exact tag name, so a child spelled normal instead of Normal has no binder and
     * counts as unread XML.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode>> childElementBinders;

    public DeviceFunctionListAboutChannelChannelListChannelImageMode$$TypeAdapter() {
        this.childElementBinders = new HashMap<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode>>() ;
        // Binders reach the model only through setters, because its fields are private. Each
        // binder skips or rejects the child's attributes, then reads the text content as a
        // boolean. The surrounding fromXml loop closes the element with endElement afterwards, so
        // a binder must not close it itself.
        this.childElementBinders.put("FaceNoExposure", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelImageMode value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // Strict mode still tolerates namespace declarations: an attribute whose name
                    // starts with xmlns is skipped, while any other attribute throws with its
                    // path.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setFaceNoExposure(reader.nextTextContentAsBoolean());
            }
        });
        this.childElementBinders.put("LicensePlate", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelImageMode value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setLicensePlate(reader.nextTextContentAsBoolean());
            }
        });
        this.childElementBinders.put("Normal", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode>() {
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelImageMode value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setNormal(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * A field whose child element never appears stays null, and a repeated child overwrites the
     * earlier value because its setter runs again.
     */
    public DeviceFunctionListAboutChannelChannelListChannelImageMode fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAboutChannelChannelListChannelImageMode result = new DeviceFunctionListAboutChannelChannelListChannelImageMode();
        // The ImageMode element maps no attributes of its own, so they are handled like the
        // binders' attributes, only with a longer error message.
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
        // Each pass handles one child element, skips stray text, or returns once nothing is left.
        // For input whose children are Normal and LicensePlate, the loop runs two binder passes
        // and then returns, leaving FaceNoExposure null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementTagName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannelImageMode> binder = this.childElementBinders.get(elementTagName);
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
                // Text directly inside ImageMode has no target field; lenient mode drops it and
                // checks again for more children.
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

    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannelImageMode value, String tagName) throws IOException {
        if (value != null) {
            if (tagName == null) {
                writer.beginElement("ImageMode");
            } else {
                writer.beginElement(tagName);
            }
            // The output order is FaceNoExposure, LicensePlate, Normal, whatever the model's field
            // order, and each null flag is left out entirely. For example, Normal true with the
            // other two null yields a single Normal child.
            if (value.getFaceNoExposure() != null) {
                writer.beginElement("FaceNoExposure");
                if (value.getFaceNoExposure() != null) {
                    writer.textContent(value.getFaceNoExposure());
                }
                writer.endElement();
            }
            if (value.getLicensePlate() != null) {
                writer.beginElement("LicensePlate");
                if (value.getLicensePlate() != null) {
                    writer.textContent(value.getLicensePlate());
                }
                writer.endElement();
            }
            if (value.getNormal() != null) {
                writer.beginElement("Normal");
                if (value.getNormal() != null) {
                    writer.textContent(value.getNormal());
                }
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
