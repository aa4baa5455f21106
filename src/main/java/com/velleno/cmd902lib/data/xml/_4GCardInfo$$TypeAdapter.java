/*
 * Converts between a _4GCardInfo object and an XML element whose child elements each carry one of
 * its eight properties as text. Reading starts in fromXml, which builds an empty instance and
 * consumes the element's own attributes. It then looks each child tag up in childElementBinders
 * and lets the matching binder fill one property. Writing goes through toXml, which emits only the
 * non-null properties in a fixed order. On the reading side the TikXmlConfig flag
 * exceptionOnUnreadXml decides whether unexpected XML is an error or is skipped, and fromXml never
 * begins or ends the outer element, only its children, so that is left to whoever calls it.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class _4GCardInfo$$TypeAdapter implements TypeAdapter<_4GCardInfo> {
    /**
     * Maps each recognised child tag name to the binder that reads it. Lookups are exact,
     * case-sensitive string matches, so a tag <iccid> finds no binder and is treated as unknown.
     * Filled once in the constructor and only read afterwards.
     */
    private Map<String, ChildElementBinder<_4GCardInfo>> childElementBinders = new HashMap<>();

    public _4GCardInfo$$TypeAdapter() {
        // Every binder below follows the same two steps: first drain the child's attributes, which
        // none of the properties use, then pass the child's text to one setter, in the same
        // attribute-then-content order that fromXml uses for the outer element.
        childElementBinders.put("Operator", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    // With exceptionOnUnreadXml on, any attribute except a namespace declaration
                    // (name starting with "xmlns") aborts the whole read, e.g. <Operator
                    // lang="en"> throws while <Operator xmlns:a="..."> is skipped. With it off,
                    // every attribute value is skipped.
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // Stores the text unchanged; if the document holds this tag twice, the later one
                // wins because the setter is simply called again.
                instance.setOperator(reader.nextTextContent());
            }
        });
        childElementBinders.put("ICCID", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.setICCID(reader.nextTextContent());
            }
        });
        childElementBinders.put("_4GSignalStrength", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                // The only numeric property: the text is read as an int and boxed into the Integer
                // field, so <_4GSignalStrength>25</_4GSignalStrength> sets 25.
                instance.set_4GSignalStrength(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("ACT", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.setACT(reader.nextTextContent());
            }
        });
        childElementBinders.put("_4GModuleVersion", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.set_4GModuleVersion(reader.nextTextContent());
            }
        });
        childElementBinders.put("IMSI", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.setIMSI(reader.nextTextContent());
            }
        });
        childElementBinders.put("IMEI", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.setIMEI(reader.nextTextContent());
            }
        });
        childElementBinders.put("Band", new ChildElementBinder<_4GCardInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, _4GCardInfo instance)
                    throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        } else {
                            reader.skipAttributeValue();
                        }
                    } else {
                        reader.skipAttributeValue();
                    }
                }
                instance.setBand(reader.nextTextContent());
            }
        });
    }

    @Override
    public _4GCardInfo fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A new instance per call, so any property whose tag is missing stays null rather than
        // carrying over from an earlier read.
        _4GCardInfo instance = new _4GCardInfo();
        // No property maps to an attribute of the outer element itself; the same xmlns rule as in
        // the binders applies, with a longer error message.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml()) {
                if (!attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
                            "Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipAttributeValue();
                }
            } else {
                reader.skipAttributeValue();
            }
        }
        // Consumes the children one at a time, in whatever order the document has them.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                // beginElement enters the child before its name is read; the binder then reads
                // from inside it, and endElement below closes it, so the next iteration starts at
                // the sibling.
                String elementName = reader.nextElementName();
                ChildElementBinder<_4GCardInfo> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance);
                    reader.endElement();
                } else {
                    // An unmapped child, e.g. <Signal>, either fails the read or is skipped whole;
                    // no endElement follows on this path, so skipRemainingElement is what leaves
                    // the child.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Loose text directly inside the outer element, between or around the children,
                // has no property to go to, so it is an error or skipped, like an unknown child.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // Neither an element nor text remains, so the outer element's content is
                // exhausted; its closing tag is left to the caller.
                break;
            }
        }
        return instance;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, _4GCardInfo value, String elementName)
            throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            // A null elementName falls back to "_4GCardInfo", matching the @Xml name on the class;
            // a caller embedding this object under another tag passes that tag instead.
            if (elementName == null) {
                writer.beginElement("_4GCardInfo");
            } else {
                writer.beginElement(elementName);
            }
            // Each property becomes one child element only when non-null, in the order Operator,
            // ICCID, _4GSignalStrength, ACT, _4GModuleVersion, IMSI, IMEI, Band. Example: with
            // only IMEI set to "1" and signal strength 20, the output is
            // <_4GCardInfo><_4GSignalStrength>20</_4GSignalStrength><IMEI>1</IMEI></_4GCardInfo>.
            // An empty string is not null, so it still produces an empty element.
            if (value.getOperator() != null) {
                writer.beginElement("Operator");
                if (value.getOperator() != null) {
                    writer.textContent(value.getOperator());
                }
                writer.endElement();
            }
            if (value.getICCID() != null) {
                writer.beginElement("ICCID");
                if (value.getICCID() != null) {
                    writer.textContent(value.getICCID());
                }
                writer.endElement();
            }
            if (value.get_4GSignalStrength() != null) {
                writer.beginElement("_4GSignalStrength");
                if (value.get_4GSignalStrength() != null) {
                    writer.textContent(value.get_4GSignalStrength());
                }
                writer.endElement();
            }
            if (value.getACT() != null) {
                writer.beginElement("ACT");
                if (value.getACT() != null) {
                    writer.textContent(value.getACT());
                }
                writer.endElement();
            }
            if (value.get_4GModuleVersion() != null) {
                writer.beginElement("_4GModuleVersion");
                if (value.get_4GModuleVersion() != null) {
                    writer.textContent(value.get_4GModuleVersion());
                }
                writer.endElement();
            }
            if (value.getIMSI() != null) {
                writer.beginElement("IMSI");
                if (value.getIMSI() != null) {
                    writer.textContent(value.getIMSI());
                }
                writer.endElement();
            }
            if (value.getIMEI() != null) {
                writer.beginElement("IMEI");
                if (value.getIMEI() != null) {
                    writer.textContent(value.getIMEI());
                }
                writer.endElement();
            }
            if (value.getBand() != null) {
                writer.beginElement("Band");
                if (value.getBand() != null) {
                    writer.textContent(value.getBand());
                }
                writer.endElement();
            }
            // Closes the outer element opened above, whichever name it was given.
            writer.endElement();
        }
    }
}
