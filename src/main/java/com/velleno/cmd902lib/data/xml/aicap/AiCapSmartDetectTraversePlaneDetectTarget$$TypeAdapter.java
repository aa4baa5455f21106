/*
 * Maps a DetectTarget XML element to and from AiCapSmartDetectTraversePlaneDetectTarget for
 * TikXml. Reading skips the element's attributes, then hands each child tagged "car" or "human" to
 * a binder from childElementBinders, which parses the child's text as a boolean into the matching
 * setter. Writing emits the wrapper plus one child per non-null field, so a field left null by a
 * missing child stays absent on output. Whether unmapped attributes, children or text fail or are
 * skipped is decided at each point by config.exceptionOnUnreadXml().
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AiCapSmartDetectTraversePlaneDetectTarget$$TypeAdapter implements TypeAdapter<AiCapSmartDetectTraversePlaneDetectTarget> {

    /**
     * Keyed by exact child tag name and filled once in the constructor, then only read, so a tag
     * that is unlisted or cased differently finds no binder.
     */
    private Map<String, ChildElementBinder<AiCapSmartDetectTraversePlaneDetectTarget>> childElementBinders = new HashMap<>();

    public AiCapSmartDetectTraversePlaneDetectTarget$$TypeAdapter() {
        childElementBinders.put("car", new ChildElementBinder<AiCapSmartDetectTraversePlaneDetectTarget>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectTraversePlaneDetectTarget target) throws IOException {
                // Attributes on <car> carry no data. Names starting with "xmlns" are always passed
                // over; any other name fails in strict mode and is skipped otherwise.
                while (reader.hasAttribute()) {
                    String attributeValue = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeValue.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeValue + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // Called once per <car> child, so a repeated <car> overwrites the earlier value
                // and the last one wins.
                target.setCar(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("human", new ChildElementBinder<AiCapSmartDetectTraversePlaneDetectTarget>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectTraversePlaneDetectTarget target) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeValue = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeValue.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeValue + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                target.setHuman(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapSmartDetectTraversePlaneDetectTarget fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapSmartDetectTraversePlaneDetectTarget target = new AiCapSmartDetectTraversePlaneDetectTarget();
        while (reader.hasAttribute()) {
            String attributeValue = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeValue.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeValue + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }


        // Repeats until the content holds neither a child element nor text, which is the end of
        // this element's content. Example: <DetectTarget><human>…</human><x/></DetectTarget> binds
        // human, then in lenient mode skips <x/> and returns with car still null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String childElementName = reader.nextElementName();

                ChildElementBinder<AiCapSmartDetectTraversePlaneDetectTarget> childElementBinder = childElementBinders.get(childElementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, target);
                    // The binder reads only the child's attributes and text, so the child must be
                    // closed here before the next sibling can be examined.
                    reader.endElement();
                    continue;
                }

                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Drops the whole unknown subtree, nested children included.
                    reader.skipRemainingElement();
                }
                continue;
            }

            if (!reader.hasTextContent()) {
                return target;
            }
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipTextContent();
            }
        }
    }


    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectTraversePlaneDetectTarget target, String elementName) throws IOException {
        // A null target writes nothing at all, not even an empty element.
        if (target != null) {
            // A null elementName falls back to DetectTarget; callers nesting this object under
            // another tag pass that tag instead.
            if (elementName == null) {
                writer.beginElement("DetectTarget");
            } else {
                writer.beginElement(elementName);
            }


            // Children are always written car first, then human. A null field emits no element, so
            // reading the output back restores null.
            if (target.getCar() != null) {
                writer.beginElement("car");
                if (target.getCar() != null) {
                    writer.textContent(target.getCar());
                }

                writer.endElement();
            }
            if (target.getHuman() != null) {
                writer.beginElement("human");
                if (target.getHuman() != null) {
                    writer.textContent(target.getHuman());
                }

                writer.endElement();
            }

            writer.endElement();
        }
    }

}
