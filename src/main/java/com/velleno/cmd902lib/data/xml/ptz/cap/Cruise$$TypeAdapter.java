/*
 * Reads and writes a Cruise element holding two text children: Support as a boolean and Count as
 * an integer. fromXml consumes the element's attributes, then sends each child tag through the
 * binder map filled in the constructor. Unknown content is skipped or rejected according to
 * config.exceptionOnUnreadXml(). toXml writes Support and then Count, each only when it is
 * non-null. For example, <Cruise><Support>true</Support><Count>8</Count></Cruise> reads into
 * Support true and Count 8, and writing that object back produces the same two children.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Cruise$$TypeAdapter implements TypeAdapter<Cruise> {

    /**
     * The keys are the exact tag names Support and Count; any other child tag has no binder.
     */
    private Map<String, ChildElementBinder<Cruise>> childElementBinders = new HashMap<>();

    public Cruise$$TypeAdapter(){
        childElementBinders.put("Support", new ChildElementBinder<Cruise>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, Cruise
            instance) throws IOException{
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " +
                                    reader.getPath());
                        }
                    }
                    reader.skipAttributeValue();
                }

                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
        // Count's attributes are drained the same way as Support's before its text is parsed as an
        // int.
        childElementBinders.put("Count", new ChildElementBinder<Cruise>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, Cruise
            instance) throws IOException{
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " +
                                    reader.getPath());
                        }
                    }
                    reader.skipAttributeValue();
                }

                // If Count appears twice, the second value replaces the first.
                instance.setCount(reader.nextTextContentAsInt());
            }
        });
    }

    @Override
    public Cruise fromXml(XmlReader reader, TikXmlConfig config) throws IOException   {

        // Both fields start as null, so a Cruise element without a Count child keeps Count null
        // rather than zero.
        Cruise xmlObject = new Cruise();

        // In strict mode only attributes whose names start with xmlns pass; any other attribute
        // throws before any child is read.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml()) {
                if (!attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName +
                            "' at path " + reader.getPath() + " to java class. Have you annotated such a field " +
                            "in your java class to map this xml attribute? Otherwise you can turn this error " +
                            "message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            }
            reader.skipAttributeValue();
        }

        // Each pass handles one child element or one run of text, and the loop ends when neither
        // remains.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String nextElementName = reader.nextElementName();
                ChildElementBinder<Cruise> elementBinder =
                        childElementBinders.get(nextElementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, xmlObject);
                    reader.endElement();
                } else {
                    // An unmapped child such as <Speed> throws in strict mode; otherwise
                    // skipRemainingElement discards it.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" +
                                nextElementName + "> at path '" + reader.getPath() + "' to java class. Have" +
                                " you annotated such a field in your java class to map this xml attribute?" +
                                " Otherwise you can turn this error message off with TikXml.Builder()" +
                                ".exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside Cruise, outside any child, is never stored.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" +
                            reader.getPath() +  " to java class. Have you annotated such a field in your " +
                            "java class to map the xml element's text content? Otherwise you can turn " +
                            "this error message off with TikXml.Builder().exceptionOnUnreadXml(false)" +
                            ".build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return xmlObject;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Cruise objectValue, String
            elementName) throws IOException   {
        // A null value writes nothing, so the parent element simply has no Cruise child.
        if(objectValue == null){
            return;
        }

        if (elementName == null) {
            writer.beginElement("Cruise");
        } else {
            writer.beginElement(elementName);
        }

        if(objectValue.getSupport() != null) {
            writer.beginElement("Support");
            if (objectValue.getSupport() != null) {
                writer.textContent(objectValue.getSupport());
            }
            writer.endElement();
        }
        // A null Count is left out rather than written as 0, which keeps "absent" and "zero"
        // distinct when the XML is read back.
        if(objectValue.getCount() != null) {
            writer.beginElement("Count");
            if (objectValue.getCount() != null) {
                writer.textContent(objectValue.getCount());
            }
            writer.endElement();
        }

        writer.endElement();
    }
}
