/*
 * Converts a single access point record between XML and WifiInfoBean. The constructor registers
 * one binder per known child tag. fromXml skips or rejects attributes, then sends each child
 * element to its binder by exact tag name; the binder skips or rejects that child's attributes and
 * stores its text, either as a String or parsed as an int. toXml writes each non-null property as
 * a child element in a fixed order: MACAddress, EncryptType, Authentication, SignalValue,
 * WirelessMode, ID, SSID. How unknown content is handled depends on exceptionOnUnreadXml.
 */
package com.velleno.cmd902lib.data.xml.wifi;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WifiInfoBean$$TypeAdapter implements TypeAdapter<WifiInfoBean> {

    /**
     * Holds seven entries keyed by tag name. Keys are case-sensitive, so a tag such as "Ssid"
     * finds no binder and is treated as unknown.
     */
    private Map<String, ChildElementBinder<WifiInfoBean>> childElementBinders = new HashMap<>();

    public WifiInfoBean$$TypeAdapter() {
        this.childElementBinders.put("MACAddress", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                // The property element's attributes must be consumed before its text can be read.
                // In strict mode, any attribute not starting with xmlns aborts parsing.
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // If the same tag appears twice, the later text overwrites the earlier value.
                autoTypeAdapterObject.setMACAddress(reader.nextTextContent());
            }
        });

        this.childElementBinders.put("EncryptType", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                autoTypeAdapterObject.setEncryptType(reader.nextTextContent());
            }

        });

        this.childElementBinders.put("Authentication", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                autoTypeAdapterObject.setAuthentication(reader.nextTextContent());
            }

        });
        this.childElementBinders.put("SignalValue", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // The text is parsed as an int and boxed into the Integer field; for example, text
                // "-65" stores -65.
                autoTypeAdapterObject.setSignalValue(reader.nextTextContentAsInt());
            }

        });
        this.childElementBinders.put("WirelessMode", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Parsed as an int in the same way as SignalValue.
                autoTypeAdapterObject.setWirelessMode(reader.nextTextContentAsInt());
            }

        });
        this.childElementBinders.put("ID", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Parsed as an int in the same way as SignalValue.
                autoTypeAdapterObject.setID(reader.nextTextContentAsInt());
            }

        });

        this.childElementBinders.put("SSID", new ChildElementBinder<WifiInfoBean>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WifiInfoBean autoTypeAdapterObject) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Stored as raw text, because SSID is the key that compareTo sorts on.
                autoTypeAdapterObject.setSSID(reader.nextTextContent());
            }
        });

    }

    @Override
    public WifiInfoBean fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

        // Every field stays null until its child element is read. savePassword keeps its default
        // of false because no binder writes to it.
        WifiInfoBean instance = new WifiInfoBean();

        // These are attributes on the record element itself, not on its property children.
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }

        // The loop runs until the reader finds neither a child element nor text, which means the
        // record's content is finished.
        for (; ; ) {
            if (reader.hasElement()) {
                reader.beginElement();

                String childElementName = reader.nextElementName();
                ChildElementBinder<WifiInfoBean> binder = childElementBinders.get(childElementName);
                if (binder != null) {
                    binder.fromXml(reader, config, instance);
                    // Binders read only attributes and text, so the child element is closed here
                    // after each bound child.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // In lenient mode an unknown child, including any nested content, is skipped
                    // as a whole.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // This handles text placed directly inside the record element rather than inside
                // one of its property children.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return instance;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, WifiInfoBean value, String elementName) throws IOException {
        // A null value writes nothing.
        if (value == null) {
            return;
        }

        // The list adapter always passes "WIFIAccessPoint" explicitly; this default applies only
        // when no element name is given.
        if (elementName == null) {
            writer.beginElement("WIFIAccessPoint");
        } else {
            writer.beginElement(elementName);
        }

        // Null fields are left out entirely, so reading the XML back leaves them null.
        if (value.getMACAddress() != null) {
            writer.beginElement("MACAddress");
            if (value.getMACAddress() != null) {
                writer.textContent(value.getMACAddress());
            }
            writer.endElement();
        }

        if (value.getEncryptType() != null) {
            writer.beginElement("EncryptType");
            if (value.getEncryptType() != null) {
                writer.textContent(value.getEncryptType());
            }
            writer.endElement();
        }

        if (value.getAuthentication() != null) {
            writer.beginElement("Authentication");
            if (value.getAuthentication() != null) {
                writer.textContent(value.getAuthentication());
            }
            writer.endElement();
        }
        // The Integer fields are written as text content and read back by the int binders
        // registered in the constructor.
        if (value.getSignalValue() != null) {
            writer.beginElement("SignalValue");
            if (value.getSignalValue() != null) {
                writer.textContent(value.getSignalValue());
            }
            writer.endElement();
        }
        if (value.getWirelessMode() != null) {
            writer.beginElement("WirelessMode");
            if (value.getWirelessMode() != null) {
                writer.textContent(value.getWirelessMode());
            }
            writer.endElement();
        }
        if (value.getID() != null) {
            writer.beginElement("ID");
            if (value.getID() != null) {
                writer.textContent(value.getID());
            }
            writer.endElement();
        }
        if (value.getSSID() != null) {
            writer.beginElement("SSID");
            if (value.getSSID() != null) {
                writer.textContent(value.getSSID());
            }
            writer.endElement();
        }

        // Closes the record element. savePassword is never written, so it does not survive a round
        // trip through XML.
        writer.endElement();
    }

}
