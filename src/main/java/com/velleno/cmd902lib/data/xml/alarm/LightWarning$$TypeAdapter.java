/*
 * Reads and writes LightWarning objects as XML, using the same TikXml pattern as the audio alarm
 * adapter but with three properties. The constructor maps the tags LightMode, Enable and DelayTime
 * to binders that check attributes and then set the text as a String, a boolean and an int.
 * fromXml dispatches the children through that map until only the end tag remains, and toXml
 * writes each non-null property inside an element named by the caller or "LightWarning".
 * config.exceptionOnUnreadXml() decides whether unmapped attributes, elements or text throw
 * IOException or are skipped.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LightWarning$$TypeAdapter implements TypeAdapter<LightWarning> {

    /**
     * Read-only after the constructor. Lookup is by the exact tag name, so LightMode, Enable and
     * DelayTime are the only children that get bound.
     */
    private Map<String, ChildElementBinder<LightWarning>> childElementBinders;

    public  LightWarning$$TypeAdapter() {
        childElementBinders = new HashMap<>();
        childElementBinders.put("LightMode", new ChildElementBinder<LightWarning>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, LightWarning inst) throws IOException {
                // The child's attributes are consumed before its text. Names starting with "xmlns"
                // are always skipped, and any other attribute throws unless lenient mode is on.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // The mode is stored as free text, with no check against a set of allowed values.
                inst.setLightMode(reader.nextTextContent());
            }
        });
        childElementBinders.put("Enable", new ChildElementBinder<LightWarning>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, LightWarning inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                inst.setEnable(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("DelayTime", new ChildElementBinder<LightWarning>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, LightWarning inst) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                        continue;
                    }
                    throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                }
                // DelayTime must be integer text, for example <DelayTime>10</DelayTime> stores 10.
                inst.setDelayTime(reader.nextTextContentAsInt());
            }
        });
    }


    @Override
    public LightWarning fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A fresh instance per call. Any of the three properties missing from the XML remains
        // null.
        LightWarning inst = new LightWarning();

        // LightWarning has no mapped attributes, so in strict mode any non-xmlns attribute on it
        // fails the read.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
                continue;
            }
            throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath()
                    + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Children may come in any order, and a repeated tag overwrites the earlier value.
        while (true) {

            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<LightWarning> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    // The binder reads the attributes and text, and this method then closes the
                    // child with endElement, so the reader stays at sibling level for the next
                    // iteration.
                    childElementBinder.fromXml(reader, config, inst);
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");

                    }
                    // An unmapped child is skipped together with its nested content, but only when
                    // the strict check above did not throw.
                    reader.skipRemainingElement();
                }
            } else {
                // Loose text between children is rejected in strict mode and otherwise skipped.
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipTextContent();
                } else {
                    // Returns when only the end tag of LightWarning remains, leaving that end tag
                    // for the caller.
                    return inst;
                }
            }
        }

    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig config, LightWarning instance, String elementName) throws IOException {
        // Nothing is written for a null instance.
        if(instance == null){
            return ;
        }
        if (elementName == null) {
            xmlWriter.beginElement("LightWarning");
        }else{
            xmlWriter.beginElement(elementName);
        }
        // Each property is written only when non-null. For example, Enable=true and DelayTime=10
        // with LightMode null gives a LightWarning element containing only Enable and DelayTime
        // children.
        if(instance.getLightMode() != null){
            xmlWriter.beginElement("LightMode");
            if(instance.getLightMode() != null){

                xmlWriter.textContent(instance.getLightMode());
            }
            xmlWriter.endElement();
        }
        if(instance.getEnable() != null){
            xmlWriter.beginElement("Enable");
            if(instance.getEnable() != null){

                xmlWriter.textContent(instance.getEnable());
            }
            xmlWriter.endElement();
        }
        if(instance.getDelayTime() != null){
            xmlWriter.beginElement("DelayTime");
            if(instance.getDelayTime() != null){

                xmlWriter.textContent(instance.getDelayTime());
            }
            xmlWriter.endElement();
        }
        // Balances the beginElement above, whichever tag name was used for it.
        xmlWriter.endElement();
    }
}
