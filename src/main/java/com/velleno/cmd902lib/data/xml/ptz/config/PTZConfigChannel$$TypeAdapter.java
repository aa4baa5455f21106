/*
 * Converts a PTZConfigChannel to and from XML with the TikXml reader and writer. Integer, Boolean
 * and String children are read in place by binders held in a tag-name map. The nested
 * PTZProtocolList and PTZWatch elements are handed to the adapters the config returns for those
 * classes. fromXml skips the element's own attributes, dispatches each child by name in any order,
 * and for unknown children or loose text either throws or skips depending on exceptionOnUnreadXml.
 * toXml writes every non-null field in a fixed order and leaves out null ones, so absent values
 * stay absent after a round trip.
 */
package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PTZConfigChannel$$TypeAdapter implements TypeAdapter<PTZConfigChannel> {

    /**
     * Maps exact, case-sensitive child tag names to binders; the seven entries are added in the
     * constructor, and the map is only read after that.
     */
    private Map<String, ChildElementBinder<PTZConfigChannel>>  childElementBinders = new HashMap<>();

    public PTZConfigChannel$$TypeAdapter() {
         childElementBinders.put("Speed", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                // Attributes on a property child carry no value. Names prefixed with xmlns are
                // skipped silently, while any other name throws in strict mode and is skipped
                // otherwise. The same handling repeats in each property binder below.
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                // Text is parsed as an int and stored boxed; a second Speed child
                                // replaces the first value.
                                value.setSpeed(reader.nextTextContentAsInt());
            }
        });
         childElementBinders.put("Address", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                value.setAddress(reader.nextTextContentAsInt());
            }
        });
         childElementBinders.put("PTZProtocolList", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                // Nested element: its attributes and children are left to the PTZProtocolList
                // adapter, and the dispatch loop closes the element afterwards.
                value.setPTZProtocolList(config.getTypeAdapter(PTZProtocolList.class).fromXml(reader, config));
            }
        });
         childElementBinders.put("Enable", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                value.setEnable(reader.nextTextContentAsBoolean());
            }
        });
         childElementBinders.put("Protocol", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                // Protocol keeps the raw text with no conversion, unlike the
                                // numeric and Boolean children.
                                value.setProtocol(reader.nextTextContent());
            }
        });
         childElementBinders.put("PTZWatch", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                // Same delegation as PTZProtocolList: the PTZWatch adapter from the config builds
                // the object from the nested element.
                value.setPTZWatch(config.getTypeAdapter(PTZWatch.class).fromXml(reader, config));
            }
        });
         childElementBinders.put("Bitrate", new ChildElementBinder<PTZConfigChannel>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PTZConfigChannel value) throws IOException {
                while (reader.hasAttribute()) {
                    String attrName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                                // Bitrate is parsed as an int, like Speed and Address.
                                value.setBitrate(reader.nextTextContentAsInt());
            }
        });
     }

    @Override
    public PTZConfigChannel fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PTZConfigChannel resultValue = new PTZConfigChannel();

        while (reader.hasAttribute()) {
            String attrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

                        // Runs until the reader offers neither a child element nor text. Example
                        // with strict mode off: Speed 5, an unknown Foo child and Enable true
                        // yield Speed 5 and Enable true, with Foo skipped and every other field
                        // null.
                        while(true) {
                if (reader.hasElement()) {
                    reader.beginElement();
                    String elementName = reader.nextElementName();
                    ChildElementBinder<PTZConfigChannel> childElementBinder = childElementBinders.get(elementName);
                    if (childElementBinder != null) {
                        // The binder consumes the child's content; endElement then closes that
                        // child, so the next loop pass starts at its sibling.
                        childElementBinder.fromXml(reader, config, resultValue);
                        reader.endElement();
                    } else {
                        // In strict mode one unknown tag fails the whole read with an IOException.
                        if (config.exceptionOnUnreadXml()) {
                            throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            reader.skipRemainingElement();
                        }
                    }
                } else if (reader.hasTextContent()) {
                    // Loose text directly inside the channel element has no field, so it is
                    // rejected in strict mode and dropped otherwise.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipTextContent();
                    }
                } else {
                    break;
                }
            }
return resultValue;
                }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PTZConfigChannel value, String elementName) throws IOException {

        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            if (elementName == null) {
                                // With no elementName from the caller the tag is PTZConfigChannel;
                                // a parent adapter passes its own name.
                                writer.beginElement("PTZConfigChannel");
                                            } else {
                writer.beginElement(elementName);
            }

                         // Children are written as Speed, Address, PTZProtocolList, Enable,
                         // Protocol, PTZWatch, Bitrate; reading accepts any order, so this order
                         // only shapes the output.
                         if (value.getSpeed() != null) {
                 writer.beginElement("Speed");
                if (value.getSpeed() != null) {
                    writer.textContent(value.getSpeed());
                }
             writer.endElement();
            }

                         if (value.getAddress() != null) {
                 writer.beginElement("Address");
                if (value.getAddress() != null) {
                    writer.textContent(value.getAddress());
                }
             writer.endElement();
            }

                         if (value.getPTZProtocolList() != null) {
                // The tag passed here matches the binder key, so the written element reads back
                // through the same binder.
                config.getTypeAdapter(PTZProtocolList.class).toXml(writer, config, value.getPTZProtocolList(), "PTZProtocolList");
            }

                         if (value.getEnable() != null) {
                 writer.beginElement("Enable");
                if (value.getEnable() != null) {
                    writer.textContent(value.getEnable());
                }
             writer.endElement();
            }

                         if (value.getProtocol() != null) {
                 writer.beginElement("Protocol");
                if (value.getProtocol() != null) {
                    writer.textContent(value.getProtocol());
                }
             writer.endElement();
            }

                         if (value.getPTZWatch() != null) {
                // A null PTZWatch produces no element; otherwise the config's PTZWatch adapter
                // writes it under that tag.
                config.getTypeAdapter(PTZWatch.class).toXml(writer, config, value.getPTZWatch(), "PTZWatch");
            }

                         if (value.getBitrate() != null) {
                 writer.beginElement("Bitrate");
                if (value.getBitrate() != null) {
                    writer.textContent(value.getBitrate());
                }
             writer.endElement();
            }

            writer.endElement();
        }
    }
}
