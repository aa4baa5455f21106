/*
 * Converts an Extend element, whose only mapped child is a boolean Support, to and from XML.
 * fromXml consumes the element's attributes, then routes each child tag through a one-entry binder
 * map. Any child other than Support either fails the parse or is skipped, depending on
 * config.exceptionOnUnreadXml(). toXml writes Support only when it is non-null.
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

public class Extend$$TypeAdapter implements TypeAdapter<Extend> {

    /**
     * Holds one entry, Support; a lookup for any other tag returns null and falls into the
     * unmapped-element branch.
     */
    private Map<String, ChildElementBinder<Extend>> childElementBinders = new HashMap<>();

    public Extend$$TypeAdapter(){
        childElementBinders.put("Support", new ChildElementBinder<Extend>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, Extend
            instance) throws IOException{
                // In strict mode an attribute on Support, such as <Support id="1">, throws unless
                // its name begins with xmlns; otherwise its value is skipped.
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

                // All attributes are consumed first, so the reader is positioned at the text when
                // it is parsed. A later duplicate Support replaces this value.
                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public Extend fromXml(XmlReader reader, TikXmlConfig config) throws IOException   {

        // Support stays null if no Support child appears.
        Extend xmlObject = new Extend();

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

        // Ends once the reader sees no further child element or text, leaving Extend's closing tag
        // for the caller to consume.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String nextElementName = reader.nextElementName();
                ChildElementBinder<Extend> elementBinder =
                        childElementBinders.get(nextElementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, xmlObject);
                    // endElement is called only after a binder has read the child; the skip branch
                    // below does not call it.
                    reader.endElement();
                } else {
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
                // Free text inside Extend has no field, so it throws in strict mode and is
                // otherwise dropped.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, Extend objectValue, String
            elementName) throws IOException   {
        // A null value produces no output at all.
        if(objectValue == null){
            return;
        }

        // The default tag Extend is used only when the caller passes no name.
        if (elementName == null) {
            writer.beginElement("Extend");
        } else {
            writer.beginElement(elementName);
        }

        // With Support null, the result is an empty Extend element, which reads back as an object
        // whose Support is null.
        if(objectValue.getSupport() != null) {
            writer.beginElement("Support");
            if (objectValue.getSupport() != null) {
                writer.textContent(objectValue.getSupport());
            }
            writer.endElement();
        }

        writer.endElement();
    }
}
