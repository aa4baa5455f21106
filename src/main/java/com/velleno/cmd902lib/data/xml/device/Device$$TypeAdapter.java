/*
 * Reads and writes Device objects as XML through TikXml. Count and flag children are plain text
 * handled inline by binders, while the three nested objects are handed to the adapters the config
 * returns for their classes, which read that child's attributes and children themselves. fromXml
 * dispatches each child by tag through a map built once per instance, and toXml writes the fields
 * back in a fixed order, skipping any that are null. The config flag exceptionOnUnreadXml decides
 * whether tags, attributes or text with no matching field raise an IOException or are skipped.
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

public class Device$$TypeAdapter implements TypeAdapter<Device> {

    /**
     * Maps exact child tag names to the code that fills the matching Device field; fromXml treats
     * any other tag as unread XML.
     */
    private Map<String, ChildElementBinder<Device>> childElementBinders;

    {
        // Filled in the instance initializer, so each adapter instance builds its own map once,
        // before fromXml can be called.
        this.childElementBinders = new HashMap<String, ChildElementBinder<Device>>();

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> AlarmOutCountBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws java.io.IOException {
                        // The child's attributes have to be consumed before its text is read; in
                        // strict mode any of them other than an xmlns declaration aborts the read.
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        // Text is parsed as an int and boxed; a repeated tag overwrites the value
                        // stored from the earlier one.
                        object.setAlarmOutCount(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("AlarmOutCount", AlarmOutCountBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> StreamCountBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        object.setStreamCount(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("StreamCount", StreamCountBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> XVRChnResourceBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws IOException {
                        // No attribute loop here: the nested adapter, looked up from the config on
                        // every call, reads the child's attributes and children itself and stops
                        // before the child's closing tag, which the loop in this class's fromXml
                        // then consumes with endElement.
                        object.setXVRChnResource(config.getTypeAdapter(DeviceXVRChnResource.class).fromXml(reader, config));
                    }
                };
        this.childElementBinders.put("XVRChnResource", XVRChnResourceBinder);


        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> FunctionListAboutChannelBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws IOException {
                        // Same pattern as XVRChnResource, delegated to whichever adapter the
                        // config holds for DeviceFunctionListAboutChannel.
                        object.setFunctionListAboutChannel(config.getTypeAdapter(DeviceFunctionListAboutChannel.class).fromXml(reader, config));
                    }
                };
        this.childElementBinders.put("FunctionListAboutChannel", FunctionListAboutChannelBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> FunctionListBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws java.io.IOException {
                        // A second FunctionList tag replaces the whole object parsed from the
                        // first rather than merging with it.
                        object.setFunctionList(config.getTypeAdapter(DeviceFunctionList.class).fromXml(reader,
                                config));
                    }
                };
        this.childElementBinders.put("FunctionList", FunctionListBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> AlarmInCountBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        object.setAlarmInCount(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("AlarmInCount", AlarmInCountBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> SubHistoryStreamSupportBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.device.Device object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        // The only Boolean child; apart from the parse call its binder matches the
                        // Integer ones.
                        object.setSubHistoryStreamSupport(reader.nextTextContentAsBoolean());
                    }
                };
        // Seven tags are registered in all; any tag outside these, including one that differs only
        // in letter case, goes down the unread path in fromXml.
        this.childElementBinders.put("SubHistoryStreamSupport", SubHistoryStreamSupportBinder);

    }

    @Override
    public Device fromXml(XmlReader reader, TikXmlConfig config)
            throws IOException {
        // Fields stay null when their tags are absent, and toXml later leaves those fields out.
        Device result = new Device();
        // Device maps no attributes, so each one on the element is skipped or, in strict mode,
        // rejected unless it is an xmlns declaration.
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

        // Loops until neither a child element nor text remains; the Device closing tag itself is
        // left for whoever called this method.
        while (true) {
            if (reader.hasElement()) {

                // beginElement must run before nextElementName can report the child's tag.
                reader.beginElement();

                String elementName = reader.nextElementName();

                ChildElementBinder<com.velleno.cmd902lib.data.xml.device.Device> binder =
                        childElementBinders.get(elementName);

                if (binder != null) {
                    binder.fromXml(reader, config, result);
                    // Closes the child after its binder ran; for the three nested objects this is
                    // the close their own adapters leave unconsumed.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to map this xml attribute?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Consumes the unknown child with all its content, so no endElement
                        // follows on this path.
                        reader.skipRemainingElement();
                    }
                }

            } else if (reader.hasTextContent()) {
                // Loose text inside Device, outside any child tag, has no field to receive it.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, Device value,
                      String elementName) throws IOException {
        // A null Device writes nothing, so a parent can hand over a null field without checking it
        // first.
        if (value == null) {
            return;
        }

        // Without a caller-supplied name the tag is Device; a parent adapter would pass its own
        // field's tag name.
        if (elementName == null) {
            writer.beginElement("Device");
        } else {
            writer.beginElement(elementName);
        }

        // Output order is fixed by the statements below, not by field order in Device:
        // AlarmOutCount, StreamCount, XVRChnResource, FunctionListAboutChannel, FunctionList,
        // AlarmInCount, SubHistoryStreamSupport.
        if (value.getAlarmOutCount() != null) {
            writer.beginElement("AlarmOutCount");

            //Text Content
            if (value.getAlarmOutCount() != null) {
                writer.textContent(value.getAlarmOutCount());
            }

            writer.endElement();
        }

        if (value.getStreamCount() != null) {
            writer.beginElement("StreamCount");

            //Text Content
            if (value.getStreamCount() != null) {
                writer.textContent(value.getStreamCount());
            }

            writer.endElement();
        }

        if (value.getXVRChnResource() != null) {
            // The nested adapter opens and closes its own element under the tag name passed here,
            // so this method writes no begin or end for it; the name matches the key used when
            // reading.
            config.getTypeAdapter(DeviceXVRChnResource.class).toXml(writer, config,
                    value.getXVRChnResource(), "XVRChnResource");
        }

        if (value.getFunctionListAboutChannel() != null) {
            config.getTypeAdapter(DeviceFunctionListAboutChannel.class).toXml(writer,
                    config,
                    value.getFunctionListAboutChannel(), "FunctionListAboutChannel");
        }

        if (value.getFunctionList() != null) {
            config.getTypeAdapter(DeviceFunctionList.class).toXml(writer, config,
                    value.getFunctionList(), "FunctionList");
        }

        // With StreamCount=2, AlarmInCount=4 and everything else null, the output is
        // <Device><StreamCount>2</StreamCount><AlarmInCount>4</AlarmInCount></Device>.
        if (value.getAlarmInCount() != null) {
            writer.beginElement("AlarmInCount");

            //Text Content
            if (value.getAlarmInCount() != null) {
                writer.textContent(value.getAlarmInCount());
            }

            writer.endElement();
        }

        if (value.getSubHistoryStreamSupport() != null) {
            writer.beginElement("SubHistoryStreamSupport");

            //Text Content
            if (value.getSubHistoryStreamSupport() != null) {
                writer.textContent(value.getSubHistoryStreamSupport());
            }

            writer.endElement();
        }

        // Closes the Device element opened at the top, after all children.
        writer.endElement();
    }
}
