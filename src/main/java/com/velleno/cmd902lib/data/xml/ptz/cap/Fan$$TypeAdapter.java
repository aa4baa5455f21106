/*
 * Reads and writes a Fan element whose only mapped child is a boolean Support. Parsing drains the
 * element's attributes, then loops over its children. The constructor-built binder map finds
 * Support, and everything else is rejected or skipped as config.exceptionOnUnreadXml() dictates.
 * Writing emits Support only when it is set. AuxControl's adapter reaches this one through
 * config.getTypeAdapter(Fan.class), passing the tag name Fan.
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

public class Fan$$TypeAdapter implements TypeAdapter<Fan> {

    /**
     * Only Support is registered, so this map makes every other child of Fan unread content.
     */
    private Map<String, ChildElementBinder<Fan>> childElementBinders = new HashMap<>();

    public Fan$$TypeAdapter(){
        childElementBinders.put("Support", new ChildElementBinder<Fan>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, Fan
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

                // For <Fan><Support>false</Support></Fan>, this sets Support to false; with two
                // Support children, the last one wins.
                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public Fan fromXml(XmlReader reader, TikXmlConfig config) throws IOException   {

        // A Fan element with no children reads into an object whose Support is null.
        Fan xmlObject = new Fan();

        // When Fan is read through AuxControl's adapter, the reader is already at Fan's
        // attributes, because the parent has consumed the tag name.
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

        // Each iteration consumes one child or one text run. The loop exits when the reader has
        // neither, which is the end of Fan's content.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String nextElementName = reader.nextElementName();
                ChildElementBinder<Fan> elementBinder =
                        childElementBinders.get(nextElementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, xmlObject);
                    reader.endElement();
                } else {
                    // Strict mode turns an unknown child into an IOException naming the tag and
                    // path; otherwise skipRemainingElement discards it and the loop continues.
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
                // Loose text inside Fan is rejected or discarded, never stored.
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
    public void toXml(XmlWriter writer, TikXmlConfig config, Fan objectValue, String
            elementName) throws IOException   {
        // Returning early writes no Fan tag at all for a null value.
        if(objectValue == null){
            return;
        }

        // AuxControl's adapter always passes Fan here, so the fallback applies only to callers
        // that give no name.
        if (elementName == null) {
            writer.beginElement("Fan");
        } else {
            writer.beginElement(elementName);
        }

        // A null Support is left out, so writing a Fan with nothing set gives an empty Fan
        // element.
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
