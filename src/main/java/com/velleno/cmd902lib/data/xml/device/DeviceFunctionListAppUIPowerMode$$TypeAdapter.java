/*
 * Maps a PowerMode XML element to DeviceFunctionListAppUIPowerMode and back. The model has six
 * children: five Booleans (ACBetteryPower, PowerSaving, LowPower, AOVPower, KeepPowerOn) and one
 * Integer (Version). The constructor registers one binder per child tag. fromXml walks the
 * element's attributes and then its content, sending each child to the binder looked up by tag
 * name and setting the matching field through its setter. toXml writes each non-null field as a
 * child element in a fixed order. config.exceptionOnUnreadXml() decides whether anything unmapped
 * throws an IOException or is skipped.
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

/**
 * @see DeviceFunctionListAppUIPowerMode
 */
public class DeviceFunctionListAppUIPowerMode$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUIPowerMode> {

    /**
     * Holds the six tag-to-binder entries added in the constructor. Keys must match the tag names
     * exactly, since lookup is by plain string equality.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAppUIPowerMode>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAppUIPowerMode$$TypeAdapter() {

        // Each binder below follows the same steps: check the element's own attributes, then
        // convert its text and hand it to one setter. fromXml closes the element afterwards.
        childElementBinders.put("ACBetteryPower", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // Namespace declarations starting with xmlns are always skipped; any other
                    // attribute on a child fails only in strict mode.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // The tag name ACBetteryPower must be used exactly as written here, in the model
                // annotation and in toXml, or the value stops round-tripping.
                value.setACBetteryPower(reader.nextTextContentAsBoolean());

            }
        });

        // Binder for <PowerSaving>, stored as a Boolean.
        childElementBinders.put("PowerSaving", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setPowerSaving(reader.nextTextContentAsBoolean());

            }
        });

        // Binder for <Version>. It is the only child read with nextTextContentAsInt, so it is
        // stored as an Integer while the other five are Booleans.
        childElementBinders.put("Version", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setVersion(reader.nextTextContentAsInt());

            }
        });

        // Binder for <LowPower>, stored as a Boolean.
        childElementBinders.put("LowPower", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setLowPower(reader.nextTextContentAsBoolean());

            }
        });

        // Binder for <AOVPower>, stored as a Boolean.
        childElementBinders.put("AOVPower", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setAOVPower(reader.nextTextContentAsBoolean());

            }
        });

        // Binder for <KeepPowerOn>, stored as a Boolean through setKeepPowerOn.
        childElementBinders.put("KeepPowerOn", new ChildElementBinder<DeviceFunctionListAppUIPowerMode>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value) throws IOException {
                // Unread xml attributes
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                value.setKeepPowerOn(reader.nextTextContentAsBoolean());

            }
        });
    }

    @Override
    public DeviceFunctionListAppUIPowerMode fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new object is made for each read, so any child missing from the input leaves its field
        // null. For example, input with only <Version> gives five null Booleans.
        DeviceFunctionListAppUIPowerMode value = new DeviceFunctionListAppUIPowerMode();

        // Attributes
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // Attributes on PowerMode itself are never mapped, so in strict mode any attribute
            // other than an xmlns declaration fails the whole read.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                String errorMessage = "Could not map the xml attribute with the name '" + attributeName
                        + "' at path " + reader.getPath() + " to java class. "
                        + "Have you annotated such a field in your java class to map this xml attribute? "
                        + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                throw new IOException(errorMessage);
            } else {
                reader.skipAttributeValue();
            }
        }


        // Element content
        while (true) {
            // Children can arrive in any order because each is matched by name. The loop ends when
            // no element or text remains, leaving the closing tag to the caller.
            if (reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                // A repeated child looks up the same binder again and its setter overwrites the
                // value, so two <LowPower> elements keep the second one.
                ChildElementBinder<DeviceFunctionListAppUIPowerMode> elementBinder = childElementBinders.get(elementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, value);
                    // Skip rest of element (e.g. subelements of <value>text<sub/>text</value>) and make sure we move on
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        String errorMessage = "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. "
                                + "Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                        throw new IOException(errorMessage);
                    } else {
                        // In lenient mode, an unrecognised child is skipped with all its nested
                        // content, and the remaining known children are still read.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    String errorMessage = "Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
                            + "Have you annotated such a field in your java class to map the xml element's text content? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
                    throw new IOException(errorMessage);
                } else {
                    // In lenient mode, loose text directly inside PowerMode is discarded.
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAppUIPowerMode value, String elementName) throws IOException {
        // A null object produces no output at all.
        if (value == null) {
            return;
        }

        // The default tag PowerMode matches the model's @Xml name; callers nesting the object
        // elsewhere supply their own element name.
        if (elementName == null) {
            writer.beginElement("PowerMode");
        } else {
            writer.beginElement(elementName);
        }


        // Each field is written only when non-null, so nulls disappear from the output and read
        // back as null. Output order is fixed by this method and does not depend on field
        // declaration order.
        if (value.getACBetteryPower() != null) {
            writer.beginElement("ACBetteryPower");

            if (value.getACBetteryPower() != null) {
                writer.textContent(value.getACBetteryPower());
            }


            writer.endElement();
        }


        // PowerSaving is written second.
        if (value.getPowerSaving() != null) {
            writer.beginElement("PowerSaving");

            if (value.getPowerSaving() != null) {
                writer.textContent(value.getPowerSaving());
            }


            writer.endElement();
        }


        // The null check also keeps a missing Version out of the output, so reading that output
        // back leaves version null rather than zero.
        if (value.getVersion() != null) {
            writer.beginElement("Version");

            if (value.getVersion() != null) {
                writer.textContent(value.getVersion());
            }


            writer.endElement();
        }


        // LowPower follows Version.
        if (value.getLowPower() != null) {
            writer.beginElement("LowPower");

            if (value.getLowPower() != null) {
                writer.textContent(value.getLowPower());
            }


            writer.endElement();
        }


        // AOVPower is written only when set, like the others.
        if (value.getAOVPower() != null) {
            writer.beginElement("AOVPower");

            if (value.getAOVPower() != null) {
                writer.textContent(value.getAOVPower());
            }


            writer.endElement();
        }


        // KeepPowerOn is written last among the children.
        if (value.getKeepPowerOn() != null) {
            writer.beginElement("KeepPowerOn");

            if (value.getKeepPowerOn() != null) {
                writer.textContent(value.getKeepPowerOn());
            }


            writer.endElement();
        }


        // Closes the PowerMode element opened at the top; this call must stay paired with that
        // beginElement.
        writer.endElement();
    }
}
